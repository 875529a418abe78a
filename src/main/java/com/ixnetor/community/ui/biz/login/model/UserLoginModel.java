/*
 * Implements the UserLoginContract model role but adds no members.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.community.ui.biz.login.contract.UserLoginContract$Model;

public class UserLoginModel implements UserLoginContract$Model {
}
