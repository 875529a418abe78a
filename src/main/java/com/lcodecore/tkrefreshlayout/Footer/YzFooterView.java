/*
 * Footer view for a pull-up load-more list that inflates a layout holding four state views and
 * shows one of them at a time. Pull and animation callbacks from the refresh layout all switch it
 * to the loading state, and onFinish then picks the fail or no-more state from the flag that a
 * caller sets with setmFlag beforehand. The texts can be replaced through the setters.
 */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.IFootView;
import com.lcodecore.tkrefreshlayout.R;

public class YzFooterView extends RelativeLayout implements IFootView,IBottomView {

    private LinearLayout llGettingData;
    private TextView tvGettingData, tvNoMore, tvGetDataFail,tvnoList;

    public YzFooterView(Context context) {
        super(context);
        initView();
    }

    public YzFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflating with this as root attaches the layout to the footer itself, so findViewById
     * searches the footer's own children.
     */
    private void initView() {
        View headerView = inflate(getContext(), R.layout.view_homepage_footer, this);
        llGettingData =  headerView.findViewById(R.id.ll_foot_getting_data);
        tvGettingData =  headerView.findViewById(R.id.tv_foot_getting_data);
        tvNoMore =  headerView.findViewById(R.id.tv_foot_no_more);
        tvGetDataFail =  headerView.findViewById(R.id.tv_foot_get_data_fail);
        tvnoList = headerView.findViewById(R.id.tv_foot_no_list);
    }

    /**
     * Hides every state view, then shows the requested one, so only one state is visible.
     * INVISIBLE rather than GONE keeps each view's space in the layout. The footer itself is also
     * made visible.
     */
    private void changeState(View visibleView) {
        setVisibility(View.VISIBLE);

        llGettingData.setVisibility(INVISIBLE);
        tvNoMore.setVisibility(INVISIBLE);
        tvGetDataFail.setVisibility(INVISIBLE);
        tvnoList.setVisibility(INVISIBLE);

        visibleView.setVisibility(View.VISIBLE);
    }


    /**
     * A null argument leaves that text unchanged, unlike setGettingDataText and setNoMoreText,
     * which pass the value straight on.
     */
    public void setFooterText(String gettingDataText, String noMoreText) {
        if (gettingDataText != null)
            tvGettingData.setText(gettingDataText);
        if (noMoreText != null)
            tvNoMore.setText(noMoreText);
    }

    @Override
    public void showGettingData() {
        changeState(llGettingData);
    }

    @Override
    public void showNoMore() {
        changeState(tvNoMore);
    }

    @Override
    public void showGetDataFail() {
        changeState(tvGetDataFail);
    }

    @Override
    public void showNoList() {
        changeState(tvnoList);
    }

    @Override
    public void setGettingDataText(String text) {
        tvGettingData.setText(text);
    }

    @Override
    public void setNoMoreText(String text) {
        tvNoMore.setText(text);
    }

    @Override
    public void setGetDataFailText(String text) {
        tvGetDataFail.setText(text);
    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {
        showGettingData();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        showGettingData();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        showGettingData();
    }

    @Override
    public void onFinish() {
        // With no flag set, or with LOAD_SUCCESS, which has no case below, the footer keeps its
        // current state.
        if(mFlag==null){
            return;
        }
        switch (mFlag){
            case LOAD_FAIL:
                showGetDataFail();
                break;
            case NO_MORE_DATA:
                showNoMore();
                break;
        }
    }



    @Override
    public View getView() {
        return this;
    }

    @Override
    public void reset() {

    }
    public enum LOAD_MORE_FLAG{
        LOAD_SUCCESS,
        LOAD_FAIL,
        NO_MORE_DATA
    }
    /**
     * Result of the last load, read by onFinish; it stays set until replaced, so later finishes
     * reuse it.
     */
    private LOAD_MORE_FLAG mFlag;

    public void setmFlag(LOAD_MORE_FLAG mFlag) {
        this.mFlag = mFlag;
    }
}
