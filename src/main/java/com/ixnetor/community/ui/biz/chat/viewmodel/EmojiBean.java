/*
 * Holds one emoji string; EmojiDao creates one per table entry.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

public class EmojiBean {
    private String EmojiString;
    
    public void setEmojiString(String emojiString) {
        EmojiString = emojiString;
    }
    
    public String getEmojiString() {
        return EmojiString;
    }
}
