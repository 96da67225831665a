/*
 * Wraps the JDK's X25519, SHA-256, HMAC and AES-GCM providers as static helpers that take and
 * return plain byte arrays. Key agreement converts between the raw little-endian form and the
 * BigInteger coordinates the provider uses. A missing algorithm becomes an IllegalStateException,
 * while agree and decrypt return null on bad input, so their callers must check for null. derive,
 * digest and seal are the same operations under other names.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.XECPrivateKey;
import java.security.interfaces.XECPublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * X25519 key pairs and agreement, SHA-256, HKDF-SHA256 and AES-GCM with a 16-byte tag.
 * Keys are raw 32-byte little-endian X25519 values.
 */
public final class CryptoHelper {
    public static final CryptoHelper INSTANCE = new CryptoHelper();
    /**
     * One shared generator serves every randomBytes call.
     */
    public static final SecureRandom random = new SecureRandom();

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }

    public static KeyPairBytes generateKeyPair() {
        try {
            java.security.KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            // The secret is the provider's raw scalar bytes, and the public key is re-encoded as
            // 32 little-endian bytes by encodeU.
            byte[] secret = ((XECPrivateKey) pair.getPrivate()).getScalar().get();
            return new KeyPairBytes(secret, encodeU(((XECPublicKey) pair.getPublic()).getU()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shared secret of secret and publicKey, or null when publicKey is unusable. */
    public static byte[] agree(byte[] secret, byte[] publicKey) {
        // Anything other than two 32-byte arrays returns null before the provider is touched.
        if (secret == null || publicKey == null || secret.length != 32 || publicKey.length != 32) {
            return null;
        }
        try {
            KeyFactory factory = KeyFactory.getInstance("XDH");
            PrivateKey privateKey = factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, secret));
            byte[] u = new byte[32];
            // Raw keys are little-endian but BigInteger reads big-endian, so the bytes are
            // reversed: publicKey[31] becomes u[0].
            for (int i = 0; i < 32; i++) {
                u[i] = publicKey[31 - i];
            }
            // After the reversal, u[0] holds the key's last byte, whose top bit X25519 ignores,
            // and clearing it keeps u below 2^255.
            u[0] &= 0x7f;
            PublicKey key = factory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, u)));
            KeyAgreement agreement = KeyAgreement.getInstance("X25519");
            agreement.init(privateKey);
            agreement.doPhase(key, true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    public static byte[] derive(byte[] secret, byte[] publicKey) {
        return agree(secret, publicKey);
    }

    /** Writes the public key of secret (agreement with the base point 9) into publicKey. */
    public static void publicFromSecret(byte[] secret, byte[] publicKey) {
        byte[] base = new byte[32];
        base[0] = 9;
        // base[0] = 9 is the little-endian encoding of u = 9, the X25519 base point, so agreeing
        // with it yields the public key. publicKey needs room for 32 bytes.
        System.arraycopy(agree(secret, base), 0, publicKey, 0, 32);
    }

    public static byte[] encodeU(BigInteger u) {
        // toByteArray is big-endian and may add a leading sign byte, making 33 bytes. Reading from
        // the end takes only the low 32 bytes in little-endian order, and a shorter value leaves
        // the high bytes zero.
        byte[] big = u.toByteArray();
        byte[] out = new byte[32];
        for (int i = 0; i < 32 && i < big.length; i++) {
            out[i] = big[big.length - 1 - i];
        }
        return out;
    }

    /** SHA-256 of the parts one after another. */
    public static byte[] hash(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                // Parts are fed in order with no separators, so the digest equals that of their
                // concatenation.
                digest.update(part);
            }
            return digest.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] digest(byte[]... parts) {
        return hash(parts);
    }

    /** HKDF-SHA256 of key with salt and info, length bytes long. */
    public static byte[] deriveKey(byte[] key, byte[] salt, byte[] info, int length) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // An empty salt becomes 32 zero bytes, the SHA-256 output length.
            mac.init(new SecretKeySpec(salt.length == 0 ? new byte[32] : salt, "HmacSHA256"));
            // Extract step: the pseudorandom key is HMAC of key under salt, and it then keys every
            // expand block.
            byte[] prk = mac.doFinal(key);
            mac.init(new SecretKeySpec(prk, "HmacSHA256"));
            byte[] out = new byte[length];
            byte[] block = new byte[0];
            // Expand: each block is HMAC of the previous block, info and a counter starting at 1.
            // For length 42, block one supplies 32 bytes and block two the last 10.
            for (int done = 0, counter = 1; done < length; counter++) {
                mac.update(block);
                mac.update(info);
                mac.update((byte) counter);
                block = mac.doFinal();
                int n = Math.min(block.length, length - done);
                System.arraycopy(block, 0, out, done, n);
                done += n;
            }
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES-GCM: the ciphertext of plain followed by its tag, with associated data bound. */
    public static byte[] encrypt(byte[] key, byte[] nonce, byte[] associated, byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            cipher.updateAAD(associated);
            // The 128-bit tag is appended, so the output is 16 bytes longer than plain.
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] seal(byte[] key, byte[] nonce, byte[] associated, byte[] plain) {
        return encrypt(key, nonce, associated, plain);
    }

    /** The plain text, or null when the tag does not match. */
    public static byte[] decrypt(byte[] key, byte[] nonce, byte[] associated, byte[] sealed) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            cipher.updateAAD(associated);
            return cipher.doFinal(sealed);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }
}
