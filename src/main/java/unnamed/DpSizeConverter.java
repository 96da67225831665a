package unnamed;

import androidx.compose.runtime.Composer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Static helpers of unrelated libraries under one name: dp sizes packed into a long, the
 * composer's key hash, Kotlin names of Java classes, coroutine thread state and a path number
 * reader.
 */
public class DpSizeConverter {
    private static final Map<String, String> KOTLIN_NAMES = new HashMap<>();

    static {
        String[][] names = {
                {"boolean", "Boolean"}, {"char", "Char"}, {"byte", "Byte"}, {"short", "Short"},
                {"int", "Int"}, {"long", "Long"}, {"float", "Float"}, {"double", "Double"},
                {"java.lang.Boolean", "Boolean"}, {"java.lang.Character", "Char"}, {"java.lang.Byte", "Byte"},
                {"java.lang.Short", "Short"}, {"java.lang.Integer", "Int"}, {"java.lang.Long", "Long"},
                {"java.lang.Float", "Float"}, {"java.lang.Double", "Double"}, {"java.lang.Object", "Any"},
                {"java.lang.String", "String"}, {"java.lang.CharSequence", "CharSequence"},
                {"java.lang.Throwable", "Throwable"}, {"java.lang.Cloneable", "Cloneable"},
                {"java.lang.Number", "Number"}, {"java.lang.Comparable", "Comparable"}, {"java.lang.Enum", "Enum"},
                {"java.lang.annotation.Annotation", "Annotation"}, {"java.lang.Iterable", "collections.Iterable"},
                {"java.util.Iterator", "collections.Iterator"}, {"java.util.Collection", "collections.Collection"},
                {"java.util.List", "collections.List"}, {"java.util.Set", "collections.Set"},
                {"java.util.ListIterator", "collections.ListIterator"}, {"java.util.Map", "collections.Map"},
                {"java.util.Map$Entry", "collections.Map.Entry"}};
        for (String[] name : names) {
            KOTLIN_NAMES.put(name[0], "kotlin." + name[1]);
        }
    }

    /** Width and height as float bits in one long, width in the high 32 bits. */
    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static int compositeKeyHash(Composer composer) {
        return Long.hashCode(composer.getCompoundKeyHash());
    }

    public static int currentKeyHash(Composer composer) {
        return compositeKeyHash(composer);
    }

    /** The Kotlin name of a Java class or primitive (kotlin.Int for int), or null. */
    public static String kotlinQualifiedName(String javaName) {
        return KOTLIN_NAMES.get(javaName);
    }

    public static String kotlinSimpleName(String javaName) {
        String name = KOTLIN_NAMES.get(javaName);
        return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
    }

    public static String identityHash(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    public static Object threadState(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    public static List readOnly(List list) {
        return CollectionsKt.toList(list);
    }

    /**
     * Reads one number of a path string from start, stopping before end: the position after it in
     * the high 32 bits and the float's bits in the low 32 bits, NaN when none is there.
     */
    public static long parseNumber(int start, int end, String path) {
        int i = start;
        if (i < end && (path.charAt(i) == '-' || path.charAt(i) == '+')) {
            i++;
        }
        boolean digits = false;
        boolean dot = false;
        while (i < end) {
            char c = path.charAt(i);
            if (c >= '0' && c <= '9') {
                digits = true;
            } else if (c == '.' && !dot) {
                dot = true;
            } else {
                break;
            }
            i++;
        }
        if (digits && i < end && (path.charAt(i) == 'e' || path.charAt(i) == 'E')) {
            int e = i + 1;
            if (e < end && (path.charAt(e) == '-' || path.charAt(e) == '+')) {
                e++;
            }
            if (e < end && path.charAt(e) >= '0' && path.charAt(e) <= '9') {
                while (e < end && path.charAt(e) >= '0' && path.charAt(e) <= '9') {
                    e++;
                }
                i = e;
            }
        }
        float value = digits ? Float.parseFloat(path.substring(start, i)) : Float.NaN;
        return ((long) i << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** A job's state with the box of an incomplete state taken off (kotlinx's unboxState). */
    public static Object unbox(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }
}
