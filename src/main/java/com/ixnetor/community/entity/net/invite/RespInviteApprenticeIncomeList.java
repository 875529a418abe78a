package com.ixnetor.community.entity.net.invite;

/**
 * 徒弟的收益榜
 */
public class RespInviteApprenticeIncomeList extends InviteIncomeList {
}
