/*
 * Wraps the UC game SDK singleton for the core channel operations: init, login, payment, exit,
 * role data submission and the float button. Each operation builds a listener tagged with its
 * operation type and the caller's UnionCallBack, then passes it to UCGameSDK.defaultSDK(). Most
 * results arrive later through those listeners; exceptions thrown during the call itself are
 * turned into UnionCallBack codes here. Login and float-button display are posted to the main
 * looper, while the other calls run on the caller's thread. init sets orientation, the login UI
 * switch and the logout notify listener on the same singleton the other methods use.
 */
package com.dorrelor.plugin.UC;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dorrelor.plugin.UC.backInterface.ListenerType;
import com.dorrelor.plugin.UC.backInterface.MAccountCallbackListener;
import com.dorrelor.plugin.UC.backInterface.MPayCallbackListener;
import com.dorrelor.plugin.UC.backInterface.MSwitchCallBackListener;
import com.dorrelor.plugin.UC.info.UCPayInfo;
import com.dorrelor.plugin.UC.info.UCPlatformInfo;

import org.json.JSONObject;

/**
 * 必须实现的功能合集类
 *
 */

public class MustFunction {

	/**
	 * Listener of the most recent payment; each call to payment replaces it, so only the latest
	 * order's listener stays referenced here.
	 */
	MPayCallbackListener mPayCallbackListener;

	/*************************** 全局功能 *******************************/
	
	
	/**
	 * <p>功能: 初始化</p>
	 * 
	 */
	public void init(final Activity activity, final UCPlatformInfo ucSdkConfig, final UnionCallBack unionCallBack, ChannelPlatformInfo channelConfigInfo){
		try {
			final MAccountCallbackListener mAccountCallbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.INIT, unionCallBack, channelConfigInfo);
			// Orientation and the login UI switch are applied to the singleton before initSDK
			// runs.
			UCGameSDK.defaultSDK().setOrientation(ucSdkConfig.getOrientation());
			UCGameSDK.defaultSDK().setLoginUISwitch(ucSdkConfig.getLogScreen());

			// The init result reaches unionCallBack later through the INIT listener; this method
			// only reports exceptions that initSDK throws synchronously.
			UCGameSDK.defaultSDK().initSDK(activity, ucSdkConfig.getLogLevel(), ucSdkConfig.isDebugMode(),ucSdkConfig.getGPI(), mAccountCallbackListener);
			
			// Registered only after initSDK returns normally, so a throwing initSDK skips it;
			// OptionalFunction.Logout later replaces this listener with its own LOGOUT listener.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new MSwitchCallBackListener(unionCallBack));
			
		} catch (UCCallbackListenerNullException e) {
			// A null-listener exception is a channel failure, as in payment and the float button.
			LogUtil.logError("MustFunction - Init, e: "+e.toString());
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT , DorreLorStatusCode.COMMON_CODE_MSG.CHANNEL_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CHANNEL_ERROR.getMessage(), null);
		}catch (Exception e) {
			LogUtil.logError("MustFunction - Init, e: "+e.toString());
			// Any other exception, including a null ucSdkConfig, is reported as SYSTEM_ERROR for
			// INIT.
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT , DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
		}
	} 
	
	/**
	 * <p>功能: 登录</p>
	 * 
	 */
	public void login(final Activity activity, final ChannelUserInfo channelUserInfo, final PLPlatformInfo platformInfo, final UnionCallBack unionCallBack, ChannelPlatformInfo channelConfigInfo){
		// The listener carries the activity, user info and platform info so the LOGIN callback can
		// build its result when the SDK answers.
		final MAccountCallbackListener mAccountCallbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.LOGIN, unionCallBack, channelConfigInfo);
		mAccountCallbackListener.setActivity(activity);
		mAccountCallbackListener.setChannelUserInfo(channelUserInfo);
		mAccountCallbackListener.setPlatformInfo(platformInfo);
		// Posting to the main looper makes the SDK login run on the UI thread whatever thread
		// calls login, and login itself returns at once.
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().login(activity, mAccountCallbackListener);
				} catch (UCCallbackListenerNullException e) {
					// Here the exception is only printed; no LOGIN callback is sent.
					e.printStackTrace();
				}
			}
		});
		
	}
	 
	
	/**
	 * <p>功能: 支付</p>
	 * 
	 */
	public void payment(final Activity activity, String orderID, final UCPayInfo payInfo, UCPlatformInfo ucConfig, final UnionCallBack unionCallBack){
		// Conversion happens before the try, so a null payInfo throws out of payment instead of
		// being reported through unionCallBack.
		PaymentInfo pInfo = UCHelper.PaymentInfoparse(payInfo);
		mPayCallbackListener = new MPayCallbackListener(unionCallBack, payInfo);
		try {
			// The pay result arrives through mPayCallbackListener; only a synchronous
			// null-listener failure is handled below.
			UCGameSDK.defaultSDK().pay(activity, pInfo, mPayCallbackListener);
		} catch (UCCallbackListenerNullException e) {
			// A null-listener failure during payment is reported as a PAYMENT CHANNEL_ERROR.
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT , DorreLorStatusCode.COMMON_CODE_MSG.CHANNEL_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CHANNEL_ERROR.getMessage(), null);
		}
	}
	
	/**
	 * <p>功能: 退出</p>
	 * 
	 */
	public void doexit(final Activity activity, final ChannelUserInfo channelUserInfo, final PLPlatformInfo platformInfo, final UnionCallBack unionCallBack, ChannelPlatformInfo channelConfigInfo){
		final MAccountCallbackListener mAccountCallbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.DESTORY, unionCallBack, channelConfigInfo);
		mAccountCallbackListener.setActivity(activity);
		mAccountCallbackListener.setChannelUserInfo(channelUserInfo);
		mAccountCallbackListener.setPlatformInfo(platformInfo);
		// Runs on the caller's thread with no try, and the exit outcome is delivered through the
		// DESTORY listener.
		UCGameSDK.defaultSDK().exitSDK(activity, mAccountCallbackListener);
	}
	
	/*************************** 选 择 功 能 *******************************/
	
	/**
	 * 扩展数据上传
	 * 
	 * @param gameRoleInfo
	 */
	public void ucSdkSubmitExtendData(GameRoleInfo gameRoleInfo, UnionCallBack unionCallBack) {
	    // The helper fires the REPORT_ROLE_INFO callback while it fills the object, so success or
	    // failure is reported before this submit call runs.
	    JSONObject uCSdkExData = UCHelper.UCGameRoleInfo(gameRoleInfo, new JSONObject(), unionCallBack);
	 
	    UCGameSDK.defaultSDK().submitExtendData("loginGameRole", uCSdkExData);
	}
	
	/**
	 * 显示悬浮按钮，不会触发UnionSDK初始化回调
	 * 
	 * @param activity
	 */
	public void ucSdkShowFloatButton(final Activity activity, String site, final UnionCallBack unionCallBack, ChannelPlatformInfo channelConfigInfo) {
		final MAccountCallbackListener mAccountCallbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.SHOW_FLOAT_BUTTON, unionCallBack, channelConfigInfo);
		// A null or empty site does nothing at all and sends no SHOW_FLOAT_BUTTON callback.
		if(site!=null && !site.equals("")){
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run() {
					try {
					 // The button must be created with its listener before showFloatButton can
					 // display it.
					 UCGameSDK.defaultSDK().createFloatButton(activity, mAccountCallbackListener);			 
					 // Position is fixed at 100.0, 100.0; the site value only decides whether the
					 // button is shown.
					 UCGameSDK.defaultSDK().showFloatButton(activity, 100.0, 100.0, true);
					 // Success is reported as soon as showFloatButton returns, without waiting on
					 // the listener.
					 unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON , DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), "");
					}catch (UCCallbackListenerNullException e) {
						LogUtil.logError("MustFunction - ucSdkShowFloatButton, e: "+e.toString());
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON , DorreLorStatusCode.COMMON_CODE_MSG.CHANNEL_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CHANNEL_ERROR.getMessage(), "");
					}catch (UCFloatButtonCreateException e) {
						LogUtil.logError("MustFunction - ucSdkShowFloatButton, e: "+e.toString());
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON , DorreLorStatusCode.COMMON_CODE_MSG.CHANNEL_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CHANNEL_ERROR.getMessage(), "");
					}
				}
			});
		}
	}
	
	/**
	 * UC销毁悬浮按钮
	 * 
	 */
	public void ucSdkDestroyFloatButton(final Activity activity){
		UCGameSDK.defaultSDK().destoryFloatButton(activity);
	}
}
