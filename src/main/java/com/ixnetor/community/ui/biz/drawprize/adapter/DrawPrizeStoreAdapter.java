/*
 * Shows the entries of a DrawPrizeStoreBean as exchange cards in a RecyclerView, all built from
 * one card layout. setDrawPrizeBean replaces the data and redraws every row. Each bind reads one
 * list entry and passes it to setNormalData, which fills the images, the duration, the count and
 * the price. setEnableBuy2 then decides the exchange button's text and enabled state from the
 * stock, per-user limits and user points, and setExchangeItemClick opens a confirmation dialog
 * whose result goes to the ClickListener. mShowType is shared by every bind and is read only when
 * a row is bound.
 */
package com.ixnetor.community.ui.biz.drawprize.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.DrawPrizeStoreBean;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DrawPrizeStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    
    /**
     * Null until setDrawPrizeBean is called; the item count, each bind and the user point lookup
     * all read through it, and each checks for null levels on the way down.
     */
    private DrawPrizeStoreBean mDrawPrizeBean;
    /**
     * 1 picks the primary background, button and star price icon; 2 picks the moon icon; any other
     * value, including the default 0, gets the other background and button.
     */
    private int                mShowType;
    /**
     * Supplies the context for inflating cards and is the host that shows and cancels the exchange
     * dialogs.
     */
    BaseView         mBaseView;
    /**
     * May be null; the dialogs then still close on confirm but nothing is reported.
     */
    ClickListener     mClickListener;
    
    public DrawPrizeStoreAdapter(BaseView baseView) {
        mBaseView = baseView;
        
    }
    
    
    /**
     * Passing null empties the list, because getItemCount returns 0 when any level of the bean is
     * null.
     */
    public void setDrawPrizeBean(DrawPrizeStoreBean drawPrizeBean) {
        mDrawPrizeBean = drawPrizeBean;
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, and the null parent means the card is not
        // attached or measured against the RecyclerView here.
        View view = View.inflate(mBaseView.getContext(), R.layout.item_draw_prize_store_card_normal, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Null when the position is past the list end; setNormalData then returns at once and the
        // recycled card keeps its old contents.
        DrawPrizeStoreBean.DataEntity.ListEntity data = getSomeListData(position);
        // The returned type is discarded, so it has no effect on how the card is bound.
        getItemViewType(position);
        // The user's points are read again on every bind, so a new bean changes the enabled states
        // after the next refresh.
        setNormalData(holder.itemView, position, data, getUserPoint());
        
    }
    
    @Override
    public int getItemCount() {
        if (mDrawPrizeBean == null || mDrawPrizeBean.getData() == null || mDrawPrizeBean.getData().getList() == null) {
            return 0;
        }
        return mDrawPrizeBean.getData().getList().size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Types 1 to 4 map to themselves; anything else, a missing bean or an out-of-range
        // position gives 6, e.g. type 5 returns 6.
        if (mDrawPrizeBean != null && mDrawPrizeBean.getData() != null && mDrawPrizeBean.getData().getList() != null && mDrawPrizeBean.getData().getList().size() > position) {
            int type = mDrawPrizeBean.getData().getList().get(position).getType();
            switch (type) {
                case 1:
                    return 1;
                    
                case 2:
                    return 2;
                    
                case 3:
                    return 3;
                    
                case 4:
                    return 4;
                    
                default:
                    break;
            }
        }
        return 6;
        
    }
    
    
    private void setNormalData(View itemView, int position, final DrawPrizeStoreBean.DataEntity.ListEntity dataEntity, int userPoint) {
        if (itemView == null || dataEntity == null) {
            return;
        }
        final YzImageView img_bg = (YzImageView) itemView.findViewById(R.id.img_bg);
        // 左上角的角标
        final YzImageView tv_corner_mark = (YzImageView) itemView.findViewById(R.id.tv_corner_mark);
        final YzTextView tv_day = (YzTextView) itemView.findViewById(R.id.tv_day);
        // 中间的商品图片
        final YzImageView img_normal = (YzImageView) itemView.findViewById(R.id.img_normal);
        // 商品数量
        final YzTextView tv_normal_number = (YzTextView) itemView.findViewById(R.id.tv_normal_number);
        // 限兑 可兑 等提示
        final YzTextView tv_limit_normal = (YzTextView) itemView.findViewById(R.id.tv_limit_normal);
        // 商品价格 星星或月亮
        final YzImageView img_store_value = (YzImageView) itemView.findViewById(R.id.img_store_value);
        // 商品价格
        final YzTextView tv_store_value = (YzTextView) itemView.findViewById(R.id.tv_store_value);
        // 兑换按钮
        final YzTextView tv_exchange = (YzTextView) itemView.findViewById(R.id.tv_exchange);
        
        // 设置图片
        img_bg.setImageResource((mShowType == 1) ? R.mipmap.icon_draw_prize_store_primary_item_bg : R.mipmap.icon_draw_prize_store_advanrice_item_bg);
        
        // The button background and color are reset on every bind because a recycled card may
        // still carry the disabled background from another item; setEnableBuy2 may replace them
        // again.
        tv_exchange.setBackgroundResource(mShowType == 1 ? R.mipmap.icon_draw_prize_exchange_primary_bg_able : R.mipmap.icon_draw_prize_exchange_advances_bg_able);
        tv_exchange.setTextColor(ResourceUtils.getColor(R.color.white));
        // 设置角标
        tv_corner_mark.setVisibility(TextUtils.isEmpty(dataEntity.getSubimage()) ? View.INVISIBLE : View.VISIBLE);
        if (!TextUtils.isEmpty(dataEntity.getSubimage())) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(dataEntity.getSubimage()), tv_corner_mark);
        }
        // 设置几天
        boolean isDaySet = dataEntity.getExpiretime() > 0 && !TextUtils.isEmpty(dataEntity.getExpiretime() + "");
        tv_day.setVisibility(isDaySet ? View.VISIBLE : View.INVISIBLE);
        if (isDaySet) {
            tv_day.setText(dataEntity.getExpiretime() + ResourceUtils.getString(R.string.draw_prize_day));
        }
        // -1 overrides the hidden state and shows the forever text; 0 and other negative values
        // leave the label invisible.
        if (dataEntity.getExpiretime() == -1) {
            tv_day.setVisibility(View.VISIBLE);
            tv_day.setText(ResourceUtils.getString(R.string.forever));
        }
        
        // 设置中间图片
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(dataEntity.getImage()), img_normal);
        // 设置中间数量
        boolean isNumSet = dataEntity.getUnitnums() > 1 && !TextUtils.isEmpty(dataEntity.getUnitnums() + "");
        tv_normal_number.setVisibility(isNumSet ? View.VISIBLE : View.GONE);
        if (isNumSet) {
            tv_normal_number.setText("X" + calculateNum(dataEntity.getUnitnums()));
        }
        // 设置限兑 可兑 等提示
        setEnableBuy2(dataEntity, userPoint, tv_limit_normal, tv_exchange);
        // 设置价格
        if (mShowType == 1) {
            img_store_value.setImageResource(R.mipmap.icon_draw_prize_star);
        }
        else if (mShowType == 2) {
            img_store_value.setImageResource(R.mipmap.icon_draw_prize_moon);
        }
        tv_store_value.setText(dataEntity.getPoints() + "");
        
        // 设置兑换按钮点击事件
        setExchangeItemClick(tv_exchange, mShowType, dataEntity.getPid(), position, dataEntity.getPernums(), dataEntity.getTotalnums(), dataEntity.getPoints(), mDrawPrizeBean.getData().getPoint(), dataEntity.getGiftname());
    }
    
    /**
     * Counts from 10000 up are shown in units of ten thousand. BigDecimal.valueOf(n, 4) divides by
     * 10^4, and the FLOOR pattern keeps three decimals with a '.' separator forced by Locale.US.
     * Example: 12345 gives "1.234"; the remainder 2345 is at least 1000, so one decimal is kept,
     * "1.2". 10500 gives "1.050", and its remainder 500 is below 1000, so only "1" is kept. 25000
     * gives "2.5". Smaller counts are returned as plain digits.
     */
    private String calculateNum(int unitnums) {
        if (unitnums >= 10000) {
            DecimalFormat df = new DecimalFormat("###.000", new DecimalFormatSymbols(Locale.US));
            df.setRoundingMode(RoundingMode.FLOOR);
            String format = df.format(BigDecimal.valueOf(unitnums, 4));
            if (unitnums % 10000 < 1000) {
                return format.substring(0, format.lastIndexOf(".")) + ResourceUtils.getString(R.string.wan);
            }
            return format.substring(0, format.lastIndexOf(".") + 2) + ResourceUtils.getString(R.string.wan);
        }
        return unitnums + "";
    }
    
    /**
     * The button starts enabled with white text and the hint hidden. totalnums is then checked:
     * above 0 compares it with exchangenums, -1 shows no stock hint, and -2 always disables.
     * pernums -1 means no per-user cap, and pernums above 0 is compared with finishnums. A
     * totalnums of 0 or below -2, or a pernums of 0, leaves the reset state, with the text left as
     * it was.
     */
    private void setEnableBuy2(DrawPrizeStoreBean.DataEntity.ListEntity dataEntity, int userPoint, final YzTextView tv_limit_normal, final YzTextView tv_exchange) {
        tv_limit_normal.setVisibility(View.GONE);
        tv_exchange.setEnabled(true);
        setTextColor(tv_exchange, R.color.white);
        
        
        if (dataEntity.getTotalnums() > 0) {
            // Stock is used up, e.g. total 10 and exchanged 10. Both pernums branches give the
            // disabled sell-out text, whether or not the user's own cap was reached.
            if (dataEntity.getTotalnums() <= dataEntity.getExchangenums()) {
                
                if (dataEntity.getPernums() == -1) {
                    tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_sell_out_tips2));
                    tv_exchange.setEnabled(false);
                    setTextColor(tv_exchange, R.color.white);
                    setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                    
                } else if (dataEntity.getPernums() > 0) {
                    if (dataEntity.getPernums() <= dataEntity.getFinishnums()) {
                        tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_sell_out_tips2));
                        tv_exchange.setEnabled(false);
                        setTextColor(tv_exchange, R.color.white);
                        setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                    } else {
                        
                        tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_sell_out_tips2));
                        tv_exchange.setEnabled(false);
                        setTextColor(tv_exchange, R.color.white);
                        setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                    }
                }
                
            } else {
                //优先并且始终展示 限量 的提示
                tv_limit_normal.setVisibility(View.VISIBLE);
                // The remaining stock is appended to the limit hint, e.g. total 10 and exchanged 3
                // shows 7.
                tv_limit_normal.setText(ResourceUtils.getString(R.string.full_service_limit_exchange_tips) + (dataEntity.getTotalnums() - dataEntity.getExchangenums()));
                
                if (dataEntity.getPernums() == -1) {
                    tv_exchange.setText(ResourceUtils.getString(R.string.exchange_tips));
                    tv_exchange.setEnabled(true);
                    
                } else if (dataEntity.getPernums() > 0) {
                    if (dataEntity.getPernums() <= dataEntity.getFinishnums()) {
                        // The user's cap is reached, but the button stays enabled with the grey
                        // background so the click handler can show the limit toast. The tag stores
                        // pernums as the toast's format argument.
                        tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_limit_buy_tips));
                        setTextColor(tv_exchange, R.color.white);
                        setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                        tv_exchange.setEnabled(true);
                        tv_exchange.setTag(dataEntity.getPernums());
                        
                    } else {
                        // Remaining exchanges for this user are appended, e.g. pernums 5 and
                        // finishnums 2 shows 3.
                        tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_rest_tips) + (dataEntity.getPernums() - dataEntity.getFinishnums()));
                        tv_exchange.setEnabled(true);
                    }
                }
                
            }
        } else if (dataEntity.getTotalnums() == -1) {
            // Unlimited stock shows no stock hint; only the per-user cap changes the button text.
            if (dataEntity.getPernums() == -1) {
                tv_limit_normal.setVisibility(View.GONE);
                tv_exchange.setText(ResourceUtils.getString(R.string.exchange_tips));
                tv_exchange.setEnabled(true);
                
            } else if (dataEntity.getPernums() > 0) {
                if (dataEntity.getPernums() <= dataEntity.getFinishnums()) {
                    tv_limit_normal.setVisibility(View.GONE);
                    tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_limit_buy_tips));
                    setTextColor(tv_exchange, R.color.white);
                    setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                    tv_exchange.setEnabled(true);
                    tv_exchange.setTag(dataEntity.getPernums());
                } else {
                    tv_limit_normal.setVisibility(View.GONE);
                    tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_rest_tips) + (dataEntity.getPernums() - dataEntity.getFinishnums()));
                    tv_exchange.setEnabled(true);
                    
                }
                
            }
        } else if (dataEntity.getTotalnums() == -2) {
            // -2 disables the button with the sell-out text in both pernums branches.
            if (dataEntity.getPernums() == -1) {
                tv_limit_normal.setVisibility(View.GONE);
                tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_sell_out_tips2));
                tv_exchange.setEnabled(false);
                setTextColor(tv_exchange, R.color.white);
                setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                
            } else if (dataEntity.getPernums() > 0) {
                if (dataEntity.getPernums() <= dataEntity.getFinishnums()) {
                    tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_sell_out_tips2));
                    tv_exchange.setEnabled(false);
                    setTextColor(tv_exchange, R.color.white);
                    setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                    
                } else {
                    tv_exchange.setText(ResourceUtils.getString(R.string.draw_prize_stroe_sell_out_tips2));
                    tv_exchange.setEnabled(false);
                    setTextColor(tv_exchange, R.color.white);
                    setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                }
                
            }
        }
        // 积分不足时禁止兑换
        if (tv_exchange.isEnabled()) {
            // This also applies to the cap-reached state, so a user short on points gets a
            // disabled button, and the limit toast cannot appear because a disabled view delivers
            // no clicks.
            if (userPoint < dataEntity.getPoints()) {
                setTextColor(tv_exchange, R.color.white);
                setExchangeBg(tv_exchange, R.mipmap.icon_draw_prize_exchange_bg_unable);
                tv_exchange.setEnabled(false);
            }
        }
    }
    
    /**
     * A null view is ignored; otherwise the background drawable is replaced by the resource ID.
     */
    private void setExchangeBg(View view, int resID) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(resID);
    }
    
    
    /**
     * A null view is ignored; the resource ID is resolved to a color before it is applied.
     */
    private void setTextColor(TextView view, int resID) {
        if (view == null) {
            return;
        }
        view.setTextColor(ResourceUtils.getColor(resID));
    }
    
    /**
     * Runs on every bind and replaces the recycled button's previous listener, so the captured
     * pid, position and limits always belong to the current item.
     */
    private void setExchangeItemClick(final YzTextView exchangeView, final int showType, final int pid, final int position, final int per, final int all, final int point, final int userPoint, final String giftName) {
        if (exchangeView == null) {
            return;
        }
        
        exchangeView.setOnClickListener(v -> {
                    
                    // The cap-reached state is detected only by comparing the button text with the
                    // limit string set in setEnableBuy2, so the two must keep using the same
                    // resource.
                    if (exchangeView.getText().toString().trim().equals(ResourceUtils.getString(R.string.draw_prize_stroe_limit_buy_tips))) {
                        // Formatting errors, such as a missing tag, are only logged and no toast
                        // is shown; the click ends either way.
                        try {
                            ToastUtils.show(String.format(ResourceUtils.getString(R.string.draw_prize_stroe_limit_buy_toast_tips), exchangeView.getTag()));
                        } catch (Exception e) {
                            LogUtils.debug("tester DrawPrizeStoreAdapter setExchangeItemClick : " + e.getMessage());
                        }
                        return;
                    }
                    // Only when both the per-user and total limits are -1 is the quantity dialog
                    // shown, with the user's points and the index the dialog reports; every other
                    // case uses the tips dialog with the gift name and a fixed extra of 1.
                    if (per == all && per == -1) {
                        mBaseView.showDialog(CustomDialogUtils.showDrawPrizeExchangeSelectDialog(mBaseView, pid, point, userPoint, showType, new CustomDialogUtils.DrawPrizeExchange() {
                            @Override
                            public void onExchange(int num, int idx) {
                                // The dialog is closed before the listener is told, using the same
                                // ID it was shown with.
                                mBaseView.cancelDialog(DialogID.DRAW_PRIZE_NO_LIMIT);
                                if (exchangeView != null && mClickListener != null) {
                                    mClickListener.OnBuyClick(showType, num, position, idx);
                                }
                            }
                            
                            @Override
                            public void onCancel() {
                                mBaseView.cancelDialog(DialogID.DRAW_PRIZE_NO_LIMIT);
                            }
                        }), DialogID.DRAW_PRIZE_NO_LIMIT);
                    } else {
                        // The tips dialog is shown and cancelled under DRAW_PRIZE_BUY, a separate
                        // ID from the quantity dialog.
                        mBaseView.showDialog(CustomDialogUtils.showDrawPrizeExchangeTipsDialog(mBaseView, pid, giftName, point, showType, new CustomDialogUtils.DrawPrizeExchange() {
                            @Override
                            public void onExchange(int num, int idx) {
                                mBaseView.cancelDialog(DialogID.DRAW_PRIZE_BUY);
                                if (exchangeView != null && mClickListener != null) {
                                    mClickListener.OnBuyClick(showType, num, position, 1);
                                }
                            }
                            
                            @Override
                            public void onCancel() {
                                mBaseView.cancelDialog(DialogID.DRAW_PRIZE_BUY);
                            }
                        }), DialogID.DRAW_PRIZE_BUY);
                        
                        
                    }
                    
                }
        );
        
    }

    
    //positon 可能大于listSize
    private DrawPrizeStoreBean.DataEntity.ListEntity getSomeListData(int position) {
        // Returns null when any level is missing or the position is not inside the list.
        if (mDrawPrizeBean != null && mDrawPrizeBean.getData() != null && mDrawPrizeBean.getData().getList() != null && mDrawPrizeBean.getData().getList().size() > position) {
            return mDrawPrizeBean.getData().getList().get(position);
        }
        return null;
    }
    
    /**
     * Returns 0 without data, so every item with a positive price is then disabled by the points
     * check.
     */
    public int getUserPoint() {
        if (mDrawPrizeBean != null && mDrawPrizeBean.getData() != null) {
            return mDrawPrizeBean.getData().getPoint();
        }
        return 0;
    }
    
    /**
     * Does not refresh the list; the new type only applies to rows bound later, so set it before
     * setDrawPrizeBean or refresh afterwards.
     */
    public void setShowType(int type) {
        this.mShowType = type;
    }
    
    /**
     * Replaces any earlier listener; passing null stops reporting confirmed exchanges.
     */
    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }
    
    public interface ClickListener {
        /**
         * type is the show type, num the dialog's chosen amount, position the adapter position,
         * and extra either the quantity dialog's index or 1.
         */
        public void OnBuyClick(int type, int num, int position, int extra);
    }
    
    /**
     * Keeps no child view references, so setNormalData looks each view up by ID on every bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
