/*
 * Parses the layout shared by ranking notices; subclasses such as RichRankMessage add only a type
 * code. The constructor reads up to four items strictly by position, as rank, change, value and
 * tips, so a push with fewer items leaves the later fields null. The tips item also supplies
 * topLevel and the coloured text returned by getColorfulString.
 */
package com.ixnetor.community.entity.biz.im.notify;

import android.text.Spannable;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage.PushInfoEntity;

public abstract class RankMessage extends NotifyMessage {
    private Item<String> rank;
    private Item<GeneralContent> change;
    private Item<String> value;
    private Item<ColorfulSplitItem> tips;
    private int topLevel;

    public RankMessage() {
    }

    public RankMessage(PushInfoEntity pushInfoEntity) {
        super(pushInfoEntity);

        // childCount advances only after a field is filled, so item 0 is the rank, item 1 the
        // change, and so on. An empty items list leaves all four fields null.
        int childNum = pushInfoEntity.items.size();
        int childCount = 0;

        //排名
        if (childCount < childNum) {
            rank = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }

        //排名变化
        if (childCount < childNum) {
            // change keeps the item's color as a raw string inside GeneralContent, while tips gets
            // it parsed through getColorfulSplitItem.
            change = new Item<>(getName(pushInfoEntity, childCount), new GeneralContent(pushInfoEntity.items.get(childCount).color, getContent(pushInfoEntity, childCount)));
            childCount++;
        }

        if (childCount < childNum) {
            //数值
            value = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
        if (childCount < childNum) {
            //贴士
            tips = new Item<>(getName(pushInfoEntity, childCount), getColorfulSplitItem(pushInfoEntity, childCount));

            // Taken from the fourth item's level; it stays 0 when there are fewer than four items.
            topLevel = pushInfoEntity.items.get(childCount).level;
        }
    }

    public Item<String> getRank() {
        return rank;
    }

    public void setRank(Item<String> rank) {
        this.rank = rank;
    }

    public Item<GeneralContent> getChange() {
        return change;
    }

    public void setChange(Item<GeneralContent> change) {
        this.change = change;
    }

    public Item<String> getValue() {
        return value;
    }

    public void setValue(Item<String> value) {
        this.value = value;
    }

    /**
     * Requires tips to be set. With fewer than four items, tips is null and the base method throws
     * NullPointerException when it reads its title.
     */
    public Spannable getColorfulString() {
        return getColorfulString(tips);
    }

    public int getTopLevel() {
        return topLevel;
    }
}
