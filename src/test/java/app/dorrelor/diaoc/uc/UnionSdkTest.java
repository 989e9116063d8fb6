/*
 * Tests the static CDorreLor calls that the engine makes, which run through the union SDK and its
 * UC plugin. Each result reaches the engine as nativeDorreLorCallback(type, code, message, data),
 * where code 0 is success and the other codes seen here are 2 cancel, 3 params error, 4 system
 * error, 7 not initialized, 8 not logged in and 9 not supported. Most flows need
 * setDorreLorListener, then init, then login, in that order, which engineLogsIn does; state checks
 * happen right after the call or after idle, as each step requires.
 */
package app.dorrelor.diaoc.uc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dalrevex.sdk.config.DorreLorConstant;
import com.dorrelor.jni.CDorreLor;

import cn.uc.gamesdk.UCGameSDK;
import org.json.JSONObject;
import org.junit.Test;

/** The engine's CDorreLor calls, through the union SDK and its UC plugin. */
public class UnionSdkTest extends GameTestBase {

    /**
     * Only the item and role ids vary between orders; the other arguments are fixed, and idle lets
     * the result arrive.
     */
    private static void pay(String itemId, String roleId) {
        CDorreLor.doPayment(itemId, "Gems", 3, 250, "3 gem packs", "", "ext", roleId, "Hero", "1", "S1", "12");
        idle();
    }

    @Test
    public void initParsesTheServerReplyAndInitsTheChannel() {
        CDorreLor.setDorreLorListener();
        CDorreLor.doInit();
        idle();
        // Success carries no data, so the last field prints as null.
        assertEquals(asList("nativeDorreLorCallback(INIT, 0, success, null)"), engine());
        assertTrue(CDorreLor.isInit());
    }

    @Test
    public void initWithoutAReplyOrWithARefusal() throws Exception {
        Bundle metaData = metaData();
        // The host is kept so it can be put back before the second case.
        String host = metaData.getString(DorreLorConstant.HOST);
        CDorreLor.setDorreLorListener();
        // When no server answers, init ends with code 3, params error.
        metaData.putString(DorreLorConstant.HOST, "127.0.0.1:1");
        CDorreLor.doInit();
        idle();
        assertEquals("nativeDorreLorCallback(INIT, 3, params error, null)", lastToEngine());

        metaData.putString(DorreLorConstant.HOST, host);
        // With the host back but the app key removed, init ends with code 4 and the SDK stays
        // uninited.
        metaData.remove(DorreLorConstant.APPKEY);
        CDorreLor.doInit();
        idle();
        assertEquals("nativeDorreLorCallback(INIT, 4, system error, null)", lastToEngine());
        assertFalse(CDorreLor.isInit());
    }

    @Test
    public void loginGivesTheUserThatTheServerVerified() throws Exception {
        CDorreLor.setDorreLorListener();
        CDorreLor.doInit();
        idle();
        CDorreLor.doLogin();
        idle();
        String line = lastToEngine();
        assertTrue(line, line.startsWith("nativeDorreLorCallback(LOGIN, 0, success, "));
        JSONObject user = json(line);
        assertEquals(1008, user.getInt("channelId"));
        assertEquals("1234", user.getString("plAppId"));
        // The uid has 16 characters, and the token is the server's own, not the UC session id.
        assertEquals(16, user.getString("uid").length());
        assertNotEquals(UCGameSDK.defaultSDK().getSid(), user.getString("token"));
        assertTrue(CDorreLor.isLogin());
    }

    @Test
    public void loginBeforeInitOrWithoutTheServer() throws Exception {
        CDorreLor.setDorreLorListener();
        CDorreLor.doLogin();
        // Login before init is refused during the call itself, with no idle.
        assertEquals("nativeDorreLorCallback(LOGIN, 7, not initialized, null)", lastToEngine());

        CDorreLor.doInit();
        idle();
        metaData().putString(DorreLorConstant.HOST, "127.0.0.1:1");
        CDorreLor.doLogin();
        idle();
        assertEquals("nativeDorreLorCallback(LOGIN, 4, system error, null)", lastToEngine());
    }

    @Test
    public void paymentIsOrderedThenUnpaidOrPaid() throws Exception {
        engineLogsIn();
        pay("gems", "10001");
        // Without a prepared payment the order comes back cancelled, with code 2.
        assertEquals("nativeDorreLorCallback(PAYMENT, 2, cancel, null)", lastToEngine());

        UCGameSDK.defaultSDK().payNextOrder();
        pay("gems", "10001");
        String line = lastToEngine();
        assertTrue(line, line.startsWith("nativeDorreLorCallback(PAYMENT, 0, success, "));
        JSONObject paid = json(line);
        // The amount is checked as the string "7.5".
        assertEquals("7.5", paid.getString("amount"));
        assertEquals(1008, paid.getInt("channelId"));
        assertEquals("UC1", paid.getString("channelOrderId"));
        // The union order id is 1234 followed by exactly ten digits.
        assertTrue(paid.getString("dorreLorOrderId").matches("1234\\d{10}"));
    }

    @Test
    public void paymentWithoutLoginRoleOrOrder() {
        CDorreLor.setDorreLorListener();
        pay("gems", "10001");
        assertEquals("nativeDorreLorCallback(PAYMENT, 8, not logged in, null)", lastToEngine());

        engineLogsIn();
        // An empty role id gives params error with empty data, while an empty item id gives params
        // error with null data.
        pay("gems", "");
        assertEquals("nativeDorreLorCallback(PAYMENT, 3, params error, )", lastToEngine());
        pay("", "10001");
        assertEquals("nativeDorreLorCallback(PAYMENT, 3, params error, null)", lastToEngine());
    }

    @Test
    public void roleReportReachesTheChannel() throws Exception {
        CDorreLor.setDorreLorListener();
        CDorreLor.doReportRoleInfo("10001", "Hero", "1", "S1", "12");
        // Before login the report is refused during the call with code 8.
        assertEquals("nativeDorreLorCallback(REPORT_ROLE_INFO, 8, not logged in, null)", lastToEngine());

        engineLogsIn();
        CDorreLor.doReportRoleInfo("10001", "Hero", "1", "S1", "12");
        assertEquals("nativeDorreLorCallback(REPORT_ROLE_INFO, 0, success, null)", lastToEngine());
        // The reported role is stored by the UC SDK under loginGameRole, with the level and server
        // name as given.
        JSONObject role = UCGameSDK.defaultSDK().getExtendData("loginGameRole");
        assertEquals("10001", role.getString("roleId"));
        assertEquals("12", role.getString("roleLevel"));
        assertEquals("S1", role.getString("zoneName"));
    }

    @Test
    public void floatButtonShowsForASiteAndCloses() {
        engineLogsIn();
        // An empty site sends nothing to the engine and leaves the button hidden.
        CDorreLor.doShowFloatButton("");
        idle();
        assertTrue(engine().isEmpty());
        assertFalse(UCGameSDK.defaultSDK().isFloatButtonShown());

        CDorreLor.doShowFloatButton("1");
        idle();
        // Site "1" shows the button and answers success with empty data; closing hides it during
        // the call.
        assertEquals("nativeDorreLorCallback(SHOW_FLOAT_BUTTON, 0, success, )", lastToEngine());
        assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
        CDorreLor.doCloseFloatButton();
        assertFalse(UCGameSDK.defaultSDK().isFloatButtonShown());
    }

    @Test
    public void switchAccountLogsOutThenAsksForLogin() {
        CDorreLor.setDorreLorListener();
        CDorreLor.doSwitchAccount();
        // Before login the switch is refused at once with code 8.
        assertEquals("nativeDorreLorCallback(SWITCH_ACCOUNT, 8, not logged in, null)", lastToEngine());

        engineLogsIn();
        CDorreLor.doSwitchAccount();
        idle();
        // After login a switch gives two lines, 201 then 301, and leaves no login and no UC
        // session id.
        assertEquals(asList("nativeDorreLorCallback(SWITCH_ACCOUNT, 201, logging out, log in again, null)",
                "nativeDorreLorCallback(SWITCH_ACCOUNT, 301, switched, log in, null)"), engine());
        assertFalse(CDorreLor.isLogin());
        assertNull(UCGameSDK.defaultSDK().getSid());
    }

    @Test
    public void exitIsReportedThenClearsTheSession() {
        engineLogsIn();
        // The button is shown first so the test can see that exit hides it.
        CDorreLor.doShowFloatButton("1");
        idle();
        CDorreLor.doExit();
        idle();
        assertEquals("nativeDorreLorCallback(EXIT, 0, success, null)", lastToEngine());
        // After exit both flags are false, so a second exit is answered with code 7.
        assertFalse(CDorreLor.isInit());
        assertFalse(CDorreLor.isLogin());
        assertFalse(UCGameSDK.defaultSDK().isFloatButtonShown());

        CDorreLor.doExit();
        assertEquals("nativeDorreLorCallback(EXIT, 7, not initialized, null)", lastToEngine());
    }

    @Test
    public void featuresTheChannelLacksAnswerNonsupport() {
        CDorreLor.setDorreLorListener();
        CDorreLor.doPause();
        CDorreLor.doResume();
        CDorreLor.doStop();
        CDorreLor.doShowUserCenter();
        CDorreLor.doShowAppBBS();
        CDorreLor.doRealNameRegister();
        CDorreLor.doAntiAddiction();
        CDorreLor.doBuyFlow();
        // The engine lines are checked by index, so their order has to match the order of the
        // calls above.
        int i = 0;
        for (String type : asList("PAUSE", "RESUME", "STOP", "SHOW_USER_CENTER", "SHOW_APP_BBS",
                "REAL_NAME_REGISTER", "ANTI_ADDICTION", "BUY_FLOW")) {
            assertEquals("nativeDorreLorCallback(" + type + ", 9, not supported, null)", engine().get(i++));
        }
    }

    @Test
    public void queriesGiveTheChannelsFeaturesAndState() {
        assertTrue(CDorreLor.hasInit() && CDorreLor.hasLogin() && CDorreLor.hasPayment() && CDorreLor.hasExit()
                && CDorreLor.hasReportRoleInfo() && CDorreLor.hasSwitchAccount()
                && CDorreLor.hasShowFloatButton() && CDorreLor.hasCloseFloatButton());
        assertFalse(CDorreLor.hasPause() || CDorreLor.hasResume() || CDorreLor.hasStop() || CDorreLor.hasUserCenter()
                || CDorreLor.hasAppBBS() || CDorreLor.hasRealNameRegister() || CDorreLor.hasAntiAddiction()
                || CDorreLor.hasBuyFlow());
        // Before init, getCurrentChannelId gives 1008, the channel that startGame selected.
        assertEquals(1008, CDorreLor.getCurrentChannelId());
        assertFalse(CDorreLor.isInit() || CDorreLor.isLogin());

        engineLogsIn();
        assertTrue(CDorreLor.isInit() && CDorreLor.isLogin());
        // init takes the channel id from the union app id
        assertEquals(1234, CDorreLor.getCurrentChannelId());
    }
}
