/*
 * RecyclerView adapter that numbers the text lines of a DrawPrizeIssueBean from 1 and draws each
 * "#0#" marker as a star icon and each "#1#" marker as a moon icon. setDrawPrizeIssueBean swaps in
 * the bean and refreshes all rows, and each bind reads its line through getSomeListData, which
 * yields null for a missing bean, missing data or an out-of-range position. setMyZone switches to
 * black text with no background behind the number; it does not refresh, so it only affects rows
 * bound afterwards.
 */
package com.ixnetor.community.ui.biz.drawprize.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.DrawPrizeIssueBean;
import com.ixnetor.community.ui.widget.YzTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrawPrizeIssueAdapter extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder>  {

    /**
     * The whole bean is kept, and the row count and row text are both read from its getData list.
     */
    private DrawPrizeIssueBean mDrawPrizeIssueBean;
    private android.content.Context mContext;
    private boolean isMyZone = false;
    public DrawPrizeIssueAdapter(android.content.Context context){
        this.mContext = context;
    }

    public void setDrawPrizeIssueBean(DrawPrizeIssueBean drawPrizeIssueBean){
        this.mDrawPrizeIssueBean = drawPrizeIssueBean;
        notifyDataSetChanged();
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the item's root element are not
        // applied.
        View view = View.inflate(mContext, R.layout.item_draw_prize_issue_item_layout,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        String thisListData = getSomeListData(position);
        setItemData(holder.itemView,position,thisListData);
    }

    @Override
    public int getItemCount() {
        // A missing bean or a missing data list gives 0 rows.
        if(mDrawPrizeIssueBean!=null&&mDrawPrizeIssueBean.getData()!=null){
            return mDrawPrizeIssueBean.getData().size();
        }else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never reused across positions.
        switch (position){
            default:
                return position;
        }
    }

    private void setItemData(View itemView,int position,String thisData){
        if(itemView != null && thisData != null){
            TextView tv_position = (YzTextView) itemView.findViewById(R.id.tv_position);
            TextView tv_content = (YzTextView) itemView.findViewById(R.id.tv_content);
            SpannableString spannableString_starnum = new SpannableString(thisData);
            Drawable starDrawable = mContext.getResources().getDrawable(R.mipmap.icon_draw_prize_star);
            Drawable moonDrawable = mContext.getResources().getDrawable(R.mipmap.icon_draw_prize_moon);
            // Bounds must be set before the drawable goes into an ImageSpan, or it has no size and
            // draws as nothing; here it keeps its intrinsic size.
            starDrawable.setBounds(0,0,starDrawable.getIntrinsicWidth(),starDrawable.getIntrinsicHeight());
            moonDrawable.setBounds(0,0,moonDrawable.getIntrinsicWidth(),moonDrawable.getIntrinsicHeight());
            // "#0#" and "#1#" placeholders are replaced by star and moon icons
            Pattern pattern_star = Pattern.compile("#0#");
            Matcher matcher_star = pattern_star.matcher(thisData);
            // Each span covers exactly the three marker characters, e.g. in "a#0#b" the match
            // starts at 1 and the star covers indices 1 to 3. Every star span in a line shares the
            // one drawable instance.
            while (matcher_star.find()){
                spannableString_starnum.setSpan(new ImageSpan(starDrawable),matcher_star.start(),matcher_star.start()+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Pattern pattern_moon = Pattern.compile("#1#");
            Matcher matcher_moon = pattern_moon.matcher(thisData);
            while (matcher_moon.find()){
                spannableString_starnum.setSpan(new ImageSpan(moonDrawable),matcher_moon.start(),matcher_moon.start()+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // My-zone mode shows black text and removes the number's background. Nothing here
            // restores either when the flag is false.
            if(isMyZone){
                tv_content.setTextColor(ResourceUtils.getColor(R.color.black));
                tv_position.setBackgroundResource(0);
            }
            tv_content.setText(spannableString_starnum);
            // The displayed number is one-based, e.g. position 0 shows "1".
            tv_position.setText(""+(1+position));
        }
    }

    private String getSomeListData(int position){
        if(mDrawPrizeIssueBean!=null&&mDrawPrizeIssueBean.getData()!=null&&mDrawPrizeIssueBean.getData().size()>position){
            return mDrawPrizeIssueBean.getData().get(position);
        }else {
            return null;
        }
    }

    static class MyViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Does not call notifyDataSetChanged, so call it before setDrawPrizeIssueBean for the first
     * bind to use it.
     */
    public void setMyZone(boolean isMyZone) {
        this.isMyZone = isMyZone;
    }
}
