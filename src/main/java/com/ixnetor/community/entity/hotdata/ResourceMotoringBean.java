/*
 * Describes a motoring resource. Its downloadable file is the zip at zipres, checked by zipmd5 and
 * identified by mid. It counts as a webp resource only when zipres is non-empty, and the stored
 * file name is built from md5, id and the url's extension.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.base.BaseResourceBean;

public class ResourceMotoringBean extends BaseResourceBean {
    public int closeTime;
    public String color;
    public String endtime;
    public int level;
    public String makewords;
    public int maxvip;
    public String md5;
    public int mid;
    public int minvip;
    public String mname;
    public int periods;
    public int position;
    public int price;
    public String resource;
    public String shopresource;
    public String starttime;
    public int status;
    public String zipmd5;
    public String zipres;

    @Override
    public String getResourceDownloadUrl() {
        return zipres;
    }

    @Override
    public String getResourceMd5() {
        // Returns zipmd5, not the separate md5 field.
        return zipmd5;
    }

    @Override
    public String getResourceId() {
        return mid + "";
    }

    @Override
    public String getResourceLogName() {
        return mname;
    }

    @Override
    public boolean isWebpGift() {
        return StringUtils.isNotEmpty(zipres);
    }

    /**
     * 获取最终生成存储的资源文件
     * 文件名称设计为：md5_id.type
     *
     * @return 返回结果
     */
    @Override
    public String getGiftResourceFileName() {
        // A null or empty zipres yields an empty name before substring is reached.
        if (StringUtils.isEmpty(zipres)) {
            return "";
        }
        // Example: zipmd5 "ab", mid 7 and zipres ending in "car.zip" give "ab_7.zip". With no dot
        // in zipres, lastIndexOf returns -1 and the whole url becomes the extension.
        String resName = getResourceMd5() + "_" + getResourceId() + "." + zipres.substring(zipres.lastIndexOf(".") + 1);
        return resName;
    }
}
