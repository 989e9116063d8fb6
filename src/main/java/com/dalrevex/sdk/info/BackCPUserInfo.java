package com.dalrevex.sdk.info;

/**
 * The login result handed to the game, as JSON by field name.
 */
public class BackCPUserInfo
{
	/**
	 * The JSON keys are the field names, so renaming a field changes the login result's keys.
	 */
	private int channelId;
	private String token;
	private String uid;
	private String plAppId;

	public void setChannelId(int channelId)
	{
		this.channelId = channelId;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public void setPlAppId(String plAppId)
	{
		this.plAppId = plAppId;
	}
}
