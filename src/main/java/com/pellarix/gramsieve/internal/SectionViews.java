package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the rounded sections of the per-chat alert settings dialog and the rows inside them.
 */
public final class SectionViews {
    private SectionViews() {
    }

    public static int dp(Context context, int dp) {
        return UiHelpers.dpToPx(context, dp);
    }

    /** A vertical section on a rounded card of the given fill with a thin border. */
    public static LinearLayout createSection(Context context, int backgroundColor, int borderColor) {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        section.setBackground(UiHelpers.createRoundedDrawable(backgroundColor, dp(context, 16),
                Math.max(1, dp(context, 1)), borderColor));
        int padding = dp(context, 14);
        section.setPadding(padding, dp(context, 10), padding, dp(context, 12));
        return section;
    }

    /** Adds the child at full width with the given top margin in dp. */
    public static void addWithMargin(LinearLayout parent, View child, Context context, int topMarginDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = dp(context, topMarginDp);
        parent.addView(child, params);
    }

    /** A small caption above the field that follows it. */
    public static void addLabel(LinearLayout parent, String text, int color, Context context) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(color);
        label.setTextSize(13.0f);
        addWithMargin(parent, label, context, 12);
    }

    /** A labelled field for a whole number, showing value; the caller reads it back on save. */
    public static EditText addNumberField(Context context, LinearLayout parent, String label, int value,
            int fillColor, int borderColor, int textColor, int hintColor, int accentColor) {
        addLabel(parent, label, textColor, context);
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setSingleLine(true);
        field.setText(String.valueOf(value));
        UiHelpers.styleEditText(context, field, fillColor, borderColor, accentColor, textColor, hintColor, false);
        addWithMargin(parent, field, context, 6);
        return field;
    }
}
