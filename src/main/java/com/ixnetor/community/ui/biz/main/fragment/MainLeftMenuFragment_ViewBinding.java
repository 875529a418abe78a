/*
 * Binds a MainLeftMenuFragment's views from its root view. The constructor looks up eight views by
 * resource id and stores them in fields on the target. It also attaches a debouncing click
 * listener to fourteen clickable views, and every listener forwards to the target's single
 * onClick(View). Each clickable view is also kept in a private field so unbind() can detach its
 * listener later. unbind() clears every target field and listener and can succeed only once,
 * because a second call finds target null and throws.
 */
package com.ixnetor.community.ui.biz.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;

@SuppressWarnings("all")
public class MainLeftMenuFragment_ViewBinding<T extends MainLeftMenuFragment> implements Unbinder {
	/**
	 * Held only so unbind() can clear the target's fields; it becomes null after unbind, which is
	 * how a repeated call is detected.
	 */
	protected T target;

	/**
	 * Each of these fields keeps one view that received a click listener, so unbind() can remove
	 * that listener and drop the reference.
	 */
	private View view2131297194;
	private View view2131297874;
	private View view2131297441;
	private View view2131297442;
	private View view2131297447;
	private View view2131297450;
	private View view2131297446;
	private View view2131298464;
	private View view2131297445;
	private View view2131297426;
	private View view2131297443;
	private View view2131297488;
	private View view2131297449;
	private View view2131297448;

	@UiThread
	public MainLeftMenuFragment_ViewBinding(final T target, View source) {
		this.target = target;

		// Reused for every click-target lookup, so each result is copied into its own field before
		// the next lookup overwrites it.
		View view;
		// findRequiredViewAsType throws if the id is absent from source or the view is not of the
		// given class; the quoted string names the field in that error message.
		target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", YzImageView.class);
		target.headRichBg = Utils.findRequiredViewAsType(source, R.id.head_rich_bg, "field 'headRichBg'", RichBgWithIconView.class);
		// iv_head is both a field and a click target, so it is found once as a plain View, cast
		// for the field, then given the listener.
		view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
		target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", YzImageView.class);
		view2131297194 = view;
		// DebouncingOnClickListener suppresses further clicks until it re-enables, so rapid taps
		// reach onClick once; doClick passes the clicked view so onClick can tell the views apart
		// by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvLev = Utils.findRequiredViewAsType(source, R.id.tv_lev, "field 'tvLev'", CircleTextView.class);
		target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", YzTextView.class);
		target.tvZhaiId = Utils.findRequiredViewAsType(source, R.id.tv_zhai_id, "field 'tvZhaiId'", YzTextView.class);
		target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", YzTextView.class);
		target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", YzTextView.class);
		// From here on the views are only click targets with no field on the target, so no cast is
		// needed; a missing id still throws.
		view = Utils.findRequiredView(source, R.id.rl_top, "method 'onClick'");
		view2131297874 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_diamond, "method 'onClick'");
		view2131297441 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_earn, "method 'onClick'");
		view2131297442 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_task, "method 'onClick'");
		view2131297447 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_zone, "method 'onClick'");
		view2131297450 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_service, "method 'onClick'");
		view2131297446 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Every listener calls the same onClick, so adding a clickable view means a new field, a
		// lookup here and a matching release in unbind().
		view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
		view2131298464 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_recharge, "method 'onClick'");
		view2131297445 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
		view2131297426 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_game, "method 'onClick'");
		view2131297443 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yz_store, "method 'onClick'");
		view2131297488 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_zhai_num, "method 'onClick'");
		view2131297449 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_my_verify, "method 'onClick'");
		view2131297448 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind() stops here instead of calling setOnClickListener on fields that were
		// already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivBlur = null;
		target.headRichBg = null;
		target.ivHead = null;
		target.tvLev = null;
		target.tvNickname = null;
		target.tvZhaiId = null;
		target.tvDiamondCount = null;
		target.tvGoldCount = null;

		// Listeners are removed before the references are dropped because each anonymous listener
		// holds the target, and a view keeping it would keep the fragment reachable.
		view2131297194.setOnClickListener(null);
		view2131297194 = null;
		view2131297874.setOnClickListener(null);
		view2131297874 = null;
		view2131297441.setOnClickListener(null);
		view2131297441 = null;
		view2131297442.setOnClickListener(null);
		view2131297442 = null;
		view2131297447.setOnClickListener(null);
		view2131297447 = null;
		view2131297450.setOnClickListener(null);
		view2131297450 = null;
		view2131297446.setOnClickListener(null);
		view2131297446 = null;
		view2131298464.setOnClickListener(null);
		view2131298464 = null;
		view2131297445.setOnClickListener(null);
		view2131297445 = null;
		view2131297426.setOnClickListener(null);
		view2131297426 = null;
		view2131297443.setOnClickListener(null);
		view2131297443 = null;
		view2131297488.setOnClickListener(null);
		view2131297488 = null;
		view2131297449.setOnClickListener(null);
		view2131297449 = null;
		view2131297448.setOnClickListener(null);
		view2131297448 = null;

		// Cleared last, so the guard above trips on any further call.
		this.target = null;
	}
}
