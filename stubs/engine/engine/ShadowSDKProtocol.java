// Stand-in for the game engine's native side, which is the host engine's and is not rebuilt here:
// the platform results that SDKProtocol hands to the engine.
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import platform.sdk.jni.SDKProtocol;
import platform.sdk.jni.SDKProtocolParamElement;

@Implements(SDKProtocol.class)
public class ShadowSDKProtocol {
    @Implementation
    protected static void nativeOnPageClosed(SDKProtocolParamElement[] userInfo) {
        NativeEngine.record("nativeOnPageClosed", (Object) userInfo);
    }

    @Implementation
    protected static void nativeOnLoginSuccess(SDKProtocolParamElement[] userInfo) {
        NativeEngine.record("nativeOnLoginSuccess", (Object) userInfo);
    }

    @Implementation
    protected static void nativeOnLoginFailed(String desc, SDKProtocolParamElement[] userInfo) {
        NativeEngine.record("nativeOnLoginFailed", desc, userInfo);
    }

    @Implementation
    protected static void nativeOnChargeSuccess(SDKProtocolParamElement[] userInfo) {
        NativeEngine.record("nativeOnChargeSuccess", (Object) userInfo);
    }

    @Implementation
    protected static void nativeOnChargeFailed(String desc, SDKProtocolParamElement[] userInfo) {
        NativeEngine.record("nativeOnChargeFailed", desc, userInfo);
    }

    @Implementation
    protected static void nativeOnLogoff() {
        NativeEngine.record("nativeOnLogoff");
    }

    @Implementation
    protected static void nativeSetTimezone(int timezone) {
        NativeEngine.record("nativeSetTimezone", timezone);
    }
}
