package com.dalrevex.sdk.info;

/**
 * The union platform data of this app: app id and key from the manifest, and the channel id.
 */
public class PLPlatformInfo
{
	private String appId;
	private String appKey;
	/**
	 * Besides being sent in the body, it selects the report URL through PLSDKConfig.
	 */
	private int channelId;

	public String getAppId()
	{
		return appId;
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public void setAppKey(String appKey)
	{
		this.appKey = appKey;
	}

	public int getChannelId()
	{
		return channelId;
	}

	public void setChannelId(int channelId)
	{
		this.channelId = channelId;
	}
}
