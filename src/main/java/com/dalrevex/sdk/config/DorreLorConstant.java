/*
 * Collects the shared constants of the SDK: metadata key names for channel settings, position
 * names, operation type codes, numeric channel ids, and two enums for exit reasons and callback
 * kinds. The int groups sit in separate ranges: operation codes 10 to 13, EXIT_TYPE codes 101 to
 * 103, and channel ids from 1001 up. A value from one group therefore never equals a value from
 * another. Nothing here holds changing state.
 */
package com.dalrevex.sdk.config;

public class DorreLorConstant {

	//闪屏资源名前缀
	public static final String ANIM_PREFIX = "dorrelor_splash_";
	
	//meteData获取渠道信息key
	public final static String APPID = "USAppId";
	/**
	 * Together with APPID above, these are lookup keys, so each string must match the stored key
	 * name exactly, case included, or the lookup finds nothing.
	 */
	public final static String APPKEY = "USAppKey";
	public final static String HOST = "USHost";//SDK服务器host,有则用指定host的接口
	public final static String PlsubChid = "USSubChannelId";
	public final static String ChidId = "OtherAppId";
	public final static String ChidKey = "OtherAppKey";
	//位置定义
	public final static String LEFT_TOP = "leftTop";
	/**
	 * Plain strings with no range check; a misspelt position is still a valid String and is not
	 * rejected here.
	 */
	public final static String RIGHT_TOP       = "rightTop";
	public final static String RIGHT_BOTTOM    = "rightBottom";
	public final static String LEFT_BOTTOM     = "leftBottom";
	public final static String LEFT_MIDDLE     = "leftMiddle";
	public final static String RIGHT_MIDDLE    = "rightMiddle";
	
	//操作类型定义
	public static final int INIT = 10;
	/**
	 * These ints are not the ordinals of CALL_BACK_TYPE. For example, LOGIN is 11 here but
	 * CALL_BACK_TYPE.LOGIN has ordinal 1, so the two must not be mixed.
	 */
	public static final int LOGIN = 11;
	public static final int PAYMENT = 12;
	public static final int EXIT = 13;
	
	//渠道id定义
		public static final int PL_CHID_360  = 1001;     //360
		/**
		 * Ids are not a dense range: no constant uses 1023, 1069 is declared after 1070, the 12xx
		 * group pairs values by tens (1200/1201, 1210/1211, 1220/1221), and 2023 stands apart.
		 * Code must not index an array by id minus 1001.
		 */
		public static final int PL_CHID_91   = 1002;     //91
		public static final int PL_CHID_XIAOMI    = 1003;//小米
		public static final int PL_CHID_GFAN 			   = 1004;    //机锋
		public static final int PL_CHID_DUOKU 			   = 1005; 	  //多酷
		public static final int PL_CHID_DANGLE 			   = 1006; 	  //当乐	
		public static final int PL_CHID_WANDOUJIA          = 1007;//豌豆荚
		public static final int PL_CHID_UC 				   = 1008;    //UC 
		public static final int PL_CHID_HUAWEI   = 1009;  //华为
		public static final int PL_CHID_QQ 	   = 1010; 	 //QQ
		public static final int PL_CHID_YIYONGHUI   = 1011;
		public static final int PL_CHID_ZTE 	   = 1012; 	 //中兴
		public static final int PL_CHID_NDUO 	   = 1013; 	 //N多市场
		public static final int PL_CHID_ANZHI 	   = 1014; 	 //安智
		public static final int PL_CHID_YINGYONGHUI   = 1015;  //应用汇
		public static final int PL_CHID_YOUYI 	   = 1016; 	 //优易			
		public static final int PL_CHID_MUMAYI    = 1017;  //木蚂蚁
		public static final int PL_CHID_LENOVO 	   = 1018; 	 //联想
		public static final int PL_CHID_NEARME 	   = 1019; 	 //NearME
		public static final int PL_CHID_37WAN 	   = 1020; 	 //37玩
		public static final int PL_CHID_4399 	   = 1021; 	 //4399
		public static final int PL_CHID_WYX 		= 1022;
		public static final int PL_CHID_MPK    = 1024;  //MPK	
		public static final int PL_CHID_YAYAWAN    = 1025;  //鸭鸭玩
		public static final int PL_CHID_TAOBAO   = 1026;  //淘宝
		public static final int PL_CHID_FEILIU    = 1027;   //飞流	
		public static final int PL_CHID_LIQU    = 1028;     //力趣		
		public static final int PL_CHID_51VAPP    = 1029;   //51VAPP	
		public static final int PL_CHID_FENGKU   = 1030;  //风库
		public static final int PL_CHID_SHIZIMAO    = 1031;
		public static final int PL_CHID_YIYOU    = 1032;   // 易游在线
		public static final int PL_CHID_OPEAR  = 1033; //OPEAR
		public static final int PL_CHID_WANPUSHIJI    = 1034;
		public static final int PL_CHID_NETEASE    = 1035; //网易
		public static final int PL_CHID_SONY    = 1036;    //  SONY		
		public static final int PL_CHID_COOLPAD    = 1037; //酷派
		public static final int PL_CHID_VIVO    = 1038;
		public static final int PL_CHID_IAPPPAY    = 1039;    // 爱贝
		public static final int PL_CHID_UUC    = 1040;
		public static final int PL_CHID_MUZHIWAN    = 1041;
		public static final int PL_CHID_KUDONG    = 1042;    //酷动
		public static final int PL_CHID_PIPAW    = 1043;    //PIPAW
		public static final int PL_CHID_49APP    = 1044;    //49APP
		public static final int PL_CHID_DIANJIN    = 1045;  //点金
		public static final int PL_CHID_BAORUAN    = 1046;  //宝软
		public static final int PL_CHID_3GMENHU    = 1047;    //3G门户
		public static final int PL_CHID_EWAN    = 1048;
		public static final int PL_CHID_GGG    = 1049;
		public static final int PL_CHID_V5GAME    = 1050;
		public static final int PL_CHID_178    = 1051;    //178 
		public static final int PL_CHID_17173    = 1052;    //17173   
		public static final int PL_CHID_265G    = 1053;  //265G 
		public static final int PL_CHID_35I    = 1054;  //35i
		public static final int PL_CHID_CHANGMENG    = 1055;
		public static final int PL_CHID_ANFAN    = 1056;  //安帆				
		public static final int PL_CHID_IDIAN    = 1057;  //iDian
		public static final int PL_CHID_BUS    = 1058;
		public static final int PL_CHID_BAINA    = 1059; //百纳
		public static final int PL_CHID_IFENG    = 1060; //凤凰
		public static final int PL_CHID_HTC    = 1061; //HTC
		public static final int PL_CHID_GOMO    = 1062;
		public static final int PL_CHID_KUWO    = 1063; //酷我
		  
		public static final int PL_CHID_IDREAMSKY    = 1064;
		public static final int PL_CHID_PPS    = 1065; //PPS
		public static final int PL_CHID_PPTV    = 1066; //PPTV
		public static final int PL_CHID_RENREN    = 1067; //人人
		public static final int PL_CHID_155    = 1068; //155
		public static final int PL_CHID_51MRP    = 1070;
		public static final int PL_CHID_SAMSUNG    = 1069; //SAMSUNG
		public static final int PL_CHID_SOGOU    = 1071; //SOGOU
		public static final int PL_CHID_SOHU    = 1072; //SOHU
		public static final int PL_CHID_251WAN    = 1073; //251WAN
		public static final int PL_CHID_POP18    = 1074; //POP18
		public static final int PL_CHID_WONIU    = 1075; //WONIU
		public static final int PL_CHID_WUKONG    = 1076; //WUKONG
		public static final int PL_CHID_XUNLEI    = 1077; //XUNLEI
		public static final int PL_CHID_YOULONG    = 1078; //YOULONG
		public static final int PL_CHID_YOUKU    = 1079; //YOUKU
		public static final int PL_CHID_LEYO    = 1080; //LEYO
		public static final int PL_CHID_ANYU    = 1081; //ANYU
		public static final int PL_CHID_QINGTIAN    = 1082; //QINGTIAN
		public static final int PL_CHID_KUHU    = 1083; //KUHU
		public static final int PL_CHID_BILIBILI    = 1084; //BILIBILI
		public static final int PL_CHID_SCLOUDM    = 1085; //SCLOUDM
		public static final int PL_CHID_TYD    = 1086; //TYD
		public static final int PL_CHID_YXPAI    = 1087; //YXPAI
		public static final int PL_CHID_JINSHAN    = 1088; //金山
		
		public static final int PL_CHID_FLYME    = 1089; //MEIZU
		public static final int PL_CHID_BAIDU    = 1090; //BAIDU
		public static final int PL_CHID_XHB    = 1091; //XHB
		public static final int PL_CHID_CHAIMI    = 1092;
		public static final int PL_CHID_QIXIAZI    = 1093; //QIXIAZI
		public static final int Pl_CHID_CHUANGSHEN = 1094;
		public static final int PL_CHID_CHANGYOU    = 1095;
		public static final int PL_CHID_CMMARKET = 1200; //中国移动
		public static final int PL_CHID_CMGAME   = 1201; //中国移动
		public static final int PL_CHID_CTSTORE  = 1210; //电信
		public static final int PL_CHID_CTGAME   = 1211; //电信
		public static final int PL_CHID_CUSTORE  = 1220; //联通
		public static final int PL_CHID_CUGAME   = 1221; //联通
		public static final int PL_CHID_BAIDUYUN=2023; //百度云
		
		/**
		 * The int sent for an exit reason should come from getCode, not ordinal(). For example,
		 * LOGOUT has ordinal 1 but getCode() returns 102.
		 */
		public static enum EXIT_TYPE{
			SWITCH_ACCOUNT(101),//切换帐号
			LOGOUT(102),//注销
			EXIT(103);//退出
			/**
			 * Set only by the constructor and never written afterwards, so each constant keeps its
			 * code.
			 */
			private int code;
			
			private EXIT_TYPE(int code){
				this.code = code;
			}
			
			public int getCode(){
				return this.code;
			}
		};
		
		//#################################  以下类型不允许修改👇  #################################
		public enum CALL_BACK_TYPE{
			/**
			 * No constant carries an explicit code, so ordinal() follows declaration order: INIT
			 * is 0, EXIT is 6, and REPORT_ROLE_INFO is 16. Inserting or reordering shifts every
			 * later ordinal, and renaming changes name() and valueOf().
			 */
			INIT,
			LOGIN,
			PAYMENT,
			PAUSE,
			RESUME,
			STOP,
			/**
			 * This is distinct from the int EXIT (13) and from EXIT_TYPE.EXIT (code 103); all
			 * three share a name but not a value.
			 */
			EXIT,
			SHOW_FLOAT_BUTTON,
			CLOSE_FLOAT_BUTTON,
			SWITCH_ACCOUNT,
			SHOW_USER_CENTER,
			CHANGE_USER_INFO,
			SHOW_APP_BBS,
			REAL_NAME_REGISTER,
			ANTI_ADDICTION,
			BUY_FLOW,
			REPORT_ROLE_INFO
		}
}
