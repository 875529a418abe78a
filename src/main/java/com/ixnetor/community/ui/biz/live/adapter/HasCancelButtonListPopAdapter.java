/*
 * Renders a list of strings as a bottom popup of full-width, centered white text rows, and treats
 * the last entry as a separated cancel button. getView builds a fresh TextView for each row and
 * hands it to initTextView. initTextView picks margins and a background shape from the row's
 * position relative to the list size, then calls the setTextViewExtra hook. A list of one entry
 * raises an exception as soon as its row is drawn.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.surface_animation.utils.DensityUtil;

import java.util.List;

/**
 * Description : 有取消按钮的适配器
 */

public class HasCancelButtonListPopAdapter extends BaseAdapter {
    /**
     * Popup labels in display order, with the final entry becoming the cancel row. May be null,
     * which getCount reports as zero rows.
     */
    private List<String> data;

    public HasCancelButtonListPopAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No convertView reuse: every call creates a new view, so no styling from an earlier row
        // can carry over.
        TextView textView = new TextView(parent.getContext());
        initTextView(textView, position, data);
        return textView;
    }

    /**
     * Margins default to a 0.5dp top gap and 11dp on each side, while the last row instead gets
     * 4dp above and 9dp below. With three or more rows, the first row takes its own shape, the
     * second-to-last takes the last-item shape, and middle rows stay plain white. With exactly two
     * rows, both end with the cancel-item shape. Example with four labels: row 0 gets the first
     * shape, row 1 stays white, row 2 gets the last-item shape and row 3 the cancel shape.
     */
    public void initTextView(TextView liveTv, int position, List<String> data) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dipToPx(liveTv.getContext(), 0.5f);
        params.leftMargin = DensityUtil.dipToPx(liveTv.getContext(), 11);
        params.rightMargin = DensityUtil.dipToPx(liveTv.getContext(), 11);
        liveTv.setBackgroundColor(liveTv.getContext().getResources().getColor(R.color.white));
        liveTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, liveTv.getContext().getResources().getDimensionPixelSize(R.dimen.size_big_17sp));
        liveTv.setText(data.get(position));
        liveTv.setGravity(Gravity.CENTER_HORIZONTAL);
        liveTv.setPadding(0, DensityUtil.dipToPx(liveTv.getContext(), 12), 0, DensityUtil.dipToPx(liveTv.getContext(), 12));
        if (position == data.size() - 1) {//最后一个
            liveTv.setBackgroundDrawable(liveTv.getContext().getResources().getDrawable(R.drawable.shape_bottom_popup_last_item));
            params.topMargin = DensityUtil.dipToPx(liveTv.getContext(), 4);
            params.bottomMargin = DensityUtil.dipToPx(liveTv.getContext(), 9);
            // This later call is the one that stays, so the last row shows the cancel-item shape.
            liveTv.setBackgroundDrawable(liveTv.getContext().getResources().getDrawable(R.drawable.shape_bottom_popup_cancel_item));
        }
        if (data.size() >= 3) {
            if (position == 0) {
                liveTv.setBackgroundDrawable(liveTv.getContext().getResources().getDrawable(R.drawable.shape_change_sex_hint));
            } else if (position == data.size() - 2) {//倒数第二个
                liveTv.setBackgroundDrawable(liveTv.getResources().getDrawable(R.drawable.shape_bottom_popup_last_item));
            }
        } else if (data.size() >= 2) {
            if (position == 0) {
                liveTv.setBackgroundDrawable(liveTv.getContext().getResources().getDrawable(R.drawable.shape_bottom_popup_cancel_item));
            }
        } else {
            // Reached for a single-entry list, since getView never runs for an empty or null list.
            throw new RuntimeException("按键数不能小于2");
        }
        liveTv.setLayoutParams(params);

        // Runs after layout params are applied, so settings made by an override win over the
        // defaults above.
        setTextViewExtra(position, liveTv);
    }

    //子类可重写此方法，对每个条目做额外设置
    public void setTextViewExtra(int position, TextView textView)
    {

    }

}
