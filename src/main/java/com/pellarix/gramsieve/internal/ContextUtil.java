package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.os.LocaleList;
import android.util.TypedValue;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Shared helpers: picking a label in the UI language, argument checks, the zip end-of-central-
 * directory offset, and derived state.
 */
public final class ContextUtil {

    /**
     * Each label comes in three variants in LabelResolver.choose order: the first language, the
     * fallback, the second language. The context's first locale picks one (the default locale
     * without a context). The loader is the host's and is not needed for the choice.
     */
    public static String localize(Context context, ClassLoader loader, String first, String fallback, String second) {
        Locale locale = null;
        if (context != null) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            locale = locales.isEmpty() ? null : locales.get(0);
        }
        String tag = (locale != null ? locale : Locale.getDefault()).toLanguageTag();
        return new LabelResolver(tag).choose(first, fallback, second);
    }

    public static String pickLocalized(Context context, ClassLoader loader, String first, String fallback, String second) {
        return localize(context, loader, first, fallback, second);
    }

    public static String find(Context context, ClassLoader loader, String first, String fallback, String second) {
        return localize(context, loader, first, fallback, second);
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("value must be non-negative: " + value);
        }
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object requireNotNull(Object value, String message) {
        return requireNonNull(value, message);
    }

    public static Boolean wrap(boolean value) {
        return Boolean.valueOf(value);
    }

    /**
     * Writes the central directory offset, an unsigned 32-bit little-endian field 16 bytes into
     * the end-of-central-directory record that starts at the buffer's position.
     */
    public static void setCentralDirectoryOffset(ByteBuffer eocd, long offset) {
        if (offset < 0 || offset > 0xffffffffL) {
            throw new IllegalArgumentException("uint32 value of out range: " + offset);
        }
        eocd.putInt(eocd.position() + 16, (int) offset);
    }

    /**
     * A state whose value is the calculation's result, worked out again on every read so that it
     * follows the states the calculation reads.
     */
    public static ReadableState derived(NullaryFunction calculation) {
        return new ReadableState() {
            @Override
            public Object getValue() {
                return calculation.invoke();
            }
        };
    }

    /**
     * Compose's rememberUpdatedState: one holder is remembered for the slot and always carries
     * the latest value, so a remembered lambda reading it calls the newest callback.
     */
    public static StateHolder rememberUpdated(UnaryFunction value, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SpacingDefaults.Default) {
            remembered = new StateHolder(null, value);
            composer.updateRememberedValue(remembered);
        }
        StateHolder holder = (StateHolder) remembered;
        holder.setValue(value);
        return holder;
    }

    /** Compose's mutableStateOf: a new state cell holding value. */
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }

    /**
     * Lets a released pull settle (the fling of a pull-to-refresh): the shown offset moves to
     * anchor when it was pulled past limit, else back to 0, and the continuation is resumed with the
     * velocity, all consumed. Returns that velocity (a TimeSpan).
     */
    public static Object runTimed(SpringPair springs, float velocity, float anchor, float limit, BaseContinuation continuation) {
        float offset = springs.secondary.getPrimitive();
        springs.secondary.setPrimitive(offset >= limit ? anchor : 0f);
        springs.primary.setPrimitive(0f);
        TimeSpan consumed = new TimeSpan(Float.floatToRawIntBits(velocity) & 0xffffffffL);
        if (continuation != null) {
            continuation.resumeWith(consumed);
        }
        return consumed;
    }

    public static MutableState stateOf(Object value) {
        return new MutableState(value);
    }

    /** A state holding the lazily created node's state value. */
    public static MutableState wrapValue(StateValue value) {
        return new MutableState(value);
    }

    /**
     * Compose's rememberUpdatedState: one state is remembered for the slot and takes the newest
     * value on every pass.
     */
    public static MutableState rememberUpdatedState(Object value, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SpacingDefaults.Default) {
            remembered = new MutableState(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        state.setValue(value);
        return state;
    }

    /**
     * The rect at offset with size; both pack two floats, x (width) in the high and y (height) in
     * the low 32 bits.
     */
    public static ClipRect rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new ClipRect(left, top, left + width, top + height);
    }

    /**
     * Material's Text: emits a TextView showing the text element's text, lines and size, clickable
     * and laid out as its modifier says. Bit i of defaults (numbered as Material's Text parameters,
     * which also have font style at 4 and decoration at 8) puts that parameter's default in place
     * of the value passed.
     */
    public static void text(String text, Modifier2 modifier, long color, long fontSize, FontWeights fontWeight,
            Object fontFamily, long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, UiComposer composer, int changed, int changed1,
            int defaults) {
        TextElement element = new TextElement(text, (defaults & 4) != 0 ? 16L : color, (defaults & 8) != 0 ? 0L : fontSize,
                (defaults & 32) != 0 ? null : fontWeight, (defaults & 64) != 0 ? null : fontFamily,
                (defaults & 128) != 0 ? 0L : letterSpacing, (defaults & 512) != 0 ? null : textAlign,
                (defaults & 1024) != 0 ? 0L : lineHeight, (defaults & 2048) != 0 ? 1 : overflow,
                (defaults & 4096) != 0 || softWrap, (defaults & 8192) != 0 ? Integer.MAX_VALUE : maxLines,
                (defaults & 16384) != 0 ? 1 : minLines, (defaults & 65536) != 0 ? null : style);
        TextView view = composer.emitView(TextView.class, TextView::new);
        if (!String.valueOf(text).contentEquals(view.getText())) {
            view.setText(text);
        }
        view.setMaxLines(element.maxLines);
        view.setMinLines(element.minLines);
        view.setHorizontallyScrolling(!element.softWrap);
        if (element.fontSize >>> 32 == 1L) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) element.fontSize));
        }
        NodeSetters.applyModifier(view,
                (defaults & 2) != 0 || modifier == null ? null : SharedHelpers.materialize(composer, modifier));
    }
}
