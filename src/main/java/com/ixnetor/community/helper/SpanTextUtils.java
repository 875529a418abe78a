/*
 * Builds a styled SpannableString for chat text in stages. Animated GIF spans go at insert
 * positions, and a level badge goes on every "#LV:n#" token. Colours come from the color/mark
 * lists and click spans from clickMark/clickType. Small tag icons are added last, at imgMark
 * positions. The TextView is the invalidation target for GIF frames, the host for level images and
 * the owner of click spans. An exception in either stage is logged, and the result built so far is
 * returned.
 */
package com.ixnetor.community.helper;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.ClickAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.YzSpanText;
import com.ixnetor.community.ui.widget.UrlImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterWithSpacingLineSpan;
import com.ixnetor.community.ui.widget.gifspantextview.AnimatedGifDrawable;
import com.ixnetor.community.ui.widget.gifspantextview.AnimatedImageSpan;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanTextUtils {

    public static SpannableString getSpanString(final TextView mContent, final ClickAdapter nameCardClickListener,
                                                final View.OnClickListener adminClickListener,
                                                final boolean isAnimateGif,
                                                final int gradeSize,
                                                YzSpanText mSpanText,
                                                final String str) {

        // Unpacks every list of mSpanText into the full overload; a null mSpanText throws here,
        // outside that method's error handling.
        return getSpanString(mContent,
                nameCardClickListener,
                adminClickListener,
                isAnimateGif,
                mSpanText.color,
                mSpanText.mark,
                mSpanText.clickMark,
                mSpanText.imgMark,
                mSpanText.imgType,
                mSpanText.clickType,
                mSpanText.clickParam,
                mSpanText.insert,
                str, gradeSize);

    }

    /**
     * @param isAnimateGif          gif 动画
     */
    public static SpannableString getSpanString(final TextView mContent,
                                                final ClickAdapter nameCardClickListener,
                                                final View.OnClickListener adminClickListener,
                                                final boolean isAnimateGif,
                                                final List<String> color,
                                                final List<String> mark,
                                                final List<String> clickMark,
                                                final List<Integer> imgMark,
                                                final List<String> imgType,
                                                final List<Integer> clickType,
                                                final List<YzSpanText.ClickParam> clickParam,
                                                final List<YzSpanText.Insert> insert,
                                                String str,
                                                final int gradeSize) {

        // Null text is treated as empty, so matching and span setting still work.
        if (str == null) str = "";
        SpannableString spannableString = new SpannableString(str);

        try {
            //先渲染动画
            if (insert != null) {
                for (YzSpanText.Insert item : insert) {
                    final int index = item.index;

                    // Only insert type 1 is rendered; other types are ignored.
                    switch (item.type) {
                        case 1:
                            int gifId = -1;
                            // A GIF is added only when animation is on and content is above 1;
                            // content is passed to the level lookup that yields the raw GIF
                            // resource.
                            if (item.content > 1 && isAnimateGif) {
                                gifId = LevelManagerUtils.getInstance().getZhaiLevelGift(item.content);
                                // Each frame update invalidates the TextView, so the span redraws
                                // while the GIF animates.
                                AnimatedImageSpan imageSpan = new AnimatedImageSpan(new AnimatedGifDrawable(mContent.getContext().getResources().openRawResource(gifId), new AnimatedGifDrawable.UpdateListener() {
                                    @Override
                                    public void update() {
                                        mContent.postInvalidate();
                                    }
                                }, 1.2f));

                                // Covers exactly the one character at index; an index outside the
                                // text throws, which the catch below turns into an early return.
                                spannableString.setSpan(imageSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            break;
                    }
                }
            }

            //渲染用户等级
            {
                // For "hi #LV:12#", group 1 is "12", and the badge span covers the whole
                // seven-character token "#LV:12#" without changing the text; a digit run too long
                // for int throws and is caught.
                Pattern ptn = Pattern.compile("#LV:(\\d+)#");
                Matcher matcher = ptn.matcher(str);

                while (matcher.find()) {
                    int level = Integer.valueOf(matcher.group(1));
                    UrlImageSpan urlImageSpan = new VerticalCenterImageSpan(mContent, LevelManagerUtils.getInstance().getLevelIconByLevelInLocal(level), LevelManagerUtils.getInstance().getIconUrlByLevel(level));
                    urlImageSpan.setDrawableSize(gradeSize, gradeSize);
                    spannableString.setSpan(urlImageSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // Reassigned because the colouring call returns the string to keep using.
            spannableString = YzBusinessUtils.getColorfulString(spannableString, color, mark);

            // A null clickMark means no click spans; clickType is read at the same index, so it
            // must be at least as long.
            int clickSize = clickMark == null ? 0 : clickMark.size();

            for (int i = 0; i < clickSize; i++) {
                YzBusinessUtils.SpMark spMark = YzBusinessUtils.getSpMark(clickMark.get(i));
                // An unparsable mark returns at once, skipping the remaining click marks and the
                // whole icon stage.
                if (spMark == null) return spannableString;

                int clickTypeValue = clickType.get(i);
                switch (clickTypeValue) {
                    case 1:
                        // With several type-1 marks, the TextView's tag ends up holding the last
                        // one.
                        mContent.setTag(clickMark.get(i));

                        // The loop index is copied to a final so each click span reads its own
                        // clickParam. The shared listener gets setObj before each dispatch, and a
                        // negative uid cancels the click.
                        final int position = i;
                        SpannableUtils.setClickSpan(mContent, spMark.start, spMark.end, spannableString, new ClickAdapter() {
                            @Override
                            public void onClick(View view) {
                                super.onClick(view);
                                if (nameCardClickListener != null && clickParam != null) {
                                    if (clickParam.get(position).uid < 0) return;
                                    nameCardClickListener.setObj(clickParam.get(position));
                                    nameCardClickListener.onClick(view);
                                }
                            }

                            @Override
                            public void onLongClick(View view) {
                                super.onLongClick(view);
                                if (nameCardClickListener != null && clickParam != null) {
                                    if (clickParam.get(position).uid < 0) return;
                                    nameCardClickListener.setObj(clickParam.get(position));
                                    nameCardClickListener.onLongClick(view);
                                }
                            }
                        });
                        break;
                    case 2:
                        // Type 2 attaches the admin listener directly, with no per-mark data.
                        SpannableUtils.setClickSpan(mContent, spMark.start, spMark.end, spannableString, adminClickListener);
                        break;
                }

            }
        } catch (Exception e) {
            LogUtils.e("liveChatMsg -> " + str);
            e.printStackTrace();
            return spannableString;
        }

        // Without icon positions, the text is complete here.
        if (imgMark == null || imgMark.size() == 0) {//如果是空的
            return spannableString;
        }


        SpannableStringBuilder colorfulTagStringBuilder = new SpannableStringBuilder(spannableString);

        try {
            //首先插入图标占位空格
            for (int i = 0; i < imgMark.size(); i++) {
                int startPosition = imgMark.get(i);
                colorfulTagStringBuilder.insert(startPosition + i, " ");
            }

            spannableString = new SpannableString(colorfulTagStringBuilder);
            for (int i = 0; i < imgMark.size(); i++) {
                // Applies the same +i offset to land on the space inserted for entry i.
                int startPosition = imgMark.get(i) + i;
                int drawableResId = getColorfulWithIconString(i, imgType);
                // A missing or unrecognised type leaves the placeholder space without an icon.
                if (drawableResId == -1) continue;
                Drawable drawable = YzApplication.context.getResources().getDrawable(drawableResId);
                // Icons are drawn as 12 dp squares regardless of text size.
                drawable.setBounds(0, 0, DensityUtil.dip2px(12), DensityUtil.dip2px(12));
                spannableString.setSpan(new VerticalCenterWithSpacingLineSpan(drawable), startPosition, startPosition + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            LogUtils.e("liveChatMsg -> " + str);
            e.printStackTrace();
            return spannableString;
        }
        return spannableString;
    }

    /**
     * Maps the tag type at index to a drawable id: "newer" gives the new-person tag, and anything
     * else, including an index past the list, gives -1.
     */
    private static int getColorfulWithIconString(Integer index, List<String> imgType) {
        if (imgType == null || imgType.size() == 0) return -1;
        if (index >= imgType.size()) return -1;
        String tagString = imgType.get(index);
        switch (tagString) {
            case "newer":
                return R.mipmap.icon_new_person_tag;
        }
        return -1;
    }
}
