package platform.sdk.jni;

/**
 * One key/value parameter passed between native code and SDKProtocol.
 */
public class SDKProtocolParamElement
{
    /**
     * Public, with no constructor: both start null until they are set directly.
     */
    public String key;
    public String value;
}
