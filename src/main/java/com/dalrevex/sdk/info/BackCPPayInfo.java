package com.dalrevex.sdk.info;

/**
 * The payment result handed to the game, as JSON by field name.
 */
public class BackCPPayInfo
{
	/**
	 * No getters: the JSON keys are the field names, so renaming a field changes what the game
	 * receives.
	 */
	private String amount;
	private int channelId;
	private String channelOrderId;		//渠道订单号
	private String dorreLorOrderId;

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setChannelId(int channelId)
	{
		this.channelId = channelId;
	}

	public void setChannelOrderId(String channelOrderId)
	{
		this.channelOrderId = channelOrderId;
	}

	public void setDorreLorOrderId(String dorreLorOrderId)
	{
		this.dorreLorOrderId = dorreLorOrderId;
	}
}
