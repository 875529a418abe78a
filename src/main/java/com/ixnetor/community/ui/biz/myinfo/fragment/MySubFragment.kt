/*
 * Shows the user's subscription list and keeps it current. Every reload goes through
 * presenter.getMySubscribe: on first setup, on pull-to-refresh, after a successful removal, on
 * each SubEvnet from the bus, and from a time-tick receiver at the top of each hour.
 * getDataSuccess swaps in a fresh MySubAdapter whose delete callback routes back to remove, while
 * onRefreshFail shows the empty view, and both end the refresh animation. The bus and the receiver
 * are registered in initView and released in onDestroy.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.hwangjr.rxbus.annotation.Subscribe
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.R
import com.ixnetor.community.YzApplication
import com.ixnetor.community.base.YzBaseFragment
import com.ixnetor.community.databinding.FragmnetMySubBinding
import com.ixnetor.community.entity.Enity
import com.ixnetor.community.entity.ListEntiy
import com.ixnetor.community.entity.eventbus.SubEvnet
import com.ixnetor.community.ui.biz.myinfo.adapter.MySubAdapter
import com.ixnetor.community.ui.biz.myinfo.contract.`MySubContract$View`
import com.ixnetor.community.ui.biz.myinfo.model.MySubModel
import com.ixnetor.community.ui.biz.myinfo.presenter.MySubPresenter
import java.util.Calendar

class MySubFragment : YzBaseFragment<FragmnetMySubBinding, MySubModel, MySubPresenter>(), `MySubContract$View` {

  private lateinit var mRecyclerView: RecyclerView

  /**
   * View callback after a removal succeeds: shows a toast, then reloads so the removed item drops
   * out of the list.
   */
  override fun removeSubscribeSuccess() {
    ToastUtils.show("取消预约成功")
    presenter.getMySubscribe()
  }

  fun remove(entiy: Enity) {
    // The uid is sent in its string form alongside the entry's start time.
    presenter.removeSubscribe(entiy.uid.toString(), entiy.startTime)
  }

  override fun initView(savedInstance: Bundle?) {
    super.initView(savedInstance)
    mRecyclerView = binding.recyclerView
    mRecyclerView.layoutManager = LinearLayoutManager(context)
    // The first load is started here, before the refresh footer and listeners are set up.
    presenter.getMySubscribe()
    registerEventBus()
    binding.reFreshLayout.setEnableLoadmore(true)
    val footer = YzFooterView(context)
    footer.setFooterText(getString(R.string.loading_data), getString(R.string.no_more_data))
    binding.reFreshLayout.setBottomView(footer)
    binding.reFreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
      override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
        super.onRefresh(refreshLayout)
        presenter.getMySubscribe()
      }

      override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
        super.onLoadMore(refreshLayout)
        // Load-more never fetches anything: after 200 ms the footer is switched to its
        // no-more-data state, so the whole list always comes from getMySubscribe.
        YzApplication.commonHandler.postDelayed({ binding.reFreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA) }, 200)
      }
    })
    initTimePrompt()
  }

  @Subscribe
  fun onEvent(evnet: SubEvnet?) {
    presenter.getMySubscribe()
  }

  override fun getLayoutId(): Int {
    return R.layout.fragmnet_my_sub
  }

  override fun getDataSuccess(bean: ListEntiy?) {
    binding.emptyView.visibility = View.GONE
    binding.reFreshLayout.finishRefreshing()
    // A null bean or list, or a detached fragment with no context, leaves the previous adapter in
    // place even though the empty view has been hidden.
    bean?.list?.let { list ->
      context?.let { ctx ->
        val adapter = MySubAdapter(ctx, list, this@MySubFragment, mRecyclerView, { entiy -> remove(entiy) })
        mRecyclerView.adapter = adapter
        // Every touch on llClick passes its raw screen point to restoreItemView; returning false
        // leaves the event unconsumed so normal touch handling continues.
        binding.llClick.setOnTouchListener { _, event -> adapter.restoreItemView(Point(event.rawX.toInt(), event.rawY.toInt())); false }
      }
    }
  }

  override fun onRefreshFail(msg: String?) {
    binding.emptyView.setEmptyTip(msg)
    binding.emptyView.visibility = View.VISIBLE
    binding.reFreshLayout.finishRefreshing()
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterEventBus()
    // Pairs with initTimePrompt; the receiver was registered on the activity, so it is
    // unregistered from the activity too.
    baseActivity.unregisterReceiver(mTimeReceiver)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }


  // Reloads the subscriptions at the start of every hour
  private val mTimeReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val calendar = Calendar.getInstance()
      val hour = calendar.get(Calendar.HOUR_OF_DAY) // 时
      val minute = calendar.get(Calendar.MINUTE) // 分

      // ACTION_TIME_TICK arrives once a minute, so only the tick at minute 0 reloads: 14:00 calls
      // getMySubscribe, while 14:01 through 14:59 do nothing.
      if (minute == 0 && null != presenter) {
        presenter.getMySubscribe()
      }
    }
  }

  private fun initTimePrompt() {
    val filter = IntentFilter()
    filter.addAction(Intent.ACTION_TIME_TICK)
    baseActivity.registerReceiver(mTimeReceiver, filter)
  }
}
