/*
 * Feeds a RecyclerView of hot-live rooms that mixes banner, recommended-rookie, appointment and
 * two-column grid-card rows. Each RoomEntity's itemType becomes the view type, getItemLayoutId
 * maps it to a layout, onCreateViewHolder sizes grid cards, and onBindView chooses a branch by
 * binding class. Binding the banner row stores its pager and dot view in fields, which
 * startAutoScroll, stopAutoScroll and outside readers use afterwards. Grid-card margins depend on
 * two static flags in HotLiveFragment that say whether a banner and a rookie row are present.
 */
package com.ixnetor.community.ui.biz.livelist.adapter

import android.databinding.ViewDataBinding
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.ixnetor.common.base.BaseBindingAdapter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.LogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ScreenUtils
import com.ixnetor.community.R
import com.ixnetor.community.YzApplication
import com.ixnetor.community.databinding.ItemGridHotLiveRecyclerviewBinding
import com.ixnetor.community.databinding.ItemHotLiveAppointementRecyclerviewBinding
import com.ixnetor.community.databinding.ItemHotLiveRecommendRookieRecyclerviewBinding
import com.ixnetor.community.databinding.ViewBannerListLayoutBinding
import com.ixnetor.community.entity.net.BannerHotData
import com.ixnetor.community.entity.net.RoomEntity
import com.ixnetor.community.entity.net.room.UpdateConfigBean
import com.ixnetor.community.ui.biz.livelist.fragment.HotLiveFragment
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter
import com.ixnetor.community.ui.biz.livelist.presenter.HotLivePresenter
import com.ixnetor.community.ui.widget.HomePageBannerDotLayoutView
import com.ixnetor.community.util.UiTool

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager

class HotLiveNewAdapter(mRoomList: List<RoomEntity>?, presenter: CommonPresenter<*, *>?, private val baseView: BaseView) : BaseLiveAdapter(mRoomList, presenter) {

    /**
     * Assigned only when a banner row is bound; until then it is null and the scroll controls do
     * nothing.
     */
    private var mAutoScrollViewPager: AutoScrollViewPager?=null
    var mHomePageBannerDotLayoutView: HomePageBannerDotLayoutView? = null
        private set
    /**
     * Banner list taken from the most recently bound banner row, readable from outside but set
     * only here.
     */
    var mBannerData: List<BannerHotData.BannerData> ?=null
        private set
    /**
     * Attached to the pager on each banner bind; it is removed before being added so that
     * rebinding does not register it twice.
     */
    var onPageChangeListener:ViewPager.OnPageChangeListener?=null
    var onPageClickListener:AutoScrollViewPager.OnPageClickListener?=null

    /**
     * Its hotlable entries are matched by lableid against each room's type to choose a tag image;
     * when it is null, typed rooms get no visible tag.
     */
    var updateConfigBean: UpdateConfigBean? = null

    /**
     * A null or empty list falls back to the base class's view type.
     */
    override fun getItemViewType(position: Int): Int {
        if(mRoomList!=null && mRoomList.size>0){
            return mRoomList.get(position).itemType
        }
        return super.getItemViewType(position)
    }

    /**
     * The grid, rookie and banner branches act only when the presenter is a HotLivePresenter; the
     * appointment branch has no such check, and super runs after every branch.
     */
    override fun onBindView(binding: ViewDataBinding?, position: Int) {
        if(binding is ItemGridHotLiveRecyclerviewBinding){
        if(presenter is HotLivePresenter){
            val entity = mRoomList.get(position)
            val itemLayout = binding.itemLayout
            val params = itemLayout.getLayoutParams() as RecyclerView.LayoutParams
            // Traced cases: with banner and rookie row, positions 0–5 use leftItem and 6 onward
            // use rightItem; with banner but no rookie row, all use leftItem; with only a rookie
            // row, 0–4 use rightItem and 5 onward use leftItem; with neither, all use leftItem.
            if (HotLiveFragment.mIsHasBanner) {
                if (position < 5) {
                    leftItem(position, params)
                } else if ((HotLiveFragment.hasRookieItem)) {
                    if (position < 6) {
                        leftItem(position, params)
                    } else {
                        rightItem(position, params)
                    }
                } else {
                    leftItem(position, params)
                }
            } else if (HotLiveFragment.hasRookieItem) {
                if (position < 5) {
                    rightItem(position, params)
                } else {
                    leftItem(position, params)
                }

            } else {
                leftItem(position, params)
            }
            // Clearing the Glide request and the laid-out bounds stops a recycled view from
            // briefly showing the previous room's tag; each matching label starts a load into the
            // same view.
            if (entity.type != null) {
                Glide.clear(binding.ivTag)
                binding.ivTag.layout(0, 0, 0, 0)
                var hasSelect=false
                updateConfigBean?.hotlable?.forEach {
                    val key=it.lableid
                    if(entity.type!=null&&key==entity.type){
                        hasSelect=true
                        Glide.with(baseView.context).load(UiTool.getSrcPic(it.imgurl)).asBitmap().into(binding.ivTag)
                    }
                }
                if(hasSelect){
                    binding.ivTag.visibility=View.VISIBLE
                }else{
                    binding.ivTag.visibility=View.GONE
                }

            } else {
                // Resource 0 clears any image left from a recycled binding.
                binding.ivTag.setImageResource(0)
                binding.ivTag.visibility=View.GONE
            }

        }
        }else if(binding is ItemHotLiveRecommendRookieRecyclerviewBinding){
            //推荐新人
            if(presenter is HotLivePresenter){
            // The strip is shown only when this row carries a rookieList, and the row's change
            // value is passed through with it.
            if(mRoomList!=null&& mRoomList.get(position)!=null&&mRoomList.get(position).rookieList!=null){
                binding.itemRoomkies.visibility=View.VISIBLE
                binding.itemRoomkies.setListData(mRoomList.get(position).rookieList,baseView,presenter,mRoomList.get(position).change)
            }else{
                binding.itemRoomkies.visibility=View.GONE
            }
            }
        }else if(binding is ViewBannerListLayoutBinding){
            // Banner
            if(presenter is HotLivePresenter){
            mHomePageBannerDotLayoutView = binding.selectDotLayout
            mAutoScrollViewPager = binding.adverViewpager
            val params1=mAutoScrollViewPager?.getLayoutParams() as RelativeLayout.LayoutParams
            // Banner height is one third of the screen width, e.g. 1080 px wide gives 360 px.
            params1.height=ScreenUtils.getScreenWidth(baseView.context)/3
            LogUtils.e("hdlsajdklasj"+params1.height)
            mBannerData = mRoomList.get(position).mBannerData
            if (mBannerData != null) {
                val dotCount = mBannerData!!.size
                val layoutParamsNick=mHomePageBannerDotLayoutView?.layoutParams as RelativeLayout.LayoutParams
                // With more than one banner the dot strip is 14dp tall and dots are initialised;
                // with one banner it shrinks to 8dp and initDot is not called.
                if(dotCount>1){
                    layoutParamsNick.height=DensityUtil.dip2px(14f)
                    mHomePageBannerDotLayoutView?.initDot(dotCount)
                }else{
                    layoutParamsNick.height=DensityUtil.dip2px(8f)
                }
                mHomePageBannerDotLayoutView?.layoutParams=layoutParamsNick
            }
            val adapter = BannerAdapter(mBannerData, baseView.context)
                    // 设置适配器 轮播图
            mAutoScrollViewPager?.setAdapter(adapter)
            // Auto-scroll restarts with 3000 ms on every bind of the banner row.
            mAutoScrollViewPager?.startAutoScroll(3000)

            val pageChangeListener = onPageChangeListener
            if(pageChangeListener!=null) {
                mAutoScrollViewPager?.removeOnPageChangeListener(pageChangeListener)
                mAutoScrollViewPager?.addOnPageChangeListener(pageChangeListener)
            }
            mAutoScrollViewPager?.setOnPageClickListener(onPageClickListener)
            }
        }else if (binding is ItemHotLiveAppointementRecyclerviewBinding){
            //预约直播
            if(mRoomList!=null&& mRoomList.get(position)!=null && mRoomList.get(position).mListEntiy != null){
                val appointmentbinding=binding as ItemHotLiveAppointementRecyclerviewBinding
                appointmentbinding.itemRoomkies.visibility=View.VISIBLE
                appointmentbinding.itemRoomkies.setListData(mRoomList.get(position).mListEntiy,baseView)
                appointmentbinding.itemRoomkies.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.dp_10), 0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_10), 0)
            }else{
                binding.itemRoomkies.visibility=View.GONE
            }
        }
        super.onBindView(binding, position)
    }

    /**
     * Every card gets a 2dp bottom margin; odd positions get a 1dp left margin and even positions
     * a 1dp right margin, so together they leave a 1dp gap on each side of the centre line.
     */
    private fun rightItem(position: Int, params: RecyclerView.LayoutParams) {
        if (position % 2 == 1) {
            params.bottomMargin = DensityUtil.dip2px(2f)
            params.rightMargin = 0
            params.leftMargin = DensityUtil.dip2px(1f)

        } else {
            params.bottomMargin = DensityUtil.dip2px(2f)
            params.rightMargin = DensityUtil.dip2px(1f)
            params.leftMargin = 0
        }
    }

    /**
     * Mirror of rightItem: odd positions get a 1dp right margin and even positions a 1dp left
     * margin, with the same 2dp bottom margin.
     */
    private fun leftItem(position: Int, params: RecyclerView.LayoutParams) {
        if (position % 2 == 1) {
            params.bottomMargin = DensityUtil.dip2px(2f)
            params.rightMargin = DensityUtil.dip2px(1f)
            params.leftMargin = 0

        } else {
            params.bottomMargin = DensityUtil.dip2px(2f)
            params.leftMargin = DensityUtil.dip2px(1f)
            params.rightMargin = 0
        }
    }

    /**
     * Uses the same 3000 ms value as the banner bind; has no effect until a banner row has been
     * bound.
     */
    public fun startAutoScroll(){
        mAutoScrollViewPager?.startAutoScroll(3000)
    }
    public fun stopAutoScroll(){
        mAutoScrollViewPager?.stopAutoScroll()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingAdapter.ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        //item Height
        if(holder.binding is ItemGridHotLiveRecyclerviewBinding){
            val itemLayout = (holder.binding as ItemGridHotLiveRecyclerviewBinding).itemLayout
            // Width and height are both (screen width − 2dp) / 2, which leaves room for the 1dp
            // side margin each card in a row gets; e.g. 1080 px at 3x density gives (1080 − 6) / 2
            // = 537 px squares.
            itemLayout.layoutParams.height = (ScreenUtils.getScreenWidth(YzApplication.context) - DensityUtil.dip2px(2f)) / 2
            val itemLayout1 = (holder.binding as ItemGridHotLiveRecyclerviewBinding).itemLayout
            itemLayout1.layoutParams.width = (ScreenUtils.getScreenWidth(YzApplication.context) - DensityUtil.dip2px(2f)) / 2
        }
        return holder
    }

    /**
     * View types 100, 400 and 500 select the rookie, banner and appointment layouts; any other
     * itemType is drawn as a grid card.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        //item布局类型
        when (viewType) {
            100 -> return R.layout.item_hot_live_recommend_rookie_recyclerview
            400 -> return R.layout.view_banner_list_layout
            500 -> return R.layout.item_hot_live_appointement_recyclerview
            else -> return R.layout.item_grid_hot_live_recyclerview
        }
    }

    companion object {
    }

}
