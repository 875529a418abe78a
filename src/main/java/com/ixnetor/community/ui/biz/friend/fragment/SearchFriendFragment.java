/*
 * Searches for friends, either over the network or among local friends depending on
 * searchFriendType, and shows the results in a list with a status footer. Typing is debounced by
 * 600 ms, after which the presenter's page and position are reset and a new search starts.
 * Reaching the last row asks the presenter for more results with the same keyword. The presenter
 * owns the result list shared with the adapter, and it drives this view through the contract
 * methods that switch between the hint text and the loading, no-more and failure footers. The hint
 * text is disabled until a search finds nothing; tapping it then returns result code 1008 and
 * closes the screen.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.allen.fragmentstack.FragmentIntent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentSearchFriendBinding;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.ui.biz.friend.adapter.SearchFriendAdapter;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract$View;
import com.ixnetor.community.ui.biz.friend.model.SearchFriendModel;
import com.ixnetor.community.ui.biz.friend.presenter.SearchFriendPresenter;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.widget.SearchFriendPullToRefreshListView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;

/**
 * 搜索好友
 */
public class SearchFriendFragment extends YzBaseFragment<FragmentSearchFriendBinding, SearchFriendModel, SearchFriendPresenter> implements SearchFriendContract$View, View.OnKeyListener, PullToRefreshBase.OnLastItemVisibleListener, AbsListView.OnScrollListener {
    private EditText editSearchAddFriend;
    private SearchFriendPullToRefreshListView addFriendListView;//搜索结果
    private SearchFriendAdapter<SearchFriendListBean.DataBean> adapter = null;
    private YzTextView addFriendHint;
    private ListView listView;
    protected YzFooterView footerView;
    private String keyword;
    private Handler handlerDelay;
    /**
     * 4096 selects the network texts and 4097 the local ones. The default holds until initExtra
     * replaces it with the "searchFriendType" extra, and any other value leaves noDataHintText
     * null.
     */
    public int searchFriendType = 4096;
    /**
     * Template for the empty-result message; setNoDataHintText picks it by search type and
     * noDataHint fills it in.
     */
    private String noDataHintText;//没有数据提示语

    @Override
    protected void initView(Bundle savedInstanceState) {

        editSearchAddFriend = binding.etSearchAddFriend;
        addFriendHint = binding.yztvAddFriendHint;
        addFriendListView = binding.searchFriendListview;
        // Pull-to-refresh is turned off, so more results are requested only through the last-item
        // callback.
        addFriendListView.setMode(PullToRefreshBase.Mode.DISABLED);
        addFriendListView.setOnLastItemVisibleListener(this);
        addFriendListView.setOnScrollListener(this);

        listView = addFriendListView.getRefreshableView();
        // The footer and adapter are created only when the inner list exists; the footer methods
        // below tolerate a null footerView.
        if (listView != null) {

            footerView = new YzFooterView(getContext());
            footerView.setNoMoreText(getContext().getString(R.string.no_more));
            // Adds the footer before the adapter is set, which older ListView versions require.
            listView.addFooterView(footerView);
            // The adapter is given the presenter's friendList, so the rows show what the presenter
            // puts there once notifyDataSetChanged is called.
            adapter = new SearchFriendAdapter<SearchFriendListBean.DataBean>(this, presenter.friendList);
            addFriendListView.setAdapter(adapter);
        }
        handlerDelay = new Handler();
        //初始化
        initEvent();
        editTextGotFocus();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Reads searchFriendType, so the hint matches the type in effect when the view is built.
        setNoDataHintText();
        // 视图预绘制时再弹出输入法
        ViewUtils.whenViewPredrawCallBack(binding.getRoot(), new ViewUtils.PreDrawCallBack() {
            @Override
            public void call() {
                UiTool.showKeyboard(editSearchAddFriend);
            }
        });
    }

    private void setNoDataHintText() {
        if (searchFriendType == 4097) {//本地
            addFriendHint.setText(getResString(R.string.local_friends_search_hint));
            noDataHintText = getResources().getString(R.string.local_search_friends_nonentity_hint);
        } else if (searchFriendType == 4096) {//网络
            addFriendHint.setText(getResString(R.string.web_friends_search_hint));
            noDataHintText = getResources().getString(R.string.web_search_friends_nonentity_hint);
        }
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        searchFriendType = intent.getInt("searchFriendType");
    }

    /**
     * 初始化事件;
     */
    private void initEvent() {

        editSearchAddFriend.setOnKeyListener(this);//设置点击搜索按钮监听;

        // Disabled here and enabled by noDataHint, so the hint responds to taps only after an
        // empty result.
        binding.yztvAddFriendHint.setEnabled(false);

        // 设置EditText的变化监听;
        editSearchAddFriend.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // 延时600毫秒;
                HandlerDelayUtil.setDelayRunnable(handlerDelay, new Runnable() {
                    @Override
                    public void run() {
                        keyword = editSearchAddFriend.getText().toString().trim();
                        // Resetting the page to 1 and the position to 0 makes a changed keyword
                        // start a new result set instead of continuing the previous search's
                        // paging.
                        presenter.currentPage = 1;
                        presenter.position = 0;
                        presenter.goSearchFriend(keyword, searchFriendType);
                    }
                }, 600);
            }
        });
        //取消搜索
        binding.btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.yztvAddFriendHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 1008 with a FragmentIntent built from null, so only the code
                // carries information.
                FragmentIntent intent = new FragmentIntent(null);
                setResult(1008, intent);
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (ClickUtil.isFastDoubleClick()) {
            return false;
        }
        return false;
    }

    @Override
    public void noDataHint() {
        addFriendHint.setVisibility(View.VISIBLE);
        // The network template marks a span with two '/' characters. The shown text drops them,
        // and the substring passed has the length of the marked text, which begins at indexOf in
        // the stripped text. For "ab/cd/e", indexOf is 2 and lastIndexOf is 5, so the text is
        // "abcde" and substring(2, 4) is two characters long, matching "cd". The template needs
        // both markers for these bounds to be valid.
        if (searchFriendType == 4096) {
            int indexOf = noDataHintText.indexOf('/');
            int lastIndexOf = noDataHintText.lastIndexOf('/');
            addFriendHint.setText(StringUtils.processColor(noDataHintText.replace("/", ""), noDataHintText.substring(indexOf, lastIndexOf - 1), indexOf));
        } else if (searchFriendType == 4097) {
            String hint = noDataHintText.replace("#Keyword#", keyword);//替换下noDataHintText中的"#Keyword#"参数
            addFriendHint.setText(hint);
        }
        // Enables clicks on the hint only now that the empty result is shown.
        binding.yztvAddFriendHint.setEnabled(true);

    }

    @Override
    public void showTips() {
        // Restores the search prompt for the current type and hides the footer; with a type other
        // than 4096 or 4097 the text stays as it was.
        if (addFriendHint.getVisibility() != View.VISIBLE) {
            addFriendHint.setVisibility(View.VISIBLE);
        }
        if (searchFriendType == 4096) {
            addFriendHint.setText(getResString(R.string.web_friends_search_hint));
        } else if (searchFriendType == 4097) {
            addFriendHint.setText(getResString(R.string.local_friends_search_hint));
        }
        goneFooterView();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return adapter.getCount();
    }

    @Override
    public void editTextGotFocus() {
        editSearchAddFriend.requestFocus();
    }

    @Override
    public void setGettingDataText(String text) {
        // Loading state: the hint is hidden and the footer is shown in its getting-data form with
        // the given text.
        addFriendHint.setVisibility(View.GONE);
        visibleFooterView();
        footerView.setVisibility(View.VISIBLE);
        footerView.setGettingDataText(text);
        footerView.showGettingData();
    }

    @Override
    public void addFriendHintVisibility(int visibility) {
        addFriendHint.setVisibility(visibility);
    }

    @Override
    public void onLastItemVisible() {
        // Reuses the stored keyword and does not reset the presenter's page, so this asks for the
        // next page of the current search. keyword stays null until the first debounced search has
        // run.
        presenter.goSearchFriend(keyword, searchFriendType);
    }

    @Override
    public void showNoMore() {
        if (footerView != null) {
            visibleFooterView();
            footerView.showNoMore();
        }
    }

    @Override
    public void showGetDataFail() {
        if (footerView != null) {
            visibleFooterView();
            footerView.showGetDataFail();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void goneFooterView() {
        // INVISIBLE rather than GONE keeps the footer's space in the list.
        if (footerView != null)
            footerView.getView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        // Removes every pending callback on handlerDelay, so a search scheduled by the last
        // keystroke cannot run after the screen is destroyed.
        handlerDelay.removeCallbacksAndMessages(null);
    }

    public void visibleFooterView() {
        // Changes visibility only when the footer exists and is not already visible.
        if (footerView != null && footerView.getView().getVisibility() != View.VISIBLE)
            footerView.getView().setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_friend;
    }

}
