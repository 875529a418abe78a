/*
 * Warehouse response listing owned items with a show flag. Each ZuojiaBean tracks a UI status:
 * selected, non-selected or selecting. It maps that status to Android View visibility for two
 * indicators and formats its expiry and price for display. createTestBean builds beans with fixed
 * sample values, numbering their names from a shared static counter.
 */
package com.ixnetor.community.entity.net;

import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.List;

public class RespZuojiaWarehouse extends BaseBean {


    /**
     * Special exptime values: 0 means the item never expires, and -1 marks it as expired.
     */
    public static final int EXPTIME_NEVER_EXPIRE = 0;
    public static final int EXPTIME_EXPIRED = -1;
    /**
     * The values of ZuojiaBean.status: 1 selected, 0 not selected, -1 selecting.
     */
    public static final int STATE_SELECTED = 1;
    public static final int STATE_NON_SELECTED = 0;
    public static final int STATE_SELECTING = -1;

    public int show;
    public List<ZuojiaBean> list;

    public static class ZuojiaBean {

        /**
         * New beans start non-selected, so both indicators are hidden until status changes.
         */
        public int status = STATE_NON_SELECTED;
        public String currency;
        public String gettype;
        public String mid;
        public String mname;
        public int price;
        public String resource;
        public long exptime;
        public int uid;

        /**
         * VISIBLE only while selecting, otherwise INVISIBLE. Because INVISIBLE is not GONE, the
         * view keeps its layout space and rows do not shift.
         */
        public int getVisibility() {
            return status == STATE_SELECTING ? View.VISIBLE : View.INVISIBLE;
        }

        /**
         * The check indicator is VISIBLE only when the status is selected; a selecting item shows
         * the other indicator instead.
         */
        public int getCheckVisibility() {
            return status == STATE_SELECTED ? View.VISIBLE : View.INVISIBLE;
        }

        /**
         * For exptime 0, returns the forever string inside full-width parentheses. Otherwise it
         * takes the expire_in_days_latter template and replaces #DAY# with
         * DateUtils.millSecondsToDay(exptime), so exptime is treated as milliseconds. For example,
         * a template "#DAY# days" with three days of milliseconds becomes "（3 days）".
         */
        public String displayExpireTimeString() {
            return exptime == EXPTIME_NEVER_EXPIRE ? "（" + ResourceUtils.getString(R.string.forever) + "）" : "（" + ResourceUtils.getString(R.string.expire_in_days_latter).replace("#DAY#",
                    String.valueOf(DateUtils.millSecondsToDay(exptime))) + "）";
        }

        /**
         * Joins price and currency with no separator: a price of 110 and currency "X" give "110X",
         * and a null currency gives "110null".
         */
        public String getPrice() {
            return price + currency;
        }

        @Override
        public String toString() {
            // Leaves out exptime.
            return "ZuojiaBean{" +
                    "currency='" + currency + '\'' +
                    ", gettype='" + gettype + '\'' +
                    ", mid='" + mid + '\'' +
                    ", mname='" + mname + '\'' +
                    ", price=" + price +
                    ", resource='" + resource + '\'' +
                    ", status=" + status +
                    ", uid=" + uid +
                    '}';
        }
    }

    /**
     * Shared by every call and never reset: the first test bean gets suffix 1, the next 2, and so
     * on.
     */
    private static int index = 1;

    /**
     * Returns a non-selected bean with fixed sample values and uid 0. exptime is left at 0, so it
     * displays as never expiring.
     */
    public static ZuojiaBean createTestBean() {
        ZuojiaBean testBean = new ZuojiaBean();
        testBean.currency = "程钻";
        testBean.gettype = "在阿林那里买的";
        testBean.mid = "37";
        testBean.mname = "摩拜单车" + index++;
        testBean.price = 110;
        testBean.resource = "/motroing/29b4a32b4b3e4becbea0fb71749b6072.png";
        testBean.status = STATE_NON_SELECTED;
        testBean.uid = 0;
        return testBean;
    }
}
