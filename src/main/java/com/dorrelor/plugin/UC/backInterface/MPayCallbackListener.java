/*
 * Turns UC payment results into PAYMENT callbacks, combining the UC order with the game's own
 * transaction number held in UCPayInfo. Status -10 gives FAIL, 0 with an order gives SUCCESS with
 * JSON, and -500 gives CANCEL. Any other code, or 0 with a null order, sends nothing.
 */
package com.dorrelor.plugin.UC.backInterface;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPPayInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.UC.info.UCPayInfo;

import org.json.JSONException;

public class MPayCallbackListener implements UCCallbackListener<OrderInfo> {

   UnionCallBack unionCallBack;
	 
	 UCPayInfo ucPayInfo;
   
	 public MPayCallbackListener(UnionCallBack unionCallBack,UCPayInfo ucPayInfo) {
	
	     this.unionCallBack = unionCallBack;
	     this.ucPayInfo = ucPayInfo;
	}
	
	
	
	@Override
	public void callback(int statusCode, OrderInfo orderInfo) {

			// The three checks are separate ifs, but a status code can match only one of them.
			if(statusCode== -10){
				//SDK尚未初始化..
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
				
			}
			
			if(statusCode==0){
				
				if (orderInfo!=null) {
					
					// 订单ID  UC交易单号
					String uCOrderId = orderInfo.getOrderId();

					float payAmount = orderInfo.getOrderAmount();
					
					BackCPPayInfo backCPPayInfo = new BackCPPayInfo();
					
					// The float amount is turned into text by concatenation, so an amount of 6.0f
					// becomes "6.0".
					backCPPayInfo.setAmount(payAmount+"");
					backCPPayInfo.setChannelId(DorreLorConstant.PL_CHID_UC);
					backCPPayInfo.setChannelOrderId(uCOrderId);
					// Ties the UC order to the transaction number the game supplied when it
					// started the payment.
					backCPPayInfo.setDorreLorOrderId(ucPayInfo.getTransactionNumCP());
					
					try {
						// The payload is the "data" field of the bean's JSON form. A JSONException
						// is only logged, and the game then gets no callback at all.
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),
								DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPPayInfo).getString("data"));
					} catch (JSONException e) {
						LogUtil.logError("MPayCallbackListener--------------> e:"+e.toString());
					}
					
					
				}
			
			}
			
			
			if(statusCode== -500){
				
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
				
			}
			
	
	}

}
