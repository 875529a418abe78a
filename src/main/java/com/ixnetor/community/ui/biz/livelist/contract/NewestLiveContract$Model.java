/*
 * Model contract with no members beyond the shared home-page room request.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

public interface NewestLiveContract$Model extends LiveCommonContract$ConmmonModel {
}
