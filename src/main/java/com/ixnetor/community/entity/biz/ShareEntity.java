package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;

/**
 * Share text of a task: title, content and the page it links to.
 */
public class ShareEntity extends BaseBean {

    private TaskEntity task;

    public TaskEntity getTask() {
        return task;
    }

    public static class TaskEntity {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
