/*
 * Adds nothing to CommonModelImpl, so NewShowLiveFragment's model has only the inherited typed
 * home-page request.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.community.ui.biz.livelist.contract.NightLiveContract$Model;

public class NightLiveModel extends CommonModelImpl implements NightLiveContract$Model {
}
