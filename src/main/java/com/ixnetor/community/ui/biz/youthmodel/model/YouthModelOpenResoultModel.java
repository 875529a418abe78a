/*
 * Model with no members that fills the model type of OpenYouthModelResoultFragment's base class.
 */
package com.ixnetor.community.ui.biz.youthmodel.model;

import com.ixnetor.community.ui.biz.youthmodel.contract.YouthModelResoultContract$Model;

public class YouthModelOpenResoultModel implements YouthModelResoultContract$Model {

}
