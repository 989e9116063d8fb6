/*
 * Wraps the UC game SDK for logout, account switching and point recharge. Logout and Charge pass
 * their results through a MAccountCallbackListener tagged LOGOUT or CHARGE. doSwitchAccount
 * instead reports straight to the UnionCallBack right after logout returns.
 */
package com.dorrelor.plugin.UC;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.UC.backInterface.ListenerType;
import com.dorrelor.plugin.UC.backInterface.MAccountCallbackListener;
import com.dorrelor.plugin.UC.info.UCPlatformInfo;

/**
 * 可选功能合集类
 *
 */

public class OptionalFunction {
	
	/*************************** 全局功能 *******************************/
	
	/**
	 * <p>功能: 注销</p>
	 * 
	 */
	public void Logout(final Activity activity, final ChannelUserInfo channelUserInfo, final PLPlatformInfo platformInfo, final UnionCallBack unionCallBack, ChannelPlatformInfo channelConfigInfo) {
		// If registering the listener throws a null-listener exception, logout is never called and
		// no callback is sent.
		try {
			final MAccountCallbackListener mAccountCallbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.LOGOUT, unionCallBack, channelConfigInfo);
			mAccountCallbackListener.setActivity(activity);
			mAccountCallbackListener.setChannelUserInfo(channelUserInfo);
			mAccountCallbackListener.setPlatformInfo(platformInfo);
			
			// This replaces the logout notify listener installed by MustFunction.init, so every
			// later logout notice goes to this LOGOUT listener.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(mAccountCallbackListener);
			UCGameSDK.defaultSDK().logout();
			
		} catch (UCCallbackListenerNullException e) {			
		}
	}
	
	/**
	 * <p>功能: 切换账号</p>
	 * 
	 */
	public void doSwitchAccount(Activity activity, ChannelUserInfo channelUserInfo, final PLPlatformInfo platformInfo, final UnionCallBack unionCallBack){
		try {
			UCGameSDK.defaultSDK().logout();
			// ON_LOGIN is reported as soon as logout returns, without waiting for any SDK logout
			// notification.
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.LOGOUT_CODE_MSG.ON_LOGIN.getCode(), DorreLorStatusCode.LOGOUT_CODE_MSG.ON_LOGIN.getMessage(), null);
		}catch (UCCallbackListenerNullException e) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
		}
	}
	
	
	/**
	 * <p>功能: 充值</p>
	 * 
	 */
	public void Charge(Activity activity, ChannelPayInfo uniteConfig, UCPlatformInfo ucConfig, final UnionCallBack unionCallBack, ChannelPlatformInfo channelConfigInfo) {
		final MAccountCallbackListener mAccountCallbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.CHARGE, unionCallBack, channelConfigInfo);
		try {
			// The server id comes from ucConfig, and the recharge result is delivered through the
			// CHARGE listener.
			UCGameSDK.defaultSDK().uPointCharge(activity, ucConfig.getServerId(), mAccountCallbackListener);
		} catch (UCCallbackListenerNullException e) {
		}
	}
}
