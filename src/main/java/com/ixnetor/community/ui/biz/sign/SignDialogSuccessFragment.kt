/*
 * Shows a full-screen, non-cancelable check-in success dialog with the streak length and up to
 * three award rows. newInstance stores a SignCardClickBean in the arguments under "cardBean".
 * initViewsAndEvents logs an analytics event and wires the confirm button to log a second event
 * and dismiss. It then reads the bean back and hands it to onLoadSuccess, which fills the text and
 * shows as many award rows as there are awards. onStart sizes and dims the window each time the
 * dialog starts.
 */
package com.ixnetor.community.ui.biz.sign

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import com.tendcloud.tenddata.TCAgent
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.util.ImageLoaderHelper
import com.ixnetor.common.util.ScreenUtils
import com.ixnetor.community.R
import com.ixnetor.community.base.BaseFragmentDialog
import com.ixnetor.community.entity.net.sign.SignCardClickBean
import com.ixnetor.community.util.onEvent
import com.ixnetor.community.util.UiTool
import kotlinx.android.synthetic.main.fragment_sing_success.*

class SignDialogSuccessFragment : BaseFragmentDialog<NullModel, NullPresenter>() {

    // Stretches the window to the screen's width and height and dims whatever is behind it at 0.7,
    // so the layout draws its own card on a transparent window.
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // ColorDrawable(0) is fully transparent, so the default dialog background does not
            // show around the layout.
            setBackgroundDrawable(ColorDrawable(0))
            with(attributes) {
                width = ScreenUtils.getScreenWidth(this@SignDialogSuccessFragment.context)
                height = ScreenUtils.getScreenHeight(this@SignDialogSuccessFragment.context)
                dimAmount = 0.7f
                // Changing the attributes object alone does not update the window; writing it back
                // is what applies the size and dim.
                setAttributes(this)
            }
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_sing_success
    }

    override fun initViewsAndEvents(rootView: View?) {
        TCAgent().onEvent("dailycheckin_success")
        tv_sure.setOnClickListener {
            //对活动进行埋点 点击
            TCAgent().onEvent("dailycheckin_success_ok")
            // dismissAllowingStateLoss closes the dialog without throwing if the host state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        // The bean is null when the arguments lack it or newInstance was given null; the day count
        // then renders as "null" and no award branch matches.
        onLoadSuccess(arguments?.getParcelable<SignCardClickBean>("cardBean"))
    }

    /**
     * 签到成功 显示信息
     */
    fun onLoadSuccess(cardBean: SignCardClickBean?) {
        tv_content.text = "您已连续签到${cardBean?.totalday}天"
        dialog?.setCanceledOnTouchOutside(false)
        // The award count picks how many of rows 5, 6 and 7 are visible; for example, size 2 shows
        // ll_more_5 and ll_more_6 and hides ll_more_7. A null list, an empty list or more than
        // three awards match no branch, so the rows keep their layout visibility.
        when (cardBean?.award?.size) {
            1 -> {
                ll_more_5.visibility = View.VISIBLE
                ll_more_6.visibility = View.GONE
                ll_more_7.visibility = View.GONE
                // Each row shows the award icon resolved through UiTool.getSrcPic and its count
                // prefixed with "x"; for example, num 10 shows "x10".
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(cardBean.award?.get(0)?.icon), iv_more_5)
                tv_more_5.text = "x" + cardBean.award?.get(0)?.num
            }
            2 -> {
                ll_more_5.visibility = View.VISIBLE
                ll_more_6.visibility = View.VISIBLE
                ll_more_7.visibility = View.GONE
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(cardBean.award?.get(0)?.icon), iv_more_5)
                tv_more_5.text = "x" + cardBean.award?.get(0)?.num
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(cardBean.award?.get(1)?.icon), iv_more_6)
                tv_more_6.text = "x" + cardBean.award?.get(1)?.num
            }
            3 -> {
                ll_more_5.visibility = View.VISIBLE
                ll_more_6.visibility = View.VISIBLE
                ll_more_7.visibility = View.VISIBLE
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(cardBean.award?.get(0)?.icon), iv_more_5)
                tv_more_5.text = "x" + cardBean.award?.get(0)?.num
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(cardBean.award?.get(1)?.icon), iv_more_6)
                tv_more_6.text = "x" + cardBean.award?.get(1)?.num
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(cardBean.award?.get(2)?.icon), iv_more_7)
                tv_more_7.text = "x" + cardBean.award?.get(2)?.num
            }
        }
    }

    override fun destoryViewAndThing() {
    }

    // Reports the fragment as not cancelable; together with setCanceledOnTouchOutside(false), a
    // tap outside the dialog does not close it.
    override fun isCancelable(): Boolean {
        return false
    }

    companion object {
        /**
         * Packs the card under "cardBean", the same key initViewsAndEvents reads; a null card is
         * stored as null.
         */
        fun newInstance(signCard: SignCardClickBean?): SignDialogSuccessFragment {
            val bundle = Bundle()
            val fragment = SignDialogSuccessFragment()
            bundle.putParcelable("cardBean", signCard)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
