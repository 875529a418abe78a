/*
 * Maps set records from the network response to Table.SetBean rows by copying setId and setName.
 * The list overload keeps input order and yields one row per input, so an empty input gives an
 * empty list.
 */
package com.ixnetor.community.entity.adapter;

import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.net.RespSet;

import java.util.ArrayList;
import java.util.List;

public class SetNetToDbAdapter {
    public static Table.SetBean convert(RespSet.SetInfo setInfo) {
        Table.SetBean setBean = new Table.SetBean();
        setBean.setId = setInfo.setId;
        setBean.setName = setInfo.setName;
        return setBean;
    }

    public static List<Table.SetBean> convert(List<RespSet.SetInfo> setInfos) {
        List<Table.SetBean> setBeans = new ArrayList<>();
        for (RespSet.SetInfo setInfo : setInfos) {
            setBeans.add(SetNetToDbAdapter.convert(setInfo));
        }
        return setBeans;
    }
}
