/*
 * Shows one user's profile page as a RecyclerView list in which each entry of the bean's data list
 * is one row, chosen by that entry's item type. getItemViewType folds the item types into six view
 * types, onCreateViewHolder builds the matching view, and onBindViewHolder passes the row's
 * ItemData to setItemData, which switches on the item type again to fill the view. Nothing is
 * shown until setData supplies a bean with a non-empty list. The userid given at construction is
 * checked with AccountInfoUtils.isMe to add edit entry points on the 35, 18 and 36 rows, while
 * other rows open dialogs or zone pages, or copy the uid.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.OtherZoneNewPageBean;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.familygroup.fragment.FamilyZoneFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.biz.zone.fragment.AchievementFragment;
import com.ixnetor.community.ui.biz.zone.fragment.EditPersonalDesFragment;
import com.ixnetor.community.ui.biz.zone.fragment.GuardDialogFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.MyNameView;
import com.ixnetor.community.ui.widget.ViewZoneGuardBeGuardedCircle;
import com.ixnetor.community.ui.widget.ViewZoneItem2;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class OtherZoneNewPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host screen that supplies the Context, the hosting activity's FragmentManager for dialogs,
     * and startFragment for navigation.
     */
    private BaseView mBaseView;
    /**
     * Stays null until setData receives a bean with a non-empty list, so getItemCount reports 0
     * until then.
     */
    private OtherZoneNewPageBean mOtherZoneNewPageBean;
    /**
     * Holds the dialog most recently shown from the rich row's container; each click replaces it
     * with a new instance.
     */
    private DialogFragment mRichManDialog;
    /**
     * Holds the charm dialog most recently shown; both charm click listeners overwrite it.
     */
    private DialogFragment mCharmDialog;
    /**
     * Uid of the profile being viewed. It is fixed for the adapter's lifetime, so
     * AccountInfoUtils.isMe gives the same answer for every row.
     */
    private String userid;

    /**
     * The adapter starts empty; call setData to fill it.
     */
    public OtherZoneNewPageAdapter(BaseView mBaseView, String userid) {
        this.mBaseView = mBaseView;
        this.userid = userid;
    }

    /**
     * View types come only from getItemViewType, which returns 0 to 5, so every type here gets a
     * view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 is the generic label/value row, built in code rather than inflated; setItemData
        // casts to ViewZoneItem2 for every item type that maps here.
        if (viewType == 0) {
            view = new ViewZoneItem2(mBaseView.getContext());
        }
        if (viewType == 1) {
            // Inflated with a null root, so the view has no layout params of its own; the
            // RecyclerView assigns them when it adds the view, and the post blocks in setItemData
            // then widen types 2, 4 and 5.
            view = View.inflate(mBaseView.getContext(), R.layout.layout_zone_verify_item, null);
        }
        if (viewType == 2) {
            view = View.inflate(mBaseView.getContext(), R.layout.personal_des_layout, null);
        }
        if (viewType == 3) {
            view = View.inflate(mBaseView.getContext(), R.layout.meili_layout, null);
        }
        if (viewType == 4) {
            view = View.inflate(mBaseView.getContext(), R.layout.id_layout, null);
        }

        if (viewType == 5) {
            view = View.inflate(mBaseView.getContext(), R.layout.item_achievement_layout, null);
        }

        // MyViewHolder holds no view references, so every bind looks up child views again by id.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getSomeListData returns null when the position is out of range, and setItemData then
        // returns without touching the view.
        OtherZoneNewPageBean.ItemData someListData = getSomeListData(position);
        setItemData(holder.itemView, position, someListData);
    }

    /**
     * Zero before any setData, and zero whenever the stored bean has no data list.
     */
    @Override
    public int getItemCount() {
        if (mOtherZoneNewPageBean != null) {
            if (mOtherZoneNewPageBean.getData() != null) {
                return mOtherZoneNewPageBean.getData().size();
            }

        }
        return 0;
    }

    /**
     * Maps the server item type to one of six layouts. For example, item type 18 gives 2 (the
     * personal description layout) and 36 gives 5 (the achievement layout). Any unlisted type,
     * such as 2, falls to 0 and gets a plain ViewZoneItem2 that setItemData only resets.
     */
    @Override
    public int getItemViewType(int position) {
        // The size check guards an empty list, but position is not range-checked; the RecyclerView
        // only asks for positions below getItemCount.
        if (mOtherZoneNewPageBean != null && mOtherZoneNewPageBean.getData() != null && mOtherZoneNewPageBean.getData().size() > 0) {
            int showType = mOtherZoneNewPageBean.getData().get(position).getItemType();
            switch (showType) {
                // All of these item types share the ViewZoneItem2 row and differ only in the texts
                // and extras setItemData gives them.
                case 0:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    return 0;
                case 6:
                    return 1;
                case 18:
                    return 2;
                case 1:
                    return 3;
                case 35:
                    return 4;
                case 36:
                    return 5;

                default:
                    break;
            }

        }
        return 0;
    }

    /**
     * Binds one row. It first resets reused ViewZoneItem2 rows, then fills the view according to
     * the item type at this position. Any exception thrown while binding is caught and logged, so
     * a bad row stays partly bound instead of crashing the list.
     */
    private void setItemData(View view, int position, final OtherZoneNewPageBean.ItemData data) {
        // A null view or missing data leaves the recycled view exactly as it was last bound.
        if (view == null || data == null) {
            return;
        }
        try {
            // Holders are recycled across item types, so a row last bound as the family row may
            // keep its click listener, or the ID row its copy button. This reset clears what the
            // type-specific cases set before the new case runs.
            if (view instanceof ViewZoneItem2) {
                ViewZoneItem2 itemView = (ViewZoneItem2) view;
                //重置一下状态
                itemView.setLeftClear();
                itemView.setRightTextContent("");
                itemView.removeCustomContentView();
                itemView.setOnClickListener(null);
                itemView.setRightTextColor(ResourceUtils.getColor(R.color.gray5_color));
                itemView.setRightTextFont(-1);
                itemView.setCustomContentViewVisible(View.GONE);
                itemView.getmRightTitileTv().resetState(ResourceUtils.getColor(R.color.gray5_color), ResourceUtils.getColor(R.color.gray5_color));

            }
            // Reads the item type from the list again rather than from data; it is the same entry
            // getSomeListData returned for this position.
            switch (mOtherZoneNewPageBean.getData().get(position).getItemType()) {
                case 35:

                    // Posted because the layout params come from the RecyclerView. A view that is
                    // not yet attached runs the block once it is attached, when getLayoutParams is
                    // no longer null, and the width is then forced to fill the row.
                    view.post(() -> {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        view.setLayoutParams(layoutParams);
                    });
                    // Only the owner of the profile gets the click target and the arrow icon. On
                    // another user's page this row has no listener set here.
                    if (AccountInfoUtils.isMe(userid)) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentIntent intent = new FragmentIntent(ZoneInfoEditFragment.class);
                                intent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, true);
                                // Passes the whole ItemData, as a Parcelable, to the edit screen.
                                intent.putParcelable(ZoneInfoEditFragment.EXTRA_DATA, data);
                                mBaseView.startFragment(intent);
                            }
                        });
                        // The arrow is only ever made visible here; this case never hides it again
                        // for another user.
                        view.findViewById(R.id.right_icon_iv).setVisibility(View.VISIBLE);

                    }
                    break;
                // Charm and rich row. It shows the two counts and two faces, and wires clicks on
                // the charm container, the charm circle and the rich container.
                case 1:
                    View meiliContainer = view.findViewById(R.id.meili_continar);//魅力容器

                    View fuhaoContainer = view.findViewById(R.id.fuhao_continar);//土豪容器

                    YzImageView mViewZoneGuardBeGuarded = (YzImageView) view.findViewById(R.id.user_header_icon);//魅力头像

                    YzImageView mViewZoneGuardBeGuarded2 = (YzImageView) view.findViewById(R.id.user_header_icon2);//土豪头像

                    TextView yz_meili_count = (YzTextView) view.findViewById(R.id.yz_meili_count);//魅力数

                    TextView tv_fuhao_count = (YzTextView) view.findViewById(R.id.tv_fuhao_count);//土豪人数

                    // Counts are concatenated with "" to turn them into text; this avoids
                    // TextView.setText(int), which would treat the number as a string resource id.
                    yz_meili_count.setText(data.getCharm() + "");//设置魅力人数

                    tv_fuhao_count.setText(data.getRich() + "");//设置土豪榜人数


                    // The circle view is built fresh on each bind and takes the click listener
                    // below; only the no-guard branch resets its hat and face.
                    ViewZoneGuardBeGuardedCircle mMeiliView = new ViewZoneGuardBeGuardedCircle(mBaseView.getContext(), true);

                    // The charm guard's face goes into the charm header icon. With no guard, the
                    // header icon and the separately built circle view are reset.
                    if (data.getGuardBean() != null) {
                        //判断个人信息此处要设置守护者的信息
                        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getGuardBean().getFace()), mViewZoneGuardBeGuarded, R.mipmap.default_place_holder_circle);
                    } else {
                        mViewZoneGuardBeGuarded.setImageResource(R.mipmap.default_place_holder_circle);
                        mMeiliView.setHatVisiable(false);
                        mMeiliView.loadHeaderFace("");
                    }

                    //魅力帽子点击事件
                    meiliContainer.setOnClickListener(view1 -> {
                        // data is the final parameter captured by the lambda, so the listener
                        // always refers to the item bound when it was created.
                        if (data == null) {
                            return;
                        }
                        if (data != null) {
                            // The profile's uid is passed as text; the two boolean flags and
                            // mBaseView go to GuirenDialogFragment unchanged, and the tag lets the
                            // FragmentManager identify the dialog.
                            mCharmDialog = GuirenDialogFragment.newInstance(data.getUid() + "", true, true, mBaseView);
                            mCharmDialog.show(mBaseView.getBaseActivity().getSupportFragmentManager(), "GuirenDialogFragment");
                        }
                    });

                    //魅力头像点击事件
                    mMeiliView.setOnClickListener(view1 -> {
                        if (data == null) {
                            return;
                        }
                        if (data != null) {
                            // Same dialog as the charm container opens, so both charm targets
                            // behave the same.
                            mCharmDialog = GuirenDialogFragment.newInstance(data.getUid() + "", true, true, mBaseView);
                            mCharmDialog.show(mBaseView.getBaseActivity().getSupportFragmentManager(), "GuirenDialogFragment");
                        }

                    });

                    // Inflates a separate stroke view every bind without attaching it, and uses
                    // its crown, face and level views for the rich guard's display.
                    View rich_info_stroke_view = LayoutInflater.from(mBaseView.getContext()).inflate(R.layout.view_rich_level_stroke, null, false);

                    YzImageView iv_rich_level_crown = (YzImageView) rich_info_stroke_view.findViewById(R.id.yziv_rich_level_crown);

                    ImageView iv_guard_crown = (ImageView) rich_info_stroke_view.findViewById(R.id.iv_guard_crown);// 守护者头像皇冠
                    // The guard crown is always hidden on this stroke view, whatever the guard
                    // data says.
                    iv_guard_crown.setVisibility(View.GONE);

                    YzImageView iv_user_face = (YzImageView) rich_info_stroke_view.findViewById(R.id.iv_user_face);// 守护者头像

                    // With a rich guard, its face goes to both the stroke view and the visible
                    // rich header. Without one, both faces fall back to the round placeholder and
                    // the crown image is cleared.
                    if (data.getRichguardBean() != null) {
                        TextView rank_level_tv = (YzTextView) rich_info_stroke_view.findViewById(R.id.rank_level_tv);

                        // 更新等级皇冠
                        LevelManagerUtils.getInstance().updateLevelCrown(data.getRichguardBean().getLevel(), iv_rich_level_crown, rank_level_tv);

                        // An empty face string gets the placeholder instead of a load request.
                        if (StringUtils.isNotEmpty(data.getRichguardBean().getFace())) {
                            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getRichguardBean().getFace()), iv_user_face, R.mipmap.default_place_holder_circle);
                            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getRichguardBean().getFace()), mViewZoneGuardBeGuarded2, R.mipmap.default_place_holder_circle);

                        } else {
                            iv_user_face.setImageResource(R.mipmap.default_place_holder_circle);
                            mViewZoneGuardBeGuarded2.setImageResource(R.mipmap.default_place_holder_circle);
                        }
                        // 神秘人
                        if (data.getRichguardBean().getUid() < -10000) {
                            // Uids below -10000 mark a hidden identity, so the level crown set
                            // just above is replaced by the mystery icon. For example, uid -10001
                            // takes this path, while uid -10000 keeps its level crown and level
                            // text.
                            iv_rich_level_crown.setImageResource(R.mipmap.icon_mysterious_man);
                            //神秘人不显示等级
                            rank_level_tv.setVisibility(View.GONE);
                        }

                    } else {
                        // Resource 0 clears the crown image rather than pointing at any drawable.
                        iv_rich_level_crown.setImageResource(0);
                        iv_user_face.setImageResource(R.mipmap.default_place_holder_circle);
                        mViewZoneGuardBeGuarded2.setImageResource(R.mipmap.default_place_holder_circle);

                    }

                    //土豪点击事件
                    fuhaoContainer.setOnClickListener(view1 -> {//土豪榜点击点击查看

                        // Compares the signed-in uid with the profile uid as strings, so the owner
                        // and visitors get different actions.
                        if (AccountInfoUtils.getCurrentUid().equals(data.getUid() + "")) {//是自己

                            // 用户有守护者
                            if (data.getRichguardBean() != null) {
                                // 是自己，弹出守护者信息
                                if (AccountInfoUtils.getCurrentUid().equals(data.getUid() + "")) {
                                    // The owner with a rich guard gets the guard dialog for their
                                    // own uid rather than being sent to the guard's zone page.
                                    mRichManDialog = GuardDialogFragment.newInstance(data.getUid() + "");
                                    mRichManDialog.show(mBaseView.getBaseActivity().getSupportFragmentManager(), "GuardDialogFragment");
                                } else {// 查看守护者空间
                                    BusinessHelper.getInstance().goZonePage(mBaseView, data.getRichguardBean().getUid() + "");
                                }

                            } else {//用户本身没有守护者

                                // Whether owner or visitor, a profile without a rich guard only
                                // gets the empty-guard toast.
                                ToastUtils.show(ResourceUtils.getString(R.string.rank_guard_empty_tips));
                            }
                        } else {
                            // 用户有守护者
                            if (data.getRichguardBean() != null) {
                                // 用户隐藏排行
                                if (data.getRichguardBean().getRankhide() == 1) {
                                    // Rankhide 1 means the guard hid itself from the ranking, so a
                                    // visitor gets this toast and the zone page is not opened.
                                    ToastUtils.show("该用户已隐榜，无法查看");
                                    return;
                                }
                                // Any other rankhide value lets the visitor open the rich guard's
                                // zone page using the guard's uid.
                                BusinessHelper.getInstance().goZonePage(mBaseView, data.getRichguardBean().getUid() + "");

                            } else {
                                //用户本身没有守护者
                                ToastUtils.show(ResourceUtils.getString(R.string.rank_guard_empty_tips));
                            }
                        }
                    });


                    break;

                // ID row showing the uid, with no arrow. The copy button goes into the custom
                // content slot that the reset at the top of setItemData removes on the next bind.
                case 5:
                    ViewZoneItem2 idItem = (ViewZoneItem2) view;
                    idItem.setLeftTextContent(ResourceUtils.getString(R.string.yabo_id));
                    idItem.setLeftClear();
                    idItem.showRightArrow(View.GONE);
                    setItemParam(idItem, 5);
                    idItem.setRightTextContent(data.getUid() + "");
                    // A new copy button is inflated on every bind of this row.
                    idItem.setCustomContentView(getCopyBtn(data));
                    break;
                // Verification row: the six badge views are looked up and initVerify decides each
                // one's icon and visibility from the auth list.
                case 6:

                    YzImageView phoneImage = (YzImageView) view.findViewById(R.id.verify_zone_phone);

                    YzImageView identityImage = (YzImageView) view.findViewById(R.id.verify_zone_indentity);

                    YzImageView alipayImage = (YzImageView) view.findViewById(R.id.verify_zone_alipay);

                    YzImageView wechatImage = (YzImageView) view.findViewById(R.id.verify_zone_wechat);

                    YzImageView sinaimage = (YzImageView) view.findViewById(R.id.verify_zone_sina);

                    YzImageView creditImage = (YzImageView) view.findViewById(R.id.verify_zone_credit);

                    // A null auth list throws inside initVerify; the catch in setItemData logs it,
                    // and the badges keep the state from their last bind.
                    initVerify(data.getAuth(), phoneImage, identityImage, alipayImage, wechatImage, sinaimage, creditImage);
                    break;
                // Family row. The arrow always shows, and the click target is added only when the
                // user belongs to a family.
                case 7:
                    ViewZoneItem2 otherFamily = (ViewZoneItem2) view;
                    otherFamily.setLeftTextContent(ResourceUtils.getString(R.string.family));
                    otherFamily.setRightTextContent(data.getFamily());
                    otherFamily.setLeftClear();
                    otherFamily.showRightArrow(View.VISIBLE);
                    setItemParam(otherFamily, 7);
                    // A family id of 0 means no family. For a visitor the content display is
                    // switched with false as its second flag; for the owner it is left as the
                    // reset set it.
                    if (data.getFamilyId() == 0) {//没有家族,
                        if (!StringUtils.equals(AccountInfoUtils.getCurrentUid(), data.getUid() + "")) {
                            otherFamily.disPlayContent(true, false);
                        }
                    } else {//有家族
                        otherFamily.disPlayContent(true, true);
                        // Opens the family zone with 0 as its first argument and the family id as
                        // text.
                        otherFamily.setOnClickListener(v -> FamilyZoneFragment.start(mBaseView, 0, data.getFamilyId() + ""));
                    }
                    otherFamily.setRightTextContent(data.getFamily());
                    break;
                // Nickname row; the value is shown as given, with no fallback for an empty value.
                case 8:
                    ViewZoneItem2 nickNameItem = (ViewZoneItem2) view;
                    nickNameItem.setLeftTextContent(ResourceUtils.getString(R.string.nick_name));
                    nickNameItem.setRightTextContent(data.getNickname());
                    nickNameItem.setLeftClear();
                    nickNameItem.showRightArrow(View.GONE);
                    setItemParam(nickNameItem, 8);
                    break;
                case 9:
                    ViewZoneItem2 cityItem = (ViewZoneItem2) view;
                    cityItem.setLeftTextContent(ResourceUtils.getString(R.string.zone_city));
                    String addr = data.getAddr();
                    // An empty or null city shows the unknown text instead.
                    cityItem.setRightTextContent(StringUtils.isEmpty(addr) ? ResourceUtils.getString(R.string.unknow) : addr);
                    cityItem.setLeftClear();
                    cityItem.showRightArrow(View.GONE);
                    setItemParam(cityItem, 9);
                    break;
                case 10:
                    // Sex is shown as the raw string from the data; unlike the rows around it,
                    // there is no unknown fallback.
                    ViewZoneItem2 sexItem = (ViewZoneItem2) view;
                    sexItem.setLeftTextContent(ResourceUtils.getString(R.string.sex));
                    sexItem.setRightTextContent(data.getSex());
                    sexItem.setLeftClear();
                    sexItem.showRightArrow(View.GONE);
                    setItemParam(sexItem, 10);
                    break;

                case 11:
                    ViewZoneItem2 ageItem = (ViewZoneItem2) view;
                    ageItem.setLeftTextContent(ResourceUtils.getString(R.string.zone_age));
                    // Reads the public age field directly. Zero or negative ages show the unknown
                    // text, and for example 25 shows "25".
                    if (data.age > 0) {
                        ageItem.setRightTextContent(data.age + "");
                    } else {
                        ageItem.setRightTextContent(ResourceUtils.getString(R.string.unknow));
                    }
                    ageItem.setLeftClear();
                    ageItem.showRightArrow(View.GONE);
                    setItemParam(ageItem, 11);
                    break;
                case 12:
                    ViewZoneItem2 birthItem = (ViewZoneItem2) view;
                    birthItem.setLeftTextContent(ResourceUtils.getString(R.string.zone_birthday));
                    birthItem.setLeftClear();
                    birthItem.showRightArrow(View.GONE);
                    setItemParam(birthItem, 12);
                    if (StringUtils.isNotEmpty(data.getBirth())) {
                        birthItem.setRightTextContent(data.getBirth());
                    } else {
                        birthItem.setRightTextContent(ResourceUtils.getString(R.string.unknow));
                    }
                    break;
                case 13:
                    ViewZoneItem2 constellationItem = (ViewZoneItem2) view;
                    constellationItem.setLeftTextContent(ResourceUtils.getString(R.string.zone_constellation));
                    if (StringUtils.isNotEmpty(data.getConstellation())) {
                        constellationItem.setRightTextContent(data.getConstellation());
                    } else {
                        constellationItem.setRightTextContent(ResourceUtils.getString(R.string.unknow));
                    }
                    constellationItem.setLeftClear();
                    constellationItem.showRightArrow(View.GONE);
                    // Every label/value row ends with setItemParam, which replaces its layout
                    // params with full width and 40dp height.
                    setItemParam(constellationItem, 13);
                    break;
                case 14:
                    ViewZoneItem2 heightItem = (ViewZoneItem2) view;
                    heightItem.setLeftTextContent(ResourceUtils.getString(R.string.zone_height));
                    // Height 0 shows unknown, anything over 200 shows the above-max text, and
                    // otherwise the number is followed by the unit text. For example, 175 shows
                    // 175 with the height unit, 201 shows the above-max text, and exactly 200
                    // still shows the number.
                    heightItem.setRightTextContent(data.getHeight() == 0 ? ResourceUtils.getString(R.string.unknow) : data.getHeight() > 200 ? ResourceUtils.getString(R.string.above_max_height) : data.getHeight() + ResourceUtils.getString(R.string.height_unit));
                    heightItem.setLeftClear();
                    heightItem.showRightArrow(View.GONE);
                    setItemParam(heightItem, 14);
                    break;
                case 15:
                    ViewZoneItem2 weightItem = (ViewZoneItem2) view;
                    weightItem.setLeftTextContent(ResourceUtils.getString(R.string.zone_weight));
                    // The same three-way choice as height with a cap of 100. For example, 60 shows
                    // 60 with the weight unit and 101 shows the above-max text.
                    weightItem.setRightTextContent(data.getWeight() == 0 ? ResourceUtils.getString(R.string.unknow) : data.getWeight() > 100 ? ResourceUtils.getString(R.string.above_max_weight) : data.getWeight() + ResourceUtils.getString(R.string.weight_unit));
                    weightItem.setLeftClear();
                    weightItem.showRightArrow(View.GONE);
                    setItemParam(weightItem, 15);
                    break;
                case 16:
                    ViewZoneItem2 schoolItem = (ViewZoneItem2) view;
                    schoolItem.setLeftTextContent(ResourceUtils.getString(R.string.zone_school));
                    // School and income rows below show the unknown text for empty or null values
                    // and the server text otherwise.
                    if (StringUtils.isEmpty(data.getSchool())) {
                        schoolItem.setRightTextContent(ResourceUtils.getString(R.string.unknow));
                    } else {
                        schoolItem.setRightTextContent(data.getSchool());
                    }
                    schoolItem.setLeftClear();
                    schoolItem.showRightArrow(View.GONE);
                    setItemParam(schoolItem, 16);
                    break;
                case 17:
                    ViewZoneItem2 salaryItem = (ViewZoneItem2) view;
                    salaryItem.setLeftTextContent(ResourceUtils.getString(R.string.zone_income));
                    if (StringUtils.isEmpty(data.getSalary())) {
                        salaryItem.setRightTextContent(ResourceUtils.getString(R.string.unknow));
                    } else {
                        salaryItem.setRightTextContent(data.getSalary());
                    }
                    salaryItem.setLeftClear();
                    salaryItem.showRightArrow(View.GONE);
                    setItemParam(salaryItem, 17);
                    break;
                // Personal description row. It is widened like item 35, and shows either the
                // signature or a placeholder text.
                case 18:
                    view.post(() -> {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        view.setLayoutParams(layoutParams);
                    });
                    EmojiconTextView mPersonalDesc = (EmojiconTextView) view.findViewById(R.id.personal_des);
                    // The placeholder text is also what setPersonalDes checks for, so the two must
                    // come from the same string resource.
                    if (StringUtils.isEmpty(data.getSign())) {
                        mPersonalDesc.setText(ResourceUtils.getString(R.string.personal_des_content_is_empty));
                    } else {
                        mPersonalDesc.setText(data.getSign());
                    }
                    // Only the owner can tap to edit. The click reads the text currently
                    // displayed, not data.getSign().
                    if (AccountInfoUtils.isMe(userid)) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPersonalDes(mPersonalDesc.getText().toString());
                            }
                        });
                    }
                    break;
                case 36:
                    // The achievement row also gets an 8dp top margin. The cast to
                    // RecyclerView.LayoutParams depends on the RecyclerView having assigned those
                    // params by the time the post runs.
                    view.post(() -> {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.topMargin = DensityUtil.dip2px(8);
                        view.setLayoutParams(layoutParams);

                    });
                    LinearLayout ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
                    // Cleared first, because a recycled holder still holds the title view added on
                    // its previous bind.
                    ll_container.removeAllViews();
                    // A null achievement object throws here and is caught below; a null user title
                    // only shows the no-title text.
                    if(data.getAchievement().getUsertitle()!=null){
                        MyNameView mMyNameView=new MyNameView(mBaseView.getContext());
                        mMyNameView.setData(data.getAchievement().getUsertitle());
                        ll_container.addView(mMyNameView);
                    }else {
                        TextView textView=new TextView(mBaseView.getContext());
                        textView.setText("暂无称号");
                        ll_container.addView(textView);
                    }
                    // Owners get a tap target to the achievement screen and the arrow icon;
                    // visitors get neither from this case.
                    if (AccountInfoUtils.isMe(userid)) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentIntent intent = new FragmentIntent(AchievementFragment.class);
                                mBaseView.startFragment(intent);
                            }
                        });
                        view.findViewById(R.id.right_icon_iv).setVisibility(View.VISIBLE);

                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Binding failures are only logged at debug level; the row keeps whatever was applied
            // before the exception.
            LogUtils.debug("luobo " + e.getMessage());
        }

    }

    /**
     * Opens the description editor with the given text. Passing the displayed placeholder text
     * turns into "", so the editor never starts with the placeholder as real content.
     */
    public void setPersonalDes(String content) {
        FragmentIntent intent = new FragmentIntent(EditPersonalDesFragment.class);
        LogUtils.debug("--------personalTv.getText()-------- = " + content);
        // Uses equals on content, so content must not be null; the only caller passes a TextView's
        // text converted to a String.
        if (content.equals(ResourceUtils.getString(R.string.personal_des_content_is_empty))) {
            content = "";
        }
        intent.putString(EditPersonalDesFragment.PERSONAL_DES, content);
        mBaseView.startFragment(intent);
    }


    /**
     * 设置每个Item的公共参数
     *
     * @param itemView
     */

    private void setItemParam(ViewZoneItem2 itemView, int position) {
        // Gives the row a fixed 40dp height and full width. The second parameter receives the item
        // type from each caller, and only the value 3 adds an 8.5dp top margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40));
        if (position == 3) {
            layoutParams.topMargin = DensityUtil.dip2px(8.5f);
        }
        itemView.setLayoutParams(layoutParams);
        // Also sets the shared look of every label/value row: white background, left text size 15
        // and no bottom line.
        itemView.setBackground(R.color.white);
        itemView.setLeftTextSize(15);
        itemView.setBottomLine(View.GONE);
    }


    /**
     * 显示认证状态
     *
     * @param mAuthBeanList
     */
    protected void initVerify(List<RespZonePersonalInfoEntity.DataBean.AuthBean> mAuthBeanList, YzImageView phoneImage, YzImageView identityImage, YzImageView alipayImage, YzImageView wechatImage, YzImageView sinaimage, YzImageView creditmage) {
        // -1是不显示的 0 是未绑定 1 是已经绑定
        for (int i = 0; i < mAuthBeanList.size(); i++) {
            // Each entry is matched against the known keys; an entry with an unknown key changes
            // nothing, and a repeated key lets the later entry win.
            RespZonePersonalInfoEntity.DataBean.AuthBean mAuthBean = mAuthBeanList.get(i);
            // Keys are compared with equals on getKey, so an entry with a null key throws and ends
            // the loop through setItemData's catch.
            if (mAuthBean.getKey().equals("phoneState")) {
                // A state of -1 hides the badge and skips the icon. For example, phoneState 1
                // shows the verified phone icon, 0 shows the unverified one, and -1 hides the
                // badge.
                if (checkState(mAuthBean.getState(), phoneImage)) {
                    continue;
                }
                // Any visible state other than 1 counts as unverified, not only 0.
                if (mAuthBean.getState() == 1) {
                    phoneImage.setImageResource(R.mipmap.icon_verify_phonestate_verified);
                } else {
                    phoneImage.setImageResource(R.mipmap.icon_verify_phonestate_unverified);
                }
            }
            if (mAuthBean.getKey().equals("identityState")) {
                if (checkState(mAuthBean.getState(), identityImage)) {
                    continue;
                }
                if (mAuthBean.getState() == 1) {
                    identityImage.setImageResource(R.mipmap.icon_verify_identitystate_verified);
                } else {
                    identityImage.setImageResource(R.mipmap.icon_verify_identitystate_unverified);
                }
            }
            if (mAuthBean.getKey().equals("alipayState")) {
                if (checkState(mAuthBean.getState(), alipayImage)) {
                    continue;
                }
                if (mAuthBean.getState() == 1) {
                    alipayImage.setImageResource(R.mipmap.icon_verify_alipaystate_verified);
                } else {
                    alipayImage.setImageResource(R.mipmap.icon_verify_alipaystate_unverified);
                }
            }
            if (mAuthBean.getKey().equals("weChatState")) {
                if (checkState(mAuthBean.getState(), wechatImage)) {
                    continue;
                }
                if (mAuthBean.getState() == 1) {
                    wechatImage.setImageResource(R.mipmap.icon_verify_wechatstate_verified);
                } else {
                    wechatImage.setImageResource(R.mipmap.icon_verify_wechatstate_unverified);
                }
            }
            if (mAuthBean.getKey().equals("creditState")) {
                if (checkState(mAuthBean.getState(), creditmage)) {
                    continue;
                }
                // The credit badge is hidden right after checkState made it visible, so it stays
                // hidden for every state, although its icon is still chosen.
                creditmage.setVisibility(View.GONE);//不显示信誉图标
                if (mAuthBean.getState() == 1) {
                    creditmage.setImageResource(R.mipmap.icon_verify_creditstate_verified);
                } else {
                    creditmage.setImageResource(R.mipmap.icon_verify_creditstate_unverified);
                }
            }
        }

    }

    /**
     * Returns true when the badge was hidden, so the caller skips picking an icon; otherwise the
     * badge is made visible, which undoes a hide from an earlier bind.
     */
    private boolean checkState(int state, YzImageView ivVerify) {
        if (state == -1) {
            ivVerify.setVisibility(View.GONE);
            return true;
        } else {
            ivVerify.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Returns null for any position outside the list, or when no data has been set.
     */
    private OtherZoneNewPageBean.ItemData getSomeListData(int position) {
        if (mOtherZoneNewPageBean != null && mOtherZoneNewPageBean.getData() != null && mOtherZoneNewPageBean.getData().size() > position) {
            OtherZoneNewPageBean.ItemData itemData = mOtherZoneNewPageBean.getData().get(position);
            return itemData;
        }
        return null;
    }

    /**
     * Replaces the data only when the new bean has a non-empty list. A null bean, a missing list
     * or an empty list is ignored, so the list keeps showing the previous profile.
     */
    public void setData(OtherZoneNewPageBean otherZoneNewPageBean) {
        if (otherZoneNewPageBean != null) {
            if (otherZoneNewPageBean.getData() != null) {
                if (otherZoneNewPageBean.getData().size() > 0) {
                    this.mOtherZoneNewPageBean = otherZoneNewPageBean;
                    // A full refresh rebinds every row, which runs each row's reset and view.post
                    // blocks again.
                    notifyDataSetChanged();
                }

            }
        }

    }

    /**
     * Builds the copy button for the ID row. The captured data supplies the uid copied to the
     * clipboard as text.
     */
    private View getCopyBtn(OtherZoneNewPageBean.ItemData data) {
        View zone_copy_btn = LayoutInflater.from(mBaseView.getContext()).inflate(R.layout.view_zone_copy_button, null, false);
        Button copyBtn = (Button) zone_copy_btn.findViewById(R.id.copy_btn);
        copyBtn.setText(ResourceUtils.getString(R.string.copy));
        LogUtils.debug("------copyBtn.getTextSize()------ = " + copyBtn.getTextSize());
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success toast is shown before the copy and also when data is null, in which
                // case nothing is copied.
                ToastUtils.show(ResourceUtils.getString(R.string.copy_success));
                if (data != null) {
                    SystemTool.copyToClipboard(mBaseView.getContext(), "" + data.getUid());
                }
            }
        });
        return zone_copy_btn;
    }

    /**
     * A plain holder with no cached child views; all binding goes through itemView.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
