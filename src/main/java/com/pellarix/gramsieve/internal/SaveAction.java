package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

/**
 * Save button of the transfer settings dialog: hands onSave a copy of config with the download
 * and upload parallelism typed in the two fields, then closes the dialog. An empty field keeps
 * the current value.
 */
public final class SaveAction implements ActionProvider {
    public final FilterConfig config;
    public final ComposeFunction onSave;
    public final MutableValue visible;
    public final MutableValue downloadText;
    public final MutableValue uploadText;

    public SaveAction(FilterConfig config, ComposeFunction onSave, MutableValue visible, MutableValue downloadText, MutableValue uploadText) {
        this.config = config;
        this.onSave = onSave;
        this.visible = visible;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
    }

    @Override
    public Object invoke() {
        FilterConfig updated = config.copy();
        if (updated.enhancements == null) {
            updated.enhancements = new Enhancements();
        }
        updated.enhancements.downloadParallelism = parse((String) downloadText.getValue(), updated.enhancements.downloadParallelism);
        updated.enhancements.uploadParallelism = parse((String) uploadText.getValue(), updated.enhancements.uploadParallelism);
        updated.normalize();
        onSave.invoke(updated);
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /** The digits as a number; empty or too long for an int keeps current. */
    private static int parse(String digits, int current) {
        try {
            return digits == null || digits.isEmpty() ? current : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return current;
        }
    }
}
