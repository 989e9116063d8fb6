// Stand-in for the game engine's native side, which is the host engine's and is not rebuilt here:
// each native call from the Java bridges is printed as one line and kept in order.
package engine;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import platform.sdk.jni.SDKProtocolParamElement;

public class NativeEngine {
    private static final List<String> calls = new ArrayList<String>();

    static synchronized void record(String method, Object... args) {
        StringBuilder line = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            line.append(i == 0 ? "" : ", ").append(args[i] instanceof SDKProtocolParamElement[]
                    ? params((SDKProtocolParamElement[]) args[i]) : String.valueOf(args[i]));
        }
        line.append(')');
        System.out.println("engine <- " + line);
        calls.add(line.toString());
    }

    /** A key/value array as {key=value, ...}, keys sorted. */
    private static String params(SDKProtocolParamElement[] params) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        for (SDKProtocolParamElement param : params) {
            map.put(param.key, param.value);
        }
        return map.toString();
    }

    /** What reached the engine so far, in order. */
    public static synchronized List<String> calls() {
        return new ArrayList<String>(calls);
    }

    public static synchronized void clear() {
        calls.clear();
    }
}
