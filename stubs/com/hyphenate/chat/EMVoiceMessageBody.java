// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMVoiceMessageBody.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int timeLength) {
        super(voiceFile);
        this.length = timeLength;
    }

    public int getLength() {
        return length;
    }
}
