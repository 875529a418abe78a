package com.ixnetor.community.ui.biz.live.adapter;

import com.ixnetor.community.entity.biz.ui.UiPkRecorderBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialogBindingAdapter;

/**
 * 视频pk-战绩的Adapter
 */
public class PkRecorderAdapter extends BasePkDialogBindingAdapter<UiPkRecorderBean.RecorderItemBean> {
}
