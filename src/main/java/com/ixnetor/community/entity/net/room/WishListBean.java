/*
 * Wish list item used both as a parsed response and as a UI row: itemType and type choose how it
 * is shown, the three DIALOG constants name dialog kinds, and most setters return this so a row
 * can be built in one chain. A row can carry a message, a count, a left image resource, a list of
 * live wish entries, and a gift resource with its position. Nested WishListJsonBean holds a gift
 * id, count and description, while WishListLiveBean adds uid, fid, a receive count, face and a
 * nested data entry.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;

import java.io.Serializable;
import java.util.List;

public class WishListBean extends BaseBean implements Serializable {

    /**
     * Dialog kind constants; the shown code defines them but does not read them itself.
     */
    public static final int FIRST_DIALOG = 1;
    public static final int SECOND_DIALOG = 2;
    public static final int GIFT_DIALOG = 3;


    private boolean isCreate;   // 是否可以点击弹出对话框，默认为false，只有在直播间内才可为true
    private int itemType;
    private int type;
    /**
     * Kept as a string; setNum turns "0" into "1", so a zero count is never stored through the
     * setter.
     */
    private String num;
    private String message;
    private int leftResId;   //左侧图像id
    private List<WishListLiveBean> list;

    private ResourceGiftBean mResourceGiftBean;     // 礼物item需要
    private int position;                           // 礼物item需要    礼物被点击需要


    public int getLeftResId () {
        return leftResId;
    }

    /**
     * Returns this, as do the other setters except setList, so calls chain, e.g. new
     * WishListBean().setType(1).setNum("3").
     */
    public WishListBean setLeftResId (int leftResId) {
        this.leftResId = leftResId;
        return this;
    }

    public boolean isCreate () {
        return isCreate;
    }

    public WishListBean setCreate (boolean create) {
        isCreate = create;
        return this;
    }

    public int getItemType () {
        return itemType;
    }

    public WishListBean setItemType (int itemType) {
        this.itemType = itemType;
        return this;
    }

    public int getType () {
        return type;
    }

    public WishListBean setType (int type) {
        this.type = type;
        return this;
    }

    public String getNum () {
        return num;
    }

    /**
     * Replaces exactly "0" with "1": setNum("0") stores "1", setNum("5") stores "5", and null or
     * "00" pass through unchanged.
     */
    public WishListBean setNum (String num) {
        // Putting the constant first keeps a null num from throwing.
        if ("0".equals (num)) {
            this.num = "1";
        } else {
            this.num = num;
        }
        return this;
    }

    public String getMessage () {
        return message;
    }

    public WishListBean setMessage (String message) {
        this.message = message;
        return this;
    }

    public ResourceGiftBean getResourceGiftBean () {
        return mResourceGiftBean;
    }

    public int getPosition () {
        return position;
    }

    public WishListBean setPosition (int position) {
        this.position = position;
        return this;
    }

    public WishListBean setResourceGiftBean (ResourceGiftBean resourceGiftBean) {
        mResourceGiftBean = resourceGiftBean;
        return this;
    }

    public List<WishListLiveBean> getList () {
        return list;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a setter chain.
     */
    public void setList (List<WishListLiveBean> list) {
        this.list = list;
    }


    /**
     * Per-gift wish entry whose int fields default to 0 when missing; the sample limits desc to
     * under 20 Chinese characters.
     */
    public static class WishListJsonBean implements Serializable {

        /**
         * gid : 12
         * num : 10
         * desc : 长度小于20汉字
         */

        private int    gid;
        private int    num;
        private String desc;

        public int getGid () {
            return gid;
        }

        public void setGid (int gid) {
            this.gid = gid;
        }

        public int getNum () {
            return num;
        }

        public void setNum (int num) {
            this.num = num;
        }

        public String getDesc () {
            return desc;
        }

        public void setDesc (String desc) {
            this.desc = desc;
        }
    }

    /**
     * Live wish entry holding gid, num, fid, a receive count, uid, face and desc, plus a gift
     * resource.
     */
    public static class WishListLiveBean implements Serializable {
        /**
         * gid : 130
         * num : 9
         * fid : 34
         */

        private int                gid;
        private int                uid;
        private int                num;
        private int                fid;
        private int                receive;
        private String             face;
        private String             desc;
        /**
         * Set only through setResourceGiftBean; it is not among the sample payload fields above.
         */
        private ResourceGiftBean   mResourceGiftBean;
        /**
         * Nests the same type, so one entry can wrap another; getData returns null when none was
         * set.
         */
        private WishListLiveBean data;

        public WishListLiveBean getData () {
            return data;
        }

        public void setData (WishListLiveBean data) {
            this.data = data;
        }

        public String getDesc () {
            return desc;
        }

        public void setDesc (String desc) {
            this.desc = desc;
        }

        public ResourceGiftBean getResourceGiftBean () {
            return mResourceGiftBean;
        }

        public void setResourceGiftBean (ResourceGiftBean mResourceGiftBean) {
            this.mResourceGiftBean = mResourceGiftBean;
        }

        public int getGid () {
            return gid;
        }

        public void setGid (int gid) {
            this.gid = gid;
        }

        public int getNum () {
            return num;
        }

        public void setNum (int num) {
            this.num = num;
        }

        public int getUid () {
            return uid;
        }

        public void setUid (int uid) {
            this.uid = uid;
        }

        public String getFace () {
            return face;
        }

        public void setFace (String face) {
            this.face = face;
        }

        public int getFid () {
            return fid;
        }

        public void setFid (int fid) {
            this.fid = fid;
        }

        public int getReceive () {
            return receive;
        }

        public void setReceive (int receive) {
            this.receive = receive;
        }
    }
}
