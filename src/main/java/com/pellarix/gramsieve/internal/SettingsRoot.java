package com.pellarix.gramsieve.internal;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.Locale;

/**
 * The settings app's root content (ContentHolder.content): a sheet holding the whole settings
 * screen, FilterSettingsContent's enhancements section (where the transfer parallelism form
 * opens) and its rules section, for the config stored by ConfigParser. Every change is saved
 * back there and shown again.
 */
public final class SettingsRoot implements BinaryFunction {
    /** The app theme's colours (dark text on a light surface, a blue accent), packed as Compose colours. */
    private static final ColorPalette PALETTE = new ColorPalette(0xFF202124L << 32, 0xFF5F6368L << 32,
            0xFF5F6368L << 32, 0xFFF1F3F4L << 32, 0xFFFFFFFFL << 32, 0xFF1A73E8L << 32);
    private static final ThemeColors TEXT_COLORS = new ThemeColors(0xFF202124L << 32, 0xFF5F6368L << 32);

    private SettingsRoot() {
    }

    /** The root: an untitled sheet (no dismiss action) whose content is the settings screen. */
    public static ComposableLambda create() {
        NullaryFunction noDismiss = () -> Unit.INSTANCE;
        return new ComposableLambda(NoopModifier.INSTANCE, null, 0L, null, 0L, 0L, 0L, 0L, true, noDismiss,
                new Alignment(-1457012583, true, new SettingsRoot()));
    }

    /** Composes both sections with the saved config remembered across passes. */
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Object remembered = composer.rememberedValue();
        if (remembered == SpacingDefaults.Default) {
            remembered = new State(context);
            composer.updateRememberedValue(remembered);
        }
        State state = (State) remembered;
        FilterConfig config = (FilterConfig) state.config.getValue();
        LabelResolver resolver = state.resolverFor(config);
        ConfigConsumer onSave = saved -> {
            ConfigParser.save(context, (FilterConfig) saved);
            state.config.setValue(saved);
            return Unit.INSTANCE;
        };
        // The parallelism and general sheets hand over a config; the outgoing text sheet an edit.
        ConfigConsumer onEnter = entered -> entered instanceof ComposeFunction
                ? onSave.invoke(((ComposeFunction) entered).invoke(((FilterConfig) state.config.getValue()).copy()))
                : onSave.invoke(entered);
        PaddingInsets noInsets = new PaddingInsets(0.0f, 0.0f, 0.0f, 0.0f);
        composer.withProvided(ThemeLocals.COLORS, PALETTE, () -> composer.withProvided(ThemeLocals.colors, TEXT_COLORS,
                () -> {
                    FilterSettingsContent.renderEnhancementsSection(noInsets, null, resolver, config, false,
                            onSave, onSave, onEnter, composer, 0);
                    FilterSettingsContent.renderRulesSection(noInsets, null, resolver, config, onSave, composer,
                            0);
                }));
        return Unit.INSTANCE;
    }

    /** The screen's state: the saved config and the labels for its app language. */
    private static final class State {
        final MutableState config;
        private LabelResolver resolver;

        State(Context context) {
            config = new MutableState(ConfigParser.load(context));
        }

        /** The labels in config's app language (the device's when none is chosen), kept while it stays. */
        LabelResolver resolverFor(FilterConfig config) {
            String tag = FilterConfig.normalizeLanguageTag(config.appLanguageTag);
            String locale = tag == null || tag.isEmpty() ? Locale.getDefault().toLanguageTag() : tag;
            if (resolver == null || !locale.equals(resolver.locale)) {
                resolver = new LabelResolver(locale);
            }
            return resolver;
        }
    }
}
