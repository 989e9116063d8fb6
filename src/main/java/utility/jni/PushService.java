/*
 * Each onStartCommand posts one runnable to a main-looper handler. The runnable shows the
 * notification and, when repeat is above 0, posts itself again. All instances share one handler,
 * so onDestroy can cancel every pending and repeating notification at once.
 */
package utility.jni;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Local notifications for PlatformUtilities.AddLocalNotification: each start shows the app's
 * notification "msg" (id "value") at "notiTime" (ms since the epoch), and again every
 * "repeatInterval" ms when that is above 0. Stopping the service drops what is still pending.
 */
public class PushService extends Service
{
	private static final String CHANNEL_ID = "local_notification";
	
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		final int id = intent.getIntExtra("value", 0);
		final int repeat = intent.getIntExtra("repeatInterval", 0);
		final String msg = intent.getStringExtra("msg");
		// Times in the past clamp to 0. With notiTime 3000 ms ago, the delay is 0 and the
		// notification shows at once; with notiTime 60000 ms ahead, it shows in one minute.
		long delay = Math.max(0, intent.getLongExtra("notiTime", 0) - System.currentTimeMillis());
		
		mHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				showNotification(id, msg);
				if (repeat > 0)
				{
					// Reposts this same runnable, so each repeat uses the same id and replaces the
					// previous notification.
					mHandler.postDelayed(this, repeat);
				}
			}
		}, delay);
		// Not sticky: if the system kills the process, the service is not restarted, and pending
		// notifications are lost.
		return START_NOT_STICKY;
	}
	
	@Override
	public void onDestroy()
	{
		// A null token removes every callback and message on this handler, repeating runnables
		// included.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	private void showNotification(int id, String msg)
	{
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// Creating a channel whose id already exists does not add a second one, so calling
			// this on each notification is harmless.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		}
		else
		{
			builder = new Notification.Builder(this);
		}
		builder.setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
				.setContentText(msg)
				.setSmallIcon(getApplicationInfo().icon)
				.setAutoCancel(true);
		// Posting with an id already shown replaces that notification.
		manager.notify(id, builder.build());
	}
}
