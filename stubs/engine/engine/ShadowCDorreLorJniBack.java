// Stand-in for the game engine's native side, which is the host engine's and is not rebuilt here:
// the union SDK results that CDorreLor's listener hands to the engine.
package engine;

import com.dorrelor.jni.CDorreLorJniBack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CDorreLorJniBack.class)
public class ShadowCDorreLorJniBack {
    @Implementation
    protected static void nativeDorreLorCallback(String backType, int code, String message, String jsonData) {
        NativeEngine.record("nativeDorreLorCallback", backType, code, message, jsonData);
    }
}
