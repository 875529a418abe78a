/*
 * Decides whether to fetch and show the new-star sign-in dialog, keeping a per-user record in
 * shared preferences of the date it last opened and how many times it opened that day. initData
 * must run first so the preference keys carry the current uid. getNewStarSignCard then checks the
 * stored date and count, requests the card, updates the count, and either shows the dialog or
 * posts SignDialogEvent. When the SW_NEWUSER_AWARD flag is off, or the request fails with code
 * -6019, it turns to the daily sign card and the sign package's show. The shown dialog stays in
 * signDialogFragment until it is dismissed, so dissmissDialog can close it.
 */
package com.ixnetor.community.helper.live.room

import com.facebook.stetho.common.LogUtil
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.base.EventBus
import com.ixnetor.common.rx.RxCallbackSubscriber
import com.ixnetor.common.util.SharedPrefUtils
import com.ixnetor.common.util.StringUtils
import com.ixnetor.community.entity.eventbus.MyInfoSignEvent
import com.ixnetor.community.entity.eventbus.SignDialogEvent
import com.ixnetor.community.entity.net.sign.NewStarSignBean
import com.ixnetor.community.entity.net.sign.SignCard
import com.ixnetor.community.helper.AccountInfoUtils
import com.ixnetor.community.helper.YouthModelHelper
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.sign.NewStarSignDialogFragment
import com.ixnetor.community.ui.biz.sign.isShowSignDialog as isShowDaySignDialog
import com.ixnetor.community.ui.biz.sign.show

/**
 * Stays null until initData builds it.
 */
private var SP_OPEN_NEW_STAR_SIGN_DIALOG_DATE_KEY: String? = null

var SP_OPEN_NEW_STAR_SIGN_DIALOG_COUNT_KEY: String? = null
    private set

var openSignDialogDate: String? = null
    private set

/**
 * Counted showings for openSignDialogDate, reset to 1 or 0 when the stored date is not today.
 */
var openSignDialogCount: Int = 0

/**
 * Set true whenever the daily sign path is taken, and cleared by initData.
 */
var couldShowDaySign: Boolean = false

var signDialogFragment: NewStarSignDialogFragment? = null

/**
 * 初始化
 */
fun initData() {
    SP_OPEN_NEW_STAR_SIGN_DIALOG_DATE_KEY = "SP_OPEN_NEW_STAR_SIGN_DIALOG_DATE_KEY" + AccountInfoUtils.getCurrentUid()
    SP_OPEN_NEW_STAR_SIGN_DIALOG_COUNT_KEY = "SP_OPEN_NEW_STAR_SIGN_DIALOG_COUNT_KEY" + AccountInfoUtils.getCurrentUid()
    couldShowDaySign = false
}

/**
 * 用于判断是否弹出新星签到对话框
 */
fun isShowSignDialog(): Boolean {
    // Refreshes both cached fields as a side effect. With today stored and a count of 3 it returns
    // true, while a count of 4 returns false.
    openSignDialogDate = SharedPrefUtils.readString(SP_OPEN_NEW_STAR_SIGN_DIALOG_DATE_KEY, "")
    openSignDialogCount = SharedPrefUtils.readInt(SP_OPEN_NEW_STAR_SIGN_DIALOG_COUNT_KEY, 0)
    return !StringUtils.equals(openSignDialogDate, YouthModelHelper.getInstance().currentDate) || openSignDialogCount <= 3
}

/**
 * 保存日期
 */
fun saveSignDialog() {
    openSignDialogDate = YouthModelHelper.getInstance().currentDate
    SharedPrefUtils.write(SP_OPEN_NEW_STAR_SIGN_DIALOG_DATE_KEY, openSignDialogDate)
}

fun getNewStarSignCard(baseView: BaseView, needCount: Boolean) {
    if (SharedPrefUtils.readBoolean("SW_NEWUSER_AWARD")) {
        if (isShowSignDialog()) {
            HttpUtils.requestNewStarSignCard().subscribeUiHttpRequest(object : RxCallbackSubscriber<NewStarSignBean>() {
                override fun onSuccess(bean: NewStarSignBean?) {
                    // An empty or older stored date starts a fresh count, and a call with
                    // needCount false stores 0 so it does not use up a showing.
                    if (StringUtils.isNotEmpty(openSignDialogDate)) {
                        if (!StringUtils.equals(openSignDialogDate, YouthModelHelper.getInstance().currentDate)) {
                            openSignDialogCount = if (needCount) 1 else 0
                        } else if (needCount) {
                            openSignDialogCount++
                        }
                    } else {
                        openSignDialogCount = if (needCount) 1 else 0
                    }
                    LogUtil.d("NewStarSignHelper$openSignDialogCount")
                    SharedPrefUtils.write(SP_OPEN_NEW_STAR_SIGN_DIALOG_COUNT_KEY, openSignDialogCount)
                    // Stamps today after the count is written, so the next isShowSignDialog
                    // compares against it.
                    saveSignDialog()
                    // Re-reads the count just written, so a count that went from 3 to 4 skips the
                    // dialog.
                    if (needCount && isShowSignDialog()) {
                        signDialogFragment = NewStarSignDialogFragment.newInstance(bean)
                        signDialogFragment?.showDialog(baseView.baseActivity, signDialogFragment)
                        // Clearing the reference on dismiss stops dissmissDialog from acting on a
                        // closed dialog.
                        signDialogFragment?.setOnDismissListener { signDialogFragment = null }
                    }

                    // The count is 0 here only when no counted showing has happened today, and the
                    // daily sign dialog is requested instead.
                    if (!needCount && openSignDialogCount == 0) {
                        EventBus.get().post(SignDialogEvent())
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    // Code -6019 moves to the daily sign-card flow rather than the new-star
                    // dialog.
                    if (code == -6019) {
                        couldShowDaySign = true
                        if (!needCount && isShowDaySignDialog()) {
                            HttpUtils.requestSignCard().subscribeUiHttpRequest(object : RxCallbackSubscriber<SignCard>() {
                                override fun onSuccess(bean: SignCard?) {
                                    if (bean != null) {
                                        // Posts SignDialogEvent only when signed is 0.
                                        if (bean.signed == 0) {
                                            EventBus.get().post(SignDialogEvent())
                                        }
                                    }
                                }
                            })
                        }
                    }

                    // Uses the same show condition as the flag-off branch below, but only for code
                    // -6019.
                    if ((needCount || !SharedPrefUtils.readBoolean("SW_ROOM_GUIDE_CONTROL")) && code == -6019) {
                        show(baseView)
                        EventBus.get().post(MyInfoSignEvent())
                    }

                }

            })
        }
    } else {
        // With the flag off, the new-star request is skipped and the daily sign path runs
        // directly.
        couldShowDaySign = true
        EventBus.get().post(MyInfoSignEvent())
        if (!needCount && isShowDaySignDialog()) {
            HttpUtils.requestSignCard().subscribeUiHttpRequest(object : RxCallbackSubscriber<SignCard>() {
                override fun onSuccess(bean: SignCard?) {
                    if (bean != null) {
                        if (bean.signed == 0) {
                            EventBus.get().post(SignDialogEvent())
                        }
                    }
                }
            })
        }
        if (needCount || !SharedPrefUtils.readBoolean("SW_ROOM_GUIDE_CONTROL")) {
            show(baseView)
        }
    }
}

fun dissmissDialog() {
   // Allowing state loss lets this run even after the host activity has saved its state.
   signDialogFragment?.dismissAllowingStateLoss()
}
