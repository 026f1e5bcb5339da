// Stand-in: Material 3's baseline colour scheme (lightColorScheme()) and the local that carries one.
package com.pellarix.gramsieve.internal;

/**
 * create gives Material's baseline light scheme, its 46 roles in ColorScheme's order; style is
 * the composition local of a scheme, which reads that scheme where none was provided.
 */
public final class DarkColors {
    public static final StyleHolder style = new StyleHolder((ZeroArgAction) DarkColors::create);

    private DarkColors() {
    }

    public static ColorScheme create() {
        long[] argb = {
            0xFF6750A4L, 0xFFFFFFFFL, 0xFFEADDFFL, 0xFF21005DL, 0xFFD0BCFFL,
            0xFF625B71L, 0xFFFFFFFFL, 0xFFE8DEF8L, 0xFF1D192BL,
            0xFF7D5260L, 0xFFFFFFFFL, 0xFFFFD8E4L, 0xFF31111DL,
            0xFFFFFBFEL, 0xFF1C1B1FL, 0xFFFFFBFEL, 0xFF1C1B1FL, 0xFFE7E0ECL, 0xFF49454FL, 0xFF6750A4L,
            0xFF313033L, 0xFFF4EFF4L,
            0xFFB3261EL, 0xFFFFFFFFL, 0xFFF9DEDCL, 0xFF410E0BL,
            0xFF79747EL, 0xFFCAC4D0L, 0xFF000000L,
            0xFFFEF7FFL, 0xFFF3EDF7L, 0xFFECE6F0L, 0xFFE6E0E9L, 0xFFF7F2FAL, 0xFFFFFFFFL, 0xFFDED8E1L,
            0xFFEADDFFL, 0xFFD0BCFFL, 0xFF21005DL, 0xFF4F378BL,
            0xFFE8DEF8L, 0xFFCCC2DCL, 0xFF1D192BL, 0xFF4A4458L,
            0xFFFFD8E4L, 0xFFEFB8C8L,
        };
        long[] roles = new long[argb.length];
        for (int i = 0; i < argb.length; i++) {
            roles[i] = SharedHelpers.longToHighBits(argb[i]);
        }
        return new ColorScheme(roles);
    }
}
