/*
 * Empty model that fills the video contract's model type and adds no requests.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract$Model;

public class VideoModel implements ZoneVideoContract$Model{
}
