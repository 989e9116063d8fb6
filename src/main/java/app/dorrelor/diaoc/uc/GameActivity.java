/*
 * Launcher activity that joins the engine to the union SDK. onCreate wires the JNI helpers and the
 * PlatformUtilities handler, then builds an SDKManager from the manifest app id and key and the
 * channel id, and registers itself as that manager's interface. SDKProtocol's requests reach the
 * SDKInterface methods, which forward to CDorreLor. Union SDK results come back through callBack,
 * which updates the SDKManager flags and reports to SDKProtocol. gameServerSelected must run
 * before loginSucceed or recharge, because both send the stored server id and name, which are
 * otherwise 0 and "".
 */
package app.dorrelor.diaoc.uc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.jni.CDorreLor;

import org.json.JSONException;
import org.json.JSONObject;

import platform.sdk.jni.SDKManager;
import platform.sdk.jni.SDKProtocol;
import utility.jni.JniCustomHandler;
import utility.jni.JniCustomHelper;
import utility.jni.PlatformUtilities;

/**
 * The launcher activity: shows the splash until the engine has loaded, joins the JNI bridges, and
 * serves SDKProtocol's calls through the union SDK, whose results it hands back to the engine.
 */
public class GameActivity extends Activity implements SDKManager.SDKInterface, UnionCallBack
{
    private SDKManager mSDKManager;
    private ProgressDialog mHUD;
    /**
     * Set only by gameServerSelected; loginSucceed and recharge send these as the zone of the
     * role.
     */
    private int mServerId = 0;
    private String mServerName = "";

    /** PlatformUtilities' messages: 1 update, 2 and 3 the HUD, 10 and 11 storage warnings. */
    private final Handler mGameHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case 1:
                // msg.obj must be a URL string, opened with whatever app handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) msg.obj)));
                break;
            case 2:
                // The list holds the title at index 0 and the message at index 1; arg1 carries the
                // ProgressDialog style.
                List<String> texts = (List<String>) msg.obj;
                mHUD = new ProgressDialog(GameActivity.this);
                mHUD.setProgressStyle(msg.arg1);
                mHUD.setTitle(texts.get(0));
                mHUD.setMessage(texts.get(1));
                // The HUD cannot be dismissed by the user, so it stays up until message 3 arrives.
                mHUD.setCancelable(false);
                mHUD.show();
                break;
            case 3:
                // The null check makes a second message 3, or one sent with no HUD showing, do
                // nothing.
                if (mHUD != null)
                {
                    mHUD.dismiss();
                    mHUD = null;
                }
                break;
            case 10:
                Toast.makeText(GameActivity.this, "No external storage", Toast.LENGTH_LONG).show();
                break;
            case 11:
                Toast.makeText(GameActivity.this, "Not enough storage space", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The splash stays visible until the loading callback below hides it.
        setContentView(R.layout.starting_splash);

        JniCustomHandler.init(this);
        // The handler must be initialised first, because the helper is given its instance.
        JniCustomHelper.init(JniCustomHandler.getInstance());
        JniCustomHandler.setLoadingCallback(new JniCustomHandler.OnLoadingCallback(this)
        {
            @Override
            public void onLoadingFinished(Activity activity)
            {
                activity.findViewById(R.id.default_splash).setVisibility(View.GONE);
            }
        });
        PlatformUtilities.init(this, mGameHandler);

        // Loading the channel plugin sets the current channel id.
        DorreLor.getInstance();
        mSDKManager = new SDKManager();
        // The app id meta-data must be numeric: Util returns null when it is absent, and parseInt
        // then throws, so onCreate fails.
        mSDKManager.setAppId(Integer.parseInt(Util.getAppid(this)));
        mSDKManager.setAppKey(Util.getAppkey(this));
        // Read only after the plugin load above, which sets the channel id.
        mSDKManager.setPlatformId(DorreLor.getCurrentChannelId());
        mSDKManager.setInterface(this);
        // The manager is fully configured before SDKProtocol receives it.
        SDKProtocol.init(this, mSDKManager);
        CDorreLor.setCurrentActivity(this);
    }

    // ---- SDKManager.SDKInterface, over the union SDK ----

    @Override
    public void initSDK()
    {
        // The listener is set before init, so the INIT result can reach callBack and mark the
        // manager valid.
        DorreLor.getInstance().setDorreLorListener(this);
        CDorreLor.doInit();
    }

    @Override
    public void onApplicationInited()
    {
    }

    @Override
    public int login(String aServerId)
    {
        CDorreLor.doLogin();
        // Returns 0 at once; the outcome arrives later as a LOGIN callback.
        return 0;
    }

    @Override
    public int loginSucceed(HashMap<String, String> aServerInfo)
    {
        // A key missing from aServerInfo is passed on as null.
        CDorreLor.doReportRoleInfo(aServerInfo.get("role_id"), aServerInfo.get("role_name"),
                String.valueOf(mServerId), mServerName, aServerInfo.get("role_level"));
        return 0;
    }

    /** product_price is in cents. */
    @Override
    public int recharge(HashMap<String, String> aRechargeInfo)
    {
        // product_count and product_price must be numeric strings, or parseInt throws. For
        // example, product_price "600" with count "1" asks for 600 cents, which is 6.00.
        CDorreLor.doPayment(aRechargeInfo.get("product_id"), aRechargeInfo.get("product_name"),
                Integer.parseInt(aRechargeInfo.get("product_count")),
                Integer.parseInt(aRechargeInfo.get("product_price")),
                aRechargeInfo.get("product_desc"), aRechargeInfo.get("notify_url"), aRechargeInfo.get("ext"),
                aRechargeInfo.get("role_id"), aRechargeInfo.get("role_name"),
                String.valueOf(mServerId), mServerName, aRechargeInfo.get("role_level"));
        return 0;
    }

    @Override
    public void showExitDialog()
    {
        CDorreLor.doExit();
    }

    @Override
    public void enterCenter()
    {
        CDorreLor.doShowUserCenter();
    }

    @Override
    public void onApplicationEnterForeground()
    {
        CDorreLor.doResume();
    }

    @Override
    public void onApplicationEnterBackground()
    {
        CDorreLor.doPause();
    }

    @Override
    public void onApplicationExit()
    {
        CDorreLor.doStop();
    }

    @Override
    public void gameServerSelected(int aServerId, String aServerName)
    {
        mServerId = aServerId;
        mServerName = aServerName;
    }

    /** This channel has no custom actions and no social features, as socialOpen says. */
    @Override
    public int customAction(String aDataType, HashMap<String, String> aData)
    {
        // -1 marks the request as unsupported; socialShare and socialBrag answer the same.
        return -1;
    }

    @Override
    public int socialShare(HashMap<String, String> aData)
    {
        return -1;
    }

    @Override
    public int socialBrag(HashMap<String, String> aData)
    {
        return -1;
    }

    // ---- UnionCallBack: union SDK results, until the engine sets its own listener ----

    @Override
    public void callBack(DorreLorConstant.CALL_BACK_TYPE backType, int code, String message, String jsonData)
    {
        // Only code 0 counts as success. Any other code, for example 9 (NONSUPPORT), takes the
        // failure branch.
        boolean success = code == DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode();
        switch (backType)
        {
        case INIT:
            if (success)
            {
                // A failed init leaves the manager's valid flag unchanged.
                mSDKManager.setValid(true);
            }
            break;
        case LOGIN:
            if (success)
            {
                // The uid and token keys of the reply become the manager's user name and session
                // id; a missing key stores null.
                HashMap<String, String> user = toMap(jsonData);
                mSDKManager.setLogined(true);
                mSDKManager.setUserName(user.get("uid"));
                mSDKManager.setSessionId(user.get("token"));
                SDKProtocol.onLoginSuccess(user);
            }
            else
            {
                // A failure hands on the message, and its data is only the code, as in {"code":
                // "5"}.
                SDKProtocol.onLoginFailed(message, codeMap(code));
            }
            break;
        case PAYMENT:
            if (success)
            {
                SDKProtocol.onChargeSuccess(toMap(jsonData));
            }
            else
            {
                SDKProtocol.onChargeFailed(message, codeMap(code));
            }
            break;
        case SWITCH_ACCOUNT:
            // Account switching has its own success code, 301, not 0. Any other code is ignored.
            if (code == DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode())
            {
                mSDKManager.setLogined(false);
                SDKProtocol.onLogoff();
            }
            break;
        case EXIT:
            if (success)
            {
                // The app exits only when the exit succeeded; a cancelled exit keeps the game
                // running.
                JniCustomHelper.exitApp();
            }
            break;
        default:
            break;
        }
    }

    private static HashMap<String, String> codeMap(int code)
    {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", String.valueOf(code));
        return map;
    }

    private static HashMap<String, String> toMap(String jsonData)
    {
        HashMap<String, String> map = new HashMap<String, String>();
        try
        {
            // Malformed JSON throws here, so the map comes back empty and the error is logged.
            // getString turns every value into text, and a nested object becomes its JSON text.
            JSONObject json = new JSONObject(jsonData);
            Iterator<String> keys = json.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        }
        catch (JSONException e)
        {
            LogUtil.logError("GameActivity - toMap, e: " + e.toString());
        }
        return map;
    }
}
