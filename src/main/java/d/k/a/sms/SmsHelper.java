/*
 * Generates and checks four-digit SMS verification codes, and builds signed query strings for the
 * SMS API's SendSms action. saveCode keeps a sent code in PreferenceStore together with today's
 * date. verifyCode later compares user input against that stored code, rejects it once the date
 * has moved on, and clears it after a match. buildCodeUrl and buildTextUrl share one parameter set
 * and differ only in the TemplateParam JSON. Both rely on SignatureUtils to canonicalize the
 * parameters, build the string to sign and sign it.
 */
package d.k.a.sms;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.picture.util.PreferenceStore;
import app.support.DateUtils;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class SmsHelper {

    public static String endpoint = "https://dysmsapi.aliyuncs.com";

    public static boolean verifyCode(String code, Context context) {
        // An empty stored value means no code is pending, either because none was sent or because
        // it was already used, since a match stores "".
        String localCode = PreferenceStore.getInstance().getString("code");
        if (!TextUtils.isEmpty(localCode)) {
            // hoursBetween only sees yyyy-MM-dd dates, so the result comes in whole days. The same
            // day gives 0 and passes. A code saved the day before gives 24, which is above 10 and
            // expires it. A missing time defaults to today, and an unparsable date also gives 0.
            int hour = hoursBetween(PreferenceStore.getInstance().getString("time", DateUtils.getToday()), DateUtils.getToday());
            if (hour > 10) {
                Toast.makeText(context, "验证码已失效，请重新发送", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (localCode.equals(code)) {
                // Clearing the code on success makes it single-use: a second call with the same
                // input falls into the empty-code branch.
                saveCode("");
                return true;
            }

            Toast.makeText(context, "验证码校验失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        Toast.makeText(context, "验证码校验失败", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static String buildCodeUrl(String phone, String signName, String templateCode, String code) {
        SignatureUtils.timestamp(null);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("AccessKeyId", "YOUR_ACCESS_KEY_ID");
        parameters.put("Action", "SendSms");
        parameters.put("Version", "2017-05-25");
        parameters.put("Format", "JSON");
        parameters.put("RegionId", "cn-shanghai");
        parameters.put("Timestamp", SignatureUtils.timestamp(null));
        parameters.put("SignatureMethod", "HMAC-SHA1");
        parameters.put("SignatureVersion", "1.0");
        parameters.put("SignatureNonce", SignatureUtils.nonce());
        parameters.put("PhoneNumbers", phone);
        parameters.put("SignName", signName);
        parameters.put("TemplateCode", templateCode);
        // The code is inserted without quotes, so the template gets a JSON number, e.g. {"code":
        // 4071}. generateCode never starts with 0, which keeps all four digits in that number.
        parameters.put("TemplateParam", "{\"code\": " + code + "}");

        String canonizedQueryString = SignatureUtils.canonicalize(parameters);
        String stringToSign = SignatureUtils.buildStringToSign("GET", "/", canonizedQueryString);
        String signature = SignatureUtils.sign(stringToSign, "YOUR_ACCESS_KEY_SECRET" + "&");
        // A null signature yields an empty string instead of an unsigned query, so callers must
        // check for "". Otherwise the result is the canonical query with Signature appended.
        if (signature == null) {
            return "";
        }
        return canonizedQueryString + "&Signature=" + signature;
    }

    /**
     * Stores the code with today's date, which verifyCode uses to expire it. Saving "" marks no
     * code as pending and also rewrites the date.
     */
    public static void saveCode(String code) {
        PreferenceStore.getInstance().putString("code", code);
        PreferenceStore.getInstance().putString("time", DateUtils.getToday());
    }


    public static String buildTextUrl(String phone, String signName, String templateCode, String text) {
        SignatureUtils.timestamp(null);
        Map<String, String> parameters = new HashMap<>();

        parameters.put("AccessKeyId", "YOUR_ACCESS_KEY_ID");
        parameters.put("Action", "SendSms");
        parameters.put("Version", "2017-05-25");
        parameters.put("Format", "JSON");
        parameters.put("RegionId", "cn-shanghai");
        parameters.put("Timestamp", SignatureUtils.timestamp(null));
        parameters.put("SignatureMethod", "HMAC-SHA1");
        parameters.put("SignatureVersion", "1.0");
        parameters.put("SignatureNonce", SignatureUtils.nonce());
        parameters.put("PhoneNumbers", phone);
        parameters.put("SignName", signName);
        parameters.put("TemplateCode", templateCode);
        // JSONObject.quote escapes quotes, backslashes and control characters, so any text becomes
        // a valid JSON string value.
        parameters.put("TemplateParam", "{\"text\": " + JSONObject.quote(text) + "}");
        String canonizedQueryString = SignatureUtils.canonicalize(parameters);
        String stringToSign = SignatureUtils.buildStringToSign("GET", "/", canonizedQueryString);
        String signature = SignatureUtils.sign(stringToSign, "YOUR_ACCESS_KEY_SECRET" + "&");
        if (signature == null) {
            return "";
        }
        return canonizedQueryString + "&Signature=" + signature;
    }


    // generate a 4-digit verification code that never starts with 0
    public static String generateCode() {
        SecureRandom random = new SecureRandom();
        String data = "";
        for (int i = 0; i < 4; i++) {
            int d = random.nextInt(10);
            data += String.valueOf(d);
            // Only the first digit is checked: a leading 0 becomes 1, so the first digit is 1 to 9
            // with 1 twice as likely. Later zeros stay, e.g. 0,5,0,3 gives "1503".
            if (data.equals("0") && i == 0) {
                data = "1";
            }
        }
        return data;
    }

    public static int hoursBetween(String dateFrom, String dateTo) {
        SimpleDateFormat myFormatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        int hour = 0;
        try {
            long from = myFormatter.parse(dateFrom).getTime();
            long to = myFormatter.parse(dateTo).getTime();
            // There are 3600000 ms in an hour. Integer division truncates, and the result is
            // negative when dateFrom is later than dateTo.
            hour = (int) ((to - from) / 3600000L);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hour;
    }
}
