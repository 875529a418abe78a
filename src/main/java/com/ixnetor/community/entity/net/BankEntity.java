/*
 * Holds bank names as a list of strings. bank is null until setBank is called or a mapper fills
 * it.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * 开户银行列表（资源文件或接口）
 */
public class BankEntity extends BaseBean {
    private List<String> bank;

    public List<String> getBank() {
        return bank;
    }

    public void setBank(List<String> bank) {
        this.bank = bank;
    }
}
