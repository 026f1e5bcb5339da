/*
 * Drives the settings screen of MainActivity under Robolectric and checks that each edit reaches
 * the saved FilterConfig. The find helper picks views by exact class and position, texts picks
 * them by exact shown text, and tap clicks the nearest clickable ancestor. Labels are built with
 * LabelResolver.choose over NativeBridge.text keys, so the test words each label the way the
 * screen does. Most tests either save a config through ConfigParser before building the activity
 * and check what the screen shows, or edit through the screen and read the result back. That
 * result is read through ConfigParser or ConfigContentProvider.
 */
package com.pellarix.gramsieve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.pellarix.gramsieve.ViewTree;
import com.pellarix.gramsieve.config.ConfigContentProvider;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.internal.ConfigParser;
import com.pellarix.gramsieve.internal.FeatureSettings;
import com.pellarix.gramsieve.internal.LabelResolver;
import com.pellarix.gramsieve.protection.NativeBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void runtimeStands() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
        // Built for the device's default language tag, matching a screen with no saved app
        // language.
        labels = new LabelResolver(Locale.getDefault().toLanguageTag());
    }

    /**
     * index holds how many matches to skip. getClass equality means subclasses do not count, so an
     * EditText is never returned when TextView is asked for.
     */
    private static <T extends View> T find(View view, Class<T> kind, int[] index) {
        return ViewTree.all(view).stream().filter(v -> v.getClass() == kind).skip(index[0]).map(kind::cast).findFirst().orElse(null);
    }

    /** The labels as the screen words them for the device's language (no app language saved). */
    private LabelResolver labels;

    private static View screen(MainActivity activity) {
        // The activity's own root view, which is the first child of the content frame.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The shown texts equal to text, in screen order. */
    private static List<TextView> texts(View screen, String text) {
        // EditText is excluded so that a field whose typed text equals text is not taken for a
        // label. contentEquals compares against the CharSequence as shown.
        return ViewTree.all(screen).stream()
                .filter(v -> v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText()))
                .map(TextView.class::cast).toList();
    }

    /** Taps the view as a finger would: the nearest clickable view holding it gets the click. */
    private static void tap(View view) {
        // Climbs to the first ancestor that has a click listener, because a label can sit inside a
        // clickable row. If nothing up the chain handles the click, performClick returns false and
        // the assert fails. Idling afterwards runs whatever the click queued.
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        assertTrue(target.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsScreenStartsBelowAnyActionBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ActionBar bar = activity.getActionBar();
        int[] at = new int[2];
        activity.findViewById(android.R.id.content).getLocationInWindow(at);
        // Passes when there is no bar, when the bar is hidden, or when the top of the content in
        // the window is at least the bar's height.
        assertTrue(bar == null || !bar.isShowing() || at[1] >= bar.getHeight());
    }

    @Test
    public void anEditedSettingIsSavedWhereTheProviderServesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = screen(activity);
        // The transfer parallelism form opens from its row in the enhancements card.
        tap(texts(screen, labels.choose(NativeBridge.text(5109461805818610836L, -3826812367091700408L),
                NativeBridge.text(-2529368513037139729L, -1268564067521864055L),
                NativeBridge.text(-1264661336657237671L, -6885351893842848567L))).get(0));
        // The first EditText on the screen, taken by position once the form is open.
        EditText field = find(screen, EditText.class, new int[] {0});
        assertNotNull(field);

        field.setText("7");
        shadowOf(Looper.getMainLooper()).idle();
        // The tap on the second Button is what commits the typed 7; typing alone is not checked.
        find(screen, Button.class, new int[] {1}).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads through the provider's call rather than ConfigParser, so the check covers what the
        // provider serves.
        ConfigContentProvider provider = Robolectric.setupContentProvider(ConfigContentProvider.class);
        Bundle served = provider.call(NativeBridge.text(4455487061280932898L, 6730367812378459072L), null, null);
        String configKey = NativeBridge.text(4300195033057666324L, -6584412236747148179L);
        assertEquals(7, ConfigParser.fromJson(served.getString(configKey)).enhancements.downloadParallelism);
    }

    @Test
    public void theRulesListShowsTheSavedRules() {
        // Starts from the loaded config, so existing values stay, and adds a rule with only its
        // pattern set.
        FilterConfig saved = ConfigParser.load(RuntimeEnvironment.getApplication());
        FilterConfig.RuleEntry rule = new FilterConfig.RuleEntry();
        rule.pattern = "spoiler alert";
        saved.globalRules.add(rule);
        ConfigParser.save(RuntimeEnvironment.getApplication(), saved);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Exactly one match: the rules list shows the pattern once.
        assertEquals(1, texts(screen(activity), "spoiler alert").size());
    }

    @Test
    public void aRuleAddedThroughTheRuleFormIsSaved() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = screen(activity);
        // The rules title stands on the rules/exclusions chip and, last, on the row that opens the form.
        List<TextView> rulesTitles = texts(screen, labels.choose(NativeBridge.text(1458769507575471503L, -867535648967604581L),
                NativeBridge.text(586249166252920120L, -4051601069352074904L),
                NativeBridge.text(-6781894022900005924L, -8432788466078925840L)));
        tap(rulesTitles.get(rulesTitles.size() - 1));

        // The first field is asserted empty at the end, showing that the save clears it. The
        // second field takes the pattern.
        EditText filter = find(screen, EditText.class, new int[] {0});
        EditText pattern = find(screen, EditText.class, new int[] {1});
        assertNotNull(pattern);
        pattern.setText("free crypto");
        shadowOf(Looper.getMainLooper()).idle();
        // The label passed to choose here is the one saveLabel returns, so this tap adds the rule.
        tap(texts(screen, labels.choose(NativeBridge.text(-2081382149565630903L, -857823367063537010L),
                NativeBridge.text(-7675153962843988218L, -351370844139239943L),
                NativeBridge.text(-205641681622250910L, -8563072863008844364L))).get(0));

        List<FilterConfig.RuleEntry> rules = ConfigParser.load(RuntimeEnvironment.getApplication()).globalRules;
        assertEquals(1, rules.size());
        assertEquals("free crypto", rules.get(0).pattern);
        assertEquals("", filter.getText().toString());
        // The new rule shows in the list exactly once, with no duplicate row.
        assertEquals(1, texts(screen, "free crypto").size());
    }

    @Test
    public void aToggledEnhancementSwitchIsSaved() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = screen(activity);
        // The switches show once the enhancements card's list is expanded.
        tap(texts(screen, labels.choose(NativeBridge.text(4866363060875886420L, 8161388180009003637L),
                NativeBridge.text(-7600875738240509404L, -1815799040789400987L),
                NativeBridge.text(6822756338552311264L, -113172725391673043L))).get(0));

        FeatureSettings.EnhancementType type = FeatureSettings.EnhancementType.DOWNLOAD_BOOST;
        // Starts at the switch's label and climbs ancestors until one contains a Switch; that
        // first Switch is this row's toggle.
        View row = texts(screen, labels.actionLabel(type)).get(0);
        Switch toggle = null;
        while (toggle == null) {
            row = (View) row.getParent();
            toggle = find(row, Switch.class, new int[] {0});
        }
        // The saved state is read first because the default is not fixed here, and the switch must
        // agree with it before the tap.
        boolean before = ConfigParser.load(RuntimeEnvironment.getApplication()).enhancements.isEnabled(type);
        assertEquals(before, toggle.isChecked());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only a change is asserted, so the test holds whichever way the default starts.
        assertNotEquals(before, ConfigParser.load(RuntimeEnvironment.getApplication()).enhancements.isEnabled(type));
    }

    /** Saves a config whose only rule is a keyword rule on any part of the message. */
    private static FilterConfig.RuleEntry saveOneRule(String pattern) {
        FilterConfig saved = ConfigParser.load(RuntimeEnvironment.getApplication());
        FilterConfig.RuleEntry rule = new FilterConfig.RuleEntry();
        // A fixed id lets the edit test check that the same rule was changed, not replaced by a
        // new one.
        rule.id = "rule-1";
        rule.pattern = pattern;
        saved.globalRules.add(rule);
        ConfigParser.save(RuntimeEnvironment.getApplication(), saved);
        return rule;
    }

    /** The title the rule form shows while it edits a saved rule. */
    private String editTitle() {
        return labels.choose(NativeBridge.text(2012292976740347408L, -3245616677672787243L),
                NativeBridge.text(507569639324757683L, -2785651977705639935L),
                NativeBridge.text(4742320643502874728L, 6360001567649772224L));
    }

    @Test
    public void aRuleEditedThroughItsRowIsSavedInPlace() {
        saveOneRule("spoiler alert");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = screen(activity);
        // A tap on the rule's row opens the rule form holding that rule.
        tap(texts(screen, "spoiler alert").get(0));
        // The title's parent is the form, so searching inside it keeps other fields on the screen
        // out of reach.
        View form = (View) texts(screen, editTitle()).get(0).getParent();
        EditText pattern = find(form, EditText.class, new int[] {0});
        assertEquals("spoiler alert", pattern.getText().toString());
        Switch caseSensitive = find(form, Switch.class, new int[] {0});
        // The saved rule never set caseSensitive, so the form shows it off.
        assertFalse(caseSensitive.isChecked());

        pattern.setText("spoiler (alert|warning)");
        shadowOf(Looper.getMainLooper()).idle();
        // The mode and target chips are tapped by their labels, picking REGEX and CAPTION.
        tap(texts(form, labels.modeLabel(FilterConfig.RuleMode.REGEX)).get(0));
        tap(texts(form, labels.targetLabel(FilterConfig.RuleTarget.CAPTION)).get(0));
        caseSensitive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(texts(form, labels.choose(NativeBridge.text(-2081382149565630903L, -857823367063537010L),
                NativeBridge.text(-7675153962843988218L, -351370844139239943L),
                NativeBridge.text(-205641681622250910L, -8563072863008844364L))).get(0));

        List<FilterConfig.RuleEntry> rules = ConfigParser.load(RuntimeEnvironment.getApplication()).globalRules;
        assertEquals(1, rules.size());
        // Still one rule with the same id: the edit changed the rule in place instead of adding
        // another.
        assertEquals("rule-1", rules.get(0).id);
        assertEquals("spoiler (alert|warning)", rules.get(0).pattern);
        assertEquals(FilterConfig.RuleMode.REGEX, rules.get(0).mode);
        assertEquals(FilterConfig.RuleTarget.CAPTION, rules.get(0).target);
        assertTrue(rules.get(0).caseSensitive);
        // Saving closes the form, so its title is gone.
        assertEquals(0, texts(screen, editTitle()).size());
        assertEquals(1, texts(screen, "spoiler (alert|warning)").size());
    }

    @Test
    public void aRuleFormClosedWithoutSavingLeavesTheRule() {
        saveOneRule("spoiler alert");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = screen(activity);
        tap(texts(screen, "spoiler alert").get(0));
        View form = (View) texts(screen, editTitle()).get(0).getParent();
        // A change that must not reach the saved rule, because the form is then closed without
        // saving.
        find(form, EditText.class, new int[] {0}).setText("something else");
        shadowOf(Looper.getMainLooper()).idle();

        // The form's title closes it.
        tap(texts(screen, editTitle()).get(0));

        // The form is closed, yet the saved rule and the list both keep the old pattern.
        assertEquals(0, texts(screen, editTitle()).size());
        List<FilterConfig.RuleEntry> rules = ConfigParser.load(RuntimeEnvironment.getApplication()).globalRules;
        assertEquals(1, rules.size());
        assertEquals("spoiler alert", rules.get(0).pattern);
        assertEquals(1, texts(screen, "spoiler alert").size());
    }

    /** The label of the save and add buttons. */
    private String saveLabel() {
        return labels.choose(NativeBridge.text(-2081382149565630903L, -857823367063537010L),
                NativeBridge.text(-7675153962843988218L, -351370844139239943L),
                NativeBridge.text(-205641681622250910L, -8563072863008844364L));
    }

    /** Taps the first row titled title and returns the sheet it opens (the panel under its second such title). */
    private static View openSheet(View screen, String title) {
        // Tapping the first text opens the sheet, whose heading repeats the title. The second
        // match is that heading, and its parent is the sheet.
        tap(texts(screen, title).get(0));
        return (View) texts(screen, title).get(1).getParent();
    }

    @Test
    public void theGeneralSheetsSwitchIsSaved() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View sheet = openSheet(screen(activity), labels.choose(NativeBridge.text(2136660149241703798L, 5410966111372311459L),
                NativeBridge.text(-5475400073841129728L, -5236772199255895663L),
                NativeBridge.text(5690158941546621789L, -3617826345343332049L)));
        // Read before the tap, so the test holds whichever way the flag starts.
        boolean before = ConfigParser.load(RuntimeEnvironment.getApplication()).enabled;

        find(sheet, Switch.class, new int[] {0}).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(before, ConfigParser.load(RuntimeEnvironment.getApplication()).enabled);
    }

    @Test
    public void theOutgoingTextSheetSavesItsPrefixAndSuffix() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = screen(activity);
        // The card's row opens the sheet, whose title words it in its own way.
        tap(texts(screen, labels.choose(NativeBridge.text(-997360483949897722L, 7780578267275650691L),
                NativeBridge.text(262914166616792568L, -8949424276625305094L),
                NativeBridge.text(-4085635369871324560L, 449233866527661310L))).get(0));
        // The row and the sheet's heading share their first key pair but differ in the other two,
        // so each is found by its own wording.
        View sheet = (View) texts(screen, labels.choose(NativeBridge.text(-997360483949897722L, 7780578267275650691L),
                NativeBridge.text(381174712175045073L, -1316624411110971278L),
                NativeBridge.text(-4782186675926713964L, -2769181881448437332L))).get(0).getParent();

        // Prefix and suffix are saved exactly as typed, with their spaces kept.
        find(sheet, EditText.class, new int[] {0}).setText("[bot] ");
        find(sheet, EditText.class, new int[] {1}).setText(" -- sent");
        shadowOf(Looper.getMainLooper()).idle();
        tap(texts(sheet, saveLabel()).get(0));

        FilterConfig saved = ConfigParser.load(RuntimeEnvironment.getApplication());
        assertEquals("[bot] ", saved.enhancements.outgoingPrefix);
        assertEquals(" -- sent", saved.enhancements.outgoingSuffix);
    }

    @Test
    public void theRuleEditorSheetAddsARulePerLine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = screen(activity);
        View sheet = openSheet(screen, labels.choose(NativeBridge.text(4715269518125850637L, -5793299589851114943L),
                NativeBridge.text(-5063134207101180364L, -7547150108968439651L),
                NativeBridge.text(5362763992216528448L, 1318871090777564063L)));

        // This text yields two rules: the empty line is skipped and "  giveaway " is trimmed to
        // "giveaway".
        find(sheet, EditText.class, new int[] {0}).setText("free crypto\n\n  giveaway ");
        shadowOf(Looper.getMainLooper()).idle();
        tap(texts(sheet, saveLabel()).get(0));

        List<FilterConfig.RuleEntry> rules = ConfigParser.load(RuntimeEnvironment.getApplication()).globalRules;
        assertEquals(2, rules.size());
        assertEquals("free crypto", rules.get(0).pattern);
        assertEquals("giveaway", rules.get(1).pattern);
        // The added rule shows in the main list once.
        assertEquals(1, texts(screen, "giveaway").size());
    }

    @Test
    public void theGlobalRulesSheetSwitchesARuleOff() {
        saveOneRule("spoiler alert");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View sheet = openSheet(screen(activity), labels.choose(NativeBridge.text(1974428700597878475L, 2077335435574752955L),
                NativeBridge.text(-5204713658778016235L, -4862827297165026111L),
                NativeBridge.text(-6540438306090663700L, 2219669884763901742L)));
        // The sheet lists the one saved rule.
        assertEquals(1, texts(sheet, "spoiler alert").size());

        // The first Switch in the sheet belongs to the only rule.
        find(sheet, Switch.class, new int[] {0}).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<FilterConfig.RuleEntry> rules = ConfigParser.load(RuntimeEnvironment.getApplication()).globalRules;
        assertEquals(1, rules.size());
        // The rule is kept; only its enabled flag turns false.
        assertFalse(rules.get(0).enabled);
    }
}
