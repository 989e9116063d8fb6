// Stand-in for the UC game SDK (sign-in and billing), which cannot be had here: only the members
// the UC channel plugin calls. Sign-in keeps a real session (a new sid per login, none after
// logout); billing answers unpaid (-500) unless a test has called payNextOrder().
package cn.uc.gamesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
    private static UCGameSDK instance;

    private boolean inited;
    private String sid;
    private UCCallbackListener<String> logoutListener;
    private boolean payNext;
    private int orders;
    private boolean floatButtonCreated;
    private boolean floatButtonShown;
    private final Map<String, JSONObject> extendData = new HashMap<String, JSONObject>();

    public static synchronized UCGameSDK defaultSDK() {
        if (instance == null) {
            instance = new UCGameSDK();
        }
        return instance;
    }

    public void setOrientation(UCOrientation orientation) {
    }

    public void setLoginUISwitch(UCLoginFaceType faceType) {
    }

    public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParamInfo,
                        UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        inited = true;
        listener.callback(0, "init success");
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        logoutListener = listener;
    }

    /** Answers 0 with a new sid, or -10 before initSDK. */
    public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!inited) {
            listener.callback(-10, "not initialized");
            return;
        }
        // No sign-in page opens in this stub; the UC SDK calls back only after the player signs in
        // on its page.
        sid = UUID.randomUUID().toString().replace("-", "");
        listener.callback(0, sid);
    }

    public String getSid() {
        return sid;
    }

    /**
     * Drops the sid; the logout-notify listener hears 0 once the main looper runs, or -11 when
     * nobody was logged in.
     */
    public void logout() throws UCCallbackListenerNullException {
        requireListener(logoutListener);
        final UCCallbackListener<String> listener = logoutListener;
        final boolean loggedIn = sid != null;
        sid = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.callback(loggedIn ? 0 : -11, loggedIn ? "logout success" : "not logged in");
            }
        });
    }

    /** The player closes the pay page without paying (-500), unless payNextOrder() was called. */
    public void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        // This stub answers at once with no pay page, unlike the UC SDK, which answers after the
        // player leaves its pay page.
        if (!inited) {
            listener.callback(-10, null);
        } else if (payNext) {
            payNext = false;
            listener.callback(0, new OrderInfo("UC" + (++orders), paymentInfo.getAmount()));
        } else {
            listener.callback(-500, null);
        }
    }

    /** For tests only: the next pay is paid in full. */
    public void payNextOrder() {
        payNext = true;
    }

    /** The player confirms leaving the game (-702). */
    public void exitSDK(Context context, UCCallbackListener<String> listener) {
        listener.callback(-702, "exit");
    }

    public void submitExtendData(String type, JSONObject data) {
        extendData.put(type, data);
    }

    public JSONObject getExtendData(String type) {
        return extendData.get(type);
    }

    public void createFloatButton(Context context, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        requireListener(listener);
        if (!inited) {
            throw new UCFloatButtonCreateException("SDK not initialized");
        }
        floatButtonCreated = true;
    }

    public void showFloatButton(Context context, double x, double y, boolean visible) {
        floatButtonShown = floatButtonCreated && visible;
    }

    public void destoryFloatButton(Context context) {
        floatButtonCreated = false;
        floatButtonShown = false;
    }

    public boolean isFloatButtonShown() {
        return floatButtonShown;
    }

    public void uPointCharge(Context context, int serverId, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        requireListener(listener);
        listener.callback(0, String.valueOf(serverId));
    }

    private static void requireListener(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("listener is null");
        }
    }
}
