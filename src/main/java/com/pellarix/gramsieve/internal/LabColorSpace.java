/*
 * Maps colours between a three-component model and CIE XYZ, with variant choosing the model: 0
 * reads components as CIE Lab relative to the D50 white in Illuminants.d50Xyz, and any other value
 * treats them as XYZ directly. toXy and toZ convert components to XYZ, with toXy packing X and Y
 * into one long and toZ returning Z on its own. xyzaToColor converts back and builds the result
 * through ColorSpaceModel.color. Each path clamps its inputs or outputs to the ranges that
 * minValue and maxValue report.
 */
package com.pellarix.gramsieve.internal;

public final class LabColorSpace extends ColorSpaceModel {
    // 0: CIE Lab (L in [0, 100], a and b in [-128, 128]); otherwise XYZ clamped to [-2, 2]
    public final int variant;

    /**
     * id, packedModel and name go to ColorSpaceModel, and variant selects the branch in every
     * override below.
     */
    public LabColorSpace(int id, int variant, long packedModel, String name) {
        super(id, packedModel, name);
        this.variant = variant;
    }

    @Override
    public final float maxValue(int component) {
        switch (variant) {
            case 0:
                return component == 0 ? 100.0F : 128.0F;
            default:
                return 2.0F;
        }
    }

    @Override
    public final float minValue(int component) {
        switch (variant) {
            case 0:
                return component == 0 ? 0.0F : -128.0F;
            default:
                return -2.0F;
        }
    }

    @Override
    public final long toXy(float v0, float v1, float v2) {
        long low;
        long high;
        switch (variant) {
            case 0:
                {
                    if (v0 < 0.0F) {
                        v0 = 0.0F;
                    }
                    if (v0 > 100.0F) {
                        v0 = 100.0F;
                    }
                    if (v1 < -128.0F) {
                        v1 = -128.0F;
                    }
                    // fy undoes L = 116·fy − 16, and fx adds a/500 (0.002) with a capped at 128.
                    // For example, L = 100 and a = 0 give fy = fx = 1, so X and Y equal the white
                    // point's.
                    float fy = (v0 + 16.0F) / 116.0F;
                    float fx = (v1 > 128.0F ? 128.0F : v1) * 0.002F + fy;
                    // 0.20689656 is 6/29. Above it the value is cubed; below it the linear segment
                    // (f − 4/29)·3·(6/29)² is used, where 0.13793103 = 4/29 and 0.12841855 =
                    // 3·(6/29)².
                    float x = fx > 0.20689656F ? fx * fx * fx : (fx - 0.13793103F) * 0.12841855F;
                    float y = fy > 0.20689656F ? fy * fy * fy : (fy - 0.13793103F) * 0.12841855F;
                    float[] white = Illuminants.d50Xyz;
                    float scaledX = x * white[0];
                    float scaledY = y * white[1];
                    long xBits = Float.floatToRawIntBits(scaledX);
                    low = Float.floatToRawIntBits(scaledY);
                    high = xBits << 32;
                    break;
                }
            default:
                {
                    if (v0 < -2.0F) {
                        v0 = -2.0F;
                    }
                    float limit = 2.0F;
                    if (v0 > 2.0F) {
                        v0 = 2.0F;
                    }
                    if (v1 < -2.0F) {
                        v1 = -2.0F;
                    }
                    float clampedY = !(v1 > 2.0F) ? v1 : limit;
                    long xBits = Float.floatToRawIntBits(v0);
                    low = Float.floatToRawIntBits(clampedY);
                    high = xBits << 32;
                    break;
                }
        }
        // low must be masked because it was widened from int bits. A negative Y has its sign bit
        // set, so widening sign-extends it and would overwrite the upper 32 bits that hold X.
        return high | low & 0xffffffffL;
    }

    @Override
    public final float toZ(float v0, float v1, float v2) {
        switch (variant) {
            case 0:
                {
                    if (v0 < 0.0F) {
                        v0 = 0.0F;
                    }
                    if (v0 > 100.0F) {
                        v0 = 100.0F;
                    }
                    if (v2 < -128.0F) {
                        v2 = -128.0F;
                    }
                    float fz = (v0 + 16.0F) / 116.0F - (v2 > 128.0F ? 128.0F : v2) * 0.005F;
                    return (fz > 0.20689656F ? fz * fz * fz : 0.12841855F * (fz - 0.13793103F)) * Illuminants.d50Xyz[2];
                }
            default:
                if (v2 < -2.0F) {
                    v2 = -2.0F;
                }
                return v2 > 2.0F ? 2.0F : v2;
        }
    }

    @Override
    public final long xyzaToColor(float x, float y, float z, float alpha, ColorSpaceModel colorSpace) {
        switch (variant) {
            case 0:
                {
                    float[] white = Illuminants.d50Xyz;
                    float relX = x / white[0];
                    float relY = y / white[1];
                    float relZ = z / white[2];
                    float fx = relX > 0.008856452F ? (float) Math.cbrt(relX) : relX * 7.787037F + 0.13793103F;
                    float fy;
                    if (relY > 0.008856452F) {
                        fy = (float) Math.cbrt(relY);
                    } else {
                        fy = relY * 7.787037F + 0.13793103F;
                    }
                    float fz = relZ > 0.008856452F ? (float) Math.cbrt(relZ) : relZ * 7.787037F + 0.13793103F;
                    float lightness = 116.0F * fy - 16.0F;
                    float a = (fx - fy) * 500.0F;
                    float b = (fy - fz) * 200.0F;
                    if (lightness < 0.0F) {
                        lightness = 0.0F;
                    }
                    if (lightness > 100.0F) {
                        lightness = 100.0F;
                    }
                    if (a < -128.0F) {
                        a = -128.0F;
                    }
                    float limit = 128.0F;
                    if (a > 128.0F) {
                        a = 128.0F;
                    }
                    if (b < -128.0F) {
                        b = -128.0F;
                    }
                    return ColorSpaceModel.color(lightness, a, !(b > 128.0F) ? b : limit, alpha, colorSpace);
                }
            default:
                {
                    // Outside Lab, X, Y and Z are only clamped to [-2, 2] and then passed with
                    // alpha and the target space to ColorSpaceModel.color.
                    if (x < -2.0F) {
                        x = -2.0F;
                    }
                    float limit = 2.0F;
                    if (x > 2.0F) {
                        x = 2.0F;
                    }
                    if (y < -2.0F) {
                        y = -2.0F;
                    }
                    if (y > 2.0F) {
                        y = 2.0F;
                    }
                    if (z < -2.0F) {
                        z = -2.0F;
                    }
                    return ColorSpaceModel.color(x, y, !(z > 2.0F) ? z : limit, alpha, colorSpace);
                }
        }
    }
}
