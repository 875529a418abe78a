/*
 * Wraps either a result object or a message text, passing each straight to RxException.
 */
package com.ixnetor.community.entity.base;

import com.ixnetor.common.rx.RxException;

/**
 * 自定义异常封装
 */

public class YzException extends RxException {
    public YzException(Object resultBean) {
        super(resultBean);
    }

    public YzException(String text) {
        super(text);
    }


}
