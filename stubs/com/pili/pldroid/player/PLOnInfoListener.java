// Stand-in for the Qiniu player SDK (com.pili.pldroid.player); no stream is fetched or decoded.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
