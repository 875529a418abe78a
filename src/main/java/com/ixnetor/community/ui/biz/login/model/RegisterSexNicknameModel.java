/*
 * Implements the RegisterSexNicknameContract model role but adds no members.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.community.ui.biz.login.contract.RegisterSexNicknameContract$Model;

public class RegisterSexNicknameModel implements RegisterSexNicknameContract$Model {
}
