/*
 * Binds a list of Enity items of mixed kinds into a RecyclerView: each item's itemType picks its
 * view type, getItemLayoutId maps that type to one of three layouts, and onBindView fills in a row
 * according to the binding class it receives. Subscription rows slide left to reveal a delete
 * button. When a row reports it has unfolded, the adapter keeps a reference to it, so the host can
 * pass a touch point to restoreItemView and fold that row back if the touch falls outside it. A
 * delete tap is sent to onclic, and a tap on the content navigates based on the item's liveState.
 */
package com.ixnetor.community.ui.biz.myinfo.adapter

import android.content.Context
import android.databinding.ViewDataBinding
import android.graphics.Point
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ixnetor.common.base.BaseBindingAdapter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.DateUtils
import com.ixnetor.common.util.ImageLoaderHelper
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.StringUtils
import com.ixnetor.community.R
import com.ixnetor.community.databinding.ItemHotLiveAppointementRecyclerviewBinding
import com.ixnetor.community.databinding.ItemSubRecyclerviewBinding
import com.ixnetor.community.entity.Enity
import com.ixnetor.community.entity.net.RoomLiveEntity
import com.ixnetor.community.ui.widget.LeftSlideView
import com.ixnetor.community.util.BusinessHelper
import com.ixnetor.community.util.UiTool

/**
 * onclic receives the item whose delete button was tapped, and recyclerView is passed to every
 * row's slide view.
 */
class MySubAdapter(context: Context,
                   private val mData: List<Enity>,
                   val baseView: BaseView,
                   private val recyclerView: RecyclerView,
                   val onclic: (Enity) -> Unit) : BaseBindingAdapter() {

    companion object {
        /**
         * These values are compared with each item's itemType, and any other value gets the
         * subscription row layout.
         */
        private const val ITEM_HOT = 500
        private const val ITEM_APPOINTMENT_EMPTY = 600
    }

    /**
     * This is assigned only when a row unfolds; folding a row does not clear it.
     */
    private var mLeftSlideView: LeftSlideView? = null  // 当前滑开的item

    override fun getItemViewType(position: Int): Int {
        return if (mData != null && mData.isNotEmpty()) {
            this.mData[position].itemType
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindView(binding: ViewDataBinding?, position: Int) {
        // The nested list is shown only when mListEntiy is not null, and the horizontal padding is
        // applied again on every bind.
        if (binding is ItemHotLiveAppointementRecyclerviewBinding) {
            val listEntiy = mData[position].mListEntiy
            if (listEntiy != null) {
                binding.itemRoomkies.visibility = View.VISIBLE
                binding.itemRoomkies.setListData(listEntiy, baseView)
            } else {
                binding.itemRoomkies.visibility = View.GONE
            }
            binding.itemRoomkies.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.dp_10),
                    0,
                    ResourceUtils.getDimensionPixelSize(R.dimen.dp_10),
                    0)
        } else if (binding is ItemSubRecyclerviewBinding) {
            // The divider line is hidden on the first row only.
            if (position == 0) {
                binding.line.visibility = View.GONE
            } else {
                binding.line.visibility = View.VISIBLE
            }
            val item = mData[position]
            binding.tvTime.text = "${item.startTime}开播"
            binding.llCity.visibility = if (StringUtils.isNotEmpty(item.city)) View.VISIBLE else View.GONE
            binding.liveItemCity.text = item.city
            // This label is set again in the not-live branch below, depending on lastLiveTime.
            binding.lastTimeDesc.text = if (item.liveState == 1) ResourceUtils.getString(R.string.living) else ResourceUtils.getString(R.string.last_live_time)
            binding.liveItemUserName.text = item.nickName
            // When liveState is 1 the viewer count block shows hot; otherwise it is hidden and the
            // last live date is shown instead.
            if (item.liveState == 1) {
                binding.llLogoContent.visibility = View.VISIBLE
                binding.viewerCountTv.text = item.hot.toString()
            } else {
                binding.llLogoContent.visibility = View.GONE
                if (item.lastLiveTime > 0) {
                    binding.lastTimeDesc.setText(R.string.last_live_time)
                    // The last live date is printed in yyyy.MM.dd format, and only when
                    // lastLiveTime is greater than 0.
                    binding.liveItemLastTime.setText(DateUtils.formatDateTime("yyyy.MM.dd", item.lastLiveTime))
                } else {
                    binding.lastTimeDesc.setText(R.string.have_not_live)
                    // This text is cleared so that a reused view does not keep an earlier item's
                    // date.
                    binding.liveItemLastTime.text = ""
                }
            }
            val realUrl = UiTool.getSrcPic(item.coverUrl)
            ImageLoaderHelper.getInstance().showFixImage(realUrl,
                    binding.liveItemUserHeader,
                    -1,
                    -1,
                    R.mipmap.icon_placeholder)
            // The slide view is set up again on every bind, and its status listener is replaced,
            // so it always refers to this binding.
            binding.slideView.setRecyclerView(recyclerView)
            // The row can slide as far as the dp_100 dimension.
            binding.slideView.setRightCanSlide(ResourceUtils.getDimensionPixelSize(R.dimen.dp_100))
            binding.slideView.setStatusChangeLister(object : LeftSlideView.OnDelViewStatusChangeLister {
                override fun onStatusChange(isUnfold: Boolean) {
                    if (isUnfold) {
                        mLeftSlideView = binding.slideView
                    }
                }
            })
            binding.tvDel.setOnClickListener {
                onclic.invoke(item)
            }
            binding.llContent.setOnClickListener {
                // A live item opens its room by uid; any other item opens the zone page with its
                // uid as a string and its startTime.
                if (item.liveState == 1) {//直播中
                    BusinessHelper.getInstance().goNormalRoom(baseView, RoomLiveEntity.Builder().roomId(item.uid).build(),
                            "", null, null, 0, false, 14)
                } else {
                    BusinessHelper.getInstance().goZonePageFromSub(baseView, item.uid.toString(), 1, item.startTime)
                }
            }
        }

    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            ITEM_HOT -> R.layout.item_hot_live_appointement_recyclerview
            ITEM_APPOINTMENT_EMPTY -> R.layout.item_appointment_empty
            else -> R.layout.item_sub_recyclerview
        }
    }


    /**
     * 滑到指定的点是否要关闭删除图标
     */
    fun restoreItemView(point: Point) {
        // The point must be in window coordinates, because it is compared with getLocationInWindow
        // and both edges count as inside. Example: a row at (0, 200) that is 1080 by 150 keeps
        // (500, 300) inside, but (500, 400) is outside and resets the row.
        if (null != mLeftSlideView) {
            //点击位置不在已滑开的itemview内时，复位该itemview
            val startLoc = IntArray(2)
            mLeftSlideView?.getLocationInWindow(startLoc)
            if (point.x >= startLoc[0] && point.y >= startLoc[1]
                    && point.x <= startLoc[0] + mLeftSlideView!!.width
                    && point.y <= startLoc[1] + mLeftSlideView!!.height) {
                //点击在item内部，不复位
            } else {
                // The row is folded, but the reference is kept, so a later call checks the same
                // view again.
                mLeftSlideView?.resetDelStatus()
            }
        }
    }

}
