/*
 * Robolectric test that stands in for the native engine: it starts the union server at the host
 * the manifest meta-data names, makes AsyncTasks run inline, and builds GameActivity so that
 * onCreate wires the JNI bridges. It then calls CDorreLor in the order a game session would: init,
 * login, role report, float button, payment, pause, an alert, exit. After each step it drains the
 * main looper, so work posted by one call has run before the next one starts.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.dorrelor.diaoc.uc.GameActivity;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.jni.CDorreLor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import unionserver.UnionServer;
import utility.jni.JniCustomHelper;

/**
 * Plays the engine's part: Android (Robolectric) starts GameActivity, then the engine calls the
 * bridges as the game would. Each result that reaches the engine is printed as "engine <- ...".
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {

    @Test
    public void playAsTheEngine() throws Exception {
        // Reads the same meta-data key that PluginHelper uses to choose its host forms, so reports
        // reach this server.
        UnionServer.start(Util.getMetaData(RuntimeEnvironment.getApplication(), DorreLorConstant.HOST));
        // Runs each paused AsyncTask on the calling thread as soon as it is executed, so
        // background work ends before idle() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() drives the activity through create, start and resume, so onCreate has run before
        // the first bridge call.
        Robolectric.buildActivity(GameActivity.class).setup();

        CDorreLor.setDorreLorListener();
        CDorreLor.doInit();
        idle();
        CDorreLor.doLogin();
        idle();
        CDorreLor.doReportRoleInfo("10001", "Hero", "1", "Server 1", "12");
        CDorreLor.doShowFloatButton("1");
        idle();
        CDorreLor.doPayment("gem_60", "60 gems", 1, 600, "60 gems", "", "order-ext", "10001", "Hero", "1", "Server 1", "12");
        idle();
        CDorreLor.doPause();

        JniCustomHelper.showAlert(7, "Update", "A new version is ready.", "Update", "Later");
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        CDorreLor.doExit();
        idle();
    }

    /**
     * Runs every task already queued on the main looper, delayed ones excluded.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
