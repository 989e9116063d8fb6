package com.dalrevex.sdk;

import com.dalrevex.sdk.config.DorreLorConstant;

/**
 * 渠道SDK结果回调: every channel result, as (type, code, message, json data).
 */
public interface UnionCallBack {

	/**
	 * jsonData may be null, as with the NONSUPPORT answers of DorreLorInterface.
	 */
	void callBack(DorreLorConstant.CALL_BACK_TYPE backType, int code, String message, String jsonData);
}
