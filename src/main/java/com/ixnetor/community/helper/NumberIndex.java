package com.ixnetor.community.helper;

/**
 * Where a match lies in a text: startIndex inclusive, lastIndex exclusive.
 */
public class NumberIndex {

    private final int startIndex;
    private final int lastIndex;

    public NumberIndex(int startIndex, int lastIndex) {
        this.startIndex = startIndex;
        this.lastIndex = lastIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }
}
