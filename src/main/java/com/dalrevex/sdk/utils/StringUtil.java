package com.dalrevex.sdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/**
	 * Returns {"data": {field name: value}} for the bean's own fields. A field that holds another
	 * bean is left out.
	 */
	public static JSONObject bean2Json(Object bean) {
		JSONObject data = new JSONObject();
		JSONObject json = new JSONObject();
		try {
			// Declared fields only: superclass fields are not included, and field order is not
			// fixed.
			for (Field field : bean.getClass().getDeclaredFields()) {
				// Statics and compiler-added fields, such as an inner class's outer reference,
				// would add keys no bean declares.
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
					continue;
				}
				field.setAccessible(true);
				// wrap gives null for a bean, and put with null drops the key; that is how nested
				// beans are left out.
				data.put(field.getName(), JSONObject.wrap(field.get(bean)));
			}
			json.put("data", data);
		} catch (IllegalAccessException e) {
			LogUtil.logError("StringUtil - bean2Json, e: " + e.toString());
		} catch (JSONException e) {
			LogUtil.logError("StringUtil - bean2Json, e: " + e.toString());
		}
		return json;
	}
}
