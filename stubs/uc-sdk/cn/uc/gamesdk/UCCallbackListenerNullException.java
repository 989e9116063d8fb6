// Stand-in for the UC game SDK (sign-in and billing), which cannot be had here: only the members
// the UC channel plugin calls.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
    public UCCallbackListenerNullException(String message) {
        super(message);
    }
}
