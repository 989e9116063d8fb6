package utility.jni;

/**
 * An alert requested by native code; index identifies it in the button and dismiss reports.
 */
public class AlertMessage
{
	/**
	 * Public fields set directly by the caller; the text fields start null.
	 */
	public int index;
	public int btn_num;
	public String title;
	public String msg;
	public String btn1_text;
	public String btn2_text;
}
