package d.k.a.sms;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs an Aliyun RPC request (signature version 1.0, HMAC-SHA1): the parameters sorted by name and
 * percent-encoded, the string to sign "METHOD&%2F&encoded query", its HMAC under "secret&" in Base64.
 */
public class SignatureUtils {

    /**
     * The time in UTC as ISO 8601 ("yyyy-MM-dd'T'HH:mm:ss'Z'"); now when date is null.
     */
    public static String timestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return format.format(date == null ? new Date() : date);
    }

    public static String nonce() {
        return UUID.randomUUID().toString();
    }

    /**
     * RFC 3986 encoding: "+" is "%20", "*" is "%2A" and "~" stays.
     */
    public static String percentEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "name=value" pairs sorted by name, both encoded, joined by "&".
     */
    public static String canonicalize(Map<String, String> parameters) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(parameters).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(percentEncode(entry.getKey())).append('=').append(percentEncode(entry.getValue()));
        }
        return query.toString();
    }

    public static String buildStringToSign(String method, String path, String canonicalizedQuery) {
        return method + "&" + percentEncode(path) + "&" + percentEncode(canonicalizedQuery);
    }

    /**
     * The signature ready for the query string (Base64, percent-encoded); null when it cannot be
     * made.
     */
    public static String sign(String stringToSign, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));
            return percentEncode(Base64.encodeToString(digest, Base64.NO_WRAP));
        } catch (Exception e) {
            return null;
        }
    }
}
