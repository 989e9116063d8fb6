package com.dorrelor.jni;

/**
 * Native side of CDorreLor's listener: the game engine receives every union SDK result here.
 */
public class CDorreLorJniBack {

    /**
     * Implemented in the engine's native library, which must be loaded before the first call or
     * UnsatisfiedLinkError is thrown.
     */
    public static native void nativeDorreLorCallback(String backType, int code, String message, String jsonData);
}
