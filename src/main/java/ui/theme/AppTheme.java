/*
 * Picks a color scheme and passes it to K_2.a, along with Typography.typography and
 * ComposableSingletons.content. Theme first decides the mode: it either keeps the caller's
 * darkTheme and dynamicColor, or it takes dark mode from the current Configuration and forces
 * dynamic color on. With dynamic color on and SDK 31 or higher, the scheme comes from system color
 * resources (SDK 34+) or from the object U_2.g returns. In every other case one of the two static
 * schemes is used. Whether the body ran or was skipped, a ThemeContent holding the resolved flags
 * is then stored on the composer's scope so Theme can run again.
 */
package ui.theme;

import H.G0_2;
import H.K_2;
import H.U_2;
import H.w_2;
import H.x_2;
import H.z_2;

import K.p_2;
import K.q0_2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ui.root.ComposableSingletons;

public abstract class AppTheme {
    /**
     * Dark fallback. The accent swatches go in argument slots 1, 6 and 10, which are the slots the
     * dynamic calls below fill with primary, secondary and tertiary. Every other color slot is 0L.
     */
    public static final x_2 darkColorScheme = z_2.a(AccentColors.accentSwatch01, 0L, 0L, 0L, 0L, AccentColors.accentSwatch02, 0L, 0L, 0L, AccentColors.accentSwatch03, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -546, 15);
    /**
     * Light counterpart, built through z_2.d instead of z_2.a, with swatches 04 to 06 in the same
     * three slots.
     */
    public static final x_2 lightColorScheme = z_2.d(AccentColors.accentSwatch04, 0L, 0L, 0L, 0L, AccentColors.accentSwatch05, 0L, 0L, 0L, AccentColors.accentSwatch06, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -546, 15);

    /**
     * Returns nothing. Its only effects are the K_2.a call and the restart lambda. darkTheme and
     * dynamicColor are reassigned during the call, so the values captured at the end are the ones
     * actually used.
     */
    public static final void Theme(boolean darkTheme, boolean dynamicColor, p_2 composer, int changed) {
        // Starts true, so dynamic color is on unless the first branch below copies in the caller's
        // dynamicColor.
        boolean useDynamicColor = true;
        S.d_2 content = ComposableSingletons.content;
        composer.a0(209572231);
        // OR-ing in 0x32 forces two bits on, so the masked value equals 146 (0x92) only when
        // changed has bit 0x80 set and bit 0x01 clear. For example, changed = 128 gives 0xB2 &
        // 0x93 = 146, while changed = 0 gives 18 and so never takes the skip. On the skip path
        // both caller flags pass through unchanged to the restart lambda.
        if (((changed | 0x32) & 0x93) == 146 && composer.C()) {
            composer.S();
        } else {
            composer.U();
            // Bit 0x01 set plus a false composer.A() selects the path that keeps both caller
            // flags.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.S();
                useDynamicColor = dynamicColor;
            } else if ((((Configuration) composer.k(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) == 32) {
                // uiMode & 0x30 isolates the night-mode bits, and 32 means night mode is on. On
                // this path darkTheme follows the system and the caller's argument is discarded,
                // while useDynamicColor stays true.
                darkTheme = true;
            } else {
                // Any other night value, such as 0 (undefined) or 16 (off), gives light.
                darkTheme = false;
            }
            composer.r();
            // Y here and q(false) after the if chain bracket the scheme selection. Each branch
            // falls through to that q(false), so an early return inside the chain would bypass it.
            composer.Y(-464541440);
            // Each of the six branches below assigns this exactly once.
            x_2 colorScheme;
            // Wallpaper-based colors from Android 12; the full system palette from Android 14.
            if (useDynamicColor) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 31) {
                    // The Context from composition local b is what both the resource lookups and
                    // U_2.g receive.
                    Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                    w_2 colorHelper = w_2.a;
                    if (darkTheme) {
                        if (sdkInt >= 34) {
                            // Each role reads its own *_dark system resource. The exceptions are
                            // inversePrimary, inverseSurface and inverseOnSurface, which read the
                            // *_light resource.
                            long primary = colorHelper.a(context, android.R.color.system_primary_dark);
                            long onPrimary = colorHelper.a(context, android.R.color.system_on_primary_dark);
                            long primaryContainer = colorHelper.a(context, android.R.color.system_primary_container_dark);
                            long onPrimaryContainer = colorHelper.a(context, android.R.color.system_on_primary_container_dark);
                            long inversePrimary = colorHelper.a(context, android.R.color.system_primary_light);
                            long secondary = colorHelper.a(context, android.R.color.system_secondary_dark);
                            long onSecondary = colorHelper.a(context, android.R.color.system_on_secondary_dark);
                            long secondaryContainer = colorHelper.a(context, android.R.color.system_secondary_container_dark);
                            long onSecondaryContainer = colorHelper.a(context, android.R.color.system_on_secondary_container_dark);
                            long tertiary = colorHelper.a(context, android.R.color.system_tertiary_dark);
                            long onTertiary = colorHelper.a(context, android.R.color.system_on_tertiary_dark);
                            long tertiaryContainer = colorHelper.a(context, android.R.color.system_tertiary_container_dark);
                            long onTertiaryContainer = colorHelper.a(context, android.R.color.system_on_tertiary_container_dark);
                            long background = colorHelper.a(context, android.R.color.system_background_dark);
                            long onBackground = colorHelper.a(context, android.R.color.system_on_background_dark);
                            long surface = colorHelper.a(context, android.R.color.system_surface_dark);
                            long onSurface = colorHelper.a(context, android.R.color.system_on_surface_dark);
                            long surfaceVariant = colorHelper.a(context, android.R.color.system_surface_variant_dark);
                            long onSurfaceVariant = colorHelper.a(context, android.R.color.system_on_surface_variant_dark);
                            long inverseSurface = colorHelper.a(context, android.R.color.system_surface_light);
                            long inverseOnSurface = colorHelper.a(context, android.R.color.system_on_surface_light);
                            long outline = colorHelper.a(context, android.R.color.system_outline_dark);
                            long outlineVariant = colorHelper.a(context, android.R.color.system_outline_variant_dark);
                            long surfaceBright = colorHelper.a(context, android.R.color.system_surface_bright_dark);
                            long surfaceDim = colorHelper.a(context, android.R.color.system_surface_dim_dark);
                            long surfaceContainer = colorHelper.a(context, android.R.color.system_surface_container_dark);
                            long surfaceContainerHigh = colorHelper.a(context, android.R.color.system_surface_container_high_dark);
                            long surfaceContainerHighest = colorHelper.a(context, android.R.color.system_surface_container_highest_dark);
                            long surfaceContainerLow = colorHelper.a(context, android.R.color.system_surface_container_low_dark);
                            long surfaceContainerLowest = colorHelper.a(context, android.R.color.system_surface_container_lowest_dark);
                            // All four dynamic calls and both static fields share this argument
                            // order. Slot 20 re-reads system_primary_dark, slot 25 is a literal
                            // 0L, and the last color is surfaceDim. Longs placed in the wrong
                            // position still compile, so keep every call in step.
                            colorScheme = z_2.a(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                                    onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                                    onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
                                    onSurfaceVariant, colorHelper.a(context, android.R.color.system_primary_dark), inverseSurface,
                                    inverseOnSurface, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                                    surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
                                    surfaceDim, 331350016, 0);
                        } else {
                            // Below SDK 34 the colors are fields of the object U_2.g returns.
                            // Several of them feed more than one slot.
                            G0_2 palette = U_2.g(context);
                            long surfaceContainerLowest = palette.t;
                            long surfaceTint;
                            long primary = surfaceTint = palette.x;
                            long onPrimary = palette.A;
                            long primaryContainer = palette.z;
                            long onPrimaryContainer = palette.w;
                            long inversePrimary = palette.y;
                            long secondary = palette.E;
                            long onSecondary = palette.H;
                            long secondaryContainer = palette.G;
                            long onSecondaryContainer = palette.D;
                            long tertiary = palette.L;
                            long onTertiary = palette.O;
                            long tertiaryContainer = palette.N;
                            long onTertiaryContainer = palette.K;
                            long background = palette.s;
                            long onBackground = palette.g;
                            long surfaceVariant;
                            long outlineVariant = surfaceVariant = palette.l;
                            // Compared with the SDK 34 call: palette.x fills both primary and slot
                            // 20, and palette.l fills both surfaceVariant and outlineVariant.
                            // background and onBackground also fill the surface and onSurface
                            // slots, onBackground fills the inverseSurface slot, palette.u takes
                            // the slot that is 0L there, and background fills the final surfaceDim
                            // slot.
                            colorScheme = z_2.a(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                                    onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                                    onTertiaryContainer, background, onBackground, background, onBackground, surfaceVariant,
                                    palette.i, surfaceTint, onBackground, palette.o, palette.j, outlineVariant, palette.u,
                                    palette.m, palette.q, palette.p, palette.n, palette.r, surfaceContainerLowest, background,
                                    62914560, 0);
                        }
                    } else if (sdkInt >= 34) {
                        // Light mirror of the SDK 34 dark branch: each role reads its *_light
                        // resource, and the inverse roles read *_dark.
                        long primary = colorHelper.a(context, android.R.color.system_primary_light);
                        long onPrimary = colorHelper.a(context, android.R.color.system_on_primary_light);
                        long primaryContainer = colorHelper.a(context, android.R.color.system_primary_container_light);
                        long onPrimaryContainer = colorHelper.a(context, android.R.color.system_on_primary_container_light);
                        long inversePrimary = colorHelper.a(context, android.R.color.system_primary_dark);
                        long secondary = colorHelper.a(context, android.R.color.system_secondary_light);
                        long onSecondary = colorHelper.a(context, android.R.color.system_on_secondary_light);
                        long secondaryContainer = colorHelper.a(context, android.R.color.system_secondary_container_light);
                        long onSecondaryContainer = colorHelper.a(context, android.R.color.system_on_secondary_container_light);
                        long tertiary = colorHelper.a(context, android.R.color.system_tertiary_light);
                        long onTertiary = colorHelper.a(context, android.R.color.system_on_tertiary_light);
                        long tertiaryContainer = colorHelper.a(context, android.R.color.system_tertiary_container_light);
                        long onTertiaryContainer = colorHelper.a(context, android.R.color.system_on_tertiary_container_light);
                        long background = colorHelper.a(context, android.R.color.system_background_light);
                        long onBackground = colorHelper.a(context, android.R.color.system_on_background_light);
                        long surface = colorHelper.a(context, android.R.color.system_surface_light);
                        long onSurface = colorHelper.a(context, android.R.color.system_on_surface_light);
                        long surfaceVariant = colorHelper.a(context, android.R.color.system_surface_variant_light);
                        long onSurfaceVariant = colorHelper.a(context, android.R.color.system_on_surface_variant_light);
                        long inverseSurface = colorHelper.a(context, android.R.color.system_surface_dark);
                        long inverseOnSurface = colorHelper.a(context, android.R.color.system_on_surface_dark);
                        long outline = colorHelper.a(context, android.R.color.system_outline_light);
                        long outlineVariant = colorHelper.a(context, android.R.color.system_outline_variant_light);
                        long surfaceBright = colorHelper.a(context, android.R.color.system_surface_bright_light);
                        long surfaceDim = colorHelper.a(context, android.R.color.system_surface_dim_light);
                        long surfaceContainer = colorHelper.a(context, android.R.color.system_surface_container_light);
                        long surfaceContainerHigh = colorHelper.a(context, android.R.color.system_surface_container_high_light);
                        long surfaceContainerHighest = colorHelper.a(context, android.R.color.system_surface_container_highest_light);
                        long surfaceContainerLow = colorHelper.a(context, android.R.color.system_surface_container_low_light);
                        long surfaceContainerLowest = colorHelper.a(context, android.R.color.system_surface_container_lowest_light);
                        // Same order as the dark SDK 34 call, but through z_2.d. Slot 20 re-reads
                        // system_primary_light.
                        colorScheme = z_2.d(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                                onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                                onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
                                onSurfaceVariant, colorHelper.a(context, android.R.color.system_primary_light), inverseSurface,
                                inverseOnSurface, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                                surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
                                surfaceDim, 331350016, 0);
                    } else {
                        // The palette fields differ from the dark branch for the same roles; for
                        // example, primary is palette.y here and palette.x there.
                        G0_2 palette = U_2.g(context);
                        long surfaceDim = palette.h;
                        long primary;
                        long surfaceTint = primary = palette.y;
                        long onPrimary = palette.v;
                        long primaryContainer = palette.w;
                        long onPrimaryContainer = palette.B;
                        long inversePrimary = palette.x;
                        long secondary = palette.F;
                        long onSecondary = palette.C;
                        long secondaryContainer = palette.D;
                        long onSecondaryContainer = palette.I;
                        long tertiary = palette.M;
                        long onTertiary = palette.J;
                        long tertiaryContainer = palette.K;
                        long onTertiaryContainer = palette.P;
                        long background = palette.b;
                        long onSurface;
                        long onBackground = onSurface = palette.r;
                        long surfaceVariant;
                        long surfaceContainerHighest = surfaceVariant = palette.g;
                        // Reused values: palette.y is both primary and slot 20, palette.r is both
                        // onBackground and onSurface, and palette.g is both surfaceVariant and
                        // surfaceContainerHighest. background also fills the surface and
                        // surfaceBright slots.
                        colorScheme = z_2.d(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                                onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                                onTertiaryContainer, background, onBackground, background, onSurface, surfaceVariant, palette.l,
                                surfaceTint, palette.o, palette.d, palette.k, palette.i, palette.u, background, palette.e,
                                palette.f, surfaceContainerHighest, palette.c, palette.a, surfaceDim, 62914560, 0);
                    }
                } else {
                    // Dynamic color was requested but the SDK is below 31, so the static scheme
                    // for the resolved mode is used.
                    colorScheme = darkTheme ? AppTheme.darkColorScheme : AppTheme.lightColorScheme;
                }
            } else {
                // Reachable only when the branch that copies the caller's flags received
                // dynamicColor = false.
                colorScheme = darkTheme ? AppTheme.darkColorScheme : AppTheme.lightColorScheme;
            }
            composer.q(false);
            // The second argument is null. The chosen scheme, the typography and the content go
            // through with this composer.
            K_2.a(colorScheme, null, Typography.typography, content, composer, 3456);
            // Written back so the restart lambda sees the flag actually used. On the Configuration
            // path this is true even if the caller passed false.
            dynamicColor = useDynamicColor;
        }
        // Reached on both the skipped and the full path. If u() returns null, nothing is
        // registered.
        q0_2 scope = composer.u();
        if (scope != null) {
            // ThemeContent.i calls Theme again with these captured values, so a darkTheme taken
            // from Configuration comes back in as the argument.
            scope.d = new ThemeContent(changed, darkTheme, dynamicColor);
        }
    }
}
