/*
 * Copies settings from a JSON object into a UCPlatformInfo, then builds the GameParamInfo from the
 * values just stored. Every field is read with getString and then Integer.parseInt. A missing key
 * therefore throws JSONException, and a non-numeric value throws NumberFormatException, leaving
 * the target only partly filled. The ids and the two feature flags must be set before the
 * GameParamInfo is built at the end, because that step reads them back from the platform info.
 */
package com.dorrelor.plugin.UC.info;

import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UCInitDataParse
{
	public static boolean InitDataParse(JSONObject oGetDataJsonObj, UCPlatformInfo oPlatformInfo) throws NumberFormatException, JSONException
	{
		//-------------------- 
        //SDK基本信息
        //-------------------- 
		oPlatformInfo.setCPId(Integer.parseInt(oGetDataJsonObj.getString("cpid")));
		oPlatformInfo.setGameId(Integer.parseInt(oGetDataJsonObj.getString("gameid")));
		oPlatformInfo.setServerId(Integer.parseInt(oGetDataJsonObj.getString("serverid")));
		//回调通知地址
		oPlatformInfo.setBackUrl(oGetDataJsonObj.getString("backurl"));
		
		// 0 means landscape; any other number, e.g. 1 or 7, gives portrait.
		if(Integer.parseInt(oGetDataJsonObj.getString("orientation")) == 0) oPlatformInfo.setOrientation(UCOrientation.LANDSCAPE);
		else oPlatformInfo.setOrientation(UCOrientation.PORTRAIT);
		
		// Only 1 and 0 are mapped; any other number, e.g. 2, leaves the login face unchanged,
		// which is null on a fresh UCPlatformInfo.
		if(Integer.parseInt(oGetDataJsonObj.getString("logscreen")) == 1) oPlatformInfo.setLogScreen(UCLoginFaceType.USE_WIDGET);
		else if(Integer.parseInt(oGetDataJsonObj.getString("logscreen")) == 0) oPlatformInfo.setLogScreen(UCLoginFaceType.USE_STANDARD);
		    
		if(Integer.parseInt(oGetDataJsonObj.getString("debugmode")) == 1) oPlatformInfo.setDebugMode(true);
		else oPlatformInfo.setDebugMode(false);
		
		if(Integer.parseInt(oGetDataJsonObj.getString("chargequery")) == 1) oPlatformInfo.setChargeQuery(true);
		else oPlatformInfo.setChargeQuery(false);
		
		if(Integer.parseInt(oGetDataJsonObj.getString("switchaccount")) == 1) oPlatformInfo.setSwitchAccount(true);
		else oPlatformInfo.setSwitchAccount(false);
		
		// 0 maps to ERROR, 1 to WARN and 2 to DEBUG; unknown values such as 5 or -1 fall through
		// to DEBUG as well.
		switch (Integer.parseInt(oGetDataJsonObj.getString("levellog")))
		{
    		case 0:
    			oPlatformInfo.setLogLevel(UCLogLevel.ERROR);
    			break;
    		case 1:
    			oPlatformInfo.setLogLevel(UCLogLevel.WARN);
    			break;
    		case 2:
    			oPlatformInfo.setLogLevel(UCLogLevel.DEBUG);
    			break;
    		default:
    			oPlatformInfo.setLogLevel(UCLogLevel.DEBUG);
    			break;
		}

		//其他初始化信息
		GameParamInfo oGPI = new GameParamInfo();
		oGPI.setCpId(oPlatformInfo.getCPId());
		oGPI.setGameId(oPlatformInfo.getGameId());
		oGPI.setServerId(oPlatformInfo.getServerId());
		// The feature switch takes the charge-query and switch-account flags parsed above, so
		// those steps must run before this line.
		oGPI.setFeatureSwitch(new FeatureSwitch(oPlatformInfo.isChargeQuery(), oPlatformInfo.isSwitchAccount()));
		oPlatformInfo.setGPI(oGPI);
		
		// Always returns true; failures surface only as the declared exceptions.
		return true;
	}
}
