// Stand-in for the app server's social endpoints (net/HttpUrls): chat uploads, friends and their
// applications, messages and notices, zone pages, photos, videos and voice, fans, guards, gifts,
// levels, honours, families and calls, in memory, computed from what was posted. It carries the
// Hyphenate IM traffic through ImServer (EmRelay) and sends the socket pushes these wait for.
package com.ixnetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.ixnetor.stubserver.StubServer.Reply;
import com.ixnetor.stubserver.StubServer.Request;

public class SocialEndpoints implements StubServer.Part {
    private StubServer server;
    public EmRelay em;

    @Override
    public void register(StubServer server) {
        this.server = server;
        em = new EmRelay(server);
        EMClient.transport = new EmTransport(server.im);
    }
}
