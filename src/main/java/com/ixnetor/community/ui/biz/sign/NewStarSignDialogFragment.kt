/*
 * Presents a full-screen new-member check-in card whose text comes from the NewStarSignBean handed
 * in through newInstance's arguments. Taps on the backdrop or the close button dismiss it, while
 * the sign button asks the presenter to check in, and each tap is logged as a TCAgent event. When
 * the presenter reports success through onLoadSuccess, this dialog closes, a RoomCheckBagEvent is
 * posted, and a success dialog opens with the returned bean.
 */
package com.ixnetor.community.ui.biz.sign

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import com.tendcloud.tenddata.TCAgent
import com.ixnetor.common.base.EventBus
import com.ixnetor.common.util.ScreenUtils
import com.ixnetor.community.R
import com.ixnetor.community.base.BaseFragmentDialog
import com.ixnetor.community.entity.eventbus.room.RoomCheckBagEvent
import com.ixnetor.community.entity.net.sign.NewStarSignBean
import com.ixnetor.community.ui.biz.sign.contract.NewStarSignContract
import com.ixnetor.community.ui.biz.sign.model.NewStarSignModel
import com.ixnetor.community.ui.biz.sign.presenter.NewStarSignPresenter
import com.ixnetor.community.ui.widget.WebpAnimationView
import com.ixnetor.community.ui.widget.YzTextView
import com.ixnetor.community.util.onEvent

class NewStarSignDialogFragment : BaseFragmentDialog<NewStarSignModel, NewStarSignPresenter>(), NewStarSignContract.View {

  override fun destoryViewAndThing() {
  }

  override fun isCancelable(): Boolean {
    return true
  }

  override fun getContentViewLayoutID(): Int {
    return R.layout.fragment_new_star_sign
  }

  override fun onLoadSuccess(bean: NewStarSignBean?) {
    // dismissAllowingStateLoss closes the dialog without throwing if the activity state has
    // already been saved.
    dismissAllowingStateLoss()
    EventBus.get().post(RoomCheckBagEvent())
    val df = NewStarSignDialogSuccessFragment.newInstance(bean)
    // The success dialog is shown on the host activity, since this dialog has already been
    // dismissed.
    df.showDialog(baseActivity,df)
  }

  override fun onStart() {
    super.onStart()
    val window = dialog?.window
    if (window != null) {
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // Sizes the window to the full screen so the transparent backdrop covers it, with the
      // content behind dimmed at 0.7.
      val lp = window.attributes
      lp.width = ScreenUtils.getScreenWidth(context)
      lp.height = ScreenUtils.getScreenHeight(context)
      lp.dimAmount = 0.7f
      window.attributes = lp
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun initViewsAndEvents(view: View?) {
    TCAgent().onEvent("newperson_checkin")
    this.view!!.findViewById<ConstraintLayout>(R.id.fl_content)!!.setOnClickListener{
      TCAgent().onEvent("newperson_checkin_close")
      dismissAllowingStateLoss()
    }
    this.view!!.findViewById<View>(R.id.close)!!.setOnClickListener {
      TCAgent().onEvent("newperson_checkin_close")
      dismissAllowingStateLoss()
    }
    // Reads back the bean stored under cardBean by newInstance; if it is missing, the string
    // templates below render null.
    val signCard = arguments?.getParcelable<NewStarSignBean>("cardBean")
    this.view!!.findViewById<YzTextView>(R.id.tv_sign)!!.setOnClickListener {
      TCAgent().onEvent("newperson_checkin_checin")
      presenter?.onSignCardClick()
    }
    this.view!!.findViewById<YzTextView>(R.id.sing_text)!!.text =  "${signCard?.time}前，每天可领1个专属礼包"
    // For example, days = 3 shows 第3个.
    this.view!!.findViewById<YzTextView>(R.id.tv_num)!!.text =  "第${signCard?.days}个"
    this.view!!.findViewById<WebpAnimationView>(R.id.webp)!!.setNeedToGone(false)
    this.view!!.findViewById<WebpAnimationView>(R.id.webp)!!.start("asset:///room/new_star_sign.webp")


  }

  companion object {

    fun newInstance(signCard: NewStarSignBean?): NewStarSignDialogFragment {
      val args = Bundle()

      val fragment = NewStarSignDialogFragment()
      // The key must match the one read in initViewsAndEvents.
      args.putParcelable("cardBean", signCard)
      fragment.arguments = args
      return fragment
    }
  }
}
