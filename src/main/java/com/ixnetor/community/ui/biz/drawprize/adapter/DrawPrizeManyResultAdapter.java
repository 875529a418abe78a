/*
 * Shows a batch of draw results, each with a background, an optional corner badge, a duration
 * label, a cover image, a multiplier and a diamond value. Grade-2 rows get an animated background.
 * During the first bind pass these animations are collected in mDrawableList and started together
 * once the last position is bound; after that, mLastBound makes later binds start them at once.
 * setDrawPrizeManyResult resets that flag and refreshes all rows. setShowType chooses between two
 * art sets and does not refresh, so it belongs before the data is set.
 */
package com.ixnetor.community.ui.biz.drawprize.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DrawPrizeManyResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RespLuckDrawWinAwardEntity.DataBean.ListBean> mLuckDrawWinAwardEntities;
    /**
     * Holds grade-2 animations waiting for the last position to be bound. It is cleared each time
     * position 0 is bound.
     */
    private List<AnimationDrawable> mDrawableList = new ArrayList<>();
    /**
     * False after every new data set until the last position has been bound.
     */
    private boolean mLastBound;
    private Context mContext;
    /**
     * A value of 1 selects the primary art; any other value, including the default 0, selects the
     * other set.
     */
    private int mShowType;
    public DrawPrizeManyResultAdapter(Context context) {
        this.mContext = context;
    }

    public void setDrawPrizeManyResult(List<RespLuckDrawWinAwardEntity.DataBean.ListBean> luckDrawWinAwardEntities){
        this.mLuckDrawWinAwardEntities = luckDrawWinAwardEntities;
        mLastBound = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_draw_prize_many_result_layout,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A bind pass is assumed to begin at position 0. Rows bound after the last position has
        // been bound, e.g. after scrolling, start their animations at once.
        if(position==0){
            mDrawableList.clear();
        }
        RespLuckDrawWinAwardEntity.DataBean.ListBean thisListData = getSomeListData(position);
        getItemViewType(position);
        setNormalData(holder.itemView,position,thisListData);

        // start all collected animations once the last item is bound
        if(position==mLuckDrawWinAwardEntities.size()-1){
            mLastBound = true;
            starDrawableList();
        }
    }

    @Override
    public int getItemCount() {
        if(mLuckDrawWinAwardEntities != null){
            return mLuckDrawWinAwardEntities.size();
        }else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1 to 5 map to themselves; any other type, a null list or an out-of-range position
        // maps to 6, so at most six view types exist.
        if(mLuckDrawWinAwardEntities != null&&mLuckDrawWinAwardEntities.size()>position){

            int type = mLuckDrawWinAwardEntities.get(position).getType();

            switch (type){
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return  3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                default:
                    return 6;
            }
        }
        return 6;
    }

    private void setNormalData(View view,int position,RespLuckDrawWinAwardEntity.DataBean.ListBean dataEntity){

        // getSomeListData returns null for positions outside the list, and such rows are left
        // untouched.
        if(dataEntity == null || view == null){
            return;
        }

        YzImageView img_item_bg = (YzImageView) view.findViewById(R.id.img_bg);
        YzImageView tv_corner_mark = (YzImageView) view.findViewById(R.id.tv_corner_mark);
        TextView tv_day = (YzTextView) view.findViewById(R.id.tv_day);
        YzImageView img_cover = (YzImageView) view.findViewById(R.id.img_cover);
        TextView tv_multiple = (YzTextView) view.findViewById(R.id.tv_multiple);
        TextView tv_diamond = (YzTextView) view.findViewById(R.id.tv_dimaond);
        // The cast relies on both animation resources inflating to AnimationDrawable.
        if(dataEntity.getGrade()==2){
            img_item_bg.setImageResource(mShowType==1?R.drawable.anim_draw_prize_primary_result:R.drawable.anim_draw_prize_result);
            AnimationDrawable animationDrawable = (AnimationDrawable) img_item_bg.getDrawable();
            // Once the last row has been bound, the animation starts now; before that it waits in
            // mDrawableList for starDrawableList.
            if(mLastBound){
                animationDrawable.start();
            }else {
                mDrawableList.add(animationDrawable);
            }
        }else {
            img_item_bg.setImageResource(mShowType==1?R.mipmap.icon_draw_prize_result_primary_item_bg:R.mipmap.icon_draw_prize_result_advance_item_bg);
        }

       // INVISIBLE rather than GONE, so the badge keeps its space when the subimage is empty.
       tv_corner_mark.setVisibility(TextUtils.isEmpty(dataEntity.getSubimage())?View.INVISIBLE:View.VISIBLE);
        if(!TextUtils.isEmpty(dataEntity.getSubimage())){
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(dataEntity.getSubimage()),tv_corner_mark);
        }

        // Only a positive expire time shows a day count, e.g. 7 gives "7" followed by the day
        // string.
        boolean isDay = dataEntity.getExpiretime()>0&&!TextUtils.isEmpty(dataEntity.getExpiretime()+"")?true:false;
        tv_day.setVisibility(isDay?View.VISIBLE:View.INVISIBLE);
        if(isDay){
            tv_day.setText(dataEntity.getExpiretime() + ResourceUtils.getString(R.string.draw_prize_day));
        }

        // an expire time of -1 means the prize never expires
        if(dataEntity.getExpiretime()==-1){
            tv_day.setVisibility(View.VISIBLE);
            tv_day.setText(ResourceUtils.getString(R.string.forever));
        }

        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(dataEntity.getImage()),img_cover);

            // The multiplier only shows above 1, e.g. 3 gives "x3" and 12345 gives "x1.2" followed
            // by the R.string.wan text.
            tv_multiple.setVisibility(dataEntity.getGiftnums()>1?View.VISIBLE:View.GONE);
            tv_multiple.setText(dataEntity.getGiftnums()>1?"x"+calculateNum(dataEntity.getGiftnums()):"");

            // The diamond value only shows when it is positive.
            tv_diamond.setVisibility(!TextUtils.isEmpty(dataEntity.getShowrich()+"")&&dataEntity.getShowrich()>0?View.VISIBLE:View.GONE);
            if(!TextUtils.isEmpty(dataEntity.getShowrich()+"")&&dataEntity.getShowrich()>0){
                tv_diamond.setText(dataEntity.getShowrich()+"");
            }

    }

    /**
     * At 10000 and above, the count is shown in units of 10000, rounded down. Example: 12345
     * becomes 1.2345, FLOOR formatting gives "1.234", and since the remainder 2345 is at least
     * 1000, one decimal is kept: "1.2" plus the R.string.wan suffix. For 10500 the remainder 500
     * is under 1000, so the decimal is dropped and the result is "1" rather than "1.0". Counts
     * below 10000, such as 9999, are returned as they are.
     */
    private String calculateNum(int giftnums){
        if(giftnums>=10000){
            DecimalFormat decimalFormat = new DecimalFormat("###.000", new DecimalFormatSymbols(Locale.US));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            String num = decimalFormat.format(BigDecimal.valueOf(giftnums, 4));
            int remainder = giftnums%10000;
            if(remainder<1000){
                return num.substring(0,num.lastIndexOf("."))+ResourceUtils.getString(R.string.wan);
            }else {
                return num.substring(0,num.lastIndexOf(".")+2)+ResourceUtils.getString(R.string.wan);
            }

        }else {
            return ""+giftnums;
        }

    }

    private void starDrawableList(){
        // An exception from starting the animations is caught and logged, so it cannot escape from
        // onBindViewHolder.
        try {
            Calendar calendar = Calendar.getInstance();
            LogUtils.debug("luobo DrawPrizeManyResultAdapter mDrawableList"+mDrawableList.size());
            for (AnimationDrawable anim :mDrawableList){
                LogUtils.debug("luobo DrawPrizeManyResultAdapter starDrawableList time"+calendar.get(Calendar.MILLISECOND));
                anim.start();
            }

        }catch (Exception e){
            LogUtils.debug("DrawPrizeManyResultAdapter starDrawableList : "+e.getMessage());
        }
    }

    private RespLuckDrawWinAwardEntity.DataBean.ListBean getSomeListData(int position){
        // An out-of-range position yields null instead of throwing, which setNormalData then
        // skips.
        if(mLuckDrawWinAwardEntities !=null&&mLuckDrawWinAwardEntities.size()>position){
            return mLuckDrawWinAwardEntities.get(position);
        }else {
            return null;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Does not refresh, so rows bound earlier keep their old art until they are bound again.
     */
    public void setShowType(int showType) {
        this.mShowType = showType;
    }

}
