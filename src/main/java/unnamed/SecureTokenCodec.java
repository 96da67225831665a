/*
 * Bundles several unrelated jobs behind one object whose payload is cast as each method needs.
 * Session and verifier storage keeps SharedPreferences values encrypted by encrypt, which with
 * decrypt uses an AES-GCM key from getOrCreateKeystoreKey; loadSession and loadPendingVerifier
 * read them back, and clearToken and consumePendingVerifier remove them. QR decoding runs
 * decodeMatrix, which calls buildDecoderResult, which passes each block to correctErrors on a
 * nested SecureTokenCodec; findAlignmentPattern searches a BitMatrix, and measureAlignmentDistance
 * measures one through measureSymmetricScore and scanLineTransitions. The boolean constructor
 * builds a Float table that snapshot, makeFlippedEntry and isFeatureEnabled read, while other
 * methods pass straight through to an image plane, region, future callback or list of waiting
 * continuations.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.ranges.IntRange;

import android.content.SharedPreferences;
import android.graphics.Region;
import android.media.Image;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ThreadPoolExecutor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * payload holds a different type depending on how the instance was built, and each method casts it
 * to the one type it needs: a HashMap of floats, SharedPreferences, lh, jl1, another
 * SecureTokenCodec and others. A method that doesn't match the instance ends in a
 * ClassCastException. kind changes behaviour only in onFailure, onSuccess and toString.
 */
public final class SecureTokenCodec implements ImageProxy.PlaneProxy, MetadataLoader, AsyncFunction, FutureCallback, ColorProducer, Animations {
    /**
     * Set once per constructor: 22 for the control-table constructor, 16 for the byte-copy
     * constructor, and the caller's value for the single-byte one.
     */
    public final byte kind;
    /**
     * Not final, so it can be assigned after construction; the single-byte constructor leaves it
     * null, and a method that casts it then throws NullPointerException or returns null values.
     */
    public Object payload;

    private final void handleError(Throwable th) {
    }

    /**
     * Fills payload with Float defaults keyed by ChannelKeys: per default deck a fixed set of
     * controls and runs of eight, then single MIXER, SOUNDBOARD and BEAT_FX entries, the optional
     * extra MIXER entries, per-deck MIXER ranges and levels. Puts run in order, so a later put for
     * an equal key replaces the earlier value; the final MIXER 1 and 37 entries therefore override
     * any loop entry with the same key.
     */
    public SecureTokenCodec(boolean includeExtraControls) {
        this.kind = (byte) 22;
        this.payload = new HashMap();
        Iterator<Deck> deckIterator = ControlActionParser.getDefaultDecks().iterator();
        while (deckIterator.hasNext()) {
            Deck deck = deckIterator.next();
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 64), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 65), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 67), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 68), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 5), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 10), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 11), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 13), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 9), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 66), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 88), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.key(deck, 89), Float.valueOf(0.0f));
            // Each of these loops covers eight consecutive controls: i + 80 gives 80 to 87 at -1,
            // and the loops below give 72 to 79 and 96 to 103 at 0, and 104 to 111 and 112 to 119
            // at 1.
            for (int i = 0; i < 8; i++) {
                ((HashMap) this.payload).put(ChannelKeys.key(deck, i + 80), Float.valueOf(-1.0f));
            }
            for (int i = 0; i < 8; i++) {
                ((HashMap) this.payload).put(ChannelKeys.key(deck, i + 72), Float.valueOf(0.0f));
            }
            for (int i = 0; i < 8; i++) {
                ((HashMap) this.payload).put(ChannelKeys.key(deck, i + 96), Float.valueOf(0.0f));
            }
            for (int i = 0; i < 8; i++) {
                ((HashMap) this.payload).put(ChannelKeys.key(deck, i + 104), Float.valueOf(1.0f));
            }
            for (int i = 0; i < 8; i++) {
                ((HashMap) this.payload).put(ChannelKeys.key(deck, i + 112), Float.valueOf(1.0f));
            }
            // Here the key is under MIXER and the control comes from channelOf(deck, i) instead of
            // a fixed offset, set to 1.
            for (int i = 0; i < 8; i++) {
                ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, ChannelKeys.channelOf(deck, i)), Float.valueOf(1.0f));
            }
        }
        ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, 4), Float.valueOf(1.0f));
        ((HashMap) this.payload).put(ChannelKeys.key(Deck.SOUNDBOARD, 32), Float.valueOf(0.8f));
        ((HashMap) this.payload).put(ChannelKeys.key(Deck.BEAT_FX, 16), Float.valueOf(0.0f));
        ((HashMap) this.payload).put(ChannelKeys.key(Deck.BEAT_FX, 17), Float.valueOf(2.0f));
        ((HashMap) this.payload).put(ChannelKeys.key(Deck.BEAT_FX, 18), Float.valueOf(1.0f));
        // One further entry per deck at ChannelKeys.defaultKey, set to 1.
        Iterator<Deck> defaultKeyDecks = ControlActionParser.getDefaultDecks().iterator();
        while (defaultKeyDecks.hasNext()) {
            ((HashMap) this.payload).put(ChannelKeys.defaultKey(defaultKeyDecks.next()), Float.valueOf(1.0f));
        }
        // Only with includeExtraControls: MIXER 5 at 1, plus two MIXER entries per deck at its
        // index plus 6 and plus 7, both at 0.
        if (includeExtraControls) {
            ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, 5), Float.valueOf(1.0f));
            Iterable defaultDecks = ControlActionParser.getDefaultDecks();
            // collectionSizeOrDefault gives the iterable's size when it is a Collection and 10
            // otherwise; it only sets the list's initial capacity.
            ArrayList deckIndices = new ArrayList(CollectionsKt.collectionSizeOrDefault(defaultDecks, 10));
            Iterator indexIterator = defaultDecks.iterator();
            while (indexIterator.hasNext()) {
                deckIndices.add(Integer.valueOf(ChannelKeys.indexOf((Deck) indexIterator.next())));
            }
            for (Object index : deckIndices) {
                // Example: a deck whose indexOf is 20 adds MIXER keys 26 and 27.
                int base = ((Number) index).intValue();
                ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, base + 6), Float.valueOf(0.0f));
                ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, base + 7), Float.valueOf(0.0f));
            }
        }
        Iterable mixerDecks = ControlActionParser.getDefaultDecks();
        ArrayList mixerIndices = new ArrayList(CollectionsKt.collectionSizeOrDefault(mixerDecks, 10));
        Iterator mixerIterator = mixerDecks.iterator();
        while (mixerIterator.hasNext()) {
            mixerIndices.add(Integer.valueOf(ChannelKeys.indexOf((Deck) mixerIterator.next())));
        }
        // For each deck index base: MIXER base at 0.8, base+1 to base+5 at 0, and base+8 to
        // base+15 at 1. With base 20 that is 20, 21 to 25 and 28 to 35; offsets 6 and 7 are
        // written only by the optional block above.
        for (Object index : mixerIndices) {
            int base = ((Number) index).intValue();
            ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, base), Float.valueOf(0.8f));
            for (Number number : (List<Number>) CollectionsKt.listOf(new Number[]{1, 2, 3, 4, 5})) {
                ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, number.intValue() + base), Float.valueOf(0.0f));
            }
            for (int i = 0; i < 8; i++) {
                ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, (i + base) + 8), Float.valueOf(1.0f));
            }
        }
        // Each deck's MIXER level control gets that deck's default from ChannelKeys, and three
        // effect keys get 0, 4 and 0.5.
        Iterator<Deck> levelDecks = ControlActionParser.getDefaultDecks().iterator();
        while (levelDecks.hasNext()) {
            Deck deck = levelDecks.next();
            ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, ChannelKeys.levelControl(deck)), Float.valueOf(ChannelKeys.defaultLevel(deck)));
            ((HashMap) this.payload).put(ChannelKeys.effectKey(deck, 0), Float.valueOf(0.0f));
            ((HashMap) this.payload).put(ChannelKeys.effectKey(deck, 1), Float.valueOf(4.0f));
            ((HashMap) this.payload).put(ChannelKeys.effectKey(deck, 2), Float.valueOf(0.5f));
        }
        ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, 1), Float.valueOf(-1.0f));
        ((HashMap) this.payload).put(ChannelKeys.key(Deck.MIXER, 37), Float.valueOf(1.0f));
    }

    /**
     * Returns the AES key stored under the alias when the lookup yields a SecretKey; otherwise
     * generates a 256-bit AES key for GCM without padding, purposes 3 (encrypt and decrypt), kept
     * by AndroidKeyStore under the same alias so later calls find it. load(null) is needed before
     * any lookup on this key store type.
     */
    public static SecretKey getOrCreateKeystoreKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
        instance.load(null);
        Key key = instance.getKey("tessera-library", null);
        SecretKey secretKey = null;
        if (key instanceof SecretKey) {
            secretKey = (SecretKey) key;
        }
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder("tessera-library", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        SecretKey generateKey = keyGenerator.generateKey();
        // getClass() here and after similar calls only forces a NullPointerException on a null
        // value; it has no other effect.
        generateKey.getClass();
        return generateKey;
    }

    /**
     * Reverses encrypt: Base64 with flag 2 (no line wrapping), IV in the first 12 bytes, then
     * ciphertext with the 128-bit GCM tag at its end. Input shorter than 12 bytes or altered data
     * makes init or doFinal throw; a tag mismatch surfaces as a BadPaddingException subclass. The
     * callers here turn any such throwable into a null result.
     */
    public static String decrypt(String str) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decode = Base64.decode(str, 2);
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes carry the GCM IV, the rest is the ciphertext.
        instance.init(2, getOrCreateKeystoreKey(), new GCMParameterSpec(128, decode, 0, 12));
        // Example: a 31-byte decoded value leaves 19 bytes of ciphertext and tag, and once the
        // 16-byte tag checks out, 3 plaintext bytes remain.
        byte[] doFinal = instance.doFinal(decode, 12, decode.length - 12);
        doFinal.getClass();
        // UTF-8 matches the encoding in encrypt, so a round trip returns the original string.
        return new String(doFinal, kotlin.text.Charsets.UTF_8);
    }

    /**
     * Mode 1 is encryption, and the provider picks a fresh IV for each call, which is put before
     * the ciphertext so decrypt can read it back. decrypt takes exactly 12 bytes as IV, so the two
     * agree only while getIV returns 12 bytes. Example: "abc" gives 3 ciphertext bytes plus a
     * 16-byte tag, 12 + 19 = 31 bytes, and 44 Base64 characters. Checked exceptions leave through
     * sneakyThrow with their own type.
     */
    public static String encrypt(String str) {
        try {
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(1, getOrCreateKeystoreKey());
            byte[] iv = instance.getIV();
            iv.getClass();
            byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
            bytes.getClass();
            byte[] doFinal = instance.doFinal(bytes);
            doFinal.getClass();
            String encodeToString = Base64.encodeToString(kotlin.collections.ArraysKt.plus(iv, doFinal), 2);
            encodeToString.getClass();
            return encodeToString;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Walks a Bresenham line from (fromX, fromY) toward (toX, toY) over the BitMatrix payload and
     * returns the straight-line distance from the start to the pixel where the run pattern
     * completes, or NaN if it never does. Lines steeper than 45 degrees swap x and y, so the loop
     * always steps one unit along the longer axis.
     */
    public float scanLineTransitions(int fromX, int fromY, int toX, int toY) {
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int deltaY = endY - startY;
        int dy = Math.abs(deltaY);
        // Bresenham error term. Example from (0,0) to (4,2): dx 4, dy 2, error starts at -2, and
        // the pixels visited are (0,0), (1,0), (2,1), (3,1), (4,2), y stepping whenever error
        // turns positive.
        int error = -dx / 2;
        int xStep = startX < endX ? 1 : -1;
        int yStep = startY < endY ? 1 : -1;
        int xLimit = endX + xStep;
        int x = startX;
        int y = startY;
        // 0: looking for black, 1: looking for white, 2: looking for black again
        int state = 0;
        while (x != xLimit) {
            // Coordinates are swapped back before reading, so get always receives image x and y.
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // The state advances on a clear bit in states 0 and 2 and on a set bit in state 1; a
            // match while in state 2 ends the walk with the distance from the start to the current
            // pixel.
            if ((state == 1) == ((BitMatrix) this.payload).get(realX, realY)) {
                if (state == 2) {
                    double diffX = x - startX;
                    double diffY = y - startY;
                    return (float) Math.sqrt(diffY * diffY + diffX * diffX);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // If y already equals endY, another step would leave the line, so the walk stops
                // early.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
            x += xStep;
        }
        // Leaving the loop in state 2 means the last run reached the end; the distance is then
        // taken to one step past the end on the long axis, with the full deltaY on the short one.
        if (state != 2) {
            return Float.NaN;
        }
        double diffX = xLimit - startX;
        double diffY = deltaY;
        return (float) Math.sqrt(diffY * diffY + diffX * diffX);
    }

    /**
     * Scores the line through from in both directions: the scan toward to, plus a scan from from
     * toward the reflected point 2*from - to, clipped to the image. One is subtracted because both
     * scans count the start pixel. NaN from either scan makes the result NaN.
     */
    public float measureSymmetricScore(int fromX, int fromY, int toX, int toY) {
        BitMatrix image = (BitMatrix) this.payload;
        float result = scanLineTransitions(fromX, fromY, toX, toY);
        // Reflect the x offset; if the reflection falls outside the image, scale shrinks the
        // vector so x lands on the border. Example: from (10,10), to (30,10): otherToX is -10,
        // scale 10/20 = 0.5, otherToX becomes 0.
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = image.getWidth();
            if (otherToX >= width) {
                scale = (float) (width - 1 - fromX) / (otherToX - fromX);
                otherToX = width - 1;
            } else {
                scale = 1.0F;
            }
        }
        float startY = fromY;
        // The y offset is reflected and scaled by the x factor; if that lands outside, scaleY
        // shrinks the x offset instead so the end stays on the same line. In the example
        // candidateY is 10, so the second scan runs from (10,10) to (0,10). Below zero, otherToY
        // keeps its initial 0.
        int candidateY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        if (candidateY < 0) {
            scaleY = startY / (fromY - candidateY);
        } else {
            int height = image.getHeight();
            if (candidateY >= height) {
                scaleY = (float) (height - 1 - fromY) / (candidateY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = candidateY;
                scaleY = 1.0F;
            }
        }
        return scanLineTransitions(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    /**
     * Returns a new HashMap with the same entries, so callers can add or remove keys without
     * changing the table; the Float values themselves are shared.
     */
    public HashMap snapshot() {
        return new HashMap((HashMap) this.payload);
    }

    /**
     * Reads first, then removes all three pending keys whatever the read returned, so an expired
     * or undecryptable entry is also cleared and a second call returns null until savePendingState
     * runs again. apply updates the in-memory values at once and writes to disk in the background.
     */
    public kotlin.Pair consumePendingVerifier() {
        kotlin.Pair pending = loadPendingVerifier();
        ((SharedPreferences) this.payload).edit().remove("pending_verifier").remove("pending_state").remove("pending_at").apply();
        return pending;
    }

    /**
     * Treats the value as a boolean and inverts it: a stored 0, or a missing key read as 0,
     * becomes 1; any other value, such as 0.5 or -1, becomes 0. Only the pair is built; the map is
     * unchanged.
     */
    public Pair makeFlippedEntry(int i) {
        Float f = (Float) ((HashMap) this.payload).get(Integer.valueOf(i));
        float flipped = (f != null ? f.floatValue() : 0.0f) == 0.0f ? 1.0f : 0.0f;
        return new Pair(Integer.valueOf(i), Float.valueOf(flipped));
    }

    /**
     * The plane accessors delegate straight to the wrapped Image.Plane.
     */
    @Override
    public int getRowStride() {
        return ((Image.Plane) this.payload).getRowStride();
    }

    /**
     * Passes obj to the payload's apply_2 and returns whatever pf1.J makes of that result.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        return pf1.J(((lo0) this.payload).apply_2(obj));
    }

    @Override
    public int getPixelStride() {
        return ((Image.Plane) this.payload).getPixelStride();
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.payload).getBuffer();
    }

    /**
     * Runs the loading on another thread: a ReceiverTask of kind 12 carrying this, the callback
     * and the executor goes to the executor that dw2.q returns for the name
     * EmojiCompatInitializer.
     */
    @Override
    public void load(MetadataLoaderCallback callback) {
        ThreadPoolExecutor executor = dw2.q("EmojiCompatInitializer");
        ReceiverTask receiverTask = new ReceiverTask((byte) 12);
        receiverTask.first = this;
        receiverTask.second = callback;
        receiverTask.third = executor;
        // The fence orders the three field writes before the hand-off, so the worker thread sees
        // them set.
        VarHandle.storeStoreFence();
        executor.execute(receiverTask);
    }

    /**
     * Measures along the line between the two points in both directions, each point's a and b used
     * as x and y and truncated to int. Both scores present: their sum over 14, so 70 and 84 give
     * 11. One NaN: the other over 7, so NaN and 70 give 10. Both NaN: NaN.
     */
    public float measureAlignmentDistance(ri0 first, ri0 second) {
        float firstX = first.a;
        int firstY = (int) first.b;
        float secondX = second.a;
        int secondY = (int) second.b;
        float forward = measureSymmetricScore((int) firstX, firstY, (int) secondX, secondY);
        float backward = measureSymmetricScore((int) secondX, secondY, (int) firstX, firstY);
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        return (forward + backward) / 14.0F;
    }

    /**
     * All continuations are collected before any is cancelled, so changes to the request list made
     * while cancelling don't move entries still to be read. The list is expected to be empty
     * afterwards; otherwise an IllegalStateException carries the message below.
     */
    public void cancelRequests(CancellationException cancellationException) {
        jl1 requests = (jl1) this.payload;
        int size = requests.size;
        CancellableContinuation[] continuations = new CancellableContinuation[size];
        for (int i = 0; i < size; i++) {
            // Each slot is cast to Slot2, so any other item type in the first size slots throws
            // ClassCastException before a single continuation is cancelled.
            continuations[i] = ((Slot2) requests.items[i]).continuation;
        }
        for (int i = 0; i < size; i++) {
            continuations[i].cancel(cancellationException);
        }
        if (requests.size != 0) {
            throw new IllegalStateException("uncancelled requests present");
        }
    }

    /**
     * Resumes every waiting continuation with Unit in index order, then nulls the used slots so
     * the list drops its references and resets size to 0. The loop rereads size each pass, so
     * entries appended by a resumed continuation during the loop are resumed as well.
     */
    public void completeRequests() {
        jl1 requests = (jl1) this.payload;
        for (int i = 0; i < requests.size; i++) {
            ((Slot2) requests.items[i]).continuation.resumeWith(Unit.INSTANCE);
        }
        java.util.Arrays.fill(requests.items, 0, requests.size, null);
        requests.size = 0;
    }

    /**
     * Removes the token, expiry and profile keys that loadSession reads, so loadSession returns
     * null until a new token is stored.
     */
    public void clearToken() {
        ((SharedPreferences) this.payload).edit().remove("token").remove("expires").remove("name").remove("email").apply();
    }

    /**
     * Returns the payload spec whatever the index i.
     */
    @Override
    public FloatAnimationSpec get(int i) {
        return (FloatAnimationSpec) this.payload;
    }

    /**
     * Only checks the payload: null throws NullPointerException and a non-Handle object throws
     * ClassCastException.
     */
    public void flush() {
        ((Handle) this.payload).getClass();
    }

    /**
     * Decodes a QR symbol from a sampled BitMatrix: it tries the matrix as given and, on a format
     * or checksum failure, retries on the transposed matrix and tags that result's metadata. If
     * both tries fail with those types, the first try's error is thrown, a format error taking
     * priority. Any other exception passes through with its own type via sneakyThrow.
     */
    public a80 decodeMatrix(BitMatrix bits, Map hints) {
        try {
            ti0 parser = new ti0();
            int dimension = bits.getHeight();
            // A valid dimension is at least 21 and one more than a multiple of 4, such as 21, 25
            // or 29; 20 or 23 fail here.
            if (dimension < 21 || (dimension & 3) != 1) {
                throw FormatException.getFormatInstance();
            }
            parser.b = bits;
            VarHandle.storeStoreFence();
            FormatException formatError = null;
            ChecksumException checksumError = null;
            try {
                return buildDecoderResult(parser, hints);
            } catch (Exception e) {
                if (e instanceof FormatException) {
                    formatError = (FormatException) e;
                } else if (e instanceof ChecksumException) {
                    checksumError = (ChecksumException) e;
                } else {
                    throw e;
                }
            }
            // Retry with the symbol read as its mirror image.
            try {
                // Before the swap the parser has j() called, its c and d nulled, a set to true,
                // and i() and h() called again; the swap then works on the matrix left in field b.
                parser.j();
                parser.c = null;
                parser.d = null;
                parser.a = true;
                parser.i();
                parser.h();
                BitMatrix mirrored = (BitMatrix) parser.b;
                // Swaps each module (x, y) above the diagonal with (y, x), flipping both only when
                // they differ, which transposes the matrix in place. Example: (0,1) set and (1,0)
                // clear become (0,1) clear and (1,0) set.
                for (int x = 0; x < mirrored.getWidth(); x++) {
                    for (int y = x + 1; y < mirrored.getHeight(); y++) {
                        if (mirrored.get(x, y) != mirrored.get(y, x)) {
                            mirrored.flip(y, x);
                            mirrored.flip(x, y);
                        }
                    }
                }
                // The retry result gets a metadata object with a set to true in field e, which a
                // first-try result does not get here.
                a80 result = buildDecoderResult(parser, hints);
                d12 metadata = new d12();
                metadata.a = true;
                VarHandle.storeStoreFence();
                result.e = metadata;
                return result;
            } catch (Exception e) {
                if (!(e instanceof FormatException) && !(e instanceof ChecksumException)) {
                    throw e;
                }
                // formatError from the first try wins over checksumError, and the second try's
                // exception is dropped.
                if (formatError != null) {
                    throw formatError;
                }
                throw checksumError;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Turns the parser's matrix into text: removes the mask, marks function-pattern modules, reads
     * codewords in column pairs, splits them into blocks, corrects each block through the nested
     * SecureTokenCodec in payload, then parses the bit stream segment by segment. The mask is
     * flipped in parser.b itself, so the matrix stays unmasked after this call. Format problems
     * throw FormatException and uncorrectable blocks ChecksumException.
     */
    public a80 buildDecoderResult(ti0 parser, Map hints) {
        try {
            Version version = parser.i();
            // ecLevel feeds both the block-table lookup and the L, M, Q or H name below; the two
            // i() results are compared once the codewords are read.
            int ecLevel = parser.h().a;
            xm0 formatInfo = parser.h();
            Version readVersion = parser.i();
            // Undo the data mask in place.
            int dataMask = xo.D(8)[formatInfo.b];
            // Each module where the mask predicate holds is flipped, which XORs the mask off.
            BitMatrix bits = (BitMatrix) parser.b;
            int dimension = bits.getHeight();
            for (int y = 0; y < dimension; y++) {
                for (int x = 0; x < dimension; x++) {
                    if (xo.a(dataMask, y, x)) {
                        bits.flip(x, y);
                    }
                }
            }
            // Mark the function patterns so only data modules are read.
            int moduleOffset = readVersion.getVersionNumber() * 4;
            int size = moduleOffset + 17;
            int totalCodewords = readVersion.getTotalCodewords();
            BitMatrix functionPattern = new BitMatrix(size, size);
            functionPattern.setRegion(0, 0, 9, 9);
            int cornerStart = moduleOffset + 9;
            functionPattern.setRegion(cornerStart, 0, 8, 9);
            functionPattern.setRegion(0, cornerStart, 9, 8);
            // An alignment square sits at every pair of centers except the three that overlap
            // finder areas, (first, first), (first, last) and (last, first); each marks 5x5
            // modules around the pair.
            int[] centers = readVersion.getAlignmentPatternCenters();
            int centerCount = centers.length;
            for (int x = 0; x < centerCount; x++) {
                int top = centers[x] - 2;
                for (int y = 0; y < centerCount; y++) {
                    if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                        functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                    }
                }
            }
            // Timing row and column between the finder areas: column 6 from row 9 and row 6 from
            // column 9, each moduleOffset modules long.
            functionPattern.setRegion(6, 9, 1, moduleOffset);
            functionPattern.setRegion(9, 6, moduleOffset, 1);
            // Version 7 and above reserve two 6x3 version-information blocks next to the top-right
            // and bottom-left finder areas.
            if (readVersion.getVersionNumber() > 6) {
                int versionInfoStart = moduleOffset + 6;
                functionPattern.setRegion(versionInfoStart, 0, 3, 6);
                functionPattern.setRegion(0, versionInfoStart, 6, 3);
            }
            // Read codewords in two-column strips, alternating upwards and downwards.
            byte[] codewords = new byte[totalCodewords];
            int lastIndex = dimension - 1;
            boolean readingUp = true;
            int resultOffset = 0;
            int bitsRead = 0;
            int currentByte = 0;
            // Column 6 holds the vertical timing pattern, so on reaching it the pair moves left by
            // one and later pairs continue from there. Unmarked modules are packed most
            // significant bit first, eight per codeword; fewer than 8 leftover bits at the end are
            // dropped.
            for (int column = lastIndex; column > 0; column -= 2) {
                if (column == 6) {
                    column--;
                }
                for (int count = 0; count < dimension; count++) {
                    int row = readingUp ? lastIndex - count : count;
                    for (int col = 0; col < 2; col++) {
                        int x = column - col;
                        if (!functionPattern.get(x, row)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (bits.get(x, row)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                codewords[resultOffset] = (byte) currentByte;
                                resultOffset++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp = !readingUp;
            }
            // A module count that doesn't fill exactly totalCodewords bytes is a format error.
            if (resultOffset != totalCodewords) {
                throw FormatException.getFormatInstance();
            }
            // The version from the first i() call must have the same codeword count; otherwise
            // Failures.fail() runs and null is returned.
            if (totalCodewords != version.getTotalCodewords()) {
                Failures.fail();
                return null;
            }
            // Split the codewords into their interleaved data blocks.
            Version.ECBlocks ecBlocks = version.getECBlocksForLevel(ErrorCorrectionLevel.values()[xo.B(ecLevel)]);
            Version.ECB[] blockGroups = ecBlocks.getECBlocks();
            int ecCodewordsPerBlock = ecBlocks.getECCodewordsPerBlock();
            int totalBlocks = 0;
            for (Version.ECB group : blockGroups) {
                totalBlocks += group.getCount();
            }
            m60[] dataBlocks = new m60[totalBlocks];
            int numResultBlocks = 0;
            for (Version.ECB group : blockGroups) {
                for (int i = 0; i < group.getCount(); i++) {
                    byte dataCodewords = (byte) group.getDataCodewords();
                    byte[] blockBytes = new byte[ecCodewordsPerBlock + dataCodewords];
                    m60 dataBlock = new m60();
                    dataBlock.a = dataCodewords;
                    dataBlock.b = blockBytes;
                    VarHandle.storeStoreFence();
                    dataBlocks[numResultBlocks] = dataBlock;
                    numResultBlocks++;
                }
            }
            // Longer blocks follow shorter ones in the table; scanning back from the end finds the
            // last block of the shorter length, so longerBlocksStartAt lands on the first longer
            // one, 2 in the example. With all blocks equal it becomes totalBlocks and the
            // extra-byte loop below does nothing.
            int shorterBlocksTotalCodewords = ((byte[]) dataBlocks[0].b).length;
            int longerBlocksStartAt = totalBlocks - 1;
            while (longerBlocksStartAt >= 0 && ((byte[]) dataBlocks[longerBlocksStartAt].b).length != shorterBlocksTotalCodewords) {
                longerBlocksStartAt--;
            }
            longerBlocksStartAt++;
            int shorterBlocksDataCodewords = shorterBlocksTotalCodewords - ecCodewordsPerBlock;
            int rawOffset = 0;
            // Data codewords arrive round robin: byte i of block 0, of block 1 and so on, then
            // byte i+1. Longer blocks then take one extra data byte at index
            // shorterBlocksDataCodewords, 15 in the example.
            for (int i = 0; i < shorterBlocksDataCodewords; i++) {
                for (int block = 0; block < numResultBlocks; block++) {
                    ((byte[]) dataBlocks[block].b)[i] = codewords[rawOffset];
                    rawOffset++;
                }
            }
            for (int block = longerBlocksStartAt; block < numResultBlocks; block++) {
                ((byte[]) dataBlocks[block].b)[shorterBlocksDataCodewords] = codewords[rawOffset];
                rawOffset++;
            }
            int blockLength = ((byte[]) dataBlocks[0].b).length;
            // Error-correction bytes follow, still round robin; in longer blocks each sits one
            // index further on, after the extra data byte.
            for (int i = shorterBlocksDataCodewords; i < blockLength; i++) {
                for (int block = 0; block < numResultBlocks; block++) {
                    int offset = block < longerBlocksStartAt ? i : i + 1;
                    ((byte[]) dataBlocks[block].b)[offset] = codewords[rawOffset];
                    rawOffset++;
                }
            }
            // Correct each block and join their data bytes.
            int totalDataBytes = 0;
            for (int i = 0; i < totalBlocks; i++) {
                totalDataBytes += dataBlocks[i].a;
            }
            byte[] resultBytes = new byte[totalDataBytes];
            int errorsCorrected = 0;
            int dataOffset = 0;
            // Each block is copied to unsigned ints, corrected in place with twoS set to its
            // error-correction count, and only its first numDataCodewords values are copied back
            // and appended to resultBytes. A Reed-Solomon failure in any block becomes
            // ChecksumException.
            for (int i = 0; i < totalBlocks; i++) {
                m60 dataBlock = dataBlocks[i];
                byte[] blockBytes = (byte[]) dataBlock.b;
                byte numDataCodewords = dataBlock.a;
                int numCodewords = blockBytes.length;
                int[] codewordInts = new int[numCodewords];
                for (int k = 0; k < numCodewords; k++) {
                    codewordInts[k] = blockBytes[k] & 0xff;
                }
                int corrected;
                try {
                    corrected = ((SecureTokenCodec) this.payload).correctErrors(blockBytes.length - numDataCodewords, codewordInts);
                } catch (ReedSolomonException e) {
                    throw ChecksumException.getChecksumInstance();
                }
                for (int k = 0; k < numDataCodewords; k++) {
                    blockBytes[k] = (byte) codewordInts[k];
                }
                errorsCorrected += corrected;
                for (int k = 0; k < numDataCodewords; k++) {
                    resultBytes[dataOffset] = blockBytes[k];
                    dataOffset++;
                }
            }
            // Parse the segments of the bit stream.
            BitSource bitSource = new BitSource(resultBytes);
            VarHandle.storeStoreFence();
            StringBuilder text = new StringBuilder(50);
            ArrayList byteSegments = new ArrayList<>(1);
            // symbolSequence and parityData stay -1 unless a structured-append header appears;
            // characterSet stays null until an ECI segment sets it, and it then reaches later byte
            // segments.
            int symbolSequence = -1;
            int parityData = -1;
            boolean fc1InEffect = false;
            boolean fnc1FirstPosition = false;
            boolean fnc1SecondPosition = false;
            CharacterSetECI characterSet = null;
            EncodingMode mode;
            try {
                do {
                    // Fewer than four remaining bits counts as the end, as does mode value 0;
                    // values outside the listed ones throw IllegalArgumentException, which the
                    // outer catch turns into FormatException.
                    if (bitSource.available() < 4) {
                        mode = EncodingMode.TERMINATOR;
                    } else {
                        switch (bitSource.readBits(4)) {
                            case 0:
                                mode = EncodingMode.TERMINATOR;
                                break;
                            case 1:
                                mode = EncodingMode.NUMERIC;
                                break;
                            case 2:
                                mode = EncodingMode.ALPHANUMERIC;
                                break;
                            case 3:
                                mode = EncodingMode.STRUCTURED_APPEND;
                                break;
                            case 4:
                                mode = EncodingMode.BYTE;
                                break;
                            case 5:
                                mode = EncodingMode.FNC1_FIRST_POSITION;
                                break;
                            case 7:
                                mode = EncodingMode.ECI;
                                break;
                            case 8:
                                mode = EncodingMode.KANJI;
                                break;
                            case 9:
                                mode = EncodingMode.FNC1_SECOND_POSITION;
                                break;
                            case 13:
                                mode = EncodingMode.HANZI;
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                    }
                    // These cases follow the declaration order of EncodingMode, so reordering its constants
                    // changes which branch each mode takes.
                    switch (mode.ordinal()) {
                        case 0:
                            break;
                        case 3:
                            // Both 8-bit fields need 16 bits, else it is a format error.
                            if (bitSource.available() < 16) {
                                throw FormatException.getFormatInstance();
                            }
                            symbolSequence = bitSource.readBits(8);
                            parityData = bitSource.readBits(8);
                            break;
                        case 5: {
                            // The ECI value takes one, two or three bytes, chosen by the top bits:
                            // 0xxxxxxx gives 7 bits, 10xxxxxx adds one byte for 14 bits, 110xxxxx
                            // adds two bytes for 21 bits. Example: 0x81 then 0x23 gives (1 << 8) |
                            // 0x23 = 291. Values of 900 and above, and values with no
                            // CharacterSetECI, are format errors.
                            int firstByte = bitSource.readBits(8);
                            int value;
                            if ((firstByte & 0x80) == 0) {
                                value = firstByte & 0x7f;
                            } else if ((firstByte & 0xc0) == 128) {
                                value = (firstByte & 0x3f) << 8 | bitSource.readBits(8);
                            } else {
                                if ((firstByte & 0xe0) != 192) {
                                    throw FormatException.getFormatInstance();
                                }
                                value = (firstByte & 0x1f) << 16 | bitSource.readBits(16);
                            }
                            if (value < 0 || value >= 900) {
                                throw FormatException.getFormatInstance();
                            }
                            characterSet = CharacterSetECI.getCharacterSetECIByValue(value);
                            if (characterSet == null) {
                                throw FormatException.getFormatInstance();
                            }
                            break;
                        }
                        // FNC1 segments only set flags; fc1InEffect is then passed to j21.u in the
                        // ordinal 2 branch, and the position flags choose the symbology modifier.
                        case 7:
                            fc1InEffect = true;
                            fnc1FirstPosition = true;
                            break;
                        case 8:
                            fc1InEffect = true;
                            fnc1SecondPosition = true;
                            break;
                        // This branch reads a 4-bit subset before the count, and only subset 1
                        // goes on to j21.w; any other subset consumes just the two fields.
                        case 9: {
                            int subset = bitSource.readBits(4);
                            int count = bitSource.readBits(mode.a(version));
                            if (subset == 1) {
                                j21.w(bitSource, text, count);
                            }
                            break;
                        }
                        default: {
                            // The count field's width comes from mode.a(version), so it changes
                            // with the version; an ordinal not listed below is a format error.
                            int count = bitSource.readBits(mode.a(version));
                            switch (mode.ordinal()) {
                                case 1:
                                    j21.y(bitSource, text, count);
                                    break;
                                case 2:
                                    j21.u(bitSource, text, count, fc1InEffect);
                                    break;
                                case 4:
                                    j21.v(bitSource, text, count, characterSet, byteSegments, hints);
                                    break;
                                case 6:
                                    j21.x(bitSource, text, count);
                                    break;
                                default:
                                    throw FormatException.getFormatInstance();
                            }
                            break;
                        }
                    }
                } while (mode != EncodingMode.TERMINATOR);
            } catch (IllegalArgumentException e) {
                throw FormatException.getFormatInstance();
            }
            int symbologyModifier;
            // The modifier is 1, 3 or 5 without ECI and 2, 4 or 6 with it, the FNC1 flags choosing
            // among them and first position winning if both appeared. Example: ECI plus FNC1 in
            // second position gives 6.
            if (characterSet != null) {
                symbologyModifier = fnc1FirstPosition ? 4 : fnc1SecondPosition ? 6 : 2;
            } else {
                symbologyModifier = fnc1FirstPosition ? 3 : fnc1SecondPosition ? 5 : 1;
            }
            String decodedText = text.toString();
            // An empty byte-segment list is stored as null in the result.
            if (byteSegments.isEmpty()) {
                byteSegments = null;
            }
            String ecLevelName;
            // Level numbers 1 to 4 map to L, M, Q and H; any other value reaches throw null, which
            // throws NullPointerException.
            switch (ecLevel) {
                case 1:
                    ecLevelName = "L";
                    break;
                case 2:
                    ecLevelName = "M";
                    break;
                case 3:
                    ecLevelName = "Q";
                    break;
                case 4:
                    ecLevelName = "H";
                    break;
                default:
                    throw null;
            }
            a80 decoded = new a80();
            decoded.a = decodedText;
            decoded.b = byteSegments;
            decoded.c = ecLevelName;
            decoded.f = parityData;
            decoded.g = symbolSequence;
            decoded.h = symbologyModifier;
            VarHandle.storeStoreFence();
            decoded.d = errorsCorrected;
            return decoded;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reed-Solomon decodes received in place over the field held in payload, twoS being the number
     * of error-correction symbols, and returns how many symbols it corrected; 0 means every
     * syndrome was zero. Uncorrectable input throws ReedSolomonException. An empty array, or a
     * zero error location, calls Failures.fail() and returns 0.
     */
    public int correctErrors(int twoS, int[] received) throws ReedSolomonException {
        np0 field = (np0) this.payload;
        if (received.length == 0) {
            Failures.fail();
            return 0;
        }
        // Drop leading zero coefficients of the received polynomial.
        int length = received.length;
        int[] coefficients;
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        } else {
            coefficients = received;
        }
        // Evaluate the syndromes.
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Evaluation point i comes from field.a, starting one entry later when field.g is set.
            // Coefficients run highest power first: at 0 the value is the last coefficient, at 1
            // it is the XOR of all of them (addition in GF(2^m)), and otherwise Horner's rule
            // applies with field.c as the multiplication step.
            int point = field.a[(field.g ? 1 : 0) + i];
            int evaluation;
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    evaluation ^= coefficient;
                }
            } else {
                evaluation = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    evaluation = field.c(point, evaluation) ^ coefficients[j];
                }
            }
            // Syndromes are stored reversed, so syndrome i lands at index twoS - 1 - i.
            syndromeCoefficients[twoS - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return 0;
        }
        // Euclidean algorithm for the error locator and error evaluator.
        op0 rLast = new op0(field, syndromeCoefficients);
        op0 r = field.a(twoS, 1);
        op0 zero = field.c;
        if (r.d() >= rLast.d()) {
            op0 swap = r;
            r = rLast;
            rLast = swap;
        }
        op0 t = field.d;
        op0 tLast = zero;
        // Each round divides rLast by r, building quotient, and derives the next t from quotient,
        // t and tLast; it stops once r.d() * 2 drops below twoS.
        while (r.d() * 2 >= twoS) {
            if (r.e()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int dltInverse = field.b(r.c(r.d()));
            op0 quotient = zero;
            while (rLast.d() >= r.d() && !rLast.e()) {
                int degreeDiff = rLast.d() - r.d();
                int scale = field.c(rLast.c(rLast.d()), dltInverse);
                quotient = quotient.a(field.a(degreeDiff, scale));
                rLast = rLast.a(r.h(degreeDiff, scale));
            }
            op0 nextT = quotient.g(t).a(tLast);
            if (rLast.d() >= r.d()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + rLast
                        + ", rLast: " + r);
            }
            op0 remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = nextT;
        }
        int sigmaTildeAtZero = t.c(0);
        // A zero here cannot be inverted, so the block counts as uncorrectable.
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.b(sigmaTildeAtZero);
        op0 sigma = t.f(inverse);
        op0 omega = r.f(inverse);
        // Find the roots of the error locator.
        int numErrors = sigma.d();
        int[] errorLocations;
        // With one error the location comes straight from sigma.c(1); otherwise every field
        // element from 1 below field.e is tried with sigma.b, stopping once numErrors roots are
        // found, and finding fewer throws.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.c(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            for (int i = 1; i < field.e && found < numErrors; i++) {
                if (sigma.b(i) == 0) {
                    errorLocations[found] = field.b(i);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        // Compute the error magnitudes.
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        // Forney's step: the denominator multiplies (1 + X_j * X_i^-1) over the other locations,
        // and in GF(2^m) adding 1 flips bit 0, so a term of 6 becomes 7 and 7 becomes 6. The
        // magnitude is omega at X_i^-1 divided by that product, multiplied by X_i^-1 again when
        // field.g is set.
        for (int i = 0; i < locationCount; i++) {
            int xiInverse = field.b(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = field.c(errorLocations[j], xiInverse);
                    denominator = field.c(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = errorMagnitudes[i] = field.c(omega.b(xiInverse), field.b(denominator));
            if (field.g) {
                errorMagnitudes[i] = field.c(magnitude, xiInverse);
            }
        }
        // Each location becomes a position counted back from the end of received through field.b;
        // a negative position throws, otherwise the magnitude is XORed in. buildDecoderResult then
        // copies the corrected values back into its block.
        for (int i = 0; i < errorLocations.length; i++) {
            int lastPosition = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                Failures.fail();
                return 0;
            }
            int position = lastPosition - field.b[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[i];
        }
        return errorLocations.length;
    }

    /**
     * Scans each row of a window of plus or minus allowanceFactor * moduleSize around the estimate
     * for a clear-set-clear run pattern, handing run counts to a j3 finder. Example: moduleSize 4
     * and factor 4 give allowance 16; with estimatedX 10 the window starts at 0 and is min(width -
     * 1, 26) wide. A window narrower or shorter than three module sizes throws NotFoundException
     * at once.
     */
    public i3 findAlignmentPattern(float moduleSize, int estimatedX, int estimatedY, float allowanceFactor) throws NotFoundException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int areaLeft = Math.max(0, estimatedX - allowance);
        BitMatrix image = (BitMatrix) this.payload;
        int searchWidth = Math.min(image.getWidth() - 1, estimatedX + allowance) - areaLeft;
        float minimumSize = 3.0F * moduleSize;
        if (searchWidth < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int areaTop = Math.max(0, estimatedY - allowance);
        int searchHeight = Math.min(image.getHeight() - 1, estimatedY + allowance) - areaTop;
        if (searchHeight < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        j3 finder = new j3();
        finder.a = image;
        ArrayList possibleCenters = new ArrayList<>(5);
        finder.b = possibleCenters;
        finder.c = moduleSize;
        finder.d = new int[3];
        VarHandle.storeStoreFence();
        int maxX = searchWidth + areaLeft;
        int middleY = searchHeight / 2 + areaTop;
        int[] stateCount = new int[3];
        for (int step = 0; step < searchHeight; step++) {
            // Search rows outwards from the middle, alternating below and above.
            int y = ((step & 1) == 0 ? (step + 1) / 2 : -((step + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = areaLeft;
            // Leading clear modules are skipped, so the first run counted is a set one and
            // stateCount[0] stays 0 until the first shift.
            while (x < maxX && !image.get(x, y)) {
                x++;
            }
            int currentState = 0;
            while (x < maxX) {
                if (image.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        // A set module after clear-set-clear sends the counts to finder.a and, if
                        // that returns true, to finder.b with the row and current x; a non-null
                        // result ends the search. The trailing clear run then becomes the leading
                        // one and the new set run starts at 1.
                        if (finder.a(stateCount)) {
                            i3 confirmed = finder.b(stateCount, y, x);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
                x++;
            }
            // A pattern running to the window's right edge is checked once more, with maxX as the
            // end column.
            if (finder.a(stateCount)) {
                i3 confirmed = finder.b(stateCount, y, maxX);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }
        // If no row returned a confirmed result, the first entry the finder put into
        // possibleCenters is returned; an empty list throws NotFoundException.
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (i3) possibleCenters.get(0);
    }

    /**
     * Returns the first value other than 16 from, in order, the node's own setting and a
     * configuration found by pf1.u with m52.a; if neither qualifies, the value found with g30.a is
     * returned without that check. A missing configuration is skipped.
     */
    public long resolveDuration() {
        o90 node = (o90) this.payload;
        long value = ((o52) node.l0.T).b;
        if (value != 16L) {
            return value;
        }
        j52 configuration = (j52) pf1.u(node, m52.a);
        if (configuration != null) {
            long configured = configuration.a;
            if (configured != 16L) {
                return configured;
            }
        }
        return ((ny) pf1.u(node, g30.a)).a;
    }

    /**
     * True only when the key is in the table, ChannelKeys reports it neither transient nor hidden,
     * it is not control 16 under BEAT_FX, and, for any type other than MIXER, its control is
     * outside 64 to 68, 72 to 87, 88, 89 and 96 to 103. control is the low eight bits of i: 0x148
     * gives 72, so that key fails unless its type is MIXER.
     */
    public boolean isFeatureEnabled(int i) {
        int control = i & 255;
        return ((HashMap) this.payload).containsKey(Integer.valueOf(i)) && !ChannelKeys.isTransient(i) && !ChannelKeys.isHidden(i)
                && (ChannelKeys.typeOf(i) != Deck.BEAT_FX || control != 16)
                && (ChannelKeys.typeOf(i) == Deck.MIXER || control != 64 && control != 65 && control != 67 && control != 68
                && control != 66 && (72 > control || control >= 80) && (80 > control || control >= 88)
                && (96 > control || control >= 104) && control != 88 && control != 89);
    }

    /**
     * Rebuilds the stored session: the token is decrypted with the keystore key, and a token that
     * fails to decrypt or an expiry before now clears all session keys and returns null. A missing
     * token returns null without clearing anything. A missing expiry reads as 0 and so counts as
     * expired; absent name or email become empty strings.
     */
    public AuthResponse loadSession() {
        Object obj;
        SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
        String string = sharedPreferences.getString("token", null);
        if (string == null) {
            return null;
        }
        try {
            // Any throwable from decrypt is caught and kept as a Result failure, then handled
            // below the same way as no token.
            obj = decrypt(string);
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        if (obj instanceof kotlin.Result.Failure) {
            obj = null;
        }
        String token = (String) obj;
        if (token == null) {
            clearToken();
            return null;
        }
        long expires = sharedPreferences.getLong("expires", 0L);
        if (expires < System.currentTimeMillis()) {
            clearToken();
            return null;
        }
        String name = sharedPreferences.getString("name", "");
        if (name == null) {
            name = "";
        }
        String email = sharedPreferences.getString("email", "");
        if (email == null) {
            email = "";
        }
        Account profile = new Account(name, email);
        AuthResponse session = new AuthResponse(token, expires, profile);
        VarHandle.storeStoreFence();
        return session;
    }

    /**
     * applyLevels runs under the controller's lock. The event is emitted even when there is no
     * controller.
     */
    public void publish(HashMap hashMap) {
        // A null map throws NullPointerException here, before the controller or the flow sees it.
        // The flow is given the caller's map object itself, and a StateFlow skips an update equal
        // to its current value, so passing an equal map again emits nothing new.
        hashMap.getClass();
        DeckController deckController = ((SetHandoverController) this.payload).audioEngine;
        if (deckController != null) {
            synchronized (deckController.lock) {
                deckController.applyLevels(hashMap);
            }
        }
        MutableStateFlow eventSink2 = ((SetHandoverController) this.payload).get_settings();
        eventSink2.getClass();
        eventSink2.setValue(hashMap);
    }

    /**
     * Kind 14 closes the ResourceHolder payload on failure; every other kind ignores the failure.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 14:
                ((ResourceHolder) this.payload).close();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 prints the name from r22.a(SecureTokenCodec.class).b(), or ViewModelStore when that
     * is null, then @, the hash code in base 16 and the LinkedHashMap payload's keys, such as
     * Name@1a2b(keys=[a, b]); a negative hash code keeps its sign, so -1 prints as -1. Kind 1
     * lists the LinkedHashSet payload, and other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                String simpleName = r22.a(SecureTokenCodec.class).b();
                String name = simpleName == null ? "ViewModelStore" : simpleName;
                int hashCode = hashCode();
                n5.s(16);
                String hex = Integer.toString(hashCode, 16);
                hex.getClass();
                Set keys = CollectionsKt.toSet((Iterable) ((LinkedHashMap) this.payload).keySet());
                return name + "@" + hex + "(keys=" + keys + ")";
            }
            case 1:
                return "ResolvedFeatureGroup(features=" + ((LinkedHashSet) this.payload) + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Returns the decrypted verifier with its state, or null when either key is missing, more than
     * 900000 ms have passed since pending_at, or decryption throws. A missing pending_at reads as
     * 0, so the elapsed time is large and the entry counts as expired. Nothing is removed here;
     * consumePendingVerifier does that.
     */
    public kotlin.Pair loadPendingVerifier() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
        String verifier = sharedPreferences.getString("pending_verifier", null);
        if (verifier == null) {
            return null;
        }
        String state = sharedPreferences.getString("pending_state", null);
        // A pending verifier expires after 15 minutes.
        if (state == null || System.currentTimeMillis() - sharedPreferences.getLong("pending_at", 0L) > 900000L) {
            return null;
        }
        try {
            return new kotlin.Pair(decrypt(verifier), state);
        } catch (Throwable th) {
            Object failure = kotlin.ResultKt.createFailure(th);
            if (failure instanceof kotlin.Result.Failure) {
                return null;
            }
            return (kotlin.Pair) failure;
        }
    }

    /**
     * Resumes each continuation in the range from ww1.s(0, size), first to last inclusive and in
     * order, then calls requests.g(). A range with first above last goes straight to g().
     */
    public void finishAll() {
        jl1 requests = (jl1) this.payload;
        IntRange range = ww1.s(0, requests.size);
        int first = range.getFirst();
        int last = range.getLast();
        if (first <= last) {
            while (true) {
                ((Slot2) requests.items[first]).continuation.resumeWith(Unit.INSTANCE);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        requests.g();
    }

    /**
     * Kind 14 ignores the result; every other kind runs the TaskRunner payload. The Void cast
     * accepts only null and throws ClassCastException for any other object.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 14: {
                Void ignored = (Void) obj;
                return;
            }
            default: {
                Void ignored = (Void) obj;
                ((TaskRunner) this.payload).run();
                return;
            }
        }
    }

    /**
     * Null arguments throw before anything is written. The verifier is stored encrypted and the
     * state as plain text, along with the current time that loadPendingVerifier measures expiry
     * from; saving again replaces all three values.
     */
    public void savePendingState(String str, String str2) {
        str.getClass();
        str2.getClass();
        ((SharedPreferences) this.payload).edit().putString("pending_verifier", encrypt(str)).putString("pending_state", str2).putLong("pending_at", System.currentTimeMillis()).apply();
    }

    /**
     * Sets the Region payload to the rectangle left, top, right, bottom, replacing whatever shape
     * it held.
     */
    public void setRegion(RegionBounds regionBounds) {
        ((Region) this.payload).set(regionBounds.left, regionBounds.top, regionBounds.right, regionBounds.bottom);
    }

    /**
     * Keeps a copy of the first i bytes, so later changes to bArr don't reach payload. i above
     * bArr.length throws IndexOutOfBoundsException, and a negative i throws
     * NegativeArraySizeException.
     */
    public SecureTokenCodec(int i, byte[] bArr) {
        this.kind = (byte) 16;
        byte[] copy = new byte[i];
        System.arraycopy(bArr, 0, copy, 0, i);
        this.payload = copy;
    }

    /**
     * payload starts null here and must be assigned before any method that uses it.
     */
    public SecureTokenCodec(byte kind) {
        this.kind = kind;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so the throwable reaches the caller with its real type
        // unchanged; callers write throw sneakyThrow(th) only so the compiler sees the path end.
        throw (E) thrown;
    }
}
