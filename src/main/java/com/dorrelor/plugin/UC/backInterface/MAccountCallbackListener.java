/*
 * Turns UC SDK account callbacks into UnionCallBack results, using the callBackType fixed at
 * construction to pick the branch that reads the status code. Login success stores the UC sid as
 * the token. It then reports the login on a background AsyncTask and authenticates the server
 * reply through SDKHepler.loginAuth before returning user JSON. Exit works the same way and resets
 * the global DorreLor init and login flags once the report completes. setActivity, setPlatformInfo
 * and setChannelUserInfo must be called before LOGIN, DESTORY or LOGOUT callbacks arrive, since
 * those branches read the fields they set.
 */
package com.dorrelor.plugin.UC.backInterface;

import android.app.Activity;
import android.os.AsyncTask;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPUserInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.StringUtil;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.plugin.SDKHepler;

import org.json.JSONException;

public class MAccountCallbackListener implements UCCallbackListener<String>{
	
	/**
	 * Used for reporting, for reading the app id after login, and for removing the float button on
	 * exit.
	 */
	private Activity activity;

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
    /**
     * Set by the constructor, while plPlatformInfo comes only from setPlatformInfo and stays null
     * until it is called.
     */
    ChannelPlatformInfo channelPlatformInfo;

    PLPlatformInfo plPlatformInfo;
    
    UnionCallBack unionCallBack;
    
    
    public void setPlatformInfo(PLPlatformInfo plPlatformInfo){
    	this.plPlatformInfo = plPlatformInfo;
    }

	/**
	 * Receives the sid as its token at login; if it is still null when a valid sid arrives,
	 * setToken throws a NullPointerException.
	 */
	ChannelUserInfo channelUserInfo;



	public void setChannelUserInfo(ChannelUserInfo channelUserInfo) {
		this.channelUserInfo = channelUserInfo;
	}
	
	/**
	 * Each instance handles exactly one kind, so a separate listener is built for each UC call.
	 */
	ListenerType.UCCallBackType callBackType;

	
	public MAccountCallbackListener(ListenerType.UCCallBackType callBackType,UnionCallBack unionCallBack,ChannelPlatformInfo channelPlatformInfo) {
		
		  this.callBackType = callBackType;
		  this.unionCallBack = unionCallBack;
		  this.channelPlatformInfo = channelPlatformInfo;
		  
	}

	
	@Override
	public void callback(int statusCode, String retMsg) {

		// INIT maps status 0 to SUCCESS and sets the global init flag. It maps -100 to FAIL and
		// any other code to PARAMS_ERROR.
		if(callBackType==ListenerType.UCCallBackType.INIT){
			switch (statusCode) {
			case 0:
					DorreLor.setInit(true);
					
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
				

				break;
			case -100:

				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);

				
				break;
			default:
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
							DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);


					break;
			}
			
		}else if(callBackType==ListenerType.UCCallBackType.LOGIN){
				switch (statusCode) {
				case 0:
					DorreLor.setLogin(true);
					// Status 0 marks the SDK logged in before the sid is checked; a missing sid or a
					// failed authentication clears the flag again.
					String sid = UCGameSDK.defaultSDK().getSid();// 获取sid
                    // A null or empty sid is reported as NETWORK_ERROR, and nothing is sent to the
                    // server.
                    if(sid==null||sid.equals("")){//无效的sid
                    	DorreLor.setLogin(false);
                    	unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.NETWORK_ERROR.getCode(),
								DorreLorStatusCode.COMMON_CODE_MSG.NETWORK_ERROR.getMessage(), null);

					}else{
						
						channelUserInfo.setToken(sid);
						
						//提交数据到服务器..
						AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>(){

							@Override
							protected String doInBackground(String... params) {
								
								return PluginHelper.reportLoginInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo,activity);
							}
							@Override
							protected void onPostExecute(String result) {//得到数据之后认证..
								
								// Only when the server reply passes authentication is a user
								// payload built from the channel user's token and user id plus the
								// app id.
								if(SDKHepler.loginAuth(result, channelUserInfo)){
									
									BackCPUserInfo backCPUserInfo =new BackCPUserInfo();
									
									// The UC channel id is also used for payment results in
									// MPayCallbackListener.
									backCPUserInfo.setChannelId(DorreLorConstant.PL_CHID_UC);
									backCPUserInfo.setToken(channelUserInfo.getToken());
									backCPUserInfo.setUid(channelUserInfo.getUserId());
									backCPUserInfo.setPlAppId(Util.getAppid(activity));
									try {
										// The payload is the "data" object of the bean's JSON
										// form, serialized back to a string; a JSONException there
										// becomes SYSTEM_ERROR.
										unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),
												DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPUserInfo).getJSONObject("data").toString());
									} catch (JSONException e) {
										unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(),
												DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
									}
									
									
								}else {
									// Clears the login flag set before the sid check, because
									// authentication rejected the reply.
									DorreLor.setLogin(false);
									unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(),
											DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
								}
								
								
							}
						};   
						asy.execute();
						
					}
					
					  
					break;
				case -600:

					// -600 is reported as CANCEL only while not logged in; when a login is active,
					// no callback is sent.
					if(!DorreLor.isLogin()){
						
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(),
								DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);

					}
					break;
				case -10:
					// -10 is reported as NO_INIT.
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(),
							DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
					break;
				default:
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),
							DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);


					break;
				}
		
		}else if(callBackType==ListenerType.UCCallBackType.SHOW_FLOAT_BUTTON){
			
			// Reports SUCCESS whatever the status code is.
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);


			
		}else if(callBackType==ListenerType.UCCallBackType.DESTORY){

			// DESTORY results go to the game as EXIT. -703 means CANCEL, -702 reports the exit and
			// then resets, and any other code is FAIL.
			switch (statusCode) {
			case -703:

				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);

				break;
			case -702:
				//退出游戏,已经退出了.
				
				AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>(){

					@Override
					protected String doInBackground(String... params) {
						//用户退出游戏了..
						return PluginHelper.reportExitInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo,activity, DorreLorConstant.EXIT_TYPE.EXIT);
					}

					@Override
					protected void onPostExecute(String result) {
						//退出游戏之后...

						DorreLor.setInit(false);
						DorreLor.setLogin(false);

						UCGameSDK.defaultSDK().destoryFloatButton(activity);
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),
								DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);

					}
					
				};
				
				
				
				asy.execute();
				
				 
				
				break;
			default:
				
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);

				break;
			}
			
			
			
		}else if(callBackType==ListenerType.UCCallBackType.LOGOUT){

			// Only status 0 acts. It clears the login flag at once and sends the logout report on
			// a plain thread whose result is dropped, and the game gets no callback.
			switch (statusCode) {
			case 0:// 退出登录成功
	            // 游戏中执行账号注销操作
				
				//修改状态(退出登录)..
				DorreLor.setLogin(false);

				new Thread(new Runnable(){

					@Override
					public void run() {
						
						PluginHelper.reportExitInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, activity,DorreLorConstant.EXIT_TYPE.LOGOUT);
						
						
					}
					
				}).start();
				
				break;

			default:
				break;
			}
			
		}else if(callBackType==ListenerType.UCCallBackType.CHARGE){

			// Every charge status falls to the empty default, so no callback reaches the game.
			switch (statusCode) {

			default:
				
				break;
			}
			
		}

	}


}
