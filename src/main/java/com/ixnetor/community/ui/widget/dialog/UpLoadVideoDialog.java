/*
 * A non-cancelable overlay that shows upload progress on a circular bar together with a text
 * message. The message is stored statically by newInstance and placed in the view when it is
 * created. Callers push the maximum and current progress through the setters, with a separate
 * setter for calls made off the UI thread. A back-key press is passed to an optional callback.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CircleProgressView;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * 更新视频进度dialog
 */

public class UpLoadVideoDialog extends CustomDialog{
    private CircleProgressView circleProgressView;
    private YzTextView uploadDes;
    /**
     * Static: each newInstance call overwrites it, and onCreate shows whatever text was set last.
     */
    private static String tvContent;
    private OnBackClick mOnBackClick;

    public UpLoadVideoDialog(int layoutId, Context context) {
        super(layoutId, context, R.style.transparent_dialog);
    }

    public static UpLoadVideoDialog newInstance(Context mContext, String content) {
        UpLoadVideoDialog dialogFragment = new UpLoadVideoDialog(R.layout.view_upload_video_layout, mContext);
        dialogFragment.mContext = mContext;
        tvContent = content;
        // Because the dialog cannot be cancelled, the back key does not close it; callers react to
        // back through OnBackClick.
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView();
        uploadDes = (YzTextView) view.findViewById(R.id.upload_des);
        circleProgressView = (CircleProgressView) view.findViewById(R.id.circle_progressbar);
        circleProgressView.setProgressColor(ResourceUtils.getColor(R.color.white));
        circleProgressView.setBgColor(ResourceUtils.getColor(R.color.transparent_white_70));
        uploadDes.setText(tvContent);
    }

    //设置进度最大值
    public void setMaxProgress(long total){
        // A total of zero is ignored, so the bar keeps its previous maximum; longer totals are
        // cast to int, which drops the high 32 bits.
        if(total!=0l){
            circleProgressView.setMaxProgress((int) total);
        }
    }

    //设置当前进度
    public void setCurrentProgress(long currentProgress){
        // The progress view is bound in onCreate, so this setter only works once the dialog has
        // been created.
        circleProgressView.setProgress((int)currentProgress);
    }

    //设置当前进度非UI线程
    public void setCurrentProgressNotInUiThread(long currentProgress){
        circleProgressView.setProgressNotInUiThread((int)currentProgress);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The callback runs before the default key handling, and the result of super is still
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(null != mOnBackClick){
                mOnBackClick.OnBackClick();
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    public interface OnBackClick{
        public void OnBackClick();
    }

    public void setOnBackClick(OnBackClick onBackClick){
        this.mOnBackClick = onBackClick;
    }
}
