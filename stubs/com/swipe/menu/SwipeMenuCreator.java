// Stand-in for the repackaged SwipeMenuListView library (com.swipe.menu), not served on Maven Central.
package com.swipe.menu;

import android.view.View;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu, int position);

    void invokeIntGetView(View convertView, int position);
}
