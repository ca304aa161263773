/*
 * Rebuilds the SendSms query that SmsHelper.buildCodeUrl produces and checks both its fields and
 * its HMAC-SHA1 signature, recomputing the signature independently from the decoded fields.
 */
package d.k.a.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class SmsHelperTest {

    @Test
    public void signedQueryCarriesTheFieldsAndASignatureThatChecks() throws Exception {
        String query = SmsHelper.buildCodeUrl("13800138000", "变老相机", "SMS_TEMPLATE_CODE", "4821");

        // The TreeMap holds each decoded key and value with keys kept sorted, which the canonical
        // string below needs; split with limit 2 keeps any '=' inside a value.
        Map<String, String> fields = new TreeMap<>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("SendSms", fields.get("Action"));
        assertEquals("13800138000", fields.get("PhoneNumbers"));
        assertEquals("变老相机", fields.get("SignName"));
        assertEquals("SMS_TEMPLATE_CODE", fields.get("TemplateCode"));
        assertEquals("{\"code\": 4821}", fields.get("TemplateParam"));
        assertEquals("HMAC-SHA1", fields.get("SignatureMethod"));
        assertFalse(fields.get("SignatureNonce").isEmpty());
        assertFalse(fields.get("AccessKeyId").isEmpty());

        // Aliyun's check: sign the other fields, sorted and RFC 3986-encoded, with "secret&".
        String signature = fields.remove("Signature");
        StringBuilder canonical = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            canonical.append(canonical.length() == 0 ? "" : "&").append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("YOUR_ACCESS_KEY_SECRET&".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // The string to sign is the method, the encoded path "/" and the encoded canonical query
        // joined by "&", so each canonical piece ends up encoded twice.
        byte[] expected = mac.doFinal(("GET&%2F&" + encode(canonical.toString())).getBytes(StandardCharsets.UTF_8));
        assertEquals(Base64.getEncoder().encodeToString(expected), signature);
    }

    /**
     * Turns URLEncoder's form encoding into RFC 3986 encoding: for example "a b*~" becomes
     * "a+b*%7E" and then "a%20b%2A~".
     */
    private static String encode(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
