/*
 * Hot-data payload whose data list of DataEntity items (num and desc) is handed to
 * HotDataUpdateHelper through getLoadResource. Its entries supply no download URL or checksum,
 * because both overrides return null.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseHotDataBean;
import com.ixnetor.community.helper.HotDataUpdateHelper;

import java.util.List;

public class GiftCountHotData extends BaseHotDataBean implements HotDataUpdateHelper.HotDataInterface<GiftCountHotData.DataEntity> {

    public String         md5;
    public List<DataEntity> data;

    /**
     * Returns the data field itself, so an unset data field yields null.
     */
    public List<DataEntity> getLoadResource() {
        return data;
    }

    public static class DataEntity extends HotDataUpdateHelper.HotDataInterface.ResourceData {
        public int    num;
        public String desc;

        @Override
        protected String getDownloadUrl() {
            return null;
        }

        @Override
        protected String getMd5() {
            return null;
        }
    }
}
