/*
 * Lists the callback kinds that select MAccountCallbackListener's handling of UC status codes.
 */
package com.dorrelor.plugin.UC.backInterface;

public class ListenerType {
    public enum UCCallBackType{
    	
    	INIT,LOGIN,SHOW_FLOAT_BUTTON,LOGOUT,CHARGE,DESTORY
    	
    }

}
