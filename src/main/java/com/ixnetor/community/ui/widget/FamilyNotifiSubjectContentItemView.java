/*
 * An item view that inflates a layout with a title and a content text view. When XML attributes
 * are present, it fills both views' text and colour from them, with black as the default colour.
 * The two setters afterwards replace only the text.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class FamilyNotifiSubjectContentItemView extends FrameLayout {
	private YzTextView yztvTitle;
	private YzTextView yztvContent;
	private String     titleText;
	private String     contentText;
	private int        titleTextColor;
	private int        contentTextColor;
	private int        textSpacing = 0;
	private Context context;

	/**
	 * Passing null attributes means the texts and colours stay as the inflated layout defines
	 * them.
	 */
	public FamilyNotifiSubjectContentItemView(Context context) {
		this(context, null);
	}

	public FamilyNotifiSubjectContentItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(attrs);
	}

	private void initView(AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.view_family_notifi_subject_content_item, this);
		yztvTitle = (YzTextView) findViewById(R.id.yztv_title);
		yztvContent = (YzTextView) findViewById(R.id.yztv_content);
		if (attrs != null) {
			// Indices 3, 0, 4 and 1 are positions in the generated styleable array, read as title
			// text, content text, title colour and content colour.
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FamilyNotifiSubjectContentItemView);
			titleText = array.getString(3);
			contentText = array.getString(0);
			titleTextColor = array.getColor(4, ResourceUtils.getColor(R.color.black));
			contentTextColor = array.getColor(1, ResourceUtils.getColor(R.color.black));
			yztvTitle.setTextColor(titleTextColor);
			yztvContent.setTextColor(contentTextColor);
			yztvTitle.setText(titleText);
			yztvContent.setText(contentText);
			array.recycle();
		}
	}

	public void setTitleText(String titleText){
		yztvTitle.setText(titleText);
	}
	public void setContentText(String contentText){
		yztvContent.setText(contentText);
	}
}
