/*
 * Holds the parsed settings: the ids, callback URL, display and log options, feature flags, the
 * built GameParamInfo and a report-success flag. UCInitDataParse fills it, and UCPayInfoParse
 * reads the back URL and server id from it. The class only stores and returns values, with no
 * checks.
 */
package com.dorrelor.plugin.UC.info;

import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

public class UCPlatformInfo
{
	private int CPId;					//用户申请时分配的CP ID
	private int gameId;					//游戏的GameId
	private int serverId;				//游戏的ServerId
	/**
	 * Used as the notify URL of every payment built by UCPayInfoParse.
	 */
	private String backUrl;
	private UCLogLevel logLevel;		
	private UCOrientation orientation;	
	private boolean chargeQuery;		
	private boolean switchAccount;		
	/**
	 * Stays null when the parsed logscreen value is neither 0 nor 1.
	 */
	private UCLoginFaceType logScreen;
	private boolean debugMode;
	/**
	 * Built from CPId, gameId, serverId and the two flags at the end of parsing; since those are
	 * primitives passed by value, changing them afterwards leaves this object as built.
	 */
	private GameParamInfo GPI;
	/**
	 * Not set by the parsers shown, so it stays false unless a caller sets it.
	 */
	private boolean ReportSuccess;
	
	public boolean isReportSuccess()
	{
		return ReportSuccess;
	}

	public void setReportSuccess(boolean reportSuccess)
	{
		ReportSuccess = reportSuccess;
	}
	
	public int getCPId()
	{
		return CPId;
	}

	public void setCPId(int cPId)
	{
		CPId = cPId;
	}

	public int getGameId()
	{
		return gameId;
	}

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}
	
	public int getServerId()
	{
		return serverId;
	}
	
	public void setServerId(int serverId)
	{
		this.serverId = serverId;
	}

	public UCLogLevel getLogLevel()
	{
		return logLevel;
	}
	
	public void setLogLevel(UCLogLevel logLevel)
	{
		this.logLevel = logLevel;
	}
	
	public UCOrientation getOrientation() 
	{
		return orientation;
	}
	
	public void setOrientation(UCOrientation orientation)
	{
		this.orientation = orientation;
	}
	
	public boolean isChargeQuery()
	{
		return chargeQuery;
	}
	
	public void setChargeQuery(boolean chargeQuery)
	{
		this.chargeQuery = chargeQuery;
	}

	public boolean isSwitchAccount()
	{
		return switchAccount;
	}

	public void setSwitchAccount(boolean switchAccount)
	{
		this.switchAccount = switchAccount;
	}
	
	public UCLoginFaceType getLogScreen()
	{
		return logScreen;
	}

	public void setLogScreen(UCLoginFaceType logScreen)
	{
		this.logScreen = logScreen;
	}
	
	public boolean isDebugMode()
	{
		return debugMode;
	}

	public void setDebugMode(boolean debugMode)
	{
		this.debugMode = debugMode;
	}
	
	public GameParamInfo getGPI()
	{
		return GPI;
	}
	
	public void setGPI(GameParamInfo gPI) 
	{
		GPI = gPI;
	}
	
	public String getBackUrl()
	{
		return backUrl;
	}
	
	public void setBackUrl(String backUrl) 
	{
		this.backUrl = backUrl;
	}
}
