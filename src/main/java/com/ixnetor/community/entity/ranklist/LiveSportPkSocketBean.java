/*
 * Holds a PK update with the same names, scores, status, countdown and address as
 * LiveSportPkEntity, but with int numbers. It adds two lists of room ids, one for each side.
 */
package com.ixnetor.community.entity.ranklist;

import java.util.List;

public class LiveSportPkSocketBean {

    private String ourName;
    private String pkName;
    /**
     * Scores and countdown are int here but long in LiveSportPkEntity, so passing them to that
     * class's setters widens them without loss.
     */
    private int ourValue;
    private int pkValue;
    private int pkStatus;
    private int countdown;
    private String url;

    /**
     * Both room id lists are null until set, and nothing stops them being empty or holding
     * duplicates. A check such as contains(roomId) boxes the int first, and Integer compares by
     * value, so it matches any equal id.
     */
    private List<Integer> ourRoomsIds;
    private List<Integer> pkRoomsIds;

    public String getOurName() {
        return ourName;
    }

    public void setOurName(String ourName) {
        this.ourName = ourName;
    }

    public String getPkName() {
        return pkName;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName;
    }

    public int getOurValue() {
        return ourValue;
    }

    public void setOurValue(int ourValue) {
        this.ourValue = ourValue;
    }

    public int getPkValue() {
        return pkValue;
    }

    public void setPkValue(int pkValue) {
        this.pkValue = pkValue;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Integer> getOurRoomsIds() {
        return ourRoomsIds;
    }

    public void setOurRoomsIds(List<Integer> ourRoomsIds) {
        this.ourRoomsIds = ourRoomsIds;
    }

    public List<Integer> getPkRoomsIds() {
        return pkRoomsIds;
    }

    public void setPkRoomsIds(List<Integer> pkRoomsIds) {
        this.pkRoomsIds = pkRoomsIds;
    }
}
