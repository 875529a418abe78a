package com.ixnetor.community.entity.biz;

/**
 * The balances part of a CoinDiamondMessage; nothing reads its fields.
 */
public class CoinDiamondAccount {
}
