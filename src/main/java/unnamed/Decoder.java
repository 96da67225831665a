package unnamed;

import android.net.Uri;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Decoder {

    /** A tessera://join link (see Encoders.encode) back to its payload; null when it is not one. */
    public static Encoders parse(String link) {
        Uri uri = Uri.parse(link);
        String p = uri.getQueryParameter("p");
        if (!"tessera".equals(uri.getScheme()) || !"join".equals(uri.getHost()) || p == null) {
            return null;
        }
        try {
            ByteBuffer in = ByteBuffer.wrap(Base64.getUrlDecoder().decode(p));
            byte[] hostId = new byte[8];
            byte[] hostKey = new byte[32];
            in.get(hostId).get(hostKey);
            byte[] secret = new byte[in.get() & 255];
            in.get(secret);
            int channel = in.get();
            byte[] hint = new byte[in.remaining()];
            in.get(hint);
            Deck[] types = Deck.values();
            if (channel < 0 || channel > types.length) {
                return null;
            }
            return new Encoders(hostId, hostKey, secret, channel == 0 ? null : types[channel - 1],
                    hint.length == 0 ? null : new String(hint, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // Not Base64, or shorter than its layout.
            return null;
        }
    }

    /** The shared empty key array of the hash maps. */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /** A composable lambda's changed bits for one parameter slot (the runtime's bitsForSlot). */
    public static int n(int bits, int slot) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.bitsForSlot(bits, slot);
    }

    /** The block as a remembered, tracked composable lambda under key (the runtime's rememberComposableLambda). */
    public static androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return (androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** The same, as the content a provider wraps. */
    public static androidx.compose.runtime.internal.ComposableLambdaImpl wrapContent(int key, Object block, androidx.compose.runtime.Composer composer) {
        return composableLambda(key, block, composer);
    }

    /** The same, as the lambda an effect or a screen is handed. */
    public static androidx.compose.runtime.internal.ComposableLambdaImpl rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return composableLambda(key, block, composer);
    }

    /** Whether a semantics node takes actions: it is not marked disabled (CommonUtils.addPageActions). */
    public static boolean isActionable(SlotKey slot) {
        return slot.node.config.getOrNull(SemanticKeys.DISABLED) == null;
    }

    /** A tap on the node calls onClick (ClickModifiers.clickable). */
    public static Chainable clickable(Chainable modifier, boolean disabled, Object label, kotlin.jvm.functions.Function0 onClick, int flags) {
        return ClickModifiers.clickable(modifier, disabled, label, onClick, flags);
    }

    /**
     * A clickable modifier with its interaction source and press indication (LambdaDispatcher kind 2):
     * a tap calls onClick. The program's clickable (ClickModifiers.clickable) shows no indication.
     */
    public static Chainable build(Chainable modifier, SuspendingCollector interactions, LocalValue indication, boolean enabled,
            Object label, kotlin.jvm.functions.Function0 onClick) {
        return ClickModifiers.clickable(modifier, !enabled, label, onClick, 0);
    }
}
