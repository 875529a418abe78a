package com.ixnetor.community.entity.eventbus;

public class OpenWebViewFragmentEvent {
    private boolean open;

    /**
     * true when a web view fragment opens, false when it closes.
     */
    public OpenWebViewFragmentEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
