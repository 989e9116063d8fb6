package com.dalrevex.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalrevex.sdk.config.DorreLorConstant;

public class Util {

	public static String getAppid(Context context) {
		// Text; GameActivity parses it as an int, so it must be numeric.
		return getMetaData(context, DorreLorConstant.APPID);
	}

	public static String getAppkey(Context context) {
		return getMetaData(context, DorreLorConstant.APPKEY);
	}

	/**
	 * Reads manifest meta-data as text, numbers included (aapt stores a numeric value as an int);
	 * null when it is absent.
	 */
	public static String getMetaData(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null && metaData.get(key) != null) {
				// Numbers come back as text: a stored 10001 gives "10001".
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Logged, and null is returned, as for absent meta-data.
			LogUtil.logError("Util - getMetaData, e: " + e.toString());
		}
		return null;
	}
}
