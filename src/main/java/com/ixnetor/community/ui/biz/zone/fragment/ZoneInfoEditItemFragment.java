/*
 * Shows the signed-in user's own zone profile for editing and keeps it in step with the server and
 * the stored account. initView reads the current account user into the list items and asks the
 * presenter for the zone data and the personal info. The presenter answers through the contract
 * callbacks: requestDataSuccess fills photos, achievement, charm and guard views, and
 * requestZonePersonalInfoSuc fills the remaining items and the verification icons. Edits start
 * from the set* methods, clicks or activity results and go out through the presenter; its *Suc
 * callbacks update the item, often save the account and post an EditInfoEvent. Events from other
 * screens arrive on the registered bus and patch the school, description, nickname or photo list.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentZoneInfoEditItemBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.UpdateZoneAlbumEvent;
import com.ixnetor.community.entity.eventbus.ZuojiaEvent;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.album.fragment.AlbumFragment;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.livelist.fragment.EditNickNameOrReMarkFragment;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.biz.zone.adapter.ZonePhotoRvAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditItemContract$View;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditItemModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneInfoEditItemPresenter;
import com.ixnetor.community.ui.biz.zone.view.CunstomScroolView;
import com.ixnetor.community.ui.biz.zone.view.ViewZoneAudio;
import com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo;
import com.ixnetor.community.ui.widget.CommonListItemView;
import com.ixnetor.community.ui.widget.MyNameView;
import com.ixnetor.community.ui.widget.ViewZoneGuardBeGuardedCircle;
import com.ixnetor.community.ui.widget.ViewZoneItem;
import com.ixnetor.community.ui.widget.ViewZonePhotoAlbum;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.UiTool;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the click listener for its own widgets, as the photo grid's
 * item listener and as the confirm listener of the honor-name dialog, so most callbacks from those
 * parts land in this class.
 */
public class ZoneInfoEditItemFragment extends YzBaseFragment<FragmentZoneInfoEditItemBinding, ZoneInfoEditItemModel, ZoneInfoEditItemPresenter>
        implements ZoneInfoEditItemContract$View,
        View.OnClickListener,
        ZonePhotoRvAdapter.ItemClickListener,
        MyZoneHonorNameDialogFragment.ConfirmClickLisenter {

    /**
     * Full image URLs in the order the photo album shows them; a position from the album, a delete
     * or a set-header callback indexes this list, so it must stay in step with what was last
     * passed to notifyRecycleViewData.
     */
    protected ArrayList<String> mPhotoUrls = new ArrayList<>();
    /**
     * Image being handed to the crop screen; it is kept across recreation through
     * onSaveInstanceState so a camera result can still find it.
     */
    private Uri mImageUri;
    private ViewZoneItem mMyId;
    /**
     * Filled from the same account lookup as currentUser; initView uses it to fill the profile
     * items and the ID row.
     */
    private RespSyncMe.UserEntity user;
    /**
     * Stays null until the personal info response arrives; setUserInfo reads it without a null
     * check, so it must only run after this is set.
     */
    private RespZonePersonalInfoEntity.DataBean userInfo;
    private RespSyncMe.UserEntity currentUser;
    private TextView tvNickName;
    private TextView tvSex;
    private TextView tvBirthday;
    private TextView tvDistrict;
    protected ViewZonePhotoAlbum zonePhotoAlbum;
    private ViewZoneVideo mViewZoneVideo;
    EmojiconTextView personalTv;
    private ViewZoneAudio mViewZoneAudio;
    /**
     * Path of the last cropped image, set from the crop result before the size check and upload.
     */
    private String filePath;
    CommonListItemView item_nickName;
    CommonListItemView item_sex;
    CommonListItemView item_birthday;
    CommonListItemView item_district;
    CommonListItemView item_school;
    CommonListItemView item_age;
    CommonListItemView item_constellation;
    CommonListItemView item_height;
    CommonListItemView item_weight;
    CommonListItemView item_income;
    private YzImageView mPhone;
    private YzImageView mIndentity;
    private YzImageView mAlipay;
    private YzImageView mWechat;
    private YzImageView mSina;
    private YzImageView mCredit;
    private MyZoneHonorNameDialogFragment mHonorNameFragment;
    /**
     * Created in initData after the click listener that shows it; the listener reads the field
     * when clicked, not when registered, so the later assignment is what it shows.
     */
    private DialogFragment mRichManDialog;
    private CunstomScroolView mScrollView;
    private ZoneGiftReceiveDialogFragment mGiftDialog;
    private String mSaveBitmapPath = "";
    /**
     * One-shot listener that sets the description's gravity from its line count on the next draw,
     * then unregisters itself.
     */
    private ViewTreeObserver.OnPreDrawListener mOnPreDrawListener;

    /**
     * Exposes the scroll container so code holding this fragment can reach it.
     */
    public CunstomScroolView getScrollView() {
        return mScrollView;
    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_info_edit_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Rebuilds the crop image URI from the path string saved in onSaveInstanceState; only the
        // path survives the round trip, so the restored URI is built from that path alone.
        if (savedInstanceState != null && savedInstanceState.getString("mImageUri") != null) {
            mImageUri = Uri.parse(savedInstanceState.getString("mImageUri"));
        }
        // Registers for the bus so the onEvent methods below receive EditInfoEvent,
        // UpdateZoneAlbumEvent and ZuojiaEvent posts.
        EventBus.get().register(this);
        binding.setVariable(51, this);
        item_nickName = binding.itemNickName;
        item_sex = binding.itemSex;
        item_birthday = binding.itemBirthday;
        item_district = binding.itemDistrict;
        item_school = binding.itemSchool;
        item_age = binding.itemAge;
        item_constellation = binding.itemConstellation;
        item_height = binding.itemHeight;
        item_weight = binding.itemWeight;
        item_income = binding.itemSalary;
        personalTv = binding.personalDesTv;
        LinearLayout mItemContent = binding.itemContent;
        zonePhotoAlbum = binding.zonePersonalInfo;
        mViewZoneVideo = binding.videoItem;
        mViewZoneAudio = binding.audioItem;
        mMyId = binding.myId;
        mPhone = (YzImageView) binding.verifyItem.findViewById(R.id.verify_zone_phone);
        mIndentity = (YzImageView) binding.verifyItem.findViewById(R.id.verify_zone_indentity);
        mAlipay = (YzImageView) binding.verifyItem.findViewById(R.id.verify_zone_alipay);
        mWechat = (YzImageView) binding.verifyItem.findViewById(R.id.verify_zone_wechat);
        mSina = (YzImageView) binding.verifyItem.findViewById(R.id.verify_zone_sina);
        mCredit = (YzImageView) binding.verifyItem.findViewById(R.id.verify_zone_credit);
        LinearLayout mLl_container = (LinearLayout) binding.verifyItem.findViewById(R.id.ll_container);
        // Gives the video view this fragment as its base view before any video data is shown.
        mViewZoneVideo.setmBaseView(this);
        binding.zoneGiftBoxLayout.setOnClickListener(this);
        // achievement item
        binding.myAchievement.setOnClickListener(this);
        binding.myAchievement.setLeftTextContent(ResourceUtils.getString(R.string.my_achievement));
        binding.myAchievement.disPlayContent(true, true);

        mScrollView = binding.scrollView;
        // Without a signed-in user there is no uid for the requests, so the screen finishes
        // instead of loading.
        currentUser = AccountInfoUtils.getCurrentUser();
        mScrollView.setOnScrollChangeListener(new CunstomScroolView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToEnd() {

            }
        });
        if (currentUser == null) {
            finish();
            return;
        }
        // Both requests key on the uid as a string; their answers come back through
        // requestDataSuccess / requestDataFailed and requestZonePersonalInfoSuc /
        // requestZonePersonalFail.
        presenter.requestZoneData(currentUser.uid + "");
        presenter.requestZonePersonalInfo(currentUser.uid + "");
        zonePhotoAlbum.setmPhotoRvItemClickListener(this);
        // tap to play the voice
        mViewZoneAudio.onTapedClickListener(this);
        // more voice options
        mViewZoneAudio.onImgoptionClickLisetener(this);
        zonePhotoAlbum.setAddPhotoClickListener(this);
        // A finished recording goes straight to the presenter for upload along with its length;
        // the outcome comes back through audioUpLoadResult.
        mViewZoneAudio.setOnRecordListener((audioFile, recordTime) -> {
            presenter.upLoadAudio(ZoneInfoEditItemFragment.this, audioFile, recordTime);
        });
        // Line count is only known after layout, so the gravity choice waits for the pre-draw pass
        // rather than running right after setText.
        mOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // A description that wraps reads from the start edge; one short line is pushed to
                // the right, matching the other items' right-hand values.
                if (personalTv.getLineCount() > 1) {
                    personalTv.setGravity(Gravity.START);
                } else {
                    personalTv.setGravity(Gravity.RIGHT);
                }
                // one-shot: remove the listener so it does not run again on the next draw
                personalTv.getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);

                // Returning true lets this frame draw; the gravity change applies on the following
                // layout.
                return true;
            }

        };
        // align the personal description by its line count
        personalTv.getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);

        // These right-hand text views are read back by setBirthDay and setRegion as the current
        // values, and written by the matching *Suc callbacks.
        tvNickName = (TextView) item_nickName.getContentView()
                .findViewById(R.id.tv_right_text);
        tvSex = (TextView) item_sex.getContentView()
                .findViewById(R.id.tv_right_text);
        tvBirthday = (TextView) item_birthday.getContentView()
                .findViewById(R.id.tv_right_text);
        tvDistrict = (TextView) item_district.getContentView()
                .findViewById(R.id.tv_right_text);
        user = AccountInfoUtils.getCurrentUser();
        if (user != null) {
            mMyId.setLeftTextContent(ResourceUtils.getString(R.string.yabo_id));
            mMyId.setLeftClear();
            mMyId.showRightArrow(View.GONE);
            mMyId.setRightTextContent(user.uid + "");
            mMyId.setCustomContentView(getCopyBtn(user.uid));
            mMyId.setBackground(R.color.white);
            mMyId.setLeftTextSize(15f);
            tvNickName.setText(user.nickname);
            // An age of 0 counts as unset; when a birthday exists, the block below overwrites this
            // with an age computed from it.
            if (user.age != 0) {
                item_age.setRightContent(user.age + "");
            } else {
                item_age.setRightContent(getString(R.string.age_not_set));
            }

            // Sex 0 shows one label and any other value shows the other.
            if (user.sex == 0) {
                String yz_constenllation = ResourceUtils.getString(R.string.beatiful_gril);
                item_sex.setRightContent(yz_constenllation);
            } else {
                String yz_constenllation = ResourceUtils.getString(R.string.handsome_boy);
                item_sex.setRightContent(yz_constenllation);
            }
            if (StringUtils.isEmpty(user.birth)) {
                String yz_constenllation = ResourceUtils.getString(R.string.birthday_not_set);
                item_birthday.setRightContent(yz_constenllation);
            } else {
                item_birthday.setRightContent(user.birth);
                // A birthday of "1995-03-21" splits into ["1995", "03", "21"], so month 3 and day
                // 21 go to getConstellation; this expects exactly the year-month-day form with
                // dashes.
                String[] split = user.birth.split("-"); // yyyy-MM-dd
                String constellation = DateUtils.getConstellation(Integer.valueOf(split[1]), Integer.valueOf(split[2]));
                int age = DateUtils.getAge(user.birth);
                item_age.setRightContent(age + "");
                item_constellation.setRightContent(constellation);
            }

            if (StringUtils.isEmpty(user.addr)) {
                String yz_constenllation = ResourceUtils.getString(R.string.city_not_set);
                item_district.setRightContent(yz_constenllation);
            } else {
                String oldAddress = user.addr;
                // strip the city and province suffixes from the address
                if (oldAddress.contains(ResourceUtils.getString(R.string.city))) {
                    oldAddress = oldAddress.replace(ResourceUtils.getString(R.string.city), "");
                }
                if (oldAddress.contains(ResourceUtils.getString(R.string.province))) {
                    oldAddress = oldAddress.replace(ResourceUtils
                            .getString(R.string.province), "");
                }
                // The trimmed address is written back to the account and saved, so later reads of
                // addr get the short form too.
                user.addr = oldAddress;
                AccountInfoUtils.saveChange();
                item_district.setRightContent(user.addr);
            }
        }
        // Fills the remaining items now only if the personal info is already stored; otherwise
        // requestZonePersonalInfoSuc calls setUserInfo when it arrives.
        if (userInfo != null) {
            setUserInfo();
        }
        UserConfigHelper userConfigHelper = UserConfigHelper.getInstance();
        // Any successful config sync hides the gift box entry; the config content is not
        // consulted, and a failure leaves it as it is.
        userConfigHelper.startSyncConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig config) {
                binding.zoneGiftBoxLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Builds the copy button shown on the ID row; the uid is captured as a final parameter so the
     * click handler can use it later.
     */
    private View getCopyBtn(final int userId) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_zone_copy_button, null, false);
        Button copyBtn = (Button) inflate.findViewById(R.id.copy_btn);
        copyBtn.setText(ResourceUtils.getString(R.string.copy));
        LogUtils.debug("------copyBtn.getTextSize()------ = " + copyBtn.getTextSize());
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the success toast first and then puts the uid, as text, on the clipboard.
                ToastUtils.show(ResourceUtils.getString(R.string.copy_success));
                SystemTool.copyToClipboard(getContext(), userId + "");
            }
        });
        return inflate;
    }

    /**
     * Fills in the user info items from the personal info response.
     */
    private void setUserInfo() {
        // Constellation, age and birthday are filled from the response only while the item still
        // shows its not-set text, so values already set from the account in initView take
        // priority.
        String yz_constenllation_not_set = getString(R.string.constenllation_not_set);
        if (item_constellation.getRightViewContent().equals(yz_constenllation_not_set)) {
            // When the server says unknown but a birthday such as "2000-11-05" exists, month 11
            // and day 5 are used to work out the constellation locally.
            if (getString(R.string.unknow).equals(userInfo.getConstellation())) { // unknown: derive it from the birthday
                if (StringUtils.isNotEmpty(userInfo.getBirth())) {
                    String[] split = userInfo.getBirth().split("-"); // yyyy-MM-dd
                    String consten = DateUtils.getConstellation(Integer.valueOf(split[1]),
                            Integer.valueOf(split[2]));
                    item_constellation.setRightContent(consten);
                }
            } else if (StringUtils.isNotEmpty(userInfo.getConstellation())) {

                item_constellation.setRightContent(userInfo.getConstellation());
            }
        }

        String yz_age_not_set = getString(R.string.age_not_set);
        if (item_age.getRightViewContent().equals(yz_age_not_set)) {
            if (StringUtils.isNotEmpty(userInfo.getBirth())) {
                int age = DateUtils.getAge(userInfo.getBirth());
                item_age.setRightContent(age + "");
            }
        }

        String yz_birthday_not_set = ResourceUtils.getString(R.string.birthday_not_set);
        if (item_birthday.getRightViewContent().equals(yz_birthday_not_set)) {
            if (StringUtils.isNotEmpty(userInfo.getBirth())) {
                item_birthday.setRightContent(userInfo.getBirth());
            }
        }

        // Height 0 shows not set, above 200 shows the over-max text, and anything else shows the
        // number plus the unit, e.g. 175 becomes "175" followed by the unit string; setHeight
        // parses these exact forms back.
        if (userInfo.getHeight() == 0) {
            item_height.setRightContent(getString(R.string.height_not_set));
        } else if (userInfo.getHeight() > 200) {
            String yz_above_max_height = getString(R.string.above_max_height);
            item_height.setRightContent(yz_above_max_height);
        } else {
            item_height.setRightContent(userInfo.getHeight() + getString(R.string.height_unit));
        }

        // Same three-way split as height with a cap of 100: 0 is not set, 101 or more shows the
        // over-max text, e.g. 60 shows "60" plus the unit.
        if (userInfo.getWeight() == 0) {
            item_weight.setRightContent(getString(R.string.weight_not_set));
        } else if (userInfo.getWeight() > 100) {
            String yz_above_max_weight = getString(R.string.above_max_weight);
            item_weight.setRightContent(yz_above_max_weight);
        } else {
            item_weight.setRightContent(userInfo.getWeight() + getString(R.string.weight_unit));
        }

        // A school equal to the unknown text or empty both show the not-set label, which setSchool
        // later treats as no school.
        if (!getString(R.string.unknow).equals(userInfo.getSchool())
                && StringUtils.isNotEmpty(userInfo.getSchool())) {
            item_school.setRightContent(userInfo.getSchool());
        } else {
            item_school.setRightContent(getString(R.string.school_not_set));
        }

        if (StringUtils.isEmpty(userInfo.getSalary())) {
            item_income.setRightContent(getString(R.string.salary_not_set));
        } else {
            item_income.setRightContent(userInfo.getSalary());
        }

        // An empty sign shows the placeholder text, which setPersonalDes and the bus handler both
        // treat as an empty description.
        if (StringUtils.isEmpty(userInfo.getSign())) {
            personalTv.setText(getString(R.string.personal_des_content_is_empty));
        } else {
            personalTv.setText(userInfo.getSign());
        }
        // Re-adds the one-shot listener because the new description text can change the line
        // count; the listener removed itself after its last run.
        personalTv.getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1: // nickname edited
                        item_nickName.setRightContent(AccountInfoUtils.getCurrentUser().nickname);
                        break;
                    case 10: // taken with the camera
                        fromCamera();
                        break;
                    case 11: // picked from the photo album
                        fromPhotoAlbum(data);
                        break;
                    case 17: // several photos picked
                        // Request 17 turns the picked images into a path string and uploads them;
                        // the boolean is false here, unlike the request 16 path below which passes
                        // true.
                        String filePaths = presenter.getPathFromPhotoAlbum(data, this);
                        presenter.upLoadPhotos(filePaths, false, this);
                        break;
                    case 20: // video picked from the album
                        if (data != null) {
                            // The picker returns a list under "extra_result"; only its first entry
                            // is used, and an empty list or null first entry skips the upload.
                            List videoList = data.getParcelableArrayListExtra("extra_result");
                            if (videoList.size() == 0 || videoList.get(0) == null)
                                break;
                            AlbumPhotoEntity albumPhotoEntity = (AlbumPhotoEntity) videoList.get(0);
                            LogUtils.debug("----videoList.size()---- = " + videoList.size());
                            String path = albumPhotoEntity.getOriginalPath();
                            presenter.compressVideo(this, path); // uploaded once compressed
                        }
                        break;
                    case 257: // cropped
                        // Returning here also skips the request 18 refresh at the end, which does
                        // not matter for request 257.
                        if (data == null) {
                            return;
                        }
                        filePath = data.getStringExtra("crop_image_path");
                        // The cropped file is uploaded only when the presenter accepts its size;
                        // otherwise a toast tells the user the picture cannot be used.
                        if (presenter.isPicSizeOk(filePath)) {
                            presenter.upLoadPhoto(filePath, getActivity());
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
                        }
                        break;
                }
                break;
            // Result code 1 on request 20 carries a ready video path that is uploaded directly
            // without compression, and the path is also passed to updataMedia.
            case 1:
                if (data != null && requestCode == 20) {
                    String videoPath = data.getStringExtra("video_path");
                    presenter.upLoadVideo(this, videoPath, true, true);
                    presenter.updataMedia(getContext(), videoPath);
                }
                break;
            // Result code 19 carries a recorded video URL that is compressed before upload,
            // whatever the request code.
            case 19: // video recorded
                String videoUrl = data.getStringExtra("video_url");
                presenter.compressVideo(this, videoUrl); // uploaded once compressed
                break;
            // Result code 100 is only acted on for request 16, whose "RESULT" path string is
            // uploaded with the boolean set to true.
            case 100:
                if (requestCode == 16) {
                    String resultPath = data.getStringExtra("RESULT");
                    presenter.upLoadPhotos(resultPath, true, this);
                }
                break;
        }
        // Request 18 reloads the video and audio lists after any result code, including a cancel.
        if (requestCode == 18) {
            presenter.requestVideoAndAudio(AccountInfoUtils.getCurrentUid());
        }
    }

    public void setNickName() {
        FragmentIntent fragmentIntent = new FragmentIntent(EditNickNameOrReMarkFragment.class);
        fragmentIntent.putString("orignalPage", "EditNickName");
        // Passes the current account nickname so the editor opens with it filled in.
        fragmentIntent.putString("orignalName", AccountInfoUtils.getCurrentUser().nickname);
        startFragment(fragmentIntent);
    }

    public void setSex() {
        presenter.setUserSex(this);
    }

    public void setBirthDay() {
        // Sends the currently shown birthday text, which may be the not-set label, as the starting
        // value for the picker.
        presenter.setBirthDay(this, tvBirthday.getText().toString());
    }

    public void setRegion() {
        // Sends the currently shown district text as the starting value for the address picker.
        presenter.setAddress(this, tvDistrict.getText().toString());
    }

    /**
     * Turns the shown height back into a number for the picker: not-set or the generic not-set
     * text gives 0, the over-max text gives 201, and "175" plus the unit gives 175 once the unit
     * is stripped.
     */
    public void setHeight() {
        int height = 0;
        String yz_height_not_set = getString(R.string.height_not_set);
        String rightViewContent = item_height.getRightViewContent();
        if (!yz_height_not_set.equals(rightViewContent) && !getString(R.string.not_set).equals(rightViewContent)) {
            String yz_above_max_height = getString(R.string.above_max_height);
            if (rightViewContent.equals(yz_above_max_height)) {
                // 201 is one past the 200 cap in setUserInfo, so the picker starts just above the
                // largest value shown as a number.
                height = 201;
            } else {
                String replace = rightViewContent
                        .replace(getString(R.string.height_unit), "");
                height = Integer.valueOf(replace);
            }
        }
        presenter.setHeight(this, height);
    }


    /**
     * Reverses the weight display for the picker the same way: not-set gives 0, the over-max text
     * gives 101, and "60" plus the unit gives 60; only the weight not-set text is checked here.
     */
    public void setWeight() {
        int height = 0;
        String yz_weight_not_set = getString(R.string.weight_not_set);
        String rightViewContent = item_weight.getRightViewContent();
        if (!yz_weight_not_set.equals(rightViewContent)) {
            String yz_weight_not_set2 = getString(R.string.above_max_weight);
            if (rightViewContent.equals(yz_weight_not_set2)) {
                // 101 is one past the 100 cap used by setUserInfo for weight.
                height = 101;
            } else {
                String replace = rightViewContent
                        .replace(getString(R.string.weight_unit), "");
                height = Integer.valueOf(replace);
            }
        }
        presenter.setWeight(this, height);
    }

    /**
     * Opens the school editor with the shown school, or an empty string when the item shows the
     * not-set label; the result comes back as an EditInfoEvent of type 6.
     */
    public void setSchool() {
        FragmentIntent fragmentIntent = new FragmentIntent(EditSchoolFragment.class);
        String yz_school_not_set;
        yz_school_not_set = getString(R.string.school_not_set);
        String schoolName = "";
        if (!yz_school_not_set.equals(item_school.getRightViewContent())) {
            schoolName = item_school.getRightViewContent();
        }
        fragmentIntent.putString(EditSchoolFragment.SCHOOL_NAME, schoolName);
        startFragment(fragmentIntent);
    }

    public void setSalary() {
        // Passes the shown income text, which may be the not-set label, as the picker's starting
        // value.
        presenter.setIncome(this, item_income.getRightViewContent());
    }

    /**
     * Opens the description editor with the shown text, or an empty string when the placeholder is
     * showing; the edited text returns as an EditInfoEvent of type 7.
     */
    public void setPersonalDes() {
        FragmentIntent fragmentIntent = new FragmentIntent(EditPersonalDesFragment.class);
        LogUtils.debug("--------personalTv.getText()-------- = " + personalTv.getText()
                .toString());
        String content = "";
        if (!personalTv.getText().toString().equals(getString(R.string.personal_des_content_is_empty))) {
            content = personalTv.getText().toString();
        }
        fragmentIntent.putString(EditPersonalDesFragment.PERSONAL_DES, content);
        startFragment(fragmentIntent);
    }

    @Override
    public void upLoadPhotoSuccess(UploadPhotoBean uploadPhotoBean) {
        if (uploadPhotoBean.getCode() == 1) {
            ToastUtils.show(ResourceUtils.getString(R.string.upload_pic_success));
            String path = uploadPhotoBean.path;
            // The saved face path has every "comm/" replaced with "/", e.g. "comm/abc.jpg" is
            // stored as "/abc.jpg"; the account is saved and an EditInfoEvent of type 1 is posted.
            if (path.startsWith("comm/")) {
                path = path.replace("comm/", "/");
            }
            AccountInfoUtils.getCurrentUser().face = path;
            AccountInfoUtils.saveChange();
            EventBus.get().post(new EditInfoEvent(1));
        } else if (uploadPhotoBean.getCode() == -11) {
            ToastUtils.show(ResourceUtils.getString(R.string.no_this_user));
        } else {
            uploadPhotoBean.toastDetail();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageUri != null) {
            outState.putString("mImageUri", mImageUri.getPath());
        }
    }

    /**
     * Sends the image held in mImageUri to the crop screen with mSaveBitmapPath as the output
     * path; the crop result returns as request 257.
     */
    private void fromCamera() {
        CropActivity.goToCropAct(mImageUri, mSaveBitmapPath, this,
                257);
    }

    /**
     * Resolves the picked image to a file path and hands it to the crop screen as the image to
     * crop, which saves the crop to a new file; the result returns as request 257.
     */
    private void fromPhotoAlbum(Intent data) {
        if (data != null) {
            mImageUri = Uri.parse(ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data
                    .getData()));
            CropActivity.goToCropAct(mImageUri, mImageUri.getPath(), this,
                    257);
        }
    }

    @Override
    public void upLoadPhotoFail(String failMsg) {
        ToastUtils.show(failMsg);
    }

    @Override
    public void setBirthDaySuc(String result) {
        tvBirthday.setText(result);
        // yyyy-MM-dd
        String[] split = result.split("-");
        String constellation = DateUtils.getConstellation(Integer.valueOf(split[1]), Integer.valueOf(split[2]));
        item_constellation.setRightContent(constellation);
        int age = DateUtils.getAge(result);
        item_age.setRightContent(age + "");
        // Posts type 8 with the new constellation so other screens can update.
        EventBus.get().post(new EditInfoEvent(8, constellation));
    }

    @Override
    public void setSexSuc(String result) {
        tvSex.setText(result + "");
        ToastUtils.show(getResources().getString(R.string.yz_change_user_sex_succeed));
    }

    @Override
    public void setSexFail(String failInfo) {
        if (StringUtils.isEmpty(failInfo)) {
            ToastUtils.show(getResources().getString(R.string.yz_change_user_sex_fail));
        } else {
            ToastUtils.show(failInfo);
        }
    }

    @Override
    public void sexHasChanged() {
        ToastUtils.show(getResources().getString(R.string.yz_already_change_user_sex));
    }

    @Override
    public void setAddressSuc(String result) {
        tvDistrict.setText(result + "");
    }

    @Override
    public void setHeightSuc(String height) {
        item_height.setRightContent(height);
        EventBus.get().post(new EditInfoEvent(16, height));
    }

    @Override
    public void setWeightSuc(String weight) {
        item_weight.setRightContent(weight);
        EventBus.get().post(new EditInfoEvent(17, weight));
    }

    @Override
    public void requestZonePersonalInfoSuc(RespZonePersonalInfoEntity data) {
        if (data.getData() != null) {
            userInfo = data.getData();
            setUserInfo();
            initVerify(data.getData().getAuth(), mPhone, mIndentity, mAlipay, mWechat, mSina, mCredit);
        }
    }

    /**
     * Walks the auth list once and updates the icon whose key matches; keys other than the five
     * checked here are ignored, and an empty list leaves all icons as they are.
     */
    protected void initVerify(List<RespZonePersonalInfoEntity.DataBean.AuthBean> auth, YzImageView phone, YzImageView indentity, YzImageView alipay, YzImageView wechat, YzImageView sina, YzImageView credit) {
        for (int i = 0; i < auth.size(); i++) {
            RespZonePersonalInfoEntity.DataBean.AuthBean authBean = auth.get(i);
            // phone
            if (authBean.getKey().equals("phoneState")) {
                boolean hasCjeckStateVisiable = checkState(authBean.getState(), phone);
                if (hasCjeckStateVisiable) continue;
                if (authBean.getState() == 1) {
                    phone.setImageResource(R.mipmap.icon_verify_phonestate_verified);
                } else {
                    phone.setImageResource(R.mipmap.icon_verify_phonestate_unverified);
                }
            }
            // identity card
            if (authBean.getKey().equals("identityState")) {
                boolean hasCjeckStateVisiable = checkState(authBean.getState(), indentity);
                if (hasCjeckStateVisiable) continue;
                if (authBean.getState() == 1) {
                    indentity.setImageResource(R.mipmap.icon_verify_identitystate_verified);
                } else {
                    indentity.setImageResource(R.mipmap.icon_verify_identitystate_unverified);
                }
            }
            if (authBean.getKey().equals("alipayState")) {
                boolean hasCjeckStateVisiable = checkState(authBean.getState(), alipay);
                if (hasCjeckStateVisiable) continue;
                if (authBean.getState() == 1) {
                    alipay.setImageResource(R.mipmap.icon_verify_alipaystate_verified);
                } else {
                    alipay.setImageResource(R.mipmap.icon_verify_alipaystate_unverified);
                }
            }
            if (authBean.getKey().equals("weChatState")) {
                boolean hasCjeckStateVisiable = checkState(authBean.getState(), wechat);
                if (hasCjeckStateVisiable) continue;
                if (authBean.getState() == 1) {
                    wechat.setImageResource(R.mipmap.icon_verify_wechatstate_verified);
                } else {
                    wechat.setImageResource(R.mipmap.icon_verify_wechatstate_unverified);
                }
            }

            // the credit verification icon stays hidden
            if (authBean.getKey().equals("creditState")) {
                // A credit entry with a state other than -1 is first made visible by checkState
                // and then hidden here, so it never shows; its image is still set.
                boolean hasCjeckStateVisiable = checkState(authBean.getState(), credit);
                if (hasCjeckStateVisiable) continue;
                credit.setVisibility(View.GONE);
                if (authBean.getState() == 1) {
                    credit.setImageResource(R.mipmap.icon_verify_creditstate_verified);
                } else {
                    credit.setImageResource(R.mipmap.icon_verify_creditstate_unverified);
                }
            }
        }
    }

    /**
     * Hides the view for state -1 and shows it otherwise; returns whether it was hidden.
     */
    private boolean checkState(int state, YzImageView view) {
        if (state == -1) {
            view.setVisibility(View.GONE);
            return true;
        } else {
            view.setVisibility(View.VISIBLE);
            return false;
        }

    }

    @Override
    public void requestZonePersonalFail() {
        finish();
    }

    @Override
    public void requestMediaDataSuc(RespVideoAudioEntity respVideoAudioEntity) {

        mViewZoneVideo.setAddVideoBtnClick(this, this);
        mViewZoneVideo.notifyDataChange(respVideoAudioEntity.getVideos(), true);
        mViewZoneAudio.notifyDataChange(respVideoAudioEntity.getVoices(), this);
    }

    @Override
    public void requestMediaDataFail(String failMsg) {
        ToastUtils.show(failMsg);
    }

    @Override
    public void audioUpLoadResult(boolean upLoadResult, String failMsg) {
        if (upLoadResult) {
            ToastUtils.show(getString(R.string.audio_upload_suc));
        }
    }

    @Override
    public void requestDataSuccess(MyZoneHamePageDataEntity data) {

        initData(data);
    }

    private void initData(MyZoneHamePageDataEntity data) {

        initMyAchievement(data);
        ZoneDataEntity zoneData = data.getData();
        // Sends the coin count, as a string, and the diamond count to the presenter.
        presenter.updateUserGoldCount(zoneData.getCoin() + "", zoneData.getDiamond());

        // photos
        List userimagArr = zoneData.getUserimgs();
        // The list is rebuilt from the server each time, but the album is only notified when at
        // least one image came back.
        mPhotoUrls.clear();
        if (userimagArr != null && userimagArr.size() > 0) {
            for (int i = 0; i < userimagArr.size(); i++) {
                // Each relative image path is prefixed with the server address, e.g. "a/b.jpg"
                // becomes the address followed by "a/b.jpg"; setHeaderSuc strips that prefix
                // again.
                mPhotoUrls.add(HttpUrls.ALI_SERVER_ADDRESS + (String) userimagArr.get(i));
            }
            zonePhotoAlbum.notifyRecycleViewData(mPhotoUrls);
        }

        // vehicle
        ZoneDataEntity.VehicleEntity vehicle = zoneData.getVehicle();
        if (vehicle != null) {
            // Builds a 50 by 32 dp image view and loads the vehicle picture into it at a fixed 100
            // by 64 size.
            YzImageView yziv_vehicle = new YzImageView(getContext());
            yziv_vehicle.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(50f), DensityUtil.dip2px(32f)));
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(vehicle.getResource()), yziv_vehicle, 100, 64, -1);
        }

        // charm and rich counts
        YzTextView meiliCountView = ((YzTextView) binding.meiliContinar.findViewById(R.id.yz_meili_count));
        TextView fuhaoCountView = ((YzTextView) binding.meiliContinar.findViewById(R.id.tv_fuhao_count));
        meiliCountView.setText(zoneData.getCharm() + "");
        fuhaoCountView.setText(zoneData.getRich() + "");
        // The guard circle shows the guard's face when there is a guard, otherwise it hides the
        // hat and loads an empty face.
        ViewZoneGuardBeGuardedCircle header = new ViewZoneGuardBeGuardedCircle(getContext(), true);
        if (zoneData.getGuard() != null) {
            header.loadHeaderFace((zoneData.getGuard().getFace()));
        } else {
            header.setHatVisiable(false);
            header.loadHeaderFace("");
        }

        // The charm area and the guard circle open the same dialog for this user's uid.
        binding.meiliContinar.findViewById(R.id.meili_continar).setOnClickListener(v -> {
            final GuirenDialogFragment guirenDialogFragment = GuirenDialogFragment.newInstance(zoneData.getUid() + "", true, true, this);
            guirenDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "GuirenDialogFragment");
        });

        header.setOnClickListener(v -> {
            final GuirenDialogFragment guirenDialogFragment = GuirenDialogFragment.newInstance(zoneData.getUid() + "", true, true, this);
            guirenDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "GuirenDialogFragment");
        });

        // Inflates a rich-level head view with the guard crown hidden; its crown and face come
        // from the rich guard when present and fall back to the placeholder otherwise.
        View guardUserHeadIcon = LayoutInflater.from(getContext()).inflate(R.layout.view_rich_level_stroke, null, false);
        YzImageView iv_rich_level_crown = (YzImageView) guardUserHeadIcon.findViewById(R.id.yziv_rich_level_crown);
        ImageView iv_guard_crown = (ImageView) guardUserHeadIcon.findViewById(R.id.iv_guard_crown);
        iv_guard_crown.setVisibility(View.GONE);
        YzImageView iv_user_face = (YzImageView) guardUserHeadIcon.findViewById(R.id.iv_user_face);
        if (zoneData.getRichguard() != null) {
            YzTextView rank_level_tv = (YzTextView) guardUserHeadIcon.findViewById(R.id.rank_level_tv);
            // The crown and level text follow the rich guard's level; a missing face falls back to
            // the circular placeholder.
            LevelManagerUtils.getInstance().updateLevelCrown(zoneData.getRichguard().getLevel(), iv_rich_level_crown, rank_level_tv);
            if (StringUtils.isNotEmpty(zoneData.getRichguard().getFace())) {
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(zoneData.getRichguard().getFace()), iv_user_face, R.mipmap.default_place_holder_circle);
            } else {
                iv_user_face.setImageResource(R.mipmap.default_place_holder_circle);
            }
        } else {
            // Resource 0 clears the crown image when there is no rich guard.
            iv_rich_level_crown.setImageResource(0);
            iv_user_face.setImageResource(R.mipmap.default_place_holder_circle);
        }
        // Clicking the rich area shows mRichManDialog, assigned on the next line; the lambda reads
        // the field only when tapped.
        binding.meiliContinar.findViewById(R.id.fuhao_continar).setOnClickListener(v -> {
            mRichManDialog.show(activity.getSupportFragmentManager(), "GuardDialogFragment");
        });
        mRichManDialog = GuardDialogFragment.newInstance(zoneData.getUid() + "");

    }

    private void initMyAchievement(MyZoneHamePageDataEntity data) {
        // The old custom view is removed first so repeated loads do not stack name views in the
        // row.
        binding.myAchievement.removeCustomContentView();
        // A user title counts as an achievement being worn: it is shown in a name view and the
        // right text is cleared; without one the row shows the no-achievement text and hides the
        // custom view.
        boolean isHasWear = data.getData().getAchievement().getUsertitle() != null;
        if (data.getData().getAchievement().getUsertitle() != null) {
            MyNameView view = new MyNameView(getContext());
            view.setData(data.getData().getAchievement().getUsertitle());
            binding.myAchievement.setCustomContentView(view);
        }
        boolean isNoWear = !isHasWear;
        if (isNoWear) {
            binding.myAchievement.setRightTextContent(ResourceUtils.getString(R.string.other_zone_not_achievement));
            binding.myAchievement.setCustomContentViewVisible(View.GONE);
        } else {
            binding.myAchievement.setRightTextContent("");
        }
    }


    @Override
    public void requestDataFailed(String failMsg) {
        // An empty failure message gets no toast.
        if (!StringUtils.isEmpty(failMsg)) {
            ToastUtils.show(failMsg);
        }
    }

    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity data) {
        // After a successful video upload the media lists are requested again so the new video
        // appears.
        ToastUtils.show(getString(R.string.video_upload_suc));

        presenter.requestVideoAndAudio(AccountInfoUtils
                .getCurrentUid());
    }

    @Override
    public void videoUpLoadFail(String videoUpLoadFail) {
        // Prefers the server's failure text and falls back to a generic failure toast when it is
        // empty.
        if (!StringUtils.isEmpty(videoUpLoadFail)) {
            ToastUtils.show(videoUpLoadFail);
        } else {
            ToastUtils.show(getString(R.string.video_upload_fail));
        }
    }

    @Override
    public void upLoadPhotoSuc(String url) {
        ToastUtils.show(getString(R.string.upload_pic_success));
        // A newly uploaded photo goes to the front, index 0, so later positions from the album
        // shift by one.
        mPhotoUrls.add(0, UiTool.getSrcPic(url));

        zonePhotoAlbum.notifyRecycleViewData(mPhotoUrls);
    }

    @Override
    public void setHeaderSuc(int position) {
        ToastUtils.show(getString(R.string.set_header_success));
        String url = mPhotoUrls.get(position);
        String replace = url.replace(HttpUrls.ALI_SERVER_ADDRESS, "");
        AccountInfoUtils.getCurrentUser().face = replace;
        AccountInfoUtils.saveChange();
        EventBus.get().post(new EditInfoEvent(1));
    }

    @Override
    public void setHeaderFail() {
        ToastUtils.show(getString(R.string.set_header_fail));
    }

    @Override
    public void deleteSuc(int position) {
        ToastUtils.show(getString(R.string.del_pic_success));
        mPhotoUrls.remove(position);

        zonePhotoAlbum.notifyRecycleViewData(mPhotoUrls);
    }

    @Override
    public void deleteFail() {
        ToastUtils.show(getString(R.string.photo_delete_fail));
    }

    @Override
    public void setSalarySuc(String result) {
        // Shows the saved income and posts it as an EditInfoEvent of type 9.
        item_income.setRightContent(result);
        EventBus.get().post(new EditInfoEvent(9, result));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewZoneAudio != null) {
            mViewZoneAudio.playVoiceEnd();
        }
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        if (presenter != null) {
            presenter.dimissDialog();
        }
        if (mHonorNameFragment != null && mHonorNameFragment.getFragmentManager() != null) {
            mHonorNameFragment.dismiss();
        }
        if (mViewZoneAudio != null) {
            if (mViewZoneAudio.dialog != null) {
                mViewZoneAudio.dialog.dismiss();
            }
            if (mViewZoneAudio.optionDialog != null) {
                mViewZoneAudio.optionDialog.dismiss();
            }
        }
    }

    @Subscribe
    public void onEvent(EditInfoEvent event) {
        switch (event.type) {
            case 1:
                AccountInfoUtils.getCurrentUser();
                break;
            case 3:
                RespSyncMe.UserEntity currentUid = AccountInfoUtils.getCurrentUser();
                tvNickName.setText(currentUid.nickname + "");
                break;
            case 6:
                if (StringUtils.isEmpty(event.value)) {
                    // An empty school from the editor shows the not-set label, matching what
                    // setSchool treats as no school.
                    item_school.setRightContent(getString(R.string.school_not_set));
                } else {
                    item_school.setRightContent(event.value);
                }
                break;
            case 7:
                if (StringUtils.isNotEmpty(event.value)) {
                    personalTv.setText(event.value);
                } else {
                    personalTv.setText(getString(R.string.personal_des_content_is_empty));

                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_photo: // add a photo
                presenter.addPhoto(this);
                break;
            case R.id.icon_add_video: // add a video
                // Video adding needs camera and storage permission; the picker is then opened with
                // request code 20, and its results are handled in onActivityResult under RESULT_OK
                // or result code 1.
                PermissionMananger.getInstances().requestCameraAndExternalStorage(granted -> {
                    if (granted) {
                        String selectViedo = getString(R.string.one_video_atmost);
                        AlbumSelectActivity.startCameraFragment(this,
                                1,
                                selectViedo, 2,
                                true, 20);
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }, getBaseActivity());
                break;
            case R.id.img_option: // voice options
                // The option menu offers two actions: replacing the voice re-checks record and
                // storage permission and starts a new recording if allowed, while deleting sends
                // the current voice id to the presenter.
                mViewZoneAudio.changeVoice(this, activity, new ViewZoneAudio.OnChangeVoiceListener() {
                    @Override
                    public void replaceVoice() {
                        PermissionMananger.getInstances().requestRecordAudioAndStorge(granted -> {
                            if (granted) {
                                // record again
                                if (mViewZoneAudio.isCanRecorder()) {
                                    mViewZoneAudio.setSoundRecordingListener();
                                }
                            } else {
                                ToastUtils.show(ResourceUtils.getString(R.string.accept_recordaudio_permission_before_use_function));
                            }
                        }, getBaseActivity());
                    }

                    @Override
                    public void deleteVoice() {
                        presenter.deleteVoice(mViewZoneAudio.getMid());
                    }
                });
                break;
            case R.id.ly_taped_click_area: // record a voice
                // Recording only starts when the voice view allows it and record permission is
                // granted; the finished file reaches the listener set in initView.
                if (mViewZoneAudio.isCanRecorder()) {
                    PermissionMananger.getInstances().requestRecordAudio(granted -> {
                        if (granted) {
                            mViewZoneAudio.setSoundRecordingListener();
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }, getBaseActivity());
                }
                break;
            case R.id.my_achievement:
                startFragment(AchievementFragment.class);
                break;
            case R.id.zone_gift_box_layout:
                // Opens the gift dialog for the current uid and keeps it in mGiftDialog.
                mGiftDialog = ZoneGiftReceiveDialogFragment.newInstance(AccountInfoUtils.getCurrentUid());
                mGiftDialog.show(activity.getSupportFragmentManager(), "ZoneGiftReceiveDialogFragment");
                break;
        }
    }

    @Override
    public void itemClick(final int position, String pictureUrl) {
        goAlbumView(position, pictureUrl, true);
    }

    /**
     * Needs read-storage permission; the album gets a copy of mPhotoUrls plus the tapped position
     * and URL, so later changes to the list here do not touch the copy.
     */
    protected void goAlbumView(final int position, String pictureUrl, boolean isShowDelBtn) {
        PermissionMananger.getInstances().requestReadExternalStorage(granted -> {
            if (granted) {
                FragmentIntent intent = new FragmentIntent(AlbumFragment.class);
                ArrayList<String> photosArry = new ArrayList<>();
                photosArry.addAll(mPhotoUrls);
                intent.putStringArrayList("images", photosArry);
                intent.putInt("position", position);
                intent.putString("url", pictureUrl);
                intent.putBoolean("from_flag", isShowDelBtn);
                startFragment(intent);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
            }
        }, getBaseActivity());
    }


    @Override
    public void itemLongClick(final int position, String pictureUrl) {
        presenter.operatePhoto(position, pictureUrl, this);
    }

    @Override
    public void confirmClick(String title, String title2) {
        presenter.confirmClick(title, title2);
    }

    @Subscribe
    public void onEvent(UpdateZoneAlbumEvent event) {
        String url = event.photoUrl;
        if (StringUtils.isNotEmpty(url)) {
            mPhotoUrls.remove(url);
        }
        zonePhotoAlbum.notifyRecycleViewData(mPhotoUrls);
    }

    @Subscribe
    public void onEvent(ZuojiaEvent event) {
        switch (event.evenType) {
            case 2:
                if (event.obj != null) {
                    RespZuojiaWarehouse.ZuojiaBean zuojiaBean = (RespZuojiaWarehouse.ZuojiaBean) event.obj;
                    YzImageView yziv_vehicle = new YzImageView(getContext());
                    yziv_vehicle.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(50f), DensityUtil.dip2px(32f)));
                    ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(zuojiaBean.resource), yziv_vehicle, 100, 64, -1);
                }
                break;
        }
    }

    @Override
    public void changZoneTitlesSuc(String enTitle, String title) {
    }

}
