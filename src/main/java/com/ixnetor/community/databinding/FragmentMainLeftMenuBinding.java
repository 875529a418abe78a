/*
 * Base type for the main left-menu layout. Its constructor accepts 26 views, covering the header,
 * avatar, counts and the menu rows and footer. It keeps none of them: only the component, root and
 * field count reach ViewDataBinding, so this type exposes no view fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentMainLeftMenuBinding extends ViewDataBinding {

    /**
     * The parameter list fixes the order in which a subclass must pass views. Because many
     * arguments share a type (LinearLayout, YzImageView, YzTextView), a misordered call would
     * still compile and cast.
     */
    protected FragmentMainLeftMenuBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout headerLayout
        , com.ixnetor.community.ui.widget.RichBgWithIconView richBgView
        , com.ixnetor.common.ui.widget.YzImageView avatarView
        , com.ixnetor.common.ui.widget.YzImageView badgeView
        , android.widget.LinearLayout vipLayout
        , android.widget.LinearLayout walletLayout
        , android.widget.LinearLayout moneyLayout
        , android.widget.LinearLayout rankLayout
        , android.widget.LinearLayout inviteLayout
        , com.ixnetor.community.ui.widget.YzTextView nicknameView
        , android.widget.LinearLayout settingsLayout
        , android.widget.LinearLayout feedbackLayout
        , android.widget.LinearLayout helpLayout
        , android.widget.LinearLayout aboutLayout
        , android.widget.LinearLayout shareLayout
        , android.widget.LinearLayout logoutLayout
        , android.widget.LinearLayout updateLayout
        , android.widget.RelativeLayout footerLayout
        , android.widget.ScrollView menuScrollView
        , com.ixnetor.community.ui.widget.YzTextView followCountView
        , com.ixnetor.community.ui.widget.YzTextView fanCountView
        , com.ixnetor.community.ui.widget.CircleTextView levelBadgeView
        , com.ixnetor.community.ui.widget.YzTextView signatureView
        , com.ixnetor.community.ui.widget.YzTextView idView
        , com.ixnetor.community.ui.widget.YzTextView genderView
        , android.widget.LinearLayout bottomBarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
