/*
 * Handles the server's reply to a login verification-code request. A failure message is shown as a
 * toast. On success the body is parsed as JSON: a "Code" of "OK" records the phone number,
 * confirms the send and starts the activity's countdown timer, and any other code shows the
 * server's "Message".
 */
package app.ui.listener;

import android.widget.Toast;

import com.tordevik.oldcamera.activity.LoginActivity;

import app.pay.NetworkClient;
import d.k.a.sms.SmsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCodeCallback implements NetworkClient.ResponseCallback<Object> {

    public final LoginActivity activity;
    public final String phone;

    public LoginCodeCallback(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onFailure(String errorMsg) {
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object data) {
        try {
            // The data object is cast to String before parsing. A JSON error, such as a missing
            // "Code" or "Message" field, is only printed, so the user sees no toast at all.
            JSONObject obj = new JSONObject((String) data);
            String code = obj.getString("Code");
            if (code.equals("OK")) {
                SmsHelper.saveCode(this.phone);
                Toast.makeText(activity, "验证码已发送，十分钟内有效", Toast.LENGTH_SHORT).show();
                activity.codeTimer.start();
            } else {
                Toast.makeText(activity, obj.getString("Message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
