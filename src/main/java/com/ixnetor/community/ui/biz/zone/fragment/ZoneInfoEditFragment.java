/*
 * Shows the signed-in user's profile and lets each field be edited, with the row values taken from
 * the locally stored account and from the optional server profile passed in the fragment intent.
 * initView relies on isFromZone and userInfo having been set by initExtra. It fills the rows,
 * preferring local values and falling back to the server ones, then asks the presenter for the
 * nickname price. Edits go to the presenter, or to child edit fragments; results return through
 * the View callbacks or through EditInfoEvent on the event bus. For the avatar, a chooser leads to
 * camera (10) or album (11), then crop (257), a size check and an upload, with mImageUri and
 * mSaveBitmapPath carrying state across activity results and recreation.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentZoneInfoEditBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.livelist.fragment.EditNickNameOrReMarkFragment;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditContract$View;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneInfoEditPresenter;
import com.ixnetor.community.ui.widget.CommonListItemView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.UiTool;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.io.File;

public class ZoneInfoEditFragment extends
    YzBaseFragment<FragmentZoneInfoEditBinding, NullModel, ZoneInfoEditPresenter> implements ZoneInfoEditContract$View {

    /**
     * Keys for the FragmentIntent extras read in initExtra: the server profile entity and the flag
     * that decides whether the extended rows are shown.
     */
    public static String EXTRA_DATA = "extra_data";
    public static String IS_FROM_ZONE = "is_from_zone";
    /**
     * Row views, assigned from the data binding in initView; the setters and callbacks below read
     * and write their right-hand text.
     */
    LinearLayout itemGroup;
    YzImageView yivUserHead;
    CommonListItemView item_nickName;
    CommonListItemView item_sex;
    CommonListItemView item_birthday;
    CommonListItemView item_district;
    CommonListItemView item_constellation;
    CommonListItemView item_age;
    CommonListItemView item_height;
    CommonListItemView item_weight;
    CommonListItemView item_school;
    CommonListItemView item_income;
    EmojiconTextView personalTv;
    /**
     * The avatar chooser dialog, shown and cancelled under DialogID.ZONE_MODIFY_HEADER_DIALOG.
     */
    private CustomDialog mCustomDialog;
    /**
     * Text views inside the rows. setBirthDay and setRegion pass their current text to the
     * presenter as the starting value.
     */
    private TextView tvDistrict, tvBirthday, tvSex, tvNickName;
    private RespSyncMe.UserEntity user;
    private String filePath;
    private boolean isFromZone = false;
    /**
     * Server-side profile from the intent. When it is null, the height, weight, school, income and
     * description rows keep whatever the layout shows.
     */
    private RespZonePersonalInfoEntity.DataBean userInfo;
    /**
     * Default nickname price passed to the nickname editor until nicknamePriceSuc replaces it with
     * the value from presenter.nickname().
     */
    private String mNicknamePrice = "10";

    public enum EditType {
        TypeSign, TypeHeight, TypeWeight, TypeSchool, TypeSalary
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_info_edit;
    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
        isFromZone = fragmentIntent.getBoolean(IS_FROM_ZONE);
        userInfo = (RespZonePersonalInfoEntity.DataBean) fragmentIntent.getParcelable(EXTRA_DATA);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Restores the capture URI and file path saved in onSaveInstanceState before any result
        // arrives for request code 10.
        if (savedInstanceState != null && savedInstanceState.getString("mImageUri") != null) {
            mImageUri = Uri.parse(savedInstanceState.getString("mImageUri"));
            mSaveBitmapPath = savedInstanceState.getString("mSaveBitmapPath", "");
        }
        EventBus.get().register(this);
        //绑定变量id 51 对应本fragment
        binding.setVariable(51, this);

        item_nickName = binding.itemNickName;
        item_sex = binding.itemSex;

        item_birthday = binding.itemBirthday;
        item_district = binding.itemDistrict;
        item_school = binding.itemSchool;
        yivUserHead = binding.yivHead;

        item_age = binding.itemAge;
        item_constellation = binding.itemConstellation;
        item_height = binding.itemHeight;
        item_weight = binding.itemWeight;

        item_income = binding.itemSalary;
        personalTv = binding.personalDesTv;
        itemGroup = binding.itemContent;
        // Rows in itemGroup are only hidden, not skipped, so they are still filled below even when
        // not opened from the zone.
        if (!isFromZone) {
            itemGroup.setVisibility(View.GONE);
        }
        //个人描述多行时左对齐,单行时右对齐
        personalTv.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (personalTv.getLineCount() > 1) {
                personalTv.setGravity(Gravity.START);
            } else {
                personalTv.setGravity(Gravity.RIGHT);
            }
            return true;
        });
        // Each CommonListItemView holds a tv_right_text view; keeping direct references lets the
        // success callbacks write to it.
        tvNickName = (TextView) item_nickName.getContentView().findViewById(R.id.tv_right_text);
        tvSex = (TextView) item_sex.getContentView().findViewById(R.id.tv_right_text);
        tvBirthday = (TextView) item_birthday.getContentView().findViewById(R.id.tv_right_text);
        tvDistrict = (TextView) item_district.getContentView().findViewById(R.id.tv_right_text);

        // When there is no current user, every row in this block keeps its default text and only
        // the server data below is applied.
        user = AccountInfoUtils.getCurrentUser();

        //对栏位赋值
        if (user != null) {
            ImageLoaderHelper.getInstance()
                .showFixImage(UiTool.getSrcPic(user.face), yivUserHead, DensityUtil.dip2px(getContext(), 54),
                    DensityUtil.dip2px(getContext(), 54), R.mipmap.default_place_holder_circle);
            tvNickName.setText(user.nickname);
            // An age of 0 is treated as not set.
            if (user.age != 0) {
                item_age.setRightContent(user.age + "");
            } else {
                item_age.setRightContent(getString(R.string.age_not_set));
            }

            // A sex value of 0 shows the girl label; any other value shows the boy label.
            if (user.sex == 0) {
                item_sex.setRightContent(ResourceUtils.getString(R.string.beatiful_gril));
            } else {
                item_sex.setRightContent(ResourceUtils.getString(R.string.handsome_boy));
            }

            String birthday = user.birth;
            if (StringUtils.isEmpty(birthday)) {
                item_birthday.setRightContent(ResourceUtils.getString(R.string.birthday_not_set));
            } else {
                item_birthday.setRightContent(birthday);
                // The birth date is expected as year-month-day joined by dashes, so split[1] is
                // the month and split[2] the day; for example "1995-08-23" gives month 8 and day
                // 23. The age computed here overrides the stored age set above, and parts that are
                // not numeric make Integer.valueOf throw.
                String[] split = birthday.split("-");
                String constellation = DateUtils
                    .getConstellation(Integer.valueOf(split[1]), Integer.valueOf(split[2]));
                int age = DateUtils.getAge(birthday);
                item_age.setRightContent(age + "");
                item_constellation.setRightContent(constellation);
            }

            String address = user.addr;
            if (StringUtils.isEmpty(address)) {
                item_district.setRightContent(ResourceUtils.getString(R.string.city_not_set));
            } else {
                //有时候会出现市
                if (address.contains(ResourceUtils.getString(R.string.city))) {
                    address = address.replace(ResourceUtils.getString(R.string.city), "");
                }
                if (address.contains(ResourceUtils.getString(R.string.province))) {
                    address = address.replace(ResourceUtils.getString(R.string.province), "");
                }
                user.addr = address;
                AccountInfoUtils.saveChange();
                item_district.setRightContent(user.addr);
            }
        }

        //后台请求到东西后处理
        if (userInfo != null) {
            if (item_constellation.getRightViewContent().equals(getString(R.string.constenllation_not_set))) {
                // A server constellation equal to the unknown marker is not shown; instead it is
                // derived from the server birth date in the same month/day way as above, when that
                // date is present.
                if (getString(R.string.unknow).equals(userInfo.getConstellation())) {
                    if (StringUtils.isNotEmpty(userInfo.getBirth())) {
                        String[] split = userInfo.getBirth().split("-");
                        String constellation = DateUtils
                            .getConstellation(Integer.valueOf(split[1]), Integer.valueOf(split[2]));
                        item_constellation.setRightContent(constellation);
                    }
                } else if (StringUtils.isNotEmpty(userInfo.getConstellation())) {
                    item_constellation.setRightContent(userInfo.getConstellation());
                }
            }

            //本地用户信息为空时使用服务端数据
            if (item_age.getRightViewContent().equals(getString(R.string.age_not_set)) && StringUtils
                .isNotEmpty(userInfo.getBirth())) {
                int age = DateUtils.getAge(userInfo.getBirth());
                item_age.setRightContent(age + "");
            }

            //本地用户信息为空时使用服务端数据
            if (item_birthday.getRightViewContent().equals(ResourceUtils.getString(R.string.birthday_not_set))
                && StringUtils.isNotEmpty(userInfo.getBirth())) {
                item_birthday.setRightContent(userInfo.getBirth());
            }

            //身高
            if (userInfo.getHeight() == 0) {
                item_height.setRightContent(getString(R.string.height_not_set));
            } else if (userInfo.getHeight() > 200) {
                item_height.setRightContent(getString(R.string.above_max_height));
            } else {
                item_height.setRightContent(userInfo.getHeight() + getString(R.string.height_unit));
            }
            //体重
            if (userInfo.getWeight() == 0) {
                item_weight.setRightContent(getString(R.string.weight_not_set));
            } else if (userInfo.getWeight() > 100) {
                item_weight.setRightContent(getString(R.string.above_max_weight));
            } else {
                item_weight.setRightContent(userInfo.getWeight() + getString(R.string.weight_unit));
            }
            //学校
            if (getString(R.string.unknow).equals(userInfo.getSchool()) || !StringUtils
                .isNotEmpty(userInfo.getSchool())) {
                item_school.setRightContent(getString(R.string.school_not_set));
            } else {
                item_school.setRightContent(userInfo.getSchool());
            }
            //收入
            if (StringUtils.isEmpty(userInfo.getSalary())) {
                item_income.setRightContent(getString(R.string.salary_not_set));
            } else {
                item_income.setRightContent(userInfo.getSalary());
            }
            //个人描述
            if (StringUtils.isEmpty(userInfo.getSign())) {
                personalTv.setText(getString(R.string.personal_des_content_is_empty));
            } else {
                personalTv.setText(userInfo.getSign());
            }
        }
        // Requests the nickname price; the answer arrives asynchronously in nicknamePriceSuc.
        presenter.nickname();
    }

    //修改头像
    public void setHeaderPhoto() {
        // Each option closes the chooser dialog right after issuing its permission request. The
        // capture or pick itself only starts inside granted(true).
        View.OnClickListener takePhotoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 头像修改的相机权限
                 */
                PermissionMananger.getInstances()
                    .requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                        @Override
                        public void granted(boolean result) {
                            if (result) {
                                String natienalPicPath =
                                    FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
                                // The millisecond timestamp gives each capture a fresh file name
                                // in the temp picture directory. The path and URI are kept in
                                // fields because the result arrives later in onActivityResult,
                                // possibly after recreation.
                                String picName = System.currentTimeMillis() + ".jpeg";
                                mSaveBitmapPath = natienalPicPath + File.separator + picName;

                                mImageUri = UriSupportHelper.getUriForFile(getContext(), mSaveBitmapPath);
                                Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
                                // The camera writes straight to mImageUri through EXTRA_OUTPUT,
                                // which is why fromCamera ignores the returned intent.
                                it.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                                startActivityForResult(it, 10);
                            } else {
                                ToastUtils.show(
                                    ZoneInfoEditFragment.this.getString(R.string.accept_permission_before_use_function));
                            }
                        }
                    }, getBaseActivity());
                cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
            }
        };
        View.OnClickListener pickPhotoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * 头像修改的读写权限
                 */
                PermissionMananger.getInstances()
                    .requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                        @Override
                        public void granted(boolean result) {
                            if (result) {
                                Intent intent =
                                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                // Request code 11 is routed to fromPhotoAlbum in onActivityResult.
                                startActivityForResult(intent, 11);
                            } else {
                                ToastUtils.show(
                                    ZoneInfoEditFragment.this.getString(R.string.accept_permission_before_use_function));

                            }
                        }
                    }, getBaseActivity());
                cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
            }
        };

        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
            }
        };

        // The dialog labels and the three listeners are passed in matching order: take photo,
        // choose picture, cancel.
        mCustomDialog = CustomDialogUtils
            .showEditPhotoNewDialog(getActivity(), ResourceUtils.getString(R.string.take_photo),
                ResourceUtils.getString(R.string.choose_pic), takePhotoListener, pickPhotoListener, cancelListener);
        showDialog(mCustomDialog, DialogID.ZONE_MODIFY_HEADER_DIALOG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through without touching any state.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                //相册
                case 11:
                    fromPhotoAlbum(data);
                    break;
                //相机
                case 10:
                    fromCamera(data);
                    break;
                //裁剪
                case 257: {
                    if (data == null) {
                        return;
                    }
                    // The crop screen returns the output path under "crop_image_path". The
                    // presenter checks its size before uploading, and the upload outcome comes
                    // back through upLoadPhotoSuccess or upLoadPhotoFail.
                    filePath = data.getStringExtra("crop_image_path");
                    if (presenter.isPicSizeOk(filePath)) {
                        presenter.upLoadPhoto(filePath, getActivity());
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
                    }
                }
                break;
                //修改昵称
                case 1: {
                    // Request code 1 refreshes the nickname row from the stored account, not from
                    // the result intent.
                    item_nickName.setRightContent(AccountInfoUtils.getCurrentUser().nickname);
                }
                break;
            }
        }
    }

    public void setNickName() {
        // Passes the current nickname and the price as strings. The nickname row is refreshed
        // later from the account, either through request code 1 or through EditInfoEvent type 3.
        FragmentIntent intent = new FragmentIntent(EditNickNameOrReMarkFragment.class);
        intent.putString("orignalPage", "EditNickName");
        intent.putString("orignalName", AccountInfoUtils.getCurrentUser().nickname);
        intent.putString("NICKNAME_PRICE", mNicknamePrice);
        startFragment(intent);
    }

    public void setSex() {
        // The presenter drives the picker and reports back through setSexSuc, setSexFail or
        // sexHasChanged.
        presenter.setUserSex(this);
    }

    public void setBirthDay() {
        presenter.setBirthDay(this, tvBirthday.getText().toString());
    }

    /**
     * 设置地区
     */
    public void setRegion() {
        presenter.setAddress(this, tvDistrict.getText().toString());
    }

    /**
     * 设置身高
     */
    public void setHeight() {
        // The displayed text is turned back into a number for the picker: not set becomes 0, the
        // above-max label becomes 201, and otherwise the unit is stripped, e.g. "175" plus the
        // unit becomes 175. Text in any other form makes Integer.valueOf throw.
        String rightViewContent = item_height.getRightViewContent();
        int value = 0;
        if (getString(R.string.height_not_set).equals(rightViewContent)) {
        } else if (rightViewContent.equals(getString(R.string.above_max_height))) {
            value = 201;
        } else {
            value = Integer.valueOf(rightViewContent.replace(getString(R.string.height_unit), ""));
        }
        presenter.setHeight(this, value);

    }

    /**
     * 设置体重
     */
    public void setWeight() {
        // Same reverse mapping as setHeight: not set becomes 0, above max becomes 101, and
        // otherwise the number without the unit.
        String rightViewContent = item_weight.getRightViewContent();
        int value = 0;
        if (getString(R.string.weight_not_set).equals(rightViewContent)) {
        } else if (rightViewContent.equals(getString(R.string.above_max_weight))) {
            value = 101;
        } else {
            value = Integer.valueOf(rightViewContent.replace(getString(R.string.weight_unit), ""));
        }
        presenter.setWeight(this, value);
    }

    /**
     * 设置学校
     */
    public void setSchool() {
        FragmentIntent intent = new FragmentIntent(EditSchoolFragment.class);
        String schoolName = "";
        // The not-set text is replaced by an empty name so the editor starts blank; the new school
        // comes back as EditInfoEvent type 6.
        if (!getString(R.string.school_not_set).equals(item_school.getRightViewContent())) {
            schoolName = item_school.getRightViewContent();
        }
        intent.putString(EditSchoolFragment.SCHOOL_NAME, schoolName);
        startFragment(intent);
    }

    /**
     * 设置收入
     */
    public void setSalary() {
        presenter.setIncome(this, item_income.getRightViewContent());
    }

    /**
     * 设置个人描述
     */
    public void setPersonalDes() {
        FragmentIntent intent = new FragmentIntent(EditPersonalDesFragment.class);
        LogUtils.debug("--------personalTv.getText()-------- = " + personalTv.getText().toString());
        String desc = "";
        // The placeholder text is not passed on as a description; the edited text comes back as
        // EditInfoEvent type 7.
        if (!personalTv.getText().toString().equals(getString(R.string.personal_des_content_is_empty))) {
            desc = personalTv.getText().toString();
        }
        intent.putString(EditPersonalDesFragment.PERSONAL_DES, desc);
        startFragment(intent);
    }

    @Override
    public void upLoadPhotoSuccess(UploadPhotoBean bean) {
        // Code 1 means success and -11 means no such user; any other code shows the bean's own
        // detail message.
        if (bean.getCode() == 1) {
            ToastUtils.show(ResourceUtils.getString(R.string.upload_pic_success));
            String photoUrl = bean.path;
            // A leading "comm/" in the stored path is replaced by "/", e.g. "comm/a.jpg" becomes
            // "/a.jpg". The image view is loaded from bean.path as returned.
            if (photoUrl.startsWith("comm/")) {
                photoUrl = photoUrl.replace("comm/", "/");
            }
            AccountInfoUtils.getCurrentUser().face = photoUrl;
            ImageLoaderHelper.getInstance()
                .showFixImage(UiTool.getSrcPic(bean.path), yivUserHead, DensityUtil.dip2px(getContext(), 54),
                    DensityUtil.dip2px(getContext(), 54), -1);
            // Persists the new face, then posts EditInfoEvent type 1 for other subscribers;
            // onEvent here has no case for type 1.
            AccountInfoUtils.saveChange();
            EventBus.get().post(new EditInfoEvent(1));
        } else if (bean.getCode() == -11) {

            ToastUtils.show(ResourceUtils.getString(R.string.no_this_user));
        } else {
            bean.toastDetail();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only written once a capture or pick has set mImageUri.
        if (mImageUri != null) {
            // The URI path and the saved file path survive recreation. initView restores them, so
            // the camera result can still be matched to its file if the process was killed while
            // the camera was open.
            outState.putString("mImageUri", mImageUri.getPath());
            outState.putString("mSaveBitmapPath", mSaveBitmapPath);
        }
    }

    /**
     * Set when a capture starts and again in fromCamera and fromPhotoAlbum; restored in initView
     * after recreation together with mSaveBitmapPath, which starts as an empty string.
     */
    private Uri mImageUri;
    private String mSaveBitmapPath = "";

    private void fromCamera(Intent data) {
        mImageUri = Uri.parse(mImageUri.getPath().replace("file://", ""));

        CropActivity.goToCropAct(mImageUri, mSaveBitmapPath, this, 257);
    }

    private void fromPhotoAlbum(Intent data) {
        if (data != null) {
            // Converts the picked content URI into a file path. Crop output is written back to
            // that same path, and a null result intent does nothing.
            mImageUri = Uri.parse(ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data.getData()));

            CropActivity.goToCropAct(mImageUri, mImageUri.getPath(), this, 257);
        }
    }

    @Override
    public void upLoadPhotoFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 设置生日成功
     */
    @Override
    public void setBirthDaySuc(String birthday) {
        // Derives the constellation and age from the new year-month-day string in the same way as
        // initView, then posts type 8 with the constellation.
        tvBirthday.setText(birthday);
        String[] split = birthday.split("-");
        String constellation = DateUtils.getConstellation(Integer.valueOf(split[1]), Integer.valueOf(split[2]));
        item_constellation.setRightContent(constellation);
        int age = DateUtils.getAge(birthday);
        item_age.setRightContent(age + "");
        EventBus.get().post(new EditInfoEvent(8, constellation));
    }

    /**
     * 设置性别成功
     */
    @Override
    public void setSexSuc(String sex) {
        // Concatenation with "" turns a null sex into the text "null" instead of failing.
        tvSex.setText(sex + "");
        ToastUtils.show(getResources().getString(R.string.yz_change_user_sex_succeed));
    }

    @Override
    public void setSexFail(String msg) {
        if (StringUtils.isEmpty(msg)) {
            ToastUtils.show(getResources().getString(R.string.yz_change_user_sex_fail));
        } else {
            ToastUtils.show(msg);
        }

    }

    @Override
    public void sexHasChanged() {
        ToastUtils.show(getResources().getString(R.string.yz_already_change_user_sex));
    }

    /**
     * 设置地址成功
     */
    @Override
    public void setAddressSuc(String address) {
        tvDistrict.setText("" + address);
    }

    @Override
    public void setHeightSuc(String height) {
        item_height.setRightContent(height);
        // Posts type 16 with the displayed height text; weight uses 17 and salary uses 9 below.
        EventBus.get().post(new EditInfoEvent(16, height));
    }

    @Override
    public void setWeightSuc(String weight) {
        item_weight.setRightContent(weight);
        EventBus.get().post(new EditInfoEvent(17, weight));
    }

    @Override
    public void setSalarySuc(String Salary) {
        item_income.setRightContent(Salary);
        EventBus.get().post(new EditInfoEvent(9, Salary));
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        // Closes any picker dialog the presenter has open when the fragment pauses. The null check
        // covers a pause before the presenter exists.
        if (presenter != null) {
            presenter.dimissDialog();
        }
    }

    /**
     * RxBus subscriber registered in initView. It handles types 7 (description), 6 (school) and 3
     * (nickname); all other types, including those this fragment posts, are ignored.
     */
    @Subscribe
    public void onEvent(EditInfoEvent event) {
        switch (event.type) {
            //个人描述
            case 7:
                if (StringUtils.isNotEmpty(event.value)) {
                    personalTv.setText(event.value);
                } else {
                    personalTv.setText(getString(R.string.personal_des_content_is_empty));
                }
                break;
            //学校
            case 6:
                if (StringUtils.isEmpty(event.value)) {
                    item_school.setRightContent(getString(R.string.school_not_set));
                } else {
                    item_school.setRightContent(event.value);
                }
                break;
            //昵称
            case 3:
                // Re-reads the account instead of using the field, so the nickname shown is the
                // one most recently saved.
                RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
                tvNickName.setText(user.nickname + "");
                break;

        }
    }

    @Override
    public void nicknamePriceSuc(String mNicknamePrice) {
        // Stored for the next setNickName call; until this arrives the default "10" is used.
        this.mNicknamePrice = mNicknamePrice;
    }
}
