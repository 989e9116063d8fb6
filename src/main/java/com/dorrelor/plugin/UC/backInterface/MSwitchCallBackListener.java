/*
 * Maps UC account-switch results to SWITCH_ACCOUNT callbacks for the game and ignores the data
 * string. Status 0 marks the user logged out and sends SUCCESS_TO_LOGIN so the game starts a new
 * login. -2, -10 and -11 map to FAIL, NO_INIT and NO_LOGIN, and any other code is SYSTEM_ERROR.
 */
package com.dorrelor.plugin.UC.backInterface;

import cn.uc.gamesdk.UCCallbackListener;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;

public class MSwitchCallBackListener implements UCCallbackListener<String> {

   UnionCallBack unionCallBack;
	 
   public MSwitchCallBackListener(UnionCallBack unionCallBack) {


	   this.unionCallBack = unionCallBack;
	
	
	}
   
   
	
	@Override
	public void callback(int statusCode, String data) {
		
		switch (statusCode) {
		case 0:
			//切换账号成功.进入登陆流程..
			
			DorreLor.setLogin(false);
			
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode(),
					DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getMessage(), null);
			
			// Cleared again after the handler returns, so the flag ends false whatever the handler
			// did during the call.
			DorreLor.setLogin(false);
			
			
			break;
			
		case -2:
			
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
			
			break;
		
			
		case -10:
			
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);

			break;
			
		case -11:
			
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);

			break;

		default:
			
			// Any status not listed above, such as a new UC code, is reported as SYSTEM_ERROR.
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);

			break;
		}
		
		
	}

}
