package com.ixnetor.community.ui.biz.main.model;

import com.ixnetor.community.ui.biz.main.contract.ZhaiRelatedMainContract$Model;

/**
 * Nothing to fetch of its own: the screen reads what the helpers hold.
 */
public class ZhaiRelatedMainModel implements ZhaiRelatedMainContract$Model {
}
