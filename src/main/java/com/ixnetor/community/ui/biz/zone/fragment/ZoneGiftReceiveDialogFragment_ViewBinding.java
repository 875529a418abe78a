/*
 * Binds the dialog's rootView field: the constructor finds the root_view id under the given view
 * and assigns it to the target. unbind clears that field and the target reference, and a second
 * unbind throws IllegalStateException.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetor.community.R;

public class ZoneGiftReceiveDialogFragment_ViewBinding<T extends ZoneGiftReceiveDialogFragment> implements Unbinder {
	protected T target;

	@UiThread
	public ZoneGiftReceiveDialogFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rootView = null;

		this.target = null;
	}
}
