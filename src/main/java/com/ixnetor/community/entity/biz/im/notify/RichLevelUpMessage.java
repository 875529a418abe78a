/*
 * Models a rich-level-up notice. The constructor sets RICH_LEVEL_UP and reads up to five items by
 * position: the reached level, its privilege, the next target as an icon and count, the next
 * level, and that level's privilege. Level entries take the item's numeric level field, the target
 * parses its cont, and the others keep cont as a string. The push's own time string is kept
 * separately in msgTime.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage.PushInfoEntity;

/**
 * 富豪升级消息
 */

public class RichLevelUpMessage extends NotifyMessage {
    //要求
    private Item<Integer> reached;
    //特权
    private Item<String> privilege;
    //下一目标
    private Item<IconEntity> nextTarget;
    //下一级
    private Item<Integer> richNextLevel;
    //下一级特权
    private Item<String> privilegeRichNextLevel;

    /**
     * String copy of pushInfoEntity.time, separate from the inherited long time, which the base
     * constructor takes from topTime.
     */
    private String msgTime;

    public RichLevelUpMessage() {
        setType(RICH_LEVEL_UP);
    }

    public RichLevelUpMessage(PushInfoEntity pushInfoEntity) {
        super(pushInfoEntity);
        setType(RICH_LEVEL_UP);

        int childNum = pushInfoEntity.items.size();
        int childCount = 0;

        // Stores the item's level rather than its cont, boxed to Integer; richNextLevel below
        // reads its value the same way.
        if (childCount < childNum) {
            //要求
            reached = new Item<>(pushInfoEntity.items.get(childCount).name, pushInfoEntity.items.get(childCount).level);
            childCount++;
        }
        if (childCount < childNum) {
            //特权
            privilege = new Item<>(pushInfoEntity.items.get(childCount).name, pushInfoEntity.items.get(childCount).cont);
            childCount++;
        }
        // Builds the same IconEntity that getIconEntity would, with the icon from getIcon and the
        // count from cont, so cont "2000" gives 2000. A non-numeric cont throws
        // NumberFormatException.
        if (childCount < childNum) {
            //下一目标
            IconEntity iconEntity = new IconEntity(getIcon(pushInfoEntity.items.get(childCount).icon), Integer.parseInt(pushInfoEntity.items.get(childCount).cont));
            nextTarget = new Item<>(pushInfoEntity.items.get(childCount).name, iconEntity);
            childCount++;
        }
        if (childCount < childNum) {
            //下一级
            richNextLevel = new Item<>(pushInfoEntity.items.get(childCount).name, pushInfoEntity.items.get(childCount).level);
            childCount++;
        }
        if (childCount < childNum) {
            //下一级特权
            privilegeRichNextLevel = new Item<>(pushInfoEntity.items.get(childCount).name, pushInfoEntity.items.get(childCount).cont);
        }
        // Assigned whether or not any items were present.
        msgTime = pushInfoEntity.time;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public Item<Integer> getReached() {
        return reached;
    }

    public void setReached(Item<Integer> reached) {
        this.reached = reached;
    }

    public Item<String> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(Item<String> privilege) {
        this.privilege = privilege;
    }

    public Item<IconEntity> getNextTarget() {
        return nextTarget;
    }

    public void setNextTarget(Item<IconEntity> nextTarget) {
        this.nextTarget = nextTarget;
    }

    public Item<Integer> getRichNextLevel() {
        return richNextLevel;
    }

    public void setRichNextLevel(Item<Integer> richNextLevel) {
        this.richNextLevel = richNextLevel;
    }

    public Item<String> getPrivilegeRichNextLevel() {
        return privilegeRichNextLevel;
    }

    public void setPrivilegeRichNextLevel(Item<String> privilegeRichNextLevel) {
        this.privilegeRichNextLevel = privilegeRichNextLevel;
    }
}
