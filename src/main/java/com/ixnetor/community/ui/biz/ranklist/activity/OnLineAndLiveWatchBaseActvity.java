package com.ixnetor.community.ui.biz.ranklist.activity;

import com.ixnetor.common.base.BaseActivity;

/**
 * 在线榜和直播观看榜页面的基类
 */
public abstract class OnLineAndLiveWatchBaseActvity extends BaseActivity {
}
