package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Body of the outgoing text sheet: a field for the prefix and one for the suffix added to sent
 * messages, then a save button. Saving hands onEnter an edit (a function from the current config
 * to its copy with the typed prefix and suffix) and closes the sheet.
 */
public final class OutgoingFieldsContent implements BinaryFunction {
    public final LabelResolver t;
    public final MutableValue prefixText;
    public final MutableValue suffixText;
    public final ConfigConsumer onEnter;
    public final MutableValue visible;

    public OutgoingFieldsContent(LabelResolver t, MutableValue prefixText, MutableValue suffixText, ConfigConsumer onEnter,
            MutableValue visible) {
        this.t = t;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
        this.onEnter = onEnter;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        field(prefixText, composer);
        field(suffixText, composer);
        String saveLabel = t.choose(NativeBridge.text(-2081382149565630903L, -857823367063537010L),
                NativeBridge.text(-7675153962843988218L, -351370844139239943L),
                NativeBridge.text(-205641681622250910L, -8563072863008844364L));
        Checks.Button(saveLabel, new ActionProvider() {
            @Override
            public Object invoke() {
                return save();
            }
        }, ModifierFactory.create(), false, null, 0.0f, 0.0f, 0.0f, null, composer, 0, 504);
        return Unit.INSTANCE;
    }

    /** Hands onEnter the edit that sets the typed prefix and suffix, then closes the sheet. */
    private Object save() {
        String prefix = (String) prefixText.getValue();
        String suffix = (String) suffixText.getValue();
        ComposeFunction edit = current -> {
            FilterConfig updated = ((FilterConfig) current).copy();
            if (updated.enhancements == null) {
                updated.enhancements = new Enhancements();
            }
            updated.enhancements.outgoingPrefix = prefix;
            updated.enhancements.outgoingSuffix = suffix;
            return updated;
        };
        onEnter.invoke(edit);
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /** A one-line field showing state's text; each edit is written back to state. */
    private static void field(MutableValue state, Composer composer) {
        ClassLoaderProbe.TextField((String) state.getValue(), text -> {
            state.setValue(text);
            return Unit.INSTANCE;
        }, androidx.compose.foundation.layout.c.fillMaxWidth, 0L, 0L, 0.0f, null, 0L, 0L, true, false, null,
                new TextStyleDefaults(123), null, true, 0, 0, null, null, null, composer, 384, 12585984, 16637880);
    }
}
