/*
 * Tests the static SDKProtocol calls that the engine makes, which GameActivity serves over the
 * union SDK. Query tests check values both before and after platformLogsIn, while flow tests call
 * login or recharge, run the main looper, and read the last engine line. Those lines carry
 * key/value arrays printed as {key=value, ...} with keys sorted, which is why expected strings
 * list channelId before token and uid.
 */
package app.dorrelor.diaoc.uc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dorrelor.jni.CDorreLor;

import cn.uc.gamesdk.UCGameSDK;
import org.json.JSONObject;
import org.junit.Test;
import platform.sdk.jni.SDKProtocol;
import platform.sdk.jni.SDKProtocolParamElement;

/** The engine's SDKProtocol calls, served by GameActivity over the union SDK. */
public class PlatformSdkTest extends GameTestBase {

    /**
     * Ten key/value pairs for one order, with an empty notify_url; both recharge calls below send
     * this same array.
     */
    private static final SDKProtocolParamElement[] ORDER = params("product_id", "gems", "product_name", "Gems",
            "product_count", "3", "product_price", "250", "product_desc", "3 gem packs", "notify_url", "",
            "ext", "ext", "role_id", "10001", "role_name", "Hero", "role_level", "12");

    @Test
    public void queriesGiveTheManifestsAndTheSessionsValues() {
        assertEquals(1234, SDKProtocol.getAppId());
        assertEquals("uc-demo-app-key", SDKProtocol.getAppKey());
        assertEquals(1008, SDKProtocol.getPlatformId());
        assertEquals("UC_1008", SDKProtocol.getAgentId());
        assertEquals("uc", SDKProtocol.getValue());
        assertEquals("uc_1008", SDKProtocol.getFromAssets());
        // Delta 0 requires the floats to match exactly.
        assertEquals(10f, SDKProtocol.gameRechargeRate(), 0f);
        assertEquals(0.1f, SDKProtocol.gameRechargePerRate(), 0f);
        // An unknown key gives an empty string, not null, and a value set on the instance is then
        // read back through the static call.
        assertEquals("", SDKProtocol.getValueForKey("cp_key"));
        SDKProtocol.getSDKInstance().setValueForKey("cp_key", "cp");
        assertEquals("cp", SDKProtocol.getValueForKey("cp_key"));
        assertFalse(SDKProtocol.isOpenLogin() || SDKProtocol.isOpenRecharge() || SDKProtocol.hasLogined());

        platformLogsIn();
        assertTrue(SDKProtocol.isOpenLogin() && SDKProtocol.isOpenRecharge() && SDKProtocol.hasLogined());
        // After login, the recharge flag can still be turned off by the engine.
        SDKProtocol.setIsOpenRecharge(false);
        assertFalse(SDKProtocol.isOpenRecharge());
    }

    @Test
    public void agentIdIsEmptyWhileTheManifestLacksIt() {
        // The agent id is read from the manifest on each call: after removal it stays empty on
        // repeated calls, and once the value is put back the next call returns it.
        metaData().remove("GGOD_CHANNEL");
        assertEquals("", SDKProtocol.getAgentId());
        assertEquals("", SDKProtocol.getAgentId());
        metaData().putString("GGOD_CHANNEL", "UC_1008");
        assertEquals("UC_1008", SDKProtocol.getAgentId());
    }

    @Test
    public void theFirstOfIsValidAndLoadingFinishedInitsTheSdkOnce() {
        // The first isValid call returns false because the init it starts completes only when the
        // looper runs.
        assertFalse(SDKProtocol.isValid());
        idle();
        assertTrue(SDKProtocol.isValid());
        // Even with the init flag cleared, loading-finished does not start a second init, so
        // isInit stays false.
        DorreLor.setInit(false);
        SDKProtocol.applicationLoadingFinished();
        idle();
        assertFalse(CDorreLor.isInit());
    }

    @Test
    public void loginEndsInTheEngineWithTheVerifiedUser() throws Exception {
        SDKProtocol.isValid();
        idle();
        // The 0 is returned before the outcome, which reaches the engine only after idle.
        assertEquals(0, SDKProtocol.login(params("server_id", "3")));
        idle();
        String line = lastToEngine();
        assertTrue(line, line.startsWith("nativeOnLoginSuccess({channelId=1008, plAppId=1234, token="));
        assertTrue(SDKProtocol.hasLogined());
        // The line's token and uid are the same values that getSessionId and getUserName now
        // return.
        assertTrue(line, line.endsWith("token=" + SDKProtocol.getSessionId() + ", uid=" + SDKProtocol.getUserName() + "})"));

        // A host where the test expects no server to answer makes this login end as "system error"
        // with code 4.
        metaData().putString(DorreLorConstant.HOST, "127.0.0.1:1");
        SDKProtocol.login(params());
        idle();
        assertEquals("nativeOnLoginFailed(system error, {code=4})", lastToEngine());
    }

    @Test
    public void gameLoginSucceedReportsTheRoleOnTheSelectedServer() throws Exception {
        platformLogsIn();
        // The id and name given here become zoneId "3" and zoneName "S3" of the role reported at
        // game login.
        SDKProtocol.gameServerSelected(3, "S3");
        assertEquals(0, SDKProtocol.gameLoginSucceed(params("role_id", "10001", "role_name", "Hero", "role_level", "12")));
        JSONObject role = UCGameSDK.defaultSDK().getExtendData("loginGameRole");
        assertEquals("10001", role.getString("roleId"));
        assertEquals("Hero", role.getString("roleName"));
        assertEquals("3", role.getString("zoneId"));
        assertEquals("S3", role.getString("zoneName"));
    }

    @Test
    public void rechargeEndsInTheEngineUnpaidOrPaid() {
        platformLogsIn();
        // Without a prepared payment the UC SDK answers as cancelled, which reaches the engine as
        // a charge failure with code 2.
        assertEquals(0, SDKProtocol.recharge(ORDER));
        idle();
        assertEquals("nativeOnChargeFailed(cancel, {code=2})", lastToEngine());

        // payNextOrder makes only the next order paid; its channel order id is UC1 and the union
        // order id begins with 1234.
        UCGameSDK.defaultSDK().payNextOrder();
        SDKProtocol.recharge(ORDER);
        idle();
        String line = lastToEngine();
        assertTrue(line, line.matches("nativeOnChargeSuccess\\(\\{amount=7.5, channelId=1008, channelOrderId=UC1, dorreLorOrderId=1234\\d+}\\)"));
    }

    @Test
    public void exitPromptExitsTheApp() {
        // The exit prompt needs the SDK inited first, hence isValid and idle before it.
        SDKProtocol.isValid();
        idle();
        SDKProtocol.showCustomExitPromptDialog();
        idle();
        assertEquals(asList("nativeExitApp()"), engine());
    }

    @Test
    public void switchingAccountLogsTheGameOff() {
        platformLogsIn();
        // A switch made through CDorreLor reaches the SDKProtocol side as a logoff and clears
        // hasLogined.
        CDorreLor.doSwitchAccount();
        idle();
        assertEquals(asList("nativeOnLogoff()"), engine());
        assertFalse(SDKProtocol.hasLogined());
    }

    @Test
    public void lifecycleCenterAndSocialAreNotOnThisChannel() {
        SDKProtocol.isValid();
        idle();
        // The listener makes the unsupported lifecycle and center calls visible, each answered
        // with code 9; the custom and social calls instead return -1 directly.
        CDorreLor.setDorreLorListener();
        SDKProtocol.applicationDidEnterBackground();
        SDKProtocol.applicationWillEnterForeground();
        SDKProtocol.onApplicationExit();
        SDKProtocol.enterCenterPlatform();
        assertEquals(asList("nativeDorreLorCallback(PAUSE, 9, not supported, null)",
                "nativeDorreLorCallback(RESUME, 9, not supported, null)",
                "nativeDorreLorCallback(STOP, 9, not supported, null)",
                "nativeDorreLorCallback(SHOW_USER_CENTER, 9, not supported, null)"), engine());
        assertEquals(-1, SDKProtocol.customAction("share", params()));
        assertEquals(-1, SDKProtocol.socialShare(1, params()));
        assertEquals(-1, SDKProtocol.socialBrag(1, params()));
    }
}
