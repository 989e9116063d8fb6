/*
 * Base class for channel plugins. It holds the callback given to setDorreLorListener, and each
 * action a plugin does not override answers through nonsupport with code 9, "not supported" and
 * null data. setDorreLorListener must be called before any such action, because nonsupport calls
 * the callback directly.
 */
package com.dalrevex.sdk.unionInterface;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.GameRoleInfo;

/**
 * 渠道SDK接口: the actions a channel plugin offers. An action that the plugin does not override
 * answers NONSUPPORT for its own callback type.
 */
public abstract class DorreLorInterface {

	/**
	 * Protected so that subclasses report their own results through the same callback.
	 */
	protected UnionCallBack unionCallBack;

	public void setDorreLorListener(UnionCallBack unionCallBack) {
		this.unionCallBack = unionCallBack;
	}

	/**
	 * For example, a plugin without doPause gives callBack(PAUSE, 9, "not supported", null). For
	 * PAYMENT, GameActivity then calls onChargeFailed with {"code": "9"}.
	 */
	private void nonsupport(DorreLorConstant.CALL_BACK_TYPE backType) {
		unionCallBack.callBack(backType, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(),
				DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}

	public void doInit(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.INIT);
	}

	public void doLogin(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.LOGIN);
	}

	public void doPayment(Activity activity, ChannelPayInfo channelPayInfo) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.PAYMENT);
	}

	public void doPause(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.PAUSE);
	}

	public void doResume(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.RESUME);
	}

	public void doStop(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.STOP);
	}

	public void doExit(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.EXIT);
	}

	/**
	 * The default ignores side.
	 */
	public void doShowFloatButton(Activity activity, String side) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON);
	}

	public void doCloseFloatButton(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.CLOSE_FLOAT_BUTTON);
	}

	public void doSwitchAccount(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT);
	}

	public void doShowUserCenter(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.SHOW_USER_CENTER);
	}

	public void doShowAppBBS(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.SHOW_APP_BBS);
	}

	public void doRealNameRegister(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.REAL_NAME_REGISTER);
	}

	public void doAntiAddiction(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.ANTI_ADDICTION);
	}

	public void doBuyFlow(Activity activity) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.BUY_FLOW);
	}

	public void doReportRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		nonsupport(DorreLorConstant.CALL_BACK_TYPE.REPORT_ROLE_INFO);
	}
}
