/*
 * Model for the contact screen; it declares no members of its own.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixnetor.community.ui.biz.friend.contract.ContactContract$Model;

public class ContactModel implements ContactContract$Model {
}
