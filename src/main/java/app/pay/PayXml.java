package app.pay;

import android.util.Xml;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * WeChat Pay (API v2) requests: the unified order and the order query as XML, signed with the
 * merchant key (MD5 over the sorted key=value pairs, as the API asks), and its XML answers read
 * into a map.
 */
public class PayXml {

    /**
     * WeChat Pay's server (a setting: the tests and the start point it at the stand-in server).
     */
    public static String endpoint = "https://api.mch.weixin.qq.com";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "YOUR_WECHAT_PARTNER_ID";
    public static final String API_KEY = "YOUR_WECHAT_API_KEY";
    public static final String NOTIFY_URL = "https://YOUR_SERVER/wxpay/notify";

    /**
     * An order number of 32 characters.
     */
    public static String genOutTradeNo() {
        return randomNonce();
    }

    public static String randomNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The unified order of an app payment: the product name, its price in fen and the order number.
     */
    public static String buildUnifiedOrderXml(String productName, int price, String outTradeNo) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("appid", APP_ID));
        params.add(new BasicNameValuePair("body", productName));
        params.add(new BasicNameValuePair("mch_id", MCH_ID));
        params.add(new BasicNameValuePair("nonce_str", randomNonce()));
        params.add(new BasicNameValuePair("notify_url", NOTIFY_URL));
        params.add(new BasicNameValuePair("out_trade_no", outTradeNo));
        params.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
        params.add(new BasicNameValuePair("total_fee", String.valueOf(price)));
        params.add(new BasicNameValuePair("trade_type", "APP"));
        return toXml(params);
    }

    public static String buildOrderQueryXml(String outTradeNo) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("appid", APP_ID));
        params.add(new BasicNameValuePair("mch_id", MCH_ID));
        params.add(new BasicNameValuePair("nonce_str", randomNonce()));
        params.add(new BasicNameValuePair("out_trade_no", outTradeNo));
        return toXml(params);
    }

    /**
     * The parameters and their sign as &lt;xml&gt;, each value in CDATA.
     */
    public static String toXml(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (NameValuePair p : params) {
            sb.append("<").append(p.getName()).append("><![CDATA[").append(p.getValue())
                    .append("]]></").append(p.getName()).append(">");
        }
        sb.append("<sign>").append(signParams(params)).append("</sign></xml>");
        return sb.toString();
    }

    /**
     * The upper-case MD5 of the pairs sorted by name as name=value&amp;… followed by &amp;key=API_KEY.
     */
    public static String signParams(List<NameValuePair> params) {
        List<NameValuePair> sorted = new ArrayList<>(params);
        Collections.sort(sorted, (a, b) -> a.getName().compareTo(b.getName()));
        StringBuilder sb = new StringBuilder();
        for (NameValuePair p : sorted) {
            sb.append(p.getName()).append("=").append(p.getValue()).append("&");
        }
        sb.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The child elements of the answer's &lt;xml&gt; root, by name.
     */
    public static Map<String, String> parseXml(String xml) {
        Map<String, String> map = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                    map.put(parser.getName(), parser.nextText());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
