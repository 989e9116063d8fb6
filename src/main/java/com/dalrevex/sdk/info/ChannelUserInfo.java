package com.dalrevex.sdk.info;

/**
 * The channel account: the user id and token from the server, and the game role in play.
 */
public class ChannelUserInfo
{
	private String userId;		//用户id
	private String token;		//登录令牌
	/**
	 * bean2Json leaves this out; only reportOrderInfo sends the role, as a separate bean.
	 */
	private GameRoleInfo gameRoleInfo;

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public String getToken()
	{
		return token;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public GameRoleInfo getGameRoleInfo()
	{
		return gameRoleInfo;
	}

	public void setGameRoleInfo(GameRoleInfo gameRoleInfo)
	{
		this.gameRoleInfo = gameRoleInfo;
	}
}
