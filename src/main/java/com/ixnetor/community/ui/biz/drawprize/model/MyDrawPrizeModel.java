/*
 * Model class that declares no members beyond its contract interface.
 */
package com.ixnetor.community.ui.biz.drawprize.model;

import com.ixnetor.community.ui.biz.drawprize.contract.MyDrawPrizeContract$Model;

public class MyDrawPrizeModel implements MyDrawPrizeContract$Model {
}
