/*
 * Holds one purchasable list entry: an amount, a doubled flag, bonus counts and a price, read and
 * set through plain accessors, with a lazily created shared instance available beside normal
 * construction.
 */
package com.ixnetor.community.pay;

/**
 * 列表专用Model
 * 
 */
public class PayOrangeItem {
	private static PayOrangeItem payOrangeItem;
	public int getGiveDiamondNum() {
		return giveDiamondNum;
	}

	public void setGiveDiamondNum(int giveDiamondNum) {
		this.giveDiamondNum = giveDiamondNum;
	}

	private float num;
	private boolean doubled;
	private int giveMore;
	private int giveDiamondNum;
	private int price;

	/**
	 * The int num is widened into the float field, so 100 is stored as 100.0f; giveDiamondNum
	 * stays 0 until its setter is called.
	 */
	public PayOrangeItem(int num, boolean doubled, int giveMore,int price) {
		this.num = num;
		this.doubled = doubled;
		this.giveMore = giveMore;
		this.price=price;
	}

	public PayOrangeItem() {
		
	}
	/**
	 * Builds the shared instance on the first call and returns that same object afterwards;
	 * objects made with the constructors are separate from it.
	 */
	public static PayOrangeItem getInstance(){
		if(payOrangeItem==null){
			payOrangeItem=new PayOrangeItem();
		}
		return payOrangeItem;
	}
	public float getNum() {
		return num;
	}

	public void setNum(float num) {
		this.num = num;
	}

	public boolean isDoubled() {
		return doubled;
	}

	public void setDoubled(boolean doubled) {
		this.doubled = doubled;
	}

	public int getGiveMore() {
		return giveMore;
	}

	public void setGiveMore(int goldGive) {
		this.giveMore = goldGive;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

}
