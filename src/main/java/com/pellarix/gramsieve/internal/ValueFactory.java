/*
 * Produces an initial value on each execute call, picked by kind. Depending on kind, it returns a
 * core values object, a Counter at 0, an empty ItemList, a wrapped context value, a set of
 * fourteen text styles, a PaddingSpec, or Boolean true for kinds 3, 4 and any kind not listed.
 * Kind 5 returns null. Cases that call a constructor return a new object on every call.
 */
package com.pellarix.gramsieve.internal;

public final class ValueFactory implements ActionProvider {
    public final int kind;

    @Override
    public Object execute() {
        switch (kind) {
            case 0:
                return CoreValues.create();
            case 1:
                return new Counter(0);
            case 2:
                return new ItemList();
            case 3:
                return true;
            case 4:
                return true;
            case 5: {
                ThemeWrapper defaults = ThemeDefaults.DEFAULT_THEME;
                return null;
            }
            case 6:
                return ContextUtil.wrap(true);
            case 7:
                // The position of each style in the TextStyleSet argument list decides which slot
                // it fills, so the locals must be passed in this order.
                TextStyle styleSize17Medium = TextStyles.styleSize17Medium();
                TextStyle styleSize17Spaced = TextStyles.styleSize17Spaced();
                TextStyle styleSize16 = TextStyles.styleSize16();
                TextStyle styleSize14 = TextStyles.styleSize14();
                TextStyle styleSize17 = TextStyles.styleSize17();
                TextStyle styleSize13 = TextStyles.styleSize13();
                TextStyle styleSize11 = TextStyles.styleSize11();
                TextStyle styleSize17Bold = TextStyles.styleSize17Bold();
                TextStyle styleSize16Medium = TextStyles.styleSize16Medium();
                TextStyle styleSize14Medium = TextStyles.styleSize14Medium();
                TextStyle styleSize32 = TextStyles.styleSize32();
                TextStyle styleSize24 = TextStyles.styleSize24();
                TextStyle styleSize20 = TextStyles.styleSize20();
                TextStyle styleSize18 = TextStyles.styleSize18();
                return new TextStyleSet(styleSize17Medium, styleSize17Spaced, styleSize16, styleSize14, styleSize17, styleSize13, styleSize11, styleSize17Bold, styleSize16Medium, styleSize14Medium, styleSize32, styleSize24, styleSize20, styleSize18);
            case 8:
                // -3.4028235E38f is the negative of Float.MAX_VALUE; the other two values are 0.
                return new PaddingSpec(-3.4028235E38f, 0.0f, 0.0f);
            default:
                return true;
        }
    }

    public ValueFactory(int i) {
        this.kind = i;
    }
}
