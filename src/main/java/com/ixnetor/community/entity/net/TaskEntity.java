/*
 * Holds tasks grouped under a taskType string, each group with its own list of TasklistBean. A
 * task's state is the only value that can be changed after the object is filled.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 做任务赚宅币：按类型分组的任务
 */
public class TaskEntity extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String taskType;
        private List<TasklistBean> tasklist;

        public String getTaskType() {
            return taskType;
        }

        public List<TasklistBean> getTasklist() {
            return tasklist;
        }

        /**
         * 一个任务：tid 小于 6 是分享任务，state 2 为奖励已领取；currency 3 为钻石奖励
         */
        public static class TasklistBean {
            private int tid;
            /**
             * pid is a second id next to tid and has only a getter.
             */
            private int pid;
            private String taskName;
            private String icon;
            /**
             * award is a plain int amount; currency tells which kind of reward it is.
             */
            private int award;
            private int currency;
            private int state;

            public int getTid() {
                return tid;
            }

            public int getPid() {
                return pid;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getIcon() {
                return icon;
            }

            public int getAward() {
                return award;
            }

            public int getCurrency() {
                return currency;
            }

            public int getState() {
                return state;
            }

            /**
             * The only setter, so a caller can change a task's state locally, for example to 2
             * after its reward is claimed, without reloading the list. The change lives only in
             * this object.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
