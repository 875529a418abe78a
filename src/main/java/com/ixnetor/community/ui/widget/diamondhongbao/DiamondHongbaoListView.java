/*
 * Container for the red-packet list that shows either a vertical RecyclerView of rows or a single
 * reason text. setCallbackAndData decides which: when the response or its list is null or empty,
 * only the text is shown. Otherwise a new HongbaoAvailableAdapter is built from the callback, the
 * data and the presenter. The presenter lets the adapter compare each packet's room with the
 * current room.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.widget.YzTextView;

public class DiamondHongbaoListView extends FrameLayout {

    private RecyclerView rv_hongbao_list;
    private ToGetHongbaoCallback mCallback;
    private YzTextView ytv_too_slow_to_open;

    public DiamondHongbaoListView(@NonNull Context context) {
        super(context);
        init();
    }

    public DiamondHongbaoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_diamond_hongbao_list, this);
        // This text view is the one shown when there is nothing to list.
        ytv_too_slow_to_open = findViewById(R.id.ytv_cannot_open_reason);
        rv_hongbao_list = findViewById(R.id.rv_hongbao_list);
        // A LinearLayoutManager with its default vertical orientation stacks the rows top to
        // bottom.
        rv_hongbao_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_hongbao_list.setVerticalScrollBarEnabled(false);
    }

    /**
     * A new adapter is created on each call, so calling it again replaces the rows rather than
     * merging them.
     */
    public void setCallbackAndData(ToGetHongbaoCallback callback, RespHongbaoList data, BaseLiveContract$BaseLivePresent present) {
        mCallback = callback;
        if (data == null || data.list == null || data.list.isEmpty()) {
            ytv_too_slow_to_open.setVisibility(VISIBLE);
            rv_hongbao_list.setVisibility(GONE);
        } else {
            ytv_too_slow_to_open.setVisibility(GONE);
            rv_hongbao_list.setVisibility(VISIBLE);
            // The adapter reads data.list directly, so it is only installed once the list is known
            // to be non-empty.
            rv_hongbao_list.setAdapter(new HongbaoAvailableAdapter(getContext(), mCallback, data, present));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only delegates to FrameLayout; no custom layout is done.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Logs the measured size on each draw for debugging; nothing is changed.
        LogUtils.debug("hbtest, hongbao -> measure : " + getMeasuredWidth() + " - " + getMeasuredHeight());
    }
}
