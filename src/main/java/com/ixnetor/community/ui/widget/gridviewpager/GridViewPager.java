package com.ixnetor.community.ui.widget.gridviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages of item grids, android:columnCount by android:rowCount (5 by 2 when the layout sets
 * neither). The data is one list of items, or a list of categories
 * (lists of items) whose pages follow each other; getPages() gives each category's page count (one
 * at least: an empty category, such as the bag before its list arrives, has an empty page). The
 * adapter of each page comes from the AdapterCreator. Positions passed to setFocusedItem and
 * getItemInCurrentPage are positions within the current page.
 */
public class GridViewPager<T> extends ViewPager {

    private int columns = 5;
    private int rows = 2;

    private final List<List<T>> categories = new ArrayList<>();
    /** The items of each page, in pager order. */
    private final List<List<T>> pageItems = new ArrayList<>();
    private final List<Integer> pages = new ArrayList<>();
    private AdapterCreator<T> adapterCreator;
    private GridPagerAdapter pagerAdapter;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.rowCount, android.R.attr.columnCount});
        columns = a.getInt(1, columns);
        rows = a.getInt(0, rows);
        a.recycle();
    }

    public int getItemsPerPage() {
        return columns * rows;
    }

    /** Takes a list of items, or a list of categories (lists of items). */
    @SuppressWarnings("unchecked")
    public void setDataList(List<?> dataList) {
        categories.clear();
        if (dataList != null && !dataList.isEmpty() && dataList.get(0) instanceof List) {
            for (Object category : dataList) {
                categories.add(category == null ? Collections.<T>emptyList() : (List<T>) category);
            }
        } else if (dataList != null) {
            categories.add((List<T>) dataList);
        }
        splitPages();
        if (pagerAdapter != null) {
            pagerAdapter.reset();
        }
    }

    /** Takes the data as setDataList does, refreshing the pages already built in place. */
    public void notifyData(List<?> dataList) {
        setDataList(dataList);
    }

    private void splitPages() {
        pageItems.clear();
        pages.clear();
        int perPage = getItemsPerPage();
        for (List<T> category : categories) {
            int count = Math.max(1, (category.size() + perPage - 1) / perPage);
            for (int i = 0; i < count; i++) {
                pageItems.add(new ArrayList<>(category.subList(i * perPage, Math.min(category.size(), (i + 1) * perPage))));
            }
            pages.add(count);
        }
    }

    public List<Integer> getPages() {
        return pages;
    }

    public int getVpPageTotol() {
        return pageItems.size();
    }

    public void setAdapterCreator(AdapterCreator<T> adapterCreator) {
        this.adapterCreator = adapterCreator;
        pagerAdapter = new GridPagerAdapter();
        setAdapter(pagerAdapter);
    }

    @Override
    public GridPagerAdapter getAdapter() {
        return pagerAdapter;
    }

    public ViewGroup getViewPager() {
        return this;
    }

    public void setPageIndicator(CirclePageIndicator pageIndicator) {
        pageIndicator.setViewPager(this);
    }

    /** Shows the first page of the given category. */
    public void categoryClick(int category) {
        int page = 0;
        for (int i = 0; i < category && i < pages.size(); i++) {
            page += pages.get(i);
        }
        setCurrentItem(page, false);
    }

    /** Focuses the cell at position on the current page and clears the focus on the other pages. */
    public void setFocusedItem(int position) {
        if (pagerAdapter == null) return;
        for (int i = 0; i < pagerAdapter.groups.size(); i++) {
            int page = pagerAdapter.groups.keyAt(i);
            FocusableAdapter adapter = (FocusableAdapter) pagerAdapter.groups.valueAt(i).getGridView().getAdapter();
            if (adapter != null) {
                adapter.setFocusedId(page == getCurrentItem() ? position : -1);
            }
        }
    }

    /**
     * Moves to the page holding the item at position of the whole data, focuses it and returns its
     * position within that page.
     */
    public int setRealFocusPosition(int position) {
        int page = position / getItemsPerPage();
        int inPage = position % getItemsPerPage();
        if (page < getVpPageTotol()) {
            setCurrentItem(page, false);
            getAdapter().getGridViewGroup(page);
            setFocusedItem(inPage);
        }
        return inPage;
    }

    /** Shows a cool-down on the cell at position of the current page, when its adapter can. */
    public void setCDTime(int position, long currentTime, long totalTime) {
        if (pagerAdapter == null || getCurrentItem() >= getVpPageTotol()) return;
        FocusableAdapter adapter = (FocusableAdapter) pagerAdapter.getGridViewGroup(getCurrentItem()).getGridView().getAdapter();
        if (adapter instanceof ShowCDTime) {
            ((ShowCDTime) adapter).setCDtime(position, currentTime, totalTime);
        }
    }

    /** The item at position of the current page, or null when there is none. */
    public T getItemInCurrentPage(int position) {
        int page = getCurrentItem();
        if (page < 0 || page >= pageItems.size()) return null;
        List<T> items = pageItems.get(page);
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Builds each page's grid from the AdapterCreator and keeps it for the page's lifetime. */
    public class GridPagerAdapter extends PagerAdapter {

        private final SparseArray<GridViewGroup> groups = new SparseArray<>();

        void reset() {
            for (int i = groups.size() - 1; i >= 0; i--) {
                if (groups.keyAt(i) >= pageItems.size()) {
                    groups.removeAt(i);
                }
            }
            for (int i = 0; i < groups.size(); i++) {
                int page = groups.keyAt(i);
                if (page < pageItems.size()) {
                    adapterCreator.notifyAdapterData((FocusableAdapter) groups.valueAt(i).getGridView().getAdapter(),
                            pageItems.get(page));
                }
            }
            notifyDataSetChanged();
        }

        /** The grid of a page, built when it does not exist yet. */
        public GridViewGroup getGridViewGroup(int page) {
            GridViewGroup group = groups.get(page);
            if (group == null) {
                group = new GridViewGroup(getContext(), columns);
                group.getGridView().setAdapter(adapterCreator.createAdapter(group.getGridView(), pageItems.get(page)));
                group.getGridView().setOnItemClickListener(adapterCreator.createOnItemClickListener());
                groups.put(page, group);
            }
            return group;
        }

        /** Replaces the items of one page and focuses focusPosition on it. */
        public void replaceFragmentData(int page, List<T> list, int focusPosition) {
            if (page < 0 || page >= pageItems.size()) return;
            pageItems.set(page, new ArrayList<>(list));
            GridViewGroup group = groups.get(page);
            if (group != null) {
                FocusableAdapter adapter = (FocusableAdapter) group.getGridView().getAdapter();
                adapterCreator.notifyAdapterData(adapter, pageItems.get(page));
                adapter.setFocusedId(focusPosition);
            }
        }

        @Override
        public int getCount() {
            return adapterCreator == null ? 0 : pageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridViewGroup group = getGridViewGroup(position);
            if (group.getParent() != null) {
                ((ViewGroup) group.getParent()).removeView(group);
            }
            container.addView(group);
            return group;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
