/*
 * Renders one day cell of a sign dialog from a DataEntity. setData parses the entity's award JSON
 * into Award objects, then switches between a single centered icon and a stacked list of two or
 * three icons with counts. The synthetic view references come from the sing_dialog_item layout,
 * which init inflates from the constructor before setData can run. The day label and signed tick
 * are set after the award layout.
 */
package com.ixnetor.community.ui.biz.sign.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.google.gson.Gson
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ImageLoaderHelper
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.StringUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.sign.Award
import com.ixnetor.community.entity.net.sign.DataEntity
import com.ixnetor.community.util.UiTool
import kotlinx.android.synthetic.main.sing_dialog_item.view.*

class SignItemView : RelativeLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    // Both shorter constructors delegate here, so the layout is inflated exactly once whichever
    // constructor is used.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)

    }

    fun init(context: Context) {
        // Inflates with this cell as root, so the synthetic view references resolve to its
        // children.
        View.inflate(context, R.layout.sing_dialog_item, this)

    }

    fun setData(dataEntity: DataEntity?) {
        // An empty award string returns before any view is touched, including the day label and
        // signed tick, so the cell keeps what it showed before.
        if (StringUtils.isEmpty(dataEntity?.award)) return
        val awards = Gson().fromJson<Array<Award>>(dataEntity?.award, Array<Award>::class.java)
        val award = awards.toMutableList()
        // Only sizes 0 to 3 have a branch; for example, four awards change no award views and
        // leave the previous layout in place.
        when (award.size) {
            1 -> {
                ll_more_gift.visibility = View.GONE
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(award[0].icon), iv_center)
                // Type 0 shows a count such as x5 under the single icon; any other type hides the
                // count.
                if (award[0].type == 0) {
                    tv_count.text = "x" + award[0].num
                    tv_count.visibility = View.VISIBLE

                } else {
                    tv_count.visibility = View.GONE
                }
                iv_center.visibility = View.VISIBLE
            }
            2 -> {
                tv_count.visibility = View.GONE
                iv_center.visibility = View.GONE
                ll_more_gift.visibility = View.VISIBLE

                ll_more_1.visibility = View.VISIBLE
                ll_more_2.visibility = View.VISIBLE
                ll_more_3.visibility = View.GONE

                // The cast assumes the icons sit in a LinearLayout; both icons are set to the
                // dp_24 dimension for the two-row layout.
                iv_more_1.layoutParams.apply { this as LinearLayout.LayoutParams
                    width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_24)
                    height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_24)

                }
                iv_more_2.layoutParams.apply { this as LinearLayout.LayoutParams
                    width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_24)
                    height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_24)
                }
                // Adds a 1dp gap between the two stacked rows.
                ll_more_2.layoutParams.apply {  this as LinearLayout.LayoutParams
                    topMargin= DensityUtil.dip2px(1f)
                }

                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(award[0].icon), iv_more_1)

                // Counts here always get an x prefix whatever the award type, e.g. num 3 becomes
                // x3.
                tv_more_1.text = "x" + award[0].num

                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(award[1].icon), iv_more_2)
                tv_more_2.text = "x" + award[1].num
            }
            3 -> {
                tv_count.visibility = View.GONE
                iv_center.visibility = View.GONE
                ll_more_gift.visibility = View.VISIBLE
                ll_more_1.visibility = View.VISIBLE
                ll_more_2.visibility = View.VISIBLE
                ll_more_3.visibility = View.VISIBLE

                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(award[0].icon), iv_more_1)
                tv_more_1.text = "x" + award[0].num

                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(award[1].icon), iv_more_2)
                tv_more_2.text = "x" + award[1].num

                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(award[2].icon), iv_more_3)
                tv_more_3.text = "x" + award[2].num

            }
            // Zero awards hide only the multi-award list; the centered icon and count keep their
            // earlier visibility.
            0 -> {
                ll_more_gift.visibility = View.GONE
            }
        }
        // Builds the label from day, e.g. day 3 gives 第3天.
        tv_day.text = "第" + dataEntity?.day + "天"

        // Only signed == 1 shows the tick; any other value, including 0, hides it.
        if (dataEntity != null && dataEntity?.signed == 1) {
            iv_selected.visibility = View.VISIBLE
        } else {
            iv_selected.visibility = View.GONE

        }

    }

}
