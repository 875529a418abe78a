/*
 * Holds one PK match between two sides: each side's name and score, a match status, a countdown
 * and an address, with only getters and setters.
 */
package com.ixnetor.community.entity.ranklist;

public class LiveSportPkEntity {
    /**
     * Values for pkStatus are 1 while the match runs and 2 once it is finished; a new instance has
     * pkStatus 0, which matches neither.
     */
    public static final int STATUS_PK_ING=1;
    public static final int STATUS_PK_FINISH=2;

    /**
     * Only our side carries an id; the opposing side is known here by pkName alone.
     */
    private long ourId;
    private String ourName;
    private String pkName;
    /**
     * Scores are long here, while LiveSportPkSocketBean holds the same pair as int, so copying
     * from this class into that one needs a narrowing cast and loses anything above 2147483647.
     */
    private long ourValue;
    private long pkValue;
    private int pkStatus;
    private long countdown;
    private String url;

    public long getOurId() {
        return ourId;
    }

    public void setOurId(long ourId) {
        this.ourId = ourId;
    }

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

    public long getOurValue() {
        return ourValue;
    }

    public void setOurValue(long ourValue) {
        this.ourValue = ourValue;
    }

    public long getPkValue() {
        return pkValue;
    }

    public void setPkValue(long pkValue) {
        this.pkValue = pkValue;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
