/*
 * Signs a string with an RSA private key given as Base64-encoded PKCS#8 and returns the signature
 * in Base64, or null when any step throws.
 */
package app.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    public static String sign(String content, String privateKey, boolean useRSA2) {
        try {
            String privateKeyBase64 = privateKey;
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec( Base64Codec.decode(privateKeyBase64) );
            KeyFactory keyf = KeyFactory.getInstance( "RSA" );
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(getSignAlgorithm(useRSA2));
            signature.initSign(priKey);
            // Content is signed as UTF-8 bytes, so the verifier must hash the same encoding.
            signature.update(content.getBytes("UTF-8"));
            byte[] signed = signature.sign();

            return Base64Codec.encode(signed);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * true selects SHA256WithRSA and false selects SHA1WithRSA; sign passes its useRSA2 flag here.
     */
    public static String getSignAlgorithm(boolean sha256) {
        return sha256 ? "SHA256WithRSA" : "SHA1WithRSA";
    }
}
