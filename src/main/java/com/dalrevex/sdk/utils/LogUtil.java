package com.dalrevex.sdk.utils;

import android.util.Log;

/**
 * 日志工具: the union SDK's log lines, under one tag.
 */
public class LogUtil {

	/**
	 * One tag for every union SDK line, so logcat can filter on it.
	 */
	private static final String TAG = "DorreLor";

	public static void logDebug(String msg) {
		Log.d(TAG, msg);
	}

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}
}
