/*
 * Declares an empty ViewType annotation whose SOURCE retention drops it at compile time, so
 * nothing is left to read at runtime.
 */
package com.ixnetor.community.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RankListConstants {

    /**
     * 类的介绍：adapter条目类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }
}
