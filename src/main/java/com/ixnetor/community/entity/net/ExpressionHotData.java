/*
 * Hot-data payload for expression resources. getLoadResource hands the data list to
 * HotDataUpdateHelper through its interface. Each DataEntity gives the ResourceData base its
 * download url from reskey and its md5 from md5. expressionMd5 is a separate top-level field.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseHotDataBean;
import com.ixnetor.community.helper.HotDataUpdateHelper;

import java.util.List;

public class ExpressionHotData extends BaseHotDataBean implements HotDataUpdateHelper
        .HotDataInterface<ExpressionHotData.DataEntity> {


    public String expressionMd5;

    public List<DataEntity> data;

    public List<ExpressionHotData.DataEntity> getLoadResource() {
        return data;
    }

    public static class DataEntity extends ResourceData {
        public int epid;
        public String epname;
        public String reskey;
        public String md5;

        @Override
        protected String getDownloadUrl() {
            return reskey;
        }

        @Override
        protected String getMd5() {
            return md5;
        }
    }

}
