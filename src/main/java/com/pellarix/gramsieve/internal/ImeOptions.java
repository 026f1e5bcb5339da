/*
 * Value holder for keyboard input settings: single-line mode, capitalization, autocorrect,
 * keyboard type, IME action and hint locales, fixed at construction. equals, hashCode and toString
 * all work from these six fields.
 */
package com.pellarix.gramsieve.internal;

public final class ImeOptions {
	public final boolean singleLine;
	public final int capitalization;
	public final boolean autoCorrect;
	public final int keyboardType;
	public final int imeAction;
	public final LocaleListWrapper hintLocales;

	public ImeOptions(boolean single, int capital, boolean autoCorrect, int keyboard, int action, LocaleListWrapper list) {
		singleLine = single;
		capitalization = capital;
		this.autoCorrect = autoCorrect;
		keyboardType = keyboard;
		imeAction = action;
		hintLocales = list;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ImeOptions) {
				ImeOptions opts = (ImeOptions)obj;
				// Compares the five primitives directly and the hint locales through
				// ObjectChecks.areEqual.
				return singleLine == opts.singleLine && capitalization == opts.capitalization && autoCorrect == opts.autoCorrect && keyboardType == opts.keyboardType && imeAction == opts.imeAction && ObjectChecks.areEqual(hintLocales, opts.hintLocales);
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the five primitive fields through HashCombiner with multipliers 31 and 961 (31
		// times 31), then adds the hash of hintLocales.locales.
		return hintLocales.locales.hashCode() + HashCombiner.mixInt(imeAction, HashCombiner.mixInt(keyboardType, HashCombiner.mixBoolean(HashCombiner.mixInt(capitalization, Boolean.hashCode(singleLine) * 31, 31), 31, autoCorrect), 31), 961);
	}

	/**
	 * Shared preset: not single-line, capitalization 0, autocorrect on, keyboard type 1, action 1,
	 * default locales.
	 */
	public static final ImeOptions g = new ImeOptions(false, 0, true, 1, 1, LocaleListWrapper.DEFAULT);

	@Override
	public final String toString() {
		return "ImeOptions(singleLine=" + singleLine + ", capitalization=" + LifecycleUtils.capitalizationName(capitalization) + ", autoCorrect=" + autoCorrect + ", keyboardType=" + KeyboardTypeNames.nameOf(keyboardType) + ", imeAction=" + ImeAction.toString(imeAction) + ", platformImeOptions=null, hintLocales=" + hintLocales + ')';
	}
}
