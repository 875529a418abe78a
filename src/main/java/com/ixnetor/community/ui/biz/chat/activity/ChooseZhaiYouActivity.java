/*
 * Shows the user's friends as a sorted list grouped by sort-key letter, with a letter side bar, a
 * floating section header and a search box, and returns the chosen friends to the caller as the
 * "extra_result" list in the result intent. startForResult passes the receiver uid, a selection
 * limit, and a receiver name and face; initView reads them back. When friends arrive,
 * onLoadAllSetFriendsResult sorts and wraps them with setdata and only then wires the listeners in
 * initEvent. The adapter, the scroll header and the filter all share friendList, while
 * friendList_send collects the current choice.
 */
package com.ixnetor.community.ui.biz.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ActivityChooseZhaiyouBinding;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.biz.chat.adapter.ChooseFriendListAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChooseZhaiYouContract;
import com.ixnetor.community.ui.biz.chat.model.ChooseZhaiYouModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChooseZhaiYouPresenter;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.widget.BladeView;
import com.ixnetor.community.ui.widget.ChooseZhaiyouDialog;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.ChangeToPinYinUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

public class ChooseZhaiYouActivity extends BaseActivity<ActivityChooseZhaiyouBinding, ChooseZhaiYouModel, ChooseZhaiYouPresenter> implements
        ChooseZhaiYouContract.View {
    /**
     * Title text shown through the binding, since initView makes this activity the layout's view
     * model.
     */
    public ObservableField<String> ofTitle = new ObservableField<>("");
    /**
     * Number of friends per sort key; the slot order matches sections and the string used in
     * setdata.
     */
    private int[] counts;
    private String mUid;
    /**
     * Visible window height seen on the last layout pass, starting at the full screen height; used
     * to notice the keyboard opening or closing.
     */
    private int usableHeightPrevious;
    /**
     * Side-bar letters: 26 letters plus "#", 27 entries, which also sets the size of counts.
     */
    private String[] sections = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z", "#"};
    private ChooseFriendListAdapter mAdapter;

    /**
     * Each entry maps "friend" to a Friend and "isSelect" to a Boolean checkbox flag, kept in
     * sorted order; the adapter is built on this same list.
     */
    private List<Map<String, Object>> friendList = new ArrayList<>();
    /**
     * Friends chosen so far; this list is what goes back as the result.
     */
    private List<Friend> friendList_send = new ArrayList<>();
    /**
     * Distinct sort keys in list order, fed to the side bar; it relies on equal keys being
     * adjacent after sorting.
     */
    private List<String> list = new ArrayList<>();
    private String right_firstLetter;
    /**
     * Starts at -1 so the first onScroll call always resets and labels the floating header.
     */
    private int lastFirstVisibleItem = -1;
    /**
     * Defaults to 0 when the extra is missing; then item taps match neither branch in the click
     * listener and do nothing.
     */
    private int maxCount;
    /**
     * True while the keyboard is judged open, so closing it restores the side bar only once.
     */
    private boolean isInputShowState;
    private String face = "";
    private String nickName = "";

    /**
     * The extra keys here must match the ones initView reads; the result comes back to the
     * fragment's onActivityResult under requestCode.
     */
    public static void startForResult(Fragment fragment, int requestCode, String receveirUid, int maxCount,
                                      String nickName, String face) {
        Intent intent = new Intent(fragment.getContext(), ChooseZhaiYouActivity.class);
        intent.putExtra("mUid", receveirUid);
        intent.putExtra("extra_max_count", maxCount);
        intent.putExtra("extra_nickname", nickName);
        intent.putExtra("extra_face", face);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        mUid = intent.getStringExtra("mUid");
        face = intent.getStringExtra("extra_face");
        nickName = intent.getStringExtra("extra_nickname");
        maxCount = intent.getIntExtra("extra_max_count", 0);

        isInputShowState = false;
        binding.setViewModel(this);
        ofTitle.set(ResourceUtils.getString(R.string.choose_zhaiyou));
        // Above 1, the title bar's right button sends the friends chosen so far.
        if (maxCount > 1) {
            binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.send));
            binding.yzTitleBar.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!friendList_send.isEmpty()) {
                        prepareToSendingFriendCard(friendList_send);
                    }
                }
            });
        }
        // Starting from the screen height makes the first layout pass with a smaller visible frame
        // count as a change.
        usableHeightPrevious = ScreenUtils.getScreenHeight(this);
        binding.mListView.setDividerHeight(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_zhaiyou;
    }

    /**
     * 点击准备给列表中的好友发送名片
     *
     */
    public void selectFriend(View view, Friend friend, int pos) {
        // The clicked row's tag must be the adapter's ViewHolder; its checkbox's current selected
        // state decides whether this tap adds or removes.
        ChooseFriendListAdapter.ViewHolder holder = (ChooseFriendListAdapter.ViewHolder) view.getTag();
        if (holder.friend_to_select.isSelected()) {
            // Removal matches by Friend.equals; the toast then shows the new count.
            friendList_send.remove(friend);
            updateListView(pos, holder.friend_to_select);
            ToastUtils.show(friendList_send.size() + ResourceUtils.getString(R.string.ge));
        } else {
            // Adding stops once the list holds maxCount friends; e.g. with maxCount 3 and three
            // chosen, a fourth tap only shows the limit toast.
            if (friendList_send.size() >= maxCount) {
                ToastUtils.show(ResourceUtils.getString(R.string.most_choose) + maxCount
                        + ResourceUtils.getString(R.string.ge));

                return;
            } else {
                friendList_send.add(friend);
                updateListView(pos, holder.friend_to_select);
                ToastUtils.show(friendList_send.size() + ResourceUtils.getString(R.string.ge));
            }
        }
    }

    /**
     * 更新listview列表
     */
    public void updateListView(int position, View view) {
        ((Map<String, Object>) mAdapter.getItem(position)).put("isSelect", !(view.isSelected()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 事件监听
     */
    private void initEvent() {
        // 监听键盘的状态
        binding.frList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass of the list container to detect keyboard changes.
                possiblyResizeChildOfContent();
            }
        });

        binding.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from getCount on belong to the footer, so footer taps are ignored.
                if (position >= mAdapter.getCount())
                    return;
                final Friend friend = (Friend) ((Map) mAdapter.getItem(position)).get("friend");
                if (maxCount > 1) {
                    selectFriend(view, friend, position);
                } else if (maxCount == 1) {
                    // With a single pick, a null receiver uid or choosing the receiver themself
                    // only shows a tip; otherwise the friend is added and the confirm dialog
                    // opens.
                    if (mUid != null && !mUid.equals(friend.uid)) {
                        friendList_send.add(friend);
                        ChooseZhaiYouActivity.this.buildDialog(friendList_send, mUid);
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.choose_zhaiyou_tips));
                    }
                }
            }
        });

        binding.etInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While typing, the floating header and side index are hidden because they
                // describe the full list, not the filtered one.
                binding.titleLayout.setVisibility(View.GONE);
                binding.rlRight.setVisibility(View.GONE);
                filterData(s.toString());
            }
        });

        // 右侧快速滚动
        binding.mListViewRight.setOnTouchingLetterChangedListener(new BladeView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    binding.mListView.setSelection(position);
                }
            }
        });

        binding.mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Char code of the top row's sort-key letter, or -1 when the top row lies past
                // friendList.
                int section = getSectionForPosition(firstVisibleItem);// 根据当前的位置获取分类的首字母的char
                // Equals firstVisibleItem + 1 only when the next row starts a new section; e.g.
                // rows 0–2 under "A" and row 3 under "B" with row 2 on top gives 3.
                int nextSecPosition = getPositionForSection(getSectionForPosition(firstVisibleItem + 1));
                // The header text and margin are reset only when the top row changes.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    binding.titleLayout.setLayoutParams(params);
                    int sectionPosition = getPositionForSection(section);
                    // no friend row at this position (empty list or footer)
                    if (sectionPosition != -1) {
                        binding.titleLayoutCatalog
                                .setText(((Friend) friendList.get(sectionPosition).get("friend"))
                                        .getSortKey());
                    }
                }

                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = binding.titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.titleLayout.getLayoutParams();
                        // The next section's first row pushes the header up; e.g. header height 60
                        // and top row bottom 20 give topMargin -40.
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            binding.titleLayout.setLayoutParams(params);
                        } else {
                            // Once the row bottom is back below the header height, the header is
                            // put back in place, writing layout params only if it had moved.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                binding.titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    private void prepareToSendingFriendCard(List<Friend> friends) {
        // 准备发送名片
        Intent intent = getIntent();
        // The launch intent is reused, so its extras also travel back with the chosen list.
        intent.putExtra("extra_result", (Serializable) friends);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onTitlebarClick(int type) {
        // Only the left button closes the screen. Other buttons are ignored.
        if (type == YZTitleBar.CLICK_ID_LEFT) {
            ChooseZhaiYouActivity.this.finish();
        }
    }

    @Override
    public void onLoadAllSetFriendsResult(boolean result_t, List<Friend> result_f) {
        // result_t is not read; listeners are attached only after the data is set, so they see a
        // filled friendList.
        setdata(result_f);
        initEvent();
    }

    /**
     * @Title: buildDialog
     * @Description: 展示dialog
     */
    public void buildDialog(final List<Friend> friends, final String mUid) {

        // Confirms a single choice, showing the receiver's name and face from the launch extras
        // and the first chosen friend's nickname; cancel clears the shared list, so the next tap
        // starts with one friend again.
        new ChooseZhaiyouDialog(this, mUid)
                .builder()
                .setTitle(ResourceUtils.getString(R.string.send_to))
                .setRecevierName(nickName)
                .setFriendname(friends.get(0).nickname)
                .setImageIcon(face)
                .setPositiveButton(ResourceUtils.getString(R.string.send_card), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prepareToSendingFriendCard(friends);
                    }
                })
                .setNegativeButton(ResourceUtils.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消！
                        friends.clear();
                    }
                })
                .show();
    }

    public void setdata(List<Friend> result_f) {
        // A null result leaves the list empty and no adapter is ever built.
        if (result_f != null) {
            // Sorting first puts equal sort keys next to each other, which the distinct-key loop
            // below depends on.
            Collections.sort(result_f, new friendComparator());
            for (int i = 0; i < result_f.size(); i++) {
                Map<String, Object> map = new HashedMap();
                map.put("friend", result_f.get(i));
                map.put("isSelect", false);
                friendList.add(map);
            }
            counts = new int[sections.length];
            for (Friend bean : result_f) {
                String sortKey = bean.getSortKey();
                // Each sort key is expected to be one of these 27 single characters; its position
                // is its counts slot, e.g. "C" gives 2.
                int index = new String("ABCDEFGHIJKLMNOPQRSTUVWXYZ#").indexOf(sortKey);
                counts[index]++;
                if (list.size() == 0) {
                    list.add(sortKey);
                    right_firstLetter = sortKey;
                } else {
                    if (!right_firstLetter.equals(sortKey)) {
                        list.add(sortKey);
                        right_firstLetter = sortKey;
                    }
                }
            }
            binding.mListViewRight.setDataList(list);
            binding.mListViewRight.setTextView(binding.dialog);

            // The adapter is made on a posted runnable, so it reads friendList as it stands when
            // the runnable runs.
            YzApplication.commonHandler.post(makeFriendRunnable);
        }
    }

    /**
     * The first run builds the adapter and adds the footer before setAdapter, which older ListView
     * versions require; later runs only refresh.
     */
    private Runnable makeFriendRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null) {
                mAdapter = new ChooseFriendListAdapter(getApplicationContext(), friendList, maxCount);
                binding.mListView.addFooterView(addFooterView());
                binding.mListView.setAdapter(mAdapter);
            } else if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        }
    };

    public View addFooterView() {
        // The footer shows the friend count at the moment it is built and is disabled so it does
        // not act as a list item.
        View view = getLayoutInflater().inflate(R.layout.adapter_first_letter_headview, null);
        view.setEnabled(false);
        TextView footerView = (TextView) view.findViewById(R.id.tv_footerview);
        footerView.setText(friendList.size() + ResourceUtils.getString(R.string.friend_num));
        return view;
    }

    /**
     * Puts "#" keys after all others, then orders by the pinyin of the nickname ignoring case.
     */
    public class friendComparator implements Comparator<Friend> {

        @Override
        public int compare(Friend lhs, Friend rhs) {
            if (lhs.getSortKey().equals("#") && !rhs.getSortKey().equals("#")) {
                return 1;
            } else if (!lhs.getSortKey().equals("#") && rhs.getSortKey().equals("#")) {
                return -1;
            } else
                return ChangeToPinYinUtils.getPinYin(lhs.nickname).compareToIgnoreCase(
                        ChangeToPinYinUtils.getPinYin(rhs.nickname));
        }

    }

    /**
     * Matches when the nickname contains the text, its pinyin in upper or in lower case starts
     * with it, or the uid equals it exactly; e.g. "zh" and "ZH" match a pinyin "zhang", but "Zh"
     * does not.
     */
    private void filterData(String filterStr) {
        List<Map<String, Object>> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // With empty text the full list itself is used, so the sort below reorders friendList
            // in place.
            filterList = friendList;
        } else {
            filterList.clear();
            for (Map<String, Object> map : friendList) {
                Friend friend = (Friend) map.get("friend");
                String nickname = friend.nickname;

                if (nickname.indexOf(filterStr.toString()) != -1
                        || ChangeToPinYinUtils.getPinYin(nickname).toUpperCase().startsWith(filterStr.toString())
                        || ChangeToPinYinUtils.getPinYin(nickname).toLowerCase().startsWith(filterStr.toString())) {
                    filterList.add(map);
                } else if (friend.uid.equals(filterStr)) {
                    filterList.add(map);
                }
            }
        }
        Collections.sort(filterList, new MyComparator());
        // Before the posted runnable has built the adapter, the filter result is dropped.
        if (mAdapter != null) {
            mAdapter.updateListView(filterList);
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int heightSubView = binding.frList.getRootView().getHeight();
            int heightDifference = heightSubView - usableHeightNow;
            // The keyboard counts as open when it hides more than a quarter of the root view; e.g.
            // root 1920 and visible 1000 give 920 > 480.
            if (heightDifference > (heightSubView / 4)) {
                binding.rlRight.setVisibility(View.GONE);
                isInputShowState = true;
            } else {
                // The side bar comes back only on the first closed-keyboard pass after an open
                // one.
                if (isInputShowState) {
                    showSideBar();
                    isInputShowState = false;
                }
            }
            binding.frList.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // The visible display frame excludes the area covered by the keyboard, so its height
        // shrinks while the keyboard is up.
        binding.frList.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    private void showSideBar() {
        // The index is shown again only with an empty search box, since it describes the
        // unfiltered list.
        if (StringUtils.isEmpty(binding.etInput.getText().toString())) {
            binding.titleLayout.setVisibility(View.VISIBLE);
            binding.rlRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the uppercased first char of the row's sort key as an int, or -1 for positions past
     * friendList such as the footer.
     */
    public int getSectionForPosition(int position) {
        if (position < friendList.size()) {
            return ((Friend) friendList.get(position).get("friend")).getSortKey().toUpperCase().charAt(0);
        }
        return -1;
    }

    /**
     * Linear scan for the first row whose key starts with that char; -1 when none does, including
     * for section -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < friendList.size(); i++) {
            Friend sortModel = (Friend) friendList.get(i).get("friend");
            char firstChar = sortModel.getSortKey().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same ordering as friendComparator, applied to the map-wrapped entries used by the filter.
     */
    public class MyComparator implements Comparator<Map<String, Object>> {

        @Override
        public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {

            if (((Friend) lhs.get("friend")).getSortKey().equals("#")
                    && !((Friend) rhs.get("friend")).getSortKey().equals("#")) {
                return 1;
            } else if (!((Friend) lhs.get("friend")).getSortKey().equals("#")
                    && ((Friend) rhs.get("friend")).getSortKey().equals("#")) {
                return -1;
            } else
                return ChangeToPinYinUtils.getPinYin(((Friend) lhs.get("friend")).nickname)
                        .compareToIgnoreCase(ChangeToPinYinUtils.getPinYin(((Friend) rhs.get("friend")).nickname));
        }
    }
}
