package com.ixnetor.community.ui.biz.sign

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.LinearLayout

import com.allen.fragmentstack.FragmentIntent
import com.hwangjr.rxbus.annotation.Subscribe
import com.tendcloud.tenddata.TCAgent
import com.ixnetor.common.base.EventBus
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.ui.widget.YzImageView
import com.ixnetor.common.util.ImageLoaderHelper
import com.ixnetor.common.util.ScreenUtils
import com.ixnetor.community.R
import com.ixnetor.community.base.BaseFragmentDialog
import com.ixnetor.community.entity.NewStarSignEvent
import com.ixnetor.community.entity.eventbus.room.RoomShowGigtEvent
import com.ixnetor.community.entity.net.sign.NewStarSignBean
import com.ixnetor.community.helper.AccountInfoUtils
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment
import com.ixnetor.community.ui.widget.YzTextView
import com.ixnetor.community.util.onEvent
import com.ixnetor.community.util.UiTool

/**
 * Full-screen dialog listing up to three new-star rewards. It closes on its own close button, a
 * backdrop tap, the action button (when reward data exists) or a NewStarSignEvent.
 */
class NewStarSignDialogSuccessFragment : BaseFragmentDialog<NullModel, NullPresenter>() {

    companion object {
        /**
         * A null card is accepted. The dialog then shows no reward slots and its action button
         * never dismisses it.
         */
        fun newInstance(signCard: NewStarSignBean?): NewStarSignDialogSuccessFragment {
            val args = Bundle()
            val fragment = NewStarSignDialogSuccessFragment()
            args.putParcelable("cardBean", signCard)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_new_star_sing_success


    override fun destoryViewAndThing() {
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout draw its own backdrop. Width and height
        // are set to the full screen so fl_content covers every touch, with the area behind dimmed
        // at 0.7.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val p = it.attributes
            p.width = ScreenUtils.getScreenWidth(context)
            p.height = ScreenUtils.getScreenHeight(context)
            p.dimAmount = 0.7f
            it.attributes = p
        }

    }


    override fun initViewsAndEvents(saveInstanceState: View?) {
        TCAgent().onEvent("newperson_success")
        // Registration lasts until onDestroy, not onDestroyView, so the NewStarSignEvent handler
        // stays live for the whole fragment.
        registerEventBus()
        requireView().findViewById<View>(R.id.close).setOnClickListener {
            TCAgent().onEvent("newperson_success_close")
            dismissAllowingStateLoss()
        }
        // The backdrop logs the same close event as the close button, so both count as one kind of
        // close.
        requireView().findViewById<ConstraintLayout>(R.id.fl_content).setOnClickListener {
            TCAgent().onEvent("newperson_success_close")
            dismissAllowingStateLoss()
        }
        val data = arguments?.getParcelable<NewStarSignBean>("cardBean")
        onLoadSuccess(data)
    }

    override fun isCancelable(): Boolean {
        return true
    }

    fun onLoadSuccess(data: NewStarSignBean?) {
        requireView().findViewById<YzTextView>(R.id.tv_title).text = "${data?.time}前，每天可领1个专属礼包"
        // Touches outside are ignored. The window fills the screen, so backdrop closing goes
        // through fl_content instead.
        dialog?.setCanceledOnTouchOutside(false)
        val list = data?.awardinfo
        // Only sizes 1 to 3 fill slots. A null list, an empty list or more than three rewards
        // leaves the slots as the layout defines them, and extra rewards are not shown. Matching a
        // size proves the list is non-null, so list!! cannot throw here.
        when (list?.size) {
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_more_5).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_more_6).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_more_7).visibility = View.GONE
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(list!![0].icon), requireView().findViewById(R.id.iv_more_5))
                requireView().findViewById<YzTextView>(R.id.tv_more_5).text = "x${list[0].num}"
            }
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_more_5).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_more_6).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_more_7).visibility = View.GONE
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(list!![0].icon), requireView().findViewById(R.id.iv_more_5))
                requireView().findViewById<YzTextView>(R.id.tv_more_5).text = "x${list[0].num}"
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(list[1].icon), requireView().findViewById(R.id.iv_more_6))
                requireView().findViewById<YzTextView>(R.id.tv_more_6).text = "x${list[1].num}"
            }
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_more_5).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_more_6).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_more_7).visibility = View.VISIBLE
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(list!![0].icon), requireView().findViewById(R.id.iv_more_5))
                requireView().findViewById<YzTextView>(R.id.tv_more_5).text = "x${list[0].num}"
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(list[1].icon), requireView().findViewById(R.id.iv_more_6))
                requireView().findViewById<YzTextView>(R.id.tv_more_6).text = "x${list[1].num}"
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(list[2].icon), requireView().findViewById(R.id.iv_more_7))
                requireView().findViewById<YzTextView>(R.id.tv_more_7).text = "x${list[2].num}"
            }
        }

        requireView().findViewById<YzTextView>(R.id.tv_sure).setOnClickListener {
            TCAgent().onEvent("newperson_success_use")
            // isP is null when data or awardinfo is null. An empty list gives false, because any()
            // on no elements is false.
            val isP = data?.awardinfo?.any {
                it.type == 2
            }
            // Any type-2 reward opens the warehouse for the current account. Otherwise a
            // RoomShowGigtEvent is posted.
            when (isP) {
                true -> {
                    val intent = FragmentIntent(ZuojiaWarehouseFragment::class.java)
                    intent.putString("user_id", AccountInfoUtils.getCurrentUid())
                    startFragment(intent)
                }
                false -> {
                    EventBus.get().post(RoomShowGigtEvent())
                }
                null -> {
                }
            }
            // Without reward data the dialog stays open
            if (isP != null) {
                dismissAllowingStateLoss()
            }
        }
        // The preview image shows only for a non-null, non-empty noticeimg. The smart cast on data
        // lets the next call read it without a null check.
        if(data?.noticeimg?.isNotEmpty() == true){
            requireView().findViewById<YzImageView>(R.id.iv_pre).visibility = View.VISIBLE
            ImageLoaderHelper.getInstance().showFixImage(
                    UiTool.getSrcPic(data.noticeimg), requireView().findViewById(R.id.iv_pre), -1, -1
            )
        }

    }

    /**
     * Any NewStarSignEvent posted while registered closes this dialog, whatever state it is in.
     */
    @Subscribe
    fun onEvent(eventBus: NewStarSignEvent) {
        dismissAllowingStateLoss()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

}
