package com.dalrevex.sdk.config;

/** 
 * SDK配置参数 
 */  
public class PLSDKConfig {
	
	//消息 请求类型定义
	public static final String REQUEST_GET = "GET";//http消息的请求类型
	public static final String REQUEST_POST = "POST";//http消息的请求类型
	public static final String CONTENT_TYPE_JSON = "application/json;charset=utf-8";
	//#################################
	//#### SDK服务器接口👇
	//#################################
	//初始化接口
	public static String SERVER_INIT(int channelId) {
		// The channel id goes into the path. For example, 1008 gives .../v20/ch1008/init.php.
		return "https://api.example/v20/ch" + channelId + "/init.php";
	}
	
	//登录校验接口
	public static String SERVER_AUTH(int channelId) {
		return "https://api.example/v20/ch" + channelId + "/auth.php";
	}
	
	//充值下单接口
	public static String SERVER_ORDER(int channelId) {
		// Order and logout ignore channelId, so every channel shares one endpoint.
		return "https://api.example/v20/pay/payment.php";
	}
	
	//注销接口
	public static String SERVER_LOGOUT(int channelId) {
		return "https://api.example/v20/report/logoutreport.php";
	}
	
	//#################################
	//#### 指定host的SDK服务器接口👇
	//#################################
	//初始化接口
	public static String SERVER_INIT(String host, int channelId) {
		// host must be a bare host name because the scheme is prepended. In this set only auth
		// keeps the channel in the path, and all paths use v21 instead of v20.
		return "https://" + host + "/v21/initial/initial.php";
	}
	
	//登录校验接口
	public static String SERVER_AUTH(String host, int channelId) {
		return "https://" + host + "/v21/ch" + channelId + "/auth.php";
	}
	
	//充值下单接口
	public static String SERVER_ORDER(String host, int channelId) {
		return "https://" + host + "/v21/pay/payment.php";
	}
	
	//注销接口
	public static String SERVER_LOGOUT(String host, int channelId) {
		return "https://" + host + "/v21/report/logoutreport.php";
	}
	
}
