/*
 * Configuration response with two lists: hot labels, each an image URL, its MD5 and a label id,
 * and function modules, each a key, an icon and a name. The getters return the stored lists as
 * they are, so either may be null when the payload lacks it.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class UpdateConfigBean extends BaseBean {

    private List<HotlableBean>    hotlable;
    private List<FuncmoduleBean> funcmodule;

    /**
     * Returns the stored list itself, so edits made by a caller change this bean's state.
     */
    public List<HotlableBean> getHotlable () {
        return hotlable;
    }

    public void setHotlable (List<HotlableBean> hotlable) {
        this.hotlable = hotlable;
    }

    public List<FuncmoduleBean> getFuncmodule () {
        return funcmodule;
    }

    public void setFuncmodule (List<FuncmoduleBean> funcmodule) {
        this.funcmodule = funcmodule;
    }

    /**
     * Hot label entry; its three fields are private and reached only through the accessors below.
     */
    public static class HotlableBean {
        /**
         * imgmd5 : bd751107bb28694f87bf56fad233e782
         * lableid : 3
         */

        private String imgurl;
        /**
         * MD5 digest paired with imgurl, as in the sample above; it is stored as text.
         */
        private String imgmd5;
        /**
         * Label id as an int, so a missing value reads as 0.
         */
        private int    lableid;

        public String getImgurl () {
            return imgurl;
        }

        public void setImgurl (String imgurl) {
            this.imgurl = imgurl;
        }

        public String getImgmd5 () {
            return imgmd5;
        }

        public void setImgmd5 (String imgmd5) {
            this.imgmd5 = imgmd5;
        }

        public int getLableid () {
            return lableid;
        }

        public void setLableid (int lableid) {
            this.lableid = lableid;
        }
    }

    //旧版房间内标签入口信息
    public static class FuncmoduleBean {
        /**
         * modulekey : showcontribute
         * modulename : 房间贡献榜
         */

        private String modulekey;
        /**
         * modulekey identifies the entry, as in the sample value showcontribute, while modulename
         * holds its display text and moduleicon its icon.
         */
        private String moduleicon;
        private String modulename;

        public String getModulekey () {
            return modulekey;
        }

        public void setModulekey (String modulekey) {
            this.modulekey = modulekey;
        }

        public String getModuleicon () {
            return moduleicon;
        }

        public void setModuleicon (String moduleicon) {
            this.moduleicon = moduleicon;
        }

        public String getModulename () {
            return modulename;
        }

        public void setModulename (String modulename) {
            this.modulename = modulename;
        }
    }
}
