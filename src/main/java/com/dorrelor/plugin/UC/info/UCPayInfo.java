/*
 * Holds one UC order. amount is a float, unlike ChannelPayInfo's item price, which is an int in
 * cents. serverId is an int, while GameRoleInfo keeps the zone id as a string, so both values
 * change type when an order is filled.
 */
package com.dorrelor.plugin.UC.info;

/**
 * One UC order, filled by UCPayInfoParse and turned into a PaymentInfo by UCHelper.
 */
public class UCPayInfo
{
	private boolean allowContinuousPay;
	/**
	 * A float can hold fractional amounts such as 6.5, which the int price field cannot.
	 */
	private float amount;		//元
	private String grade;
	private String notifyUrl;
	private String roleId;
	private String roleName;
	/**
	 * An int here, unlike the string zone id in GameRoleInfo.
	 */
	private int serverId;
	private String transactionNumCP;

	public void setAllowContinuousPay(boolean allowContinuousPay)
	{
		this.allowContinuousPay = allowContinuousPay;
	}

	public float getAmount()
	{
		return amount;
	}

	public void setAmount(float amount)
	{
		this.amount = amount;
	}

	public String getGrade()
	{
		return grade;
	}

	public void setGrade(String grade)
	{
		this.grade = grade;
	}

	public String getNotifyUrl()
	{
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl)
	{
		this.notifyUrl = notifyUrl;
	}

	public String getRoleId()
	{
		return roleId;
	}

	public void setRoleId(String roleId)
	{
		this.roleId = roleId;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}

	public int getServerId()
	{
		return serverId;
	}

	public void setServerId(int serverId)
	{
		this.serverId = serverId;
	}

	public String getTransactionNumCP()
	{
		return transactionNumCP;
	}

	public void setTransactionNumCP(String transactionNumCP)
	{
		this.transactionNumCP = transactionNumCP;
	}
}
