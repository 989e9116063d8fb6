/*
 * Parses the JSON replies of the DorreLor server for init, order creation and login, and checks
 * pay requests before an order is made. Each reply is read as a state object, whose code "0" means
 * success, plus a data object holding the payload. init and getDorreLorOrderId report empty or
 * malformed replies through the given callback and return false or null, while loginAuth only logs
 * them.
 */
package com.dorrelor.plugin;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.LogUtil;
import com.dorrelor.plugin.UC.info.UCInitDataParse;
import com.dorrelor.plugin.UC.info.UCPlatformInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKHepler {


	/**
	 * Example: {"state":{"code":"0"},"data":{"channelData":{"mainChannel":{...}}}} hands
	 * mainChannel to UCInitDataParse and returns its result; a code of "1" returns false without
	 * calling the callback, and a missing key calls it with SYSTEM_ERROR.
	 */
	public static boolean init(String strInit, UCPlatformInfo ucPlatformInfo, UnionCallBack unionCallBack, ChannelPlatformInfo channelPlatformInfo, PLPlatformInfo plPlatformInfo)
	{
		if (strInit == null || strInit.equals("")) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(),null);
			return false;
		}
		try {
			// Runs before any JSON is read, so the channel id becomes the app id even when parsing
			// then fails, replacing the value UnionFunction's static block set.
			DorreLor.setCurrentChannelId(Integer.parseInt(plPlatformInfo.getAppId()));
			// The mainChannel path is read before the state code is checked, so a reply without
			// that path goes to the JSONException branch whatever its code.
			JSONObject json = new JSONObject(strInit).getJSONObject("data").getJSONObject("channelData").getJSONObject("mainChannel");
			String code = new JSONObject(strInit).getJSONObject("state").getString("code");
			
			if (code.equals("0")) {

				return UCInitDataParse.InitDataParse(json, ucPlatformInfo);
				
			}
		} catch (JSONException e) {
			LogUtil.logError("SDKHepler - init, e: " + e.toString());
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(),null);
		}
		return false;
	}

	/**
	 * Runs on a background thread from UnionFunction.doPayment; returns data.orderid only when
	 * state.code is "0" and null otherwise, which the caller then turns into PARAMS_ERROR.
	 */
	public static String getDorreLorOrderId(Activity activity, ChannelPayInfo channelPayInfo, PLPlatformInfo plPlatformInfo, UnionCallBack unionCallBack, ChannelPlatformInfo channelPlatformInfo) {
		String orderId = null;
		String strOrderId = PluginHelper.reportOrderInfo(channelPayInfo, channelPlatformInfo, plPlatformInfo, activity);
		if (strOrderId == null ||  strOrderId.equals("")) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		} else {
			try {
				JSONObject json = new JSONObject(strOrderId);
				String code = json.getJSONObject("state").getString("code");

				if (code.equals("0")) {
					orderId = json.getJSONObject("data").getString("orderid");
				}
			} catch (JSONException e) {
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
			}
		}
		return orderId;
	}

	/**
	 * On success it sets data.uid and data.token on channelUserInfo and returns true; an empty
	 * reply, a non-zero code or a missing state or data object returns false with channelUserInfo
	 * untouched.
	 */
	public static boolean loginAuth(String loginAuth, ChannelUserInfo channelUserInfo) {
		JSONObject state; 
		JSONObject data;
		boolean isPass = false;
		if (loginAuth == null ||  loginAuth.equals("")) {
			return isPass;
		} 
		try {
			state = new JSONObject(loginAuth).getJSONObject("state");
			data = new JSONObject(loginAuth).getJSONObject("data");
			if (state.getString("code").equals("0")) {
				channelUserInfo.setUserId(data.getString("uid"));
				channelUserInfo.setToken(data.getString("token"));
				isPass = true;
			}
		} catch (JSONException e) {
			LogUtil.logError("SDKHepler - LoginAuth, e: " + e.toString());
		}
		return isPass;
	}

	/**
	 * Requires roleId, roleName and level to be non-empty; the zone fields are not checked. The
	 * pay info must already hold a user info with a role info, since a null link in that chain
	 * throws.
	 */
	public static boolean getChannelPayInfoCheck(ChannelPayInfo channelPayInfo)
	{
		if(channelPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleId() == null || channelPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleId().equals("")) {
			return false;
		}
		if(channelPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleName() == null || channelPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleName().equals("")) {
			return false;
		}
		if(channelPayInfo.getChannelUserInfo().getGameRoleInfo().getLevel() == null || channelPayInfo.getChannelUserInfo().getGameRoleInfo().getLevel().equals("")) {
			return false;
		}
		return true;
	}
}
