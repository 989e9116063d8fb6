package utility.jni;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An AlertDialog that carries the index of the native alert it shows.
 */
public class CCAlertDialog extends AlertDialog
{
	/**
	 * 0 until setIndex, so an alert shown without it reports index 0.
	 */
	private int mIndex = 0;
	
	protected CCAlertDialog(Context context)
	{
		super(context);
	}
	
	/**
	 * Goes through the protected constructor with the default theme.
	 */
	public static CCAlertDialog create(Context context)
	{
		return new CCAlertDialog(context);
	}
	
	public void setIndex(int index)
	{
		mIndex = index;
	}
	
	public int getIndex()
	{
		return mIndex;
	}
}
