package com.ixnetor.community.entity.net.invite;

/**
 * 邀请主播的收益榜
 */
public class RespInviteAnchorIncomeList extends InviteIncomeList {
}
