package com.pellarix.gramsieve.internal;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.Locale;

/**
 * The settings app's root content (ContentHolder.content): a sheet holding the transfer settings
 * screen (FilterSettingsScreen) for the config stored by ConfigParser. Saving writes the config
 * back; the screen's close button hides the form.
 */
public final class SettingsRoot implements BinaryFunction {
    private SettingsRoot() {
    }

    /** The root: an untitled sheet (no dismiss action) whose content is the settings screen. */
    public static ComposableLambda create() {
        NullaryFunction noDismiss = () -> Unit.INSTANCE;
        return new ComposableLambda(NoopModifier.INSTANCE, null, 0L, null, 0L, 0L, 0L, 0L, true, noDismiss,
                new Alignment(-1457012583, true, new SettingsRoot()));
    }

    /** Composes FilterSettingsScreen, while it is shown, with the saved config remembered across passes. */
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        Object remembered = composer.rememberedValue();
        if (remembered == SpacingDefaults.Default) {
            remembered = new State(context);
            composer.updateRememberedValue(remembered);
        }
        State state = (State) remembered;
        FilterConfig config = (FilterConfig) state.config.getValue();
        if (!Boolean.TRUE.equals(state.visible.getValue())) {
            return Unit.INSTANCE;
        }
        ConfigConsumer onSave = saved -> {
            ConfigParser.save(context, (FilterConfig) saved);
            state.config.setValue(saved);
            return Unit.INSTANCE;
        };
        return new FilterSettingsScreen(state.resolver, state.download, state.upload, config, onSave, state.visible)
                .invoke(composer, changed);
    }

    /** The screen's state: the config, the two fields' text and whether the form is shown. */
    private static final class State {
        final MutableState config;
        final LabelResolver resolver;
        final MutableState download;
        final MutableState upload;
        final MutableState visible = new MutableState(Boolean.TRUE);

        State(Context context) {
            FilterConfig loaded = ConfigParser.load(context);
            config = new MutableState(loaded);
            String tag = FilterConfig.normalizeLanguageTag(loaded.appLanguageTag);
            resolver = new LabelResolver(tag == null || tag.isEmpty() ? Locale.getDefault().toLanguageTag() : tag);
            download = new MutableState(String.valueOf(loaded.enhancements.downloadParallelism));
            upload = new MutableState(String.valueOf(loaded.enhancements.uploadParallelism));
        }
    }
}
