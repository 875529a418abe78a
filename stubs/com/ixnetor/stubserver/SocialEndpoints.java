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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SocialEndpoints implements StubServer.Part {
    private StubServer server;
    public EmRelay em;
    /** chat messages the app uploaded after sending them (batchdata), by sender */
    public final Map<Integer, List<String>> chatUploads = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        em = new EmRelay(server);
        EMClient.transport = new EmTransport(server.im);
        Store store = server.store;

        // --- chat ---
        server.on("/sync/userinfo.html", request -> {
            Store.Account me = request.account();
            if (me == null) {
                return Reply.authFail();
            }
            Store.Account other = store.byUid(request.intParam("fid", 0));
            if (other == null) {
                return Reply.code(-1, "用户不存在");
            }
            JsonObject user = brief(other);
            user.addProperty("setId", me.friends.get(other.uid));
            user.addProperty("isfriend", "1".equals(me.friends.get(other.uid)) ? 1 : 0);
            return Reply.ok().put("user", user);
        });

        server.on("/data/chatmsg.html", request -> {
            Store.Account me = request.account();
            if (me == null) {
                return Reply.authFail();
            }
            chatUploads.computeIfAbsent(me.uid, uid -> new ArrayList<>()).add(request.param("batchdata"));
            return Reply.ok();
        });
    }

    /** A user as the app's beans about others read them. */
    static JsonObject brief(Store.Account user) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", user.uid);
        json.addProperty("nickname", user.nickname);
        json.addProperty("face", user.face);
        json.addProperty("sex", user.sex);
        json.addProperty("age", user.age);
        json.addProperty("constellation", user.constellation);
        json.addProperty("lev", user.lev);
        json.addProperty("level", user.level);
        return json;
    }
}
