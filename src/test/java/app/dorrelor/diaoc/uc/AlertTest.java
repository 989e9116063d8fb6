/*
 * Tests the engine's alert, network, splash and exit calls through JniCustomHelper. Each dialog
 * test calls the helper, runs the main looper, then reads the newest dialog and clicks its
 * buttons. Button clicks are checked by the lines they leave in the engine's record, which holds
 * each call with the alert id it was given.
 */
package app.dorrelor.diaoc.uc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import utility.jni.JniCustomHelper;

/** The engine's alerts, network dialog, loading screen and exit, through JniCustomHelper. */
public class AlertTest extends GameTestBase {

    /**
     * The dialog is built by work posted to the main looper, so the looper is run before the
     * newest dialog is read; the cast fails if the newest dialog is not an AlertDialog.
     */
    private static AlertDialog shownAlert() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void alertWithEmptyTextsShowsDefaultsAndReportsClickAndDismiss() {
        // Empty title and button texts fall back to Tips, OK and Cancel, while the message is kept
        // as given; the id 7 comes back in every engine call for this alert.
        JniCustomHelper.showAlert(7, "", "msg", "", "");
        AlertDialog alert = shownAlert();
        assertEquals("Tips", shadowOf(alert).getTitle());
        assertEquals("msg", shadowOf(alert).getMessage());
        assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("Cancel", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

        // One positive click gives two engine lines in this order: the button report, then the
        // dismiss report, both with id 7.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(asList("nativeOnAlertButton1Clicked(7)", "nativeOnDismissAlert(7)"), engine());
    }

    @Test
    public void secondButtonAndSingleButtonAlerts() {
        JniCustomHelper.showAlert(4, "Quit?", "Leave the game?", "Yes", "No");
        // The negative button reports as button 2, again followed by the dismiss.
        shownAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(asList("nativeOnAlertButton2Clicked(4)", "nativeOnDismissAlert(4)"), engine());

        JniCustomHelper.showAlertSingleBtn(5, "Notice", "Server maintenance", "Go");
        AlertDialog alert = shownAlert();
        assertEquals("Go", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // A single-button alert still has a negative button object, only hidden with GONE, so
        // getButton does not return null here.
        assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void networkDialogShowsOnceAndOpensSettings() {
        JniCustomHelper.showOpenNetworkDialog("No network", "Connect to play");
        AlertDialog dialog = shownAlert();
        assertEquals("No network", shadowOf(dialog).getTitle());
        // A second request while the first dialog is up shows no new dialog, so the newest dialog
        // is still the same object.
        JniCustomHelper.showOpenNetworkDialog("No network", "Connect to play");
        assertSame(dialog, shownAlert());

        // In this dialog the negative button is the one that starts the system settings screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void loadingFinishedHidesTheSplashAndExitAppReachesTheEngine() {
        // Right after setup the splash is visible and has an image; loadingFinished hides it only
        // once the main looper has run.
        ImageView splash = activity.findViewById(R.id.default_splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertNotNull(splash.getDrawable());
        JniCustomHelper.loadingFinished();
        idle();
        assertEquals(View.GONE, splash.getVisibility());

        // No idle is needed here, since the exit reaches the engine record during the call itself.
        JniCustomHelper.exitApp();
        assertEquals(asList("nativeExitApp()"), engine());
    }
}
