package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the stored values: AES (CBC, PKCS5 padding) with a key hashed (SHA-256) from the
 * SDK key, the app's package, the device id and the store's own key. A random IV leads each Base64 value.
 */
final class StringCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SecretKeySpec secretKey;

    StringCipher(String sdkKey, String packageName, String deviceId, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The newlines keep the fields apart: ("ab","c") and ("a","bc") give different
            // material, unless a field itself holds a newline.
            String material = sdkKey + '\n' + packageName + '\n' + deviceId + '\n' + key;
            // SHA-256 gives 32 bytes, so the key is AES-256.
            this.secretKey = new SecretKeySpec(digest.digest(material.getBytes(StandardCharsets.UTF_8)), "AES");
        } catch (GeneralSecurityException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    final String encrypt(String plain) throws CipherException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV on each call makes the same plain text encrypt differently each time.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            // A null plain throws NullPointerException, which is not wrapped in CipherException.
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // The layout is 16 IV bytes, then the cipher text. A 5-byte plain pads to 16, giving
            // 32 bytes and 44 Base64 characters.
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new CipherException(e);
        }
    }

    final String decrypt(String encoded) throws CipherException {
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            // A valid value holds the IV plus at least one 16-byte block, so 16 bytes or fewer are
            // rejected before the cipher runs.
            if (in.length <= IV_LENGTH) {
                throw new CipherException(null);
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CipherException(e);
        }
    }

    /** A value that could not be encrypted or decrypted (not Base64, too short, wrong key or padding). */
    static final class CipherException extends Exception {
        CipherException(Throwable cause) {
            super(cause);
        }
    }
}
