/*
 * Small badge showing a sex icon and an age number on a colored background, inflated through data
 * binding. setSex picks the male background and icon when sex is 1 and the female ones for any
 * other value, then writes the age as text.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewSexLayoutBinding;

public class SexAgeView extends LinearLayout {
    private LinearLayout rootView;
    private YzImageView sexIcon;
    private YzTextView ageTv;
    public SexAgeView(Context context) {
        this(context,null);
    }

    public SexAgeView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the bound layout becomes a child of this LinearLayout, and the
        // binding's fields give the inner views without findViewById.
        ViewSexLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_sex_layout,this,true);
        rootView = binding.rootView;
        sexIcon = binding.sexIcon;
        ageTv = binding.ageTv;
    }

    // sex 为 1 时是男性
    public void setSex(int sex,int age){
        rootView.setBackgroundResource(0);
        // Any value other than 1, such as 0 or an unknown code, falls to the female assets.
        if (1 == sex) {
            rootView.setBackgroundResource(R.mipmap.icon_man_bgcolor);
            sexIcon.setImageResource(R.mipmap.icon_sex_boy_singlelive);
        } else {
            rootView.setBackgroundResource(R.mipmap.icon_female_bgcolor);
            sexIcon.setImageResource(R.mipmap.icon_sex_girl_singlelive);
        }
        // The int is turned into a String first, because setText with a bare int would treat it as
        // a string resource id.
        ageTv.setText(""+age);
    }


}
