// Stand-in for the TalkingData analytics SDK: events are only logged, nothing is sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    public static void onEvent(Context context, String eventId) {
        Log.d("TCAgent", "event " + eventId);
    }
}
