/*
 * Maps theme color roles to packed color values held in a ColorRoles object that is provided
 * through the LocalColors composition local. currentColorFor reads the provided roles from the
 * composer and hands them to colorFor, which picks a field by the role's ordinal. resolveColor
 * goes the other way: it matches a background color against the roles and returns the paired
 * content color, falling back to the ambient content color when nothing matches.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ColorTokens {
    /**
     * Static locals: changing a provided value recomposes the whole subtree under the provider
     * rather than only its readers, and when nothing is provided, consuming returns the value the
     * factory produces.
     */
    public static final ProvidableCompositionLocal LocalColors = new StaticProvidableCompositionLocal(new LibraryFactory((byte) 20));
    public static final ProvidableCompositionLocal LocalTypography = new StaticProvidableCompositionLocal(new LibraryFactory((byte) 21));

    /**
     * Must run during composition because it consumes LocalColors from the composer; the lookup
     * itself is done by colorFor.
     */
    public static final long currentColorFor(ColorRole role, Composer composer) {
        return colorFor((ColorRoles) composer.consume(LocalColors), role);
    }

    // Picks the content color that belongs to the given background color.
    public static final long resolveColor(long j, Composer composer) {
        // The replace group brackets the consume calls below; endReplaceGroup has to run before
        // returning so the composer's group stack stays balanced.
        composer.startReplaceGroup(89374938);
        ColorRoles roles = (ColorRoles) composer.consume(LocalColors);
        long primary = roles.primary;
        // Starts at onTertiaryFixed so that a match on tertiaryFixed or tertiaryFixedDim, which
        // the last branch leaves untouched, keeps this value.
        long content = roles.onTertiaryFixed;
        long onSecondaryFixed = roles.onSecondaryFixed;
        long onPrimaryFixed = roles.onPrimaryFixed;
        long onSurface = roles.onSurface;
        int i = Color.colorSpaceId;
        // Branches are tested in order and the first match wins, so when two roles hold the same
        // color the earlier one decides; for example a color equal to both primary and surface
        // yields onPrimary.
        if (ColorUtils.equal(j, primary)) {
            content = roles.onPrimary;
        } else if (ColorUtils.equal(j, roles.secondary)) {
            content = roles.onSecondary;
        } else if (ColorUtils.equal(j, roles.tertiary)) {
            content = roles.onTertiary;
        } else if (ColorUtils.equal(j, roles.background)) {
            content = roles.onBackground;
        } else if (ColorUtils.equal(j, roles.error)) {
            content = roles.onError;
        } else if (ColorUtils.equal(j, roles.primaryContainer)) {
            content = roles.onPrimaryContainer;
        } else if (ColorUtils.equal(j, roles.secondaryContainer)) {
            content = roles.onSecondaryContainer;
        } else if (ColorUtils.equal(j, roles.tertiaryContainer)) {
            content = roles.onTertiaryContainer;
        } else if (ColorUtils.equal(j, roles.errorContainer)) {
            content = roles.onErrorContainer;
        } else if (ColorUtils.equal(j, roles.inverseSurface)) {
            content = roles.inverseOnSurface;
        } else if (ColorUtils.equal(j, roles.surface)) {
            content = onSurface;
        } else if (ColorUtils.equal(j, roles.surfaceVariant)) {
            content = roles.onSurfaceVariant;
        } else if (ColorUtils.equal(j, roles.surfaceBright) || ColorUtils.equal(j, roles.surfaceContainer) || ColorUtils.equal(j, roles.surfaceContainerHigh) || ColorUtils.equal(j, roles.surfaceContainerHighest) || ColorUtils.equal(j, roles.surfaceContainerLow) || ColorUtils.equal(j, roles.surfaceContainerLowest) || ColorUtils.equal(j, roles.surfaceDim)) {
            content = onSurface;
        } else if (ColorUtils.equal(j, roles.primaryFixed) || ColorUtils.equal(j, roles.primaryFixedDim)) {
            content = onPrimaryFixed;
        } else if (ColorUtils.equal(j, roles.secondaryFixed) || ColorUtils.equal(j, roles.secondaryFixedDim)) {
            content = onSecondaryFixed;
        } else if (!ColorUtils.equal(j, roles.tertiaryFixed) && !ColorUtils.equal(j, roles.tertiaryFixedDim)) {
            content = Color.Unspecified;
        }
        // 16 is the packed unspecified color: fall back to the current content color
        long resolved = content == 16L ? ((Color) composer.consume(ContentColors.local)).packedValue : content;
        composer.endReplaceGroup();
        return resolved;
    }

    /**
     * Relies on ColorRole's declaration order: case n returns the field for the role whose ordinal
     * is n, so inserting or reordering enum constants without updating these cases returns the
     * wrong color; for example ordinal 25 must stay primary.
     */
    public static final long colorFor(ColorRoles roles, ColorRole role) {
        switch (role.ordinal()) {
            case 0:
                return roles.background;
            case 1:
                return roles.error;
            case 2:
                return roles.errorContainer;
            case 3:
                return roles.inverseOnSurface;
            case 4:
                return roles.inversePrimary;
            case 5:
                return roles.inverseSurface;
            case 6:
                return roles.onBackground;
            case 7:
                return roles.onError;
            case 8:
                return roles.onErrorContainer;
            case 9:
                return roles.onPrimary;
            case 10:
                return roles.onPrimaryContainer;
            case 11:
                return roles.onPrimaryFixed;
            case 12:
                return roles.onPrimaryFixedVariant;
            case 13:
                return roles.onSecondary;
            case 14:
                return roles.onSecondaryContainer;
            case 15:
                return roles.onSecondaryFixed;
            case 16:
                return roles.onSecondaryFixedVariant;
            case 17:
                return roles.onSurface;
            case 18:
                return roles.onSurfaceVariant;
            case 19:
                return roles.onTertiary;
            case 20:
                return roles.onTertiaryContainer;
            case 21:
                return roles.onTertiaryFixed;
            case 22:
                return roles.onTertiaryFixedVariant;
            case 23:
                return roles.outline;
            case 24:
                return roles.outlineVariant;
            case 25:
                return roles.primary;
            case 26:
                return roles.primaryContainer;
            case 27:
                return roles.primaryFixed;
            case 28:
                return roles.primaryFixedDim;
            case 29:
                return roles.scrim;
            case 30:
                return roles.secondary;
            case 31:
                return roles.secondaryContainer;
            case 32:
                return roles.secondaryFixed;
            case 33:
                return roles.secondaryFixedDim;
            case 34:
                return roles.surface;
            case 35:
                return roles.surfaceBright;
            case 36:
                return roles.surfaceContainer;
            case 37:
                return roles.surfaceContainerHigh;
            case 38:
                return roles.surfaceContainerHighest;
            case 39:
                return roles.surfaceContainerLow;
            case 40:
                return roles.surfaceContainerLowest;
            case 41:
                return roles.surfaceDim;
            case 42:
                return roles.surfaceTint;
            case 43:
                return roles.surfaceVariant;
            case 44:
                return roles.tertiary;
            case 45:
                return roles.tertiaryContainer;
            case 46:
                return roles.tertiaryFixed;
            case 47:
                return roles.tertiaryFixedDim;
            default:
                // Reached only for an ordinal above 47; the zero after it satisfies the return
                // type.
                Errors.unreachable();
                return 0L;
        }
    }
}
