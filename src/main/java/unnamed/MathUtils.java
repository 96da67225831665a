/*
 * Static helpers of several kinds: hash mixing steps, string concatenation, clamping, result-set
 * assembly around ControlActionParser, closing a resource, and Compose node updates. Each hash
 * helper adds a value's hash to a seed and multiplies, so chained calls build a combined hash. The
 * Composer helpers funnel into two methods: set goes through update, while commit, finishKeyHash,
 * prepare and finishUpdates all end in the empty attach.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

public abstract class MathUtils {

    public static int hashFloatMix(float value, int seed, int multiplier) {
        int floatHash = Float.hashCode(value);
        // Int arithmetic wraps on overflow, so large seeds or multipliers give a wrapped hash, not
        // an error.
        return (seed + floatHash) * multiplier;
    }

    public static int hashStringMix(int seed, int multiplier, String value) {
        // A null string throws NullPointerException here.
        int combined = seed + value.hashCode();
        return combined * multiplier;
    }

    public static int hashBooleanMix(int seed, int multiplier, boolean value) {
        int boolHash = Boolean.hashCode(value);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so seed 0 and multiplier 31
        // give 38161 for true.
        return (seed + boolHash) * multiplier;
    }

    public static int hashObjectMix(Hashable value, int seed, int multiplier) {
        int combined = value.hashCode() + seed;
        return multiplier * combined;
    }

    public static ResultSet appendAndCollect(ParseContext parseContext, ParseScope parseScope, ResultSet resultSet, ArrayList results, ResultSet item) {
        ResultSpec spec = ResultDefaults.DEFAULT_SPEC;
        resultSet.add(ControlActionParser.parse(parseContext, parseScope, spec));
        results.add(item);
        // Parses with the default spec into resultSet, records item in results, and returns a new
        // ResultSet rather than the one that was filled.
        return new ResultSet();
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        // new StringBuilder throws NullPointerException for a null prefix, unlike concat, whose +
        // turns null into the text null; ("id=", 5, ";") gives id=5;.
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatStringInt(String prefix, int suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String concatMixed5(String prefix, int firstValue, String separator, int secondValue, String suffix) {
        // ("(", 3, ",", 4, ")") gives (3,4).
        return new StringBuilder(prefix).append(firstValue).append(separator).append(secondValue).append(suffix).toString();
    }

    public static String concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static void checkAll5(int i1, int i2, int i3, int i4, int i5) {
        // The five values go through requireNonNegative in argument order.
        IntValidation.requireNonNegative(i1);
        IntValidation.requireNonNegative(i2);
        IntValidation.requireNonNegative(i3);
        IntValidation.requireNonNegative(i4);
        IntValidation.requireNonNegative(i5);
    }

    public static void addBoundsPair(ResultSet resultSet, ResultDefaults defaults, ParseContext parseContext, ParseScope parseScope, ResultSpec spec) {
        resultSet.add(defaults);
        resultSet.add(ControlActionParser.parse(parseContext, parseScope, spec));
    }

    public static void addTwoPairs(ParseContext parseContext, ParseScope parseScope, ResultSet resultSet, ParseContext otherContext, ParseScope otherScope) {
        ResultSpec spec = ResultDefaults.DEFAULT_SPEC;
        resultSet.add(ControlActionParser.parse(parseContext, parseScope, spec));
        // Both parses use the default spec and are added to resultSet in argument order.
        resultSet.add(ControlActionParser.parse(otherContext, otherScope, spec));
    }

    public static void closeResource(AutoCloseable resource) throws Exception {
        // A null resource matches neither instanceof test and reaches
        // Preconditions.throwNotCloseable.
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) resource;
            // The shared common pool is never shut down here.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    boolean wasInterrupted = false;
                    while (!terminated) {
                        try {
                            // Waits in one-day slices until terminated; the first interrupt
                            // escalates to shutdownNow, later ones only keep the wait going, and
                            // the thread's interrupt flag is set again once the wait ends.
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException exception) {
                            if (!wasInterrupted) {
                                service.shutdownNow();
                                wasInterrupted = true;
                            }
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else {
            Preconditions.throwNotCloseable();
        }
    }

    public static void logIfNonNull(Object obj) {
        if (obj == null) {
            return;
        }
        // Only whether obj is null matters; the object is not passed to Preconditions.log.
        Preconditions.log();
    }

    /**
     * Applies the setter to the current node when inserting or when the value changed since the
     * last pass.
     */
    public static void update(Function2 setter, Composer composer, Object value) {
        // Objects.equals treats two nulls as equal, and the remembered value is replaced before
        // apply so the next pass compares against this value.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * Nodes here are never deactivated, so there is nothing to check before the modifier is set.
     */
    public static void attach(Composer composer) {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static double clamp(double value, double min, double max) {
        // Kotlin's coerceIn throws IllegalArgumentException when min is greater than max; the
        // other coerceIn overloads below share this.
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static FloatRange floatRange(float start, float end) {
        return new FloatRange(start, end);
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        update(setter, composer, value);
    }

    public static void commit(Composer composer) {
        // attach has an empty body, so this and every other step that reaches it do nothing.
        attach(composer);
    }

    public static void finishKeyHash(Composer composer) {
        attach(composer);
    }

    /** The same step under the popup layout's name: after the hash, before the modifier. */
    public static void prepare(Composer composer) {
        finishKeyHash(composer);
    }

    public static FloatRange range(float start, float end) {
        return new FloatRange(start, end);
    }

    public static float clampFloat(float value, float min, float max) {
        // A NaN value comes back as NaN, since Math.min and Math.max both pass NaN through.
        return Math.max(min, Math.min(value, max));
    }

    public static int clampInt(int value, int min, int max) {
        // Unlike the coerceIn versions, a min above max does not throw: (15, 0, 10) gives 10 and
        // (5, 10, 0) also gives 10.
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static void finishUpdates(Composer composer) {
        finishKeyHash(composer);
    }

    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
