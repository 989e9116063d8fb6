/*
 * Implements the DorreLor plugin interface by routing each action to the UC MustFunction or
 * OptionalFunction helpers. Loading the class sets the capability flags and channel id; doInit
 * then creates the helpers and info objects, asks the server for init data on a background task,
 * and starts the UC init only when SDKHepler.init accepts the reply. Later actions check the SDK's
 * init or login state first and report NO_INIT or NO_LOGIN through unionCallBack instead of
 * running. doPayment puts the caller's role on the shared channelUserInfo and fetches an order id
 * before handing over to UC.
 */
package com.dorrelor.plugin;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.plugin.UC.MustFunction;
import com.dorrelor.plugin.UC.OptionalFunction;
import com.dorrelor.plugin.UC.info.UCPayInfo;
import com.dorrelor.plugin.UC.info.UCPayInfoParse;
import com.dorrelor.plugin.UC.info.UCPlatformInfo;

/**
 * Plugin for channel 1008 that connects DorreLor calls to the UC functions. The fields stay null
 * until doInit runs.
 */
public class UnionFunction extends DorreLorInterface {

	/**
	 * ucPayInfo is the only field replaced outside doInit: each accepted payment gets a new one.
	 */
	MustFunction mustFunction;
	OptionalFunction optionalFunction;
	UCPlatformInfo ucPlatformInfo;
	PLPlatformInfo plPlatformInfo;
	ChannelPlatformInfo channelPlatformInfo;
	ChannelUserInfo channelUserInfo;
	UCPayInfo ucPayInfo;
	
	
	static {
		
		// Runs once when the class loads, so the capability flags are set before any instance
		// exists; the channel id set here is later replaced by SDKHepler.init with the parsed app
		// id.
		UnionFunction.hasInterface();
		DorreLor.setCurrentChannelId(DorreLorConstant.PL_CHID_UC);
		
	}

	@Override
	public void doInit(final Activity activity) {
		// Each call to doInit replaces all helpers and info objects, so any state held by the
		// earlier ones is dropped.
		mustFunction = new MustFunction();
		optionalFunction = new OptionalFunction();
		plPlatformInfo = new PLPlatformInfo();
		ucPlatformInfo = new UCPlatformInfo();
		channelUserInfo = new ChannelUserInfo();
		channelPlatformInfo =  new ChannelPlatformInfo();
		// App id and key come from the activity through Util; SDKHepler.init later parses the app
		// id as an integer.
		plPlatformInfo.setAppId(Util.getAppid(activity));
		plPlatformInfo.setAppKey(Util.getAppkey(activity));
		plPlatformInfo.setChannelId(DorreLorConstant.PL_CHID_UC);
		channelPlatformInfo.setVersion("3.4.10.1");

		// Only building and starting the task is covered; work inside doInBackground and
		// onPostExecute happens later, outside this try.
		try {
			// The server request runs off the main thread in doInBackground; onPostExecute runs on
			// the main thread, where the UC init is started.
			AsyncTask<String, String, String> asy = new AsyncTask<String,String,String>() {

				@Override
				protected String doInBackground(String... params) {
					return PluginHelper.reportInitInfo(plPlatformInfo, channelPlatformInfo, activity);
				}

				@Override
				protected void onPostExecute(String result) {
					// When SDKHepler.init fails on an empty or malformed reply it has already sent
					// PARAMS_ERROR or SYSTEM_ERROR, so nothing more is sent here on false.
					if (SDKHepler.init(result, ucPlatformInfo, unionCallBack, channelPlatformInfo, plPlatformInfo)) {
						mustFunction.init(activity, ucPlatformInfo, unionCallBack, channelPlatformInfo);
					}
				}
			};
			asy.execute();
		}catch (Exception e){
			LogUtil.logError("UnionFunction - doInit , e: " + e.toString());
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT,DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(),null);
		}
	}

	@Override
	public void doLogin(Activity activity) {
		// Login is refused with NO_INIT until DorreLor reports init; otherwise it goes to
		// MustFunction with the shared user and platform info.
		if (!DorreLor.isInit()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN,DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(),
					null);
		} else {
			mustFunction.login(activity, channelUserInfo, plPlatformInfo, unionCallBack, channelPlatformInfo);
		}
	}


	@Override
	public void doSwitchAccount(Activity activity) {
		if (!DorreLor.isLogin()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT,DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
		} else {
			
			// Switching goes to OptionalFunction with the same shared user and platform info that
			// login uses.
			optionalFunction.doSwitchAccount(activity, channelUserInfo, plPlatformInfo, unionCallBack);
		}
	}

	@Override
	public void doPayment(final Activity activity, final ChannelPayInfo channelPayInfo) {
		if (!DorreLor.isLogin()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
		} else {
			// Moves the caller's role onto the plugin's shared user info and sets that on the pay
			// info, so the order request carries the stored user data; the caller's channelPayInfo
			// is changed in place.
			channelUserInfo.setGameRoleInfo(channelPayInfo.getChannelUserInfo().getGameRoleInfo());
			channelPayInfo.setChannelUserInfo(channelUserInfo);


			AsyncTask<String, String, String> asyn = new AsyncTask<String,String,String>() {
							
				@Override
				protected String doInBackground(String... params) {
					// Returns null when the server refuses or the reply is empty or malformed,
					// which leads to the else branch below.
					return SDKHepler.getDorreLorOrderId(activity, channelPayInfo, plPlatformInfo, unionCallBack, channelPlatformInfo);
				}
				@Override
				protected void onPostExecute(String orderid) {
					if (!TextUtils.isEmpty(orderid))
					{
						// PayInfoParse fills the ucPayInfo created just before execute, and
						// payment then uses it together with the order id.
						UCPayInfoParse.PayInfoParse(channelPayInfo, ucPlatformInfo, orderid, ucPayInfo);
						mustFunction.payment(activity, orderid, ucPayInfo, ucPlatformInfo, unionCallBack);
					}
					else {
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
					}
				}
			};
			// The check runs after the role copy above, so it reads the role the caller supplied;
			// the task is built either way but executed only when the check passes.
			if (SDKHepler.getChannelPayInfoCheck(channelPayInfo)) {
				ucPayInfo = new UCPayInfo();
				asyn.execute();
			} else {
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), "");
			}
		}
	}

	@Override
	public void doExit(final Activity activity) {
		if (!DorreLor.isInit()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT,DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(),
					null);
		} else {
			// Posting to the main looper lets native code call doExit from any thread while the UC
			// exit flow runs on the main thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					mustFunction.doexit(activity, channelUserInfo, plPlatformInfo, unionCallBack, channelPlatformInfo);
				}
			});
		}
	}


	@Override
	public void doShowFloatButton(Activity activity, String side) {
		
		if (!DorreLor.isLogin()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
		} else {
			
			mustFunction.ucSdkShowFloatButton(activity, side, unionCallBack, channelPlatformInfo);

		}
	}

	@Override
	public void doCloseFloatButton(Activity activity) {
		// Closing the float button needs only init, while showing it needs a login.
		if (!DorreLor.isInit()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.CLOSE_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
		} else {
			
			mustFunction.ucSdkDestroyFloatButton(activity);
		}
	}

	@Override
	public void doReportRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {

		if (!DorreLor.isLogin()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REPORT_ROLE_INFO, DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
		} else {
			mustFunction.ucSdkSubmitExtendData(gameRoleInfo, unionCallBack);
		}
	}
	
	/**
	 * Sets the capability flags that CDorreLor's has* methods read; ExitPage is set here too,
	 * though CDorreLor has no getter for it.
	 */
	private static void hasInterface() {
		
		DorreLor.setHasInit(true);
		DorreLor.setHasLogin(true);
		DorreLor.setHasPayment(true);
		DorreLor.setHasReportRoleInfo(true);
		DorreLor.setHasShowFloatButton(true);
		DorreLor.setHasCloseFloatButton(true);
		DorreLor.setHasExit(true);
		DorreLor.setHasExitPage(true);
		DorreLor.setHasSwitchAccount(true);
		
	}
}
