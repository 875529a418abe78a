/*
 * Describes a gift resource, covering display fields, pricing, currency and the downloadable
 * resource it exposes through BaseResourceBean overrides. The resource id is gid as text, the
 * download url and md5 come from the inherited res and resmd5, and the log name is giftname.
 * Equality needs a non-empty price and a matching gid, while hashCode uses gid alone, so equal
 * gifts always hash alike. Price is kept as text but read back as a Long, and currency chooses the
 * icon drawable.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseResourceBean;

import java.io.Serializable;
import java.util.List;

public class ResourceGiftBean extends BaseResourceBean implements Serializable {
    public static final int GIFT_TYPE_AWARD_GIFT = 3;

    public static final int CURRENCY_ZHAIBI = 2;
    public static final int CURRENCY_DIAMOND = 3;

    /**
     * 摩天轮礼物id
     */
    public static final int GIFT_ID_FERRIS_WHEEL = 20148;
    public String actimg;
    public String acturl;
    public int cdtime;
    public List<String> combo;
    public String corner;
    /**
     * A new instance starts with 10 here rather than 0.
     */
    public int count = 10;
    public String desc;
    public long exptime;
    public String icon;
    public int num;
    public String giftname;
    public String profit;
    //    提成类型，1按目前提成，2按union 联盟，3按舞台
    public int profittype;
    public int tab;
    public int type;
    public int orgLevel;
    public int gid;
    public int proptype;//道具类型1.专属礼物
    public int propid;
    public String secondcorner;
    public int actheight;
    public String richnum;//礼物剩余的种类
    public String requrl;//礼物跳转H5地址
    private int index;
    private int level;
    private int currency;
    /**
     * Held as text. equals compares it as text, not as a number, so "100" and "100.0" make two
     * gifts unequal.
     */
    private String price;
    public String extend;
    /**
     * 送出的礼物的个数，用于展示时使用
     */
    public int sendGiftNum;

    private String canvasdata;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getCombo() {
        return combo;
    }

    public void setCombo(List<String> combo) {
        this.combo = combo;
    }

    public int getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(int orgLevel) {
        this.orgLevel = orgLevel;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getLevel() {
        return level;
    }

    public int getCdtime() {
        return cdtime;
    }

    public void setCdtime(int cdtime) {
        this.cdtime = cdtime;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public int getProfittype() {
        return profittype;
    }

    public void setProfittype(int profittype) {
        this.profittype = profittype;
    }

    public int getSendGiftNum() {
        return sendGiftNum;
    }

    public void setSendGiftNum(int sendGiftNum) {
        this.sendGiftNum = sendGiftNum;
    }

    public String getCanvasdata() {
        return canvasdata;
    }

    public void setCanvasdata(String canvasdata) {
        this.canvasdata = canvasdata;
    }

    @Override
    public String getResourceId() {
        // Built by string concatenation, so gid 20148 gives "20148" and an unset gid gives "0".
        return gid + "";
    }

    @Override
    public boolean equals(Object o) {
        // A gift always equals itself. Otherwise two gifts are equal only when the other has a
        // non-empty price, the prices match as text and the gids match.
        if (o == this) {
            return true;
        } else if (o == null || !(o instanceof ResourceGiftBean)) {
            return false;
        } else {
            ResourceGiftBean gift = (ResourceGiftBean) o;
            // Only the other gift's price is checked for emptiness; if this.price is null, the
            // equals call returns false. So two distinct gifts with null or empty prices are never
            // equal, even with the same gid. With gid 5 and price "100" on both, the result is
            // true.
            if (StringUtils.isNotEmpty(gift.price) && gift.price.equals(this.price) && gift.gid
                == this.gid) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Only gid, as equal gifts share it whatever their md5.
        return gid;
    }

    @Override
    public String getResourceDownloadUrl() {
        return res;
    }

    @Override
    public String getResourceMd5() {
        return resmd5;
    }

    @Override
    public String getResourceLogName() {
        return giftname;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrency() {
        return currency;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public Long getPrice() {
        // A null price reads as 0 without calling StringUtils.toLong, and any other text,
        // including an empty string, goes through that parser.
        if (price == null) return 0l;
        return StringUtils.toLong(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int currencyDrawable() {
        // CURRENCY_ZHAIBI (2) gets the coin icon. Every other value, including CURRENCY_DIAMOND
        // (3) and an unset 0, gets the diamond icon.
        return currency == CURRENCY_ZHAIBI ? R.mipmap.icon_currency_coin
            : R.mipmap.icon_currency_diamond;
    }
}
