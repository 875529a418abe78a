/*
 * Shows a three-row filter dialog that highlights one row at a time and reports the confirmed
 * choice to a listener. Tapping a row only changes a pending index. Confirm dismisses the dialog
 * and, when a listener is set, commits that index and passes it on shifted down by one.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.FilterNearByItem;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * 筛选对话框
 */

public class FilterNearByDialogFragment extends DialogFragment implements View.OnClickListener {
    private FilterNearByItem[] items;
    /**
     * Because this is static, the last confirmed row carries over to later dialog instances and is
     * preselected when one opens.
     */
    private static int mSelectType = 0;

    /**
     * Holds the row picked in the open dialog but not yet confirmed.
     */
    private int mTempType = 0;

    private YzTextView mConfirm;

    private FilterAnchorLisenter mFilterAnchorLisenter;

    public interface FilterAnchorLisenter {
        void confirm(int type);
    }


    public FilterNearByDialogFragment() {
        items = new FilterNearByItem[3];
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.style_guiren_activity_dialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_nearby_dialog_layout, container, false);
        items[0] = (FilterNearByItem) rootView.findViewById(R.id.item_filter_all);
        items[1] = (FilterNearByItem) rootView.findViewById(R.id.item_filter_women);
        items[2] = (FilterNearByItem) rootView.findViewById(R.id.item_filter_man);
        mConfirm = (YzTextView) rootView.findViewById(R.id.bt_confirm);
        initView();
        return rootView;
    }

    private void initView() {
        selectedItem(mSelectType);
        for (int i = 0; i < items.length; i++) {
            // Each row's tag holds its index, which onClick reads back.
            items[i].setTag(i);
            items[i].setOnClickListener(this);
        }
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭对话框
                FilterNearByDialogFragment.this.dismiss();
                // Without a listener, the pending choice is dropped and mSelectType keeps its old
                // value.
                if (mFilterAnchorLisenter != null) {
                    mSelectType = mTempType;
                    // The index is shifted down by one: row 0 reports -1, row 1 reports 0 and row
                    // 2 reports 1.
                    mFilterAnchorLisenter.confirm(mSelectType - 1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        selectedItem((Integer) v.getTag());
    }

    /**
     * Shows the mark on the matching row, hides the others and records the pending index. A
     * position outside 0..2 hides every mark and leaves mTempType unchanged.
     */
    private void selectedItem(int position) {
        for (int i = 0; i < items.length; i++) {
            if (i == position) {
                items[position].setItemVisiable(true);
                mTempType = position;
            } else {
                items[i].setItemVisiable(false);
            }
        }
    }

}
