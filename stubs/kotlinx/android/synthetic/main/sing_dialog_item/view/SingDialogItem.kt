// Stand-in for the Kotlin Android Extensions synthetic views of layout sing_dialog_item (the compiler plugin cannot
// run in this build): each property finds its view by id.
package kotlinx.android.synthetic.main.sing_dialog_item.view

import android.view.View
import android.widget.TextView
import com.ixnetor.common.ui.widget.YzImageView
import com.ixnetor.community.R

/**
 * A missing id throws here through !!, unlike the plugin's synthetic properties, which give null
 * and fail only where used.
 */
val View.tv_count: TextView get() = findViewById<TextView>(R.id.tv_count)!!
val View.tv_day: TextView get() = findViewById<TextView>(R.id.tv_day)!!
val View.tv_more_1: TextView get() = findViewById<TextView>(R.id.tv_more_1)!!
val View.tv_more_2: TextView get() = findViewById<TextView>(R.id.tv_more_2)!!
val View.tv_more_3: TextView get() = findViewById<TextView>(R.id.tv_more_3)!!
val View.ll_more_gift: View get() = findViewById<View>(R.id.ll_more_gift)!!
val View.ll_more_1: View get() = findViewById<View>(R.id.ll_more_1)!!
val View.ll_more_2: View get() = findViewById<View>(R.id.ll_more_2)!!
val View.ll_more_3: View get() = findViewById<View>(R.id.ll_more_3)!!
val View.iv_center: YzImageView get() = findViewById<YzImageView>(R.id.iv_center)!!
val View.iv_more_1: YzImageView get() = findViewById<YzImageView>(R.id.iv_more_1)!!
val View.iv_more_2: YzImageView get() = findViewById<YzImageView>(R.id.iv_more_2)!!
val View.iv_more_3: YzImageView get() = findViewById<YzImageView>(R.id.iv_more_3)!!
val View.iv_selected: YzImageView get() = findViewById<YzImageView>(R.id.iv_selected)!!
