/*
 * Shows a row of three small dots that appear one by one and then all vanish, in a loop driven by
 * a Handler that posts to itself. init builds the dots with the same background, leaves only the
 * first visible, and sends the first message. Each message's what field is a step number from 0 to
 * 3. Each handled step queues the next one 300 ms later, so the cycle repeats every 1.2 seconds
 * until destroy empties the queue.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.R;

public class WaitingBar extends LinearLayout {

    /**
     * The handler addresses children 0, 1 and 2 directly, so it relies on this being three.
     */
    private static final int NUM = 3;

    private UpdateHandler updateHandler;
    private Context context;
    private ImageView mOldDot;

    public WaitingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WaitingBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Bitmap mDot = BitmapFactory.decodeResource(getResources(), R.mipmap.office_waitingbar_indicator);
        // Each dot is 2sp square converted to pixels, while the 5 side margins are raw pixels; all
        // dots share this one params object.
        LayoutParams mParams = new LayoutParams(DensityUtil.sp2px(context, 2), DensityUtil.sp2px(context, 2));
        mParams.leftMargin = 5;
        mParams.rightMargin = 5;
        for (int i = 0; i < NUM; i++) {
            ImageView mImageView = new ImageView(context);
            mImageView.setLayoutParams(mParams);
            if (i == 0) {
                mImageView.setBackgroundResource(R.drawable.waiting_bg);
            } else {
                mImageView.setBackgroundResource(R.drawable.waiting_bg);
                mImageView.setVisibility(INVISIBLE);
            }
            addView(mImageView);
        }
        mOldDot = (ImageView) getChildAt(0);
        // A Handler built without a Looper argument binds to the looper of the constructing
        // thread, so the view must be created on a thread that has one, normally the UI thread.
        updateHandler = new UpdateHandler();
        updateHandler.sendEmptyMessage(0);
    }

    /**
     * Dropping every pending step ends the loop for good, since only init and the handler itself
     * send steps.
     */
    public void destroy() {
        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
            updateHandler = null;
        }
    }

    class UpdateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Steps trace as 0: hide dots 1 and 2 and show dot 0; 1: show dot 1; 2: show dot 2; 3:
            // hide all three.
            int _id = msg.what;
            if (_id == 0) {
                WaitingBar.this.getChildAt(1).setVisibility(INVISIBLE);
                WaitingBar.this.getChildAt(2).setVisibility(INVISIBLE);
            }
            if (_id == 3) {
                WaitingBar.this.getChildAt(0).setVisibility(INVISIBLE);
                WaitingBar.this.getChildAt(1).setVisibility(INVISIBLE);
                WaitingBar.this.getChildAt(2).setVisibility(INVISIBLE);
            } else {
                ImageView mNewDot = (ImageView) getChildAt(_id);
                mNewDot.setVisibility(VISIBLE);
            }
            // After step 3 the counter wraps to 0, restarting the cycle with dot 0 alone.
            _id++;
            if (_id == 4) {
                _id = 0;
            }
            this.sendEmptyMessageDelayed(_id, 300);
        }
    }

}
