package app.pay;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Alipay open-platform requests: the app-pay order handed to PayTask and the trade query that
 * OrderPayChecker sends to the gateway, each signed (RSA2 or RSA) over its sorted parameters.
 */
public class AlipayParams {

    /**
     * Alipay's gateway (a setting: the tests and the start point it at the stand-in server).
     */
    public static String gateway = "https://openapi.alipay.com/gateway.do";

    /**
     * The parameters of an app-pay order for the given plan; with saveOrder the order is kept for
     * OrderPayChecker's re-check, as PayManager keeps its WeChat orders.
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, double price, String body,
                                                         String subject, boolean saveOrder, String productId) {
        String outTradeNo = genOutTradeNo();
        JSONObject bizContent = new JSONObject();
        try {
            bizContent.put("timeout_express", "30m");
            bizContent.put("product_code", "QUICK_MSECURITY_PAY");
            bizContent.put("total_amount", String.format(Locale.US, "%.2f", price));
            bizContent.put("subject", subject);
            bizContent.put("body", body);
            bizContent.put("out_trade_no", outTradeNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = commonParams(appId, "alipay.trade.app.pay", rsa2);
        params.put("biz_content", bizContent.toString());
        if (saveOrder) {
            OrderStorage.getInstance().save(new OrderInfo(outTradeNo, productId));
        }
        return params;
    }

    /**
     * The parameters of a trade query for an order number.
     */
    public static HashMap<String, String> createQueryParams(String appId, boolean rsa2, String outTradeNo) {
        HashMap<String, String> params = commonParams(appId, "alipay.trade.query", rsa2);
        params.put("biz_content", "{\"out_trade_no\":" + JSONObject.quote(outTradeNo) + "}");
        return params;
    }

    public static HashMap<String, String> commonParams(String appId, String method, boolean rsa2) {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("method", method);
        params.put("charset", "utf-8");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * The order string: each parameter as key=value with the value URL-encoded, keys sorted.
     */
    public static String buildOrderParam(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (String key : sortedKeys(params)) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(key).append("=").append(encode(params.get(key)));
        }
        return sb.toString();
    }

    /**
     * "sign=" and the URL-encoded signature, to append to the order string.
     */
    public static String getSign(Map<String, String> params, String privateKey, boolean rsa2) {
        return "sign=" + encode(buildEncodedSign(params, privateKey, rsa2));
    }

    /**
     * The Base64 signature over the sorted, unencoded key=value pairs ("" when the key cannot sign).
     */
    public static String buildEncodedSign(Map<String, String> params, String privateKey, boolean rsa2) {
        StringBuilder content = new StringBuilder();
        for (String key : sortedKeys(params)) {
            if (content.length() > 0) {
                content.append("&");
            }
            content.append(key).append("=").append(params.get(key));
        }
        String sign = RsaSigner.sign(content.toString(), privateKey, rsa2);
        return sign == null ? "" : sign;
    }

    /**
     * An order number of 20 characters (WeChat's have 32, which is how the re-check tells them apart).
     */
    public static String genOutTradeNo() {
        return new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%08d", new Random().nextInt(100000000));
    }

    public static List<String> sortedKeys(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        keys.remove("sign");
        Collections.sort(keys);
        return keys;
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
