package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * n clips a modifier to a shape; g shows a QR code (a sign-in URL, a set's join link); y, u, v, x
 * and w read a QR code's numeric, alphanumeric, byte, kanji and hanzi segments.
 */
public final class j21 {

    public static Chainable n(Chainable modifier, ShapeHolder shape) {
        return LogConfig.clip(modifier, shape);
    }

    /**
     * Shows url as a QR code (level L) in a square as wide as modifier allows: its modules drawn
     * solid, dark on white, inside a quiet zone of four modules.
     */
    public static void g(String url, Chainable modifier, Composer composer, int flags) {
        composer.startReplaceGroup(-1409137151);
        boolean changed = composer.changed(url);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            try {
                remembered = QrEncodingUtils.encode(url, 0);
            } catch (EncodeException tooLong) {
                remembered = null;
            }
            composer.updateRememberedValue(remembered);
        }
        BitMatrix modules = (BitMatrix) remembered;
        ModifierElement square = new ModifierElement(16, 1.0F);
        ModifierUtils.canvas(0, scope -> {
            CanvasScope area = (CanvasScope) scope;
            if (modules != null) {
                drawQr(area.canvas, modules, area.width, area.height);
            }
            return Unit.INSTANCE;
        }, composer, modifier.then(square));
        composer.endReplaceGroup();
    }

    /** Draws the modules centred in width x height, on white with a quiet zone of four modules or more. */
    private static void drawQr(Canvas canvas, BitMatrix modules, int width, int height) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);
        // Whole pixels a module, so that every module is drawn the same size.
        int module = Math.min(width, height) / (modules.getWidth() + 8);
        int left = (width - module * modules.getWidth()) / 2;
        int top = (height - module * modules.getHeight()) / 2;
        paint.setColor(Color.BLACK);
        for (int y = 0; y < modules.getHeight(); y++) {
            for (int x = 0; x < modules.getWidth(); x++) {
                if (modules.get(x, y)) {
                    canvas.drawRect(left + x * module, top + y * module, left + (x + 1) * module, top + (y + 1) * module, paint);
                }
            }
        }
    }

    /** Reads count digits, three to 10 bits (two to 7, one to 4). */
    public static void y(BitSource bits, StringBuilder text, int count) throws FormatException {
        while (count > 0) {
            int digits = Math.min(3, count);
            int width = digits * 3 + 1;
            if (bits.available() < width) {
                throw FormatException.getFormatInstance();
            }
            int value = bits.readBits(width);
            if (value >= (digits == 3 ? 1000 : digits == 2 ? 100 : 10)) {
                throw FormatException.getFormatInstance();
            }
            String shown = String.valueOf(value);
            for (int k = shown.length(); k < digits; k++) {
                text.append('0');
            }
            text.append(shown);
            count -= digits;
        }
    }

    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";

    private static char alphanumeric(int value) throws FormatException {
        if (value >= ALPHANUMERIC.length()) {
            throw FormatException.getFormatInstance();
        }
        return ALPHANUMERIC.charAt(value);
    }

    /** Reads count alphanumeric characters, two to 11 bits; under FNC1 "%%" is '%' and a lone '%' is GS (0x1D). */
    public static void u(BitSource bits, StringBuilder text, int count, boolean fc1InEffect) throws FormatException {
        int start = text.length();
        while (count > 1) {
            if (bits.available() < 11) {
                throw FormatException.getFormatInstance();
            }
            int pair = bits.readBits(11);
            text.append(alphanumeric(pair / 45)).append(alphanumeric(pair % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.available() < 6) {
                throw FormatException.getFormatInstance();
            }
            text.append(alphanumeric(bits.readBits(6)));
        }
        if (fc1InEffect) {
            for (int k = start; k < text.length(); k++) {
                if (text.charAt(k) == '%') {
                    if (k < text.length() - 1 && text.charAt(k + 1) == '%') {
                        text.deleteCharAt(k + 1);
                    } else {
                        text.setCharAt(k, (char) 0x1d);
                    }
                }
            }
        }
    }

    /**
     * Reads count bytes, kept in byteSegments; their text in the ECI's set, else the hinted set,
     * else UTF-8 when they are valid UTF-8 and ISO-8859-1 when not.
     */
    public static void v(BitSource bits, StringBuilder text, int count, CharacterSetECI characterSet, java.util.ArrayList byteSegments, java.util.Map hints) throws FormatException {
        if (8 * count > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] bytes = new byte[count];
        for (int k = 0; k < count; k++) {
            bytes[k] = (byte) bits.readBits(8);
        }
        java.nio.charset.Charset charset;
        if (characterSet != null) {
            charset = characterSet.getCharset();
        } else if (hints != null && hints.get(DecodeHintType.CHARACTER_SET) != null) {
            charset = java.nio.charset.Charset.forName(hints.get(DecodeHintType.CHARACTER_SET).toString());
        } else {
            try {
                java.nio.charset.StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(bytes));
                charset = java.nio.charset.StandardCharsets.UTF_8;
            } catch (java.nio.charset.CharacterCodingException notUtf8) {
                charset = java.nio.charset.StandardCharsets.ISO_8859_1;
            }
        }
        text.append(new String(bytes, charset));
        byteSegments.add(bytes);
    }

    /** Reads count double-byte characters of 13 bits each into the two bytes of a set's code: Shift_JIS (kanji) or GB2312 (hanzi). */
    private static void doubleByte(BitSource bits, StringBuilder text, int count, boolean hanzi) throws FormatException {
        if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] bytes = new byte[2 * count];
        for (int k = 0; k < count; k++) {
            int value = bits.readBits(13);
            int code;
            if (hanzi) {
                code = value / 0x60 << 8 | value % 0x60;
                code += code < 0xa00 ? 0xa1a1 : 0xa6a1;
            } else {
                code = value / 0xc0 << 8 | value % 0xc0;
                code += code < 0x1f00 ? 0x8140 : 0xc140;
            }
            bytes[2 * k] = (byte) (code >> 8);
            bytes[2 * k + 1] = (byte) code;
        }
        text.append(new String(bytes, java.nio.charset.Charset.forName(hanzi ? "GB2312" : "Shift_JIS")));
    }

    /** Reads count kanji characters. */
    public static void x(BitSource bits, StringBuilder text, int count) throws FormatException {
        doubleByte(bits, text, count, false);
    }

    /** Reads count hanzi characters (GB2312 subset 1). */
    public static void w(BitSource bits, StringBuilder text, int count) throws FormatException {
        doubleByte(bits, text, count, true);
    }

    /** Whether tag logs at level. */
    public static boolean I(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /** A required value that must not be null. */
    public static void c(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}

