// Stand-in for the Qiniu player SDK (com.pili.pldroid.player); no stream is fetched or decoded.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
