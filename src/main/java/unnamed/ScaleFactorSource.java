/*
 * Declares a single method that takes two long values and returns a long.
 */
package unnamed;

public interface ScaleFactorSource {
    long packFloatsToLong(long value1, long value2);
}
