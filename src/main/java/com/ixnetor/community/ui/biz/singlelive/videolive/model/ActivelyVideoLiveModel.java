/*
 * Model for the Actively video list; it inherits the shared single-live request unchanged.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.model;

import com.ixnetor.community.ui.biz.singlelive.videolive.contract.ActivelyVideoLiveContract$Model;

public class ActivelyVideoLiveModel extends ActivelyVideoLiveContract$Model {}
