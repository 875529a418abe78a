package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.ZonePhotoPreViewContract$Model;

/**
 * 个人空间大图预览
 */

public class ZonePhotoPreViewModel implements ZonePhotoPreViewContract$Model {

}
