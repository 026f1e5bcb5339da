/*
 * Builds a filter editor in code for one rule. A settings card holds a name input, a rescan
 * button, three mode chips, a mode button and a collapsible pair of keyword inputs. An actions
 * card holds apply, status and paging controls, and a RecyclerView is bound to a FilterAdapter.
 * Edits go into filter, which starts as rule.copy(). collectInput normalizes filter and reports it
 * to onResult, whose answer sets valid; refresh reads valid when it picks its status text.
 * updateLabels restyles the buttons and chips from filter.mode and total, and showPicker opens a
 * searchable dialog list that starts from a copy of the given values.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

public final class ModeController {
    public final Context context;
    // Stays unset when the loader cannot be created.
    public ItemLoader loader;
    public final RecyclerView list;
    /**
     * Filled once in the constructor from loader.loadItems(). It stays empty when creating the
     * loader or loading throws, because both steps share one try block.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    /**
     * Built in a field initializer with a reference to this controller, before the constructor
     * body runs. list is created later and only then receives it through setAdapter, so nothing is
     * shown until the view tree exists.
     */
    public final FilterAdapter adapter = new FilterAdapter(this);
    /**
     * Holds the result of rule.copy(). collectInput writes the keyword lists into this object in
     * place, while the constructor pre-fills the two inputs from the caller's rule.
     */
    public final AccountFilters.AccountRule filter;
    public final String locale;
    /**
     * Every drawable and text color built here comes from these five values, directly or through
     * blendColor. The ripple tint in createButton and the transparent dialog window are the
     * exceptions.
     */
    public final int textColor; public final int subTextColor; public final int accentColor; public final int backgroundColor; public final int strokeColor;
    /**
     * Its result is compared with Boolean.TRUE, so a null or any non-TRUE answer makes valid
     * false.
     */
    public final FilterValidator onResult;
    public final HybridCallback eventSink;
    public final ClickBinder touchFeedback;
    public final LinearLayout root;
    public final EditText nameInput;
    public final Button selectButton;
    public final Button modeButton;
    public final EditText requiredInput;
    public final EditText excludedInput;
    public final Button applyButton;
    public final TextView statusText;
    public final Button prevButton;
    public final Button nextButton;
    public final ArrayList<Button> modeButtons = new ArrayList<>();
    /**
     * Starts as requestId. updateLabels treats 0 as a special case and otherwise shows either the
     * raw number or loader.describe(total) when a loader exists.
     */
    public long total;
    public boolean ready;
    /**
     * Starts true so that a refresh before any collectInput call shows the first of its two status
     * messages.
     */
    public boolean valid = true;

    /**
     * Views are added in a fixed order: the settings card, then the actions card, then the list.
     * Text watchers are attached only after the inputs get their starting text. Because of that,
     * pre-filling the keyword inputs does not trigger collectInput, and the constructor's
     * updateLabels call does not trigger the name watcher.
     */
    public ModeController(Context context, ClassLoader classLoader, int requestCode, long requestId, AccountFilters.AccountRule rule, String locale, int textColor, int subTextColor, int accentColor, int backgroundColor, int strokeColor, FilterValidator onResult, HybridCallback eventSink, ClickBinder touchFeedback) { this.context = context; this.locale = locale; this.textColor = textColor; this.subTextColor = subTextColor; this.accentColor = accentColor; this.backgroundColor = backgroundColor; this.strokeColor = strokeColor; this.onResult = onResult; this.eventSink = eventSink; this.touchFeedback = touchFeedback; this.filter = rule.copy(); this.total = requestId;
        root = createColumn(); root.setPadding(dp(12), dp(10), dp(12), dp(8));
        LinearLayout mode = createColumn(); mode.setPadding(dp(14), dp(14), dp(14), dp(14)); mode.setBackground(UiHelpers.createRoundedDrawable(backgroundColor, dp(16), 1, strokeColor));
        // Gravity 16 is Gravity.CENTER_VERTICAL, which lines the 46dp input up with the 46dp
        // rescan button.
        LinearLayout row1 = new LinearLayout(context); row1.setGravity(16);
        // Zero width with weight 1 lets the input take whatever width is left after the fixed 76dp
        // rescan button and its 8dp margin.
        nameInput = createInput(SharedHelpers.selectByDirection(NativeBridge.text(1437709644922319488L, -5447105954149618279L), NativeBridge.text(1280590291832450967L, -6239131149742202936L), NativeBridge.text(-2015263251718612223L, 3732510037505789551L), locale), false); nameInput.setTag(NativeBridge.text(4371028529011964745L, -5686049860466893427L)); row1.addView(nameInput, new LinearLayout.LayoutParams(0, dp(46), 1));
        // The rescan tag equals the first of the two tags that createButton treats as accented.
        // The button is therefore filled with accentColor and uses the contrast text color, not
        // the pale tint.
        Button rescanButton = createButton(SharedHelpers.selectByDirection(NativeBridge.text(-6096445822910481542L, -4750259441739858250L), NativeBridge.text(-2041433282459470938L, 6283647991267772932L), NativeBridge.text(-4789593297109961014L, 6791776791623815019L), locale), NativeBridge.text(8963769791516982941L, 375176149027900783L), new ActionRunnable2(this, 0)); LinearLayout.LayoutParams rescanLayout = new LinearLayout.LayoutParams(dp(76), dp(46)); rescanLayout.leftMargin = dp(8); row1.addView(rescanButton, rescanLayout); mode.addView(row1);
        mode.addView(createText(12, subTextColor, SharedHelpers.selectByDirection(NativeBridge.text(-1227561407148534391L, -7093950822958116475L), NativeBridge.text(-454798832585222190L, 1881196309935196942L), NativeBridge.text(6231521184572845067L, 7777241037228539216L), locale)));
        LinearLayout controls = createColumn(); mode.addView(controls, matchWrapParams());
        // Starts with empty text; the constructor's final updateLabels call gives it its label.
        selectButton = createButton("", NativeBridge.text(-1703045371862018961L, -1646736500914724657L), new ActionRunnable2(this, 1)); controls.addView(selectButton);
        // The chip strip sits on a background blended 6% from backgroundColor toward textColor,
        // with a 12dp radius. The 3dp padding leaves room around the active chip's own rounded
        // background.
        LinearLayout chips = new LinearLayout(context); chips.setPadding(dp(3), dp(3), dp(3), dp(3)); chips.setBackground(roundedBackground(blendColor(0.06f, backgroundColor, textColor), 12)); LinearLayout.LayoutParams chipsLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); chipsLayout.topMargin = dp(8); chipsLayout.bottomMargin = dp(8);
        // Makes one chip per mode key. The label comes from testing the key against the first and
        // then the second key; anything else gets the third label. createButton tags each chip
        // with a prefix plus the key, and chip.setTag(item) then replaces that with the bare key.
        // updateLabels relies on this, because it compares filter.mode with chip.getTag() to find
        // the active chip. Equal weights split the strip into thirds.
        for (String item : new String[]{NativeBridge.text(7089321397311552507L, 969479913663557365L), NativeBridge.text(8184672863208980076L, 2594172930598156002L), NativeBridge.text(3959812388329795178L, -1711115413504779798L)}) { Button chip = createButton(item.equals(NativeBridge.text(7089321397311552507L, 969479913663557365L)) ? SharedHelpers.selectByDirection(NativeBridge.text(-6100236219434661235L, 8599802256048755837L), NativeBridge.text(-3211014246441249767L, 7939527663798017933L), NativeBridge.text(3137553703096004097L, 3897564842637071512L), this.locale) : (item.equals(NativeBridge.text(8184672863208980076L, 2594172930598156002L)) ? SharedHelpers.selectByDirection(NativeBridge.text(582131981419014209L, -7650038775396226481L), NativeBridge.text(-3652342886786294171L, -8763711074136469360L), NativeBridge.text(4389902869613992696L, -6860481232527398761L), this.locale) : SharedHelpers.selectByDirection(NativeBridge.text(-2244684361630600925L, 457055046342260147L), NativeBridge.text(6966303057982134004L, -4033296679548679646L), NativeBridge.text(-523543148011737608L, -2298870567254831859L), this.locale)), NativeBridge.text(4771317500955933680L, 2375901507804307444L) + item, new IndexedRunnable(20, this, item)); chip.setTag(item); modeButtons.add(chip); chips.addView(chip, new LinearLayout.LayoutParams(0, dp(38), 1)); } controls.addView(chips, chipsLayout);
        // Width -1 is MATCH_PARENT. updateLabels hides this button when filter.mode equals the
        // first chip key, so the 6dp bottom margin only matters in the other two modes.
        modeButton = createButton("", NativeBridge.text(-7134767469794689911L, -1410454154611918310L), new ActionRunnable2(this, 2)); LinearLayout.LayoutParams modeLayout = new LinearLayout.LayoutParams(-1, dp(42)); modeLayout.bottomMargin = dp(6); controls.addView(modeButton, modeLayout);
        LinearLayout customSection = createColumn(); customSection.setPadding(dp(2), dp(6), dp(2), dp(2));
        // The keyword list is joined with a separator string to pre-fill the input. The watcher
        // that reads it back through splitKeywords is only attached further down.
        customSection.addView(createText(12, subTextColor, SharedHelpers.selectByDirection(NativeBridge.text(-6430444715492028403L, 1882403905573953171L), NativeBridge.text(-8488186000722140869L, -6485645780822977189L), NativeBridge.text(7815323529986158524L, 4691815197899087586L), locale))); requiredInput = createInput(SharedHelpers.selectByDirection(NativeBridge.text(5580200331539779449L, 6844598935488125216L), NativeBridge.text(-4268567670375771112L, 4653093857286235278L), NativeBridge.text(7376792760548180774L, 1434997750083780293L), locale), true); requiredInput.setText(String.join(NativeBridge.text(-2129817505249663348L, -6612341948930929979L), rule.required)); requiredInput.setTag(NativeBridge.text(-7575161670472955176L, 7544056404492082266L)); customSection.addView(requiredInput);
        // The section starts hidden only when both keyword lists of the incoming rule are empty.
        // Any existing keyword opens it, so the saved values are never out of sight.
        customSection.addView(createText(12, subTextColor, SharedHelpers.selectByDirection(NativeBridge.text(4357480274126599369L, -1259024647779241354L), NativeBridge.text(-3560798557206926327L, 2611557966135328946L), NativeBridge.text(8394141026435979674L, 4686761512842958991L), locale))); excludedInput = createInput(SharedHelpers.selectByDirection(NativeBridge.text(8930799960334214355L, -5991231577180864156L), NativeBridge.text(-1940728817841734582L, -3571402708219262347L), NativeBridge.text(7102249671295303917L, 8244990695919725005L), locale), true); excludedInput.setText(String.join(NativeBridge.text(-2129817505249663348L, -6612341948930929979L), rule.excluded)); excludedInput.setTag(NativeBridge.text(3771654145876555749L, 3735666298861299150L)); customSection.addView(excludedInput); customSection.setVisibility(rule.required.isEmpty() && rule.excluded.isEmpty() ? View.GONE : View.VISIBLE);
        // The toggle button is added to controls before the section it controls, so the section
        // appears just below it.
        Button customButton = createButton(SharedHelpers.selectByDirection(NativeBridge.text(3288089055041185395L, -2768735270098708049L), NativeBridge.text(8308402417360248154L, -8701274941573430598L), NativeBridge.text(5192089391369831251L, 4052952705742692110L), locale), NativeBridge.text(-2582054456854910940L, 4927957231226066604L), new TaskRunnable3(19, customSection)); controls.addView(customButton); controls.addView(customSection); root.addView(mode);
        // A single watcher instance serves both keyword inputs, so an edit in either one runs the
        // same collect action.
        ActionRunnable2 emitCollect = new ActionRunnable2(this, 3); InputWatcher collectWatcher = new InputWatcher(1, emitCollect); requiredInput.addTextChangedListener(collectWatcher); excludedInput.addTextChangedListener(collectWatcher);
        LinearLayout actions = createColumn(); actions.setPadding(dp(14), dp(12), dp(14), dp(12)); actions.setBackground(UiHelpers.createRoundedDrawable(backgroundColor, dp(16), 1, strokeColor));
        // Apply starts disabled, so createButton's disabled state applies: a faint blended fill
        // and text blended 45% toward subTextColor.
        LinearLayout row2 = new LinearLayout(context); row2.setGravity(16); TextView title = createText(16, textColor, SharedHelpers.selectByDirection(NativeBridge.text(5936276201504380210L, 7577157552696927666L), NativeBridge.text(1995971482538153534L, -8344218075388270264L), NativeBridge.text(-3056418208933700363L, 1794060614448330072L), locale)); title.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), 0)); row2.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)); applyButton = createButton(SharedHelpers.selectByDirection(NativeBridge.text(4051287810211447623L, -1812016216394912444L), NativeBridge.text(3915902278858902850L, 5514883336146141799L), NativeBridge.text(6104940474892111639L, -5278535477147832988L), locale), NativeBridge.text(-6752687619697953694L, 8132291152350512028L), new ActionRunnable2(this, 4)); applyButton.setEnabled(false); row2.addView(applyButton, new LinearLayout.LayoutParams(dp(72), dp(38))); actions.addView(row2);
        statusText = createText(13, subTextColor, SharedHelpers.selectByDirection(NativeBridge.text(2246539876469048261L, 1477406751347700011L), NativeBridge.text(4587655601698921230L, -8742327433987335489L), NativeBridge.text(-261637954321582124L, 1882449323691585670L), locale)); statusText.setTag(NativeBridge.text(2872329663537856019L, -6818169137013417722L)); actions.addView(statusText);
        // Both paging buttons start disabled and share the row equally through weight 1. The 8dp
        // right margin on the previous button is the gap between them.
        prevButton = createButton(SharedHelpers.selectByDirection(NativeBridge.text(1290943242292661589L, -1977785415247684916L), NativeBridge.text(-6360278796715515828L, -8906985669257914680L), NativeBridge.text(7214755919237988745L, -2437205228924224175L), locale), NativeBridge.text(96856345687016765L, -887422941612567669L), new ActionRunnable2(this, 5)); nextButton = createButton(SharedHelpers.selectByDirection(NativeBridge.text(4792792093941999230L, 8775377877735581920L), NativeBridge.text(-7956869446457153126L, -4678084650824374546L), NativeBridge.text(2590753211911971512L, -8072196894110163861L), locale), NativeBridge.text(6731328654633276434L, -5420046814226666871L), new ActionRunnable2(this, 6)); prevButton.setEnabled(false); nextButton.setEnabled(false); LinearLayout paging = new LinearLayout(context); LinearLayout.LayoutParams previousLayout = new LinearLayout.LayoutParams(0, dp(42), 1); previousLayout.rightMargin = dp(8); paging.addView(prevButton, previousLayout); paging.addView(nextButton, new LinearLayout.LayoutParams(0, dp(42), 1)); actions.addView(paging, matchWrapParams());
        actions.addView(createText(12, subTextColor, SharedHelpers.selectByDirection(NativeBridge.text(-6789511611893866442L, 565757087539985437L), NativeBridge.text(-3252745891670984768L, 774089276333880710L), NativeBridge.text(6030331124358506666L, -6255986466380328500L), locale))); root.addView(actions, matchWrapParams());
        // Turning off the item animator lets rows change without animation. The 24dp bottom
        // padding with clipToPadding false lets the last row scroll up past the padding instead of
        // being cut off by it.
        list = new RecyclerView(context); list.setLayoutManager(new LinearLayoutManager(context)); list.setItemAnimator(null); list.setTag(NativeBridge.text(-1923964405102603803L, -247352152748720698L)); list.setBackgroundColor(Color.TRANSPARENT); list.setOverScrollMode(View.OVER_SCROLL_NEVER); list.setPadding(0, 0, 0, dp(24)); list.setClipToPadding(false); list.setAdapter(adapter);
        // The matching chats are listed under the actions.
        root.addView(list);
        // On failure, loader stays null. refresh then returns early, and updateLabels shows total
        // as a plain number. The status line gets a localized prefix followed by
        // error.getMessage(), and string concatenation prints "null" when the exception has no
        // message.
        try { loader = new ItemLoader(classLoader, requestCode); items.addAll(loader.loadItems()); } catch (Exception error) { statusText.setText(SharedHelpers.selectByDirection(NativeBridge.text(-5982327097466599590L, -7445167837667199528L), NativeBridge.text(8388388619252106793L, 7302664760149174802L), NativeBridge.text(6759204298845545024L, -3312318551722684813L), locale) + error.getMessage()); }
        updateLabels(); ActionRunnable2 rebuild = new ActionRunnable2(this, 7); nameInput.addTextChangedListener(new InputWatcher(1, rebuild));
    }
    /**
     * Every button goes through here, so shared sizing, the state-dependent background and text
     * colors, and click routing through touchFeedback apply to all of them. The tag stored on the
     * button is the given tag with a prefix added, which callers may overwrite afterward.
     */
    public final Button createButton(String text, String tag, Runnable onClick) {
        Button button = new Button(context); button.setText(text); button.setAllCaps(false); button.setTextSize(14); button.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), 0)); button.setMinHeight(dp(42)); button.setMinimumHeight(dp(42)); button.setMinWidth(0); button.setMinimumWidth(0); button.setPadding(dp(12), dp(6), dp(12), dp(6)); button.setStateListAnimator(null);
        // Two tags are accented and get a solid accentColor fill; others get a fill 9% of the way
        // from backgroundColor to accentColor. The disabled state is added first because
        // StateListDrawable uses the first matching entry, and the empty state set matches
        // everything. Accented text turns dark when the accent's luminance is above 0.22, so a
        // white accent (luminance 1) gets rgb(18,32,45) and a dark navy accent gets white.
        // Non-accented buttons use accentColor as their text.
        boolean accented = NativeBridge.text(8963769791516982941L, 375176149027900783L).equals(tag) || NativeBridge.text(-886452703314818475L, -4891348614620916795L).equals(tag); int normal = accented ? accentColor : blendColor(0.09f, backgroundColor, accentColor); StateListDrawable states = new StateListDrawable(); states.addState(new int[]{-android.R.attr.state_enabled}, roundedBackground(blendColor(0.04f, backgroundColor, textColor), 10)); states.addState(new int[]{}, new RippleDrawable(ColorStateList.valueOf(Color.argb(36, 111, 175, 255)), roundedBackground(normal, 10), null)); button.setBackground(states); int foreground = accented ? (Color.luminance(accentColor) > 0.22 ? Color.rgb(18, 32, 45) : Color.WHITE) : accentColor; button.setTextColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}}, new int[]{blendColor(0.45f, backgroundColor, subTextColor), foreground})); button.setTag(NativeBridge.text(6201940232168741488L, -2802524703121201246L) + tag); touchFeedback.bind(button, new RunnableListener(onClick, 1)); return button;
    }

    /**
     * current may be null, which starts an empty selection. The caller's list is never changed
     * here, because selection is kept in a separate HashSet.
     */
    public final void showPicker(boolean multiple, List<String> current, Consumer<List<String>> onDone) {
        LinearLayout column = createColumn(); column.setPadding(dp(16), dp(8), dp(16), 0); EditText search = createInput(SharedHelpers.selectByDirection(NativeBridge.text(7098033674865699584L, 5245857778273744665L), NativeBridge.text(6410981191492886975L, -6522440402120286255L), NativeBridge.text(5613110610040798152L, 8354501734259840917L), locale), false); column.addView(search); ListView listView = new ListView(context); listView.setDivider(new ColorDrawable(strokeColor)); listView.setDividerHeight(dp(1)); column.addView(listView, new LinearLayout.LayoutParams(-1, dp(340)));
        // refresh runs once straight away so the list is filled before the dialog opens. After
        // that the search watcher re-runs it with the same shown list and selected set on each
        // edit.
        HashSet<String> selected = current == null ? new HashSet<>() : new HashSet<>(current); List<String> shown = new ArrayList<>(); Runnable refresh = new PickerRefresher(this, shown, search, multiple, listView, selected); search.addTextChangedListener(new InputWatcher(1, refresh)); refresh.run(); Dialog dialog = new Dialog(context); dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); column.setBackground(roundedBackground(backgroundColor, 22));
        // Single-choice pickers get one fixed title. Multi-choice titles are chosen from
        // filter.mode, with the third text for any mode other than the two tested keys. The title
        // is inserted at index 0, above the search field that was added earlier. Only multi-choice
        // pickers get the second, accented button; it receives current, selected, onDone and the
        // dialog.
        String title = multiple ? (NativeBridge.text(8184672863208980076L, 2594172930598156002L).equals(filter.mode) ? SharedHelpers.selectByDirection(NativeBridge.text(-3271363348010212514L, -6587347100915659669L), NativeBridge.text(-3614754526902589432L, -474109303450783033L), NativeBridge.text(6351766466696146162L, -6493961735440739176L), locale) : (NativeBridge.text(3959812388329795178L, -1711115413504779798L).equals(filter.mode) ? SharedHelpers.selectByDirection(NativeBridge.text(7318542635867499502L, -4424125426815441897L), NativeBridge.text(-5821636749724126978L, 4891615198202200569L), NativeBridge.text(-6701677293281711637L, 4808800118638786676L), locale) : SharedHelpers.selectByDirection(NativeBridge.text(1994642217546389766L, -3860011431619703391L), NativeBridge.text(-7808823283299603823L, 2236139021118409257L), NativeBridge.text(-5948430645415438396L, -8890609707489132961L), locale))) : SharedHelpers.selectByDirection(NativeBridge.text(280368085170972980L, -1418692987597509865L), NativeBridge.text(2077817578439420445L, -6164635635926046459L), NativeBridge.text(-7445863106388421777L, -3120174742547093164L), locale); TextView pickerTitle = createText(18, textColor, title); pickerTitle.setTypeface(null, 1); column.addView(pickerTitle, 0); LinearLayout buttons = new LinearLayout(context); buttons.addView(createButton(SharedHelpers.selectByDirection(NativeBridge.text(-452212823215110692L, 6685869832684522154L), NativeBridge.text(2535717142604415592L, 2395124540442924784L), NativeBridge.text(6831754222974543589L, -5662592963168946559L), locale), NativeBridge.text(-945454408010827398L, 1853045157400424380L), new DismissAction(dialog, 1)), new LinearLayout.LayoutParams(0, dp(48), 1)); if (multiple) { buttons.addView(createButton(SharedHelpers.selectByDirection(NativeBridge.text(-2081382149565630903L, -857823367063537010L), NativeBridge.text(-7675153962843988218L, -351370844139239943L), NativeBridge.text(-205641681622250910L, -8563072863008844364L), locale), NativeBridge.text(-886452703314818475L, -4891348614620916795L), new TaskRunnable(current, selected, onDone, dialog, 6)), new LinearLayout.LayoutParams(0, dp(48), 1)); } column.addView(buttons, matchWrapParams()); dialog.setContentView(column);
        // Window settings are applied after show(), and only when getWindow() is not null. The
        // width is the screen width minus 32dp, so a 1080px screen at density 3 gives 1080 − 96 =
        // 984px. Resize mode keeps the list and buttons above the soft keyboard while the user
        // types a search.
        listView.setOnItemClickListener(new PickerItemClick(shown, multiple, onDone, dialog, listView, selected)); touchFeedback.bindDialog(dialog); dialog.show(); if (dialog.getWindow() != null) { dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels - dp(32), ViewGroup.LayoutParams.WRAP_CONTENT); dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); }
    }
    public final LinearLayout createColumn() {
        LinearLayout layout = new LinearLayout(context); layout.setOrientation(LinearLayout.VERTICAL); return layout;
    }
    /**
     * Rounds to the nearest pixel. For example, 12dp at density 2.625 is 31.5, which rounds to
     * 32px, and 0 always stays 0.
     */
    public final int dp(int value) { return Math.round(value * context.getResources().getDisplayMetrics().density); }
    public final EditText createInput(String hint, boolean multiLine) {
        // Single-line inputs take one line. Multi-line ones grow from one line up to four before
        // they scroll.
        EditText input = new EditText(context); input.setHint(hint); input.setTextSize(15); UiHelpers.styleEditText(context, input, blendColor(0.045f, backgroundColor, textColor), strokeColor, accentColor, textColor, subTextColor, multiLine); input.setSingleLine(!multiLine); if (multiLine) { input.setMinLines(1); input.setMaxLines(4); } return input;
    }
    public final TextView createText(int size, int color, String value) {
        TextView text = new TextView(context); text.setText(value); text.setTextSize(size); text.setTextColor(color); text.setPadding(0, dp(4), 0, dp(4)); return text;
    }
    public final void collectInput() {
        // draft is the same object as filter, so filter itself is updated. The null checks guard
        // the inputs, and after normalize() onResult receives draft.copy() rather than the live
        // filter. valid becomes true only when the callback returns exactly Boolean.TRUE.
        AccountFilters.AccountRule draft = filter; if (requiredInput != null) { draft.required = AccountFilters.splitKeywords(requiredInput.getText().toString()); } if (excludedInput != null) { draft.excluded = AccountFilters.splitKeywords(excludedInput.getText().toString()); } draft.normalize(); valid = Boolean.TRUE.equals(onResult.apply(draft.copy()));
    }
    /**
     * The radius is given in dp and converted, so 10 becomes 10 × density pixels.
     */
    public final GradientDrawable roundedBackground(int color, int radius) { GradientDrawable drawable = new GradientDrawable(); drawable.setColor(color); drawable.setCornerRadius(dp(radius)); return drawable; }
    /**
     * Each call returns a new params object, because a layout-params instance cannot be shared by
     * several views safely. It has full width, wrapped height and margins of 12dp above and 4dp
     * below.
     */
    public final LinearLayout.LayoutParams matchWrapParams() { LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); params.topMargin = dp(12); params.bottomMargin = dp(4); return params; }
    /**
     * Interpolates each RGB channel linearly and truncates through the int cast; alpha is dropped,
     * since Color.rgb is opaque. With amount 0.09, a red of 20 toward 220 gives 20 × 0.91 + 220 ×
     * 0.09 = 38.
     */
    public static int blendColor(float amount, int from, int to) { return Color.rgb((int) (Color.red(from) * (1 - amount) + Color.red(to) * amount), (int) (Color.green(from) * (1 - amount) + Color.green(to) * amount), (int) (Color.blue(from) * (1 - amount) + Color.blue(to) * amount)); }
    public final void refresh() {
        // Reads loader once into a local. When no loader exists, nothing is reset: the list, the
        // paging buttons and the status text stay as they are.
        ItemLoader currentLoader = loader; if (currentLoader == null) return;
        // The loader is set to IDLE, flagged cancelled and cancelled before the adapter is given
        // an empty list, so the list is cleared only after the loader has been stopped. Paging is
        // disabled until new results exist, and the status text depends on the last collectInput
        // result.
        currentLoader.setLevel(LogLevel2.IDLE); currentLoader.cancelled = true; currentLoader.cancel(); adapter.setItems(new ArrayList<>()); prevButton.setEnabled(false); nextButton.setEnabled(false); statusText.setText(valid ? SharedHelpers.selectByDirection(NativeBridge.text(-5444609079666114899L, -830485432131123819L), NativeBridge.text(-3425422251487372236L, -3543906207129451819L), NativeBridge.text(-4317844438851471926L, 1139443945593180089L), locale) : SharedHelpers.selectByDirection(NativeBridge.text(-8224291813847075530L, -2460788655426623171L), NativeBridge.text(2937079129089541956L, 7079453655722140175L), NativeBridge.text(-8297581226998904070L, 889698206022432839L), locale));
    }
    public final void updateLabels() {
        // The select label appends a fixed text when total is 0, and otherwise the raw total or
        // loader.describe(total). The mode button is hidden for the first mode key. Its count is
        // the blacklist size when the mode is the second key, and the whitelist size in every
        // other mode. The active chip gets a rounded backgroundColor fill with a 9dp radius,
        // accent text and bold type, while each other chip loses its background and uses
        // subTextColor.
        selectButton.setText(SharedHelpers.selectByDirection(NativeBridge.text(-4662363800245778456L, 2950127951633882782L), NativeBridge.text(-5590424757150955337L, -1415070130593081166L), NativeBridge.text(-2294441505925053733L, -229690621464148443L), locale) + (total == 0 ? SharedHelpers.selectByDirection(NativeBridge.text(8939625987966983235L, -3510921867083455475L), NativeBridge.text(3249086028672540557L, 4902194275870225176L), NativeBridge.text(-4948084644721417964L, 7976713758863999293L), locale) : (loader == null ? total : loader.describe(total)))); boolean blacklist = NativeBridge.text(8184672863208980076L, 2594172930598156002L).equals(filter.mode); boolean whitelist = NativeBridge.text(7089321397311552507L, 969479913663557365L).equals(filter.mode); modeButton.setVisibility(whitelist ? View.GONE : View.VISIBLE); modeButton.setText(SharedHelpers.selectByDirection(blacklist ? NativeBridge.text(-4932417182256664924L, -1837011392864301667L) : NativeBridge.text(398666518653577763L, -3406156929654541779L), blacklist ? NativeBridge.text(715867985776102324L, 5028037761148677353L) : NativeBridge.text(-2246914864472286965L, -3517354303997762416L), blacklist ? NativeBridge.text(-7052494743462117540L, 4857802423211301763L) : NativeBridge.text(8379407248993873208L, 3433561905977661562L), locale) + NativeBridge.text(-3435415826017889593L, 7735533610693643893L) + (blacklist ? filter.blacklist : filter.whitelist).size() + SharedHelpers.selectByDirection(NativeBridge.text(-1566323003881500595L, 2646159580043387267L), NativeBridge.text(6089197442263731131L, -1996596860911502420L), NativeBridge.text(-6163366267485366044L, -398473863178561529L), locale)); for (Button chip : modeButtons) { boolean active = filter.mode.equals(chip.getTag()); chip.setBackground(active ? roundedBackground(backgroundColor, 9) : null); chip.setTextColor(active ? accentColor : subTextColor); chip.setTypeface(Typeface.create(NativeBridge.text(7533197773919913958L, -5560653733640062558L), active ? Typeface.BOLD : Typeface.NORMAL)); }
    }

}
