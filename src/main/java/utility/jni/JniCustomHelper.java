/*
 * Bridges native code and the UI thread. Native code calls the static methods, which pack each
 * request into a Message for the handler given to init. Button clicks and alert dismissals come
 * back through the on* methods and go on to the native methods. Only loadingFinished checks
 * whether init has run.
 */
package utility.jni;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class JniCustomHelper
{
	/**
	 * Every message is built from this handler and handled on its thread.
	 */
	private static Handler		mHandler = null;
	
	public static void init(Handler gameHandler)
	{
		mHandler = gameHandler;
	}
	
	public static void loadingFinished()
	{
		if (mHandler != null)
		{
			Message msg = mHandler.obtainMessage();
			msg.what = JniCustomHandler.HANDLER_LOADING_FINISHED;
			msg.sendToTarget();
		}
	}
	
	public static void showAlert(int index, String title, String msg, String btn1, String btn2)
	{
		Message alert_message = mHandler.obtainMessage();
		alert_message.what = JniCustomHandler.HANDLER_SHOW_ALERT;
		
		AlertMessage message = new AlertMessage();
		message.index = index;
		// 2 makes JniCustomHandler.showAlert add both buttons.
		message.btn_num = 2;
		message.title = title;
		message.msg = msg;
		message.btn1_text = btn1;
		message.btn2_text = btn2;
		
		alert_message.obj = message;
		alert_message.sendToTarget();
	}
	
	public static void showAlertSingleBtn(int index, String title, String msg, String btn1)
	{
		Message alert_message = mHandler.obtainMessage();
		alert_message.what = JniCustomHandler.HANDLER_SHOW_ALERT;
		
		AlertMessage message = new AlertMessage();
		message.index = index;
		// 1 adds only the first button, so the empty second text below is never shown.
		message.btn_num = 1;
		message.title = title;
		message.msg = msg;
		message.btn1_text = btn1;
		message.btn2_text = "";
		
		alert_message.obj = message;
		alert_message.sendToTarget();
	}
	
	public static void exitApp()
	{
		JniCustomHelper.nativeExitApp();
	}
	
	/**
	 * Called from the alert's click listeners on the handler thread; the index identifies the
	 * alert to native code.
	 */
	public static void onAlertButton1Clicked(int index)
	{
		JniCustomHelper.nativeOnAlertButton1Clicked(index);
	}
	
	public static void onAlertButton2Clicked(int index)
	{
		JniCustomHelper.nativeOnAlertButton2Clicked(index);
	}
	
	public static void OnDismissAlert(int index)
	{
		JniCustomHelper.nativeOnDismissAlert(index);
	}
	
	/***
	 * C++调用，通过Handler发送显示网络设置对话框的消息
	 */
	public static boolean showOpenNetworkDialog(String title,String content)
	{
		// These keys must match the ones JniCustomHandler reads when it builds the dialog.
		Map<String, String>	map = new HashMap<String, String>();
		map.put("title", title);
		map.put("message", content);
		
		Message message = mHandler.obtainMessage();
		message.what = JniCustomHandler.HANDLER_DISMISS_SHOWDIALOG;
		//把一个Map对象作为msg的obj传递
		message.obj = map;
		message.sendToTarget();
		//没有等待对话框的结果，message不为null时总是返回true
		return message != null;
	}
	
	/**
	 * Implemented in the native library; it must be loaded before any of these methods is called.
	 */
	private static native void nativeOnAlertButton1Clicked(int index);
	
	private static native void nativeOnAlertButton2Clicked(int index);
	
	private static native void nativeOnDismissAlert(int index);
	
	private static native void nativeExitApp();
}
