package com.ixnetor.community.entity.net.invite;

/**
 * Income ranking of the users one invited directly.
 */
public class RespInviteApprenticeIncomeList extends InviteIncomeList {
}
