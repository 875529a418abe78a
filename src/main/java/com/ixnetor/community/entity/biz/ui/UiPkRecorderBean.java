/*
 * Turns a paged PK-record response into a list of display items plus two summary figures, the
 * total PK count and a rounded win percentage. `build` maps each raw entry through
 * `RecorderItemBean.build` in response order. It then marks the bean as loaded and passes on the
 * response's page count, and the paging overrides hand the list to `BaseUiBean`. Each item turns
 * its numeric status into a win, lose or draw icon.
 */
package com.ixnetor.community.entity.biz.ui;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseUiBean;
import com.ixnetor.community.entity.net.pk.RespPkRecorder;

import java.util.ArrayList;
import java.util.List;

public class UiPkRecorderBean extends BaseUiBean<UiPkRecorderBean.RecorderItemBean> {
    /**
     * Filled only by `build`, so a bean made with the plain constructor stays null, and
     * `getPageSize` guards for that.
     */
    public List<RecorderItemBean> recorder;
    /**
     * Whole-number percentage of PKs won, rounded to the nearest integer in `build`; shown with a
     * trailing percent sign by `getRateOfWinStr`.
     */
    private int rateOfWin;
    private int pkTimes;

    public String getPkTimes() {
        // Concatenating with an empty string renders the count in decimal, for example 12 becomes
        // "12".
        return "" + pkTimes;
    }

    public String getRateOfWinStr() {
        return rateOfWin + "%";
    }

    public int getRateOfWin() {
        return rateOfWin;
    }

    public static UiPkRecorderBean build(RespPkRecorder recorderBean) {
        UiPkRecorderBean request = new UiPkRecorderBean();
        request.recorder = new ArrayList<>();
        request.setDataLoadDone(true);
        // `recorderBean.result` must be non-null; an empty list gives an empty page while the
        // totals are still copied.
        for (RespPkRecorder.PkRecorder bean : recorderBean.result) {
            request.recorder.add(RecorderItemBean.build(bean));
        }
        // A zero total would make the double division below non-finite, so the rate is set to 0
        // directly.
        if (recorderBean.totalnum == 0) {
            request.rateOfWin = 0;
        } else {
            // Multiplying by 100.0 forces floating-point division before rounding, for example 2
            // wins of 3 gives 66.67, rounded to 67; integer division would give 0.
            request.rateOfWin = (int) Math.round(recorderBean.winnum * 100.0 / recorderBean.totalnum);
        }
        request.pkTimes = recorderBean.totalnum;
        request.setTotalPage(recorderBean.totalpage);
        return request;
    }

    @Override
    public List<RecorderItemBean> getPageData() {
        return recorder;
    }

    @Override
    public int getPageSize() {
        // A null list counts as zero items rather than failing.
        return recorder == null ? 0 : recorder.size();
    }

    @Override
    public int getCurrentPageSize() {
        return super.getCurrentPageSize();
    }


    /**
     * One row of the record list, built field by field from a raw entry; the `TYPE_` and `STATUS_`
     * constants give the values the type and status fields are compared against.
     */
    public static class RecorderItemBean extends BaseUiBean {
        public static final int TYPE_FRIEND_ANCHOR = 1;
        public static final int TYPE_HOT_ANCHOR = 2;
        public static final int STATUS_LOST = 0;
        public static final int STATUS_WIN = 1;
        public static final int STATUS_DRAW = 2;
        private int type;
        private int status;
        private String name;
        private String avatarUrl;
        private String timeLevel;
        private int richLevel;
        private boolean isFriend;
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }

        public String getTimeLevel() {
            return timeLevel;
        }

        public void setTimeLevel(String timeLevel) {
            this.timeLevel = timeLevel;
        }

        public boolean isFriend() {
            return isFriend;
        }

        /**
         * 获取 “输”“赢”“平”的图标
         */
        public int getStatusRes() {
            int resId;
            // WIN and LOST get their own icons; DRAW and every value outside the three constants
            // share the draw icon.
            switch (status) {
                case STATUS_WIN:
                    resId = R.mipmap.icon_pk_result_win;
                    break;
                case STATUS_LOST:
                    resId = R.mipmap.icon_pk_result_lost;
                    break;
                case STATUS_DRAW:
                default:
                    resId = R.mipmap.icon_pk_result_draw;
                    break;
            }
            return resId;
        }

        public static RecorderItemBean build(RespPkRecorder.PkRecorder bean) {
            RecorderItemBean itemBean = new RecorderItemBean();
            itemBean.status = bean.status;
            itemBean.type = bean.type;
            // Only a flag of exactly 1 counts as a friend; any other value gives false.
            itemBean.isFriend = bean.friendflag == 1;
            itemBean.timeLevel = bean.lev;
            itemBean.name = bean.nickname;
            itemBean.avatarUrl = bean.face;
            itemBean.richLevel = bean.level;
            itemBean.uid = bean.uid;
            return itemBean;
        }
    }
}
