package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.RoundedCorner;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.IntConsumer;

public abstract class UiHelpers {
    public static final int NINE;
    public static final int SIX;
    public static final int TEN;
    public static final int FIVE;
    public static final int FIFTEEN = 15;

    static {
        NINE = 9;
        SIX = 6;
        TEN = 10;
        FIVE = 5;
    }

    /**
     * References are resolved (third argument true). Returns fallback for a null context or theme,
     * an unresolved attribute, a non-colour value, or any throwable.
     */
    public static int resolveThemeColor(Context context, int attr, int fallback) {
        if (context == null || context.getTheme() == null) {
            return fallback;
        }
        try {
            TypedValue value = new TypedValue();
            if (!context.getTheme().resolveAttribute(attr, value, true)) {
                return fallback;
            }
            // A resource-backed value is read through getColor, which also covers colour state
            // list resources.
            if (value.resourceId != 0) {
                return context.getColor(value.resourceId);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        } catch (Throwable ignored) {
        }
        return fallback;
    }

    /** The theme's value for attr, references resolved, or null when the theme does not set it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** As resolveAttribute, but a missing value fails, naming the component that needs it. */
    public static TypedValue resolveAttributeOrThrow(Context context, int attr, String component) {
        TypedValue value = resolveAttribute(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(component + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value;
    }

    /**
     * Rounds to the nearest pixel. Example: 14 dp at density 2.625 is 36.75, which gives 37. The
     * context must not be null.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.getResources().getDisplayMetrics()
        ));
    }
    /**
     * Leaving out the stroke when the width is 0 or the colour is transparent is how callers get a
     * borderless shape.
     */
    public static GradientDrawable createRoundedDrawable(int backgroundColor, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0 && Color.alpha(strokeColor) > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /**
     * The oval mask makes the ripple a 40 dp circle, and only the mask's alpha counts. The ripple
     * alpha is 16% of the colour's alpha, so an opaque colour gives 41.
     */
    public static RippleDrawable createRippleCircle(Context context, int rippleColor) {
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(GradientDrawable.OVAL);
        mask.setColor(Color.WHITE);
        int diameter = dpToPx(context, 40);
        mask.setSize(diameter, diameter);
        return new RippleDrawable(
            ColorStateList.valueOf(withAlpha(rippleColor, 0.16f)),
            null,
            mask
        );
    }

    /**
     * The minimum width and height are both cleared on the TextView and on the View, because each
     * enforces its own minimum. The button then wraps its text with 14 dp side padding.
     */
    public static Button createButton(Context context, String text, int textColor, int rippleColor) {
        Button button = new Button(context);
        button.setAllCaps(false);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.5f);
        button.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), Typeface.NORMAL));
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setPaddingRelative(
            dpToPx(context, 14.0f),
            0,
            dpToPx(context, 14.0f),
            0
        );
        button.setBackground(createRippleBackground(
            Color.TRANSPARENT,
            rippleColor,
            dpToPx(context, 8.0f),
            0,
            Color.TRANSPARENT
        ));
        return button;
    }

    /**
     * The mask shares the radius and has no stroke, so the ripple stays inside the rounded
     * corners.
     */
    public static RippleDrawable createRippleBackground(int backgroundColor, int rippleColor, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable content = createRoundedDrawable(backgroundColor, radius, strokeWidth, strokeColor);
        GradientDrawable mask = createRoundedDrawable(Color.WHITE, radius, 0, Color.TRANSPARENT);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask);
    }

    /**
     * Dispatches on hashCode, then confirms with equals. A colliding but different key, and any
     * unlisted key, gets the same default path. actionKey must not be null.
     */
    public static ShapeDrawable createIconDrawable(int size, int color, String actionKey) {
        String pathData;
        switch (actionKey.hashCode()) {
            case -1840647503:
                if (actionKey.equals(NativeBridge.text(4532119987547674479L, -4902605675216371084L))) {
                    pathData = NativeBridge.text(1527728324344676688L, 4265346287912741529L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case -1396673086:
                if (actionKey.equals(NativeBridge.text(-5760196012711434153L, 7988950235576967645L))) {
                    pathData = NativeBridge.text(-4022601429330536909L, -7738687388063992472L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case -906336856:
                if (actionKey.equals(NativeBridge.text(5337881743855640783L, -8907874658450275934L))) {
                    pathData = NativeBridge.text(-3489775810466927576L, 7172229616879605649L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case -718837726:
                if (actionKey.equals(NativeBridge.text(8117843344740299822L, 8253423577466940850L))) {
                    pathData = NativeBridge.text(-4657273103291553520L, -5238233355114604664L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case -462094004:
                if (actionKey.equals(NativeBridge.text(-7238681602627453165L, 4768726863403378984L))) {
                    pathData = NativeBridge.text(3333613306703278561L, -3536369542268829256L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case -314498168:
                if (actionKey.equals(NativeBridge.text(-8311954896791514979L, -7478664241933858027L))) {
                    pathData = NativeBridge.text(4866902308815130071L, 1015427005620891692L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case -192131120:
                if (actionKey.equals(NativeBridge.text(6440218415480310581L, 2703631156179649884L))) {
                    pathData = NativeBridge.text(6292591572123874705L, -2129592383225542759L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case 3015911:
                if (actionKey.equals(NativeBridge.text(-4924570408868248159L, 7018946101647853902L))) {
                    pathData = NativeBridge.text(-8940465175799957529L, 8308855970806797787L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case 92611469:
                if (actionKey.equals(NativeBridge.text(-6355223646421943429L, -5567227873203681511L))) {
                    pathData = NativeBridge.text(4357404909878546268L, 516280641131922031L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case 103772132:
                if (actionKey.equals(NativeBridge.text(493118660777219480L, 5698570808696043603L))) {
                    pathData = NativeBridge.text(-4679321182088240197L, -4268073531737259836L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case 108873975:
                if (actionKey.equals(NativeBridge.text(413842864274104223L, -3888756769683192235L))) {
                    pathData = NativeBridge.text(-3139623696326533845L, -4296360876136693216L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            case 1796717668:
                if (actionKey.equals(NativeBridge.text(7915238949018534727L, -6477537787491811046L))) {
                    pathData = NativeBridge.text(-3784651051221113433L, -4557206668396298111L);
                    break;
                }
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
            default:
                pathData = NativeBridge.text(8771688317483798453L, 1928565786292322808L);
                break;
        }

        // The path data is in a 24x24 viewport. PathShape scales it to the bounds, and the
        // intrinsic size makes the drawable a size-by-size square.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(ValueUtil.parsePath(pathData), 24f, 24f));
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        // Auto-mirroring is on only for the key matched in case 3015911, so in RTL only that icon
        // flips.
        drawable.setAutoMirrored(NativeBridge.text(-4924570408868248159L, 7018946101647853902L).equals(actionKey));

        Paint paint = drawable.getPaint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is drawn in viewport units and scales with the shape. At size 48 px the scale
        // is 2, so lines are 3.4 px.
        paint.setStrokeWidth(1.7f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        return drawable;
    }

    public static final boolean isSameLong(long first, long second) {
        return first == second;
    }

    // Fast cube-root estimate refined by two Newton iterations.
    public static final float cubeRoot(float f) {
        // Dividing the raw bit pattern by three roughly divides the exponent by three, giving a
        // first guess. Each following line is one Newton step for x³ = f, written as x - (x -
        // f/x²)/3.
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3L) + 709952852);
        float refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - f / (refined * refined)) * 0.33333334F;
    }

    /**
     * The mask keeps five bits in 0..31 and drops sign bits from the arithmetic shift. Example:
     * 864 shifted by 5 gives 27.
     */
    public static final int extractBitField(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * The '+' goes only between parts, so "a" then "b" gives "a+b".
     */
    public static final void appendWithPlus(StringBuilder sb, String str) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    /**
     * Example: [a, b, c] with a key and value inserted at 2 gives [a, b, k, v, c]. index must be
     * within 0..length.
     */
    public static final Object[] insertArrayPair(Object[] array, int index, Object key, Object value) {
        Object[] result = new Object[array.length + 2];
        ArrayUtils.copyDefault(array, result, 0, index, 6);
        ArrayUtils.copy(array, result, index + 2, index, array.length);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    /**
     * Example: [a, b, c] with index 1 removed gives [a, c]. An empty array throws
     * NegativeArraySizeException.
     */
    public static final Object[] removeArrayElement(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ArrayUtils.copyDefault(array, result, 0, index, 6);
        ArrayUtils.copy(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Removes index and index + 1. Example: [a, b, c, d] at 1 gives [a, d].
     */
    public static final Object[] removeArrayPair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ArrayUtils.copyDefault(array, result, 0, index, 6);
        ArrayUtils.copy(array, result, index, index + 2, array.length);
        return result;
    }

    // Multiplies two pairs of floats packed into the high and low 32 bits of a long.
    public static final long multiplyFloatPairs(long first, long second) {
        float firstHigh = Float.intBitsToFloat((int) (first >> 32));
        float high = Float.intBitsToFloat((int) (second >> 32)) * firstHigh;
        float firstLow = Float.intBitsToFloat((int) (first & 0xffffffffL));
        float low = Float.intBitsToFloat((int) (second & 0xffffffffL)) * firstLow;
        long highBits = Float.floatToRawIntBits(high);
        // floatToRawIntBits returns a signed int. Without the mask, a negative low float would
        // sign-extend into the upper 32 bits and corrupt the high float.
        return Float.floatToRawIntBits(low) & 0xffffffffL | highBits << 32;
    }

    /**
     * The unit type 1L << 32 is converted through the measurer. Type 2L << 32 is value × density.
     * Any other type returns NaN, which callers must check.
     */
    public static final float convertTextUnitToPx(long textUnit, float density, ScreenDensity textMeasurer) {
        long unitType = TextUnits.type(textUnit);
        float fontScale;
        if (TextUnitTypes.equal(unitType, 4294967296L)) {
            float fontScaleNonLinear = textMeasurer.fontScale();
            // At a font scale of 1.05 or below, the measurer's direct conversion is used. Above
            // that, a ratio against toSp(density) is used.
            boolean useNonLinearScaling = fontScaleNonLinear > 1.05;
            if (!useNonLinearScaling) {
                return textMeasurer.toPx(textUnit);
            }
            long effectiveSp = textMeasurer.toSp(density);
            fontScale = TextUnits.value(textUnit) / TextUnits.value(effectiveSp);
        } else {
            if (!TextUnitTypes.equal(unitType, 8589934592L)) {
                return Float.NaN;
            }
            fontScale = TextUnits.value(textUnit);
        }
        return fontScale * density;
    }

    /**
     * Always posts, even from the main thread, so the runnable never runs inline.
     */
    public void postOnMainThread(int reason) {
        new Handler(Looper.getMainLooper()).post(new StateRunnable(reason, 2, this));
    }

    /**
     * Edges are inclusive on all four sides. NaN coordinates return false.
     */
    public static final boolean containsPoint(BoxRect rect, float x, float y) {
        float left = rect.left;
        if (x <= rect.right && left <= x) {
            float top = rect.top;
            return y <= rect.bottom && top <= y;
        }
        return false;
    }

    /**
     * The cursor is 2 dp wide, rounded to pixels, and mirrored across width in RTL. Example: width
     * 100, left 10, cursor 5 px gives 10..15 in LTR and 85..90 in RTL. A null layout places it at
     * edge 0.
     */
    public static final BoxRect computeCursorRect(ScreenDensity textMeasurer, int offset, TextTransform transform,
            LayoutResult layoutResult, boolean rtl, int width) {
        BoxRect cursor;
        if (layoutResult != null) {
            offset = transform.mapping.toTransformed(offset);
            cursor = layoutResult.cursorRectAt(offset);
        } else {
            cursor = BoxRect.ZERO;
        }
        float left = cursor.left;
        int cursorWidth = textMeasurer.roundToPx(2.0f);
        float start = rtl ? (width - left) - cursorWidth : left;
        float end = rtl ? width - left : left + cursorWidth;
        float top = cursor.top;
        float bottom = cursor.bottom;
        return new BoxRect(start, top, end, bottom);
    }

    /**
     * The range is packed with the start in the high half and the end in the low half. crossed ^
     * isStart picks the half. An uncrossed start handle takes the range start and an uncrossed end
     * handle takes the range end. Crossing swaps them.
     */
    public static final SelectionAnchor computeCursorOffset(OpContext verticalAlignment, boolean crossed, boolean isStart,
            ContextKeys contextKeys) {
        int offset = isStart ? verticalAlignment.startOffset : verticalAlignment.endOffset;
        LayoutResult layoutResult = (LayoutResult) verticalAlignment.layoutResult;
        // Kind 24 takes the range from the raw text around the offset. Every other kind uses the
        // layout's boundary at that offset.
        long range = contextKeys.kind == 24
                ? LayoutUtils.packRange(ValueUtil.rangeStart(layoutResult.input.annotatedText.text, offset),
                        ValueUtil.rangeEnd(layoutResult.input.annotatedText.text, offset))
                : layoutResult.boundaryAt(offset);
        int rangeMarker = TextRanges.ZERO;
        return verticalAlignment.anchorAt((crossed ^ isStart) ? (int) (range >> 32) : (int) (4294967295L & range));
    }

    /**
     * The dialog is returned unshown, so the caller must call show. Sections are added only for
     * non-empty text. With every text empty, only the card remains.
     */
    public static Dialog createMessageDialog(Context context, DialogTheme theme, String title, String message,
            String negativeText, String positiveText, boolean destructive, Runnable onConfirm, DialogHost host) {
        Dialog dialog = new Dialog(context);
        // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before setContentView.
        dialog.requestWindowFeature(1);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(1);
        layout.setPadding(dpToPx(context, 22.0F), dpToPx(context, 20.0F), dpToPx(context, 22.0F), dpToPx(context, 14.0F));
        int backgroundColor = theme.backgroundColor;
        int accentColor = theme.accentColor;
        int rippleColor = theme.rippleColor;
        int warningColor = theme.warningColor;
        // The 1 px border shows only in dark themes, as white at 8% alpha. In light themes the
        // colour is 0, so createRoundedDrawable adds no stroke.
        layout.setBackground(createRoundedDrawable(backgroundColor, dpToPx(context, 20.0F), 1,
                theme.dark ? withAlpha(-1, 0.08F) : 0));
        layout.setElevation(dpToPx(context, 12.0F));
        if (!TextUtils.isEmpty(title)) {
            TextView view = new TextView(context);
            view.setText(title);
            view.setTextColor(theme.titleColor);
            view.setTextSize(2, 19.0F);
            view.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), 0));
            layout.addView(view, new LinearLayout.LayoutParams(-1, -2));
        }
        if (!TextUtils.isEmpty(message)) {
            TextView view = new TextView(context);
            view.setText(message);
            view.setTextColor(theme.messageColor);
            view.setTextSize(2, 14.5F);
            view.setLineSpacing(dpToPx(context, 3.0F), 1.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = dpToPx(context, 10.0F);
            layout.addView(view, params);
        }
        if (!TextUtils.isEmpty(negativeText) || !TextUtils.isEmpty(positiveText) || !TextUtils.isEmpty(null)) {
            LinearLayout buttonRow = new LinearLayout(context);
            buttonRow.setOrientation(0);
            // 8388629 is Gravity.END | Gravity.CENTER_VERTICAL, so the buttons sit at the end of
            // the row.
            buttonRow.setGravity(8388629);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = dpToPx(context, 16.0F);
            if (!TextUtils.isEmpty(null)) {
                Button button = createButton(context, null, warningColor, rippleColor);
                bindClick(host, button, new DialogDismissListener(dialog, 4));
                buttonRow.addView(button, new LinearLayout.LayoutParams(-2, dpToPx(context, 38.0F)));
                buttonRow.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1.0F));
            }
            if (!TextUtils.isEmpty(negativeText)) {
                Button button = createButton(context, negativeText, accentColor, rippleColor);
                bindClick(host, button, new DialogDismissListener(dialog, 5));
                buttonRow.addView(button, new LinearLayout.LayoutParams(-2, dpToPx(context, 38.0F)));
            }
            if (!TextUtils.isEmpty(positiveText)) {
                if (destructive) {
                    // accentColor changes only after the negative button is built, so destructive
                    // affects only the positive button and its ripple.
                    accentColor = warningColor;
                }
                Button button = createButton(context, positiveText, accentColor, withAlpha(accentColor, 0.16F));
                ViewGroup.MarginLayoutParams buttonParams = new LinearLayout.LayoutParams(-2, dpToPx(context, 38.0F));
                buttonParams.setMarginStart(dpToPx(context, 6.0F));
                bindClick(host, button, new DialogActionListener(dialog, onConfirm, 0));
                buttonRow.addView(button, buttonParams);
            }
            layout.addView(buttonRow, params);
        }
        dialog.setContentView(layout);
        dialog.setOnShowListener(new DialogShowListener(dialog, context, theme, 1));
        if (host != null) {
            host.attachDialog(dialog);
        }
        return dialog;
    }

    /**
     * Null or empty input becomes an empty EnumSet because EnumSet.copyOf throws on an empty
     * non-EnumSet collection. The input must hold only ClientApp values.
     */
    public static FeatureSummary buildFeatureSummary(Set clients) {
        EnumSet available = clients != null && !clients.isEmpty() ? EnumSet.copyOf(clients) : EnumSet.noneOf(ClientApp.class);
        ArrayList entries = new ArrayList<>();
        FeatureCategory antiRecall = FeatureCategory.ANTI_RECALL;
        EnumSet antiRecallClients = clientsSupporting(available, antiRecall);
        // size + 1 >= 2 means at least one supporting client. Entries are added in this fixed
        // order, and each appears only when supported.
        if (antiRecallClients.size() + 1 >= 2) {
            entries.add(new FeatureEntry(antiRecall, FeatureTier.PRIMARY, antiRecallClients));
        }
        // Edit history depends only on TELEVIP being available, not on ClientApp.has.
        EnumSet editHistoryClients = EnumSet.noneOf(ClientApp.class);
        ClientApp teleVip = ClientApp.TELEVIP;
        if (available.contains(teleVip)) {
            editHistoryClients.add(teleVip);
        }
        if (!editHistoryClients.isEmpty()) {
            entries.add(new FeatureEntry(FeatureCategory.EDIT_HISTORY, FeatureTier.SECONDARY, editHistoryClients));
        }
        FeatureCategory downloads = FeatureCategory.DOWNLOAD_ACCELERATION;
        FeatureTier primary = FeatureTier.PRIMARY;
        addEntryIfSupported(entries, available, downloads, 1, downloads, primary);
        FeatureCategory secretMedia;
        addEntryIfSupported(entries, available, secretMedia = FeatureCategory.SECRET_MEDIA, 1, secretMedia, primary);
        FeatureCategory saveRestriction = FeatureCategory.SAVE_RESTRICTION;
        FeatureTier tertiary = FeatureTier.TERTIARY;
        addEntryIfSupported(entries, available, saveRestriction, 1, saveRestriction, tertiary);
        FeatureCategory ads;
        addEntryIfSupported(entries, available, ads = FeatureCategory.ADS, 1, ads, tertiary);
        FeatureCategory stories = FeatureCategory.STORIES;
        FeatureTier secondary = FeatureTier.SECONDARY;
        addEntryIfSupported(entries, available, stories, 1, stories, secondary);
        FeatureCategory privacy;
        addEntryIfSupported(entries, available, privacy = FeatureCategory.PRIVACY, 1, privacy, secondary);
        FeatureCategory uiInjection;
        addEntryIfSupported(entries, available, uiInjection = FeatureCategory.UI_INJECTION, 1, uiInjection, secondary);
        return new FeatureSummary(available, entries);
    }

    /**
     * The cache is keyed by LocaleList identity (!=), not equals. A new but equal list still
     * rebuilds. The lock keeps lastLocales and lastResult updated as a pair.
     */
    public static LocaleGroup currentLocaleGroup() {
        LocaleCache cache = LocaleCaches.INSTANCE;
        cache.getClass();
        LocaleList locales = LocaleList.getDefault();
        LocaleGroup cached;
        synchronized ((SyncLock) cache.lock) {
            cached = (LocaleGroup) cache.lastResult;
            if (cached == null || locales != (LocaleList) cache.lastLocales) {
                int size = locales.size();
                ArrayList items = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    items.add(new LocaleItem(locales.get(i)));
                }
                LocaleGroup group = new LocaleGroup(items);
                cache.lastLocales = locales;
                cache.lastResult = group;
                return group;
            }
        }
        return cached;
    }

    public static StateSnapshot currentSnapshot() {
        return (StateSnapshot) StateSnapshots.CURRENT.get();
    }

    /**
     * The bounds come from the API 34+ calculator or the legacy one. They are oriented by the
     * configuration. Example: bounds of 1080x2400 with screenWidthDp > screenHeightDp give
     * WindowSize(2400, 1080).
     */
    public static final WindowSize currentWindowSize(UiComposer composer) {
        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        MetricsCalculatorCompanion.INSTANCE.getClass();
        MetricsDecorator decorator = MetricsDecorators.DEFAULT;
        decorator.getClass();
        context.getClass();
        BoundsRect bounds = (Build.VERSION.SDK_INT >= 34 ? ApiMetricsCalculator.INSTANCE : SharedObject.LEGACY_CALCULATOR)
                .computeMetrics(context, (ContextKeys) decorator.config).bounds;
        // These getClass calls only throw NullPointerException on null.
        bounds.getClass();
        int width = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom).width();
        bounds.getClass();
        int height = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom).height();
        if (screenWidthDp > screenHeightDp) {
            return new WindowSize(Math.max(width, height), Math.min(width, height));
        }
        return new WindowSize(Math.min(width, height), Math.max(width, height));
    }

    /**
     * A client is added once any of its package names is present, and break skips its remaining
     * names. The result follows ClientApp declaration order and cannot be modified.
     */
    public static Set clientsForPackages(HashSet packages) {
        if (packages.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        EnumSet clients = EnumSet.noneOf(ClientApp.class);
        for (ClientApp client : ClientApp.values()) {
            for (String packageName : client.packageNames) {
                if (packages.contains(packageName)) {
                    clients.add(client);
                    break;
                }
            }
        }
        return Collections.unmodifiableSet(clients);
    }

    /**
     * Calls a static method, since the receiver is null. It first tries the (int) signature. Only
     * if that is missing does it retry an (int, loaded class) overload with null as the second
     * argument. Other failures propagate.
     */
    public static Object invokeIntMethod(Class type, ClassLoader loader, int value) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] paramTypes = new Class[1];
        Class intType = paramTypes[0] = int.class;
        try {
            Method method = ReflectionUtils.findMethod(type, NativeBridge.text(2426410374243798658L, -7264655593575538552L), paramTypes);
            method.setAccessible(true);
            return method.invoke(null, value);
        } catch (NoSuchMethodException e) {
            Class[] fallbackTypes = {intType, ReflectionUtils.loadClass(loader, NativeBridge.text(3978504400296165740L, -8936706631747665368L))};
            Method method = ReflectionUtils.findMethod(type, NativeBridge.text(2426410374243798658L, -7264655593575538552L), fallbackTypes);
            method.setAccessible(true);
            return method.invoke(null, value, null);
        }
    }

    // Luminance from gamma-encoded channels, used as a quick light/dark test.
    public static float perceivedLuminance(int color) {
        float red = Color.red(color) / 255.0F;
        float green = Color.green(color) / 255.0F;
        return Color.blue(color) / 255.0F * 0.0722F + (green * 0.7152F + red * 0.2126F);
    }

    /**
     * Pairs with restoreSnapshot. A transparent snapshot owned by this thread is reused with its
     * read observer cleared in place, so the caller must hand the old observer back. Any other
     * case enters a new nested snapshot with no observer.
     */
    public static StateSnapshot enterUnobservedSnapshot(StateSnapshot snapshot) {
        if (snapshot instanceof TransparentMutableSnapshot) {
            TransparentMutableSnapshot transparent = (TransparentMutableSnapshot) snapshot;
            if (transparent.threadId == ThreadHelpers.currentThreadId()) {
                transparent.readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof TransparentReadSnapshot) {
            TransparentReadSnapshot transparent = (TransparentReadSnapshot) snapshot;
            if (transparent.threadId == ThreadHelpers.currentThreadId()) {
                transparent.readObserver = null;
                return snapshot;
            }
        }
        StateSnapshot nested = StateSnapshots.createTransparent(snapshot, null, false);
        nested.enter();
        return nested;
    }

    public static EnumSet clientsSupporting(EnumSet clients, FeatureCategory category) {
        EnumSet supporting = EnumSet.noneOf(ClientApp.class);
        for (ClientApp client : (Iterable<ClientApp>) clients) {
            if (client.has(category)) {
                supporting.add(client);
            }
        }
        return supporting;
    }

    /**
     * A null on either side returns the other, and both null gives null. Otherwise other's fields
     * are passed as overrides onto base.
     */
    public static final TextSpanStyle mergeSpanStyles(TextSpanStyle base, TextSpanStyle other) {
        if (base == null) {
            return other;
        }
        if (other == null) {
            return base;
        }
        ForegroundStyle foreground = other.foreground;
        return SpanStyles.merge(base, foreground.color(), foreground.brush(), foreground.alpha(), other.fontSize,
                other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings,
                other.letterSpacing, other.baselineShift, other.geometricTransform, other.localeList, other.background,
                other.decoration, other.shadow, other.platformStyle);
    }

    /**
     * Runs block with readObserver added to whatever observer is active. With no observer the
     * block runs directly. Every path restores the observers or snapshot it changed, even when
     * block throws.
     */
    public static Object observeReads(NullaryFunction block, UnaryFunction readObserver) {
        if (readObserver == null) {
            return block.invoke();
        }
        StateSnapshot current = (StateSnapshot) StateSnapshots.CURRENT.get();
        if (current instanceof TransparentMutableSnapshot) {
            TransparentMutableSnapshot transparent = (TransparentMutableSnapshot) current;
            // Reused only when the snapshot belongs to this thread. The merged observer is in
            // place only for the call, and the finally resets both observers.
            if (transparent.threadId == ThreadHelpers.currentThreadId()) {
                UnaryFunction previousRead = transparent.readObserver;
                UnaryFunction previousWrite = transparent.writeObserver;
                try {
                    ((TransparentMutableSnapshot) current).readObserver = StateSnapshots.mergeObservers(readObserver, previousRead, true);
                    ((TransparentMutableSnapshot) current).writeObserver = previousWrite;
                    return block.invoke();
                } finally {
                    transparent.readObserver = previousRead;
                    transparent.writeObserver = previousWrite;
                }
            }
        }
        StateSnapshot snapshot;
        if (current != null && !(current instanceof MutableStateSnapshot)) {
            if (readObserver == null) {
                return block.invoke();
            }
            // A non-mutable current snapshot gets a nested read snapshot. Otherwise a transparent
            // mutable snapshot wraps the current mutable one, or none.
            snapshot = current.takeNested(readObserver);
        } else {
            snapshot = new TransparentMutableSnapshot(current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null,
                    readObserver, null, true, false);
        }
        Object result;
        try {
            // The previous snapshot is restored before disposal. The outer finally disposes even
            // when enter itself throws.
            StateSnapshot previous = snapshot.enter();
            try {
                result = block.invoke();
            } finally {
                StateSnapshot.restore(previous);
            }
        } finally {
            snapshot.dispose();
        }
        return result;
    }

    /**
     * A null loader falls back to the context's loader. With both null, a null loader is passed
     * on.
     */
    public static DialogTheme createTheme(Context context, ClassLoader loader) {
        if (loader == null) {
            if (context != null) {
                loader = context.getClassLoader();
            } else {
                loader = null;
            }
        }
        return new DialogTheme(context, loader);
    }

    /**
     * Each parameter gets a bit pair in dirty: 4 or 2 for enabled, 32 or 16 for onDismiss, meaning
     * changed or same. The body is skipped only when bit 0 is clear and both pairs read "same"
     * (dirty & 0x13 == 18).
     */
    public static final void dismissHandler(boolean enabled, NullaryFunction onDismiss, UiComposer composer, int changed) {
        onDismiss.getClass();
        composer.startRestartGroup(-952384497);
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(onDismiss) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            DismissHandlers.install(enabled, onDismiss, composer, dirty & 0x7e);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the caller's original changed bits, not dirty, so a
            // restart re-derives them.
            scope.block = new DismissHandlerRestart(enabled, onDismiss, changed);
        }
    }

    /**
     * Bounds input before and after parsing: at most 10000 characters, and a scale magnitude below
     * 10000. Null text fails in checkNumberLength.
     */
    public static BigDecimal parseBigDecimal(String text) {
        checkNumberLength(text);
        BigDecimal decimal = new BigDecimal(text);
        // The scale is widened to long before Math.abs because Math.abs(Integer.MIN_VALUE) stays
        // negative. Example: "1e-20000" passes the length check but has scale 20000 and is
        // rejected.
        if (Math.abs((long) decimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(text));
        }
        return decimal;
    }

    /**
     * In the defaults path, state, arrangement, alignment, fling, overscroll and scrollEnabled
     * take default values. Padding becomes zero insets only when defaults bit 4 is set.
     */
    public static final void verticalList(UiModifier modifier, ListState state, ContentPadding padding,
            VerticalArrangement arrangement, HorizontalAlign alignment, DefaultFling fling, boolean scrollEnabled,
            OverscrollHandler overscroll, UnaryFunction content, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(53695811);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyWithState = dirty | 0x10;
        int paddingDefault = defaults & 4;
        int dirtyWithPadding;
        ContentPadding currentPadding;
        if (paddingDefault != 0) {
            dirtyWithPadding = dirty | 0x190;
            currentPadding = padding;
        } else {
            currentPadding = padding;
            dirtyWithPadding = dirtyWithState | (composer.changed(padding) ? 256 : 128);
        }
        int dirtyAll = dirtyWithPadding | 0x2cb2c00 | (composer.changedInstance(content) ? 536870912 : 268435456);
        VerticalArrangement currentArrangement;
        ListState currentState;
        OverscrollHandler currentOverscroll;
        HorizontalAlign currentAlignment;
        DefaultFling currentFling;
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentArrangement = arrangement;
                currentAlignment = alignment;
                currentFling = fling;
                currentOverscroll = overscroll;
                flags = dirtyAll & 0xf1c71f8f;
                currentState = state;
            } else {
                currentState = ListStates.remember(composer);
                if (paddingDefault != 0) {
                    currentPadding = new PaddingInsets(0.0F, 0.0F, 0.0F, 0.0F);
                }
                TopArrangement top = Arrangements.TOP;
                currentAlignment = ContextKeys.START;
                DecaySpec decay = DecaySpecs.remember(composer);
                boolean decayChanged = composer.changed(decay);
                Object remembered = composer.rememberedValue();
                // The fling object is rebuilt only when the decay spec changes, so its identity
                // stays stable across recompositions.
                if (decayChanged || remembered == SpacingDefaults.Default) {
                    remembered = new DefaultFling(decay);
                    composer.updateRememberedValue(remembered);
                }
                currentFling = (DefaultFling) remembered;
                currentOverscroll = OverscrollEffects.remember(composer);
                currentArrangement = top;
                flags = dirtyAll & 0xf1c71f8f;
                scrollEnabled = true;
            }
            composer.endDefaults();
            // The fourth argument is true here and false in horizontalList. It selects the
            // vertical orientation of the shared lazyList call.
            LayoutCalls.lazyList(modifier, currentState, currentPadding, true, currentFling, scrollEnabled, currentOverscroll,
                    currentAlignment, currentArrangement, null, null, content, composer,
                    flags & 0xe | 0x6000 | flags & 0x380 | 0x30180c00, flags >> 18 & 0x1c00, 6400);
        } else {
            composer.skipToGroupEnd();
            currentState = state;
            currentArrangement = arrangement;
            currentAlignment = alignment;
            currentFling = fling;
            currentOverscroll = overscroll;
        }
        // The restart block captures the resolved values, so a restart reuses them rather than the
        // raw arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new VerticalListRestart(modifier, currentState, currentPadding, currentArrangement,
                    currentAlignment, currentFling, scrollEnabled, currentOverscroll, content, changed, defaults);
        }
    }

    /**
     * 1 is GradientDrawable.OVAL. The inset is applied on all sides, so the layer measures
     * diameter + 2 × inset. Example: size 58 with inset 8 gives a 42 px dot. The diameter never
     * drops below 4.
     */
    public static LayerDrawable createThumb(int size, int inset, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(1);
        drawable.setColor(color);
        int diameter = Math.max(4, size - inset * 2);
        drawable.setSize(diameter, diameter);
        LayerDrawable layered = new LayerDrawable(new Drawable[]{drawable});
        layered.setLayerInset(0, inset, inset, inset, inset);
        return layered;
    }

    /**
     * Same structure as verticalList. Here the defaults path sets only zero padding and the
     * remembered fling, and scrollEnabled stays true.
     */
    public static final void horizontalList(UiModifier modifier, ListState state, ContentPadding padding,
            HorizontalArrangement arrangement, VerticalAlign alignment, DefaultFling fling, boolean scrollEnabled,
            OverscrollHandler overscroll, UnaryFunction content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1884325601);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(state) ? 32 : 16) | 0xc80d80
                | (composer.changedInstance(content) ? 536870912 : 268435456);
        boolean currentScrollEnabled = true;
        DefaultFling currentFling;
        ContentPadding currentPadding;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x380000;
                currentPadding = padding;
                currentFling = fling;
                currentScrollEnabled = scrollEnabled;
            } else {
                currentPadding = new PaddingInsets(0.0F, 0.0F, 0.0F, 0.0F);
                DecaySpec decay = DecaySpecs.remember(composer);
                boolean decayChanged = composer.changed(decay);
                Object remembered = composer.rememberedValue();
                if (decayChanged || remembered == SpacingDefaults.Default) {
                    remembered = new DefaultFling(decay);
                    composer.updateRememberedValue(remembered);
                }
                currentFling = (DefaultFling) remembered;
                flags = dirty & ~0x380000;
            }
            composer.endDefaults();
            LayoutCalls.lazyList(modifier, state, currentPadding, false, currentFling, currentScrollEnabled, overscroll,
                    null, null, alignment, arrangement, content, composer,
                    flags & 0xe | 0x6000 | flags & 0x70 | 0xd80d80, 0x1b0 | flags >> 18 & 0x1c00, 1792);
        } else {
            composer.skipToGroupEnd();
            currentPadding = padding;
            currentFling = fling;
            currentScrollEnabled = scrollEnabled;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HorizontalListRestart(modifier, state, currentPadding, arrangement, alignment,
                    currentFling, currentScrollEnabled, overscroll, content, changed);
        }
    }

    // Keeps the color when it reaches a 3:1 contrast ratio against the background.
    public static int ensureUiContrast(int color, int background) {
        float colorLuminance = relativeLuminance(color);
        float backgroundLuminance = relativeLuminance(background);
        if ((Math.max(colorLuminance, backgroundLuminance) + 0.05F)
                / (Math.min(colorLuminance, backgroundLuminance) + 0.05F) >= 3.0F) {
            return color;
        }
        if (perceivedLuminance(background) < 0.45F) {
            return -10177041;
        }
        return -14384692;
    }

    /**
     * In the defaults path the colours come from the theme colour local and the paddings from
     * SheetDefaults. Animated and applyInsets are forced true, and the message is nulled when
     * defaults bit 0x10 is set.
     */
    public static final void sheetHost(StateHolder visible, UiModifier modifier, String title, long titleColor,
            String message, long messageColor, long containerColor, boolean animated, NullaryFunction onDismiss,
            long outerPadding, long innerPadding, boolean applyInsets, ComposableContent content, UiComposer composer,
            int changed, int defaults) {
        visible.getClass();
        composer.startRestartGroup(-1317148065);
        int dirty = changed | 0x30 | (composer.changed(title) ? 256 : 128);
        int dirtyWithTitle = dirty | 0x400;
        int messageDefault = defaults & 0x10;
        int dirtyWithMessage;
        String currentMessage;
        if (messageDefault != 0) {
            dirtyWithMessage = dirty | 0x6400;
            currentMessage = message;
        } else {
            currentMessage = message;
            dirtyWithMessage = dirtyWithTitle | (composer.changed(message) ? 16384 : 8192);
        }
        int dirtyAll = dirtyWithMessage | 0x30c90000;
        boolean currentAnimated;
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            UiModifier sheetModifier;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                sheetModifier = modifier;
            } else {
                int marker = SheetDefaults.MARKER;
                LocalKey colorsKey = ThemeLocals.COLORS;
                titleColor = ((ColorPalette) composer.consume(colorsKey)).primaryText();
                currentMessage = messageDefault != 0 ? null : currentMessage;
                messageColor = ((ColorValue) ((ColorPalette) composer.consume(colorsKey)).subtitleColor.getValue()).value;
                containerColor = ((ColorValue) ((ColorPalette) composer.consume(colorsKey)).containerColor.getValue()).value;
                outerPadding = SheetDefaults.outerPadding;
                innerPadding = SheetDefaults.innerPadding;
                ModifierRoot root = ModifierRoot.INSTANCE;
                applyInsets = true;
                animated = true;
                sheetModifier = root;
            }
            composer.endDefaults();
            SheetAnimations.INSTANCE.animate(visible, currentAnimated = animated,
                    ComposableLambdas.remember(32549018, new SheetContent(sheetModifier, title, titleColor, currentMessage,
                            messageColor, containerColor, outerPadding, innerPadding, applyInsets, onDismiss, content), composer),
                    composer, 14158854);
            // The dismiss handler is enabled only while visible is true, so onDismiss cannot fire
            // for a hidden sheet.
            boolean isVisible = (Boolean) visible.getValue();
            boolean dismissChanged = composer.changedInstance(onDismiss);
            Object remembered = composer.rememberedValue();
            // The adapter is created when its slot is empty or onDismiss changes. Otherwise the
            // remembered instance is reused.
            if (dismissChanged || remembered == SpacingDefaults.Default) {
                modifier = sheetModifier;
                remembered = new FunctionAdapter(onDismiss, 0);
                composer.updateRememberedValue(remembered);
            } else {
                modifier = sheetModifier;
            }
            dismissHandler(isVisible, (NullaryFunction) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
            currentAnimated = animated;
        }
        UiModifier finalModifier = modifier;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SheetHostRestart(visible, finalModifier, title, titleColor, currentMessage, messageColor,
                    containerColor, currentAnimated, onDismiss, outerPadding, innerPadding, applyInsets, content, changed,
                    defaults);
        }
    }

    // Keeps the color when it reaches a 4.5:1 contrast ratio against the background.
    public static int ensureTextContrast(int color, int background) {
        float colorLuminance = relativeLuminance(color);
        float backgroundLuminance = relativeLuminance(background);
        if ((Math.max(colorLuminance, backgroundLuminance) + 0.05F)
                / (Math.min(colorLuminance, backgroundLuminance) + 0.05F) >= 4.5F) {
            return color;
        }
        if (perceivedLuminance(background) < 0.45F) {
            return -657414;
        }
        return -14540254;
    }

    /**
     * Lays out a box over the backdrop with the sheet column inside it: an optional title, an
     * optional message, then content. Tapping the backdrop calls onDismiss.
     */
    public static final void sheetContainer(UiModifier modifier, String title, long titleColor, String message,
            long messageColor, long containerColor, long outerPadding, long innerPadding, boolean applyInsets,
            NullaryFunction onDismiss, ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(796116357);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changedLong(titleColor) ? 256 : 128) | (composer.changed(message) ? 2048 : 1024)
                | (composer.changedLong(messageColor) ? 16384 : 8192) | (composer.changedLong(containerColor) ? 131072 : 65536)
                | (composer.changedLong(outerPadding) ? 1048576 : 524288)
                | (composer.changedLong(innerPadding) ? 8388608 : 4194304)
                | (composer.changedBoolean(applyInsets) ? 67108864 : 33554432)
                | (composer.changedInstance(onDismiss) ? 536870912 : 268435456);
        int contentDirty;
        if (composer.changedInstance(content)) {
            contentDirty = 4;
        } else {
            contentDirty = 2;
        }
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (contentDirty & 3) != 2)) {
            LocalKey densityKey = CoreLocals.DENSITY;
            ScreenDensity density = (ScreenDensity) composer.consume(densityKey);
            WindowSize windowSize = currentWindowSize(composer);
            composer.startReplaceGroup(1281743790);
            WindowInsets rootWindowInsets = ((View) composer.consume(AndroidCompositionLocals_androidKt.LocalView)).getRootWindowInsets();
            float densityValue = ((ScreenDensity) composer.consume(densityKey)).density();
            composer.startReplaceGroup(-2124744283);
            RoundedCorner roundedCorner;
            Integer cornerRadius;
            // Position 3 is RoundedCorner.POSITION_BOTTOM_LEFT. When the insets give no corner,
            // the system dimen looked up by name is used instead, and 0 when that dimen is absent.
            if (rootWindowInsets != null && (roundedCorner = rootWindowInsets.getRoundedCorner(3)) != null) {
                cornerRadius = roundedCorner.getRadius();
            } else {
                cornerRadius = null;
            }
            int radiusPx;
            if (cornerRadius == null) {
                composer.startReplaceGroup(-899821595);
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                int identifier = context.getResources()
                        .getIdentifier("rounded_corner_radius_bottom", "dimen", "android");
                radiusPx = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-899823827);
                composer.endGroup(false);
                radiusPx = cornerRadius;
            }
            composer.endGroup(false);
            // Converted to dp, and radii of 32 dp or less are dropped to 0. Example: 105 px at
            // density 2.625 is 40 dp and is kept, while 63 px is 24 dp and becomes 0.
            float cornerDp = radiusPx / densityValue;
            if (Float.compare(cornerDp, 32.0F) <= 0) {
                composer.endGroup(false);
                cornerDp = 0.0F;
            } else {
                composer.endGroup(false);
            }
            // Width, height, corner and alignment are derived states. Each is rebuilt only when
            // its inputs change, or its slot is still empty.
            boolean widthInputsChanged = composer.changed(windowSize) | composer.changed(density);
            Object widthState = composer.rememberedValue();
            Object empty = SpacingDefaults.Default;
            if (widthInputsChanged || widthState == empty) {
                widthState = ContextUtil.derived(new SheetSizeCalculation(windowSize, density, 0));
                composer.updateRememberedValue(widthState);
            }
            ReadableState sheetWidth = (ReadableState) widthState;
            boolean heightInputsChanged = composer.changed(windowSize) | composer.changed(density);
            Object heightState = composer.rememberedValue();
            if (heightInputsChanged || heightState == empty) {
                heightState = ContextUtil.derived(new SheetSizeCalculation(windowSize, density, 1));
                composer.updateRememberedValue(heightState);
            }
            ReadableState sheetHeight = (ReadableState) heightState;
            float horizontalPadding = PackedPadding.horizontal(outerPadding);
            boolean cornerChanged = composer.changedFloat(cornerDp);
            boolean cornerInputsChanged = composer.changedFloat(horizontalPadding) | cornerChanged;
            Object cornerState = composer.rememberedValue();
            if (cornerInputsChanged || cornerState == empty) {
                cornerState = ContextUtil.derived(new CornerCalculation(cornerDp, outerPadding));
                composer.updateRememberedValue(cornerState);
            }
            ReadableState sheetCorner = (ReadableState) cornerState;
            float heightValue = ((DpValue) sheetHeight.getValue()).value;
            float widthValue = ((DpValue) sheetWidth.getValue()).value;
            boolean sizeChanged = composer.changedFloat(heightValue) | composer.changedFloat(widthValue);
            Object alignmentState = composer.rememberedValue();
            if (sizeChanged || alignmentState == empty) {
                alignmentState = ContextUtil.derived(new DerivedCalculation(2, sheetHeight, sheetWidth));
                composer.updateRememberedValue(alignmentState);
            }
            ReadableState sheetAlignment = (ReadableState) alignmentState;
            UiModifier root = ModifierRoot.INSTANCE;
            UiModifier backdrop = (applyInsets
                    ? SharedHelpers.withInsets(SharedHelpers.withInsets(root, new InsetsSpec(3, 1)), new InsetsSpec(3, 2))
                    : root).then(androidx.compose.foundation.layout.c.fillMaxSize);
            // Bits 28 to 30 hold onDismiss's pair. 0x20000000 means it changed, and only then is
            // the tap handler rebuilt.
            int dismissChanged = (0x70000000 & dirty) == 536870912 ? 1 : 0;
            Object tapHandler = composer.rememberedValue();
            if (dismissChanged != 0 || tapHandler == empty) {
                tapHandler = new TapHandler(5, onDismiss);
                composer.updateRememberedValue(tapHandler);
            }
            UiModifier backdropModifier = androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.layout.b.padding(
                    PointerInputs.pointerInput(backdrop, onDismiss, (PointerInputEventHandler) tapHandler),
                    PackedPadding.horizontal(outerPadding), 0.0F, 2), 0.0F, 0.0F, 0.0F, PackedPadding.vertical(outerPadding), 7);
            UiModifier widthLimited = androidx.compose.foundation.layout.c.widthIn(modifier, 420.0F);
            Object consumeHandler = composer.rememberedValue();
            // A single shared consume-all handler is remembered once for the sheet. It keeps
            // presses on the sheet apart from the backdrop's dismiss tap handler.
            if (consumeHandler == empty) {
                consumeHandler = PointerHandlers.CONSUME_ALL;
                composer.updateRememberedValue(consumeHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) consumeHandler;
            UiModifier consuming = PointerInputs.pointerInput(widthLimited, UnitValue.INSTANCE, handler);
            float radius = ((DpValue) sheetCorner.getValue()).value;
            UiModifier sheetModifier = androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.a.background(
                    ClipModifiers.clip(consuming, new RoundedCornerSpec(radius, radius, radius, radius)), containerColor,
                    ShapeDefaults.RECTANGLE), PackedPadding.horizontal(innerPadding), PackedPadding.vertical(innerPadding));
            LayoutPolicy boxPolicy = BoxLayouts.policy(ContextKeys.TOP_CENTER, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = SharedHelpers.materialize(composer, backdropModifier);
            NodeCompanion.INSTANCE.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startNode();
            // A node is created only while inserting and reused otherwise. Policy, locals, key
            // hash and modifier are then set before any children are emitted.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_POLICY;
            LayoutCalls.updateNode(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            LayoutCalls.updateNode(composer, setLocals, localMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash setter runs only on insert or when the stored hash differs.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            LayoutCalls.updateNode(composer, setModifier, materialized);
            ContentAlignment alignment = (ContentAlignment) sheetAlignment.getValue();
            UiModifier aligned = androidx.compose.foundation.layout.a.INSTANCE.align(sheetModifier, alignment);
            ColumnPolicy columnPolicy = ColumnLayouts.policy(ContextKeys.START, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            LocalValueMap columnLocals = composer.currentLocalMap();
            UiModifier columnModifier = SharedHelpers.materialize(composer, aligned);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutCalls.updateNode(composer, setPolicy, columnPolicy);
            LayoutCalls.updateNode(composer, setLocals, columnLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            LayoutCalls.updateNode(composer, setModifier, columnModifier);
            if (title == null) {
                // Null and non-null title use different group keys, so toggling the title replaces
                // the group instead of reusing mismatched slots. The message groups follow the
                // same rule.
                composer.startReplaceGroup(2072949467);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2072949468);
                ContextUtil.text(title, androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.layout.c.fillMaxWidth, 0.0F, 0.0F,
                        0.0F, 12.0F, 7), titleColor,
                        ((StyledText) ((TypographySet) composer.consume(TypographyLocals.LOCAL)).title.getValue()).style.fontSize,
                        FontWeights.SEMI_BOLD, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer,
                        dirty & 0x380 | 0x30030, 0, 130512);
                composer.endGroup(false);
            }
            if (message == null) {
                composer.startReplaceGroup(2073347662);
            } else {
                composer.startReplaceGroup(2073347663);
                ContextUtil.text(message,
                        androidx.compose.foundation.layout.b.padding(androidx.compose.foundation.layout.c.fillMaxWidth, 0.0F, 0.0F, 0.0F,
                        12.0F, 7), messageColor,
                        ((StyledText) ((TypographySet) composer.consume(TypographyLocals.LOCAL)).body.getValue()).style.fontSize,
                        null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer,
                        dirty >> 6 & 0x380 | 0x30, 0, 130544);
            }
            // This closes the message group on both branches. The title branch closes its own
            // group inside each arm.
            composer.endGroup(false);
            // With ten parameters the main dirty word is full, using three bits each plus bit 0.
            // The content lambda's changed state therefore travels in its own word.
            content.invoke(composer, contentDirty & 0xe);
            // Closes the column node, then the box node, in the reverse of their start order.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SheetContent(modifier, title, titleColor, message, messageColor, containerColor, outerPadding,
                    innerPadding, applyInsets, onDismiss, content, changed);
        }
    }

    // WCAG relative luminance using linearized channels.
    public static float relativeLuminance(int color) {
        float red = linearize(Color.red(color) / 255.0F);
        float green = linearize(Color.green(color) / 255.0F);
        return linearize(Color.blue(color) / 255.0F) * 0.0722F + (green * 0.7152F + red * 0.2126F);
    }

    /**
     * Draws one chip. Colours and font weight switch on selected. The click adapter is rebuilt
     * only when onClick's bit pair reads changed (dirty & 0x380 == 256). The semantics setup is
     * remembered once.
     */
    public static final void chip(String label, boolean selected, NullaryFunction onClick, boolean enabled,
            ChipColors colors, RoundedCornerSpec shape, float height, UiComposer composer, int changed) {
        composer.startRestartGroup(1411086119);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedBoolean(enabled) ? 2048 : 1024)
                | (composer.changed(colors) ? 16384 : 8192) | (composer.changed(shape) ? 131072 : 65536)
                | (composer.changedFloat(height) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Element background = androidx.compose.foundation.a.background(ClipModifiers.clip(
                    androidx.compose.foundation.layout.c.width(androidx.compose.foundation.layout.c.fillMaxHeight, height), shape),
                    selected ? colors.selectedBackground : colors.idleBackground, ShapeDefaults.RECTANGLE);
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickAdapter = composer.rememberedValue();
            Object empty = SpacingDefaults.Default;
            if (clickChanged != 0 || clickAdapter == empty) {
                clickAdapter = new FunctionAdapter(onClick, 1);
                composer.updateRememberedValue(clickAdapter);
            }
            UiModifier clickable = androidx.compose.foundation.a.clickable(background, enabled, null, (NullaryFunction) clickAdapter, 6);
            Object semantics = composer.rememberedValue();
            if (semantics == empty) {
                semantics = new SemanticsSetup(10);
                composer.updateRememberedValue(semantics);
            }
            UiModifier withSemantics = Semantics.apply(clickable, (UnaryFunction) semantics);
            LayoutPolicy boxPolicy = BoxLayouts.policy(ContextKeys.CENTER, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = SharedHelpers.materialize(composer, withSemantics);
            NodeCompanion.INSTANCE.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutCalls.updateNode(composer, NodeSetters.SET_POLICY, boxPolicy);
            LayoutCalls.updateNode(composer, NodeSetters.SET_LOCALS, localMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            LayoutCalls.updateNode(composer, NodeSetters.SET_MODIFIER, materialized);
            ContextUtil.text(label, null, selected ? colors.selectedText : colors.idleText, 0L,
                    selected ? FontWeights.BOLD : FontWeights.NORMAL, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                    composer, dirty & 0xe, 3120, 120794);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipRestart(label, selected, onClick, enabled, colors, shape, height, changed);
        }
    }

    /**
     * Defaults: colours from the theme, chip width from 62 to 84, row height 42, spacing 8.
     * onSelect goes through rememberUpdated so the remembered content lambda always calls the
     * latest callback.
     */
    public static final void chipRow(List items, int selectedIndex, UiModifier modifier, ChipColors colors,
            float minChipWidth, float maxChipWidth, float rowHeight, float spacing, UnaryFunction onSelect,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-2022468451);
        int dirty = changed | (composer.changedInstance(items) ? 4 : 2) | (composer.changedInt(selectedIndex) ? 32 : 16)
                | 0xdb6400;
        ChipColors currentColors;
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentColors = colors;
            } else {
                LocalKey colorsKey = ThemeLocals.COLORS;
                long surface = ((ColorPalette) composer.consume(colorsKey)).surface();
                long secondaryText = ((ColorPalette) composer.consume(colorsKey)).secondaryText();
                long accent = ((ColorPalette) composer.consume(colorsKey)).accent();
                long primaryText = ((ColorPalette) composer.consume(colorsKey)).primaryText();
                currentColors = new ChipColors(surface, secondaryText, accent, primaryText);
                minChipWidth = 62.0F;
                rowHeight = 42.0F;
                spacing = 8.0F;
                maxChipWidth = 84.0F;
            }
            composer.endDefaults();
            StateHolder onSelectState = ContextUtil.rememberUpdated(onSelect, composer);
            Arrangements.container(androidx.compose.foundation.layout.c.height(
                    androidx.compose.foundation.layout.c.fillMaxWidth.then(modifier), rowHeight), null,
                    ComposableLambdas.remember(2054112007, new ChipRowItems(items, minChipWidth, maxChipWidth, spacing,
                            currentColors, selectedIndex, onSelectState), composer), composer, 3072);
        } else {
            composer.skipToGroupEnd();
            currentColors = colors;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipRowRestart(items, selectedIndex, modifier, currentColors, minChipWidth, maxChipWidth,
                    rowHeight, spacing, onSelect, changed);
        }
    }

    /**
     * When enterUnobservedSnapshot returned the same instance, only the saved read observer is
     * written back. Any other reuse is an illegal state. A separate nested snapshot is left first
     * and then disposed.
     */
    public static void restoreSnapshot(StateSnapshot previous, StateSnapshot snapshot, UnaryFunction readObserver) {
        if (previous == snapshot) {
            if (previous instanceof TransparentMutableSnapshot) {
                ((TransparentMutableSnapshot) previous).readObserver = readObserver;
                return;
            }
            if (previous instanceof TransparentReadSnapshot) {
                ((TransparentReadSnapshot) previous).readObserver = readObserver;
                return;
            }
            Errors.illegalState(previous, "Non-transparent snapshot was reused: ");
            return;
        }
        snapshot.getClass();
        StateSnapshot.restore(previous);
        snapshot.dispose();
    }

    /**
     * Only CROSSED counts as crossed, so a collapsed selection is handled like an uncrossed one.
     * Both anchors come from the same info.
     */
    public static final SelectionResult computeSelection(SelectionLayout layout, ContextKeys boundary) {
        CrossStatus status = layout.crossStatus();
        OpContext info = (OpContext) layout.info;
        boolean crossed;
        if (status == CrossStatus.CROSSED) {
            crossed = true;
        } else {
            crossed = false;
        }
        return new SelectionResult(computeCursorOffset(info, crossed, true, boundary),
                computeCursorOffset(info, crossed, false, boundary), crossed);
    }

    /**
     * When a host is present, it owns click binding and the view's own listener is never set.
     */
    public static void bindClick(DialogHost host, View view, View.OnClickListener listener) {
        if (host != null) {
            host.bindClick(view, listener);
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * Packed value 16 means no colour, so no span is added. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static final void setColorSpan(Spannable spannable, long color, int start, int end) {
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(SharedHelpers.toArgb(color)), start, end, 33);
        }
    }

    /**
     * The first unit type becomes an absolute pixel size. The second becomes a multiplier, so 1.5
     * means 150%. Other types add no span.
     */
    public static final void setFontSizeSpan(Spannable spannable, long size, ScreenDensity density, int start, int end) {
        long unitType = TextUnits.type(size);
        if (TextUnitTypes.equal(unitType, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MathUtils.roundToInt(density.toPx(size)), false), start, end, 33);
            return;
        }
        if (TextUnitTypes.equal(unitType, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.value(size)), start, end, 33);
        }
    }

    /**
     * Chooses where the moving handle anchors. A foreign selectable, or a jump to another line,
     * takes the fallback. An unmoved handle keeps the previous anchor. Shrinking the selection
     * anchors at the exact offset. Growing it snaps only when the previous anchor sat on a
     * boundary edge.
     */
    public static final SelectionAnchor adjustAnchor(SelectionLayout layout, OpContext info, SelectionAnchor previous) {
        int endOffset = info.endOffset;
        int startOffset = info.startOffset;
        boolean isStartHandle = layout.isStartHandle;
        int offset;
        if (isStartHandle) {
            offset = startOffset;
        } else {
            offset = endOffset;
        }
        LayoutResult layoutResult = (LayoutResult) info.layoutResult;
        int previousOffset = info.previousOffset;
        // Both values are lazy, so the line lookup and the fallback anchor run only on the
        // branches that read them.
        LazyValue offsetLine = ThreadHelpers.lazy(new OffsetLineCalculation(offset, info));
        int otherOffset = isStartHandle ? endOffset : startOffset;
        LazyValue fallbackAnchor = ThreadHelpers.lazy(new AnchorCalculation(info, offset, otherOffset, layout, offsetLine));
        if (1L != previous.selectableId) {
            return (SelectionAnchor) ((LazyValueImpl) fallbackAnchor).getValue();
        }
        if (offset == previousOffset) {
            return previous;
        }
        int previousLine = layoutResult.paragraphs.lineOf(previousOffset);
        if (((Number) ((LazyValueImpl) offsetLine).getValue()).intValue() != previousLine) {
            return (SelectionAnchor) ((LazyValueImpl) fallbackAnchor).getValue();
        }
        int anchorOffset = previous.offset;
        long boundary = layoutResult.boundaryAt(anchorOffset);
        if (previousOffset != -1) {
            if (offset == previousOffset) {
                return info.anchorAt(offset);
            }
            CrossStatus crossed = CrossStatus.CROSSED;
            // Java binds == before ^ and ^ before ?:, so this reads ((status == crossed) ^
            // isStartHandle) ? offset >= previousOffset : offset <= previousOffset. For an
            // uncrossed end handle it is true when the handle moved back. For an uncrossed start
            // handle it is true when it moved forward. In both cases the selection shrinks and the
            // raw offset is used without snapping.
            if ((startOffset < endOffset ? CrossStatus.NOT_CROSSED : startOffset > endOffset ? crossed : CrossStatus.COLLAPSED)
                    == crossed ^ isStartHandle ? offset >= previousOffset : offset <= previousOffset) {
                return info.anchorAt(offset);
            }
        }
        int rangeMarker = TextRanges.ZERO;
        // The boundary is packed with its start in the high 32 bits and its end in the low 32
        // bits. An anchor on neither edge was placed by hand and is not re-snapped.
        if (anchorOffset != (int) (boundary >> 32) && anchorOffset != (int) (0xffffffffL & boundary)) {
            return info.anchorAt(offset);
        }
        return (SelectionAnchor) ((LazyValueImpl) fallbackAnchor).getValue();
    }

    /**
     * Adds the gap between the font metrics height and the wanted line height. Example: metrics 19
     * with a wanted height of 24 gives an extra 5. A smaller target gives negative spacing.
     */
    public static void setLineHeight(TextView view, int lineHeight) {
        ContextUtil.checkNonNegative(lineHeight);
        int fontMetricsInt = view.getPaint().getFontMetricsInt(null);
        if (lineHeight != fontMetricsInt) {
            view.setLineSpacing(lineHeight - fontMetricsInt, 1.0F);
        }
    }

    /**
     * The lookup category and the entry category are separate parameters. Callers here pass the
     * same category for both, with minCount 1.
     */
    public static void addEntryIfSupported(ArrayList entries, EnumSet clients, FeatureCategory category, int minCount,
            FeatureCategory entryCategory, FeatureTier tier) {
        EnumSet supporting = clientsSupporting(clients, category);
        if (supporting.size() >= minCount) {
            entries.add(new FeatureEntry(entryCategory, tier, supporting));
        }
    }

    /**
     * A null group adds no span. The items are copied into a fresh array for the LocaleList.
     */
    public static final void setLocaleSpan(Spannable spannable, LocaleGroup localeGroup, int start, int end) {
        if (localeGroup != null) {
            ArrayList locales = new ArrayList<>(CollectionUtils.sizeOrDefault(localeGroup));
            for (LocaleItem item : (List<LocaleItem>) localeGroup.locales) {
                locales.add(item.locale);
            }
            Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
            Locale[] copy = Arrays.copyOf(array, array.length);
            LocaleList localeList = new LocaleList(copy);
            spannable.setSpan(new LocaleSpan(localeList), start, end, 33);
        }
    }

    /**
     * Scales the existing alpha and clamps it to 0..255. Example: alpha 200 × 0.45 gives 90.
     */
    public static int withAlpha(int color, float factor) {
        return Color.argb(Math.max(0, Math.min(255, Math.round(Color.alpha(color) * factor))), Color.red(color),
                Color.green(color), Color.blue(color));
    }

    /**
     * Builds and shows a sheet with only the top corners rounded. It has a grab bar, an optional
     * header with an action button, a bounded scrolling list, and an optional cancel row.
     */
    public static void showOptionsSheet(Context context, DialogTheme theme, String title, CharSequence[] options,
            int selectedIndex, IntConsumer onSelect, String actionText, HeaderAction action, String cancelText,
            DialogHost host) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(1);
        GradientDrawable background = new GradientDrawable();
        int backgroundColor = theme.backgroundColor;
        int accentColor = theme.accentColor;
        int rippleColor = theme.rippleColor;
        int titleColor = theme.titleColor;
        int dividerColor = theme.dividerColor;
        background.setColor(backgroundColor);
        float radius = dpToPx(context, 20.0F);
        // Radii run in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top corners are rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
        layout.setBackground(background);
        layout.setPadding(0, dpToPx(context, 10.0F), 0, dpToPx(context, 12.0F));
        View handle = new View(context);
        int messageColor = theme.messageColor;
        handle.setBackground(createRoundedDrawable(withAlpha(messageColor, 0.36F), dpToPx(context, 2.0F), 0, 0));
        LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(dpToPx(context, 36.0F), dpToPx(context, 4.0F));
        handleParams.gravity = 1;
        handleParams.bottomMargin = dpToPx(context, 10.0F);
        layout.addView(handle, handleParams);
        if (!TextUtils.isEmpty(title)) {
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(0);
            header.setGravity(16);
            header.setPaddingRelative(dpToPx(context, 20.0F), dpToPx(context, 4.0F), dpToPx(context, 16.0F),
                    dpToPx(context, 10.0F));
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(2, 18.0F);
            titleView.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), 0));
            header.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1.0F));
            if (!TextUtils.isEmpty(actionText) && action != null) {
                int warningColor = theme.warningColor;
                Button button = createButton(context, actionText, warningColor, withAlpha(warningColor, 0.14F));
                bindClick(host, button, new DialogActionListener(dialog, action, 1));
                header.addView(button, new LinearLayout.LayoutParams(-2, dpToPx(context, 36.0F)));
            }
            layout.addView(header, new LinearLayout.LayoutParams(-1, -2));
            View divider = new View(context);
            divider.setBackgroundColor(dividerColor);
            layout.addView(divider, new LinearLayout.LayoutParams(-1, 1));
        }
        // The list is capped at 62% of the display height. Example: 2400 px allows 1488 px. Mode 2
        // is OVER_SCROLL_NEVER.
        int maxHeight = Math.round(context.getResources().getDisplayMetrics().heightPixels * 0.62F);
        BoundedScrollView scroll = new BoundedScrollView(context, maxHeight, 2);
        scroll.setOverScrollMode(2);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(1);
        if (options != null) {
            int index;
            for (int position = 0; position < options.length; position = index + 1) {
                int selected = position == selectedIndex ? 1 : 0;
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(0);
                row.setGravity(16);
                row.setMinimumHeight(dpToPx(context, 50.0F));
                row.setPaddingRelative(dpToPx(context, 20.0F), dpToPx(context, 10.0F), dpToPx(context, 20.0F),
                        dpToPx(context, 10.0F));
                // The opaque mask confines the ripple to the row bounds. Since the content is
                // null, nothing is drawn at rest.
                row.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(-1)));
                TextView label = new TextView(context);
                label.setText(options[position]);
                label.setTextColor(selected != 0 ? accentColor : titleColor);
                label.setTextSize(2, 15.5F);
                if (selected != 0) {
                    label.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), 0));
                }
                row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0F));
                // The marker column exists only when selectedIndex >= 0. Unselected rows get an
                // empty marker. A negative index shows no markers and no highlight.
                if (selectedIndex >= 0) {
                    TextView marker = new TextView(context);
                    marker.setText(selected != 0 ? NativeBridge.text(-6772539304094445280L, -7402266954587824240L) : "");
                    marker.setTextColor(accentColor);
                    marker.setTextSize(2, 18.0F);
                    marker.setTypeface(Typeface.DEFAULT_BOLD);
                    row.addView(marker, new LinearLayout.LayoutParams(-2, -2));
                }
                bindClick(host, row, new DialogItemListener(dialog, onSelect, index = position));
                list.addView(row, new LinearLayout.LayoutParams(-1, -2));
                // Separators go between rows only, never after the last one.
                if (index < options.length - 1) {
                    View separator = new View(context);
                    separator.setBackgroundColor(dividerColor);
                    ViewGroup.MarginLayoutParams separatorParams = new LinearLayout.LayoutParams(-1, 1);
                    separatorParams.setMarginStart(dpToPx(context, 20.0F));
                    list.addView(separator, separatorParams);
                }
            }
        }
        ScrollView scrollView = scroll;
        ViewGroup root = layout;
        scrollView.addView(list, new FrameLayout.LayoutParams(-1, -2));
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, -2));
        if (!TextUtils.isEmpty(cancelText)) {
            View divider = new View(context);
            divider.setBackgroundColor(dividerColor);
            root.addView(divider, new LinearLayout.LayoutParams(-1, 1));
            TextView cancelView = new TextView(context);
            cancelView.setText(cancelText);
            cancelView.setTextColor(messageColor);
            cancelView.setTextSize(2, 15.0F);
            cancelView.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), 0));
            cancelView.setGravity(17);
            cancelView.setMinimumHeight(dpToPx(context, 48.0F));
            cancelView.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(-1)));
            bindClick(host, cancelView, new DialogDismissListener(dialog, 6));
            root.addView(cancelView, new LinearLayout.LayoutParams(-1, -2));
        }
        dialog.setContentView(root);
        // Unlike createMessageDialog, this shows the dialog itself, and a touch outside cancels
        // it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new DialogShowListener(dialog, context, theme, 2));
        if (host != null) {
            host.attachDialog(dialog);
        }
        dialog.show();
    }

    /**
     * The focused state is added before the wildcard because StateListDrawable uses the first
     * matching entry. Border widths are floored at 1 px and 2 px so they stay visible at low
     * density.
     */
    public static void styleEditText(Context context, EditText text, int fillColor, int borderColor,
            int focusedBorderColor, int textColor, int hintColor, boolean multiline) {
        float radius = dpToPx(context, 12.0F);
        int borderWidth = Math.max(1, dpToPx(context, 1.0F));
        int focusedBorderWidth = Math.max(2, dpToPx(context, 1.6F));
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_focused},
                createRoundedDrawable(fillColor, radius, focusedBorderWidth, focusedBorderColor));
        drawable.addState(StateSet.WILD_CARD, createRoundedDrawable(fillColor, radius, borderWidth, borderColor));
        text.setBackground(drawable);
        text.setTextColor(textColor);
        text.setHintTextColor(hintColor);
        int horizontalPadding = dpToPx(context, 14.0F);
        int verticalPadding = dpToPx(context, multiline ? 11.0F : 9.0F);
        text.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        text.setMinimumHeight(dpToPx(context, multiline ? 84.0F : 46.0F));
    }

    /**
     * Each channel, alpha included, is interpolated linearly with the fraction clamped to 0..1.
     * Example: black to white at 0.11 gives 28 per colour channel.
     */
    public static int blendColors(float fraction, int from, int to) {
        float amount = Math.max(0.0F, Math.min(1.0F, fraction));
        float fromAlpha = Color.alpha(from);
        int alpha = Math.round((Color.alpha(to) - Color.alpha(from)) * amount + fromAlpha);
        float fromRed = Color.red(from);
        int red = Math.round((Color.red(to) - Color.red(from)) * amount + fromRed);
        float fromGreen = Color.green(from);
        int green = Math.round((Color.green(to) - Color.green(from)) * amount + fromGreen);
        float fromBlue = Color.blue(from);
        return Color.argb(alpha, red, green, Math.round((Color.blue(to) - Color.blue(from)) * amount + fromBlue));
    }

    /**
     * State order matters because the first match wins: disabled+checked, then disabled, then
     * checked, then any. Example: at density 2 the track is 76x44 with radius 22, the checked
     * thumb is 32 px and the unchecked thumb is 26 px.
     */
    public static void styleSwitch(Context context, Switch toggle, int accentColor, int baseColor) {
        int trackWidth = dpToPx(context, 38.0F);
        int trackHeight = dpToPx(context, 22.0F);
        int thumbInset = dpToPx(context, 3.0F);
        int strokeWidth = Math.max(1, dpToPx(context, 1.6F));
        StateListDrawable track = new StateListDrawable();
        int disabledAccent = withAlpha(accentColor, 0.45F);
        float radius = trackHeight / 2.0F;
        GradientDrawable disabledCheckedTrack = createRoundedDrawable(disabledAccent, radius, 0, 0);
        disabledCheckedTrack.setSize(trackWidth, trackHeight);
        GradientDrawable disabledTrack = createRoundedDrawable(0, radius, strokeWidth, withAlpha(baseColor, 0.45F));
        disabledTrack.setSize(trackWidth, trackHeight);
        GradientDrawable checkedTrack = createRoundedDrawable(accentColor, radius, 0, 0);
        checkedTrack.setSize(trackWidth, trackHeight);
        GradientDrawable uncheckedTrack = createRoundedDrawable(withAlpha(baseColor, 0.18F), radius, strokeWidth, baseColor);
        uncheckedTrack.setSize(trackWidth, trackHeight);
        track.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, disabledCheckedTrack);
        track.addState(new int[]{-android.R.attr.state_enabled}, disabledTrack);
        track.addState(new int[]{android.R.attr.state_checked}, checkedTrack);
        int[] anyState = StateSet.WILD_CARD;
        track.addState(anyState, uncheckedTrack);
        StateListDrawable thumb = new StateListDrawable();
        LayerDrawable checkedThumb = createThumb(trackHeight, thumbInset, -1);
        LayerDrawable uncheckedThumb = createThumb(trackHeight, dpToPx(context, 4.5F), baseColor);
        LayerDrawable disabledCheckedThumb = createThumb(trackHeight, thumbInset, withAlpha(-1, 0.7F));
        LayerDrawable disabledThumb = createThumb(trackHeight, dpToPx(context, 4.5F), withAlpha(baseColor, 0.45F));
        thumb.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, disabledCheckedThumb);
        thumb.addState(new int[]{-android.R.attr.state_enabled}, disabledThumb);
        thumb.addState(new int[]{android.R.attr.state_checked}, checkedThumb);
        thumb.addState(anyState, uncheckedThumb);
        // Tint lists are cleared so the drawables keep their own colours.
        toggle.setThumbTintList(null);
        toggle.setTrackTintList(null);
        toggle.setShowText(false);
        toggle.setSplitTrack(false);
        toggle.setThumbTextPadding(0);
        toggle.setSwitchMinWidth(trackWidth);
        toggle.setTrackDrawable(track);
        toggle.setThumbDrawable(thumb);
        // A switch with text keeps its background and gains 12 dp padding. Without text the
        // background is removed.
        if (toggle.getText() != null && toggle.getText().length() != 0) {
            toggle.setSwitchPadding(dpToPx(context, 12.0F));
            return;
        }
        toggle.setBackground(null);
    }

    /**
     * A filled button picks dark or white text by perceived luminance above 0.62. An outlined
     * button uses the surface blended 11% toward the colour, with a ripple at 20% of the colour's
     * alpha.
     */
    public static void styleButton(Context context, Button button, int color, int surfaceColor, boolean filled) {
        button.setAllCaps(false);
        button.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), 0));
        button.setTextSize(2, 14.0F);
        button.setMinHeight(dpToPx(context, 42.0F));
        button.setMinimumHeight(dpToPx(context, 42.0F));
        button.setPaddingRelative(dpToPx(context, 14.0F), dpToPx(context, 8.0F), dpToPx(context, 14.0F),
                dpToPx(context, 8.0F));
        float radius = dpToPx(context, 10.0F);
        if (filled) {
            button.setTextColor(perceivedLuminance(color) > 0.62F ? -15720400 : -1);
            button.setBackground(createRippleBackground(color, 872415231, radius, 0, 0));
            return;
        }
        int tinted = blendColors(0.11F, surfaceColor, color);
        button.setTextColor(color);
        button.setBackground(createRippleBackground(tinted, withAlpha(color, 0.2F), radius, 0, 0));
    }

    /**
     * Tries the given loader first, then the context's loader when it differs. A real value of
     * -2147483647 cannot be told apart from the sentinel and ends at fallback.
     */
    public static int resolveMappedInt(Context context, ClassLoader loader, String name, int fallback) {
        int value = readMappedInt(loader, name);
        if (value != -2147483647) {
            return value;
        }
        ClassLoader classLoader;
        if (context != null) {
            classLoader = context.getClassLoader();
        } else {
            classLoader = null;
        }
        if (classLoader != null && classLoader != loader) {
            int contextValue = readMappedInt(classLoader, name);
            if (contextValue != -2147483647) {
                return contextValue;
            }
        }
        return fallback;
    }

    /**
     * Keeps the selectable id and recomputes the text direction at the new offset.
     */
    public static final SelectionAnchor anchorWithOffset(SelectionAnchor anchor, OpContext info, int offset) {
        BidiDirection direction = ((LayoutResult) info.layoutResult).directionAt(offset);
        long selectableId = anchor.selectableId;
        return new SelectionAnchor(direction, offset, selectableId);
    }

    // Returns -2147483647 when the value cannot be resolved.
    public static int readMappedInt(ClassLoader loader, String name) {
        // A null loader, any throwable, or a non-Integer result all end at the sentinel.
        if (loader != null) {
            try {
                Class type = ReflectionUtils.loadClass(loader, NativeBridge.text(-4898697016813628240L, 1580235239690487177L));
                Field field = ReflectionUtils.findField(type, name);
                field.setAccessible(true);
                Object result = invokeIntMethod(type, loader, field.getInt(null));
                if (result instanceof Integer) {
                    return (Integer) result;
                }
            } catch (Throwable e) {}
        }
        return -2147483647;
    }

    /**
     * Example: 0.5 gives about 0.214. At or below the threshold the curve is linear.
     */
    public static float linearize(float channel) {
        if (channel <= 0.03928F) {
            return channel / 12.92F;
        }
        return (float) Math.pow((channel + 0.055F) / 1.055F, 2.4);
    }

    public static void checkNumberLength(String text) {
        if (text.length() > 10000) {
            // substring(0, 30) cannot overflow here because the length is already above 10000.
            throw new NumberFormatException("Number string too large: " + text.substring(0, 30) + "...");
        }
    }

    /**
     * Treats each three-bit slot above bit 0 as a two-bit state in bits 1 and 2. State 2 (marked
     * changed, as in the "? 4 : 2" pairs) becomes 1 (same); states 0, 1 and 3 pass through. Bit 0
     * and the top bit of each slot are kept. For example 0b100 becomes 0b010, while 0b110 stays
     * 0b110.
     */
    public static final int updateChangedFlags(int flags) {
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        return flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    public int getHorizontalDragRange(View view) {
        return 0;
    }

    public int getBaseOffset() {
        return 0;
    }

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface);

    public void onViewCaptured(View view, int pointerId) {}

    public abstract void onDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract boolean tryCaptureView(View view, int pointerId);

    public abstract int clampHorizontal(View view, int left);

    public abstract int clampVertical(View view, int top);

    /**
     * A caller's changed flags as passed on to a callee: every 3-bit parameter slot whose
     * "same" or "different" bit is set gets both its static bits spread so the callee treats the
     * value as known (Compose's updateChangedFlags).
     */
    public static int spreadBits(int flags) {
        int lowBitMask = 0x12492492;
        int highBitMask = lowBitMask << 1;
        int lowBits = flags & lowBitMask;
        int highBits = flags & highBitMask;
        return (flags & ~(lowBitMask | highBitMask)) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }
}
