/*
 * Turns the audio price tiers of a private live price response into rows for a price list. A tier
 * is unlocked when its required times is at most the entity's audio time. The list values, labels
 * and colors all apply that same test, so the value at index i always agrees with the label and
 * color for position i.
 */
package com.ixnetor.community.ui.biz.myinfo.inter;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;

import java.util.ArrayList;
import java.util.List;

public class AudioPricesSetHelper extends PrivateLivePriceSetHelperInter{

    public AudioPricesSetHelper(RespPrivateLivePricesEntity entity) {
        super(entity);
    }

    @Override
    public List<Integer> getPricesList() {
        List<Integer> pricesList = new ArrayList<>();

        // Adds one entry per tier in response order, so index i lines up with getPricesItemStr(i)
        // and getPricesItemColor(i). For example, audiotime 3 with tiers of times 1, 3 and 5 gives
        // [price, price, -1], because an equal times value still unlocks.
        for (RespPrivateLivePricesEntity.PricelistBean pricesBean : mPricesEntity.getAudiolist()){
            if (pricesBean.getTimes() <= mPricesEntity.getAudiotime()){
                pricesList.add(pricesBean.getPrice());
            }else {
                // price not yet unlocked
                pricesList.add(-1);
            }
        }

        return pricesList;
    }

    @Override
    public String getPricesItemStr(int position) {
        // position must be a valid index into the audio list. An unlocked tier shows its price
        // followed by the diamond unit string, and a locked tier shows its next tips text instead.
        RespPrivateLivePricesEntity.PricelistBean pricesBean = mPricesEntity.getAudiolist().get(position);
        if (pricesBean.getTimes() <= mPricesEntity.getAudiotime()){
            return pricesBean.getPrice() + ResourceUtils.getString(R.string.yz_orange_diamond);
        }else {
            return pricesBean.getNexttips();
        }
    }

    @Override
    public int getPricesItemColor(int position) {
        RespPrivateLivePricesEntity.PricelistBean pricesBean = mPricesEntity.getAudiolist().get(position);

        // Unlocked tiers are black and locked tiers are gray, using the same times test as
        // getPricesList.
        return pricesBean.getTimes() <= mPricesEntity.getAudiotime() ?
                ResourceUtils.getColor(R.color.black) : ResourceUtils.getColor(R.color.gray);
    }

    @Override
    public int getPricesListSize() {
        // Returns 0 when there is no entity. The other methods read mPricesEntity without this
        // check, so they need it to be set.
        return mPricesEntity != null ? mPricesEntity.getAudiolist().size() : 0;
    }
}
