/*
 * Holds per-app SDK state (ids, login session, feature flags, recharge rates, channel id and a
 * key-value map) that SDKProtocol reads through its static methods. The SDKInterface passed to
 * setInterface is kept in a static field, so it is shared by every SDKManager. SDKProtocol calls
 * that interface for login, recharge and lifecycle events. Login and recharge are reported open
 * only while the valid flag is set, and the two recharge rates are kept as reciprocals of each
 * other.
 */
package platform.sdk.jni;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.TreeSet;

public class SDKManager
{
    /**
     * Callbacks a platform implementation supplies; SDKProtocol forwards native requests to them
     * and returns their int results unchanged.
     */
    public static abstract interface SDKInterface
    {
        public abstract void enterCenter();

        public abstract void showExitDialog();

        /**
         * Receives the server id chosen by SDKProtocol.login, which is "1" when the request had
         * none.
         */
        public abstract int login(String aServerId);

        public abstract int loginSucceed(HashMap<String, String> aServerInfo);

        public abstract int recharge(HashMap<String, String> aRechargeInfo);

        public abstract void initSDK();

        public abstract void onApplicationInited();

        public abstract void onApplicationEnterForeground();

        public abstract void onApplicationEnterBackground();

        public abstract void onApplicationExit();
        
        public abstract void gameServerSelected(int aServerId, String aServerName);

        public abstract int customAction(String aDataType,
                HashMap<String, String> aData);

        public abstract int socialShare(HashMap<String, String> aData);
        
        public abstract int socialBrag(HashMap<String, String> aData);
    }

    /**
     * Static, so the last setInterface call wins for all instances.
     */
    protected static SDKInterface sdk = null;
    
    protected int mPlatformId = 0;
    protected int mAppId = 0;
    protected String mAppKey = "";
    /**
     * Placeholder user name until setUserName is called.
     */
    protected String mUserName = "Not logined";
    protected String mSessionId = "";
    protected String mUUID = "";
    protected boolean mHasLogined = false;
    protected boolean mHasCenterPlatform = false;
    protected boolean mHasBBS = false;
    protected boolean mIsBlockReturnKey = false;
    protected boolean mIsValid = false;
    protected boolean mEnableCheckVersion = false;
    /**
     * Kept reciprocal to mRechangePerRate: 10 pairs with 0.1.
     */
    protected float mRechangeRate = 10;
    protected float mRechangePerRate = 0.1f;
    protected boolean mIsOpenRecharge = true;
    protected boolean mIsOpenLogin = true;
    /**
     * An empty value means not yet resolved; getChannelId fills it lazily from the manifest.
     */
    protected String mChannelId = "";
    protected TreeSet<Integer> mEnabledSocials = new TreeSet<Integer>();
    /**
     * Replaced as a whole by setAllKeys; SDKProtocol.getValueForKey reads this field directly.
     */
    protected HashMap<String, String> mAllKey = new HashMap<String, String>();

    public SDKManager()
    {
    
    }

    public void setInterface(SDKInterface aSdk)
    {
        sdk = aSdk;
    }

    /**
     * Does nothing here; SDKProtocol.enterCenterPlatform calls the interface's enterCenter
     * instead.
     */
    public void enterCenterPlatform()
    {
    }

    public void setPlatformId(int aPlatformId)
    {
        this.mPlatformId = aPlatformId;
    }

    public int getPlatformId()
    {
        return this.mPlatformId;
    }

    public void setAppId(int aAppId)
    {
        this.mAppId = aAppId;
    }

    public int getAppId()
    {
        return this.mAppId;
    }
    
    public void setAppKey(String aAppKey)
    {
        this.mAppKey = aAppKey;
    }

    public String getAppKey()
    {
        return this.mAppKey;
    }

    public void setUserName(String aName)
    {
        this.mUserName = aName;
    }

    public String getUserName()
    {
        return this.mUserName;
    }

    public void setSessionId(String aId)
    {
        this.mSessionId = aId;
    }

    public String getSessionId()
    {
        return this.mSessionId;
    }

    public void setUUID(String aId)
    {
        this.mUUID = aId;
    }

    public String getUUID()
    {
        return this.mUUID;
    }

    public void setLogined(boolean aLogined)
    {
        this.mHasLogined = aLogined;
    }

    public boolean hasLogined()
    {
        return this.mHasLogined;
    }

    public void setHasCenterPlatform(boolean aYes)
    {
        this.mHasCenterPlatform = aYes;
    }

    public boolean hasCenterPlatform()
    {
        return this.mHasCenterPlatform;
    }

    public void setHasBBS(boolean aYes)
    {
        this.mHasBBS = aYes;
    }

    public boolean hasBBS()
    {
        return this.mHasBBS;
    }
    
    public void enableSocialByType(int aType)
    {
        // Each type is stored once; repeated calls leave the set unchanged.
        if(mEnabledSocials.contains(aType) == false)
        {
            mEnabledSocials.add(aType);
        }
    }

    public boolean hasSocial(int aType)
    {
        return mEnabledSocials.contains(aType);
    }

    /**
     * Returns -1 here, and SDKProtocol.openBBS passes that value straight through.
     */
    public int openBBS()
    {
        return -1;
    }
    
    public void setIsBlockReturnKey(boolean aBlock)
    {
        mIsBlockReturnKey = aBlock;
    }

    public boolean isBlockReturnKey()
    {
        return mIsBlockReturnKey;
    }
    
    public void setValid(boolean aValid)
    {
        mIsValid = aValid;
    }

    public boolean isValid()
    {
        return mIsValid;
    }
    
    public void setCheckVersionEnabled(boolean aEnabled)
    {
        mEnableCheckVersion = aEnabled;
    }

    public boolean isCheckVersionEnabled()
    {
        return mEnableCheckVersion;
    }
    
    /**
     * Sets the per-rate and derives its reciprocal, e.g. 0.05 gives a rate of 20. Zero is ignored,
     * so neither value becomes infinite.
     */
    public void setRechangePerRate(float aRate)
    {
        if(aRate != 0)
        {
            mRechangePerRate = aRate;
            mRechangeRate = 1.f / aRate;
        }
    }

    public float getRechangePerRate()
    {
        return mRechangePerRate;
    }

    /**
     * Mirrors setRechangePerRate: a rate of 20 gives 0.05, and zero is ignored.
     */
    public void setRechangeRate(float aRate)
    {
        if(aRate != 0)
        {
            mRechangeRate = aRate;
            mRechangePerRate = 1.f / aRate;
        }
    }

    public float getRechangeRate()
    {
        return mRechangeRate;
    }

    public void setIsOpenRecharge(boolean aOpen)
    {
        this.mIsOpenRecharge = aOpen;
    }

    /**
     * False whenever the manager is not valid, whatever the recharge flag says.
     */
    public boolean isOpenRecharge()
    {
        if(this.mIsValid == false)
        {
            return false;
        }
        else
        {
            return this.mIsOpenRecharge;
        }
    }

    public void setIsOpenLogin(boolean aOpen)
    {
        this.mIsOpenLogin = aOpen;
    }

    /**
     * Same gate as isOpenRecharge: login is reported closed until setValid(true).
     */
    public boolean isOpenLogin()
    {
        if(this.mIsValid == false)
        {
            return false;
        }
        else
        {
            return this.mIsOpenLogin;
        }
    }
    
    /**
     * Reads the GGOD_CHANNEL manifest meta-data of the running package through SDKProtocol's
     * context. A missing package, a null context or a null meta-data bundle gives an empty string.
     */
    public static String  getMastChannel()
    {
        String channel="";
        try
        {
            ApplicationInfo appInfo =SDKProtocol.getContext().getPackageManager().getApplicationInfo(SDKProtocol.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // For this one package the value is read as an int and turned into text. Other
            // packages read it as a string, empty when the key is absent.
            if(SDKProtocol.getContext().getPackageName().equals("com.cs.mmhgz.baoran")){
                 channel = appInfo.metaData.getInt("GGOD_CHANNEL")+"";
            }else{
                 channel = appInfo.metaData.getString("GGOD_CHANNEL", "");
            }
            
        }catch (PackageManager.NameNotFoundException e)
        {                   
            e.printStackTrace();
            channel = "";
        }
        catch(NullPointerException e)
        {
        	channel = "";
        }
        
        return channel;
    }
    
    
    /**
     * Looks up the manifest only while the cached id is empty.
     */
    public String getChannelId()
    {
        // An empty lookup result is not cached, so the manifest is read again on the next call.
        if(mChannelId.length() == 0)
        {
            mChannelId = getMastChannel();
        }
        
        return mChannelId;
    }
    
    public void setChannelId(String aId)
    {
        mChannelId = aId;
    }

    /**
     * Keeps the caller's map itself, so later setValueForKey calls write into that same map.
     */
    public void setAllKeys(HashMap<String, String> aAllKey)
    {
        mAllKey = aAllKey;
    }
    
    public void setValueForKey(String aKey, String aValue)
    {
        mAllKey.put(aKey, aValue);
    }
    
    public HashMap<String, String> getAllKeys()
    {
        return mAllKey;
    }
}
