/*
 * Holds the exponent n for which 0.9^n equals 0.78, about 2.358.
 */
package unnamed;

public abstract class DecayRates {
   public static final float decayFactor = (float)(Math.log(0.78) / Math.log(0.9));
}
