/*
 * Builds and updates an Android view tree for viewing and editing a chat's filter rules, split
 * into an included list and an excluded list. The constructor lays out tab buttons, a hint line,
 * add and import buttons, a search field and a list container inside rootLayout, then calls
 * refresh to fill them. refresh reads rules through RuleEditor.rulesFor, with showingExcluded
 * choosing the list, and rebuilds the rows that match the search text. showRuleDialog opens an
 * editor for a new rule or for the rule at an index in that same list, and passes its widgets to
 * listener objects that react to edits. Every visible text comes from
 * SharedHelpers.selectByDirection over NativeBridge.text values and chatLabel, and the softer
 * colours are mixed from the colour fields by blendColor.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.RuleEditor;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class FilterPanel2 {
  /**
   * Chooses which list every RuleEditor.rulesFor call here reads: false for the included list
   * (left tab), true for the excluded list (right tab). refresh and showRuleDialog both read it,
   * so it must be set before either is called.
   */
  public boolean showingExcluded;
  public final Context context;
  public final String chatLabel;
  public final long chatId;
  public final int accentColor;
  public final int secondaryTextColor;
  public final int buttonTextColor;
  public final int backgroundColor;
  /**
   * Its source is cast to FilterStore whenever the rule config is read, so each read sees the
   * store's current config rather than a snapshot taken at construction.
   */
  public final ConfigHolder configHolder;
  public final FilterValidator panelListener;
  public final ClickBinder hostContext;
  public final LinearLayout rootLayout;
  public final LinearLayout listContainer;
  public final Button leftButton;
  public final Button rightButton;
  public final TextView hintView;
  public final EditText searchField;

  /**
   * All fields must be assigned before the final refresh() call, because refresh writes into
   * leftButton, rightButton, hintView and listContainer and reads searchField.
   */
  public FilterPanel2(
      Context context,
      String chatLabel,
      long chatId,
      int accentColor,
      int secondaryTextColor,
      int buttonTextColor,
      int backgroundColor,
      ConfigHolder configHolder,
      FilterValidator panelListener,
      ClickBinder hostContext) {
    super();
    this.context = context;
    this.chatLabel = chatLabel;
    this.chatId = chatId;
    this.accentColor = accentColor;
    this.secondaryTextColor = secondaryTextColor;
    this.buttonTextColor = buttonTextColor;
    this.backgroundColor = backgroundColor;
    this.configHolder = configHolder;
    this.panelListener = panelListener;
    this.hostContext = hostContext;

    // rootLayout is the single root view. Its children are added in order: tabs, hint, actions
    // row, search field, list container.
    this.rootLayout = createVerticalLayout();

    LinearLayout tabs = new LinearLayout(context);
    tabs.setPadding(toPixels(4), toPixels(4), toPixels(4), toPixels(4));
    // A 6% tint of the accent colour over the panel background gives the tab strip a faint fill
    // that stays the same whichever tab is selected.
    int tabBackground = blendColor(accentColor, 0.06f);
    GradientDrawable tabShape = new GradientDrawable();
    tabShape.setColor(tabBackground);
    tabShape.setCornerRadius((float) toPixels(12));
    tabs.setBackground(tabShape);

    // The tab labels start empty. refresh sets them to a title plus the rule count of each list.
    this.leftButton = createButton("");
    this.rightButton = createButton("");
    tabs.addView(leftButton, new LinearLayout.LayoutParams(0, toPixels(40), 1f));
    tabs.addView(rightButton, new LinearLayout.LayoutParams(0, toPixels(40), 1f));
    rootLayout.addView(tabs);

    // Each of the four header buttons gets the same listener class with its own code, 0 and 1 for
    // the tabs here and 2 and 3 for the add and import buttons below, so the listener can tell
    // them apart.
    leftButton.setOnClickListener(new FilterRuleClickListener(this, 0));
    rightButton.setOnClickListener(new FilterRuleClickListener(this, 1));

    // The hint text is also empty at first. refresh fills it with the message for the current tab.
    this.hintView = createTextView(13, secondaryTextColor, "");
    hintView.setPadding(toPixels(4), toPixels(10), toPixels(4), toPixels(8));
    rootLayout.addView(hintView);

    LinearLayout actions = new LinearLayout(context);
    // Each action label is resolved from three NativeBridge texts together with chatLabel.
    String addRule =
        SharedHelpers.selectByDirection(
            NativeBridge.text(2552941055459767509L, -8467888277302753683L),
            NativeBridge.text(732825211400626781L, -168245098223980281L),
            NativeBridge.text(341713808061991719L, 4169640541046377126L),
            chatLabel);
    Button addRuleButton = createButton(addRule);
    addRuleButton.setTag(NativeBridge.text(-4983602281996794139L, 2565301833824911125L));
    UiHelpers.styleButton(context, addRuleButton, buttonTextColor, backgroundColor, false);
    String importRule =
        SharedHelpers.selectByDirection(
            NativeBridge.text(-2741857563226775562L, 2589907108296758308L),
            NativeBridge.text(7160563842463946932L, 6322350198535847181L),
            NativeBridge.text(4744765355370953064L, -5357548881818061191L),
            chatLabel);
    Button importRuleButton = createButton(importRule);
    importRuleButton.setTag(NativeBridge.text(3320156295563835134L, -7146188504595573861L));
    UiHelpers.styleButton(context, importRuleButton, buttonTextColor, backgroundColor, false);
    // Weight 1 with width 0 splits the row evenly between the two buttons. Only the first one gets
    // an end margin, which leaves an 8 dp gap between them.
    LinearLayout.LayoutParams actionParams =
        new LinearLayout.LayoutParams(0, toPixels(42), 1f);
    actionParams.setMarginEnd(toPixels(8));
    actions.addView(addRuleButton, actionParams);
    actions.addView(importRuleButton, new LinearLayout.LayoutParams(0, toPixels(42), 1f));
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the actions row fills the width and is as tall
    // as its buttons.
    LinearLayout.LayoutParams actionsParams =
        new LinearLayout.LayoutParams(-1, -2);
    actionsParams.bottomMargin = toPixels(10);
    rootLayout.addView(actions, actionsParams);
    addRuleButton.setOnClickListener(new FilterRuleClickListener(this, 2));
    importRuleButton.setOnClickListener(new FilterRuleClickListener(this, 3));

    this.searchField =
        createEditText(
            SharedHelpers.selectByDirection(
                NativeBridge.text(2695190393443278350L, 8795160387943769913L),
                NativeBridge.text(5573520273113021062L, 5634339990917744694L),
                NativeBridge.text(-4392659934946205489L, -4165679570694843166L),
                chatLabel));
    searchField.setSingleLine(true);
    UiHelpers.styleEditText(
        context,
        searchField,
        blendColor(accentColor, 0.05f),
        blendColor(accentColor, 0.11f),
        buttonTextColor,
        accentColor,
        secondaryTextColor,
        false);
    LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(-1, -2);
    searchParams.bottomMargin = toPixels(8);
    rootLayout.addView(searchField, searchParams);

    // The list container must exist before refresh runs, because refresh removes and adds its
    // children.
    this.listContainer = createVerticalLayout();
    rootLayout.addView(listContainer);

    // The search watcher is attached after searchField is fully styled, so each later change to
    // the search text reaches TaskRunnable3 with this panel.
    TaskRunnable3 searchWatcher = new TaskRunnable3(18, this);
    searchField.addTextChangedListener(new InputWatcher(0, searchWatcher));
    // The first refresh runs with an empty search field, so every rule of the included list is
    // shown.
    refresh();
  }

  /**
   * Buttons start with a transparent background. Tab buttons get their rounded background from
   * refresh, and the action buttons are styled by UiHelpers.styleButton.
   */
  public final Button createButton(String label) {
    Button button = new Button(context);
    button.setAllCaps(false);
    button.setText(label);
    button.setTextColor(buttonTextColor);
    button.setTextSize(14f);
    button.setMinHeight(toPixels(48));
    button.setBackgroundColor(Color.TRANSPARENT);
    return button;
  }

  /**
   * Orientation 1 is LinearLayout.VERTICAL.
   */
  public final LinearLayout createVerticalLayout() {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(1);
    return layout;
  }

  /**
   * Rounds dp times the screen density. For example, at density 2.75, 48 dp becomes 132 px and 4
   * dp becomes 11 px.
   */
  public final int toPixels(int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  /**
   * A negative ruleIndex opens the dialog for a new rule. Otherwise ruleIndex is a position in the
   * unfiltered rulesFor list of the current tab, the same index refresh passes to its row
   * listeners.
   */
  public final void showRuleDialog(int ruleIndex) {
    // The tab is captured once, so the listeners below keep working on the list the dialog was
    // opened for even if showingExcluded changes while it is open.
    boolean exclusionList = showingExcluded;
    FilterConfig.RuleEntry source;
    // An existing rule is edited through the object returned by copy(), not the entry held in the
    // config.
    if (ruleIndex < 0) {
      source = new FilterConfig.RuleEntry();
    } else {
      source =
          ((FilterConfig.RuleEntry)
                  RuleEditor.rulesFor(((FilterStore) configHolder.source).config, chatId, exclusionList)
                      .get(ruleIndex))
              .copy();
    }
    FilterConfig.RuleEntry entry = source;
    // A new rule gets a random UUID string as its id and TEXT as its starting target. Other fields
    // keep the values given by the RuleEntry constructor.
    if (ruleIndex < 0) {
      entry.id = UUID.randomUUID().toString();
      entry.target = FilterConfig.RuleTarget.TEXT;
    }

    // The index sits in a one-element array so that RuleChangeWatcher and SaveClickListener share
    // one mutable slot, which a plain local could not provide.
    int[] editingIndex = new int[]{ruleIndex};
    LinearLayout dialogContent = createVerticalLayout();
    String patternHint =
        SharedHelpers.selectByDirection(
            NativeBridge.text(3724474753294344443L, 6861409204254725303L),
            NativeBridge.text(7601088924331220605L, 9180984817696965538L),
            NativeBridge.text(5693339984324496041L, 2062770939827242836L),
            chatLabel);
    dialogContent.addView(createTextView(12, secondaryTextColor, patternHint));

    EditText patternField =
        createEditText(
            SharedHelpers.selectByDirection(
                NativeBridge.text(-6712571871627939807L, -4140164494651096350L),
                NativeBridge.text(-4854791612749937692L, -7150028336377654197L),
                NativeBridge.text(5457386527883300418L, -1646724360515747954L),
                chatLabel));
    patternField.setMinLines(2);
    patternField.setMaxLines(5);
    patternField.setGravity(Gravity.TOP | Gravity.START);
    patternField.setText(entry.pattern);
    styleEditText(patternField);
    dialogContent.addView(patternField);

    // The target choices depend on chatId and the entry's current target (see targetsFor). Labels
    // are built in the same order so label i describes targets[i].
    FilterConfig.RuleTarget[] targets = targetsFor(entry.target);
    String[] targetLabels = new String[targets.length];
    for (int i = 0; i < targets.length; i++) {
      targetLabels[i] = targetLabel(targets[i]);
    }
    String targetTitle =
        SharedHelpers.selectByDirection(
            NativeBridge.text(-2970511573896099936L, 7599808049429811094L),
            NativeBridge.text(4294319033909693609L, -8177006339210553420L),
            NativeBridge.text(-867651643532315340L, -6236997980117556276L),
            chatLabel);
    // ChoiceSelector gets the parent layout and the selected position, given here as the target's
    // enum ordinal.
    ChoiceSelector targetSelector =
        new ChoiceSelector(this, dialogContent, targetTitle, targetLabels, entry.target.ordinal());

    String modeTitle =
        SharedHelpers.selectByDirection(
            NativeBridge.text(-5372645464183590694L, -1507861581724219896L),
            NativeBridge.text(1208361089947138717L, 1506825674136233440L),
            NativeBridge.text(-4183884642525859920L, -4262096041345641526L),
            chatLabel);
    // The mode choices are listed in the order KEYWORD, REGEX, and the selector starts at
    // entry.mode.ordinal().
    String[] modeLabels =
        new String[]{modeLabel(FilterConfig.RuleMode.KEYWORD), modeLabel(FilterConfig.RuleMode.REGEX)};
    ChoiceSelector modeSelector =
        new ChoiceSelector(this, dialogContent, modeTitle, modeLabels, entry.mode.ordinal());

    // The switch takes the entry's case setting before any listener is attached, so filling it
    // does not count as an edit.
    Switch caseSwitch = new Switch(context);
    String caseTitle =
        SharedHelpers.selectByDirection(
            NativeBridge.text(7912068057090806035L, -7285459879407651265L),
            NativeBridge.text(3108988269195869182L, 8756057261103455275L),
            NativeBridge.text(525968145514083239L, -4754457736724298241L),
            chatLabel);
    caseSwitch.setText(caseTitle);
    caseSwitch.setTextSize(14f);
    caseSwitch.setMinHeight(toPixels(48));
    caseSwitch.setTextColor(accentColor);
    UiHelpers.styleSwitch(
        context,
        caseSwitch,
        buttonTextColor,
        blendColor(secondaryTextColor, 0.52f));
    caseSwitch.setChecked(entry.caseSensitive);
    dialogContent.addView(caseSwitch);

    String modeHelpText =
        SharedHelpers.selectByDirection(
            NativeBridge.text(-6440380531937658328L, 1332620282063412990L),
            NativeBridge.text(-540571158561612270L, -1585377058650374447L),
            NativeBridge.text(7500975544407425753L, 735248166110078738L),
            chatLabel);
    TextView modeHelp = createTextView(12, secondaryTextColor, modeHelpText);
    dialogContent.addView(modeHelp);

    // The title is one of three texts: new rule on the excluded tab, new rule on the included tab,
    // or editing an existing rule.
    String dialogTitle;
    if (ruleIndex < 0) {
      String emptyTitle = null;
      if (showingExcluded) {
        emptyTitle =
            SharedHelpers.selectByDirection(
                NativeBridge.text(5944839671641828844L, 1699700918258115360L),
                NativeBridge.text(-2548058663342286843L, 7483462698607276229L),
                NativeBridge.text(4556814220315433015L, 2750482297119421671L),
                chatLabel);
      } else {
        emptyTitle =
            SharedHelpers.selectByDirection(
                NativeBridge.text(1458769507575471503L, -867535648967604581L),
                NativeBridge.text(586249166252920120L, -4051601069352074904L),
                NativeBridge.text(-4247997480516448029L, -7407573746989050590L),
                chatLabel);
      }
      dialogTitle = emptyTitle;
    } else {
      dialogTitle =
          SharedHelpers.selectByDirection(
              NativeBridge.text(2012292976740347408L, -3245616677672787243L),
              NativeBridge.text(507569639324757683L, -2785651977705639935L),
              NativeBridge.text(-8667750090201778759L, -6331213599182237260L),
              chatLabel);
    }

    // The confirm label also depends on the tab, for both new and existing rules.
    String confirmLabel =
        showingExcluded
            ? SharedHelpers.selectByDirection(
                NativeBridge.text(-1872056600089884312L, 3231085276078680239L),
                NativeBridge.text(8409046714884140751L, -2717241175255523274L),
                NativeBridge.text(-5280983203200655399L, -3311810058158950920L),
                chatLabel)
            : SharedHelpers.selectByDirection(
                NativeBridge.text(-4628775716737628521L, 239077952224112859L),
                NativeBridge.text(-3188610606789231191L, -9221386671362211363L),
                NativeBridge.text(7165243775153589044L, -971435973862220096L),
                chatLabel);
    String cancelLabel =
        SharedHelpers.selectByDirection(
            NativeBridge.text(1010769450399036841L, -5709290567105951165L),
            NativeBridge.text(-169365476121602107L, 5279715829045280601L),
            NativeBridge.text(6831274096469231585L, 4002535951542553487L),
            chatLabel);
    // LogPipeline takes the title, confirm label, content and cancel label. Its primary field is
    // used as a Dialog and its tertiary field as a Button below.
    LogPipeline dialogBuilder =
        new LogPipeline(this, dialogTitle, confirmLabel, dialogContent, cancelLabel);
    // Visibility 8 is View.GONE and 0 is View.VISIBLE.
    View deleteButton = (Button) dialogBuilder.tertiary;
    // Deleting is only offered when an existing rule is being edited
    deleteButton.setVisibility(editingIndex[0] < 0 ? 8 : 0);

    // One RuleChangeWatcher receives every editor widget, the draft entry, the target array, the
    // shared index slot, the captured list choice and the dialog. It becomes the listener for all
    // four editable controls below.
    RuleChangeWatcher draftUpdater =
        new RuleChangeWatcher(
            this,
            patternField,
            modeHelp,
            entry,
            targets,
            targetSelector,
            modeSelector,
            caseSwitch,
            editingIndex,
            exclusionList,
            dialogBuilder);
    // The delete button and the dialog's dismissal each get their own listener. The dismiss
    // listener is given this panel.
    deleteButton.setOnClickListener(
        new SaveClickListener(this, editingIndex, exclusionList, modeHelp, dialogBuilder));
    ((Dialog) dialogBuilder.primary)
        .setOnDismissListener(new DismissListener(0, this));
    // The text and switch listeners are attached only after the fields are filled and the dialog
    // is shown. Because the setText and setChecked calls above ran earlier, loading the entry does
    // not trigger draftUpdater.
    dialogBuilder.show();

    patternField.addTextChangedListener(new InputWatcher(0, draftUpdater));
    caseSwitch.setOnCheckedChangeListener(new CheckChangeListener2(1, draftUpdater));
    // The selectors take their listener through a field rather than a setter, so choices made
    // before these lines would not reach draftUpdater.
    targetSelector.listener = draftUpdater;
    modeSelector.listener = draftUpdater;
  }

  /**
   * Typed text uses the accent colour and hints use the secondary colour. The minimum height is 48
   * dp.
   */
  public final EditText createEditText(String hint) {
    EditText editText = new EditText(context);
    editText.setTextColor(accentColor);
    editText.setHintTextColor(secondaryTextColor);
    editText.setHint(hint);
    editText.setTextSize(15f);
    editText.setMinHeight(toPixels(48));
    return editText;
  }

  /**
   * REGEX gets its own label. Every other mode, KEYWORD included, falls to the second text.
   */
  public final String modeLabel(FilterConfig.RuleMode mode) {
    String regexLabel;
    if (mode == FilterConfig.RuleMode.REGEX) {
      regexLabel =
          SharedHelpers.selectByDirection(
              NativeBridge.text(5974245577001132850L, 1685861527446950685L),
              NativeBridge.text(-1878751290559424101L, 2599919163688994660L),
              NativeBridge.text(3287055929031320878L, 8290172783819274555L),
              chatLabel);
    } else {
      regexLabel =
          SharedHelpers.selectByDirection(
              NativeBridge.text(3686199209940067904L, -413136383766140920L),
              NativeBridge.text(1440422341140767109L, -2183995372903820772L),
              NativeBridge.text(-4660458473707191433L, 8280842930876492015L),
              chatLabel);
    }
    return regexLabel;
  }

  /**
   * Rebuilds the tab labels, the tab styling, the hint and the whole rule list from the current
   * config, showingExcluded and the search text. Call it after any change to one of these.
   */
  public final void refresh() {
    String allLabel =
        SharedHelpers.selectByDirection(
            NativeBridge.text(5143052406199841610L, 5695295054997787847L),
            NativeBridge.text(1514229493177600625L, -6485502250607319728L),
            NativeBridge.text(7049337441564236273L, 5791425488563150490L),
            chatLabel);
    // Both tab labels read the title, then the same separator text, then the size of that list.
    // They reflect the full list sizes, not the search-filtered count.
    String includedLabel =
        allLabel
            + NativeBridge.text(-3398115080595096228L, -2580556149856850518L)
            + RuleEditor.rulesFor(((FilterStore) configHolder.source).config, chatId, false).size();
    leftButton.setText(includedLabel);
    String excludedAllLabel =
        SharedHelpers.selectByDirection(
            NativeBridge.text(4624631289898123583L, 7348166319829786570L),
            NativeBridge.text(1989492721772351567L, -1401354213122829674L),
            NativeBridge.text(-3078150864605438980L, -3933725925886353473L),
            chatLabel);
    String excludedLabel =
        excludedAllLabel
            + NativeBridge.text(-3398115080595096228L, -2580556149856850518L)
            + RuleEditor.rulesFor(((FilterStore) configHolder.source).config, chatId, true).size();
    rightButton.setText(excludedLabel);

    // Style 1 is Typeface.BOLD and 0 is NORMAL, so the selected tab is bold and the other is
    // plain.
    leftButton.setTypeface(
        Typeface.create(
            NativeBridge.text(7533197773919913958L, -5560653733640062558L), showingExcluded ? 0 : 1));
    rightButton.setTypeface(
        Typeface.create(
            NativeBridge.text(7533197773919913958L, -5560653733640062558L), showingExcluded ? 1 : 0));
    // The selected tab uses buttonTextColor and the other uses secondaryTextColor.
    leftButton.setTextColor(showingExcluded ? secondaryTextColor : buttonTextColor);
    rightButton.setTextColor(showingExcluded ? buttonTextColor : secondaryTextColor);

    // Only the selected tab gets a rounded 9 dp background in the panel background colour. The
    // other gets null, which leaves it transparent over the tinted strip.
    GradientDrawable leftBackground = null;
    if (!showingExcluded) {
      leftBackground = new GradientDrawable();
      leftBackground.setColor(backgroundColor);
      leftBackground.setCornerRadius((float) toPixels(9));
    }
    leftButton.setBackground(leftBackground);

    GradientDrawable rightBackground = null;
    if (showingExcluded) {
      rightBackground = new GradientDrawable();
      rightBackground.setColor(backgroundColor);
      rightBackground.setCornerRadius((float) toPixels(9));
    }
    rightButton.setBackground(rightBackground);

    // Both tabs are reset to full opacity on every refresh.
    leftButton.setAlpha(1.0f);
    rightButton.setAlpha(1.0f);

    String hintMessage =
        showingExcluded
            ? SharedHelpers.selectByDirection(
                NativeBridge.text(-4133208667545741650L, -4977804240326936345L),
                NativeBridge.text(-3419124638028345579L, 512702217083679356L),
                NativeBridge.text(365245810206383752L, 7420663347957398682L),
                chatLabel)
            : SharedHelpers.selectByDirection(
                NativeBridge.text(-7966097312622640785L, 355308702550275601L),
                NativeBridge.text(-715141823528286917L, -4147848183515499848L),
                NativeBridge.text(-1167668182151722592L, -3823515428213619974L),
                chatLabel);
    hintView.setText(hintMessage);

    // Old rows are removed first, or each refresh would append a second copy of the list.
    listContainer.removeAllViews();
    List rules =
        RuleEditor.rulesFor(((FilterStore) configHolder.source).config, chatId, showingExcluded);
    // An empty query is used when searchField is null. Since every string contains "", that query
    // matches every rule.
    String query;
    if (searchField == null) {
      query = "";
    } else {
      query = searchField.getText().toString().toLowerCase(Locale.ROOT);
    }

    // Counts only the rows that pass the filter, to decide whether the empty state is shown.
    int matchedCount = 0;
    // The loop runs over the whole list and skips non-matches, so i stays the rule's position in
    // the unfiltered list. The edit and toggle listeners rely on that, as does showRuleDialog's
    // get(ruleIndex).
    for (int i = 0; i < rules.size(); i++) {
      FilterConfig.RuleEntry rule = (FilterConfig.RuleEntry) rules.get(i);
      String lowerPattern = rule.pattern.toLowerCase(Locale.ROOT);
      // The match is a case-insensitive substring test on the pattern only, with both sides
      // lowercased in Locale.ROOT. For example, the query "ad" matches the pattern "Free ADS".
      if (lowerPattern.contains(query)) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(toPixels(2), toPixels(10), toPixels(2), toPixels(10));

        LinearLayout textColumn = createVerticalLayout();
        TextView patternView = createTextView(15, accentColor, rule.pattern);
        patternView.setMaxLines(2);
        patternView.setEllipsize(TextUtils.TruncateAt.END);
        textColumn.addView(patternView);

        // The second line reads: target label, a separator, mode label, then the case label only
        // when the rule is case-sensitive.
        StringBuilder secondaryText = new StringBuilder();
        secondaryText.append(targetLabel(rule.target));
        secondaryText.append(NativeBridge.text(-3435415826017889593L, 7735533610693643893L));
        secondaryText.append(modeLabel(rule.mode));
        if (rule.caseSensitive) {
          String caseLabel =
              SharedHelpers.selectByDirection(
                  NativeBridge.text(-8734687653152579808L, -844496889806295144L),
                  NativeBridge.text(4299552925842627472L, -2996218571515728423L),
                  NativeBridge.text(449551314131161269L, 8124495737714142439L),
                  chatLabel);
          secondaryText.append(caseLabel);
        }
        textColumn.addView(
            createTextView(12, secondaryTextColor, secondaryText.toString()));
        // Disabled rules stay listed but are dimmed to 55% opacity. Only the text column is
        // dimmed, not the switch.
        textColumn.setAlpha(rule.enabled ? 1.0f : 0.55f);
        // Tapping the text column hands the unfiltered index i to ItemClickListener.
        textColumn.setOnClickListener(new ItemClickListener(this, i));
        String editContentDescription =
            SharedHelpers.selectByDirection(
                NativeBridge.text(7974131909640729282L, -1390087675301432640L),
                NativeBridge.text(-4164014484344421645L, -7775929647836559429L),
                NativeBridge.text(5287386272131997477L, -7581984785776629628L),
                chatLabel);
        textColumn.setContentDescription(editContentDescription + rule.pattern);

        row.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1f));
        // Each row's switch shows and changes whether that rule is enabled.
        Switch toggle = new Switch(context);
        UiHelpers.styleSwitch(
            context,
            toggle,
            buttonTextColor,
            blendColor(secondaryTextColor, 0.52f));
        // setChecked runs before the listener is attached, so drawing the current state does not
        // fire ToggleChangeListener.
        toggle.setChecked(rule.enabled);
        String toggleTitle =
            SharedHelpers.selectByDirection(
                NativeBridge.text(-8618512771876819756L, -37149285970677530L),
                NativeBridge.text(-6003023398540482913L, -6559281357473477142L),
                NativeBridge.text(-1049411117747272040L, -3372099526325498548L),
                chatLabel);
        toggle.setContentDescription(toggleTitle + rule.pattern);
        toggle.setOnCheckedChangeListener(new ToggleChangeListener(this, i));
        row.addView(toggle);
        listContainer.addView(row);
        matchedCount++;

        // A divider follows each matching row, including the last one.
        View divider = new View(context);
        // Keeps the RGB of secondaryTextColor and replaces its alpha with 0x22 (34 of 255, about
        // 13%), giving a faint line.
        divider.setBackgroundColor((secondaryTextColor & 0x00FFFFFF) | 0x22000000);
        listContainer.addView(divider, new LinearLayout.LayoutParams(-1, toPixels(1)));
      }
    }

    // With no matching row, an empty-state title is shown instead of the list.
    if (matchedCount == 0) {
      String emptyTitle;
      // An empty query means the list itself has no rules, so the title and the help text depend
      // on the tab. A non-empty query means nothing matched it, so one shared title is used and no
      // help text follows.
      if (query.isEmpty()) {
        String emptyText = null;
        if (showingExcluded) {
          emptyText =
              SharedHelpers.selectByDirection(
                  NativeBridge.text(2587262604636284200L, 1150942896608650519L),
                  NativeBridge.text(-4112669194615564312L, -6314814671605693189L),
                  NativeBridge.text(-9089758279700596355L, 4773137341733617873L),
                  chatLabel);
        } else {
          emptyText =
              SharedHelpers.selectByDirection(
                  NativeBridge.text(-6132337991090282679L, -4208828049180460801L),
                  NativeBridge.text(-597488976007524382L, 2426425993086303710L),
                  NativeBridge.text(-6830175285575696705L, -249219689494437390L),
                  chatLabel);
        }
        emptyTitle = emptyText;
      } else {
        emptyTitle =
            SharedHelpers.selectByDirection(
                NativeBridge.text(5338758736224627068L, -6060270254415093735L),
                NativeBridge.text(8583349003168764900L, 2531775840703898251L),
                NativeBridge.text(5577133368479954311L, -2458612999466221747L),
                chatLabel);
      }
      TextView emptyView = createTextView(16, accentColor, emptyTitle);
      emptyView.setPadding(toPixels(4), toPixels(32), toPixels(4), toPixels(10));
      listContainer.addView(emptyView);

      if (query.isEmpty()) {
        String helpMessage;
        if (showingExcluded) {
          helpMessage =
              SharedHelpers.selectByDirection(
                  NativeBridge.text(6390160851677780286L, -1962508837828876491L),
                  NativeBridge.text(156366997842474782L, -3473874066266241556L),
                  NativeBridge.text(-1842752074343697561L, 3420306189619062527L),
                  chatLabel);
        } else {
          helpMessage =
              SharedHelpers.selectByDirection(
                  NativeBridge.text(9010852238014689162L, -8300264339481664621L),
                  NativeBridge.text(-3689317417035669155L, 6975449247795906612L),
                  NativeBridge.text(6000917283132509145L, -6522542189690162390L),
                  chatLabel);
        }
        listContainer.addView(createTextView(13, secondaryTextColor, helpMessage));
      }
    }
  }

  /**
   * Used for the dialog's pattern field. It passes a 12% accent tint where the search field gets
   * 11%, and true as the final flag, where the search field gets false.
   */
  public final void styleEditText(EditText editText) {
    UiHelpers.styleEditText(
        context,
        editText,
        blendColor(accentColor, 0.05f),
        blendColor(accentColor, 0.12f),
        buttonTextColor,
        accentColor,
        secondaryTextColor,
        true);
    // 655361 is TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE | TYPE_TEXT_FLAG_NO_SUGGESTIONS (1 +
    // 131072 + 524288), which allows multi-line patterns without suggestions.
    editText.setInputType(655361);
    // Full width and wrapped height, with a 14 dp gap below.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
    params.bottomMargin = toPixels(14);
    editText.setLayoutParams(params);
  }

  public final String targetLabel(FilterConfig.RuleTarget target) {
    String allLabel;
    // The switch is on the enum ordinal. Ordinals 1 to 5 each get a text, and ordinal 0 or any
    // other value uses the default text.
    switch (target.ordinal()) {
      case 1:
        allLabel =
            SharedHelpers.selectByDirection(
                NativeBridge.text(-8771550475716519761L, -7021275828728031666L),
                NativeBridge.text(3252850520657169202L, 4144916489033009907L),
                NativeBridge.text(-6913313712324269916L, 7302893522069375503L),
                chatLabel);
        return allLabel;
      case 2:
        allLabel =
            SharedHelpers.selectByDirection(
                NativeBridge.text(2531316565630699795L, -5629528887382402476L),
                NativeBridge.text(-5621186279353317863L, 213810596233241418L),
                NativeBridge.text(-1044302454352939743L, 653749584193187113L),
                chatLabel);
        return allLabel;
      case 3:
        allLabel =
            SharedHelpers.selectByDirection(
                NativeBridge.text(283187211142364700L, -4784582550150593837L),
                NativeBridge.text(3502912464146719298L, 117983644497460415L),
                NativeBridge.text(6912895643531835529L, -5275009711075039962L),
                chatLabel);
        return allLabel;
      case 4:
        allLabel =
            SharedHelpers.selectByDirection(
                NativeBridge.text(1067735893377107947L, 3857059587306740950L),
                NativeBridge.text(8409796607871572098L, 8734295774326432835L),
                NativeBridge.text(-2949294656743231739L, -1574405189134526404L),
                chatLabel);
        return allLabel;
      case 5:
        allLabel =
            SharedHelpers.selectByDirection(
                NativeBridge.text(-5174837834617219896L, -909820322289300917L),
                NativeBridge.text(5599440801582368034L, 9123554750169372361L),
                NativeBridge.text(3907406503543941924L, 4589856479030400549L),
                chatLabel);
        return allLabel;
      default:
        allLabel =
            SharedHelpers.selectByDirection(
                NativeBridge.text(-8884278006438011601L, -2139431640317892457L),
                NativeBridge.text(-3756564696596701555L, 5020152307632019374L),
                NativeBridge.text(6955690679106642248L, -5825337160516899135L),
                chatLabel);
        return allLabel;
    }
  }

  /**
   * Returns the target choices for the editor. The full enum is offered only in the two cases
   * tested below.
   */
  public final FilterConfig.RuleTarget[] targetsFor(FilterConfig.RuleTarget currentTarget) {
    // With chatId 0, or when the rule already targets CHAT, every RuleTarget value is offered, so
    // an existing CHAT rule keeps its target available.
    if (chatId == 0L || currentTarget == FilterConfig.RuleTarget.CHAT) {
      return FilterConfig.RuleTarget.values();
    }
    // In any other case the list holds exactly ANY, TEXT, CAPTION, BUTTONS and SENDER, so CHAT
    // cannot be chosen.
    return new FilterConfig.RuleTarget[]{
        FilterConfig.RuleTarget.ANY,
        FilterConfig.RuleTarget.TEXT,
        FilterConfig.RuleTarget.CAPTION,
        FilterConfig.RuleTarget.BUTTONS,
        FilterConfig.RuleTarget.SENDER
    };
  }

  /**
   * Size is in sp, and each text view gets 4 dp side and 6 dp vertical padding.
   */
  public final TextView createTextView(int sizeSp, int color, String text) {
    TextView textView = new TextView(context);
    textView.setText(text);
    textView.setTextColor(color);
    textView.setTextSize((float) sizeSp);
    textView.setPadding(toPixels(4), toPixels(6), toPixels(4), toPixels(6));
    return textView;
  }

  // Mixes the given color over the panel background with the given weight.
  public final int blendColor(int foregroundColor, float foregroundWeight) {
    // Each RGB channel is background × (1 − weight) + foreground × weight, rounded, and the result
    // is always opaque. With a white background and black foreground at 0.06, red is round(255 ×
    // 0.94) = 240.
    int background = backgroundColor;
    return Color.rgb(
        Math.round(Color.red(background) * (1f - foregroundWeight)
            + Color.red(foregroundColor) * foregroundWeight),
        Math.round(Color.green(background) * (1f - foregroundWeight)
            + Color.green(foregroundColor) * foregroundWeight),
        Math.round(Color.blue(background) * (1f - foregroundWeight)
            + Color.blue(foregroundColor) * foregroundWeight));
  }
}
