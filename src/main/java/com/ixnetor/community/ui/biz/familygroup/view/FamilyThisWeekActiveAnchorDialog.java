/*
 * Shows a weekly summary of a family's active anchors and live duration, taken from one response
 * entity and laid out in two matching blocks. Each block has the current value with its number
 * enlarged, a progress bar of current against total, the amount still missing to reach the target,
 * and a tip text from the server. All values are written once in init, which runs from onCreate,
 * and the entity is only read. The single confirm button dismisses the dialog.
 */
package com.ixnetor.community.ui.biz.familygroup.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespActiveAnchorAndLiveDurationEntity;
import com.ixnetor.community.ui.widget.IxneTorLevelProgressBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;

public class FamilyThisWeekActiveAnchorDialog extends CustomDialog implements View.OnClickListener {
	private YzTextView							yztvActiveAnchor;
	private IxneTorLevelProgressBar				progressActiveAnchorProportion;
	private YzTextView							yztvActiveAnchorDistanceIncome;
	private YzTextView							yztvActiveAnchorIncomeTips;
	private YzTextView							yztvLiveDuration;
	private IxneTorLevelProgressBar				progressLiveDurationProportion;
	private YzTextView							yztvLiveDurationDistanceIncome;
	private YzTextView							yztvLiveDurationIncomTips;
	private YzTextView							yztvConfirm;

	private RespActiveAnchorAndLiveDurationEntity	entity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();
	}

	/**
	 * The entity may be null; init then leaves every view with its layout content.
	 */
	public FamilyThisWeekActiveAnchorDialog(Context context, RespActiveAnchorAndLiveDurationEntity entity) {
		super(R.layout.fragment_family_this_week_active_anchor, context, R.style.translucent_dialog);
		this.entity = entity;
	}
 
	private void init() {
		yztvActiveAnchor = (YzTextView) findViewById(R.id.yztv_active_anchor);
		progressActiveAnchorProportion = (IxneTorLevelProgressBar) findViewById(R.id.progress_active_anchor_proportion);
		yztvActiveAnchorDistanceIncome = (YzTextView) findViewById(R.id.yztv_active_anchor_distance_income);
		yztvActiveAnchorIncomeTips = (YzTextView) findViewById(R.id.yztv_active_anchor_income_tips);
		yztvLiveDuration = (YzTextView) findViewById(R.id.yztv_live_duration);
		progressLiveDurationProportion = (IxneTorLevelProgressBar) findViewById(R.id.progress_live_duration_proportion);
		yztvLiveDurationDistanceIncome = (YzTextView) findViewById(R.id.yztv_live_duration_distance_income);
		yztvLiveDurationIncomTips = (YzTextView) findViewById(R.id.yztv_live_duration_incom_tips);
		yztvConfirm = (YzTextView) findViewById(R.id.yztv_confirm);
		yztvConfirm.setOnClickListener(this);

		// Without an entity nothing is filled in, and only the confirm button is wired.
		if (entity != null) {
			// Appending an empty string turns the int into its decimal text, which the helper both
			// inserts and searches for.
			setActiveAnchorNum(entity.getActiveCurrent() + "");
			// The progress bar takes current first, then total.
			progressActiveAnchorProportion.setProgressValue(entity.getActiveCurrent(), entity.getActiveTotal());
			setActiveAnchorDistanceIncome(entity.getActiveTotal(), entity.getActiveCurrent());
			setActiveAnchorIncomeTips(entity.getActivetips());

			setLiveDuration(entity.getLivetimeCurrent() + "");
			progressLiveDurationProportion.setProgressValue(entity.getLivetimeCurrent(), entity.getLivetimeTotal());
			setLiveDurationDistanceIncomeNum(entity.getLivetimeTotal(), entity.getLivetimeCurrent());
			setLiveDurationIncomTips(entity.getTimetips());

		}

	}

	/**
	 * Replaces "#Num#" in the resource string with the number, finds where the number now starts,
	 * and scales only those characters to 1.4 times the font size. For a number "8" that lands at
	 * index 5, the span runs from 5 to 6, end exclusive.
	 */
	private void setActiveAnchorNum(String number) {
		String tips = ResourceUtils.getString(R.string.family_active_anchor);
		tips = tips.replace("#Num#", number);
		int index = tips.indexOf(number);
		SpannableString inputString = new SpannableString(tips);
		inputString = SpannableUtils.setFontSizeSpannable(inputString, index, number.length() + index, 1.4f);
		yztvActiveAnchor.setText(inputString);
	}

	/**
	 * 设置活跃主播收入提示
	 * 
	 * @param tips
	 */
	private void setActiveAnchorIncomeTips(String tips) {
		yztvActiveAnchorIncomeTips.setText(tips);
	}

	/**
	 * Same steps as setActiveAnchorNum, using the live duration resource and view.
	 */
	private void setLiveDuration(String number) {
		String tips = ResourceUtils.getString(R.string.family_this_week_live_duration);
		tips = tips.replace("#Num#", number);
		int index = tips.indexOf(number);
		SpannableString inputString = new SpannableString(tips);
		inputString = SpannableUtils.setFontSizeSpannable(inputString, index, number.length() + index, 1.4f);
		yztvLiveDuration.setText(inputString);
	}

	/**
	 * 设置距离直播时长目标的差值，超过目标时显示0
	 * 
	 * @param total
	 * @param current
	 */
	private void setLiveDurationDistanceIncomeNum(int total, int current) {
		// The distance starts as "0" and stays so when current exceeds total. Total 20 and current
		// 15 give "5", current 20 gives "0" by subtraction, and current 25 keeps "0".
		String NumDistance = "0";
		if (current <= total) {
			NumDistance = "" + (total - current);
		}
		String tips = ResourceUtils.getString(R.string.family_live_duration_distance_income);
		tips = tips.replace("#Num#", NumDistance);
		// The enlarged span starts where the distance text is first found in the filled string and
		// covers its length.
		int index = tips.indexOf(NumDistance);
		SpannableString inputString = new SpannableString(tips);
		inputString = SpannableUtils.setFontSizeSpannable(inputString, index, NumDistance.length() + index, 1.4f);
		yztvLiveDurationDistanceIncome.setText(inputString);
	}

	/**
	 * 设置距离活跃主播目标的差值，超过目标时显示0
	 * 
	 * @param total
	 * @param current
	 */
	private void setActiveAnchorDistanceIncome(int total, int current) {
		// Same rule as for live duration: total 10 and current 7 give "3", while current 12 leaves
		// "0".
		String numDistance = "0";
		if (current <= total) {
			numDistance = "" + (total - current);
		}
		String tips = ResourceUtils.getString(R.string.family_distance_this_week_income);
		tips = tips.replace("#Num#", numDistance);

		int index = tips.indexOf(numDistance);
		SpannableString inputString = new SpannableString(tips);
		inputString = SpannableUtils.setFontSizeSpannable(inputString, index, numDistance.length() + index, 1.4f);
		yztvActiveAnchorDistanceIncome.setText(inputString);
	}

	/**
	 * 设置直播时长收入提示
	 * 
	 * @param tips
	 */
	private void setLiveDurationIncomTips(String tips) {
		yztvLiveDurationIncomTips.setText(tips);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the confirm button has this dialog as its listener, so no other case is
			// handled.
			case R.id.yztv_confirm:
				dismiss();
				break;
		}
	}
}
