package com.ixnetor.community.entity.net.invite;

/**
 * Income ranking of the anchors one invited.
 */
public class RespInviteAnchorIncomeList extends InviteIncomeList {
}
