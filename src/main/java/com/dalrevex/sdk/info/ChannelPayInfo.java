package com.dalrevex.sdk.info;

/**
 * One order as the game asks for it: the item, its price in cents, and the paying user with the role.
 */
public class ChannelPayInfo
{
	private String itemId;		//商品id
	private String itemName;		//商品名称
	private int itemCount;		//商品数量
	/**
	 * Price per item in cents: GameActivity passes 600 for 6.00.
	 */
	private int itemPrice;		//商品单价(分)
	private String itemDescription;		//商品描述
	private String backInfo;		//透传参数
	private String payNoticeUrl;		//支付回调地址
	/**
	 * bean2Json leaves this bean field out, so reportOrderInfo adds the user and its role as beans
	 * of their own.
	 */
	private ChannelUserInfo channelUserInfo;

	public void setItemId(String itemId)
	{
		this.itemId = itemId;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public int getItemCount()
	{
		return itemCount;
	}

	public void setItemCount(int itemCount)
	{
		this.itemCount = itemCount;
	}

	public int getItemPrice()
	{
		return itemPrice;
	}

	public void setItemPrice(int itemPrice)
	{
		this.itemPrice = itemPrice;
	}

	public void setItemDescription(String itemDescription)
	{
		this.itemDescription = itemDescription;
	}

	public void setBackInfo(String backInfo)
	{
		this.backInfo = backInfo;
	}

	public void setPayNoticeUrl(String payNoticeUrl)
	{
		this.payNoticeUrl = payNoticeUrl;
	}

	public ChannelUserInfo getChannelUserInfo()
	{
		return channelUserInfo;
	}

	public void setChannelUserInfo(ChannelUserInfo channelUserInfo)
	{
		this.channelUserInfo = channelUserInfo;
	}
}
