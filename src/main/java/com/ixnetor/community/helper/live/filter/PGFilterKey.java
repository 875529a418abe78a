/*
 * Immutable pair of the beauty engine key and the server switch for the engine; both are fixed at
 * construction and only read afterwards.
 */
package com.ixnetor.community.helper.live.filter;

/**
 * 美颜引擎的授权码，以及服务端是否开启美颜引擎
 */
public class PGFilterKey {
    private String beautyFilterKey;
    private boolean beautyFilter;

    public PGFilterKey(String beautyFilterKey, boolean beautyFilter) {
        this.beautyFilterKey = beautyFilterKey;
        this.beautyFilter = beautyFilter;
    }

    public String getBeautyFilterKey() {
        return beautyFilterKey;
    }

    public boolean isBeautyFilter() {
        return beautyFilter;
    }
}
