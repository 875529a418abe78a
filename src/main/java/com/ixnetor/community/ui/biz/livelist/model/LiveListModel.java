/*
 * Empty model that only implements LiveListContract$Model and adds no requests.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.community.ui.biz.livelist.contract.LiveListContract$Model;

public class LiveListModel implements LiveListContract$Model{
}
