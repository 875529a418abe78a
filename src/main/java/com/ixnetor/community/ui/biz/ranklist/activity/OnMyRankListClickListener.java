/*
 * One callback with no arguments; the implementer decides what the tap does.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

/**
 * 点击"我的排名"
 */
public interface OnMyRankListClickListener {
    void onMyRankClick();
}
