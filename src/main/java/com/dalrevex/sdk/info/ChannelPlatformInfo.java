package com.dalrevex.sdk.info;

/**
 * The channel SDK's own data reported to the union server.
 */
public class ChannelPlatformInfo
{
	/**
	 * Sent with every report PluginHelper makes.
	 */
	private String version;		//渠道SDK版本

	public void setVersion(String version)
	{
		this.version = version;
	}
}
