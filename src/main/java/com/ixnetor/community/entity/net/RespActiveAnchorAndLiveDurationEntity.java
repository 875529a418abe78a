/*
 * Active-anchor page data made of two current and total pairs, one for contribution and one for
 * live time in seconds, plus two tip strings. Unlike most beans here it extends no base class.
 * Every field is reached through a plain getter and setter.
 */
package com.ixnetor.community.entity.net;

/**
 * 活跃主播页面数据bean
 *
 */
public class RespActiveAnchorAndLiveDurationEntity {



    private int activeCurrent; // 贡献current
    private int activeTotal; // 贡献total
    private int livetimeCurrent; // 直播时长current （单位：秒）
    private int livetimeTotal; // 直播时长total （单位：秒）

    /**
     * Free-text tip strings paired by name with the activity and time values, stored exactly as
     * given.
     */
    private String activetips;
    private String timetips;

    public String getActivetips() {
        return activetips;
    }

    public void setActivetips(String activetips) {
        this.activetips = activetips;
    }

    public String getTimetips() {
        return timetips;
    }

    public void setTimetips(String timetips) {
        this.timetips = timetips;
    }

    public int getLivetimeCurrent() {
        return livetimeCurrent;
    }

    public void setLivetimeCurrent(int livetimeCurrent) {
        this.livetimeCurrent = livetimeCurrent;
    }

    public int getLivetimeTotal() {
        return livetimeTotal;
    }

    public void setLivetimeTotal(int livetimeTotal) {
        this.livetimeTotal = livetimeTotal;
    }

    public int getActiveCurrent() {
        return activeCurrent;
    }

    public void setActiveCurrent(int activeCurrent) {
        this.activeCurrent = activeCurrent;
    }

    public int getActiveTotal() {
        return activeTotal;
    }

    public void setActiveTotal(int activeTotal) {
        this.activeTotal = activeTotal;
    }
}
