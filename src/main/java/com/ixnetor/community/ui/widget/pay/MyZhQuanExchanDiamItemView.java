/*
 * Clickable row offering an exchange of zhaiquan for diamonds. The two amounts and the divider
 * visibility come from XML attributes and are shown in the row's text views. When the row is
 * tapped, the amounts are handed back to the registered DownClickListener.
 */
package com.ixnetor.community.ui.widget.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

public class MyZhQuanExchanDiamItemView extends LinearLayout implements View.OnClickListener {
    private View bottomLine;

    public void setDownClickListener(DownClickListener downClickListener) {
        this.downClickListener = downClickListener;
    }

    private DownClickListener downClickListener;

    public interface DownClickListener {
        void downClickListener(int diamond, int zhaiquan);
    }

    public MyZhQuanExchanDiamItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * Only this constructor reads attributes. With the one-argument constructor, both amounts stay
     * 0 and the divider stays visible.
     */
    public MyZhQuanExchanDiamItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
        initVar(attrs);

    }

    /**
     * Must run after initView, because it writes into the text views and divider that initView
     * looks up.
     */
    private void initVar(AttributeSet attrs) {
        // 1.获取 TypedArray
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyZhQuanExchanDiamItemView);
        diamondNum = typedArray.getInt(0, 0);
        zhaiquanNum = typedArray.getInt(1, 0);
        // The divider is shown by default. A false value removes it with GONE, so it takes no
        // space.
        boolean lineVisible = typedArray.getBoolean(2, true);
        if(!lineVisible){
            bottomLine.setVisibility(GONE);
        }
        exchangeDiamondNum.setText(diamondNum+"");
        exchangeZhaiQuanNum.setText(zhaiquanNum+"券");
        typedArray.recycle();
    }

    private int zhaiquanNum;
    private int diamondNum;
    private YzTextView exchangeZhaiQuanNum;
    private YzTextView exchangeDiamondNum;
    private Context mContext;

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_zhaiquan_exchange_diamond_item, this);
        exchangeDiamondNum = (YzTextView) findViewById(R.id.yztv_exchange_diamond_num);
        exchangeZhaiQuanNum = (YzTextView) findViewById(R.id.yztv_exchange_zhaiquan_num);
        bottomLine = findViewById(R.id.view_exchange_diamond_line);
        this.setOnClickListener(this);
    }

    /**
     * Reports the amounts read at construction. Nothing happens if no listener has been set.
     */
    @Override
    public void onClick(View v) {
        if (downClickListener != null) {
            downClickListener.downClickListener(diamondNum, zhaiquanNum);
        }
    }
}
