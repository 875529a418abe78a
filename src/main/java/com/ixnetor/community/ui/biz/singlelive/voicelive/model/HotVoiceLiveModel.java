/*
 * Model for the Hot voice list; it reuses the video package's shared list model unchanged.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.model;

import com.ixnetor.community.ui.biz.singlelive.videolive.contract.ActivelyVideoLiveContract$Model;

public class HotVoiceLiveModel extends ActivelyVideoLiveContract$Model {}
