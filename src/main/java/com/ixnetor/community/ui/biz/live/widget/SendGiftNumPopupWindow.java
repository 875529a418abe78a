/*
 * Shows a drop-down list of gift quantities and reports the choice to a GiftNumCallback.
 * setGiftNumbers checks the options, appends "1" when no entry equals one, and installs a new
 * adapter. Tapping a row dismisses the popup. A row equal to mOtherNumStr, which is empty, asks
 * the callback to show the custom-number input; any other row passes its string back.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 单次发送礼物数量提供选择
 */

public class SendGiftNumPopupWindow extends ListPopupWindow {
    /**
     * Without a callback, item taps do nothing, not even dismiss.
     */
    private GiftNumCallback mCallback;
    private int mItemHeight = DensityUtil.dip2px(YzApplication.context, 30);
    private int mMinWidth = DensityUtil.dip2px(YzApplication.context, 70);
    /**
     * Divider width is the 70 dp row minimum minus 12 dp, matching the 6 dp left and right margins
     * set on the divider.
     */
    private int mMinWidthDivider = DensityUtil.dip2px(YzApplication.context, 70) - DensityUtil.dip2px
            (YzApplication.context, 12);
    private List<String> mGiftNums;
    /**
     * Marks the "other" row. TextUtils.isDigitsOnly accepts an empty string, so an empty entry
     * passes validation and opens the input view when tapped.
     */
    private String mOtherNumStr;

    public SendGiftNumPopupWindow(Context context, int defStyle) {
        super(context, defStyle);
        init();
    }

    private void init() {
        mOtherNumStr = "";
        setDimbackground(false);
        setBackgroundResource(R.drawable.shape_room_send_gift_bg);
        // Rows are matched by position into mGiftNums, since the adapter's getItem returns null.
        setOnItemClickListener((parent, view, postion, id) -> {
            if (mCallback != null) {
                dismiss();
                if (mGiftNums.get(postion).equals(mOtherNumStr)) {
                    mCallback.showInputGiftNumView();
                } else {
                    mCallback.setGiftNumber(mGiftNums.get(postion));
                }

            }
        });
    }

    public void setCallback(GiftNumCallback callback) {
        mCallback = callback;
    }

    /**
     * 设置选择数量
     */
    public boolean setGiftNumbers(List<String> nums) {
        // Returns false at the first entry that is not all digits. The current list and adapter
        // are then kept. Digit strings beyond int range make
        // Integer.valueOf throw.
        List<String> giftNums = new ArrayList<>();
        // Set when any entry parses to 1, so "01" counts as well as "1".
        boolean isHaveOne = false;
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            if (!TextUtils.isDigitsOnly(num)) {
                return false;
            } else {
                // An empty entry is kept in the list but never parsed.
                if (!num.isEmpty() && (Integer.valueOf(num)) == 1) isHaveOne = true;
                giftNums.add(num);
            }
        }
        if (!isHaveOne) {
            // At this point giftNums has the same size as nums, so "1" goes at the end. For
            // example, ["10","99",""] becomes ["10","99","","1"].
            giftNums.add(nums.size(), "1");
        }
        this.mGiftNums = giftNums;
        // A new adapter is built on each successful call, so the list shows the new numbers right
        // away.
        setAdapter(new GiftNumAdapter());
        return true;
    }

    /**
     * Builds every row from scratch and ignores the recycled view. The list has one row per entry
     * in mGiftNums.
     */
    private class GiftNumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGiftNums.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int postion, View view, ViewGroup parent) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .WRAP_CONTENT, mItemHeight);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            TextView txt = new YzTextView(getContext());
            txt.setMinWidth(mMinWidth);

            // The text turns gray on press and white on release. Returning false leaves the touch
            // to the list, so the item click still fires.
            txt.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    TextView view1 = (TextView) view;
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            view1.setTextColor(ResourceUtils.getColor(R.color.gray4_color));
                            break;
                        case MotionEvent.ACTION_UP:
                            view1.setTextColor(ResourceUtils.getColor(R.color.white));
                            break;
                    }
                    return false;
                }
            });

            txt.setTextColor(ResourceUtils.getColor(R.color.black));
            txt.setTextSize(13);
            txt.setText(mGiftNums.get(postion));
            txt.setGravity(Gravity.CENTER);
            txt.setLayoutParams(params);
            // Every row after the first is wrapped in a vertical layout with a 1-pixel divider
            // above it; the first row is returned as the bare text view.
            if (postion > 0) {
                LinearLayout container = new LinearLayout(getContext());
                container.setOrientation(LinearLayout.VERTICAL);
                View divider = new View(getContext());
                divider.setBackgroundColor(ResourceUtils.getColor(R.color.transparent_6));
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(mMinWidthDivider, 1);
                dividerParams.leftMargin = DensityUtil.dip2px(YzApplication.context, 6);
                dividerParams.rightMargin = DensityUtil.dip2px(YzApplication.context, 6);
                divider.setLayoutParams(dividerParams);
                container.addView(divider);
                container.addView(txt);
                return container;
            } else {
                return txt;
            }
        }
    }

    /**
     * Receives the picked quantity string, or a request to show a view for entering a custom
     * number.
     */
    public interface GiftNumCallback {
        void setGiftNumber(String num);

        /**
         * 当点击其他时候要求显示输入礼物数量的页面
         */
        void showInputGiftNumView();
    }

}
