/*
 * Shows one reputation entry as an icon next to a gradient-coloured title. setData keys off the
 * entry's priority to pick a colour set for the title (setTextColor) and an icon source (setBg).
 * For priority 5 only, it also derives the icon width from the entry's aspect ratio, and setTitle
 * then shows or hides the text. Priorities 1 and 3 share one style, 2 and 4 share another, and any
 * other value loads the entry's own icon through the image loader.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.MyNameListBean;
import com.ixnetor.community.util.UiTool;

/*
 * 我的名声
 */
public class MyNameView extends RelativeLayout {

    private YzImageView mImgIcon;
    private ShaderTextViewByMoreColor mTvName;

    public MyNameView(Context context) {
        this(context, null);
    }

    public MyNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this layout itself (attach is true), so the returned view is this instance
        // and the lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_name, MyNameView.this, true);
        mImgIcon = (YzImageView) view.findViewById(R.id.img_icon);
        mTvName = (ShaderTextViewByMoreColor) view.findViewById(R.id.tv_name);
    }

    public void setData(MyNameListBean.ListEntity positionListBean) {
        // A null entry leaves the view unchanged.
        if (positionListBean != null) {
            setTextColor(positionListBean.getPriority());
            ViewGroup.LayoutParams imgParams = mImgIcon.getLayoutParams();
            // The existing params object is changed in place, and the height is always 21 dp
            // converted to pixels.
            imgParams.height = DensityUtil.dip2px(21);
            String titleaspectratio = positionListBean.getTitleaspectratio();
            boolean isFixedWidth = positionListBean.getPriority() == 5;
            // Width follows the ratio only for priority 5 with a non-empty ratio, e.g. a 63 px
            // height and "2.5" give 157 px; a ratio that fails to parse is printed and the width
            // is left as it was.
            if (StringUtils.isNotEmpty(titleaspectratio) && isFixedWidth) {
                try {
                    float ratio = Float.valueOf(titleaspectratio);
                    imgParams.width = (int) (imgParams.height * ratio);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setBg(positionListBean);
            setTitle(positionListBean.getTitle());
        }
    }


    private void setTextColor(int priority) {
        // Priorities outside 1 to 4 keep whatever colours the title already had.
        switch (priority) {
            case 1:
            case 3:
                mTvName.setColors(false, "fonts/myname.otf", ResourceUtils.getColor(R.color.my_name_rich_start_color), ResourceUtils.getColor(R.color.my_name_rich_middle_color), ResourceUtils.getColor(R.color.my_name_rich_end_color));
                break;
            case 2:
            case 4:
                mTvName.setColors(false, "fonts/myname.otf", ResourceUtils.getColor(R.color.my_name_charm_start_color), ResourceUtils.getColor(R.color.my_name_charm_middle_color), ResourceUtils.getColor(R.color.my_name_charm_end_color));
                break;
        }
    }

    private void setBg(MyNameListBean.ListEntity positionListBean) {
        switch (positionListBean.getPriority()) {
            case 1:
            case 3:
                mImgIcon.setImageResource(R.drawable.icon_my_name_rich);
                break;
            case 2:
            case 4:
                mImgIcon.setImageResource(R.drawable.icon_my_name_charm);
                break;
            default:
                // Other priorities load the entry's icon through the image loader, using the path
                // UiTool.getSrcPic builds from it.
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(positionListBean.getIcon()), mImgIcon, -1);
                break;
        }
    }

    private void setTitle(String title) {
        // An empty or null title keeps the previous text but hides it with INVISIBLE, so the row
        // keeps its layout space.
        if (!TextUtils.isEmpty(title)) {
            mTvName.setText(title);
        }
        mTvName.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);
    }

}
