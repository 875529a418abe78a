/*
 * Holds a user's rich level and rich count together with a list of privileges. Each privilege
 * gives a function name, a display name, an unlock condition, a description, the level that opens
 * it, a background picture, a picture for each of its open and closed states, and a show flag.
 * Every member is a plain getter or setter with no checks or derived values, so null lists and
 * strings pass through unchanged.
 */
package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class LevelPrivilegesBean extends BaseBean {


    /**
     * richlist : 特权列表
     * richnum : 8
     * richlevel : 13
     */

    private List<Privileges> richlist;
    /**
     * richnum is text while richlevel is an int, so a caller that needs richnum as a number has to
     * convert it.
     */
    private String richnum;
    private int richlevel;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean; it is null if never set.
     */
    public List<Privileges> getRichlist() {
        return richlist;
    }

    public void setRichlist(List<Privileges> richlist) {
        this.richlist = richlist;
    }

    public String getRichnum() {
        return richnum;
    }

    public void setRichnum(String richnum) {
        this.richnum = richnum;
    }

    public int getRichlevel() {
        return richlevel;
    }

    public void setRichlevel(int richlevel) {
        this.richlevel = richlevel;
    }

    /**
     * One entry of the privilege list. Nothing here chooses between openPic and closePic, so that
     * choice is left to whoever reads showFlag.
     */
    public static class Privileges {

        /**
         * functionName : nameplateClose
         * openName : 名字打折关闭
         * conditionEdit : 打赏第一人送10金币封面礼物
         * openLevel : 50
         * backgroundPic : 背景图片
         * showFlag : 0
         * openPic : 开启状态图片
         * closePic : 关闭状态图片
         */
        private String functionName;
        private String openName;
        private String conditionEdit;
        /**
         * privilegeDesc has no key in the sample above, so it stays null whenever the source
         * leaves it out.
         */
        private String privilegeDesc;
        private String openPic;
        private String closePic;
        private int openLevel;
        private String backgroundPic;
        private int showFlag;
        // 0表示关闭状态，1表示开启状态

        public String getBackgroundPic() {
            return backgroundPic;
        }

        public void setBackgroundPic(String backgroundPic) {
            this.backgroundPic = backgroundPic;
        }

        /**
         * Reads 0 when the flag was never set, which is the same as the closed state noted beside
         * the field, so a missing flag reads as closed.
         */
        public int getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        /**
         * Defaults to 0 if never set. The sample value is 50.
         */
        public int getOpenLevel() {
            return openLevel;
        }

        public void setOpenLevel(int openLevel) {
            this.openLevel = openLevel;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getOpenName() {
            return openName;
        }

        public void setOpenName(String openName) {
            this.openName = openName;
        }

        public String getPrivilegeDesc() {
            return privilegeDesc;
        }

        public void setPrivilegeDesc(String privilegeDesc) {
            this.privilegeDesc = privilegeDesc;
        }

        public String getConditionEdit() {
            return conditionEdit;
        }

        public void setConditionEdit(String conditionEdit) {
            this.conditionEdit = conditionEdit;
        }

        public String getOpenPic() {
            return openPic;
        }

        public void setOpenPic(String openPic) {
            this.openPic = openPic;
        }

        public String getClosePic() {
            return closePic;
        }

        public void setClosePic(String closePic) {
            this.closePic = closePic;
        }
    }
}
