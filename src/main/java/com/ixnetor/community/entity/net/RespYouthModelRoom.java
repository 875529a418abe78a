/*
 * One page of entries, each a title, an image and a url. It extends BaseNextPageEntity and
 * supplies that class's page data from the public list field.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseNextPageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The videos shown while youth mode is on.
 */
public class RespYouthModelRoom extends BaseNextPageEntity<RespYouthModelRoom.ListBean> {

    public List<ListBean> list;

    /**
     * Hands BaseNextPageEntity the public list, so replacing list changes what the page returns,
     * and a null list is passed through unchanged.
     */
    @Override
    public List<ListBean> getPageData() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
