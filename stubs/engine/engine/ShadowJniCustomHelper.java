// Stand-in for the game engine's native side, which is the host engine's and is not rebuilt here:
// the alert reports and the exit that JniCustomHelper hands to the engine.
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import utility.jni.JniCustomHelper;

@Implements(JniCustomHelper.class)
public class ShadowJniCustomHelper {
    @Implementation
    protected static void nativeOnAlertButton1Clicked(int index) {
        NativeEngine.record("nativeOnAlertButton1Clicked", index);
    }

    @Implementation
    protected static void nativeOnAlertButton2Clicked(int index) {
        NativeEngine.record("nativeOnAlertButton2Clicked", index);
    }

    @Implementation
    protected static void nativeOnDismissAlert(int index) {
        NativeEngine.record("nativeOnDismissAlert", index);
    }

    @Implementation
    protected static void nativeExitApp() {
        NativeEngine.record("nativeExitApp");
    }
}
