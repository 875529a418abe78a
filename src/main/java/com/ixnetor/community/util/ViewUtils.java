/*
 * Static helpers for views. They set compound drawables, add colour and click spans to text, run
 * code once before the next draw or after the next layout, find the last visible RecyclerView row,
 * cap EditText input and measure distance between points. The span helpers change a
 * SpannableString that the caller supplies. Of those, only setTextViewClickWithProcessColor also
 * puts the string on the TextView, and it does so after both spans are set. The view-tree helpers
 * remove their listener on its first call, so each fires once.
 */
package com.ixnetor.community.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.ui.span.LinkMovementMethodWithoutColorSelection;
import com.ixnetor.common.ui.span.LongClickSpan;
import com.ixnetor.common.util.StringUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ViewUtils {

    public static void setDrawableTop(TextView tv, int drawableId) {
        // WithIntrinsicBounds sizes the drawable to its own width and height. It also clears the
        // left, right and bottom drawables.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, tv.getResources().getDrawable(drawableId), null, null);
    }

    public static void setDrawableClean(TextView tv) {
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * 设置drawableLeft
     * @param tv
     * @param drawableId
     */
    public static void setDrawableLeft(TextView tv, int drawableId) {
        // Also clears the top, right and bottom drawables.
        tv.setCompoundDrawablesWithIntrinsicBounds(tv.getResources().getDrawable(drawableId), null, null, null);
    }

    /**
     * 设置drawableLeft
     * @param tv
     * @param drawable
     */
    public static void setDrawableLeft(TextView tv, Drawable drawable) {
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


    /**
     * 为指定区间的文本设置颜色和点击事件
     * @param tv
     * @param ss
     * @param color
     * @param listener
     */
    public static void setTextViewClickWithProcessColor(TextView tv, SpannableString ss, final int color, final View.OnClickListener listener, int start, int end) {
        // Both spans must be on ss before setText, because the view shows the text as it is at
        // that moment.
        setClickSpan(tv,ss, start, end,listener);
        setColorSpan(tv,ss,start,end,color);
        tv.setText(ss);
    }

    /**
     * 为指定区间的文本设置颜色
     * @param tv
     * @param ss
     * @param color
     */
    public static void setColorSpan(TextView tv, SpannableString ss, int start, int end, int color) {
        // color is a packed ARGB value, not a resource id; for example 0xFFFF0000 paints the range
        // red.
        ss.setSpan(new ForegroundColorSpan(color),start,end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * 为指定区间的文本设置点击span
     * @param tv
     * @param ss
     * @param listener
     */
    public static void setClickSpan(TextView tv, SpannableString ss, int start, int end, final View.OnClickListener listener) {
        // Without this movement method the TextView does not pass touches to click spans. The
        // caller must still set ss on the view afterwards.
        tv.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
        ss.setSpan(new LongClickSpan() {

            @Override
            public void onClick(View widget) {
                // The listener is only called when a click arrives, so a null listener fails at
                // click time, not here.
                listener.onClick(widget);

            }

            // Because of this empty override, the span's range keeps the view's own paint, and any
            // colour comes from setColorSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 不改变文字的绘制样式
            }


        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * The listener removes itself before it calls back, so callBack runs for exactly one draw.
     * Returning true lets that draw go ahead.
     */
    public static void whenViewPredrawCallBack(final View view, final PreDrawCallBack callBack){

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                callBack.call();
                return true;
            }
        });
    }
    
    public static ObservableWrapper<Object> whenViewGlobalLayout(final View view){
    	// Each subscription adds its own listener. It emits one item and completes after the next
    	// global layout.
    	return ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
			@Override
			public void subscribe(final ObservableEmitter<Object> subscriber) {
				view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 移除LisTener，避免重复回调
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        {
                            // This method exists from API 16; older releases only have the
                            // deprecated name used in the else branch.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else
                        {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // The item is a placeholder; subscribers only use the timing of the event.
                        subscriber.onNext(new Object());
                        subscriber.onComplete();
                    }
                });
			}
		});
        
    }


    public interface PreDrawCallBack{
        void call();
    }


    /**
     * Any other layout manager, or none, leads to the RuntimeException. A subclass of
     * LinearLayoutManager such as GridLayoutManager passes the check.
     */
    public static int getRecyclerViewLastVisiblePosition(RecyclerView recyclerView){
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager){
            return ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }else{
            throw new RuntimeException("RecyclerView 必须使用LinearLayoutManager");
        }
    }

    
    /**
     * 限制编辑框内字数
     * @param edt_input
     * @param maxLength
     * @return
     */
    public static TextWatcher setTextLength(final EditText edt_input, final int maxLength) {
		// setText inside afterTextChanged calls this watcher again. That nested pass does nothing
		// once the trimmed text no longer exceeds maxLength.
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
					if (StringUtils.getStringLength(s.toString()) > maxLength) {
						String result = StringUtils.getLimitSubString(s.toString(), maxLength);
						edt_input.setText(result);
						// setText puts the cursor at the start, so this moves it back to the end
						// of the trimmed text.
						edt_input.setSelection(result.length());
					}
			}
		};
    	// The watcher is returned so the caller can later detach it with
    	// removeTextChangedListener.
    	edt_input.addTextChangedListener(textWatcher);
		return textWatcher;
    }
    
    
    /**
     * 两点之间的距离
     * @param px1 第一个点的x坐标
     * @param py1 第一个点的y坐标
     * @param px2 第二个点的x坐标
     * @param py2 第二个点的y坐标
     * @return 两点间的距离
     */
    public static int twoPointDistance(int px1,int py1,int px2,int py2) {
        // Euclidean distance, cut to an int: (0,0) to (3,4) gives 5, while (0,0) to (1,1) gives
        // 1.414, which becomes 1.
        return (int) Math.abs(Math.sqrt(Math.pow((px1-px2),2)+Math.pow((py1-py2),2)));
    }
    
}
