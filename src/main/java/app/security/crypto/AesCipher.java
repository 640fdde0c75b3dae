/*
 * Implements TextCipher with AES in CBC mode. encrypt turns a string into default-charset bytes,
 * zero-pads them to the block size, encrypts them with a key from keyHelper.b() and an IV from
 * keyHelper.c(), then Base64-encodes the result. decrypt runs those steps backwards and cuts the
 * plaintext at the first zero byte. encryptBytes is a separate path: it adds a 16-byte length
 * header, uses PKCS5 padding and a fixed IV, and decrypt does not reverse its output. Errors
 * inside the cipher steps are caught and returned as an empty array or an empty string.
 */
package app.security.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.gism.service.security.EndecryptHelper;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher implements TextCipher {
    private EndecryptHelper keyHelper = new EndecryptHelper();

    /**
     * Returns 16 header bytes followed by the data. The length is written little-endian in the
     * first four bytes and the other twelve are zero. For 300 bytes (0x12C) the header starts
     * 0x2C, 0x01, 0x00, 0x00, and the result is 316 bytes long.
     */
    private static byte[] prependLengthHeader(byte[] data) {
        byte[] datalen = new byte[16];
        byte[] ret = new byte[data.length + 16];
        int x = data.length; // write length header in first 4 byte
        datalen[0] = (byte) ((x >> 0) & 0xff);
        datalen[1] = (byte) ((x >> 8) & 0xff);
        datalen[2] = (byte) ((x >> 16) & 0xff);
        datalen[3] = (byte) ((x >> 24) & 0xff);

        for (int i = 4; i < 16; i++) datalen[i] = 0; // zero the rest of the header
        System.arraycopy(datalen, 0, ret, 0, 16);
        System.arraycopy(data, 0, ret, 16, data.length);
        return ret;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    //加解密操作

    @Override
    public final byte[] encryptBytes(byte[] data) {
        // AES mode, padding
        IvParameterSpec iv = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        // The key is built before the try, so a failure while creating it is not turned into an
        // empty result.
        Key key = new SecretKeySpec(keyHelper.b(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // PKCS5 padding adds 1 to 16 bytes, so 300 input bytes become 316 with the header and
            // encrypt to 320.
            return cipher.doFinal(prependLengthHeader(data));
        } catch (Exception e) {
            return new byte[0]; // any error, return nothing
        }
    }

    @Override
    public final String encrypt(String raw) {
        // Null or empty input comes back unchanged, not encrypted.
        if (TextUtils.isEmpty(raw)) return raw;
        return encryptAndEncode(raw);
    }

    @Override
    public final String decrypt(String enc) {
        if (TextUtils.isEmpty(enc)) return enc;
        return decodeAndDecrypt(enc);
    }

    private String encryptAndEncode(String raw) {
        // getBytes uses the platform default charset, and decodeAndDecrypt's new String uses the
        // same default, so text round-trips only if that charset is unchanged.
        byte[] data = raw.getBytes();
        byte[] enc = encryptAes(data);
        // An empty ciphertext means encryptAes failed or keyHelper.a() returned false; either case
        // is reported as an empty string.
        if (enc == null || enc.length == 0) return "";
        try {
            // Base64.DEFAULT wraps lines and ends with a newline, so the returned text can contain
            // line breaks.
            return Base64.encodeToString(enc, Base64.DEFAULT);
        } catch (Exception e) {
            return ""; //     base64 encode error
        }
    }

    private byte[] encryptAes(byte[] data) {
        // AES mode, padding
        if (!keyHelper.a()) return new byte[0]; // key helper unavailable, return nothing
        try {
            Cipher cipher; Key skeySpec; IvParameterSpec iv;
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            // zero-pad to a multiple of the block size
            byte[] dataBytes = data;
            int plaintextLength = dataBytes.length;
            // For example, 20 bytes with a 16-byte block give 20 % 16 = 4, so 12 zero bytes are
            // added to reach 32; an exact multiple such as 32 is left alone.
            if (plaintextLength % blockSize != 0)
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            // The new array is zero-filled, so the bytes past the copied data are the padding that
            // decryptAes later strips.
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            skeySpec = new SecretKeySpec(keyHelper.b(), "AES");
            iv = new IvParameterSpec(keyHelper.c());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // In no-padding mode the input length is already a block multiple, so doFinal adds no
            // bytes.
            return cipher.doFinal(plaintext);
        } catch (Exception e) {return new byte[0];
        } catch (Throwable e) {return new byte[0];
        }
    }

    private String decodeAndDecrypt(String enc) {
        String out = "";
        byte[] data;
        try {
            // Invalid Base64 throws IllegalArgumentException, which is caught here and gives an
            // empty string.
            data = Base64.decode(enc, Base64.DEFAULT);
        } catch (Exception e) { return out; }
        byte[] dec = decryptAes(data);
        // A decryption failure and a plaintext that starts with a zero byte both give an empty
        // string.
        if (dec.length == 0) return "";
        out = new String(dec);
        return out;
    }

    private byte[] decryptAes(byte[] data) {
        if (!keyHelper.a()) return new byte[0]; // key helper unavailable, return nothing
        try {
            Cipher cipher; Key skeySpec; IvParameterSpec iv;
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            skeySpec = new SecretKeySpec(keyHelper.b(), "AES");
            iv = new IvParameterSpec(keyHelper.c());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // This fails unless the data length is a multiple of the block size, since no padding
            // is removed; the catch then returns an empty array.
            byte[] out = cipher.doFinal(data);
            // plaintext ends at the first zero byte
            int nullIdx = 0;
            // A zero byte anywhere in the original text also ends it here, so such text comes back
            // shortened; if there is no zero byte, the whole output is kept.
            for (byte a : out){
                if (a == 0) break;
                nullIdx++;
            }
            // A leading zero byte or an empty output gives an empty array.
            if (nullIdx == 0) return new byte[0];
            byte[] ret = new byte[nullIdx];
            for(int i=0; i<nullIdx; i++) ret[i] = out[i];
            return ret;
        } catch (Exception e) { return new byte[0];
        } catch (Throwable e) { return new byte[0];
        }
    }
}
