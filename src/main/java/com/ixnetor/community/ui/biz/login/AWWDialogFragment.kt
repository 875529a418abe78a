/*
 * Shows a full-screen dialog that loads challenge data for a phone number, draws it in AwwView and
 * asks the user to drag a seek bar, then sends a position computed from that drag to the server
 * for checking. newInstance stores the phone and check type as arguments, and initViewsAndEvents
 * reads them back, wires the controls and runs getData. Releasing the seek bar computes a value
 * from the progress and the loaded bean and passes it to checkData. Success calls the listener and
 * closes the dialog, code -305 reloads the data, and any other result shows the error tips, so
 * setSuccessListener must be called before a check can succeed.
 */
package com.ixnetor.community.ui.biz.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.ixnetor.common.base.BaseBean
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.rx.HttpRxCallbackSubscriber
import com.ixnetor.common.ui.widget.YzImageView
import com.ixnetor.common.util.ScreenUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.R
import com.ixnetor.community.base.BaseFragmentDialog
import com.ixnetor.community.entity.net.AWWBean
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.widget.AwwView
import com.ixnetor.community.ui.widget.YzTextView

class AWWDialogFragment : BaseFragmentDialog<NullModel, NullPresenter>() {
    companion object {
        /**
         * These argument keys are written by newInstance and read back in initViewsAndEvents.
         */
        val AWW_PHONE = "AWW_PHONE"
        val AWW_CHECK_TYPE = "AWW_CHECK_TYPE"
        fun newInstance(phone: String, checkType: Int) = AWWDialogFragment().apply {
            arguments = Bundle().apply {
                putString(AWW_PHONE, phone)
                putInt(AWW_CHECK_TYPE, checkType)
            }
        }
    }

    /**
     * This holds the last data loaded by getData and stays null until the first load succeeds, so
     * releasing the seek bar before then sends nothing.
     */
    var bean: AWWBean? = null
    private var phone: String? = null
    /**
     * initViewsAndEvents overwrites this from the arguments; without arguments it becomes null and
     * checkData sends nothing.
     */
    private var checkType: Int? = 1

    /**
     * checkData invokes this on a successful check, so it must be set through setSuccessListener
     * first.
     */
    private lateinit var listener: () -> Unit

    fun setSuccessListener(lis: () -> Unit) {
        listener = lis
    }

    /**
     * Every time the dialog starts, its window is sized to the full screen, given a transparent
     * background and dimmed behind at 0.7.
     */
    override fun onStart() {// 决定dialog的长宽
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth(this@AWWDialogFragment.context)
                height = ScreenUtils.getScreenHeight(this@AWWDialogFragment.context)
                dimAmount = 0.7f
            }
        }
    }

    override fun initViewsAndEvents(view: View?) {
        phone = arguments?.getString(AWW_PHONE)
        checkType = arguments?.getInt(AWW_CHECK_TYPE)

        // The range is 0 to 1000, and onStopTrackingTouch divides the progress by 1000f to turn it
        // into a fraction.
        requireView().findViewById<SeekBar>(R.id.seek_bar).max = 1000
        requireView().findViewById<SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This also fires when getData resets the progress to 0, not only when the user
                // drags.
                requireView().findViewById<AwwView>(R.id.aww_view).setProgressChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The hint and the error text are hidden as soon as a drag starts and come back
                // only through getData or a failed check.
                requireView().findViewById<YzTextView>(R.id.tv_hint).visibility = View.GONE
                requireView().findViewById<YzTextView>(R.id.tv_error_tips).visibility = View.GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                bean?.apply {
                    // If m is missing from the loaded data, no check is sent.
                    val p = m?.toFloat()
                    if (p != null) {
                        // Example: progress 500 with m = 2 gives 0.5 * 2 * 150 * 2 = 300, which is
                        // truncated to an Int and sent as x.
                        checkData(seekBar?.let { ((it.progress / 1000f) * p * 150 * p).toInt() })
                    }
                }
            }
        })
        requireView().findViewById<YzImageView>(R.id.iv_close).setOnClickListener {//关闭dialog
            this@AWWDialogFragment.dismissAllowingStateLoss()
        }
        requireView().findViewById<YzImageView>(R.id.iv_refresh).setOnClickListener {//刷新
            getData()
        }
        // The first load happens as soon as the views are wired.
        getData()
    }

    private fun getData() {
        // On success the hint is shown, the slider is reset to 0 and the error is hidden, and only
        // after that does the view get the new data and the bean get replaced, which later drags
        // use for id and m.
        HttpUtils.getAWWData(phone).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<AWWBean>() {
            override fun onSuccess(bean: AWWBean?) {
                requireView().findViewById<YzTextView>(R.id.tv_hint).visibility = View.VISIBLE
                requireView().findViewById<SeekBar>(R.id.seek_bar).progress = 0
                requireView().findViewById<YzTextView>(R.id.tv_error_tips).visibility = View.GONE

                requireView().findViewById<AwwView>(R.id.aww_view).setData(bean)
                this@AWWDialogFragment.bean = bean
            }
        })
    }

    private fun checkData(x: Int?) {
        // If x or checkType is null the request is skipped; otherwise x is sent with the current
        // bean's id.
        if (x != null && checkType != null) {
            HttpUtils.checkAWWData(bean?.id, x, checkType!!).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                override fun onSuccess(bean: BaseBean?) {
                    bean?.apply {
                        // A response with data counts as passed: a toast is shown, the caller is
                        // notified and the dialog closes.
                        if (this.httpRequestHasData()) {
                            ToastUtils.show("验证成功")
                            listener.invoke()
                            this@AWWDialogFragment.dismissAllowingStateLoss()
                        } else if (code == -305) {
                            this.toastDetail()
                            this@AWWDialogFragment.getData()
                        } else {
                            // For any other response the error tips are shown and the slider stays
                            // where it was released.
                            requireView().findViewById<YzTextView>(R.id.tv_error_tips).visibility = View.VISIBLE
                        }
                    }
                }
            })
        }

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_aww_dialog
    }

    override fun destoryViewAndThing() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
