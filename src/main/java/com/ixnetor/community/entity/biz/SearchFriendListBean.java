/*
 * Holds user search results. Each DataBean can render its uid with the searched text coloured. The
 * keyword is static, so setKeyword must be called before rows are drawn, and a later search
 * changes the highlight for every row already built.
 */
package com.ixnetor.community.entity.biz;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.List;

/**
 * 找人的结果；keyword 为用户输入的搜索词，用来给号码着色
 */
public class SearchFriendListBean extends BaseBean {
    /**
     * This is shared by all instances, not kept per result. Null or empty means no highlight.
     */
    private static String keyword;
    private List<DataBean> data;

    public static void setKeyword(String keyword) {
        SearchFriendListBean.keyword = keyword;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int uid;
        private String nickname;
        private String faceimg;
        private int lev;
        private int level;
        private boolean friend;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public void setFaceimg(String faceimg) {
            this.faceimg = faceimg;
        }

        public void setLev(int lev) {
            this.lev = lev;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isFriend() {
            return friend;
        }

        public void setFriend(boolean friend) {
            this.friend = friend;
        }

        /**
         * 号码中与搜索词相同的部分着色
         */
        public CharSequence getUidProcessColor() {
            String uidStr = String.valueOf(uid);
            SpannableString spannable = new SpannableString(uidStr);
            // For uid 123456 and keyword "34", start is 2, so characters 2 to 3 are coloured. A
            // keyword absent from the digits gives -1 and plain text. Only the first match is
            // coloured.
            int start = keyword == null || keyword.isEmpty() ? -1 : uidStr.indexOf(keyword);
            if (start >= 0) {
                // The span ends at start plus the keyword length. SPAN_EXCLUSIVE_EXCLUSIVE stops
                // the colour spreading to text inserted at either edge.
                spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.primary_color)), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses only uid, so two rows for one user with a different nickname or friend
            // flag are equal, and a set keeps just one of them.
            return o instanceof DataBean && ((DataBean) o).uid == uid;
        }

        @Override
        public int hashCode() {
            // Using uid as the hash keeps hashCode consistent with equals.
            return uid;
        }
    }
}
