/*
 * Each report picks its URL from PLSDKConfig: the default form when no host meta-data is set, the
 * host form otherwise, always with the channel id. fields merges the beans into one flat JSON
 * object, and post sends it and returns the reply body.
 */
package com.dalrevex.sdk.plugin;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.PLSDKConfig;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dalrevex.sdk.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports to the union SDK server. Each report POSTs the fields of its arguments as one JSON
 * object and returns the reply's body, or null when the request fails. Blocking: call it off the
 * main thread. The USHost meta-data, where present, selects the host forms of PLSDKConfig.
 */
public class PluginHelper {

	public static String reportInitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, Context context) {
		String host = Util.getMetaData(context, DorreLorConstant.HOST);
		int channelId = plPlatformInfo.getChannelId();
		// A null host, meaning the meta-data is absent, selects the form without a host.
		return post(host == null ? PLSDKConfig.SERVER_INIT(channelId) : PLSDKConfig.SERVER_INIT(host, channelId),
				fields(plPlatformInfo, channelPlatformInfo));
	}

	public static String reportLoginInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Context context) {
		String host = Util.getMetaData(context, DorreLorConstant.HOST);
		int channelId = plPlatformInfo.getChannelId();
		return post(host == null ? PLSDKConfig.SERVER_AUTH(channelId) : PLSDKConfig.SERVER_AUTH(host, channelId),
				fields(plPlatformInfo, channelPlatformInfo, channelUserInfo));
	}

	public static String reportOrderInfo(ChannelPayInfo channelPayInfo, ChannelPlatformInfo channelPlatformInfo, PLPlatformInfo plPlatformInfo, Context context) {
		String host = Util.getMetaData(context, DorreLorConstant.HOST);
		int channelId = plPlatformInfo.getChannelId();
		// The pay info must carry a user, or getGameRoleInfo below throws.
		ChannelUserInfo channelUserInfo = channelPayInfo.getChannelUserInfo();
		return post(host == null ? PLSDKConfig.SERVER_ORDER(channelId) : PLSDKConfig.SERVER_ORDER(host, channelId),
				fields(plPlatformInfo, channelPlatformInfo, channelPayInfo, channelUserInfo, channelUserInfo.getGameRoleInfo()));
	}

	public static String reportExitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Context context, DorreLorConstant.EXIT_TYPE exitType) {
		String host = Util.getMetaData(context, DorreLorConstant.HOST);
		int channelId = plPlatformInfo.getChannelId();
		JSONObject body = fields(plPlatformInfo, channelPlatformInfo, channelUserInfo);
		try {
			// The exit type is added after the merge. If the put fails, the body is posted without
			// it.
			body.put("type", exitType.getCode());
		} catch (JSONException e) {
			LogUtil.logError("PluginHelper - reportExitInfo, e: " + e.toString());
		}
		return post(host == null ? PLSDKConfig.SERVER_LOGOUT(channelId) : PLSDKConfig.SERVER_LOGOUT(host, channelId), body);
	}

	//各个bean的字段合成一个JSON
	private static JSONObject fields(Object... beans) {
		JSONObject json = new JSONObject();
		try {
			for (Object bean : beans) {
				// If bean2Json failed, there is no "data" entry. This throws, the loop stops, and
				// the beans merged so far are returned.
				JSONObject data = StringUtil.bean2Json(bean).getJSONObject("data");
				Iterator<String> keys = data.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					json.put(key, data.get(key));
				}
			}
		} catch (JSONException e) {
			LogUtil.logError("PluginHelper - fields, e: " + e.toString());
		}
		return json;
	}

	private static String post(String url, JSONObject body) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(PLSDKConfig.REQUEST_POST);
			connection.setRequestProperty("Content-Type", PLSDKConfig.CONTENT_TYPE_JSON);
			// A connect or read taking over 10 seconds ends in an IOException, so the report
			// returns null.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200, other 2xx codes included, returns null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LogUtil.logError("PluginHelper - post " + url + ", http " + connection.getResponseCode());
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			// The reply is copied in blocks of 1024 bytes until read returns -1, then decoded as
			// UTF-8.
			while ((length = in.read(buffer)) != -1) {
				reply.write(buffer, 0, length);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (IOException e) {
			LogUtil.logError("PluginHelper - post " + url + ", e: " + e.toString());
			return null;
		} finally {
			// Runs on every path, including the early returns, so each connection is released.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
