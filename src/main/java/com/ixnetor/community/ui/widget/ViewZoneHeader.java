/*
 * Builds the header of a user's zone page: the constructors inflate a fixed layout into this
 * RelativeLayout and look up its child views. `initZoneHeaderData` fills those views from a
 * `ZoneDataEntity` and stores the entity, user ID, room ID and search flag, which `onClick` reads
 * later. Most click targets do nothing until that data is set. `setmVoice` must run before a voice
 * tap: the tap asks for storage permission, downloads the clip, then plays it while an animation
 * runs and `mHandler` counts seconds. The `refresh*` methods update single fields later, and
 * navigation, permission and loading calls go through `mBaseView`, which only the two-argument
 * constructor sets.
 */
package com.ixnetor.community.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Account;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.VoiceLoadHelper;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.zone.fragment.TakeCareContainerFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneFenSiListFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.VoiceUtils;

public class ViewZoneHeader extends RelativeLayout implements View.OnClickListener {
    private YzTextView    care_num;
    private YzTextView    fens_num;
    private YzTextView    care;
    private YzTextView    fens;
    private BaseView      mBaseView;
    private View          click_view;
    private View          tv_edit_photo;
    /**
     * Room ID passed by the caller; when it equals the shown user's uid, tapping the live icon
     * finishes the host instead of opening that room again.
     */
    private int           formRoomId;
    private YzTextView    mUserName;
    private YzTextView    mUserSex;
    private YzTextView    mUserAge;
    private YzTextView    mUserCity;
    private YzTextView    mZhaiNum;
    private ImageView     mDisplayIcon;
    private CircleTextView circle_tv_user_grade;
    private YzImageView   mHeaderBg, img_lianghao;
    private View          header;
    private YzImageView yzivRichLevelCrown;
    private TextView rank_level_tv;
    private YzImageView yiv_zone_motoring_icon;
    private RelativeLayout ll_zone_motoring;
    private YzImageView iv_level_icon;
    private LinearLayout mVoiceLayout;
    private YzImageView  mVoicePlay;
    private YzTextView   mVoiceTimeCount;
    private AnimationDrawable               voiceAnim;
    private RespVideoAudioEntity.VoicesBean mVoice;
    /**
     * Stays null until `initZoneHeaderData` receives a non-null entity, so each data-dependent
     * click case checks it first.
     */
    private ZoneDataEntity                  mDataEntity = null;
    /**
     * True while no clip is playing; `playVoice` clears it and the end callback sets it back, so a
     * tap during playback starts nothing new.
     */
    private boolean                         isAudioEnd  = true;

    public View getHeader() {
        return header;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * User ID given to `initZoneHeaderData`, used for the own-profile garage check and passed to
     * the garage fragment.
     */
    private String mUsreID       = "";
    /**
     * Handler without an explicit Looper, so it uses the looper of the creating thread. Each
     * message 0 shows the current count, increments it and reschedules itself one second later. It
     * stops once the count reaches `mVoice.getMediaSize()`. Example with size 3: after 1 s it
     * shows 0'', then 1'' and 2'', and at 4 s it shows 3'', resets to 0 and removes pending
     * messages. `mVoice` must already be set.
     */
    private Handler        mHandler      = new Handler() {
        // Kept across messages and reset to 0 only when it reaches the clip length.
        int timeCount = 0;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timeCount < mVoice.getMediaSize()) {
                updateTimeView(timeCount);
                timeCount++;
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                timeCount = 0;
                updateTimeView(mVoice.getMediaSize());
                mHandler.removeMessages(0);
            }
        }
    };

    /**
     * Casts the context to `Activity`, so any other Context type throws `ClassCastException` here;
     * the views are inflated before the constructor returns.
     */
    public ViewZoneHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        initView();
    }

    /**
     * Delegates with null attrs, so inflation is already done when `mBaseView` is assigned.
     */
    public ViewZoneHeader(BaseView baseView, Context context) {
        this(context, null);
        mBaseView = baseView;
    }

    private void initView() {
        // Attaching to this view makes the layout's views its children, which is why the
        // `findViewById` calls below search this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_zone_homepage_header, this, true);
        header = findViewById(R.id.header);
        click_view = findViewById(R.id.click_view);
        tv_edit_photo = findViewById(R.id.tv_edit_photo);
        mHeaderBg = (YzImageView) findViewById(R.id.header_bg_iv);
        mUserName = (YzTextView) findViewById(R.id.zone_user_name_tv);
        mUserSex = (YzTextView) findViewById(R.id.zone_sex_tv);
        rank_level_tv = (TextView) findViewById(R.id.rank_level_tv);
        mUserAge = (YzTextView) findViewById(R.id.zone_age_tv);
        mUserCity = (YzTextView) findViewById(R.id.zone_city_tv);
        fens_num = (YzTextView) findViewById(R.id.fens_num);
        care_num = (YzTextView) findViewById(R.id.care_num);

        fens = (YzTextView) findViewById(R.id.fens);
        care = (YzTextView) findViewById(R.id.care);
        mDisplayIcon = (ImageView) findViewById(R.id.zone_display_icon);
        circle_tv_user_grade = findViewById(R.id.circle_tv_user_grade);
        yzivRichLevelCrown = findViewById(R.id.yziv_rich_level_crown);
        yiv_zone_motoring_icon = findViewById(R.id.yiv_zone_motoring_icon);
        ll_zone_motoring = findViewById(R.id.ll_zone_motoring);
        mVoiceLayout = (LinearLayout) findViewById(R.id.voice_view);
        mVoicePlay = (YzImageView) findViewById(R.id.icon_play);
        mVoiceTimeCount = (YzTextView) findViewById(R.id.time_count_tv);
        iv_level_icon = (YzImageView) findViewById(R.id.iv_level_icon);

        // `click_view` and `tv_edit_photo` are not wired here; `initZoneHeaderData` attaches and
        // shows them only for the current user's own profile.
        ll_zone_motoring.setOnClickListener(this);
        mDisplayIcon.setOnClickListener(this);
        mVoiceLayout.setOnClickListener(this);
        mHeaderBg.setOnClickListener(this);
        fens_num.setOnClickListener(this);
        care_num.setOnClickListener(this);
        fens.setOnClickListener(this);
        care.setOnClickListener(this);
    }


    /**
     * `voicesBean` must be non-null because its size is read at once; the label shows the full
     * length until playback starts counting.
     */
    public void setmVoice(RespVideoAudioEntity.VoicesBean voicesBean) {
        mVoice = voicesBean;
        updateTimeView(voicesBean.getMediaSize());
        mVoiceLayout.setVisibility(VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; several ids share one branch so that a number, its
        // label and its container open the same screen.
        switch (v.getId()) {
            case R.id.fens_num:
            case R.id.fensi_layout:
            case R.id.fens:
                if (mDataEntity == null) {
                    return;
                }
                ExtendUtilKt.onEvent(new TCAgent(), "homepage_fans");
                // String concatenation turns the numeric uid into the string key the fragment
                // expects.
                goFenSiFragment("" + mDataEntity.getUid());
                break;
            case R.id.care:
            case R.id.care_about_layout:
            case R.id.care_num:
                if (mDataEntity == null) {
                    return;
                }
                getTakeCareedFragment("" + mDataEntity.getUid());
                break;
            case R.id.click_view:
            case R.id.tv_edit_photo:
                // Photo editing goes through the listener only when the shown uid, as a string,
                // equals the logged-in account's uid.
                Account currentAccount = AccountInfoUtils.getCurrentAccount();
                if (mDataEntity == null || currentAccount == null) {
                    return;
                }
                if (String.valueOf(mDataEntity.getUid()).equals(currentAccount.getUid())) {
                    if (mOnUserPhotoClickListener != null) {
                        mOnUserPhotoClickListener.onUserPhotoClick();
                    }
                }
                break;
            case R.id.rich_bg_with_icon:
                Account currentAccount1 = AccountInfoUtils.getCurrentAccount();
                if (mDataEntity == null || currentAccount1 == null) {
                    return;
                }
                if (String.valueOf(mDataEntity.getUid()).equals(currentAccount1.getUid())) {
                    if (mOnUserPhotoClickListener != null) {
                        ExtendUtilKt.onEvent(new TCAgent(), "homepage_editprofilephoto");
                        mOnUserPhotoClickListener.onUserPhotoClick();
                    }
                }
                break;
            case R.id.voice_view:
                // Runs the permission request with `mBaseView`. On grant, `mVoice` is
                // dereferenced, so `setmVoice` must have been called first; on denial it only
                // shows a toast.
                PermissionMananger.getInstances().requestReadExternalStorage(isGranted -> {
                    if (isGranted) {
                        playOnLineVoice(mVoice.getMediaUrl());
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }, mBaseView);
                break;
            case R.id.zone_display_icon:
                if (mDataEntity == null)
                    return;
                // Opening the live room of the user whose room the page came from would stack a
                // duplicate, so the host is finished instead.
                if (mDataEntity.getUid() == formRoomId) {
                    mBaseView.finish();
                    return;
                }
                RoomLiveEntity roomLiveEntity = new RoomLiveEntity.Builder().roomId(mDataEntity.getUid()).nickname(mDataEntity.getNickname()).face(mDataEntity.getFace()).level(mDataEntity.getLevel()).build();
                // The last argument is 8 when the page was reached from search, otherwise 0.
                BusinessHelper.getInstance().goNormalRoom(mBaseView, roomLiveEntity, mDataEntity.getNickname(), null, null, 0, false,isFromSearch?8:0);
                break;
            case R.id.ll_zone_motoring:
                if (mDataEntity == null)
                    return;
                ExtendUtilKt.onEvent(new TCAgent(), "homepage_garage");
                FragmentIntent intent = new FragmentIntent(ZuojiaWarehouseFragment.class);
                // Passes `mUsreID` from the caller, not the entity's uid.
                intent.putString("user_id", mUsreID);
                mBaseView.startFragment(intent);
                break;
        }
    }

    public void refreshMyZuojia(String face, String name) {
        // Loads the given face image into the garage icon with raw 100 and 64 size values, whereas
        // `initZoneHeaderData` converts those sizes from dp.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(face), yiv_zone_motoring_icon, 100, 64, -1);
    }

    /**
     * Callback set through `setOnUserPhotoClickListener`; `onClick` calls `onUserPhotoClick` only
     * for the current user's own header.
     */
    public interface onUserPhotoClickListener {
        public void onUserPhotoClick();

        public void onBgClick();
    }

    private boolean               isFromSearch;
    private Activity mActivity;

    /**
     * @param dataEntity   home实体
     * @param usreID       用户ID
     * @param isFromSearch 是否从搜索进入
     * @param formRoomID   从房间进来时传的房间ID
     */
    public void initZoneHeaderData(ZoneDataEntity dataEntity, String usreID, boolean isFromSearch
            , int formRoomID) {
        // A null entity returns before any state changes, so earlier data and views stay as they
        // were.
        if (dataEntity == null) {
            return;
        }
        this.isFromSearch = isFromSearch;
        mUsreID = usreID;
        mDataEntity = dataEntity;
        formRoomId = formRoomID;
        // The edit controls are shown and wired only for the current user's own profile.
        if (AccountInfoUtils.isMe(mDataEntity.getUid())) {
            click_view.setOnClickListener(this);
            tv_edit_photo.setOnClickListener(this);
            click_view.setVisibility(View.VISIBLE);
            tv_edit_photo.setVisibility(View.VISIBLE);
        }
        ScreenUtils.getScreenWidth(getContext());
        // The user's face image doubles as the header background.
        String src = UiTool.getSrcPic(dataEntity.getFace());
        ImageLoaderHelper.getInstance().showFixImage(src, mHeaderBg, -1, -1);

        mUserName.setText(dataEntity.getNickname());
        // Sex 0 selects one string resource; any other value selects the other.
        mUserSex.setText(dataEntity.getSex() == 0 ? getResources().getString(R.string.beatiful_gril)
                : getResources().getString(R.string.handsome_boy));
        // An age of 0 shows a blank field instead of "0".
        if (dataEntity.getAge() != 0) {
            mUserAge.setText(dataEntity.getAge() + "");
        } else {
            mUserAge.setText("");
        }
        mUserCity.setText(dataEntity.getAddr());
        mZhaiNum = (YzTextView) findViewById(R.id.zone_zhai_num_tv);
        mZhaiNum.setText(dataEntity.getUid() + "");
        // For level 0 or below, the icon keeps whatever visibility the layout gave it.
        if (dataEntity.getLevel() > 0) {
            iv_level_icon.setVisibility(VISIBLE);
            LevelManagerUtils.getInstance().updateLevelUiIcon(dataEntity.getLevel(), iv_level_icon);
        }
        // `getLev()` feeds the circle badge, while `getLevel()` above picks the level icon; they
        // are separate values.
        circle_tv_user_grade.setTextContent(dataEntity.getLev() + "");

        // Only `islive == 1` shows the live-play icon; any other value removes it from layout.
        if (1 == dataEntity.getIslive()) {
            mDisplayIcon.setVisibility(View.VISIBLE);
            mDisplayIcon.setImageResource(R.mipmap.icon_zone_live_play);
        } else {
            mDisplayIcon.setVisibility(View.GONE);
        }
        ZoneDataEntity.VehicleEntity vehicle = dataEntity.getVehicle();
        // A vehicle shows its image at 100×64 dp. Without one, the user's own page shows a
        // placeholder aligned to the end. Other users' pages hide the block as `INVISIBLE`, so it
        // still takes space.
        if (vehicle != null) {
            ll_zone_motoring.setVisibility(VISIBLE);
            ImageLoaderHelper.getInstance()
                    .showFixImage(UiTool.getSrcPic(vehicle.getResource()), yiv_zone_motoring_icon,
                            DensityUtil.dip2px(100), DensityUtil.dip2px(64), -1);
        } else {
            if (AccountInfoUtils.isMe(mUsreID)) {
                ll_zone_motoring.setVisibility(VISIBLE);
                yiv_zone_motoring_icon.setScaleType(ImageView.ScaleType.FIT_END);
                yiv_zone_motoring_icon.setImageResource(R.drawable.icon_my_motoring);
            } else {
                ll_zone_motoring.setVisibility(INVISIBLE);
            }
        }

        dataEntity.getChatAccompany();
        //接口获取
        UserConfigHelper.getInstance().startSyncConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig configEntity) {
                int isfree = configEntity.mediaControl.isfree;
            }

            @Override
            public void onFail() {

            }
        });

        // `myriad` formats the count. If the result contains the `zone_wan` unit string, the
        // single character at its first occurrence is set to 35 px (`AbsoluteSizeSpan(int)` is in
        // pixels), and the rest keeps the view's size.
        String fans = UnitUtils.myriad(dataEntity.getFollowme(), true);
        if (fans.contains(ResourceUtils.getString(R.string.zone_wan))) {
            SpannableString spannableString = new SpannableString(fans);
            spannableString.setSpan(
                    new AbsoluteSizeSpan(35),
                    fans.indexOf(ResourceUtils.getString(R.string.zone_wan)),
                    fans.indexOf(ResourceUtils.getString(R.string.zone_wan)) + 1,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            fens_num.setText(spannableString);
        } else {
            fens_num.setText(fans);
        }
        // This local `care` shadows the field of the same name; the same unit-span formatting is
        // applied to the follow count.
        String care = UnitUtils.myriad(dataEntity.getMyfollow(), true);
        if (care.contains(ResourceUtils.getString(R.string.zone_wan))) {
            SpannableString spannableString = new SpannableString(care);
            spannableString.setSpan(
                    new AbsoluteSizeSpan(35),
                    care.indexOf(ResourceUtils.getString(R.string.zone_wan)),
                    care.indexOf(ResourceUtils.getString(R.string.zone_wan)) + 1,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            care_num.setText(spannableString);
        } else {
            care_num.setText(care);
        }
    }

    private void showVertifyLayout(ZoneDataEntity.ChatAccompanyVo chatAccompanyVo, boolean b) {
    }

    /**
     * Returns the title when it is non-empty, otherwise the nickname, and "" for a null entity.
     */
    private String getDisplayName(ZoneDataEntity dataEntity) {
        String displayName = "";
        if (dataEntity == null) {
            return displayName;
        }
        if (StringUtils.isEmpty(dataEntity.getTitle())) {
            displayName = dataEntity.getNickname();
        } else {
            displayName = dataEntity.getTitle();
        }
        return displayName;
    }

    /**
     * Loads into the header background with the face placeholder shown while loading or on
     * failure.
     */
    public void refreshUserHeader(String picUrl) {
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(picUrl), mHeaderBg, -1, -1,
                R.mipmap.icon_placeholder_face);
    }

    /**
     * Same loading as `refreshUserHeader`: the id is resolved by `UiTool.getSrcPic` into the
     * header background.
     */
    public void refreshBg(String id) {
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(id), mHeaderBg, -1, -1,
                R.mipmap.icon_placeholder_face);
    }

    public void refreshUserName(String nickName) {
        mUserName.setText(nickName);
    }

    /**
     * Only the age is shown, and 0 is written as "0", unlike `initZoneHeaderData`, which blanks
     * it.
     */
    public void refreshAgeStar(int starId, int age, String starName) {
        mUserAge.setText(age + "");
    }

    public void refreshUserAddr(String addr) {
        mUserCity.setText(addr);
    }

    public void refreshUserSex(int sex) {
        // Uses literal strings instead of the string resources used in `initZoneHeaderData`; 0
        // picks the first one.
        mUserSex.setText(sex == 0 ? "女" : "男");
    }

    /**
     * Does nothing while a clip is playing. Otherwise it loads a fresh animation each time, resets
     * the label to 0'' and schedules the first counter tick one second later. When playback ends,
     * the callback restores the flag, stops the animation and shows the static frame.
     */
    private void playVoice(String filePath) {
        if (isAudioEnd) {
            isAudioEnd = false;
            voiceAnim = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.anim_other_zone_voices_play);
            voiceAnim.start();
            mVoicePlay.setImageDrawable(voiceAnim);
            mHandler.sendEmptyMessageDelayed(0, 1000);
            mVoiceTimeCount.setText("0''");
            VoiceUtils.getInstance().playVoice(filePath, new VoiceUtils.PlayAudioListener() {

                @Override
                public void isPlayEnd(boolean isAudioFinished, ImageView image) {
                    isAudioEnd = true;
                    voiceAnim.stop();
                    mVoicePlay.setImageResource(R.mipmap.icon_other_zone_voices_play_3);
                }

                // Stops the animation drawable passed in by `VoiceUtils`, not `voiceAnim`.
                public void isOtherClick(boolean isAudioFinished, ImageView image, AnimationDrawable adPlay, View view, SingleVoiceMessage voiceMessage, int position, AnimationDrawable animationDrawable) {
                    animationDrawable.stop();

                }

            });
        }
    }

    public void playOnLineVoice(String voiceUrl) {
        // 1: watching a live room, 2: currently broadcasting
        switch (BaseLivePresentImpl.getLiveState()) {
        case 1:
            ToastUtils.show(getContext().getString(R.string.is_watching_living));
            break;
        case 2:
            ToastUtils.show(getContext().getString(R.string.is_living_now));
            break;
        default:
            // The loading indicator is hidden in both load callbacks, so it ends on either success
            // or failure.
            mBaseView.showBtnLoading();
            VoiceLoadHelper.load(voiceUrl, new VoiceLoadHelper.OnLoadVoiceListener() {
                @Override
                public void onSuccess(String path) {
                    mBaseView.hideLoading();
                    // Plays the local file path returned by the loader, not the URL.
                    playVoice(path);
                }

                @Override
                public void onFailure() {
                    mBaseView.hideLoading();
                    ToastUtils.show(getContext().getString(R.string.zone_play_voice_fail));
                }
            });
            break;
        }

    }

    /**
     * While null, own-profile photo taps do nothing.
     */
    private onUserPhotoClickListener mOnUserPhotoClickListener;

    public void setOnUserPhotoClickListener(onUserPhotoClickListener listener) {
        mOnUserPhotoClickListener = listener;
    }

    private void updateTimeView(int second) {
        // Formats seconds with two apostrophes, e.g. 5 becomes 5''.
        mVoiceTimeCount.setText(second + "''");
    }

    public void setRichLevelCrown(int richLevel) {
        // Delegates to `LevelManagerUtils`, which updates both the crown image and the rank text.
        LevelManagerUtils.getInstance().updateLevelCrown(richLevel, yzivRichLevelCrown, rank_level_tv);
    }

    protected void goFenSiFragment(String userId) {
        FragmentIntent intent = new FragmentIntent(ZoneFenSiListFragment.class);
        // The fan list receives the uid under the key "user_id".
        intent.putString("user_id", userId);
        mBaseView.startFragment(intent);
    }

    protected void getTakeCareedFragment(String userId) {
        FragmentIntent intent = new FragmentIntent(TakeCareContainerFragment.class);
        // The follow container reads the uid under its own `USER_ID` constant.
        intent.putString(TakeCareContainerFragment.USER_ID, userId);
        mBaseView.startFragment(intent);
    }

    protected void getGuardFragment(Long uid) {
    }

    public void setmDiamondLayoutVisiable(boolean isSetVisiable) {
    }
}
