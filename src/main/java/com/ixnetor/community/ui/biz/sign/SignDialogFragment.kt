/*
 * Shows the daily sign-in dialog, with seven day slots filled from a SignCard and a sign button
 * that goes through SignPresenter. The "from" argument chooses which analytics events fire. Values
 * 1 and 2 log on opening and on tapping sign, while only 2 logs close and success. When the
 * presenter reports success through onLoadSuccess, a SignDialogSuccessFragment is shown with the
 * result and this dialog dismisses itself.
 */
package com.ixnetor.community.ui.biz.sign

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View

import com.tendcloud.tenddata.TCAgent
import com.ixnetor.common.util.ScreenUtils
import com.ixnetor.community.R
import com.ixnetor.community.base.BaseFragmentDialog
import com.ixnetor.community.entity.net.sign.SignCard
import com.ixnetor.community.entity.net.sign.SignCardClickBean
import com.ixnetor.community.ui.biz.sign.contract.SignContract
import com.ixnetor.community.ui.biz.sign.model.SignModel
import com.ixnetor.community.ui.biz.sign.presenter.SignPresenter
import com.ixnetor.community.ui.biz.sign.view.SignItemView
import com.ixnetor.community.ui.widget.YzTextView
import com.ixnetor.community.util.onEvent

class SignDialogFragment : BaseFragmentDialog<SignModel, SignPresenter>(), SignContract.View {

    companion object {
        fun newInstance(signCard: SignCard, from: Int): SignDialogFragment {
            val args = Bundle()
            val fragment = SignDialogFragment()
            args.putParcelable("cardBean", signCard)
            args.putInt("from", from)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only in initViewsAndEvents and null before then. getInt yields 0 when arguments exist
     * but lack the key, and 0 matches none of the when branches.
     */
    var from: Int? = null
        private set

    override fun getContentViewLayoutID(): Int = R.layout.fragment_sing


    override fun initViewsAndEvents(saveInstanceState: View?) {
        // Both the outer content layout and the close button simply dismiss the dialog, with no
        // analytics event of their own.
        requireView().findViewById<ConstraintLayout>(R.id.fl_content)!!.setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<View>(R.id.close)!!.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val data = arguments?.getParcelable<SignCard>("cardBean")
        this.from = arguments?.getInt("from")
        when (from) {
            1 -> TCAgent().onEvent("dailycheckin_dailycheckin")
            2 -> TCAgent().onEvent("me_checkin_dailycheckin")
        }
        // Slot n takes list index n-1. A list shorter than seven throws IndexOutOfBoundsException,
        // which is swallowed, so that slot stays as the layout defines it. For example, five
        // entries leave item_6 and item_7 untouched. If data or its list is null, setData receives
        // null instead of throwing.
        try {
            requireView().findViewById<SignItemView>(R.id.item_1)!!.setData(data?.list?.get(0))
        } catch (e: IndexOutOfBoundsException) {
        }
        try {
            requireView().findViewById<SignItemView>(R.id.item_2)!!.setData(data?.list?.get(1))
        } catch (e: IndexOutOfBoundsException) {
        }
        try {
            requireView().findViewById<SignItemView>(R.id.item_3)!!.setData(data?.list?.get(2))
        } catch (e: IndexOutOfBoundsException) {
        }
        try {
            requireView().findViewById<SignItemView>(R.id.item_4)!!.setData(data?.list?.get(3))
        } catch (e: IndexOutOfBoundsException) {
        }
        try {
            requireView().findViewById<SignItemView>(R.id.item_5)!!.setData(data?.list?.get(4))
        } catch (e: IndexOutOfBoundsException) {
        }
        try {
            requireView().findViewById<SignItemView>(R.id.item_6)!!.setData(data?.list?.get(5))
        } catch (e: IndexOutOfBoundsException) {
        }
        try {
            requireView().findViewById<SignItemView>(R.id.item_7)!!.setData(data?.list?.get(6))
        } catch (e: IndexOutOfBoundsException) {
        }
        // signed == 1 shows the unselected, already-signed state and attaches no click listener,
        // so tapping does nothing. Any other value, or null data, shows the selected sign-in
        // state, whose tap logs an event and asks the presenter to sign. With a null presenter the
        // tap only logs.
        if (data !=null &&  data.signed == 1) {
            requireView().findViewById<YzTextView>(R.id.tv_sign)!!.isSelected = false
            requireView().findViewById<YzTextView>(R.id.tv_sign)!!.text = "已签到"
        } else {
            requireView().findViewById<YzTextView>(R.id.tv_sign)!!.isSelected = true
            requireView().findViewById<YzTextView>(R.id.tv_sign)!!.text = "签到领取奖励"
            requireView().findViewById<YzTextView>(R.id.tv_sign)!!.setOnClickListener {
                when (from) {
                    1 -> TCAgent().onEvent("dailycheckin_dailycheckin_checkin")
                    2 -> TCAgent().onEvent("me_checkin_dailycheckin_checkin")
                }
                presenter?.onSignCardClick()
            }
        }

        // The streak count comes straight from totalday.
        requireView().findViewById<YzTextView>(R.id.sing_text)!!.text =
                "您已连续签到${data?.totalday}天"
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only from value 2 logs a close event here. Origin 1 has no close tracking.
     */
    override fun destoryViewAndThing() {
        when (from) {
            2 -> TCAgent().onEvent("me_checkin_dailycheckin_close")
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens here because the window exists only once the dialog starts. A
        // transparent, screen-sized window lets the layout supply its own frame over a 0.7 dim.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val p = it.attributes
            p.width = ScreenUtils.getScreenWidth(context)
            p.height = ScreenUtils.getScreenHeight(context)
            p.dimAmount = 0.7f
            it.attributes = p
        }

    }

    /**
     * Called by the presenter after a successful sign. The success dialog is shown on the host
     * activity before this one is dismissed, and the state-loss-tolerant dismiss avoids failing if
     * state was already saved.
     */
    override fun onLoadSuccess(bean: SignCardClickBean?) {
        when (from) {
            2 -> TCAgent().onEvent("me_checkin_success")
        }
        val successDialog = SignDialogSuccessFragment.newInstance(bean)
        successDialog.showDialog(baseActivity, successDialog)
        dismissAllowingStateLoss()
    }
}
