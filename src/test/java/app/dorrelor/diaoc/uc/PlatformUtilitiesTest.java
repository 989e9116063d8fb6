/*
 * Tests the device calls that the engine makes through PlatformUtilities, such as notifications,
 * storage, paths, properties, dialogs and updates. Storage cases first set the external card's
 * state and block counts, so every size below is a whole number of ShadowStatFs.BLOCK_SIZE. Calls
 * that GameActivity's handler answers need idle() before their toast, dialog or started activity
 * can be seen.
 */
package app.dorrelor.diaoc.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import utility.jni.PlatformUtilities;
import utility.jni.PushService;

/** The engine's device calls, through PlatformUtilities and GameActivity's handler. */
public class PlatformUtilitiesTest extends GameTestBase {

    private static List<Notification> notifications() {
        Application app = RuntimeEnvironment.getApplication();
        // All notifications posted so far, read from the shadow of the notification service.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static void mountSdCard(int freeBlocks) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The card gets 1000 blocks in all, and freeBlocks both free and available; e.g.
        // mountSdCard(100) gives 100 * BLOCK_SIZE free bytes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, freeBlocks, freeBlocks);
    }

    @Test
    public void localNotificationShowsAtItsTimeRepeatsAndIsCleared() {
        Application app = RuntimeEnvironment.getApplication();
        // The first showing is due 60000 ms after now, then it repeats every 3600000 ms (one
        // hour).
        PlatformUtilities.AddLocalNotification("energy", 5, "Energy is full", 3600000, ShadowSystem.currentTimeMillis() + 60000);
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric records the start request but does not run the service, so the test builds
        // it from that intent and delivers one start with flags 0 and start id 1.
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);

        // At 59 s of the 60 s delay nothing is shown, and one more second brings the first
        // notification.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(notifications().isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Notification shown = notifications().get(0);
        assertEquals("Energy is full", shown.extras.getString(Notification.EXTRA_TEXT));
        // The title "Diaoc" is not among the arguments, so it comes from the app side.
        assertEquals("Diaoc", shown.extras.getString(Notification.EXTRA_TITLE));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        // After the shown one is cancelled, one hour later the repeat posts it again, giving
        // exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals(1, notifications().size());

        manager.cancelAll();
        PlatformUtilities.ClearAllLocalNotifications();
        // Clearing stops PushService, and after its destroy no repeat appears in the next two
        // hours.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void deviceQueriesPathsPropertiesAndDialog() {
        mountSdCard(100);
        assertEquals("app.dorrelor.diaoc.uc", PlatformUtilities.getBundleIdentifier());
        assertEquals("1.0", PlatformUtilities.getBundleVersion());
        // 100 free blocks give 100 * BLOCK_SIZE bytes.
        assertEquals(100L * ShadowStatFs.BLOCK_SIZE, PlatformUtilities.getSDFreeSize());
        String path = PlatformUtilities.getWritablePath();
        // The writable path is a dot folder named after the package on external storage, with a
        // trailing slash, so createPath arguments are relative to it.
        assertEquals(Environment.getExternalStorageDirectory() + "/.app.dorrelor.diaoc.uc/", path);
        assertTrue(PlatformUtilities.createPath("cache/"));
        assertTrue(new File(path + "cache").isDirectory());

        // With an empty file name the property is found as "uc", and with "config.txt" the result
        // is the empty default.
        assertEquals("uc", PlatformUtilities.getAppProperty("package_source", ""));
        assertEquals("", PlatformUtilities.getAppProperty("package_source", "config.txt"));

        // The dialog shows during the call and dismiss hides it during the call, so no idle is
        // needed.
        PlatformUtilities.showDialog("Loading");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        PlatformUtilities.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storageProblemsAreToldToThePlayer() {
        // With the card removed the update is refused at once, and the toast appears after idle.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(PlatformUtilities.updateAppPackage("http://127.0.0.1/game.apk"));
        idle();
        assertEquals("No external storage", ShadowToast.getTextOfLatestToast());

        mountSdCard(10);
        // 11 blocks asked with 10 free is refused, while 1 block is allowed.
        assertFalse(PlatformUtilities.getDownLoadStorage(11L * ShadowStatFs.BLOCK_SIZE));
        idle();
        assertEquals("Not enough storage space", ShadowToast.getTextOfLatestToast());
        assertTrue(PlatformUtilities.getDownLoadStorage(ShadowStatFs.BLOCK_SIZE));
        // The reset makes a null latest toast mean that getStorage showed none.
        ShadowToast.reset();
        // With enough space getStorage returns the free bytes, 10 blocks; asking for exactly the
        // 10 free blocks is already answered with the toast.
        assertEquals(10L * ShadowStatFs.BLOCK_SIZE, PlatformUtilities.getStorage(ShadowStatFs.BLOCK_SIZE));
        idle();
        assertEquals(null, ShadowToast.getLatestToast());
        PlatformUtilities.getStorage(10L * ShadowStatFs.BLOCK_SIZE);
        idle();
        assertEquals("Not enough storage space", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateOpensTheUrlAndTheHudShowsAndHides() {
        mountSdCard(100);
        // With space on the card, the update opens the URL in a VIEW activity instead of
        // downloading it.
        assertTrue(PlatformUtilities.updateAppPackage("http://127.0.0.1/game.apk"));
        idle();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("http://127.0.0.1/game.apk", update.getDataString());

        // The HUD is shown and hidden by posted work, so each step needs idle.
        PlatformUtilities.showOSProgressHUD(ProgressDialog.STYLE_SPINNER, "Updating", "Please wait");
        idle();
        ProgressDialog hud = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertEquals("Updating", shadowOf(hud).getTitle());
        PlatformUtilities.hideOSProgressHUD();
        idle();
        assertFalse(hud.isShowing());
    }
}
