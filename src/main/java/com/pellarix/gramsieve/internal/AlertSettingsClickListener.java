/*
 * Handles a click on an injected menu item in one of two ways, chosen by mode. For a nonzero mode
 * it reads an account index and a negative id from the target by reflection and loads the stored
 * alert rule for that pair. It then builds a bottom-sheet style dialog with an enable switch, a
 * keyword field, a ringer mode picker, duration and cooldown fields, and action buttons. The
 * switch, the fields and a shared one-element mode array are gathered into a SettingsSupplier,
 * which the note and save listeners read; saving goes to AlertSaveClickListener along with the
 * loaded config and the rule's key. For mode 0 it runs the owner's message action for the item
 * inside a tracing scope and reports failures with a toast.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * One listener instance carries everything either branch needs, so the same class can be bound to
 * both menu entries and told apart only by the mode passed to the constructor.
 */
public final class AlertSettingsClickListener implements View.OnClickListener {
    // 0 runs the message action, any other value opens the alert settings dialog.
    public final int mode;
    /**
     * Supplies the host class loader, click binder, class resolver, config provider and message
     * action handler that both branches read; none of them are copied, so changes to the owner are
     * seen on the next click.
     */
    public final MenuItemInjector owner;
    /**
     * Queried by reflection for the account index, the id, a did value and a list view in the
     * settings branch; passed to invokeVoidMethod and to the refresh step in the action branch.
     */
    public final Object target;
    /**
     * Run through invokeNoArgMethod before the dialog opens; in the action branch it supplies the
     * account and dialog id and is passed to prepare and apply.
     */
    public final Object item;
    /**
     * Used for loading the config, for the switch accumulator and for the toast; building the
     * dialog's views uses the clicked view's context instead.
     */
    public final Context context;

    /**
     * Only stores its arguments; nothing is read or resolved until a click arrives.
     */
    public AlertSettingsClickListener(MenuItemInjector owner, Object target, Object item, Context context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero mode takes the settings path; 0 falls through to the message action in the
        // else branch.
        if (this.mode != 0) {
            MenuItemInjector owner = this.owner;
            Object target = this.target;
            Object item = this.item;
            Context context = this.context;
            // toLong falls back to 0 when the reflective call gives nothing usable, and toInt
            // falls back to -1, so a failed lookup trips the guard below instead of throwing.
            long accountId = ReflectUtil.toLong(0L, ReflectUtil.callMethod(target, NativeBridge.text(-5344171678677294974L, 430652818312890026L), new Class[0]));
            int currentAccount = ReflectUtil.toInt(-1, ReflectUtil.getField(target, NativeBridge.text(-7961444959971379230L, 2096772477252438036L)));
            // The dialog opens only for a non-negative account index together with a strictly
            // negative id: currentAccount 0 with accountId -100 proceeds, while accountId 5 or the
            // fallback 0 returns without doing anything.
            if (currentAccount < 0 || accountId >= 0) {
                return;
            }
            Object did = ReflectUtil.callMethod(target, NativeBridge.text(-8892338275830844499L, 5013960393880268350L), new Class[0]);
            Object recyclerListView = ReflectUtil.callMethod(target, NativeBridge.text(-2074600067694386567L, 2399159017673711L), new Class[0]);
            try {
                // A reflective failure here is only logged, and the dialog is still built after
                // it.
                ComposeUiUtils.invokeNoArgMethod(item);
            } catch (ReflectiveOperationException error) {
                MenuItemInjector.isInitialized(NativeBridge.text(-9161821721433387533L, -3760840080877441614L), error);
            }
            // Views are created with the clicked view's context so they pick up that window's
            // theme; the stored context is kept for config and toasts.
            Context dialogContext = view.getContext();
            ClassLoader classLoader = owner.hostClassLoader;
            ClickBinder binder = owner.clickBinder;
            MenuItemInjector.BatchHandler resolver = owner.classResolver;
            String title = MenuItemInjector.extractTitle(target);
            // The supplier, counter and accumulator built here are not used while the dialog is
            // built; they are passed on to the save listener at the end.
            ValueIntSupplier supplier = new ValueIntSupplier(owner, did, accountId);
            CounterSupplier counter = new CounterSupplier(0, recyclerListView);
            SwitchStateAccumulator combinator = new SwitchStateAccumulator(1, owner, context);
            // The same key is used to look up the existing rule here and is handed to the save
            // listener, so a saved rule replaces the one looked up now.
            String dialogKey = ChannelAlerts.keyFor(currentAccount, accountId);
            FilterConfig config = owner.configProvider.load(context);
            ChannelAlerts.AlertRule existingRule = config.channelAlerts.dialogs.get(dialogKey);
            // When no rule is stored for the key the dialog starts from a fresh AlertRule;
            // otherwise it works on the result of copy() rather than on the instance held in
            // config.
            ChannelAlerts.AlertRule rule = existingRule == null ? new ChannelAlerts.AlertRule() : existingRule.copy();
            DialogColors colors = new DialogColors(dialogContext, classLoader);
            int cellBackground = colors.backgroundColor;
            int cellText = colors.textColor;
            int mutedText = colors.secondaryTextColor;
            int accent = colors.accentColor;
            // The dark flag picks how much text colour is mixed into the row background, so rows
            // stand out a little more on dark themes.
            float alpha = colors.dark ? 0.045f : 0.028f;
            // Each channel is background * (1 - alpha) + text * alpha, rounded: a white background
            // with black text in light mode gives 255 * 0.972 = 247.86, which rounds to 248 per
            // channel.
            int rowBackground = Color.rgb(Math.round(Color.red(cellBackground) * (1.0f - alpha) + Color.red(cellText) * alpha), Math.round(Color.green(cellBackground) * (1.0f - alpha) + Color.green(cellText) * alpha), Math.round(Color.blue(cellBackground) * (1.0f - alpha) + Color.blue(cellText) * alpha));
            int panel = colors.borderColor;
            int surface = cellBackground;
            int horizontalPadding = SectionViews.dp(dialogContext, 16);
            LinearLayout content = new LinearLayout(dialogContext);
            // Orientation 1 is vertical, so the three sections stack top to bottom.
            content.setOrientation(1);
            content.setPadding(horizontalPadding, SectionViews.dp(dialogContext, 4), horizontalPadding, SectionViews.dp(dialogContext, 6));
            LinearLayout enableSection = SectionViews.createSection(dialogContext, rowBackground, panel);
            Switch enabledSwitch = new Switch(dialogContext);
            enabledSwitch.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-81843243146664443L, 2495115544429199665L), NativeBridge.text(5687519369885007239L, -1480085617283854999L), NativeBridge.text(-4082747546125727764L, 4476353105863039812L)));
            enabledSwitch.setTextColor(cellText);
            enabledSwitch.setTextSize(15.5f);
            // The switch and the keyword field start from the rule's values, so an existing rule
            // is shown as it was stored.
            enabledSwitch.setChecked(rule.enabled);
            enabledSwitch.setMinHeight(SectionViews.dp(dialogContext, 48));
            UiHelpers.styleSwitch(dialogContext, enabledSwitch, accent, colors.trackColor);
            LinearLayout.LayoutParams switchLayout = new LinearLayout.LayoutParams(-1, -2);
            enableSection.addView(enabledSwitch, switchLayout);
            TextView enableDescription = new TextView(dialogContext);
            enableDescription.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(6625062550228017738L, 1234142199532643365L), NativeBridge.text(3185790474633958540L, -3874833141677948884L), NativeBridge.text(5798855751199681862L, 8931140715035206006L)));
            enableDescription.setTextColor(mutedText);
            enableDescription.setTextSize(13.0f);
            enableDescription.setLineSpacing(SectionViews.dp(dialogContext, 2), 1.0f);
            SectionViews.addWithMargin(enableSection, enableDescription, dialogContext, 4);
            SectionViews.addLabel(enableSection, ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(2430110547104162889L, 3932639854735942978L), NativeBridge.text(-5592939116210840530L, -8891146701134210484L), NativeBridge.text(4711486870473278179L, -3454738642882299424L)), cellText, dialogContext);
            EditText keywordInput = new EditText(dialogContext);
            // 131073 is the text input class combined with the multi-line flag, letting keywords
            // span lines; 8388659 below is start gravity plus top gravity.
            keywordInput.setInputType(131073);
            keywordInput.setMinLines(3);
            keywordInput.setMaxLines(5);
            keywordInput.setGravity(8388659);
            keywordInput.setHint(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(5920476859515746014L, 3110343590546894110L), NativeBridge.text(-4922315445603687387L, 4319773245308186643L), NativeBridge.text(83419028638768261L, -2403806384800620972L)));
            keywordInput.setText(rule.keywords);
            UiHelpers.styleEditText(dialogContext, keywordInput, colors.fieldColor, panel, accent, cellText, mutedText, true);
            SectionViews.addWithMargin(enableSection, keywordInput, dialogContext, 6);
            SectionViews.addLabel(enableSection, ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-802460377428574596L, 6809825552749872155L), NativeBridge.text(-2494322361260298148L, -5368663516466453259L), NativeBridge.text(7723476386814631441L, 4186084595430228353L)), cellText, dialogContext);
            String[] modeNames = {ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-6275651131229927657L, 3395153116177200069L), NativeBridge.text(8818100744144170439L, -2938058879172122975L), NativeBridge.text(9199010714025134894L, 7551471895093881387L)), ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-2485509195219056012L, -2188960151865100919L), NativeBridge.text(1573322851943196850L, -3988231412623053433L), NativeBridge.text(2103741398838253417L, -7947629178906484644L))};
            // A one-element array so the mode picker can change the selection and SettingsSupplier
            // reads the same slot; index 1 means SILENT and any other stored mode shows index 0,
            // matching the order of modeNames.
            int[] selectedMode = new int[]{rule.mode == ChannelAlerts.RingerMode.SILENT ? 1 : 0};
            LinearLayout modeButton = new LinearLayout(dialogContext);
            modeButton.setOrientation(0);
            // Gravity 16 centres the value text and the chevron vertically inside the horizontal
            // row.
            modeButton.setGravity(16);
            modeButton.setMinimumHeight(SectionViews.dp(dialogContext, 46));
            modeButton.setPaddingRelative(SectionViews.dp(dialogContext, 14), SectionViews.dp(dialogContext, 8), SectionViews.dp(dialogContext, 14), SectionViews.dp(dialogContext, 8));
            modeButton.setBackground(UiHelpers.createRippleBackground(colors.fieldColor, colors.rippleColor, SectionViews.dp(dialogContext, 12), 1, panel));
            TextView modeValue = new TextView(dialogContext);
            modeValue.setText(modeNames[selectedMode[0]]);
            modeValue.setTextColor(cellText);
            modeValue.setTextSize(15.0f);
            // Width 0 with weight 1 lets the value text fill the row and pushes the chevron to the
            // end.
            modeButton.addView(modeValue, new LinearLayout.LayoutParams(0, -2, 1.0f));
            TextView modeChevron = new TextView(dialogContext);
            modeChevron.setText(NativeBridge.text(3308049825438527528L, -4427745178808427586L));
            modeChevron.setTextColor(accent);
            modeChevron.setTextSize(20.0f);
            modeButton.addView(modeChevron);
            // Built with the same localization arguments as the label above the picker, so the
            // picker's title matches that label.
            String modeTitle = ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-802460377428574596L, 6809825552749872155L), NativeBridge.text(-2494322361260298148L, -5368663516466453259L), NativeBridge.text(7723476386814631441L, 4186084595430228353L));
            String closeText = ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-452212823215110692L, 6685869832684522154L), NativeBridge.text(2535717142604415592L, 2395124540442924784L), NativeBridge.text(6831754222974543589L, -5662592963168946559L));
            // The picker gets the shared selectedMode array and the modeValue view, the state it
            // shares with this dialog and with SettingsSupplier.
            binder.bind(modeButton, new ModePickerClickListener(dialogContext, colors, modeTitle, modeNames, selectedMode, modeValue, closeText, binder));
            SectionViews.addWithMargin(enableSection, modeButton, dialogContext, 6);
            LinearLayout.LayoutParams enableSectionLayout = new LinearLayout.LayoutParams(-1, -2);
            enableSectionLayout.bottomMargin = SectionViews.dp(dialogContext, 10);
            content.addView(enableSection, enableSectionLayout);
            LinearLayout durationSection = SectionViews.createSection(dialogContext, rowBackground, panel);
            TextView durationTitle = new TextView(dialogContext);
            durationTitle.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(3922492293717575380L, 9087146748214242073L), NativeBridge.text(-8237064158918444155L, 3090139402699900366L), NativeBridge.text(8154423028826140518L, 4878258190189204039L)));
            durationTitle.setTextColor(accent);
            durationTitle.setTextSize(13.0f);
            durationTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            SectionViews.addWithMargin(durationSection, durationTitle, dialogContext, 8);
            // Both number fields are prefilled from the rule's seconds values; the returned
            // EditTexts are what SettingsSupplier later reads.
            EditText durationInput = SectionViews.addNumberField(dialogContext, durationSection, ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(8464047500693875235L, 6672656162304233567L), NativeBridge.text(3139679430457979337L, -126433385553470875L), NativeBridge.text(-2173817949325166301L, 2856709193135779106L)), rule.durationSeconds, colors.fieldColor, panel, cellText, mutedText, accent);
            EditText cooldownInput = SectionViews.addNumberField(dialogContext, durationSection, ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(2010383913750770848L, 4426181926512101916L), NativeBridge.text(7531974651880055728L, 126224037520922385L), NativeBridge.text(-3294026877842264820L, 3301440248297013608L)), rule.cooldownSeconds, colors.fieldColor, panel, cellText, mutedText, accent);
            LinearLayout.LayoutParams durationSectionLayout = new LinearLayout.LayoutParams(-1, -2);
            durationSectionLayout.bottomMargin = SectionViews.dp(dialogContext, 10);
            content.addView(durationSection, durationSectionLayout);
            LinearLayout warnSection = SectionViews.createSection(dialogContext, rowBackground, panel);
            TextView warnTitle = new TextView(dialogContext);
            warnTitle.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(2788345835264286500L, -7861374153264755647L), NativeBridge.text(-9216943507610271622L, 788236859502939360L), NativeBridge.text(-9163695687071946207L, 5203467738148441551L)));
            warnTitle.setTextColor(accent);
            warnTitle.setTextSize(13.0f);
            warnTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            SectionViews.addWithMargin(warnSection, warnTitle, dialogContext, 8);
            TextView warnDescription = new TextView(dialogContext);
            warnDescription.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(2199679017705494912L, 8842732107525768444L), NativeBridge.text(2736263886730907959L, 7454952486010860620L), NativeBridge.text(-3588780707216673077L, -110641244143999717L)));
            warnDescription.setTextColor(mutedText);
            warnDescription.setTextSize(13.0f);
            warnDescription.setLineSpacing(SectionViews.dp(dialogContext, 2), 1.0f);
            SectionViews.addWithMargin(warnSection, warnDescription, dialogContext, 8);
            // Holds the rule together with the live switch, fields and mode array rather than a
            // snapshot of their values, and is shared by the note and save listeners.
            SettingsSupplier settings = new SettingsSupplier(rule, enabledSwitch, keywordInput, selectedMode, durationInput, cooldownInput);
            Button addCurrent = new Button(dialogContext);
            addCurrent.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(4305530195701914988L, 2290752934457062578L), NativeBridge.text(1978906150465663019L, 2397796320528126793L), NativeBridge.text(-7522945745575965445L, -5108470087321515159L)));
            UiHelpers.styleButton(dialogContext, addCurrent, accent, rowBackground, false);
            // The four warning-section buttons are bound through the binder like every other
            // control, each with its own listener.
            binder.bind(addCurrent, new ClickHandler2(0, dialogContext));
            SectionViews.addWithMargin(warnSection, addCurrent, dialogContext, 6);
            Button fillKeyword = new Button(dialogContext);
            fillKeyword.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-7094586257061956159L, -583256548525668684L), NativeBridge.text(-3027969803265965502L, 1178214769528190681L), NativeBridge.text(-6844932787535666640L, 5420431463179258357L)));
            UiHelpers.styleButton(dialogContext, fillKeyword, accent, rowBackground, false);
            binder.bind(fillKeyword, new ClickHandler(selectedMode, resolver, dialogContext, 7));
            SectionViews.addWithMargin(warnSection, fillKeyword, dialogContext, 6);
            Button noteButton = new Button(dialogContext);
            noteButton.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(2064154868284576773L, 3779158874632166432L), NativeBridge.text(2430250051413131515L, -6124524705155488237L), NativeBridge.text(-8718678354140055003L, 8602273794455790073L)));
            UiHelpers.styleButton(dialogContext, noteButton, accent, rowBackground, false);
            // Receives the account pair, the extracted title and settings, so it works from the
            // dialog's current inputs instead of the stored rule.
            binder.bind(noteButton, new NoteClickListener(resolver, dialogContext, currentAccount, accountId, title, settings, classLoader));
            SectionViews.addWithMargin(warnSection, noteButton, dialogContext, 6);
            Button clearButton = new Button(dialogContext);
            clearButton.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-2264901323894865706L, -3306751168943420848L), NativeBridge.text(-2390515411374218560L, 3865089864272147023L), NativeBridge.text(3105229068717161675L, -1996770258343416598L)));
            // The clear button is coloured with the danger colour instead of the accent to set it
            // apart from the other actions.
            UiHelpers.styleButton(dialogContext, clearButton, colors.dangerColor, rowBackground, false);
            // Receives only the resolver, context and account pair; it is given neither the
            // settings nor the dialog.
            binder.bind(clearButton, new ClearClickListener(resolver, dialogContext, currentAccount, accountId));
            SectionViews.addWithMargin(warnSection, clearButton, dialogContext, 6);
            LinearLayout.LayoutParams warnSectionLayout = new LinearLayout.LayoutParams(-1, -2);
            warnSectionLayout.bottomMargin = SectionViews.dp(dialogContext, 10);
            content.addView(warnSection, warnSectionLayout);
            // Caps the scrolling body at 68 percent of the screen height: on a 2400 px tall
            // display that is round(1632.0) = 1632 px.
            int maxHeight = Math.round(dialogContext.getResources().getDisplayMetrics().heightPixels * 0.68f);
            BoundedScrollView body = new BoundedScrollView(dialogContext, maxHeight, 0);
            body.setOverScrollMode(View.OVER_SCROLL_NEVER);
            body.setClipToPadding(false);
            // Fill-viewport stays off so short content keeps its natural height instead of
            // stretching to the cap.
            body.setFillViewport(false);
            body.setBackgroundColor(Color.TRANSPARENT);
            body.addView(content, new FrameLayout.LayoutParams(-1, -2));
            Dialog dialog = new Dialog(dialogContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout panelView = new LinearLayout(dialogContext);
            panelView.setOrientation(1);
            GradientDrawable panelBackground = new GradientDrawable();
            panelBackground.setColor(surface);
            float radius = SectionViews.dp(dialogContext, 20);
            // The radii array runs top-left, top-right, bottom-right, bottom-left, with two values
            // each, so only the top corners are rounded, giving the sheet shape.
            panelBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            panelView.setBackground(panelBackground);
            panelView.setPadding(0, SectionViews.dp(dialogContext, 10), 0, SectionViews.dp(dialogContext, 14));
            View dragHandle = new View(dialogContext);
            // A small rounded bar tinted from the secondary text colour at 36 percent alpha,
            // centred by gravity 1 below.
            dragHandle.setBackground(UiHelpers.createRoundedDrawable(UiHelpers.withAlpha(mutedText, 0.36f), SectionViews.dp(dialogContext, 2), 0, 0));
            LinearLayout.LayoutParams dragHandleLayout = new LinearLayout.LayoutParams(SectionViews.dp(dialogContext, 36), SectionViews.dp(dialogContext, 4));
            dragHandleLayout.gravity = 1;
            dragHandleLayout.bottomMargin = SectionViews.dp(dialogContext, 8);
            panelView.addView(dragHandle, dragHandleLayout);
            TextView dialogTitle = new TextView(dialogContext);
            dialogTitle.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(4032879805811686730L, -1691514884507552434L), NativeBridge.text(-6723553952364035175L, -7638397661694134960L), NativeBridge.text(-6895018258898574753L, 4596970723209796032L)));
            dialogTitle.setTextColor(cellText);
            dialogTitle.setTextSize(19.0f);
            dialogTitle.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), Typeface.NORMAL));
            dialogTitle.setPaddingRelative(SectionViews.dp(dialogContext, 20), SectionViews.dp(dialogContext, 4), SectionViews.dp(dialogContext, 20), SectionViews.dp(dialogContext, 10));
            panelView.addView(dialogTitle);
            // Height 0 with weight 1 gives the scroll body whatever space is left between the
            // title and the button row.
            panelView.addView(body, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            LinearLayout buttonRow = new LinearLayout(dialogContext);
            buttonRow.setOrientation(0);
            buttonRow.setPaddingRelative(SectionViews.dp(dialogContext, 16), SectionViews.dp(dialogContext, 10), SectionViews.dp(dialogContext, 16), 0);
            Button closeButton = new Button(dialogContext);
            closeButton.setText(closeText);
            UiHelpers.styleButton(dialogContext, closeButton, accent, surface, false);
            // Close only dismisses the dialog; it is given no settings, so unsaved edits are
            // dropped.
            binder.bind(closeButton, new DialogDismissListener(dialog, 0));
            LinearLayout.LayoutParams closeLayout = new LinearLayout.LayoutParams(0, SectionViews.dp(dialogContext, 44), 1.0f);
            closeLayout.setMarginEnd(SectionViews.dp(dialogContext, 8));
            buttonRow.addView(closeButton, closeLayout);
            Button saveButton = new Button(dialogContext);
            saveButton.setText(ContextUtil.localize(dialogContext, classLoader, NativeBridge.text(-2081382149565630903L, -857823367063537010L), NativeBridge.text(-7675153962843988218L, -351370844139239943L), NativeBridge.text(-205641681622250910L, -8563072863008844364L)));
            UiHelpers.styleButton(dialogContext, saveButton, accent, surface, true);
            buttonRow.addView(saveButton, new LinearLayout.LayoutParams(0, SectionViews.dp(dialogContext, 44), 1.0f));
            panelView.addView(buttonRow);
            dialog.setContentView(panelView);
            // The dialog is registered with the binder and given its show listener before show()
            // is called.
            binder.bindDialog(dialog);
            dialog.setOnShowListener(new DialogShowListener(dialog, dialogContext, colors, 0));
            dialog.show();
            // Save is bound only after show(); it receives the settings, the working rule, the
            // loaded config, the key, both account values and the dialog, so it can write the rule
            // back under dialogKey.
            binder.bind(saveButton, new AlertSaveClickListener(settings, dialogContext, classLoader, keywordInput, rule, supplier, counter, config, dialogKey, combinator, resolver, currentAccount, accountId, dialog));
        } else {
            MenuItemInjector owner = this.owner;
            Object target = this.target;
            Object item = this.item;
            Context context = this.context;
            // Runs before the enabled and permission checks, so it happens even when the action is
            // then skipped.
            MenuItemInjector.invokeVoidMethod(target);
            MessageActionHandler actions = owner.messageActions;
            int account = IdResolver.resolveId(item);
            long dialogId = MessageActionHandler.idOf(item);
            // The action runs only when the handler is enabled and allows this account and dialog
            // id; otherwise the click does nothing more.
            if (actions.enabled && actions.isAllowed(account, dialogId)) {
                Closeable1 scope = Tracing.begin(LogLevel.ACTION, NativeBridge.text(-3129537749759600430L, -5027104085289352669L));
                LogCore span = scope.log;
                try {
                    // Lets the catch clause below name ReflectiveOperationException.
                    if (false) {
                        throw (ReflectiveOperationException) null;
                    }
                    // Missing host instance or method is reported as an IllegalStateException,
                    // which the RuntimeException branch below catches, so it gets the same logging
                    // and toast as a reflective failure.
                    if (actions.hostInstance == null || actions.hostMethod == null) {
                        throw new IllegalStateException(NativeBridge.text(-2636769819256661081L, 2999455760801503783L));
                    }
                    // The steps run in order: prepare the item, apply the host method with the
                    // account-specific argument, refresh the target, then clear pendingText; any
                    // failure stops the remaining steps.
                    actions.prepare(item);
                    MessageActionHandler.apply(actions.hostInstance, actions.forAccount(account), item);
                    actions.refresh(target);
                    actions.pendingText = "";
                    // The span is marked finished only after every step succeeded; a failure marks
                    // it failed instead.
                    span.finish(1L);
                } catch (ReflectiveOperationException | RuntimeException error) {
                    span.fail(error);
                    actions.logError(NativeBridge.text(-1538948439254441993L, 4590742933274617555L), error);
                    // Toast duration 1 is the long length, so the localized error stays visible
                    // longer.
                    Toast.makeText(context, ContextUtil.localize(context, actions.classLoader, NativeBridge.text(7656495095878182718L, 6251424135192865484L), NativeBridge.text(6551128426178231114L, -8096634350400631463L), NativeBridge.text(-756480918864063086L, -8891760820835939909L)), 1).show();
                } finally {
                    // The scope is closed on both the success and failure paths.
                    scope.close();
                }
            }
        }
    }
}
