package com.ixnetor.common.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.ui.span.LinkMovementMethodWithoutColorSelection;
import com.ixnetor.common.ui.span.LongClickSpan;
import com.ixnetor.common.ui.widget.ClickAdapter;

/**
 * 类名称：SpannableUtils
 */
public class SpannableUtils {
	
	/**
	 * 设置字体大小
	 * @param content
	 * @param start
	 * @param end
	 * @param propotion
	 */
	public static SpannableString setFontSizeSpannable(SpannableString content,int start,int end,float propotion){
		// start and end must lie within content, or setSpan throws. The same SpannableString is
		// modified in place and returned.
		content.setSpan(new RelativeSizeSpan(propotion), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return content;
	}
	
	/**
	 * 设置文字的背景颜色
	 * @param content
	 * @param start
	 * @param end
	 * @param backgroundColor
	 * @return
	 */
	public static SpannableString setBackgroundColor(SpannableString content,int start,int end,int backgroundColor){
		content.setSpan(new BackgroundColorSpan(backgroundColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return content;
	}
	
	/**
	 * 设置文字颜色
	 * @param content
	 * @param start
	 * @param end
	 * @param foregroundColor
	 * @return
	 */
	public static SpannableString setForegroundColor(SpannableString content,int start,int end,int foregroundColor){
		content.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return content;
	}
	
	/**
	 * 设置背景和字体颜色
	 * @param content
	 * @param start
	 * @param end
	 * @param backgroundColor
	 * @param foregroundColor
	 * @return
	 */
	public static SpannableString setSpanColor(SpannableString content,int start,int end,int backgroundColor, int foregroundColor){
		// Both spans cover the same range.
		setBackgroundColor(content,start,end,backgroundColor);
		setForegroundColor(content,start,end,foregroundColor);
		return content;
	}
	
	/**
	 * 保持点击的那部分文字的原本部介色来设置点击span
	 * @param textView
	 * @param start
	 * @param end
	 * @param spannable
	 * @param listener
	 */
	public static void setClickSpan(TextView textView,int start,int end,Spannable spannable, final View.OnClickListener listener){
		// A TextView does not pass taps to clickable spans without a link-handling movement
		// method.
		textView.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
		// This span sets no color or underline of its own, so the text keeps its existing style.
		// The spannable is not applied to textView here, so the caller must set it.
		spannable.setSpan(new LongClickSpan() {

			@Override
			public void onClick(View widget) {
				// A null listener turns taps into no-ops.
				if (null != listener) {
					listener.onClick(widget);
				}
			}

			@Override
			public void longClick(View widget) {
				// Long clicks are forwarded only when the listener is a ClickAdapter. Otherwise
				// they are ignored.
				if (null != listener && listener instanceof ClickAdapter) {
					((ClickAdapter) listener).onLongClick(widget);
				}
			}

			/**
			 * 不改变文字原本的样式
			 */
			@Override
			public void updateDrawState(TextPaint ds) {
			}

		}, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

	}
	
	/**
	 * 设置点击文本，不显示下划线
	 * @param textView
	 * @param start
	 * @param end
	 * @param content
	 * @param clickSpanColor
	 * @param onclickLisener
	 */
	public static void setClickSpan(TextView textView,int start,int end,final SpannableString content,final int clickSpanColor, final View.OnClickListener onclickLisener){
		// onclickLisener must not be null, because it is called without a check on tap.
		textView.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
		content.setSpan(new ClickableSpan() {

			public void onClick(View widget) {
				onclickLisener.onClick(widget);
			}
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
				ds.setColor(clickSpanColor);
			}
		}, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
		
		// The span is added before setText, so the text given to the view already carries it.
		textView.setText(content);
	}
	
	/**
	 * 设置点击文本
	 * @param textView
	 * @param start
	 * @param end
	 * @param content
	 * @param clickSpanColor
	 * @param onclickLisener
	 * @param isNeedUnderLine 是否需要显示下划线
	 */
	public static void setClickSpan(TextView textView,int start,int end,final SpannableString content,final int clickSpanColor, final View.OnClickListener onclickLisener, final boolean isNeedUnderLine){
		textView.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
		content.setSpan(new ClickableSpan() {

			public void onClick(View widget) {
				onclickLisener.onClick(widget);
			}
			public void updateDrawState(TextPaint ds) {
				// Color and underline are applied every time the span is drawn, overriding the
				// text's own color in that range.
				ds.setUnderlineText(isNeedUnderLine);
				ds.setColor(clickSpanColor);
			}
		}, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
		
		textView.setText(content);
	}
}
