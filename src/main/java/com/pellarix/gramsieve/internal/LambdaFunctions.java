/*
 * Bundles thirty single-argument functions into one class. Each static KIND_n instance is built
 * with arity 1 and a case index, and invoke switches on that index to pick its behaviour. Many
 * cases only cast the argument and return Unit.INSTANCE, so they act as no-op callbacks that still
 * fail on a wrong argument type. Others return fixed values, test a type, forward a call, or
 * convert between packed and object forms.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LambdaFunctions extends LambdaBase implements ConfigConsumer {

    /**
     * Despite its name this holds the case index passed as index, not the arity; the arity goes to
     * LambdaBase.
     */
    public final int arity;

    public LambdaFunctions(int arity, int index) {
        super(arity);
        this.arity = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 29, and any index without a case of its own, reaches the default branch.
        switch (arity) {
            case 0: {
                // Cases 0, 4, 6, 11, 12, 17, 22, 27 and 28 only cast and return Unit.INSTANCE; a
                // wrong argument type throws ClassCastException, while null passes.
                Configuration configuration = (Configuration) obj;
                return Unit.INSTANCE;
            }
            case 1: {
                // Always answers false, whatever the candidate.
                FilterCandidate candidate = (FilterCandidate) obj;
                return Boolean.FALSE;
            }
            // Cases 2, 3 and 15 unbox the Number, so null throws NullPointerException, but the
            // value itself is discarded.
            case 2: {
                ((Number) obj).longValue();
                return Unit.INSTANCE;
            }
            case 3: {
                ((Number) obj).longValue();
                return Unit.INSTANCE;
            }
            case 4: {
                PlacementScope scope = (PlacementScope) obj;
                return Unit.INSTANCE;
            }
            case 5: {
                SemanticsScope receiver = (SemanticsScope) obj;
                SemanticsKey[] table = SemanticsProperties.delegatedProperties;
                receiver.set(TranslationKeys.markerKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                PlacementScope scope = (PlacementScope) obj;
                return Unit.INSTANCE;
            }
            case 7: {
                // Returns the same Boolean; the booleanValue call makes a null argument throw
                // instead of passing null through.
                Boolean b = (Boolean) obj;
                ((Boolean) obj).booleanValue();
                return b;
            }
            case 8: {
                Disposable disposable = (Disposable) obj;
                // Returns false only for DisposedMarker instances; every other disposable gives
                // true.
                return !(disposable instanceof DisposedMarker);
            }
            // Cases 9 and 10 forward to onDetach and release respectively, then return
            // Unit.INSTANCE.
            case 9: {
                ((NodeCallback) obj).onDetach();
                return Unit.INSTANCE;
            }
            case 10: {
                ((Releasable) obj).release();
                return Unit.INSTANCE;
            }
            case 11: {
                PlacementScope scope = (PlacementScope) obj;
                return Unit.INSTANCE;
            }
            case 12: {
                PlacementScope scope = (PlacementScope) obj;
                return Unit.INSTANCE;
            }
            case 13: {
                PropertyOwner owner = (PropertyOwner) obj;
                LocalKey local = AndroidCompositionLocals_androidKt.LocalContext;
                // The context is LocalContext read through the owner, and the choice rests on the
                // leanback system feature that Android TV devices report.
                Object result;
                // TV devices get their own defaults
                if (!((Context) Composables.readLocal(owner, local)).getPackageManager()
                        .hasSystemFeature("android.software.leanback")) {
                    result = MobileDefaults.style;
                } else {
                    result = TvDefaults.style;
                }
                return result;
            }
            case 14: {
                // The packed color is first converted into ColorSpaces.vectorSpace, and all four
                // channels are read from the converted value.
                long converted = ColorValue.convert(((ColorValue) obj).packedValue, ColorSpaces.vectorSpace);
                float red = ColorValue.red(converted);
                float green = ColorValue.green(converted);
                float blue = ColorValue.blue(converted);
                float alpha = ColorValue.alpha(converted);
                // Alpha goes first: a color with red 1, green 0.5, blue 0 and alpha 0.25 becomes
                // (0.25, 1, 0.5, 0).
                return new FloatVector4(alpha, red, green, blue);
            }
            case 15: {
                ((Number) obj).longValue();
                return Unit.INSTANCE;
            }
            case 16: {
                // True unless the entry is a PlaceholderEntry; the cast makes a non-LayoutEntry
                // argument throw.
                return !((LayoutEntry) obj instanceof PlaceholderEntry);
            }
            case 17: {
                PlacementScope scope = (PlacementScope) obj;
                return Unit.INSTANCE;
            }
            case 18: {
                // Cases 18, 19 and 21 read a field and discard it, so they only require a non-null
                // argument of the right type.
                float[] values = ((MatrixHolder) obj).values;
                return Unit.INSTANCE;
            }
            case 19: {
                float[] values = ((MatrixHolder) obj).values;
                return Unit.INSTANCE;
            }
            case 20: {
                // Passes through whatever the source currently reports.
                return ((ValueSource) obj).getValue();
            }
            case 21: {
                long value = ((LongValue2) obj).value;
                return Unit.INSTANCE;
            }
            case 22: {
                PlacementScope scope = (PlacementScope) obj;
                return Unit.INSTANCE;
            }
            case 23: {
                long pair = ((PackedPair) obj).packed;
                // Splits one packed long into two floats and wraps them as a SharedScope; case 24
                // packs a SharedScope back through LayoutUtils.packFloatPair.
                float x = PackedPair.unpackFirst(pair);
                float y = PackedPair.unpackSecond(pair);
                return new SharedScope(x, y);
            }
            case 24: {
                SharedScope offset = (SharedScope) obj;
                long packedValue = LayoutUtils.packFloatPair(offset.x, offset.y);
                return new PackedPair(packedValue);
            }
            case 25: {
                TransitionScope scope = (TransitionScope) obj;
                // Cases 25 and 26 ignore the scope and return either a fresh default spec or the
                // shared fallback.
                return Composables.defaultSpec(0.0F, 0.0F, null, 7);
            }
            case 26: {
                TransitionScope scope = (TransitionScope) obj;
                return SpecDefaults.fallback;
            }
            case 27: {
                CallbackScope scope = (CallbackScope) obj;
                return Unit.INSTANCE;
            }
            case 28: {
                CallbackScope scope = (CallbackScope) obj;
                return Unit.INSTANCE;
            }
            default:
                // Applies flags 7 to the focus node and returns whatever applyFlags returns.
                FocusTargetNode node = (FocusTargetNode) obj;
                return node.applyFlags(7);
        }
    }

    /**
     * Every instance passes arity 1 to the superclass; only the index differs, and each index
     * selects one case of invoke.
     */
    public static final LambdaFunctions KIND_0 = new LambdaFunctions(1, 0);

    public static final LambdaFunctions KIND_1 = new LambdaFunctions(1, 1);

    public static final LambdaFunctions KIND_2 = new LambdaFunctions(1, 2);

    public static final LambdaFunctions KIND_3 = new LambdaFunctions(1, 3);

    public static final LambdaFunctions KIND_4 = new LambdaFunctions(1, 4);

    public static final LambdaFunctions KIND_5 = new LambdaFunctions(1, 5);

    public static final LambdaFunctions KIND_6 = new LambdaFunctions(1, 6);

    public static final LambdaFunctions KIND_7 = new LambdaFunctions(1, 7);

    public static final LambdaFunctions KIND_8 = new LambdaFunctions(1, 8);

    public static final LambdaFunctions KIND_9 = new LambdaFunctions(1, 9);

    public static final LambdaFunctions KIND_10 = new LambdaFunctions(1, 10);

    public static final LambdaFunctions KIND_11 = new LambdaFunctions(1, 11);

    public static final LambdaFunctions KIND_12 = new LambdaFunctions(1, 12);

    public static final LambdaFunctions KIND_13 = new LambdaFunctions(1, 13);

    public static final LambdaFunctions KIND_14 = new LambdaFunctions(1, 14);

    public static final LambdaFunctions KIND_15 = new LambdaFunctions(1, 15);

    public static final LambdaFunctions KIND_16 = new LambdaFunctions(1, 16);

    public static final LambdaFunctions KIND_17 = new LambdaFunctions(1, 17);

    public static final LambdaFunctions KIND_18 = new LambdaFunctions(1, 18);

    public static final LambdaFunctions KIND_19 = new LambdaFunctions(1, 19);

    public static final LambdaFunctions KIND_20 = new LambdaFunctions(1, 20);

    public static final LambdaFunctions KIND_21 = new LambdaFunctions(1, 21);

    public static final LambdaFunctions KIND_22 = new LambdaFunctions(1, 22);

    public static final LambdaFunctions KIND_23 = new LambdaFunctions(1, 23);

    public static final LambdaFunctions KIND_24 = new LambdaFunctions(1, 24);

    public static final LambdaFunctions KIND_25 = new LambdaFunctions(1, 25);

    public static final LambdaFunctions KIND_26 = new LambdaFunctions(1, 26);

    public static final LambdaFunctions KIND_27 = new LambdaFunctions(1, 27);

    public static final LambdaFunctions KIND_28 = new LambdaFunctions(1, 28);

    public static final LambdaFunctions KIND_29 = new LambdaFunctions(1, 29);
}
