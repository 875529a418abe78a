package com.ixnetor.community.ui.widget.gridviewpager;

import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

/**
 * Builds and refreshes the adapter of each page of a GridViewPager.
 */
public interface AdapterCreator<T> {
    FocusableAdapter createAdapter(GridView gridView, List<T> list);

    AdapterView.OnItemClickListener createOnItemClickListener();

    void notifyAdapterData(FocusableAdapter adapter, List<T> list);
}
