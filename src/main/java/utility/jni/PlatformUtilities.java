/*
 * Static platform services for native code: local notifications through PushService, memory and
 * storage queries, the download directory, app identity, and a progress HUD. init stores the
 * context, a handler, the package name and the version, and most methods depend on them. Several
 * methods post bare codes to that handler: 1 with an update URL, 2 and 3 to show and hide the HUD,
 * 10 when external storage is not mounted, and 11 when free space is short.
 */
package utility.jni;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlatformUtilities
{
	/**
	 * Receives the numeric codes posted below; set by init.
	 */
	static Handler handler;
	/**
	 * Replaced on each notification call; it always targets PushService.
	 */
	static Intent intent;
	/**
	 * Set by showDialog and read by dismiss.
	 */
	static ProgressDialog dialog;

	static String fileName;
	// 包名称
	static String pkName;
	// 版本
	static String version;
	private static Context sContext = null;
	
	/**
	 * The name argument is ignored; key, repeat, msg and time travel to PushService as extras of
	 * the started service.
	 */
	public static void AddLocalNotification(String name, int key, String msg, int repeat, long time)
	{
		intent = new Intent(sContext, PushService.class);
		Bundle myBundle = new Bundle();
		myBundle.putInt("value", key);
		myBundle.putInt("repeatInterval", repeat);
		myBundle.putString("msg", msg);
		myBundle.putLong("notiTime", time);
		
		intent.putExtras(myBundle);
		sContext.startService(intent);
	}
	
	public static void AddLocalNotificationAfterDelay(String name, int key, String msg, int interval)
	{
		
	}
	
	public static boolean CheckLocalNotificationExists(String name, int key)
	{
		return false;
	}
	
	public static void ClearAllLocalNotifications()
	{
		intent = new Intent(sContext, PushService.class);
		// Stopping the service is the only clearing done here.
		sContext.stopService(intent);
	}
	
	public static void DelLocalNotification(String name, int key)
	{
		
	}
	
	public static double availableMemorySize()
	{
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		// availMem is in bytes.
		return mi.availMem;
	}
	
	/**
	 * A relative path is placed under the download directory unless it already contains it;
	 * "cache/" becomes getDownloadPath() + "cache/". The result is true whether or not mkdirs
	 * succeeds.
	 */
	public static boolean createPath(String path) {
		if (!path.contains(getDownloadPath()))
		{
			path = getDownloadPath() + path;
		}
		
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
		
		return true;
	}
	
	public static void dismiss() 
	{
		if (null != dialog) {
			dialog.cancel();
			dialog.dismiss();
		}
	}
	
	public static boolean existSDCard() 
	{
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
		{
			return true;
		} else 
		{
			return false;
		}
	
	}
	
	public static String getAppProperty(String key, String file)
	{
		Log.v("Get App Property", "Get value for key:" + key + " file:" + file);

		String msg = "";
		
		// Only an empty file name triggers a string-resource lookup by key; any other file, or a
		// missing resource, yields "".
		if (file.equals(""))
		{
			try
			{
				int resId = sContext.getResources().getIdentifier(key, "string", sContext.getPackageName());
				if (resId > 0)
				{
					msg = sContext.getResources().getString(resId);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return msg;
	}

	public static long getAvailableInternalMemorySize()
	{
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		
		// The cast to long before multiplying keeps the int block size times the int count from
		// overflowing.
		return (long) stat.getBlockSize() * stat.getAvailableBlocks();
	}
	
	public static String getBundleIdentifier()
	{
		return pkName;
	}
	
	public static String getBundleVersion()
	{
		return version;
	}
	
	/**
	 * Only external storage is checked; total equal to free space still counts as enough.
	 */
	public static boolean getDownLoadStorage(long total) {
		boolean canGoOn = true;

		if (existSDCard()) {
			if (total > getSDFreeSize()) 
			{
				handler.sendEmptyMessage(11);
				canGoOn = false;
			}
		} else {
			handler.sendEmptyMessage(10);
			canGoOn = false;
		}
		return canGoOn;
	}
	
	public static String getDownloadPath() 
	{
		String path;
		if ("mounted".equals(Environment.getExternalStorageState())) 
		{
			// The directory is a hidden folder named after the package with a trailing separator,
			// so callers can append relative names.
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "." + pkName + File.separator;
		} 
		else 
		{
			path = Environment.getDataDirectory().getAbsolutePath() + File.separator + "." + pkName + File.separator;
		}
		
		return path;
	}
	
	public static String getOSVersion()
	{
		return Build.VERSION.RELEASE;
	}
	
	public static long getSDFreeSize()
	{
		File path = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(path.getPath());
		long blockSize = sf.getBlockSize();
		long freeBlocks = sf.getAvailableBlocks();
		return freeBlocks * blockSize;
	}
	
	/**
	 * The free size is returned either way. Code 11 is also posted when total is at least the free
	 * size: with total 100 and free 100, it posts 11 and returns 100.
	 */
	public static long getStorage(long total) 
	{
		long freeSize;
		
		if (existSDCard()) 
		{
			freeSize = getSDFreeSize();
			if (total < freeSize) 
			{
				return freeSize;
			}
		} 
		else 
		{
			freeSize = getAvailableInternalMemorySize();
			if (total < freeSize) 
			{
				return freeSize;
			}
		}
		
		handler.sendEmptyMessage(11);
		
		return freeSize;
	}
	
	public static String getWritablePath() 
	{
		return getDownloadPath();
	}
	
	public static void hideOSProgressHUD()
	{
		Message msg = new Message();
		msg.what = 3;

		handler.sendMessage(msg);
	}
	
	/**
	 * A failed package lookup leaves version null, and getBundleVersion then returns null.
	 */
	public static void init(Context context, Handler handler)
	{
		sContext = context;
		PlatformUtilities.handler = handler;
		
		pkName = sContext.getPackageName();
		fileName = File.separator + pkName;
		
		PackageManager packageManager = sContext.getPackageManager();
		
		try
		{
			PackageInfo packageInfo = packageManager.getPackageInfo(sContext.getPackageName(), 0);
			version = packageInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}
	
	public static boolean openUrl(String url)
	{
		return false;
	}
	
	public static void setApplicationBadgeNumber(int icon)
	{
		
	}
	
	public static void setOSHUDProgress(float progress)
	{
		
	}
	
	public static void showDialog(String msg)
	{
		dialog = ProgressDialog.show(sContext, "", msg);
	}
	
	/**
	 * The hide message is queued ahead of the show message, so the handler clears any HUD first;
	 * obj is [title, msg] and arg1 is the type.
	 */
	public static void showOSProgressHUD(int type, String title, String msg)
	{
		hideOSProgressHUD();

		Message m = new Message();
		m.what = 2;
		m.arg1 = type;
		List<String> l = new ArrayList<String>();
		l.add(title);
		l.add(msg);
		m.obj = l;

		handler.sendMessage(m);
	}
	
	/**
	 * true only means the URL was queued as code 1, not that the update happened.
	 */
	public static boolean updateAppPackage(String mUrl) 
	{
		boolean isSuccessful = true;

		if (existSDCard()) 
		{
			Message msg = new Message();
			msg.what = 1;
			msg.obj = mUrl;
			handler.sendMessage(msg);
		} 
		else 
		{
			handler.sendEmptyMessage(10);
			isSuccessful = false;
		}
		return isSuccessful;
	}
	
	public static double usedMemorySize()
	{
		Debug.MemoryInfo mi = new Debug.MemoryInfo();
		Debug.getMemoryInfo(mi);
		// getTotalPss reports kilobytes, so multiplying by 1024 gives bytes.
		return mi.getTotalPss() * 1024;
	}
}
