package com.ixnetor.community.ui.biz.main.model;

import com.ixnetor.community.ui.biz.main.contract.MenuContract$Model;

/**
 * Nothing to fetch of its own: the screen reads what the helpers hold.
 */
public class MainLeftMenuModel implements MenuContract$Model {
}
