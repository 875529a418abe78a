/*
 * Binds a list of Enity records into fixed-size cards that show a cover, nickname, live badge,
 * booking count and booked mark. The adapter keeps its own list reference, which setDataList
 * replaces before a full refresh. getItemCount and binding both read that reference. Card and root
 * sizes are applied when each holder is created and again on every full bind. Binds that carry
 * payloads skip everything here beyond the base call.
 */
package com.ixnetor.community.ui.biz.livelist.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.ui.widget.YzImageView
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ImageLoaderHelper
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.Enity
import com.ixnetor.community.ui.widget.YzTextView
import com.ixnetor.community.util.UiTool

/**
 * 预约 适配器
 */
class AppointmentInnerAdapter(
    context: Context,
    private var roomEntity: List<Enity>,
    size: Int
) : BaseRecyclerAdapter<Enity>(
    context
    , roomEntity

) {

    /**
     * Swaps the list that counting and binding read, then redraws every row. This changes only
     * this class's field, not the list first handed to the base constructor.
     */
    fun setDataList(mRoomList: List<Enity>, size: Int) {
        roomEntity = mRoomList
        notifyDataSetChanged()
    }

    /**
     * Counts the field set by the constructor or setDataList, so the row count follows that list.
     */
    override fun getItemCount(): Int {
        return roomEntity.size
    }

    /**
     * Position is ignored. Every card gets no bottom or left margin and an 8dp right margin.
     */
    private fun leftMargin(position: Int, rLayoutParams: ViewGroup.MarginLayoutParams) {
        rLayoutParams.bottomMargin = 0
        rLayoutParams.rightMargin = DensityUtil.dip2px(8f)
        rLayoutParams.leftMargin = DensityUtil.dip2px(0f)
    }

    /**
     * The body runs only when payloads is empty. A partial update leaves these views as they were.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            val yzFace = holder.get<YzImageView>(R.id.yz_face)

            val ivAlearySub = holder.get<YzImageView>(R.id.iv_aleary_sub)
            val tvSubNum = holder.get<YzTextView>(R.id.tv_sub_num)
            val tvLive = holder.get<YzTextView>(R.id.tv_live)
            // The list is indexed directly, so position must be within roomEntity.
            val entity = roomEntity.get(position)
            ImageLoaderHelper.getInstance().showFixImage(
                UiTool.getSrcPic(entity?.coverUrl),
                yzFace, -1, -1, R.mipmap.icon_placeholder_face
            )

            val ivText = holder.get<TextView>(R.id.iv_text)//姓名
            ivText?.text = entity?.nickName
            // The live badge shows only for liveState 1. Any other value hides it.
            if (entity.liveState == 1) {
                tvLive.visibility = View.VISIBLE
            } else {
                tvLive.visibility = View.GONE
            }

            // The count text appears only for positive counts; for example, 3 gives 预约3人. Zero or
            // a negative count hides the view.
            if (entity.subscribeNum > 0) {
                tvSubNum.visibility = View.VISIBLE
                tvSubNum.text = "预约" + entity.subscribeNum + "人"
            } else {
                tvSubNum.visibility = View.GONE
            }
            if (entity.subscribeState == 1) {//已预约
                ivAlearySub.visibility = View.VISIBLE
            } else {
                ivAlearySub.visibility = View.GONE
            }

            val cardViewP = holder.get<View>(R.id.card_view)?.layoutParams
            val ivTextp = holder.get<View>(R.id.iv_text)?.layoutParams
            val rl_root = holder.get<View>(R.id.rl_root)
            val rLayoutParams = rl_root?.layoutParams as ViewGroup.MarginLayoutParams

            // Sizes are reapplied on each full bind, so a recycled holder keeps a 130dp square
            // card inside a 130x160dp root with a 30dp name row.
            cardViewP?.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_130)
            cardViewP?.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_130)
            rLayoutParams.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_130)
            ivTextp?.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_30)
            rLayoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_160)
            rLayoutParams.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_7)
            // This call runs last, so its 8dp right margin replaces the dp_7 one set just above.
            leftMargin(position, rLayoutParams)
        }
    }

    /**
     * Applies the same card and root sizes as a full bind, once per new holder. The name row
     * height is set only at bind time.
     */
    override fun onViewHolderCreated(holder: ViewHolder?, viewType: Int) {
        holder?.let {
            val cardViewP = holder.get<View>(R.id.card_view)?.layoutParams
            val rl_root = holder.get<View>(R.id.rl_root)
            val rLayoutParams = rl_root?.layoutParams as ViewGroup.MarginLayoutParams

            cardViewP?.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_130)
            cardViewP?.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_130)
            rLayoutParams.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_130)
            rLayoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_160)
            rLayoutParams.rightMargin =
                ResourceUtils.getDimensionPixelSize(R.dimen.dp_7)
        }
    }

    /**
     * Every row uses the item layout resource id as its single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_appointment_inner
    }

}
