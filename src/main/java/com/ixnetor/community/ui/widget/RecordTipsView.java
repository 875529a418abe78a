/*
 * Compound view pairing a tip icon with tip text, inflated from view_record_tips_layout; XML
 * attributes can set orientation, image and text, and the public setters change text, text colour
 * and image afterwards.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class RecordTipsView extends LinearLayout {

    private TextView tv;
    private ImageView iv;

    public RecordTipsView(Context context) {
        super(context);
        init(context, null);
    }

    public RecordTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecordTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the layout and binds tv and iv, which the setters below rely on. It runs from
     * every constructor.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_record_tips_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordTipsView);
        iv = (ImageView) findViewById(R.id.iv_record_tips);
        tv = (TextView) findViewById(R.id.tv_record_tips);
        // Walks only the attributes actually set in XML, so the fallback icon below applies only
        // when image_src is present but yields no resource id.
        int typesNum = typedArray.getIndexCount();
        for (int i = 0; i < typesNum; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.RecordTipsView_android_orientation:
                    // An orientation value of 1, LinearLayout's vertical constant, selects
                    // VERTICAL; any other value gives HORIZONTAL.
                    setOrientation(typedArray.getInt(R.styleable.RecordTipsView_android_orientation, HORIZONTAL) == 1 ? VERTICAL: HORIZONTAL);
                    break;
                case R.styleable.RecordTipsView_image_src:
                    int imageId = typedArray.getResourceId(R.styleable.RecordTipsView_image_src, 0);
                    if (imageId <= 0) {
                        imageId = R.drawable.ic_launcher;
                    }
                    iv.setImageResource(imageId);
                    break;
                case R.styleable.RecordTipsView_android_text:
                    int textId = typedArray.getResourceId(R.styleable.RecordTipsView_android_text, 0);
                    // A string-resource reference is resolved with getText, which keeps any styled
                    // text, while a literal string is read with getString.
                    tv.setText(textId > 0 ? typedArray.getResources().getText(textId) : typedArray.getString(R.styleable.RecordTipsView_android_text));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    /**
     * tv and iv are bound in init(), so these setters work right after construction.
     */
    public void setTextTips(String tips) {
        tv.setText(tips);
    }

    public void setTextColor(int textColor) {
        tv.setTextColor(textColor);
    }

    public void setImageTips(int imageId) {
        iv.setImageResource(imageId);
    }

}
