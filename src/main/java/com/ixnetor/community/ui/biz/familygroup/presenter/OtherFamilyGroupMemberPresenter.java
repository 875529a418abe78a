/*
 * Reuses BaseFamilyGroupMemberPresenter unchanged, declaring no members of its own.
 */
package com.ixnetor.community.ui.biz.familygroup.presenter;

public class OtherFamilyGroupMemberPresenter extends BaseFamilyGroupMemberPresenter {

}
