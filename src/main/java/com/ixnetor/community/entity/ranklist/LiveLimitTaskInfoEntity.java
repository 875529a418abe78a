/*
 * Carries the state of one timed task in a live room: its text and icon, goal and running total,
 * countdown, status, reward type and two reward lists, all behind plain getters and setters. The
 * int constants name the values for taskstatus, nexttask and rewardtype. The setters accept any
 * int, so nothing here ensures that a stored value is one of the named ones.
 */
package com.ixnetor.community.entity.ranklist;

import java.util.List;

public class LiveLimitTaskInfoEntity {
    /**
     * Values for taskstatus are 0 while the task runs, 1 when it failed and 2 when it succeeded; a
     * new instance starts at 0.
     */
    public static final int STATUS_TASK_ING = 0;
    public static final int STATUS_TASK_FAIL = 1;
    public static final int STATUS_TASK_SUC = 2;

    private long uid;
    private String nickname;
    private String taskcontent;
    /**
     * goalnums is the target and totalnums the completed count; the class never compares them, so
     * 7 of 10 simply stays stored as 7 and 10.
     */
    private int goalnums;
    private int rewardtype;
    private String taskicon;
    private int nexttask;//有无下一个限时任务 0:没有 1:有
    public static final int NOT_NEXT_LIMIT_TASK = 0;
    public static final int HAS_NEXT_LIMIT_TASK = 1;

    private long timeout;//任务倒计时
    private int taskstatus;//任务状态

    private int totalnums;//完成总数

    /**
     * Values for rewardtype are 1 for viewer only, 2 for anchor only and 3 for both, with 0 named
     * as an error return. The class does not tie rewardtype to whether micreward or userreward has
     * entries.
     */
    public static final int AWARD_ONLY_TO_VIEWER = 1;
    public static final int AWARD_ONLY_TO_ANCHOR = 2;
    public static final int AWARD_TO_ANCHOR_AND_VIEWER = 3;
    public static final int AWARD_RETRUE_ERROR = 0;

    /**
     * Besides being empty, either list is null until its setter is called, because no default is
     * assigned, so a reader must handle null as well as empty.
     */
    private List<LiveAwardInfoEntity> micreward;//主播奖励 空 标识没有
    private List<LiveAwardInfoEntity> userreward;//用户奖励 空 标识没有

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTaskcontent() {
        return taskcontent;
    }

    public void setTaskcontent(String taskcontent) {
        this.taskcontent = taskcontent;
    }

    public int getGoalnums() {
        return goalnums;
    }

    public void setGoalnums(int goalnums) {
        this.goalnums = goalnums;
    }

    public int getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(int rewardtype) {
        this.rewardtype = rewardtype;
    }

    public String getTaskicon() {
        return taskicon;
    }

    public void setTaskicon(String taskicon) {
        this.taskicon = taskicon;
    }

    public int getNexttask() {
        return nexttask;
    }

    public void setNexttask(int nexttask) {
        this.nexttask = nexttask;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }

    public int getTotalnums() {
        return totalnums;
    }

    public void setTotalnums(int totalnums) {
        this.totalnums = totalnums;
    }

    public List<LiveAwardInfoEntity> getMicreward() {
        return micreward;
    }

    public void setMicreward(List<LiveAwardInfoEntity> micreward) {
        this.micreward = micreward;
    }

    public List<LiveAwardInfoEntity> getUserreward() {
        return userreward;
    }

    public void setUserreward(List<LiveAwardInfoEntity> userreward) {
        this.userreward = userreward;
    }
}
