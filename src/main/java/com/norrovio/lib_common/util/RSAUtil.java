/*
 * Encrypts a UTF-8 string with an RSA public key supplied as Base64 of an X.509 encoding. It uses
 * PKCS#1 v1.5 padding and returns unwrapped Base64. Any failure, such as a malformed key or
 * oversized input, is printed and yields an empty string.
 */
package com.norrovio.lib_common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    public static String rsaEncode(String publicKeyString,String content) {
        String result = "";
        try {
            byte[] publicKeyBytes = Base64.decode(publicKeyString, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes) ;
            KeyFactory keyFactory = KeyFactory.getInstance("RSA") ;
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec) ;
            Cipher encodeCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            encodeCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 caps input at the key size in bytes minus 11, e.g. 245 bytes for a
            // 2048-bit key.
            byte[] encodeByte = encodeCipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            result = Base64.encodeToString(encodeByte, Base64.NO_WRAP) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ;
    }
}
