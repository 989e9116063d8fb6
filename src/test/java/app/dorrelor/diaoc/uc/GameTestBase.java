/*
 * Base class for the game's Robolectric tests: before each test it starts the union server on the
 * host from the manifest, resets the SDKs' static state and starts GameActivity. Subclasses use
 * its helpers to run the main looper, read the engine's record, log in through either the union
 * SDK or SDKProtocol, and build key/value arrays. The login helpers need startGame to have run and
 * end with a cleared record, so a test sees only its own engine calls.
 */
package app.dorrelor.diaoc.uc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.jni.CDorreLor;

import java.lang.reflect.Field;
import java.util.List;

import cn.uc.gamesdk.UCGameSDK;
import engine.NativeEngine;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import platform.sdk.jni.SDKProtocol;
import platform.sdk.jni.SDKProtocolParamElement;
import unionserver.UnionServer;

/** Starts GameActivity as the program does, with the union server stand-in serving USHost. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected GameActivity activity;

    @Before
    public void startGame() throws Exception {
        // The server address is read from the same manifest key that the SDK later reads, so both
        // sides agree on the host.
        UnionServer.start(Util.getMetaData(RuntimeEnvironment.getApplication(), DorreLorConstant.HOST));
        // Background work of AsyncTasks then runs straight in the calling thread, leaving only the
        // posted results for idle() to deliver.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Static fields keep their values from one test to the next, so the SDK singletons, flags
        // and channel are reset before the activity starts.
        DorreLor.releaseInstance();
        DorreLor.setInit(false);
        DorreLor.setLogin(false);
        DorreLor.setCurrentChannelId(DorreLorConstant.PL_CHID_UC);
        setStatic(SDKProtocol.class, "sInited", false);
        setStatic(UCGameSDK.class, "instance", null);
        // Cleared before the activity is built, so the record begins empty for each test.
        NativeEngine.clear();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Writes a static field by reflection, private ones included; the null target is what makes it
     * a static write, and a renamed field makes this throw NoSuchFieldException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        // Runs every task on the main looper that is due now, which is how posted dialogs, toasts
        // and SDK callbacks arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What reached the engine since the last clear. */
    protected static List<String> engine() {
        return NativeEngine.calls();
    }

    protected static String lastToEngine() {
        List<String> calls = NativeEngine.calls();
        // Null, not an exception, when nothing has reached the engine yet.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /** The engine's listener, then init and login through CDorreLor; the engine's record cleared. */
    protected static void engineLogsIn() {
        // The listener goes first so results are recorded, and init must finish (idle) before
        // login, since login before init is answered with "not initialized".
        CDorreLor.setDorreLorListener();
        CDorreLor.doInit();
        idle();
        CDorreLor.doLogin();
        idle();
        NativeEngine.clear();
    }

    /** Init and login as the engine asks SDKProtocol, with GameActivity as the union listener. */
    protected static void platformLogsIn() {
        // The first isValid call starts the SDK init, which finishes only after the looper runs.
        SDKProtocol.isValid();
        idle();
        SDKProtocol.login(params("server_id", "1"));
        idle();
        NativeEngine.clear();
    }

    /** The JSON that a line sent to the engine carries. */
    protected static JSONObject json(String line) throws JSONException {
        // Takes the text from the first '{' to the last '}' inclusive, e.g. "x(LOGIN, 0, success,
        // {...})" gives "{...}"; a line without braces makes substring throw.
        return new JSONObject(line.substring(line.indexOf('{'), line.lastIndexOf('}') + 1));
    }

    /** The app's manifest meta-data, which a test may change for itself. */
    protected static Bundle metaData() {
        Context app = RuntimeEnvironment.getApplication();
        // The returned Bundle is the package manager's own copy, so a change made through it is
        // what later meta-data reads in the same test see.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    protected static SDKProtocolParamElement[] params(String... keysAndValues) {
        // Pairs are read in order as key, value; with an odd count the last key is dropped, and no
        // arguments give an empty array.
        SDKProtocolParamElement[] params = new SDKProtocolParamElement[keysAndValues.length / 2];
        for (int i = 0; i < params.length; i++) {
            params[i] = new SDKProtocolParamElement();
            params[i].key = keysAndValues[2 * i];
            params[i].value = keysAndValues[2 * i + 1];
        }
        return params;
    }
}
