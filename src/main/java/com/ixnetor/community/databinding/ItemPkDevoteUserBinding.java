/*
 * Holds the bindable UiPkBean.DevoteUser and the one avatar image view for this item; the subclass
 * watches the bean for changes and loads its avatar into yzIvAvatar.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.ui.UiPkBean;

public abstract class ItemPkDevoteUserBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected UiPkBean.DevoteUser mBean;
    @android.support.annotation.NonNull
    public final YzImageView yzIvAvatar;

    protected ItemPkDevoteUserBinding(Object bindingComponent, View root, int localFieldCount
            , YzImageView yzIvAvatar
    ) {
        // localFieldCount is passed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.yzIvAvatar = yzIvAvatar;
    }

}
