/*
 * Runs native-side UI requests on the thread that created the handler, choosing the work by each
 * message's code: a loading-finished callback, a custom alert built from an AlertMessage,
 * forwarding an alert's dismissal to native code, and a one-time open-network dialog. init must
 * run first, because it stores the shared context and creates the single instance that getInstance
 * and setLoadingCallback use. showAlert wires each alert's buttons to JniCustomHelper's click
 * methods. It also gives the alert a dismiss message that comes back through handleMessage
 * carrying the alert's index.
 */
package utility.jni;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

public class JniCustomHandler extends Handler
{
	/**
	 * These four consecutive codes are the only ones handleMessage acts on; JniCustomHelper stamps
	 * the same constants on the messages it sends.
	 */
	public static final int HANDLER_LOADING_FINISHED = 983040;
	public static final int HANDLER_SHOW_ALERT = 983041;
	public static final int HANDLER_DISMISS_ALERT = 983042;
	public static final int HANDLER_DISMISS_SHOWDIALOG = 983043;
	
	/**
	 * Set only by init, so getInstance returns null until init has run.
	 */
	public static JniCustomHandler		sHandler = null;
	
	/**
	 * Used for every dialog, resource lookup and settings launch below, so it must outlive the
	 * handler's messages.
	 */
	private static Context				sContext = null;
	
	public OnLoadingCallback			mLoadingCallback = null;
	
	/**
	 * Keeps the activity given at construction; handleMessage passes that same activity to
	 * onLoadingFinished, whose default body does nothing.
	 */
	public static class OnLoadingCallback
	{
		protected Activity	mActivity = null;
		
		public OnLoadingCallback(Activity activity)
		{
			this.mActivity = activity;
		}
		
		public void onLoadingFinished(Activity activity)
		{
		
		}
	}
	
	public static JniCustomHandler getInstance()
	{
		return sHandler;
	}
	
	public static void init(Context context)
	{
		sContext = context;
		// The no-argument Handler constructor binds to the calling thread's Looper, so init must
		// run on a Looper thread, and every message is handled there.
		sHandler = new JniCustomHandler();
	}

	/**
	 * Does nothing if init has not run yet.
	 */
	public static void setLoadingCallback(OnLoadingCallback callback)
	{
		if (sHandler != null)
		{
			sHandler.mLoadingCallback = callback;
		}
	}
	
	/**
	 * Missing or empty texts get English defaults, and btn_num decides which buttons exist. For
	 * example, with btn_num 1 only the first button is added, so a second text of "" becomes
	 * "Cancel" but is never shown.
	 */
	private void showAlert(Message msg)
	{
		final AlertMessage message = (AlertMessage)msg.obj;
		
		if (message.title == null || message.title.length() == 0)
		{
			message.title = "Tips";
		}
		
		if (message.btn1_text == null || message.btn1_text.length() == 0)
		{
			message.btn1_text = "OK";
		}
		
		if (message.btn2_text == null || message.btn2_text.length() == 0)
		{
			message.btn2_text = "Cancel";
		}
		
		final CCAlertDialog alert = CCAlertDialog.create(sContext);
		alert.setIndex(message.index);
		alert.setTitle(message.title);
		alert.setMessage(message.msg);
		
		if (message.btn_num > 0)
		{
			alert.setButton(message.btn1_text, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// The index is read back from the dialog that was clicked rather than captured
					// from the message.
					final CCAlertDialog ccalert = (CCAlertDialog)dialog;
					dialog.dismiss();
					
					JniCustomHelper.onAlertButton1Clicked(ccalert.getIndex());
				}
			});
		}
		
		if (message.btn_num > 1)
		{
			alert.setButton2(message.btn2_text, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					final CCAlertDialog ccalert = (CCAlertDialog)dialog;
					dialog.dismiss();
					
					JniCustomHelper.onAlertButton2Clicked(ccalert.getIndex());
				}
			});
		}
		
		// The dismiss message carries the alert's index in arg1 and returns to this handler as
		// HANDLER_DISMISS_ALERT, so native code hears of the dismissal after either button.
		Message dismiss_msg = sHandler.obtainMessage();
		dismiss_msg.what = HANDLER_DISMISS_ALERT;
		dismiss_msg.arg1 = message.index;
		alert.setDismissMessage(dismiss_msg);
		
		alert.show();
	}
	
	/**
	 * Built once and then kept, so after the first open-network message later ones skip the block
	 * below and show nothing.
	 */
	AlertDialog.Builder dialog;
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case HANDLER_LOADING_FINISHED:
			if (mLoadingCallback != null)
			{
				mLoadingCallback.onLoadingFinished(mLoadingCallback.mActivity);
			}
			break;
			
		case HANDLER_SHOW_ALERT:		
			showAlert(msg);
			break;
			
		case HANDLER_DISMISS_ALERT:
			JniCustomHelper.OnDismissAlert(msg.arg1);
			break;

			/***
			 * 处理showDialog消息
			 */
		case HANDLER_DISMISS_SHOWDIALOG:  	
			// A map filled by JniCustomHelper.showOpenNetworkDialog under the keys "title" and
			// "message".
			HashMap<String, String> map = (HashMap<String, String>)msg.obj;
			String quitString = "Cancel";
			String word = "Open Network";
			try
			{
				String language = sContext.getResources().getConfiguration().locale.getLanguage();

				//优先使用string资源里定义的按钮文本，没有时按系统语言取默认文本
				int resId = sContext.getResources().getIdentifier(quitString, "string", sContext.getPackageName());
				// getIdentifier returns 0 when no string resource has that name.
				if (resId > 0)
				{
					quitString = sContext.getResources().getString(resId);
				}
				else if(language.endsWith("zh"))
				{
					// Only used when there is no resource and the language code ends in "zh".
					quitString = "取消";
				}
				 
				resId = sContext.getResources().getIdentifier("Open_Network", "string", sContext.getPackageName());
				if (resId > 0)
				{
					word = sContext.getResources().getString(resId);
				}
				else if(language.endsWith("zh"))
				{
					word = "请链接网络";
				}
				//else不用赋值，默认英文
			}
			catch (Exception e)
			{
			
			}
			if(dialog == null){
				dialog = new AlertDialog.Builder(sContext);
				dialog.setTitle(map.get("title"));
				dialog.setMessage(map.get("message"));
				
				dialog.setPositiveButton(quitString,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) 
					{
					}
				});
				//打开系统设置
				dialog.setNegativeButton(word,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1)
					{
						// Releases newer than API 10 open the general settings screen; older ones
						// open wireless settings.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) 
						{
							sContext.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
						}
						else
						{
							sContext.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
						}
					}
				});
				dialog.create();
				dialog.show();
			}	
			break;
			
		default:
			break;
		}
	}
}
