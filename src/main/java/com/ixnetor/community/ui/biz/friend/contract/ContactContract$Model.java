/*
 * Empty model contract for the contact screen; it adds nothing to BaseModel.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseModel;

public interface ContactContract$Model extends BaseModel {
}
