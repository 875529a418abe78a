/*
 * Binds a UiPkBean onto the views of a PK layout and keeps them in step with the bean's property
 * changes. The constructor collects the layout's views into a 53-slot array, hands them to
 * ViewPkBinding and schedules a first full bind. setBean registers the bean as observable field 0,
 * and onFieldChange and onChangeBean turn each reported property id into one bit of mDirtyFlags.
 * executeBindings takes and clears those bits under the object lock, reads only the bean getters
 * whose bits are set, then pushes the values into the views. A presenter can be passed through
 * setVariable, but setPresenter keeps nothing, so only the bean drives the views.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;

/**
 * Every mask tested in executeBindings, except the one for the level icons, combines 0x200000
 * (full invalidation), 0x1 (bean replaced or fieldId 0) and at most one property bit, so a single
 * property change refreshes only its own views.
 */
public class ViewPkBindingImpl extends ViewPkBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to fixed slots 27 to 52 of the bindings
     * array; bound views take slots 0 to 26.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_pk_video_anchor_local, 27);
        sViewsWithIds.put(R.id.fl_pk_video_anchor_remote, 28);
        sViewsWithIds.put(R.id.iv_top_background, 29);
        sViewsWithIds.put(R.id.bg_mute, 30);
        sViewsWithIds.put(R.id.iv_remote_mute, 31);
        sViewsWithIds.put(R.id.small_rank_level_remote, 32);
        sViewsWithIds.put(R.id.small_rank_level_local, 33);
        sViewsWithIds.put(R.id.iv_first_blood_light, 34);
        sViewsWithIds.put(R.id.iv_first_blood, 35);
        sViewsWithIds.put(R.id.cl_left_start_container, 36);
        sViewsWithIds.put(R.id.cl_right_start_container, 37);
        sViewsWithIds.put(R.id.iv_vs, 38);
        sViewsWithIds.put(R.id.guide_line, 39);
        sViewsWithIds.put(R.id.v_left_progress, 40);
        sViewsWithIds.put(R.id.v_right_progress, 41);
        sViewsWithIds.put(R.id.iv_light_left, 42);
        sViewsWithIds.put(R.id.iv_light_right, 43);
        sViewsWithIds.put(R.id.recycler_view_left_devotion, 44);
        sViewsWithIds.put(R.id.recycler_view_devotion_right, 45);
        sViewsWithIds.put(R.id.rl_left_increment, 46);
        sViewsWithIds.put(R.id.rl_right_increment, 47);
        sViewsWithIds.put(R.id.win_streak_local, 48);
        sViewsWithIds.put(R.id.tv_win_streak_local, 49);
        sViewsWithIds.put(R.id.win_streak_remote, 50);
        sViewsWithIds.put(R.id.tv_win_streak_remote, 51);
        sViewsWithIds.put(R.id.pk_level, 52);
    }

    /**
     * The root layout, taken from slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The slot-1 image, shown or hidden together with tvConnectState.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200000.
     */
    private long mDirtyFlags = -1L;

    public ViewPkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the array size, one slot for each index 0 to 52 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private ViewPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 means only one observable field is tracked: the bean at index 0. Each
        // cast fixes which slot feeds which superclass field, so a layout change must keep these
        // indices in step with sViewsWithIds.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[15]
                , (android.support.constraint.ConstraintLayout) bindings[13]
                , (android.support.constraint.ConstraintLayout) bindings[36]
                , (android.support.constraint.ConstraintLayout) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[37]
                , (android.support.constraint.ConstraintLayout) bindings[24]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.FrameLayout) bindings[28]
                , (android.view.View) bindings[39]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[35]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[29]
                , (com.ixnetor.community.ui.widget.WebpAnimationView) bindings[38]
                , (com.ixnetor.community.ui.widget.FaceImageView) bindings[17]
                , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[16]
                , (com.ixnetor.community.ui.widget.RKResultView) bindings[52]
                , (com.ixnetor.community.ui.widget.FaceImageView) bindings[21]
                , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[20]
                , (android.support.v7.widget.RecyclerView) bindings[45]
                , (android.support.v7.widget.RecyclerView) bindings[44]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.RelativeLayout) bindings[47]
                , (com.ixnetor.community.ui.widget.RKRankLevelSmallView) bindings[33]
                , (com.ixnetor.community.ui.widget.RKRankLevelSmallView) bindings[32]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[19]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[4]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[18]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[22]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[26]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[23]
                , (android.widget.TextView) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[49]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[51]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[41]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[48]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[50]
        );
        // Clears the tags that the layout placed on bound views so mapBindings could find them.
        this.btnRightName.setTag(null);
        this.clAvatarContainer.setTag(null);
        this.clPunishContainer.setTag(null);
        this.ctProgressContainer.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivCenterResult.setTag(null);
        this.ivConnectSate.setTag(null);
        this.ivLeftResult.setTag(null);
        this.ivRightResult.setTag(null);
        this.ivTimeLeftIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.pkLeftHeadView.setTag(null);
        this.pkLeftRichBgWithIcon.setTag(null);
        this.pkRightHeadView.setTag(null);
        this.pkRightRichBgWithIcon.setTag(null);
        this.tvAnchorUid.setTag(null);
        this.tvConnectState.setTag(null);
        this.tvLeftPoints.setTag(null);
        this.tvOnceAgain.setTag(null);
        this.tvPkAnchorNickname.setTag(null);
        this.tvPkRightNickname.setTag(null);
        this.tvPunishContent.setTag(null);
        this.tvPunishExtend.setTag(null);
        this.tvRightPoints.setTag(null);
        this.tvRightUid.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first bind; without it the views keep their layout defaults until a bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200000 is in every mask in executeBindings, so this one
            // bit makes the next pass refresh all views.
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 17 routes to setPresenter and 14 to setBean; any other id returns false, telling the caller
     * that the variable does not belong to this layout. A value of the wrong type for 17 or 14
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((AnchorContract$AnchorPresent) variable);
        } else if (14 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores nothing and marks nothing dirty, so a presenter has no effect on the bound views.
     */
    @Override
    public void setPresenter(@Nullable AnchorContract$AnchorPresent Presenter) {
    }

    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkBean Bean) {
        // Registers the new bean as observable field 0 so that its property notifications reach
        // onFieldChange; the registration replaces the listener on the previous bean.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0x1 is in every bean mask, so a new bean refreshes all bean-derived views.
            mDirtyFlags |= 0x1L;
        }
        // 14 is the same id that setVariable uses for the bean.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkBean) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each bean property id to one dirty bit and returns true to request a rebind; unknown
     * ids return false and change nothing. Example: fieldId 8 sets 0x8000, which only the mask
     * 0x208001 tests, so only tvConnectState's text is rebound.
     */
    private boolean onChangeBean(UiPkBean Bean, int fieldId) {
        // fieldId 0 sets the same bit as replacing the bean, so every bean-derived view is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock, so notifications arriving during this pass set fresh
        // bits and trigger another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rightName = null;
        java.lang.String rightAvatarSrcPic = null;
        // The field is read once, so every value in this pass comes from the same bean reference
        // even if setBean runs meanwhile.
        com.ixnetor.community.entity.biz.ui.UiPkBean bean = mBean;
        java.lang.String anchorAvatarUrl = null;
        java.lang.String anchorAvatarSrcPic = null;
        // Defaults are null for text and 0 for ints. 0 equals View.VISIBLE, so with a null bean
        // the visibility-driven views are shown, while state 0 still hides the avatar and punish
        // containers; resource id 0 makes setImageResource and setBackgroundResource clear the
        // image or background.
        int punishContainerVisibility = 0;
        int punishBackgroundResource = 0;
        java.lang.String connectTipViewConnectTips = null;
        java.lang.String anchorUid = null;
        int pkProgressVisibility = 0;
        int connectTipsIconVisibility = 0;
        java.lang.String rightUidStr = null;
        int rightPKResultRes = 0;
        int pkResultRightIconVisible = 0;
        int tvConnectStateVisibility = 0;
        int pkResultCenterIconVisible = 0;
        java.lang.String leftPoints = null;
        java.lang.String punishContent = null;
        int punishTextResource = 0;
        java.lang.String rightPoints = null;
        int pkResultLeftIconVisible = 0;
        int leftPKResultRes = 0;
        int onceAgainVisibility = 0;
        int avatarContainerVisibility = 0;
        java.lang.String anchorName = null;
        int punishContentVisibility = 0;
        int punishExtendVisibility = 0;
        java.lang.String displayTime = null;
        int stateGetState = 0;
        boolean booleanStateEqual0 = false;
        boolean stateEqual2 = false;

        // 0x3ffffd covers bits 0x1 through 0x200000 except 0x2, so any bean-related or
        // full-invalidation bit enters the read phase.
        if ((dirtyFlags & 0x3ffffdL) != 0) {

            // These five values share the bare mask, so they refresh only on full invalidation or
            // a whole-bean change (a new bean or fieldId 0), never for a single property id.
            if ((dirtyFlags & 0x200001L) != 0) {
                if (bean != null) {
                    // read bean.rightUidStr
                    rightUidStr = bean.getRightUidStr();
                    // read bean.oneMoreButtonVisibility
                    onceAgainVisibility = bean.getOneMoreButtonVisibility();
                    // read bean.anchorAvatarUrl
                    anchorAvatarUrl = bean.getAnchorAvatarUrl();
                    // read bean.anchorName
                    anchorName = bean.getAnchorName();
                    anchorUid = bean.getAnchorUid();
                }

                // Runs even when bean is null, in which case getSrcPic receives null.
                anchorAvatarSrcPic = com.ixnetor.community.util.UiTool.getSrcPic(anchorAvatarUrl);

            }
            if ((dirtyFlags & 0x208001L) != 0) {
                if (bean != null) {
                    // read bean.rightConnectTips
                    connectTipViewConnectTips = bean.getRightConnectTips();
                }
            }
            if ((dirtyFlags & 0x240001L) != 0) {
                if (bean != null) {
                    // read bean.pkProgressVisibility
                    pkProgressVisibility = bean.getPkProgressVisibility();
                }
            }
            if ((dirtyFlags & 0x204001L) != 0) {
                if (bean != null) {
                    // read bean.connectTipsIconVisibility
                    connectTipsIconVisibility = bean.getConnectTipsIconVisibility();
                }
            }
            if ((dirtyFlags & 0x201001L) != 0) {
                if (bean != null) {
                    // read bean.rightPkResultRes
                    rightPKResultRes = bean.getRightPkResultRes();
                }
            }
            if ((dirtyFlags & 0x202001L) != 0) {
                if (bean != null) {
                    // read bean.pkResultCenterIconVisible
                    pkResultCenterIconVisible = bean.getPkResultCenterIconVisible();
                }
            }
            if ((dirtyFlags & 0x200401L) != 0) {
                if (bean != null) {
                    // read bean.leftPkResultRes
                    leftPKResultRes = bean.getLeftPkResultRes();
                }
            }
            if ((dirtyFlags & 0x200801L) != 0) {
                if (bean != null) {
                    // read bean.pkResultRightIconVisible
                    pkResultRightIconVisible = bean.getPkResultRightIconVisible();
                }
            }
            if ((dirtyFlags & 0x210001L) != 0) {
                if (bean != null) {
                    // read bean.rightAvatarUrl
                    rightAvatarSrcPic = bean.getRightAvatarUrl();
                }
                // The same variable holds the raw URL and then the converted value that both
                // right-side image views load.
                rightAvatarSrcPic = com.ixnetor.community.util.UiTool.getSrcPic(rightAvatarSrcPic);

            }
            if ((dirtyFlags & 0x300001L) != 0) {
                if (bean != null) {
                    // read bean.rightPoints
                    rightPoints = bean.getRightPoints();
                }
            }
            if ((dirtyFlags & 0x280001L) != 0) {
                if (bean != null) {
                    // read bean.leftPoints
                    leftPoints = bean.getLeftPoints();
                }
            }
            if ((dirtyFlags & 0x220001L) != 0) {
                if (bean != null) {
                    // read bean.rightName
                    rightName = bean.getRightName();
                }
            }
            if ((dirtyFlags & 0x200005L) != 0) {
                if (bean != null) {
                    // read bean.connectTipsVisibility
                    tvConnectStateVisibility = bean.getConnectTipsVisibility();
                }
            }
            if ((dirtyFlags & 0x200009L) != 0) {
                if (bean != null) {
                    // read bean.state
                    stateGetState = bean.getState();
                }
                // Example: state 2 shows the avatar container, the punish container and the time
                // icon; state 1 shows the avatar but hides both punish views; state 0 hides all
                // three.
                booleanStateEqual0 = stateGetState == 0;
                if ((dirtyFlags & 0x200009L) != 0) {
                    if (booleanStateEqual0) {
                        // Records the branch taken in the local copy only; mDirtyFlags is not
                        // touched.
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                stateEqual2 = stateGetState == 2;
                if ((dirtyFlags & 0x200009L) != 0) {
                    if (stateEqual2) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                // the avatar is hidden while state == 0, the punish container is only shown while state == 2
                avatarContainerVisibility = booleanStateEqual0 ? View.GONE : View.VISIBLE;
                punishContainerVisibility = stateEqual2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200011L) != 0) {
                if (bean != null) {
                    // read bean.displayTime
                    displayTime = bean.getDisplayTime();
                }
            }
            if ((dirtyFlags & 0x200021L) != 0) {
                if (bean != null) {
                    // read bean.punishBackgroundResource
                    punishBackgroundResource = bean.getPunishBackgroundResource();
                }
            }
            if ((dirtyFlags & 0x200041L) != 0) {
                if (bean != null) {
                    // read bean.punishContent
                    punishContent = bean.getPunishContent();
                }

                // When isEmpty reports true, tvPunishContent is hidden while its text is still set
                // below.
                boolean punishContentEmpty = com.ixnetor.common.util.StringUtils.isEmpty(punishContent);
                if ((dirtyFlags & 0x200041L) != 0) {
                    if (punishContentEmpty) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }

                punishContentVisibility = punishContentEmpty ? View.GONE : View.VISIBLE;

            }
            if ((dirtyFlags & 0x200081L) != 0) {
                if (bean != null) {
                    // read bean.punishTextResource
                    punishTextResource = bean.getPunishTextResource();
                }
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                if (bean != null) {
                    // read bean.extendPunishButtonVisibility
                    punishExtendVisibility = bean.getExtendPunishButtonVisibility();
                }
            }
            if ((dirtyFlags & 0x200201L) != 0) {
                if (bean != null) {
                    // read bean.pkResultLeftIconVisible
                    pkResultLeftIconVisible = bean.getPkResultLeftIconVisible();
                }
            }
        }
        // One read of the right name fills two views.
        if ((dirtyFlags & 0x220001L) != 0) {
            TextViewBindingAdapter.setText(this.btnRightName, rightName);
            TextViewBindingAdapter.setText(this.tvPkRightNickname, rightName);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            // ivTimeLeftIcon follows the punish container's visibility rather than a property of
            // its own.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.clAvatarContainer, avatarContainerVisibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.clPunishContainer, punishContainerVisibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivTimeLeftIcon, punishContainerVisibility);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            this.clPunishContainer.setBackgroundResource(punishBackgroundResource);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ctProgressContainer, pkProgressVisibility);
        }
        if ((dirtyFlags & 0x210001L) != 0) {
            // One converted URL loads into both ivAvatar and pkRightHeadView.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivAvatar, rightAvatarSrcPic);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.pkRightHeadView, rightAvatarSrcPic);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivCenterResult, pkResultCenterIconVisible);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivConnectSate, connectTipsIconVisibility);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivLeftResult, pkResultLeftIconVisible);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            this.ivLeftResult.setImageResource(leftPKResultRes);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivRightResult, pkResultRightIconVisible);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            this.ivRightResult.setImageResource(rightPKResultRes);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            // The slot-1 image and the connect-state text appear and disappear together.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView1, tvConnectStateVisibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvConnectState, tvConnectStateVisibility);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            // The left head view shows the anchor avatar after conversion through getSrcPic; the
            // right side uses rightAvatarUrl instead.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.pkLeftHeadView, anchorAvatarSrcPic);
            TextViewBindingAdapter.setText(this.tvAnchorUid, anchorUid);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvOnceAgain, onceAgainVisibility);
            TextViewBindingAdapter.setText(this.tvPkAnchorNickname, anchorName);
            TextViewBindingAdapter.setText(this.tvRightUid, rightUidStr);
        }
        // Tested against 0x200000 only, so both level icons are reset to level 0 on full
        // invalidation and are never touched by bean changes.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.pkLeftRichBgWithIcon.setIconResByLevel(0);
            this.pkRightRichBgWithIcon.setIconResByLevel(0);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            TextViewBindingAdapter.setText(this.tvConnectState, connectTipViewConnectTips);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            TextViewBindingAdapter.setText(this.tvLeftPoints, leftPoints);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            TextViewBindingAdapter.setText(this.tvPunishContent, punishContent);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvPunishContent, punishContentVisibility);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            // The background of tvPunishContent tracks its own bit, 0x80, apart from the text and
            // visibility bit 0x40.
            this.tvPunishContent.setBackgroundResource(punishTextResource);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvPunishExtend, punishExtendVisibility);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            TextViewBindingAdapter.setText(this.tvRightPoints, rightPoints);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            // displayTime has its own bit 0x10, so a time tick rebinds only this label.
            TextViewBindingAdapter.setText(this.tvTime, displayTime);
        }
    }
}
