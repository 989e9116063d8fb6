/*
 * Fills a UCPayInfo for one purchase from the channel pay data, the platform settings and the
 * caller's order id, allowing continuous payment.
 */
package com.dorrelor.plugin.UC.info;

import com.dalrevex.sdk.info.ChannelPayInfo;

public class UCPayInfoParse
{
	public static void PayInfoParse(ChannelPayInfo oPayInfo, UCPlatformInfo oPlatformInfo,  String oOrderID, UCPayInfo oUCPayInfo)
	{
		oUCPayInfo.setAllowContinuousPay(true);

		// The amount is price times count divided by 100, e.g. 600 and 2 give 12.0.
		oUCPayInfo.setAmount(oPayInfo.getItemPrice()*oPayInfo.getItemCount()/100f);

		oUCPayInfo.setGrade(oPayInfo.getChannelUserInfo().getGameRoleInfo().getLevel());
		oUCPayInfo.setNotifyUrl(oPlatformInfo.getBackUrl());
		oUCPayInfo.setRoleId(oPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleId());
		oUCPayInfo.setRoleName(oPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleName());
		oUCPayInfo.setServerId(oPlatformInfo.getServerId());
		oUCPayInfo.setTransactionNumCP(oOrderID);
	}
}
