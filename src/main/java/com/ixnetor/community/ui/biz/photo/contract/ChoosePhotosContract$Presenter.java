/*
 * Ties the chooser's model and view contracts to BasePresenter, adding no members.
 */
package com.ixnetor.community.ui.biz.photo.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ChoosePhotosContract$Presenter
        extends BasePresenter<ChoosePhotosContract$Model, ChoosePhotosContract$View> {



}
