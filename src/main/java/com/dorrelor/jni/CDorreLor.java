/*
 * Gives native game code a set of static entry points into the DorreLor singleton.
 * setCurrentActivity must run first, because every do* method hands the stored activity to the SDK
 * and would pass null before then. setDorreLorListener registers one callback that forwards each
 * SDK result back to native code through CDorreLorJniBack. The is* methods report the SDK's
 * current state, while the has* methods report capability flags that the active plugin sets, so
 * native code can check a has* flag before calling the matching do* method.
 */
package com.dorrelor.jni;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.utils.LogUtil;

/**
 * Static bridge that lets native game code call the union SDK. Every action goes through
 * DorreLor.getInstance() and passes the activity stored here.
 */
public class CDorreLor {
    /**
     * Shared by every do* method; it stays null until setCurrentActivity runs, and each later call
     * replaces it for all calls that follow.
     */
    private static Activity currentActivity = null;

    public static void setCurrentActivity(Activity gameActivity) {
        currentActivity = gameActivity;
    }

    /**
     * 渠道接口回调接口
     */
    public static void setDorreLorListener() {
        // Each SDK result, such as a failed init reported with a PARAMS_ERROR code, reaches native
        // code through this one callback object.
        DorreLor.getInstance().setDorreLorListener(new UnionCallBack() {
            @Override
            public void callBack(DorreLorConstant.CALL_BACK_TYPE backType, int code, String message, String jsonData) {

                LogUtil.logDebug("开始往COCOS发送消息");
                // The enum constant's name is sent as a string, so native code matches on names
                // such as INIT or PAYMENT, not on ordinals; jsonData may be null, since the
                // plugin's error paths pass null.
                CDorreLorJniBack.nativeDorreLorCallback(
                        backType.toString(),
                        code,
                        message,
                        jsonData);
                // Logging runs only after the native call has returned, so these lines appear
                // after the message has been handed over.
                LogUtil.logDebug("消息内容: ");
                LogUtil.logDebug(" backType: " + backType.toString());
                LogUtil.logDebug(" code: " + code);
                LogUtil.logDebug(" message: " + message);
                LogUtil.logDebug(" jsonData: " + jsonData);
            }
        });
    }

    /**
     * Reads a static value: UnionFunction's static block sets it to PL_CHID_UC, and SDKHepler.init
     * later replaces it with the app id parsed as an integer.
     */
    public static int getCurrentChannelId() {
        return DorreLor.getCurrentChannelId();
    }

    /**
     * isLogin and isInit report the SDK's runtime state, which the plugin checks before most
     * actions; the has* methods below only report which actions the plugin supports.
     */
    public static boolean isLogin() {
        return DorreLor.isLogin();
    }

    public static boolean isInit() {
        return DorreLor.isInit();
    }

    /**
     * Starts the plugin's asynchronous init; the outcome arrives later through the listener rather
     * than as a return value, so setDorreLorListener should run before this.
     */
    public static void doInit() {
        DorreLor.getInstance().doInit(currentActivity);
    }

    public static void doLogin() {
        DorreLor.getInstance().doLogin(currentActivity);
    }

    public static void doPause() {
        DorreLor.getInstance().doPause(currentActivity);
    }

    public static void doResume() {
        DorreLor.getInstance().doResume(currentActivity);
    }

    public static void doStop() {
        DorreLor.getInstance().doStop(currentActivity);
    }

    /**
     * Packs the flat arguments from native code into the SDK's nested pay objects: item data on
     * ChannelPayInfo, role data on a GameRoleInfo inside a new ChannelUserInfo. With UnionFunction
     * active, roleId, roleName and level must be non-empty or the payment is refused with
     * PARAMS_ERROR; the zone fields are not checked.
     */
    public static void doPayment(String itemId, String itemName, int itemCount,
                                 int itemPrice, String itemDescription, String payNotifyUrl,
                                 String backInfo, String roleId, String roleName,
                                 String zoneId, String zoneName, String level) {
        ChannelPayInfo channelPayInfo = new ChannelPayInfo();
        channelPayInfo.setItemId(itemId);
        channelPayInfo.setItemName(itemName);
        channelPayInfo.setItemCount(itemCount);
        channelPayInfo.setItemPrice(itemPrice);
        channelPayInfo.setItemDescription(itemDescription);
        channelPayInfo.setBackInfo(backInfo);
        // payNotifyUrl is stored through setPayNoticeUrl.
        channelPayInfo.setPayNoticeUrl(payNotifyUrl);

        // This ChannelUserInfo carries only the role; UnionFunction.doPayment swaps in its own
        // shared user info and moves this role onto it.
        ChannelUserInfo channelUserInfo = new ChannelUserInfo();
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setRoleId(roleId);
        gameRoleInfo.setRoleName(roleName);
        gameRoleInfo.setZoneId(zoneId);
        gameRoleInfo.setZoneName(zoneName);
        gameRoleInfo.setLevel(level);
        channelUserInfo.setGameRoleInfo(gameRoleInfo);
        channelPayInfo.setChannelUserInfo(channelUserInfo);

        DorreLor.getInstance().doPayment(currentActivity, channelPayInfo);
    }

    /**
     * site is passed on unchanged; UnionFunction requires a login first and otherwise reports
     * NO_LOGIN.
     */
    public static void doShowFloatButton(String site) {
        DorreLor.getInstance().doShowFloatButton(currentActivity, site);
    }

    public static void doCloseFloatButton() {
        DorreLor.getInstance().doCloseFloatButton(currentActivity);
    }

    public static void doShowAppBBS() {
        DorreLor.getInstance().doShowAppBBS(currentActivity);
    }

    public static void doShowUserCenter() {
        DorreLor.getInstance().doShowUserCenter(currentActivity);
    }

    public static void doSwitchAccount() {
        DorreLor.getInstance().doSwitchAccount(currentActivity);
    }

    public static void doRealNameRegister() {
        DorreLor.getInstance().doRealNameRegister(currentActivity);
    }

    public static void doAntiAddiction() {
        DorreLor.getInstance().doAntiAddiction(currentActivity);
    }

    public static void doBuyFlow() {
        DorreLor.getInstance().doBuyFlow(currentActivity);
    }

    /**
     * Builds a GameRoleInfo like the one in doPayment but without the user info wrapper;
     * UnionFunction forwards it only after login.
     */
    public static void doReportRoleInfo(String roleId, String roleName, String zoneId,
                                        String zoneName, String level) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setLevel(level);
        gameRoleInfo.setRoleId(roleId);
        gameRoleInfo.setRoleName(roleName);
        gameRoleInfo.setZoneId(zoneId);
        gameRoleInfo.setZoneName(zoneName);
        DorreLor.getInstance().doReportRoleInfo(currentActivity, gameRoleInfo);
    }

    /**
     * UnionFunction checks only isInit here and runs its exit flow on the main thread.
     */
    public static void doExit() {
        DorreLor.getInstance().doExit(currentActivity);
    }

    /**
     * UnionFunction's static block sets Init, Login, Payment, ReportRoleInfo, ShowFloatButton,
     * CloseFloatButton, Exit, ExitPage and SwitchAccount to true; Pause, Resume, Stop, UserCenter,
     * AppBBS, RealNameRegister, AntiAddiction and BuyFlow are not among them.
     */
    public static boolean hasInit() {
        return DorreLor.hasInit();
    }

    public static boolean hasLogin() {
        return DorreLor.hasLogin();
    }

    public static boolean hasPayment() {
        return DorreLor.hasPayment();
    }

    public static boolean hasPause() {
        return DorreLor.hasPause();
    }

    public static boolean hasResume() {
        return DorreLor.hasResume();
    }

    public static boolean hasStop() {
        return DorreLor.hasStop();
    }

    public static boolean hasUserCenter() {
        return DorreLor.hasUserCenter();
    }

    public static boolean hasAppBBS() {
        return DorreLor.hasAppBBS();
    }

    public static boolean hasSwitchAccount() {
        return DorreLor.hasSwitchAccount();
    }

    public static boolean hasShowFloatButton() {
        return DorreLor.hasShowFloatButton();
    }

    public static boolean hasCloseFloatButton() {
        return DorreLor.hasCloseFloatButton();
    }

    public static boolean hasRealNameRegister() {
        return DorreLor.hasRealNameRegister();
    }

    public static boolean hasAntiAddiction() {
        return DorreLor.hasAntiAddiction();
    }

    public static boolean hasReportRoleInfo() {
        return DorreLor.hasReportRoleInfo();
    }

    public static boolean hasExit() {
        return DorreLor.hasExit();
    }

    public static boolean hasBuyFlow() {
        return DorreLor.hasBuyFlow();
    }
}
