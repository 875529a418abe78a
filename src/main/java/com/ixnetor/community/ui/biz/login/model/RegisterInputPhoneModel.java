/*
 * Has no members; RegisterInputPhonePresenter calls HttpUtils directly rather than through a
 * model.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract$Model;

public class RegisterInputPhoneModel implements RegisterInputPhoneContract$Model {
}
