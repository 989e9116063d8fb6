/*
 * Holds process-wide static state for the channel SDK bridge: a lazily created DorreLorInterface
 * implementation, the current channel id, init and login status, and a set of capability flags.
 * The implementation is found by reflection on the first getInstance call and cached until
 * releaseInstance clears it. Every field is static, so all callers share one copy and see each
 * other's writes. Nothing here sets the status or capability flags by itself; they hold only what
 * the setters were last given.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.LogUtil;

public class DorreLor {
	
	/**
	 * Null before the first successful getInstance, after any failed load, and after
	 * releaseInstance.
	 */
	static DorreLorInterface dorreLorInterface;//渠道SDK接口
	/**
	 * Stays 0 until setCurrentChannelId is called; no range check is made, so any int is kept as
	 * given.
	 */
	static int currentChannelId = 0;//当前渠道id
	
	/**
	 * Written only through setInit and setLogin; nothing in this class changes them, so they
	 * report whatever a caller last stored.
	 */
	static boolean isInit = false;//是否初始化渠道SDK
	static boolean isLogin = false;//是否登录渠道SDK
	
	/**
	 * All capability flags start false, so each feature reads as unsupported until its setter is
	 * called with true.
	 */
	static boolean hasExitPage = false;//渠道SDK是否有退出界面
	static boolean hasInit = false;//渠道SDK是否有初始化接口
	static boolean hasLogin = false;//渠道SDK是否有登录接口
	static boolean hasPayment = false;//渠道SDK是否有充值接口
	static boolean hasPause = false;//渠道SDK是否有pause接口
	static boolean hasResume = false;//渠道SDK是否有resume接口
	static boolean hasStop = false;//渠道SDK是否有stop接口
	static boolean hasLogout = false;//渠道SDK是否有注销接口
	static boolean hasRegister = false;//渠道SDK是否有注册接口
	static boolean hasCharge = false;//渠道SDK是否有充值接口
	static boolean hasChangeUserInfo = false;//渠道SDK是否有更改用户信息接口
	static boolean hasUserCenter = false;//渠道SDK是否有用户中心接口
	static boolean hasAppBBS = false;//渠道SDK是否有社区接口
	static boolean hasSwitchAccount = false;//渠道SDK是否有切换账号接口
	static boolean hasShowFloatButton = false;//渠道SDK是否有显示悬浮按钮接口
	static boolean hasCloseFloatButton = false;//渠道SDK是否有隐藏悬浮按钮接口
	static boolean hasRealNameRegister = false;//渠道SDK是否有实名注册接口
	static boolean hasAntiAddiction = false;//渠道SDK是否有防沉迷接口
	static boolean hasReportRoleInfo = false;//渠道SDK是否有上传玩家信息接口
	static boolean hasDestory = false;//渠道SDK是否有销毁SDK接口
	static boolean hasExit = false;//渠道SDK是否有退出SDK接口
	static boolean hasShowFlow = false;//渠道SDK是否支持显示流量包界面
	
	//获取渠道SDK接口
	public static DorreLorInterface getInstance(){
		// A failed load leaves the field null, so this returns null and the next call tries the
		// reflective load again rather than remembering the failure.
		if(dorreLorInterface == null){
			getChannelInstance();
		}
		return dorreLorInterface;
	}
	
	//释放渠道SDK接口
	public static void releaseInstance(){
		// The next getInstance builds a fresh object instead of reusing the old one; references
		// that callers already hold are not affected.
		dorreLorInterface = null;
	}
	
	public static boolean isInit() {
		return isInit;
	}

	public static void setInit(boolean isInit) {
		DorreLor.isInit = isInit;
	}

	public static boolean isLogin() {
		return isLogin;
	}

	public static void setLogin(boolean isLogin) {
		DorreLor.isLogin = isLogin;
	}
	
	//获取渠道SDK实例
	private static void getChannelInstance(){
		try {
			// Loading needs the named class on the classpath at runtime, a public no-argument
			// constructor, and an implementation of DorreLorInterface; a class that fails the cast
			// throws ClassCastException, which none of the catches below handle, so it reaches the
			// caller.
			Class<?> clz = Class.forName("com.dorrelor.plugin.UnionFunction");
			dorreLorInterface = (DorreLorInterface)clz.newInstance();
		} catch (ClassNotFoundException e) {
			// Each checked failure is only logged, leaving the cached field null so that
			// getInstance returns null.
			LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
		} catch (InstantiationException e) {
			LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
		} catch (IllegalAccessException e) {
			LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
		}
	}

	public static int getCurrentChannelId() {
		return currentChannelId;
	}

	public static void setCurrentChannelId(int currentChannelId) {
		DorreLor.currentChannelId = currentChannelId;
	}

	/**
	 * Reads the hasShowFlow field, which is also what setHasBuyFlow writes, so the two names refer
	 * to one flag.
	 */
	public static boolean hasBuyFlow() {
		return hasShowFlow;
	}

	public static void setHasBuyFlow(boolean hasShowFlow) {
		DorreLor.hasShowFlow = hasShowFlow;
	}

	public static boolean hasExitPage() {
		return hasExitPage;
	}

	public static void setHasExitPage(boolean hasExitPage) {
		DorreLor.hasExitPage = hasExitPage;
	}

	public static boolean hasInit() {
		return hasInit;
	}

	public static void setHasInit(boolean hasInit) {
		DorreLor.hasInit = hasInit;
	}

	public static boolean hasLogin() {
		return hasLogin;
	}

	public static void setHasLogin(boolean hasLogin) {
		DorreLor.hasLogin = hasLogin;
	}

	public static boolean hasPayment() {
		return hasPayment;
	}

	public static void setHasPayment(boolean hasPayment) {
		DorreLor.hasPayment = hasPayment;
	}

	public static boolean hasPause() {
		return hasPause;
	}

	public static void setHasPause(boolean hasPause) {
		DorreLor.hasPause = hasPause;
	}

	public static boolean hasResume() {
		return hasResume;
	}

	public static void setHasResume(boolean hasResume) {
		DorreLor.hasResume = hasResume;
	}

	public static boolean hasStop() {
		return hasStop;
	}

	public static void setHasStop(boolean hasStop) {
		DorreLor.hasStop = hasStop;
	}
	

	public static boolean hasUserCenter() {
		return hasUserCenter;
	}

	public static void setHasUserCenter(boolean hasUserCenter) {
		DorreLor.hasUserCenter = hasUserCenter;
	}

	public static boolean hasAppBBS() {
		return hasAppBBS;
	}

	public static void setHasAppBBS(boolean hasAppBBS) {
		DorreLor.hasAppBBS = hasAppBBS;
	}

	public static boolean hasSwitchAccount() {
		return hasSwitchAccount;
	}

	public static void setHasSwitchAccount(boolean hasSwitchAccount) {
		DorreLor.hasSwitchAccount = hasSwitchAccount;
	}

	public static boolean hasShowFloatButton() {
		return hasShowFloatButton;
	}

	public static void setHasShowFloatButton(boolean hasShowFloatButton) {
		DorreLor.hasShowFloatButton = hasShowFloatButton;
	}

	public static boolean hasCloseFloatButton() {
		return hasCloseFloatButton;
	}

	public static void setHasCloseFloatButton(boolean hasCloseFloatButton) {
		DorreLor.hasCloseFloatButton = hasCloseFloatButton;
	}

	public static boolean hasRealNameRegister() {
		return hasRealNameRegister;
	}

	public static void setHasRealNameRegister(boolean hasRealNameRegister) {
		DorreLor.hasRealNameRegister = hasRealNameRegister;
	}

	public static boolean hasAntiAddiction() {
		return hasAntiAddiction;
	}

	public static void setHasAntiAddiction(boolean hasAntiAddiction) {
		DorreLor.hasAntiAddiction = hasAntiAddiction;
	}

	public static boolean hasReportRoleInfo() {
		return hasReportRoleInfo;
	}

	public static void setHasReportRoleInfo(boolean hasReportRoleInfo) {
		DorreLor.hasReportRoleInfo = hasReportRoleInfo;
	}

	public static boolean hasExit() {
		return hasExit;
	}

	public static void setHasExit(boolean hasExit) {
		DorreLor.hasExit = hasExit;
	}
}
