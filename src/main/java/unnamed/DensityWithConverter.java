/*
 * Holds screen density and font scale together with a converter between pixel and scaled values,
 * with value equality over all three. Conversions run through the converter and the packed
 * text-unit format: pxToSpUnit packs a converted value, and spToPx unpacks one.
 */
package unnamed;

public final class DensityWithConverter implements DensityScale {
    public float density;
    public float fontScale;
    public ScaleConverter converter;

    @Override
    public final float density() {
        return this.density;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (o instanceof DensityWithConverter) {
            final DensityWithConverter densityWithConverter = (DensityWithConverter)o;
            if (Float.compare(this.density, densityWithConverter.density) != 0 || Float.compare(this.fontScale, densityWithConverter.fontScale) != 0 || !this.converter.equals(densityWithConverter.converter)) {
                b = false;
            }
            return b;
        }
        return false;
    }

    @Override
    public final float fontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        // Density, font scale and converter all feed the hash, matching the three fields equals
        // compares.
        final int n = Float.hashCode(this.density) * 31;
        final int mixed = FloatHashHelpers.mix(this.fontScale, n, 31);
        return this.converter.hashCode() + mixed;
    }

    @Override
    public final long pxToSpUnit(final float n) {
        // Tags the converted number with the same unit type spToPx accepts as Sp, so its output
        // can be fed back in.
        return UnitPacking.pack(this.converter.toScaled(n), 4294967296L);
    }

    @Override
    public final float spToPx(final long n) {
        // Any other unit type reaches ErrorUtils.fail with the Sp-only message; the 0 after it is
        // returned only if that call returns.
        if (UnitTypes.matches(TextUnitValue.unitType(n), 4294967296L)) {
            return this.converter.fromScaled(TextUnitValue.rawValue(n));
        }
        ErrorUtils.fail("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final String toString() {
        final float density = this.density;
        final float fontScale = this.fontScale;
        final ScaleConverter converter = this.converter;
        final StringBuilder sb = new StringBuilder();
        sb.append("DensityWithConverter(density=");
        sb.append(density);
        sb.append(", fontScale=");
        sb.append(fontScale);
        sb.append(", converter=");
        sb.append(converter);
        sb.append(")");
        return sb.toString();
    }
}
