/*
 * A GifSpanTextView that turns web addresses in its text into clickable spans reporting to an
 * OnLinkClickListener, while still supporting long press. The view registers itself as its own
 * long-click listener and keeps the caller's listener in a field. A handled long press sets
 * longClickTriggered, which suppresses the link click that would follow on release. onTouchEvent
 * clears the flag on up or cancel. setLinkText rewrites the text through dealHttpContent only when
 * the text already carries URLSpans.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.ui.widget.gifspantextview.GifSpanTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述:
 * 可以监听长按事件的同时触发其他事件
 * <br/>
 * 实现步骤：继承TextView 实现OnLongClickListener 接口
 */



public class LinkTextView extends GifSpanTextView implements View.OnLongClickListener{

	private OnLinkClickListener onLinkClickListener;
    private OnLongClickListener onLongClickListener;

    /**
     * 监听长按事件后是否触发其他事件，如果true则不触发超链接点击事件
     */
    private boolean longClickTriggered;

    public LinkTextView(Context context) {
        super(context);
        init(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
    }

    private void init(Context context) {
    	// This has to go to super, because this class's setOnLongClickListener only stores the
    	// listener and never registers it.
    	super.setOnLongClickListener(this);
    }

	public void setLinkText(CharSequence text) {
		super.setText(text);
		// If the stored text is not a SpannableString or has no URLSpans, the text stays as given.
		if (getText() instanceof SpannableString) {
			SpannableString spannableString = (SpannableString) getText();
			URLSpan[] spans = spannableString.getSpans(0,
					spannableString.length(), URLSpan.class);
			if (spans != null && spans.length > 0) {
				SpannableStringBuilder builder = dealHttpContent(
						spannableString.toString(), this);
				if (builder != null) {
					// dealHttpContent has already set the HTML-parsed text; this replaces it with
					// the version that has the custom spans.
					this.setText(builder);
				}
			}
		}
	}

	private SpannableStringBuilder dealHttpContent(String content, TextView view) {
		// Matches http, ftp or https, then a dotted host name or an IPv4 address, any port, and an
		// optional path. Matching ignores case.
		String regex = "((http|ftp|https)://)(([a-zA-Z\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(content);
		StringBuilder html = new StringBuilder();
		int last = 0;
		while (matcher.find()) {
			// 按匹配位置处理网址
			html.append(TextUtils.htmlEncode(content.substring(last, matcher.start())));
			String url = TextUtils.htmlEncode(matcher.group());
			html.append("<a href=\"").append(url).append("\">").append(url).append("</a>");
			last = matcher.end();
		}
		html.append(TextUtils.htmlEncode(content.substring(last)));
		// Html.fromHtml turns each anchor into a URLSpan, and their positions are read back below.
		view.setText(Html.fromHtml(html.toString()));
		// 重新解析html
		CharSequence text = view.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) view.getText();
			URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// Drops the URLSpans and any other copied spans so that only the ClickableSpans added
			// next remain.
			style.clearSpans();// should clear old spans
			for (URLSpan urlSpan : urlSpans) {
				style.setSpan(typeClick(urlSpan.getURL()), sp.getSpanStart(urlSpan),
						sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return style;
		}
		return null;
	}

    /**
     * 手指抬起时重置长按标记
     */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super runs first so that a span click fired on ACTION_UP still sees longClickTriggered
		// set; the flag is cleared only afterwards.
		boolean flag = super.onTouchEvent(event);
		switch(event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				longClickTriggered = false;
				break;
		}
		return flag;
	}


    /**
     * 长按事件监听
     */
    @Override
    public boolean onLongClick(View v) {
        // With no caller listener this returns false and leaves the flag unset, so links still
        // respond after a long press.
        if (onLongClickListener != null) {
            longClickTriggered = true;
            return onLongClickListener.onLongClick(v);
        }
        return false;
    }

    public void setOnLinkClickListener(OnLinkClickListener linkClickListener) {
        this.onLinkClickListener = linkClickListener;
    }

    public interface OnLinkClickListener{
        void onClick(View view, String url);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        this.onLongClickListener = l;
    }


	public ClickableSpan typeClick(final String value) {
		ClickableSpan span = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
                // The link is ignored when a long press was handled during the same touch.
                if(onLinkClickListener != null && !longClickTriggered) {
                    onLinkClickListener.onClick(widget, value);
                }
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Keeps the default link colour from super but removes the underline.
				ds.setUnderlineText(false);
			}
		};
		return span;
	}


}
