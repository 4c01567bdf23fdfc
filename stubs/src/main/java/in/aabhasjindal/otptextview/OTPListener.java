/*
 * Stand-in for the OtpTextView library's OTPListener (in.aabhasjindal.otptextview): hears each edit
 * of the code and the completed code.
 */
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
