/*
 * Top-level helpers that limit the check-in dialog to once per day per user. Two dates are cached
 * in memory and persisted in SharedPreferences under keys that end in the current uid. show checks
 * the daily gate, requests the sign card and displays SignDialogFragment when the user has not
 * signed. It then records today's date. isShowDialogToady and saveDialogToady keep a second,
 * independent daily date in the same way. signDialogFragment2 keeps the last dialog shown so that
 * dissmissDialog can close it.
 */
package com.ixnetor.community.ui.biz.sign

import com.ixnetor.common.base.BaseView
import com.ixnetor.common.rx.RxCallbackSubscriber
import com.ixnetor.common.util.LogUtils
import com.ixnetor.common.util.SharedPrefUtils
import com.ixnetor.common.util.StringUtils
import com.ixnetor.community.entity.net.sign.SignCard
import com.ixnetor.community.helper.AccountInfoUtils
import com.ixnetor.community.helper.YouthModelHelper
import com.ixnetor.community.net.HttpUtils

/**
 * Cached dates; an empty or null value makes the matching check reload from SharedPreferences
 * before comparing.
 */
private var openDialogDate: String? = null
private var openSignDialogDate: String? = null

/**
 * 保存是否打开签到的 key值
 */
private var SP_OPEN_SIGN_DIALOG_DATE_KEY = "sp_open_sign_dialog_date_key" + AccountInfoUtils.getCurrentUid()//每个用户对应存值
/**
 * Both keys take the uid read when these top-level properties first initialise, so they stay tied
 * to that user until initData rebuilds them.
 */
private var SP_OPEN_SIGN_DIALOG_DATE_TOADY_KEY = "sp_open_sign_dialog_date_key_toady" + AccountInfoUtils.getCurrentUid()//每个用户对应存值

var signDialogFragment2: SignDialogFragment? = null
/**
 * Call after the account changes, so that the keys and cached dates belong to the new uid rather
 * than the previous one.
 */
fun initData() {
    //每个用户对应存值
    SP_OPEN_SIGN_DIALOG_DATE_KEY = "sp_open_sign_dialog_date_key" + AccountInfoUtils.getCurrentUid()//每个用户对应存值
    SP_OPEN_SIGN_DIALOG_DATE_TOADY_KEY = "sp_open_sign_dialog_date_key_toady" + AccountInfoUtils.getCurrentUid()//每个用户对应存值
    openSignDialogDate = SharedPrefUtils.readString(SP_OPEN_SIGN_DIALOG_DATE_KEY, "")
    openDialogDate = SharedPrefUtils.readString(SP_OPEN_SIGN_DIALOG_DATE_TOADY_KEY, "")
    LogUtils.i("SignHelper*" + openSignDialogDate + "*")
    LogUtils.i("SignHelper->opendialogstate-->*" + SP_OPEN_SIGN_DIALOG_DATE_KEY + "*")
}

/**
 * 显示每天弹一次的对话框，显示后保存当天的日期
 *
 * @return 今天是否还没弹过
 */
fun isShowSignDialog(): Boolean {
    if (StringUtils.isEmpty(openSignDialogDate)) {
        openSignDialogDate = SharedPrefUtils.readString(SP_OPEN_SIGN_DIALOG_DATE_KEY, "")
    }
    // Plain string equality with YouthModelHelper's currentDate; a stored value equal to today's
    // string returns false, and any other value, including empty, returns true.
    val showed = StringUtils.equals(openSignDialogDate, YouthModelHelper.getInstance().currentDate)
    return !showed
}

/**
 * 显示每天弹一次的对话框，显示后保存当天的日期
 */
fun saveSignDialog() {
    // Updates the cache as well as the preferences, so later checks in this process see today
    // without reading storage.
    openSignDialogDate = YouthModelHelper.getInstance().currentDate
    SharedPrefUtils.write(SP_OPEN_SIGN_DIALOG_DATE_KEY, openSignDialogDate)
}

/*显示签到框*/
fun show(baseView: BaseView) {
    // The daily gate is checked before the request, so once the dialog has been shown today no
    // card request is made.
    if (isShowSignDialog()) {
        HttpUtils.requestSignCard()
                .subscribeUiHttpRequest(object : RxCallbackSubscriber<SignCard>() {
                    override fun onSuccess(bean: SignCard?) {
                        // The date is saved only after the dialog is shown, so a null response or
                        // signed != 0 leaves the gate open and the next call requests again.
                        if (bean != null && bean.signed == 0) {
                            // Replaces any earlier reference, so dissmissDialog closes only the
                            // most recent dialog.
                            signDialogFragment2 = SignDialogFragment.newInstance(bean, 1)
                            signDialogFragment2?.showDialog((baseView.baseActivity), signDialogFragment2)
                            saveSignDialog()
                        }
                    }
                })

    }
}
fun isShowDialogToady(): Boolean {
    if (StringUtils.isEmpty(openDialogDate)) {
        openDialogDate = SharedPrefUtils.readString(SP_OPEN_SIGN_DIALOG_DATE_TOADY_KEY, "")
    }
    return !StringUtils.equals(openDialogDate, (YouthModelHelper.getInstance().currentDate))//没弹过就显示
}

/**
 * 签到一次的对话框，显示后保存当天的日期
 */
fun saveDialogToady() {
    openDialogDate = YouthModelHelper.getInstance().currentDate
    SharedPrefUtils.write(SP_OPEN_SIGN_DIALOG_DATE_TOADY_KEY, openDialogDate)
}

/*销毁签到框*/
fun dissmissDialog() {
    // Does nothing if no dialog has been shown yet.
    signDialogFragment2?.dismissAllowingStateLoss()
}
