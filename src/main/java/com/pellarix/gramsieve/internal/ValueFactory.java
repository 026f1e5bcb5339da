package com.pellarix.gramsieve.internal;

/**
 * Builds a value chosen by kind. Kinds 3, 4 and any unknown kind return true.
 */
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
                ThemeSpec defaults = ThemeDefaults.INSTANCE;
                // Always returns null. ThemeDefaults.INSTANCE is read but not returned.
                return null;
            }
            case 6:
                // Wraps true through ContextUtil instead of returning it bare.
                return ContextUtil.wrap(true);
            case 7:
                x82 styleSize17Medium = TextStyles.styleSize17Medium();
                x82 styleSize17Spaced = TextStyles.styleSize17Spaced();
                x82 styleSize16 = TextStyles.styleSize16();
                x82 styleSize14 = TextStyles.styleSize14();
                x82 styleSize17 = TextStyles.styleSize17();
                x82 styleSize13 = TextStyles.styleSize13();
                x82 styleSize11 = TextStyles.styleSize11();
                x82 styleSize17Bold = TextStyles.styleSize17Bold();
                x82 styleSize16Medium = TextStyles.styleSize16Medium();
                x82 styleSize14Medium = TextStyles.styleSize14Medium();
                x82 styleSize32 = TextStyles.styleSize32();
                x82 styleSize24 = TextStyles.styleSize24();
                x82 styleSize20 = TextStyles.styleSize20();
                x82 styleSize18 = TextStyles.styleSize18();
                // The arguments must stay in the constructor's order, since several styles share
                // size 17 or 16 and a swap would still compile.
                return new TextStyleSet(styleSize17Medium, styleSize17Spaced, styleSize16, styleSize14, styleSize17, styleSize13, styleSize11, styleSize17Bold, styleSize16Medium, styleSize14Medium, styleSize32, styleSize24, styleSize20, styleSize18);
            case 8:
                // The first value is -Float.MAX_VALUE.
                return new PaddingSpec(-3.4028235E38f, 0.0f, 0.0f);
            default:
                return true;
        }
    }

    public ValueFactory(int i) {
        this.kind = i;
    }
}
