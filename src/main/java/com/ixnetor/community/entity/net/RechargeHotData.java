/*
 * Recharge hot data: an md5 string plus a data block whose third list holds recharge options with
 * id, amount, coin and diamond counts, and sale, addnum and isdouble values.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseHotDataBean;

import java.util.List;

public class RechargeHotData extends BaseHotDataBean   {

    public String md5;
    public DataBean data;
    
    public static class DataBean {
        public List<DataEntity> third;
        
        public static class DataEntity {
            public int rid;
            public int amount;
            public int coinnum;
            public int diamond;
            public int sale;
            public int addnum;
            public int isdouble;
        
        }
    }
}
