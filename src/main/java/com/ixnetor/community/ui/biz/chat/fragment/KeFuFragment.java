/*
 * Runs a one-to-one chat screen, either with a service account or with another user, by binding
 * its public observable fields and handler methods to the layout through data binding. The target
 * id comes in through start and initExtra, and initView uses it to set the title and restore any
 * saved draft. Text typed in the input, plus the picture and expression panels, feed sends to the
 * presenter. The presenter answers through the KeFuContract.View callbacks, which add messages to
 * a reversed RecyclerView and scroll it. The two panel flags, the panel visibility observable and
 * the cached panel fragments are shared by the panel, back, touch and keyboard handlers, and
 * finish saves the draft on the way out.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentKefuChatBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.KeyboardEvent;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract;
import com.ixnetor.community.ui.biz.chat.model.KeFuModel;
import com.ixnetor.community.ui.biz.chat.presenter.KeFuPresenter;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;
import com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.widget.popupwindow.CommandHongBaoPopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExpressionUtils;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout reaches the public observables and the public handlers below because initBinding
 * passes this fragment to binding.setViewModel.
 */
public class KeFuFragment extends YzBaseFragment<FragmentKefuChatBinding, KeFuModel, KeFuPresenter>
        implements KeFuContract.View {
    /**
     * Set by afterTextChanged: true while the input holds text, false once it is empty.
     */
    public ObservableBoolean obBtnInputEnable = new ObservableBoolean();
    public ObservableField<KefuMessageAdapter> ofAdapter = new ObservableField<>();
    /**
     * Holds a layout manager with reverseLayout set to true, so adapter position 0 is the newest
     * message, drawn at the bottom.
     */
    public ObservableField<LinearLayoutManager>
                                                  ofLayoutManager                         =
            new ObservableField<>();
    public CustomObservableField<String>          ofEtInputText                           =
            new CustomObservableField<>();
    /**
     * Set to 0 on every pre-draw pass while an OnMessageRecycleViewPreDrawListener is installed.
     */
    public CustomObservableInt                    ofScrollPosition                        =
            new CustomObservableInt();
    /**
     * A new listener object is stored each time a panel opens, so the observable changes value and
     * notifies the layout on every opening.
     */
    public ObservableField<OnMessageRecycleViewPreDrawListener>
                                                  ofOnMessageRecycleViewPreDrawListener   =
            new ObservableField<>();
    public ObservableField<String>                ofTitle                                 =
            new ObservableField<>("");
    public CustomObservableInt                    ofPannelVisible                         =
            new CustomObservableInt(View.GONE);//用于控制整个输入面板的显示和隐藏
    public CustomObservableBoolean                ofHideSoftInput                         =
            new CustomObservableBoolean(false);//用于在切换面板的时候，隐藏或显示软键盘
    public CustomObservableBoolean                obCancelSelected                        =
            new CustomObservableBoolean(false);//用于取消输入面板中图标的选中状态
    /**
     * Works in step with ofCaremaBtVisible: typing shows the send button and hides the camera
     * button, and an empty input reverses both.
     */
    public CustomObservableInt                    ofSendVisible                           =
            new CustomObservableInt(View.GONE);
    public CustomObservableInt                    ofCaremaBtVisible                       =
            new CustomObservableInt(View.VISIBLE);
    protected YZTitleBar                          yzTitleBar;
    /**
     * Caches the panel fragments by index (0 for pictures, 1 for expressions), filled lazily by
     * getFragment so each panel is created once.
     */
    private   Map<Integer, Fragment>              fragmentMap                             =
            new HashMap<>();
    private   String                              mUserID                                 = "";
    private   KefuMessageAdapter                  mAdapter;
    private   LinearLayoutManager                 mLayoutManager;
    /**
     * The two flags never stay true together, because each toggle method clears the other flag and
     * its icon.
     */
    private   boolean                             isSelect_panel                          = false;//调出面板
    private   boolean                             isSelect_camera                         = false;//调出相册
    /**
     * Kept so that an open popup can be dismissed, or rebuilt after the keyboard changes.
     */
    private   CommandHongBaoPopupWindow           commandHongBaoPopupWindow;

    /**
     * Stores the target id under "uid", the same key initExtra reads back.
     */
    public static void start(BaseView view, String targetId) {
        FragmentIntent fragmentIntent = new FragmentIntent(KeFuFragment.class);
        fragmentIntent.putString("uid", targetId);
        view.startFragment(fragmentIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds against the host activity, not against this fragment's view.
        ButterKnife.bind(getBaseActivity());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kefu_chat;
    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
        // initExtra must run before initView, because every later lookup, including the title
        // choice and the draft restore, uses mUserID.
        mUserID = fragmentIntent.getString("uid");
    }

    @Override
    protected void initView(Bundle arg0) {
        // Paired with unregisterEventBus in onDestroyView, and needed for the two @Subscribe
        // onEvent methods to receive events.
        registerEventBus();
        initBinding();
        bindEvents();
        View rootView = binding.headLayout.getRoot();
        yzTitleBar = (YZTitleBar) rootView.findViewById(R.id.yzTitleBar);
        // Only official ids get the help text on the right view and the service title. Other users
        // keep the layout's defaults until onSyncUserInfoResult sets ofTitle.
        if (isOfficialUid()) {
            ((TextView) yzTitleBar.getRightView()).setText(getString(R.string.help_and_feedback));
            ((TextView) yzTitleBar.getTitleView()).setText(R.string.my_service);
        }
        RecentChat recentChat = null;
        // Official accounts look up their recent chat by chat type SYSTEM_YZ_CUSTOMER_SERVICE
        // rather than by target id.
        // handlerDraft mirrors this split by skipping official ids.
        if (YzBusinessUtils.isOfficialUid(mUserID)) {
            recentChat = RecentChatManager.getInstance().getRecentByChatType(RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE);
        } else {
            recentChat = RecentChatManager.getInstance().getRecentByTargetId(mUserID);
        }
        if (recentChat != null) {
            // Restores the saved draft into the input observable, the same value handlerDraft
            // later writes back.
            ofEtInputText.set(recentChat.draft);
        }
    }

    private boolean isOfficialUid() {
        return YzBusinessUtils.isOfficialUid(mUserID);
    }

    private void initBinding() {
        // The friend is looked up by uid and passed as-is to the adapter.
        Friend friend = FriendManager.getInstance().getFriendByUid(mUserID);
        mAdapter = new KefuMessageAdapter(this, friend);
        mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);
        ofAdapter.set(mAdapter);
        ofLayoutManager.set(mLayoutManager);
        binding.setViewModel(this);
    }

    private void bindEvents() {
    }

    /**
     * Always hides the soft keyboard first. A selected camera icon opens panel 0 and a selected
     * face icon opens panel 1. Deselection, or any other view id, hides the whole panel. Opening
     * installs a pre-draw listener that keeps the list at position 0 while the layout shrinks.
     */
    public void onInputPannelSelected(View view, boolean selected) {
        ofHideSoftInput.set(true);
        if (selected) {
            int viewId = view.getId();

            boolean show = false;
            switch (viewId) {
                case R.id.iv_camera:
                    showPannelFragment(0);
                    show = true;
                    break;
                case R.id.iv_face_normal:
                    showPannelFragment(1);
                    show = true;
                    break;
            }
            if (show) {
                ofPannelVisible.set(View.VISIBLE);
                ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
            } else {
                ofPannelVisible.set(View.GONE);
            }
        } else {
            ofPannelVisible.set(View.GONE);
        }
    }

    /**
     * Toggles the expression panel. Starting from both flags false, one tap sets isSelect_panel
     * and shows panel 1, and a second tap clears it and hides the panel. The camera icon is always
     * deselected.
     */
    public void showPanel() {
        if (isSelect_panel) {
            isSelect_panel = false;
            binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
        } else {
            isSelect_panel = true;
            binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(true);
        }
        isSelect_camera = false;
        binding.bottomLayout.layoutInput.ivCamera.setSelected(false);
        onInputPannelSelected(binding.bottomLayout.layoutInput.ivFaceNormal, isSelect_panel);
    }

    public void showCamera() {
        // The toggle runs only after read-storage permission is granted. A denial shows a toast
        // and leaves the flags and icons as they were.
        PermissionMananger.getInstances().requestReadExternalStorage(granted -> {
            if (granted) {
                if (isSelect_camera) {
                    isSelect_camera = false;
                    binding.bottomLayout.layoutInput.ivCamera.setSelected(false);
                } else {
                    isSelect_camera = true;
                    binding.bottomLayout.layoutInput.ivCamera.setSelected(true);
                }
                isSelect_panel = false;
                binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
                onInputPannelSelected(binding.bottomLayout.layoutInput.ivCamera, isSelect_camera);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
            }
        }, getBaseActivity());
    }

    /**
     * The limit is measured by StringUtils.getStringLength rather than by String.length.
     */
    private int MAX_TEXT_SIZE = 1200;

    /**
     * Fires whenever a single character ']' is about to be replaced. For example, in "hi[abc]"
     * with start 6, a is 2; if "[abc]" is a known expression, the text becomes "hi" and the cursor
     * moves to 2. An unmatched or unknown bracket is left alone.
     */
    public void beforeTextChange(EditText view, CharSequence s, int start, int count, int after) {
        // 监视字符删除情况，若为表情，则整个删除
        if (s.length() > 0 && count == 1 && s.charAt(start) == ']') {
            String tm = s.toString();
            int a = tm.lastIndexOf('[', start);
            if (a >= 0 && ExpressionUtils.findExpression(tm.substring(a, start + 1)) != null) {
                view.setText(tm.substring(0, a) + tm.substring(start + 1, s.length()));
                view.setSelection(a);
            }
        }

    }

    /**
     * Only insertions are handled here. Switching back to the camera button when the input empties
     * is left to afterTextChanged.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count > 0) {
            ofSendVisible.set(View.VISIBLE);
            ofCaremaBtVisible.set(View.GONE);
        }
    }

    public void afterTextChanged(Editable s) {
        // Text over the limit is cut with getLimitSubString and the cursor is moved to the end.
        // The setText call fires the watcher again, and that second pass is already within the
        // limit.
        if (StringUtils.getStringLength(s.toString()) > MAX_TEXT_SIZE) {
            String msg = StringUtils.getLimitSubString(s.toString(), MAX_TEXT_SIZE);
            binding.bottomLayout.layoutInput.etInput.setText(msg);
            binding.bottomLayout.layoutInput.etInput.setSelection(msg.length());
        }
        // An empty input hides send, restores the camera button and disables input-dependent
        // buttons.
        if (s.toString().equals("")) {
            ofSendVisible.set(View.GONE);
            ofCaremaBtVisible.set(View.VISIBLE);
            obBtnInputEnable.set(false);
        } else {
            obBtnInputEnable.set(true);
        }
    }

    public void sendTextMessage() {
        // Sends whatever text the input observable holds at that moment.
        presenter.sendTextMessage(ofEtInputText.get());
    }

    /**
     * The left button behaves like onBackPressed: the first press closes the keyboard or panel,
     * and the next press finishes. The right button opens the help web page for official ids and
     * otherwise the other user's zone.
     */
    public void onTitlebarClick(int clickViewId) {
        switch (clickViewId) {
            case YZTitleBar.CLICK_ID_LEFT:
                if (KeyboardUtil.isKeybordShowing() || ofPannelVisible.get() == View.VISIBLE) {
                    ofHideSoftInput.set(true);
                    ofPannelVisible.set(View.GONE);
                    cancelSelected();
                } else {
                    finish();
                }
                break;
            case YZTitleBar.CLICK_ID_RIGHT:
                if (YzBusinessUtils.isOfficialUid(mUserID)) {
                    GoWebHelper.getInstance().goWebShare(KeFuFragment.this, HttpUrls.URL_HELP, true, true, 0);
                } else {
                    BusinessHelper.getInstance().goOtherZone(this.presenter.view, mUserID);
                }
                break;
        }
    }

    public void setPromptViewHelper(PromptViewHelper mPromptViewHelper) {
    }

    public void onMessageRecylerViewScroll(int dx, int dy) {

    }

    /**
     * Always returns true, so the back press is consumed whether it closes the keyboard and panel
     * or finishes the fragment.
     */
    @Override
    public boolean onBackPressed() {
        if (KeyboardUtil.isKeybordShowing() || ofPannelVisible.get() == View.VISIBLE) {
            ofHideSoftInput.set(true);
            ofPannelVisible.set(View.GONE);
            cancelSelected();
        } else {
            finish();
        }
        return true;
    }

    /**
     * On a touch down, closes the keyboard and panel and clears both flags. It returns false so
     * the touch still reaches the views beneath.
     */
    public boolean onHookTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (KeyboardUtil.isKeybordShowing() || ofPannelVisible.get() == View.VISIBLE) {
                    LogUtils.debug("on mainlayout action down");
                    ofHideSoftInput.set(true);
                    ofPannelVisible.set(View.GONE);
                    cancelSelected();
                    resetPanelSelect();
                }
                return false;
        }
        return false;
    }

    /**
     * The draft is saved after super.finish, reading the input observable that is still held by
     * this fragment.
     */
    @Override
    public void finish() {
        super.finish();
        handlerDraft();
    }

    /**
     * Writes only when the draft changed. For example, a null draft against a null saved draft
     * returns early, while "" against null is written. With no recent chat, a SINGLE_CHAT entry
     * stamped with the current time is created only for a non-empty draft.
     */
    private void handlerDraft() {
        if (isOfficialUid()) {
            return;
        }
        String draft = ofEtInputText.get();
        RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetId(mUserID);
        if (recentChat != null) {
            if (draft == null && recentChat.draft == null) {
                return;
            }
            if (draft != null && draft.equals(recentChat.draft)) {
                return;
            }
            recentChat.draft = draft;
            RecentChatManager.getInstance().updateByTargetid(mUserID, recentChat, false, true);
        } else {
            if (StringUtils.isNotEmpty(draft)) {
                RecentChatManager.getInstance()
                        .addOrUpdate(RecentChat.SINGLE_CHAT, mUserID, System.currentTimeMillis(), null, null,
                                     false, true, draft);
            }
        }

    }

    /**
     * Because the list is reversed, the last visible position is the oldest message shown. With 20
     * items and last visible position 15, 15 >= 15, so loadMessages(20) requests messages from
     * offset 20.
     */
    public void onMessageRecyclerViewScrollStateChanged(int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                RecyclerView.LayoutManager layoutManager = binding.mainLayout.lvMessageRecord.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                    int iVisibleItemCount = mLayoutManager.findLastVisibleItemPosition();
                    int iFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    int iTotalItemCount = mAdapter.getItemCount();
                    // 接近列表末尾时加载更多消息
                    if (iVisibleItemCount >= iTotalItemCount - 5) {
                        presenter.loadMessages(mAdapter.getItemCount());
                    }
                    LogUtils.i("onMessageRecyclerViewScrollStateChanged:" + iVisibleItemCount + "   " + iFirstVisibleItem);
                }
                break;
        }
    }

    /**
     * Signals the layout through obCancelSelected to clear the selected state of the panel icons.
     */
    protected void cancelSelected() {
        obCancelSelected.set(true);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        // Request code 2 is routed to the hongbao handler. A null result intent is ignored.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    onRequestHongbaoResult(resultCode, data.getArguments());
                }
                break;

        }
    }

    private void onRequestHongbaoResult(int resultCode, Bundle data) {
        // Only RESULT_OK sends. The bean is read from "extra_result" in the result arguments and
        // handed to the presenter.
        if (resultCode == Activity.RESULT_OK) {
            GivingHongBaoFragment.GivingRedPacketsBean redpacket =
                    (GivingHongBaoFragment.GivingRedPacketsBean) data.getSerializable("extra_result");
            LogUtils.debug("发送红包-->>" + redpacket);
            presenter.sendHongBaoMessage(redpacket);
        }
    }

    @Override
    public void onSyncUserInfoResult(boolean result, ChatUserInfoEntity userInfo) {
        if (result) {
            // On success the title shows the synced display name, and on failure only an error is
            // logged.
            setTitle(userInfo.getDisplayName());
        } else {
            LogUtils.e("同步好友信息失败");
        }
    }

    @Override
    public void onLoadMessagesResult(boolean result, List<BaseSingleMessage> messages) {
        if (result) {
            mAdapter.getItemCount();
            // Appends the loaded batch and redraws the whole list.
            mAdapter.addMessages(messages);
            mAdapter.notifyDataSetChanged();
        } else {
            LogUtils.debug("加载消息失败");
        }
    }

    @Override
    public void onLoadNotice(BaseSingleMessage noticeEntity) {
        mAdapter.addMessage(noticeEntity);
        // The notice is added at position 0, as in addMessageToAdapter.
        mAdapter.notifyItemInserted(0);
    }

    @Override
    public void onSendMessageResult(boolean result, BaseSingleMessage msg, String msgText) {
        // On success the message is added and may scroll into view. On failure the returned text
        // is shown as a toast.
        if (result) {
            addMessageToAdapter(msg);
        } else {
            ToastUtils.show(msgText);
            LogUtils.debug(msgText);
        }
    }

    @Override
    public void onReceiveMessage(BaseSingleMessage msg) {
        // A MSG_TYPE_HONG_BAO message is cast to SingleHongBaoMessage. For state 1 or 2, the
        // existing entry with the same b_id is updated, and the message is still appended
        // afterwards.
        if (msg.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO) {
            SingleHongBaoMessage hb = (SingleHongBaoMessage) msg;
            if (hb.state == 2 ||
                    hb.state == 1) {
                mAdapter.updateHongBaoMessageState(hb.b_id, hb.state);
            }
        }
        addMessageToAdapter(msg);
    }

    /**
     * With force true, as on a keyboard event, it always scrolls to position 0. Otherwise, first
     * visible 1 scrolls to the newest message, and first visible 5 leaves the user reading
     * history.
     */
    private void focusNewMeesage(boolean force) {
        boolean focus = force;
        if (!force) {
            int first = mLayoutManager.findFirstVisibleItemPosition();
            // This is only checked when force is false. The layout is reversed, so it scrolls only
            // if the first visible position is 2 or less, near the bottom. Callers check this
            // before the new message is added.
            if (first <= 2) {
                focus = true;
            }
        }
        if (focus) {
            scrollMessageToPosition(0);
        }
    }

    @Override
    public void onPreSendMessage(int msgType) {
        // MSG_TYPE_TEXT clears the input. MSG_TYPE_PICTURE closes the panel and clears the camera
        // selection.
        switch (msgType) {
            case BaseSingleMessage.MSG_TYPE_TEXT:
                //清空输入框
                ofEtInputText.set("");
                break;
            case BaseSingleMessage.MSG_TYPE_PICTURE:
                ofPannelVisible.set(View.GONE);
                cancelSelected();
                isSelect_camera = false;
                binding.bottomLayout.layoutInput.ivCamera.setSelected(false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, matching the registration in initView.
        unregisterEventBus();
    }

    /**
     * Returning true lets each draw proceed after the scroll position has been reset to 0.
     */
    public class OnMessageRecycleViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        @Override
        public boolean onPreDraw() {
            ofScrollPosition.set(0);
            return true;
        }
    }

    // index: 0 为图片面板，1 为表情面板
    private void showPannelFragment(int index) {
        // In one transaction, hides every other cached panel, then shows the target if it is
        // already added or adds it into fragment_container, and commits. An index with no fragment
        // does nothing.
        Fragment fragment = getFragment(index);
        if (fragment != null) {
            FragmentTransaction tx = fragmentManager.beginTransaction();
            hideFragmentExcept(tx, fragment);
            if (fragment.isAdded()) {
                tx.show(fragment);
            } else {
                tx.add(R.id.fragment_container, fragment);
            }
            tx.commit();
        }
    }

    /**
     * An unknown index yields null, and nothing is cached for it.
     */
    private Fragment getFragment(int index) {
        Fragment fragment = fragmentMap.get(index);
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new ChatSendPicFragment();
                    break;
                case 1:
                    fragment = new ChatKeFuExpressionFragment();
                    ((ChatKeFuExpressionFragment) fragment)
                            .setOnSendExpressionListener(new ChatKeFuExpressionFragment.OnSendExpressionListener() {
                                @Override
                                public void sendExpression(ExpressionEntity expressionEntity) {
                                    // Appends the chosen expression's name to the current text,
                                    // with a null input treated as empty.
                                    ofEtInputText.set(
                                            StringUtils.getNotNullString(ofEtInputText.get()) + expressionEntity.name);
                                }
                            });
                    break;
            }
            if (fragment != null) {
                fragmentMap.put(index, fragment);
            }
        }
        return fragment;
    }

    private void hideFragmentExcept(FragmentTransaction tx, Fragment fragment) {
        Collection<Fragment> fragments = fragmentMap.values();
        // The target itself is already in the map from getFragment, so it is skipped by identity
        // comparison.
        for (Fragment fm : fragments) {
            if (fm != fragment) {
                tx.hide(fm);
            }
        }
    }

    private void addMessageToAdapter(BaseSingleMessage msg) {
        // Runs before addMessage, so focusNewMeesage sees the positions without the new message.
        // The bottom check below runs after the add.
        focusNewMeesage(false);
        mAdapter.addMessage(msg);
        // After the add, a list scrolled to the end of its range gets a full refresh, and any
        // other position gets an insert at 0.
        boolean isSlideToBottom = isSlideToBottom(binding.mainLayout.lvMessageRecord);
        if (isSlideToBottom) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemInserted(0);
        }

    }

    /**
     * True when extent plus offset reaches the range. For example, extent 800 and offset 1200
     * against range 2000 give true, and a null view gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void setTitle(String title) {
        ofTitle.set(title);
    }

    /**
     * 显示指令红包封装复制弹窗
     */
    void showCommandPopupWindow(final String message) {
        // An open popup is dismissed first, so at most one popup is shown at a time. Its click
        // puts the command text into the input.
        if (commandHongBaoPopupWindow != null && commandHongBaoPopupWindow.isShowing()) {
            commandHongBaoPopupWindow.dismiss();
        }
        commandHongBaoPopupWindow = new CommandHongBaoPopupWindow(activity);
        commandHongBaoPopupWindow.setMsgText(message);
        commandHongBaoPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ofEtInputText.set(message);
                commandHongBaoPopupWindow.dismiss();
            }
        });
        commandHongBaoPopupWindow.show(binding.bottomLayout.layoutInput.etInput);
    }

    @Subscribe
    public void onEvent(KeyboardEvent event) {
        // When the keyboard appears, the list jumps to the newest message and both panel icons are
        // cleared.
        if (event.keyboardShowing) {
            focusNewMeesage(true);
            cancelSelected();
            resetPanelSelect();
        }
        // On any keyboard change, an open popup is rebuilt with its same text so that it is
        // anchored to the input again.
        if (commandHongBaoPopupWindow != null && commandHongBaoPopupWindow.isShowing()) {
            showCommandPopupWindow(commandHongBaoPopupWindow.getMsgText().toString());
        }
    }

    /**
     * Clears only the flags and icons. Hiding the panel itself is left to the caller.
     */
    public void resetPanelSelect() {
        isSelect_camera = false;
        isSelect_panel = false;
        binding.bottomLayout.layoutInput.ivCamera.setSelected(isSelect_camera);
        binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(isSelect_panel);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Only events carrying a SingleHongBaoMessage open the popup, using its command. Any other
        // event data is ignored.
        if (event.data instanceof SingleHongBaoMessage) {
            showCommandPopupWindow(((SingleHongBaoMessage) event.data).command);
        }
    }

    private void scrollMessageToPosition(int position) {
        // Position 0 is the newest message because the layout is reversed.
        binding.mainLayout.lvMessageRecord.scrollToPosition(position);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hides the keyboard on every hidden-state change, whether the fragment is being hidden or
        // shown.
        UiTool.hideKeyboard(binding.bottomLayout.layoutInput.etInput);
    }

}
