/*
 * Tracks which item ids are open and which row layout currently shows each id, so open rows stay
 * open when views are recycled. bind must run each time a layout gets a new id. It restores that
 * id's state and installs a listener that keeps openedIds in step with the user's swipes.
 * closeLayout and closeAll change both the stored state and any bound layout.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 让 SwipeRevealLayout 的打开状态跟随数据（按 id）而不是跟随被复用的视图
 */
public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openedIds = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout layout, final String id) {
        // A recycled layout drops the id it showed before, so that id no longer reaches this view.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        // Removing the listener first keeps the restore below from writing back into openedIds.
        layout.setSwipeListener(null);
        if (openedIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setSwipeListener((view, opened) -> {
            if (!opened) {
                openedIds.remove(id);
                return;
            }
            // Closing the other rows animates them shut, and their own listeners remove their ids;
            // the clear also drops ids whose layouts are no longer bound.
            if (openOnlyOne) {
                for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
                    if (entry.getValue() != view) {
                        entry.getValue().close(true);
                    }
                }
                openedIds.clear();
            }
            openedIds.add(id);
        });
    }

    public void closeLayout(String id) {
        openedIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void closeAll() {
        openedIds.clear();
        for (SwipeRevealLayout layout : layouts.values()) {
            layout.close(true);
        }
    }
}
