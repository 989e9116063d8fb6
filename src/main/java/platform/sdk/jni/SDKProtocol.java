/*
 * Static bridge between native game code and the Java SDK layer. Native code calls the public
 * static methods, which either read state from the SDKManager given to init or forward work to the
 * SDKInterface held in SDKManager.sdk. Along the way they convert SDKProtocolParamElement arrays
 * to HashMaps and back. Results return as values or through the private native callbacks such as
 * nativeOnLoginSuccess. init and SDKManager.setInterface must both run first, since most methods
 * dereference those fields without checks; initSDK is guarded by sInited so that later calls skip
 * it.
 */
package platform.sdk.jni;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public class SDKProtocol
{
    private static Context sContext = null;
    private static SDKManager sSDKInstance = null;
    /**
     * Set once initSDK has run through isValid or applicationLoadingFinished.
     */
    private static boolean sInited = false;

    /**
     * Implemented in the native library; the on* methods below call these to report results to
     * game code.
     */
    private native static void nativeOnPageClosed(
            SDKProtocolParamElement[] aUserInfo);

    private native static void nativeOnLoginSuccess(
            SDKProtocolParamElement[] aUserInfo);

    private native static void nativeOnLoginFailed(String aDesc,
            SDKProtocolParamElement[] aUserInfo);

    private native static void nativeOnChargeSuccess(
            SDKProtocolParamElement[] aUserInfo);

    private native static void nativeOnChargeFailed(String aDesc,
            SDKProtocolParamElement[] aUserInfo);

    private native static void nativeOnLogoff();
    
    private native static void nativeSetTimezone(int aTimezone);
    
    public static void init(Context aContext, SDKManager aSDKInstance)
    {
        sContext = aContext;
        sSDKInstance = aSDKInstance;
    }

    private static HashMap<String, String> arrayToHashMap(
            SDKProtocolParamElement[] aArray)
    {
        HashMap<String, String> map = new HashMap<String, String>();

        // A repeated key keeps the value of its last element.
        for(int i = 0; i < aArray.length; i++)
        {
            map.put(aArray[i].key, aArray[i].value);
        }

        return map;
    }

    private static SDKProtocolParamElement[] hashMapToArray(
            HashMap<String, String> aMap)
    {
        // Entry order follows HashMap iteration, which has no fixed order.
        SDKProtocolParamElement[] array = new SDKProtocolParamElement[aMap.size()];

        int i = 0;
        Iterator<Map.Entry<String, String>> iterator = aMap.entrySet().iterator();
        while(iterator.hasNext())
        {
            Map.Entry<String, String> pair = iterator.next();

            array[i] = new SDKProtocolParamElement();
            array[i].key = pair.getKey().toString();
            array[i].value = pair.getValue().toString();

            i++;
        }

        return array;
    }

    public static void setTimezone(int aTimezone)
    {
        nativeSetTimezone(aTimezone);
    }

    public static void onPageClose(HashMap<String, String> aParams)
    {
        nativeOnPageClosed(hashMapToArray(aParams));
    }

    public static void onLoginSuccess(HashMap<String, String> aParams)
    {
        nativeOnLoginSuccess(hashMapToArray(aParams));
    }

    public static void onLoginFailed(String aDesc, HashMap<String, String> aParams)
    {
        nativeOnLoginFailed(aDesc, hashMapToArray(aParams));
    }

    public static void onChargeSuccess(HashMap<String, String> aParams)
    {
        nativeOnChargeSuccess(hashMapToArray(aParams));
    }

    public static void onChargeFailed(String aDesc, HashMap<String, String> aParams)
    {
        nativeOnChargeFailed(aDesc, hashMapToArray(aParams));
    }

    public static void onLogoff()
    {
        nativeOnLogoff();
    }

    /**
     * Returns the per-rate kept reciprocal to gameRechargeRate, e.g. 0.1 against 10.
     */
    public static float gameRechargePerRate()
    {
        return sSDKInstance.getRechangePerRate();
    }

    public static float gameRechargeRate()
    {
        return sSDKInstance.getRechangeRate();
    }
    
    /**
     * Calls the interface's enterCenter, not SDKManager.enterCenterPlatform.
     */
    public static void enterCenterPlatform()
    {
        SDKManager.sdk.enterCenter();
    }

    public static boolean hasCenterPlatform()
    {
        return sSDKInstance.hasCenterPlatform();
    }

    public static boolean hasBBS()
    {
        return sSDKInstance.hasBBS();
    }

    public static int openBBS()
    {
        return sSDKInstance.openBBS();
    }

    public static boolean hasSocial(int aType)
    {
        return sSDKInstance.hasSocial(aType);
    }
    
    public static boolean isBlockReturnKey()
    {
        return sSDKInstance.isBlockReturnKey();
    }
    
    public static boolean isValid()
    {
        // The first call also initializes the SDK, so the returned validity reflects that
        // initialization.
        if(sInited == false)
        {
            SDKManager.sdk.initSDK();
            sInited = true;
        }
        
        return sSDKInstance.isValid();
    }
    
    public static boolean isOpenLogin()
    {
        return sSDKInstance.isOpenLogin();
    }

    public static boolean isOpenRecharge()
    {
        return sSDKInstance.isOpenRecharge();
    }

    public static void setIsOpenRecharge(boolean aOpen)
    {
        sSDKInstance.setIsOpenRecharge(aOpen);
    }
    
    /**
     * The agent id is the manifest channel id resolved by SDKManager.getChannelId.
     */
    public static String getAgentId()
    {
        return sSDKInstance.getChannelId();
    }
    
    public static int getAppId()
    {
        return sSDKInstance.getAppId();
    }
    
    public static String getAppKey()
    {
        return sSDKInstance.getAppKey();
    }
    
    public static int getPlatformId()
    {
        return sSDKInstance.getPlatformId();
    }
    
    public static String getUserName()
    {
        return sSDKInstance.getUserName();
    }

    public static String getSessionId()
    {
        return sSDKInstance.getSessionId();
    }

    public static String getUUID()
    {
        return sSDKInstance.getUUID();
    }

    public static boolean hasLogined()
    {
        return sSDKInstance.hasLogined();
    }
    
    public static boolean checkVersion()
    {
        return sSDKInstance.isCheckVersionEnabled();
    }
    
    // ----------------------

    // hidden manager
    public static SDKManager getSDKInstance()
    {
        return SDKProtocol.sSDKInstance;
    }

    // hidden manager
    public static Context getContext()
    {
        return SDKProtocol.sContext;
    }

    // -- SDKProtocol interface
    public static void showCustomExitPromptDialog()
    {
        SDKManager.sdk.showExitDialog();
    }
    
    public static void onApplicationExit()
    {
        SDKManager.sdk.onApplicationExit();
    }

    public static void applicationLoadingFinished()
    {
        // Uses the same one-time guard as isValid, so calling this after isValid does not
        // initialize twice; onApplicationInited runs on every call.
        if(sInited == false)
        {
            SDKManager.sdk.initSDK();
            sInited = true;
        }
        
        SDKManager.sdk.onApplicationInited();
    }

    public static void applicationWillEnterForeground()
    {
        SDKManager.sdk.onApplicationEnterForeground();
    }

    public static void applicationDidEnterBackground()
    {
        SDKManager.sdk.onApplicationEnterBackground();
    }

    public static void gameServerSelected(int aServerId, String aServerName)
    {
        SDKManager.sdk.gameServerSelected(aServerId, aServerName);
    }

    public static int login(SDKProtocolParamElement[] aParams)
    {
        int ret = -1;
        // Returns -1 without calling the interface when init has not supplied a context.
        if(sContext != null)
        {
            HashMap<String, String> param = arrayToHashMap(aParams);
            // Default server id when the request has no server_id entry, e.g. an empty array logs
            // in to server 1.
            String serverId = "1";
            if(param.containsKey("server_id") == true)
            {
                serverId = param.get("server_id");
            }
            
            ret = SDKManager.sdk.login(serverId);
        }

        return ret;
    }
    public static int gameLoginSucceed(SDKProtocolParamElement[] aParams)
    {
        return SDKManager.sdk.loginSucceed(arrayToHashMap(aParams));
    }

    /**
     * Returns -1 without contacting the SDK.
     */
    public static int logout()
    {

        return -1;
    }

    public static int recharge(SDKProtocolParamElement[] aParams)
    {
        int ret = -1;
        // Like login, recharge returns -1 without calling the interface when there is no context.
        if(sContext != null)
        {
            ret = SDKManager.sdk.recharge(arrayToHashMap(aParams));
        }

        return ret;
    }

    public static int gameRechargeSucceed(SDKProtocolParamElement[] aParams)
    {

        // Always returns 0 and ignores its parameters.
        return 0;
    }

    public static int gradeApp(SDKProtocolParamElement[] aParams)
    {

        return -1;
    }

    public static int customAction(String aDataType,
            SDKProtocolParamElement[] aParams)
    {
        return SDKManager.sdk.customAction(aDataType,
                arrayToHashMap(aParams));
    }

    public static int socialOpen(int aType, SDKProtocolParamElement[] aParams)
    {

        // Stub returning -1, like socialInvite, searchNearby and deleteLocation.
        return -1;
    }

    // social share
    public static int socialShare(int aType, SDKProtocolParamElement[] aParams)
    {
        // The type argument is dropped; only the params reach the interface.
        return SDKManager.sdk.socialShare(arrayToHashMap(aParams));
    }

    public static int socialInvite(int aType, SDKProtocolParamElement[] aParams)
    {

        return -1;
    }
    
    // social brag
    public static int socialBrag(int aType, SDKProtocolParamElement[] aParams)
    {
        // As with socialShare, aType is not passed on.
        return SDKManager.sdk.socialBrag(arrayToHashMap(aParams));
    }

    public static int searchNearby(SDKProtocolParamElement[] aParams)
    {

        return -1;
    }

    public static int deleteLocation(SDKProtocolParamElement[] aParams)
    {

        return -1;
    }
    
    // 读取第三方CP属性
    public static String getValueForKey(String aKey)
    {
        // Reads the manager's map field directly; an absent key and one mapped to "" both return
        // "", so the caller cannot tell them apart.
        String value = sSDKInstance.mAllKey.get(aKey);
        if(value == null || value.length() <= 0)
        {
            value = "";
        }
        else
        {
            Log.v("value", value);
        }
        return value;
    }
    
    public static String  getValue()
    {
        String channel="";
        try
        {
            ApplicationInfo appInfo =sContext.getPackageManager().getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the "channle" meta-data key; Bundle.getString returns null when the key is
            // absent, so this can return null, while a missing package or a null bundle gives "".
            channel = appInfo.metaData.getString("channle");
        }catch (PackageManager.NameNotFoundException e)
        {                   
            channel = "";
        }
        catch(NullPointerException e)
        {
            channel = "";
        }
        
        return channel;
    }
    /**
     * Reads the whole qudao.txt asset as UTF-8 and returns "" on any exception. available() and a
     * single read are assumed to cover the full file.
     */
    public static String  getFromAssets()
    {
        String channel="";

        // The try-with-resources closes the asset stream even when reading throws.
        try (InputStream in = sContext.getResources().getAssets().open("qudao.txt"))
        {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            channel= EncodingUtils.getString(buffer, "UTF-8");

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return channel;
    }
   
}
