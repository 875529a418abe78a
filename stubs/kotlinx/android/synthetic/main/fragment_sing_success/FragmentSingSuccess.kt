// Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_sing_success (the compiler plugin cannot
// run in this build): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_sing_success

import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.ixnetor.common.ui.widget.YzImageView
import com.ixnetor.community.R

val Fragment.tv_sure: TextView get() = view!!.findViewById<TextView>(R.id.tv_sure)!!
val Fragment.tv_content: TextView get() = view!!.findViewById<TextView>(R.id.tv_content)!!
val Fragment.tv_more_5: TextView get() = view!!.findViewById<TextView>(R.id.tv_more_5)!!
val Fragment.tv_more_6: TextView get() = view!!.findViewById<TextView>(R.id.tv_more_6)!!
val Fragment.tv_more_7: TextView get() = view!!.findViewById<TextView>(R.id.tv_more_7)!!
val Fragment.ll_more_5: View get() = view!!.findViewById<View>(R.id.ll_more_5)!!
val Fragment.ll_more_6: View get() = view!!.findViewById<View>(R.id.ll_more_6)!!
val Fragment.ll_more_7: View get() = view!!.findViewById<View>(R.id.ll_more_7)!!
val Fragment.iv_more_5: YzImageView get() = view!!.findViewById<YzImageView>(R.id.iv_more_5)!!
val Fragment.iv_more_6: YzImageView get() = view!!.findViewById<YzImageView>(R.id.iv_more_6)!!
val Fragment.iv_more_7: YzImageView get() = view!!.findViewById<YzImageView>(R.id.iv_more_7)!!
