/*
 * Voice-live model that adds nothing to the video-live contract model it extends.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.model;

import com.ixnetor.community.ui.biz.singlelive.videolive.contract.ActivelyVideoLiveContract$Model;

public class ActivelyVoiceLiveModel extends ActivelyVideoLiveContract$Model {}
