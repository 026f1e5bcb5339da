/*
 * Implements a two-argument function whose behaviour is fixed by the variant number given at
 * construction, with invoke switching over that number. Several variants are Compose content
 * bodies: they take a Composer and an Integer of changed flags, run their content only when
 * shouldExecute agrees, and otherwise call skipToGroupEnd. Other variants are fold steps over
 * context elements, which join their text, count them, or rebuild a combined context. The rest
 * return one argument unchanged, report an error for a non-null first argument, or check three
 * values read from a triple.
 */
package com.pellarix.gramsieve.internal;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.pellarix.gramsieve.protection.NativeBridge;

public final class DispatchLambda implements BinaryFunction {

    /**
     * Selects the case that invoke runs. Values 0 to 20 have cases of their own, and any other
     * value falls through to the default triple check.
     */
    public final int variant;

    /**
     * Stores the given variant as it is. The byte parameter is never read and only tells this
     * overload apart from the one-argument constructor.
     */
    public DispatchLambda(int i, byte b) {
        this.variant = i;
    }

    /**
     * The int argument is not stored. This constructor always selects variant 14, the body that
     * shows a label with flags from UiHelpers.spreadBits(1).
     */
    public DispatchLambda(int i) {
        this.variant = 14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            // Fold step that joins element texts. An empty accumulator yields the element's
            // toString alone; otherwise a comma and a space separate the two, so folding A and
            // then B from "" gives "A, B".
            case 0:
                String str = (String) obj;
                ContextElement contextElement = (ContextElement) obj2;
                // These getClass calls make a null argument fail with a NullPointerException
                // before any work is done.
                str.getClass();
                contextElement.getClass();
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            case 1:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                NativeBridge.text(425366740184946404L, -1884693218001158278L);
                // The low bit of the flags, and whether the low two bits differ from 2, are passed
                // to shouldExecute. For flags equal to 2 the second argument is false. When
                // shouldExecute returns false, the group is skipped instead of showing the label.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ObjectIds.showLabel(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                NativeBridge.text(3195312687408465322L, 5439972002203250689L);
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (composer2.shouldExecute(intValue2 & 1, z)) {
                    ColorScheme colorScheme;
                    // Masking uiMode with 48 and comparing it to 32 tests Android Configuration's
                    // night-mode setting. Only in that case is the scheme below built; otherwise
                    // DarkColors.create() supplies it.
                    if ((((Configuration) composer2.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & 48) == 32) {
                        StyleHolder styleHolder = DarkColors.style;
                        // Each colour comes from SharedHelpers.longToHighBits applied to a fixed
                        // value. White and Black come from ColorValue, and the last slot takes a
                        // copy of Black made with 0.6f.
                        long darkColor1 = SharedHelpers.longToHighBits(4280777463L);
                        long white = ColorValue.White;
                        long darkColor2 = SharedHelpers.longToHighBits(4278219741L);
                        long darkColor3 = SharedHelpers.longToHighBits(4288268273L);
                        long darkColor4 = SharedHelpers.longToHighBits(4280630884L);
                        long darkColor5 = SharedHelpers.longToHighBits(4284971411L);
                        long darkColor6 = SharedHelpers.longToHighBits(4280630884L);
                        long darkColor7 = SharedHelpers.longToHighBits(4284971155L);
                        long darkColor8 = SharedHelpers.longToHighBits(4282670466L);
                        long darkColor9 = SharedHelpers.longToHighBits(4281569252L);
                        long darkColor10 = SharedHelpers.longToHighBits(4283453520L);
                        long darkColor11 = SharedHelpers.longToHighBits(4282598211L);
                        long darkColor12 = SharedHelpers.longToHighBits(4292467161L);
                        long darkColor13 = SharedHelpers.longToHighBits(4282400832L);
                        long darkColor14 = SharedHelpers.longToHighBits(4285558896L);
                        long darkColor15 = SharedHelpers.longToHighBits(4282400832L);
                        long darkColor16 = SharedHelpers.longToHighBits(4285559152L);
                        long darkColor17 = SharedHelpers.longToHighBits(4282598211L);
                        long darkColor18 = SharedHelpers.longToHighBits(4286348412L);
                        long darkColor19 = SharedHelpers.longToHighBits(4283387727L);
                        long darkColor20 = SharedHelpers.longToHighBits(4287993237L);
                        long darkColor21 = SharedHelpers.longToHighBits(4281023316L);
                        long darkColor22 = SharedHelpers.longToHighBits(4280777463L);
                        long darkColor23 = SharedHelpers.longToHighBits(4283453520L);
                        long black = ColorValue.Black;
                        long darkColor24 = SharedHelpers.longToHighBits(4294111986L);
                        long darkColor25 = SharedHelpers.longToHighBits(4286086806L);
                        long darkColor26 = SharedHelpers.longToHighBits(4280558628L);
                        long darkColor27 = SharedHelpers.longToHighBits(3875536895L);
                        long darkColor28 = SharedHelpers.longToHighBits(4280558628L);
                        long darkColor29 = SharedHelpers.longToHighBits(3439329279L);
                        long darkColor30 = SharedHelpers.longToHighBits(2164260863L);
                        // This one slot goes through intToHighBits with an int constant, unlike
                        // the longToHighBits calls around it.
                        long translucentWhite = SharedHelpers.intToHighBits(1728053247);
                        long darkColor31 = SharedHelpers.longToHighBits(4284900966L);
                        long darkColor32 = SharedHelpers.longToHighBits(4282400832L);
                        long darkColor33 = SharedHelpers.longToHighBits(4281940281L);
                        long darkColor34 = SharedHelpers.longToHighBits(4279637526L);
                        long darkColor35 = SharedHelpers.longToHighBits(4291875024L);
                        long darkColor36 = SharedHelpers.longToHighBits(4285756275L);
                        long darkColor37 = SharedHelpers.longToHighBits(4280558628L);
                        long darkColor38 = SharedHelpers.longToHighBits(4284900966L);
                        long darkColor39 = SharedHelpers.longToHighBits(4281150765L);
                        long darkColor40 = SharedHelpers.longToHighBits(4293519849L);
                        long fadedBlack = ColorValue.copy(0.6f, black);
                        // The argument order must match the ColorScheme constructor exactly. White
                        // fills three slots and several constants repeat, so reordering changes
                        // which slot receives which colour without any type error.
                        colorScheme = new ColorScheme(darkColor1, white, darkColor2, darkColor3, darkColor4, darkColor5, darkColor6, darkColor7, darkColor8, darkColor9, white, darkColor10, white, darkColor11, darkColor12, darkColor13, darkColor14, darkColor15, darkColor16, darkColor17, darkColor18, darkColor19, darkColor20, darkColor21, darkColor22, darkColor23, black, darkColor24, darkColor25, darkColor26, darkColor27, darkColor28, darkColor29, darkColor30, translucentWhite, darkColor31, darkColor32, darkColor33, darkColor34, darkColor35, darkColor36, darkColor37, darkColor38, darkColor39, darkColor40, fadedBlack);
                    } else {
                        colorScheme = DarkColors.create();
                    }
                    // Both branches reach this call, so the theme is applied once per executed
                    // composition with whichever scheme was picked, and 384 is passed as its
                    // flags.
                    KeyMatcher.applyTheme(colorScheme, null, composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // These variants render nothing. They only follow the skip check, calling
            // skipToGroupEnd when shouldExecute declines, and then return Unit.
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                if (!composer3.shouldExecute(intValue3 & 1, z)) {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Same skip-only body as the grouped variants above, kept as a separate case.
            case 5:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                if (!composer4.shouldExecute(intValue4 & 1, z)) {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                // The same low-two-bits test, written as a ternary that falls back to z (false)
                // when the bits equal 2.
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2 ? true : z)) {
                    GlobalDefaults.sharedPool.render(composer5, 6);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Fold step that adds one element to an accumulated context. The element's key is
            // removed first, so a newer element replaces an older one with the same key. If the
            // remainder holds an entry under ContextKeys.Key, that entry is taken out and becomes
            // the first argument of the outermost CombinedContext, so it keeps that position
            // whatever is added after it.
            case 10:
                ContentHolder contentHolder = (ContentHolder) obj;
                ContextElement contextElement2 = (ContextElement) obj2;
                contentHolder.getClass();
                contextElement2.getClass();
                ContentHolder contentHolderMinusKey = contentHolder.minusKey(contextElement2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                // This is an identity check against the EmptyContext singleton. It means the
                // element was the only entry, so the element alone is the result.
                if (contentHolderMinusKey == emptyContext) {
                    return contextElement2;
                }
                ContextKeys contextKeys = ContextKeys.Key;
                ContextElement2 contextElement22 = (ContextElement2) contentHolderMinusKey.get(contextKeys);
                if (contextElement22 == null) {
                    return new CombinedContext(contextElement2, contentHolderMinusKey);
                }
                ContentHolder contentHolderMinusKey2 = contentHolderMinusKey.minusKey(contextKeys);
                if (contentHolderMinusKey2 == emptyContext) {
                    return new CombinedContext(contextElement22, contextElement2);
                }
                return new CombinedContext(contextElement22, new CombinedContext(contextElement2, contentHolderMinusKey2));
            // Variants 11 and 12 both delegate to ContentHolder.plus, so folding with either one
            // merges the element by that method's rules.
            case 11:
                return ((ContentHolder) obj).plus((ContextElement) obj2);
            case 12:
                return ((ContentHolder) obj).plus((ContextElement) obj2);
            case 13:
                // Returns the Boolean accumulator unchanged. booleanValue() only forces a
                // NullPointerException on null input, and the element is ignored.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                ContextElement contextElement3 = (ContextElement) obj2;
                return bool;
            case 14:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from spreadBits(1), not from the incoming Integer, which is read
                // only so that a null Integer fails.
                ObjectIds.showLabel(composer6, UiHelpers.spreadBits(1));
                return unit;
            case 15:
                Alignment content = ContentHolder2.content;
                Composer composer7 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // Same skip test as the other composable variants; when execution goes ahead, the
                // shared ContentHolder2.content renders with flags 0.
                if (composer7.shouldExecute(1 & intValue6, (intValue6 & 3) != 2)) {
                    content.render(composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 16:
                // Counting fold in which each element adds one, so folding three elements from 0
                // returns 3.
                int count = ((Integer) obj).intValue();
                ContextElement contextElement4 = (ContextElement) obj2;
                return Integer.valueOf(count + 1);
            case 17:
                // Returns the accumulator untouched and ignores the element.
                ContextElement contextElement5 = (ContextElement) obj2;
                return obj;
            case 18:
                // Returns null in both branches. A non-null first argument calls
                // ErrorReporter2.reportError() first.
                if (obj == null) {
                    ContextElement contextElement6 = (ContextElement) obj2;
                } else {
                    ErrorReporter2.reportError();
                }
                return null;
            case 19:
                // Returns the holder unchanged and ignores the element.
                KeyHolder keyHolder = (KeyHolder) obj;
                ContextElement contextElement7 = (ContextElement) obj2;
                return keyHolder;
            case 20:
                // The Float is unboxed and the Velocity is checked only to reject nulls; the
                // variant then returns Unit with no other effect.
                Velocity velocity = (Velocity) obj;
                ((Float) obj2).floatValue();
                velocity.getClass();
                return unit;
            default:
                // Reads the triple's first, second and third values in that order into an array
                // and returns whatever Checks.checkAll makes of them.
                ValueScope valueScope = (ValueScope) obj;
                Float[] values = new Float[3];
                ValueScope.Triple valueSource = (ValueScope.Triple) obj2;
                valueScope.getClass();
                valueSource.getClass();
                values[0] = valueSource.first.value();
                values[1] = valueSource.second.value();
                values[2] = valueSource.third.value();
                return Checks.checkAll(values);
        }
    }
}
