/*
 * Code tables for the union SDK callbacks, each enum pairing an integer code with its message
 * text. COMMON_CODE_MSG covers every callback type. The logout and account-switch results use
 * their own codes, 201 and 301, so they do not clash with the common codes.
 */
package com.dalrevex.sdk.config;

/**
 * 回调状态码: the codes and messages that reach the game with each callback type.
 */
public class DorreLorStatusCode {

	public static enum COMMON_CODE_MSG{
		/**
		 * Code 0 is the only one GameActivity.callBack treats as success.
		 */
		SUCCESS(0, "success"),//成功
		FAIL(1, "fail"),//失败
		CANCEL(2, "cancel"),//取消
		PARAMS_ERROR(3, "params error"),//参数错误
		SYSTEM_ERROR(4, "system error"),//系统错误
		NETWORK_ERROR(5, "network error"),//网络错误
		CHANNEL_ERROR(6, "channel error"),//渠道错误
		NO_INIT(7, "not initialized"),//未初始化
		NO_LOGIN(8, "not logged in"),//未登录
		/**
		 * DorreLorInterface reports this code for each action a plugin does not override.
		 */
		NONSUPPORT(9, "not supported");//不支持
		private int code;
		private String message;

		private COMMON_CODE_MSG(int code, String message){
			this.code = code;
			this.message = message;
		}

		public int getCode(){
			return this.code;
		}

		public String getMessage(){
			return this.message;
		}
	};

	public static enum LOGOUT_CODE_MSG{
		ON_LOGIN(201, "logging out, log in again");//注销中,重新登录
		private int code;
		private String message;

		private LOGOUT_CODE_MSG(int code, String message){
			this.code = code;
			this.message = message;
		}

		public int getCode(){
			return this.code;
		}

		public String getMessage(){
			return this.message;
		}
	};

	public static enum SWITCH_ACCOUNT_CODE_MSG{
		/**
		 * GameActivity checks this code alone for SWITCH_ACCOUNT, and on it logs the user off.
		 */
		SUCCESS_TO_LOGIN(301, "switched, log in");//切换成功,进入登录
		private int code;
		private String message;

		private SWITCH_ACCOUNT_CODE_MSG(int code, String message){
			this.code = code;
			this.message = message;
		}

		public int getCode(){
			return this.code;
		}

		public String getMessage(){
			return this.message;
		}
	};
}
