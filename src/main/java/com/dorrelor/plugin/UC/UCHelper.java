/*
 * Static helpers that turn framework data into the forms the UC SDK expects. One builds the role
 * JSON for submitExtendData, one maps a float-button site code to x/y coordinates, and one copies
 * a UCPayInfo into an SDK PaymentInfo. The two JSON helpers report their outcome through the
 * UnionCallBack they are given and return an object even when they fail.
 */
package com.dorrelor.plugin.UC;

import cn.uc.gamesdk.info.PaymentInfo;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dorrelor.plugin.UC.info.UCPayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UC帮助类
 *
 */

public class UCHelper {

	/**
	 * Fills the caller's jsonExData in place and returns that same object. Any exception, such as
	 * a null gameRoleInfo, sends FAIL, and the object keeps whatever keys were put before the
	 * failure.
	 */
	public static JSONObject UCGameRoleInfo(GameRoleInfo gameRoleInfo, JSONObject jsonExData, UnionCallBack unionCallBack) {
	    try {
	         jsonExData.put("roleId",gameRoleInfo.getRoleId());
	         jsonExData.put("roleName",gameRoleInfo.getRoleName());
	         jsonExData.put("roleLevel",gameRoleInfo.getLevel());
	         jsonExData.put("zoneId",gameRoleInfo.getZoneId());
	         jsonExData.put("zoneName",gameRoleInfo.getZoneName());
	         // SUCCESS is sent only after all five keys are set.
	         unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REPORT_ROLE_INFO, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
	    } catch (Exception e) {
	    	unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REPORT_ROLE_INFO, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
	    }
	    return jsonExData;
	}
	
	
	/**
	 * Maps a site code to screen coordinates, for example "3" gives x=100, y=80 and "2" gives x=0,
	 * y=20.
	 */
	public static JSONObject FloatButtonCoordinates(String site, UnionCallBack unionCallBack){
		JSONObject json = new JSONObject();
		try {
		// A non-numeric or null site makes Integer.valueOf throw: a parameter error.
		switch (Integer.valueOf(site)) {
		case 1:
			json.put("x", 0);
			json.put("y", 80);
			break;
		case 2:
			json.put("x", 0);
			json.put("y", 20);
			break;
		case 3:
			json.put("x", 100);
			json.put("y", 80);
			break;
		case 4:
			json.put("x", 100);
			json.put("y", 20);
			break;
		// Codes 5 and 6 still return x=100, y=80 but report NONSUPPORT for SHOW_FLOAT_BUTTON.
		case 5:
			json.put("x", 100);
			json.put("y", 80);
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
			break;
		case 6:
			json.put("x", 100);
			json.put("y", 80);
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
			break;
		// Any other number, for example "7", gives x=100, y=100 and reports PARAMS_ERROR.
		default:
			json.put("x", 100);
			json.put("y", 100);
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
			break;
		}
		}catch (JSONException e) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
		}catch (NumberFormatException e) {
			// On a bad site no key has been put yet, so the returned object is empty.
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		}
		return json;
	}
	
	
	/**
	 * <p>功能: 解析PaymentInfo</p>
	 * 
	 */
	public static PaymentInfo PaymentInfoparse(UCPayInfo payInfo){
		PaymentInfo pInfo = new PaymentInfo();
		// Continuous payment is always enabled, whatever payInfo holds.
		pInfo.setAllowContinuousPay(true);
		// The remaining fields are copied one to one from payInfo, so a null payInfo throws here.
		pInfo.setAmount(payInfo.getAmount());
		pInfo.setGrade(payInfo.getGrade());
		pInfo.setNotifyUrl(payInfo.getNotifyUrl());
		pInfo.setRoleId(payInfo.getRoleId());
		pInfo.setRoleName(payInfo.getRoleName());
		pInfo.setServerId(payInfo.getServerId());
		pInfo.setTransactionNumCP(payInfo.getTransactionNumCP());
		return pInfo;
	}
	 
}
