/*
 * Provides a search panel with a text field, a hint label and a pull-to-refresh friend list.
 * Typing waits 600 ms, then passes a non-empty keyword to the attached ContactSearchHandler's
 * doSearch; reaching the last list item calls doSearchMore with the same keyword. Results come
 * back through the handler's notifyUpdate, which reaches updateSearchResult only after register
 * has linked the handler to this view. That method replaces the list on page 0, appends on later
 * pages and removes duplicates. setBaseView must run before any search, because it creates the
 * footer and the adapter that the result and empty-text paths both use.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.net.SearchBean;
import com.ixnetor.community.ui.biz.friend.adapter.SearchFriendAdapter;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人搜索view
 */

public class ContactSearchView extends LinearLayout implements View.OnClickListener, View.OnKeyListener, PullToRefreshBase
        .OnLastItemVisibleListener, AbsListView.OnScrollListener {
    //////////////////////
    ///////关键词搜索加好友///////
    //////////////////////

    private TextView tvCancel;
    private EditText mEditText;
    private String keyword;
    private SearchFriendPullToRefreshListView friendPullToRefreshListView;
    protected YzFooterView footerView;
    /**
     * Backing list handed to the adapter. It is cleared when results for page 0 arrive and when
     * the search text becomes empty.
     */
    public List<SearchFriendListBean.DataBean> friendList = new ArrayList<>();//搜索到的好友分页集合
    private SearchFriendAdapter<SearchFriendListBean.DataBean> adapter = null;
    private String noDataHintText;
    private YzTextView yztv_add_friend_hint;
    private ListView listView;
    private Handler handlerDelay;

    private BaseView baseView;

    /**
     * Creates the footer and an adapter over friendList and attaches both to the list. Each call
     * adds another footer and builds a new adapter over the same list.
     */
    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
        if (listView != null) {
            footerView = new YzFooterView(getContext());
            footerView.setNoMoreText(getContext().getString(R.string.no_more));
            // The footer is added before the adapter is set, which older ListView versions
            // require.
            listView.addFooterView(footerView);
            adapter = new SearchFriendAdapter<>(baseView, friendList);
            friendPullToRefreshListView.setAdapter(adapter);
        }
    }

    public ContactSearchView(Context context) {
        super(context);
        init(context);
    }

    public ContactSearchView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_contact_search, this);
        friendPullToRefreshListView = (SearchFriendPullToRefreshListView) findViewById(R.id.search_add_friend_listview);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        mEditText = (EditText) findViewById(R.id.et_search);
        yztv_add_friend_hint = (YzTextView) findViewById(R.id.yztv_add_friend_hint);
        // Pull gestures are off, so further pages load only through onLastItemVisible.
        friendPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = friendPullToRefreshListView.getRefreshableView();
        noDataHintText = getResources().getString(R.string.web_search_friends_nonentity_hint);
        handlerDelay = new Handler();
        initEvent();
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        mEditText.setOnKeyListener(this);
        yztv_add_friend_hint.setOnClickListener(this);
        yztv_add_friend_hint.setEnabled(false);//无搜索结果时再设为可点击
        friendPullToRefreshListView.setOnLastItemVisibleListener(this);
        friendPullToRefreshListView.setOnScrollListener(this);
        mEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable s) {
                // The search runs 600 ms after the edit on handlerDelay instead of once per
                // keystroke.
                HandlerDelayUtil.setDelayRunnable(handlerDelay, new Runnable() {
                    @Override
                    public void run() {
                        // With no handler set, nothing happens, including the clearing in the
                        // empty-text branch.
                        if (contactSearchHandler != null) {
                            // The text is read when the runnable runs, so keyword reflects the
                            // field at that moment, not at the time of the edit.
                            keyword = mEditText.getText().toString();
                            if (StringUtils.isNotEmpty(keyword)) {
                                setGettingDataText(getContext().getString(R.string.be_being_search) + " \"" + keyword + "\"");
                                contactSearchHandler.doSearch(keyword);
                            } else {
                                // Empty text shows the search tip, empties the results and hides
                                // the footer. notifyDataSetChanged then redraws the now-empty
                                // list.
                                showSearchTips();
                                if (!friendList.isEmpty()) {
                                    friendList.clear();
                                }
                                goneFooterView();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, 600);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Focus is requested on every window focus change, whether gained or lost.
        mEditText.requestFocus();
    }

    /**
     * Callback contract for the host, which performs the searches. setContactSearchHandler does
     * not call register, so both calls are needed for results to reach the view.
     */
    public static abstract class ContactSearchHandler {
        private ContactSearchView mContactSearchView;

        public void register(ContactSearchView contactSearchView) {
            this.mContactSearchView = contactSearchView;
        }

        public abstract void doSearch(String keyword);//初次搜索加载.(关键词非空时才调用)

        public abstract void doSearchMore(String keyword);

        public abstract void onViewDismiss();

        public abstract void onNoDataToHotClick();

        /**
         * Does nothing until register has been called.
         */
        public void notifyUpdate(SearchFriendListBean dataBean, int currentPage, boolean needRequest) {
            if (mContactSearchView != null) {
                mContactSearchView.updateSearchResult(dataBean, currentPage, needRequest);
            }
        }

    }

    private ContactSearchHandler contactSearchHandler;

    public void setContactSearchHandler(ContactSearchHandler contactSearchHandler) {
        this.contactSearchHandler = contactSearchHandler;
    }

    /**
     * The hint label reacts to clicks only after noDataHint enables it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                setVisibility(GONE);
                if (contactSearchHandler != null) {
                    contactSearchHandler.onViewDismiss();
                }
                break;
            case R.id.yztv_add_friend_hint:
                contactSearchHandler.onNoDataToHotClick();
                break;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                }
                break;
            default:
                break;
        }
        // Always returns false, so key events, including Enter, keep their default handling.
        return false;
    }

    //上拉加载的TV提示.
    private void setGettingDataText(String text) {
        yztv_add_friend_hint.setVisibility(GONE);
        visibleFooterView();
        footerView.setVisibility(VISIBLE);
        footerView.setGettingDataText(text);
        footerView.showGettingData();
    }

    /**
     * The footer is hidden first on every call. Results are dropped when needRequest is false or
     * dataBean is null. An empty page 0 shows the no-data hint and refocuses the field; an empty
     * later page shows "no more". Non-empty data is appended and then passed through a
     * LinkedHashSet, which keeps first-seen order and relies on DataBean equals/hashCode. For
     * example, [A,B] plus page 1 [B,C] becomes [A,B,B,C] and then [A,B,C].
     */
    public void updateSearchResult(SearchFriendListBean dataBean, int currentPage, boolean needRequest) {
        goneFooterView();
        if (!needRequest) {
            return;
        }
        if (dataBean == null) {
            return;
        }
        if (currentPage == 0) {
            friendList.clear();
        }
        if (dataBean.getData() == null || dataBean.getData().isEmpty()) {
            if (currentPage == 0) {
                noDataHint();
            }
            if (currentPage != 0) {
                showNoMore();
            } else {
                editTextGotFocus();
            }
            adapter.notifyDataSetChanged();
        } else if (dataBean != null) {
            //关键词.是用户输入的搜索词.用来着色
            Set<SearchFriendListBean.DataBean> databeenSet = new LinkedHashSet<>();

            SearchFriendListBean.setKeyword(keyword);
            friendList.addAll(dataBean.getData());
            databeenSet.addAll(friendList);
            friendList.clear();
            friendList.addAll(databeenSet);

            adapter.notifyDataSetChanged();
        }
    }

    public void hideSoftKeyboard() {
        UiTool.hideKeyboard(mEditText);
    }

    public void editTextGotFocus() {
        mEditText.requestFocus();
    }

    public void showNoMore() {
        if (footerView != null) {
            visibleFooterView();
            footerView.showNoMore();
        }
    }


    /**
     * The visibility check and change act on the footer's inner view.
     */
    public void visibleFooterView() {
        if (footerView != null) {
            if (footerView.getView().getVisibility() != VISIBLE) {
                footerView.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    public void showSearchTips() {
        if (yztv_add_friend_hint.getVisibility() != VISIBLE) {
            yztv_add_friend_hint.setVisibility(VISIBLE);
        }
        yztv_add_friend_hint.setText(ResourceUtils.getString(R.string.web_friends_search_hint));
    }

    /**
     * Uses INVISIBLE rather than GONE, so the footer still takes up its height at the list end.
     */
    private void goneFooterView() {
        if (footerView != null) {
            footerView.getView().setVisibility(View.INVISIBLE);
        }
    }

    public void showGetDataFail() {
        footerView.showGetDataFail();
    }

    //无结果提示,两个 "/" 之间的文字着色
    public void noDataHint() {
        yztv_add_friend_hint.setVisibility(VISIBLE);
        int index = noDataHintText.indexOf('/');//首个 "/"
        int lastIndex = noDataHintText.lastIndexOf('/');//最后一个 "/"
        String sub = noDataHintText.substring(index, lastIndex - 1);
        String ss = noDataHintText.replace("/", "");//替换掉." / "
        yztv_add_friend_hint.setText(StringUtils.processColor(ss, sub, index));
        yztv_add_friend_hint.setEnabled(true);
    }

    //返回搜到的字词所标式
    private String getSearchWord(final SearchBean searchBean) {
        if (keyword.equals(searchBean.user.nickname)) {
            return "寨号:" + keyword;
        } else if (keyword.equals(searchBean.user.phone)) {
            return "手机号:" + keyword;
        } else if (keyword.equals(searchBean.user.uid)) {
            return "寨号:" + keyword;
        }
        return null;
    }

    @Override
    public void onLastItemVisible() {
        setGettingDataText(getContext().getString(R.string.be_being_search) + " \"" + keyword + "\"");
        contactSearchHandler.doSearchMore(keyword);
    }

    /**
     * Empty because only the interface requires these scroll callbacks.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
