/*
 * Click handler for the filter panel's buttons, with the branch chosen by action. Actions 0 and 1
 * switch the panel between its two lists and redraw it, and action 2 opens the rule dialog with
 * index -1. Any other value builds an add-rule dialog holding a multi-line pattern field, a target
 * selector and a mode selector, with labels localised through selectByDirection and the panel's
 * chatLabel. Once the dialog is shown, its secondary button gets an AddRuleClickListener that
 * holds the inputs, the targets array and the dialog.
 */
package com.pellarix.gramsieve.internal;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

public final class FilterRuleClickListener implements View.OnClickListener {
    public final FilterPanel2 dialogHost;
    public final int action;

    public FilterRuleClickListener(FilterPanel2 bubbleHost, int action) {
        this.action = action;
        this.dialogHost = bubbleHost;
    }

    @Override
    public void onClick(View v) {
        FilterPanel2 panel;
        switch (action) {
            case 0: {
                panel = dialogHost;
                // The flag is set before refresh() so that the redraw reads the list choice just
                // made.
                panel.showingExcluded = false;
                panel.refresh();
                break;
            }
            case 1: {
                panel = dialogHost;
                panel.showingExcluded = true;
                panel.refresh();
                break;
            }
            case 2: {
                // -1 is passed to showRuleDialog in place of an existing rule's index.
                dialogHost.showRuleDialog(-1);
                break;
            }
            default: {
                String chatLabel;
                String[] targetLabels;
                chatLabel = dialogHost.chatLabel;
                LinearLayout container = dialogHost.createVerticalLayout();
                // Labels are built in the same order as targets, so a selector index i refers to
                // targets[i]. That same array is passed on to AddRuleClickListener.
                FilterConfig.RuleTarget[] targets = dialogHost.targetsFor(null);
                targetLabels = new String[targets.length];
                for (int i = 0; i < targets.length; ++i) {
                    targetLabels[i] = dialogHost.targetLabel(targets[i]);
                }
                EditText patternInput = dialogHost.createEditText(
                        SharedHelpers.selectByDirection(NativeBridge.text(2764753970455072017L, 3707160559979895449L),
                                NativeBridge.text(7645814236942104927L, -7083879145116302181L),
                                NativeBridge.text(6726238994373901395L, 8257849006576862482L), chatLabel));
                // The pattern field shows between four and eight lines, with text anchored at the
                // top so multi-line patterns read from the first line.
                patternInput.setMinLines(4);
                patternInput.setMaxLines(8);
                patternInput.setGravity(Gravity.TOP);
                dialogHost.styleEditText(patternInput);
                container.addView(patternInput);

                // The initially selected index is the ordinal of RuleTarget.TEXT, taken as a
                // position in targetLabels.
                ChoiceSelector targetSelector = new ChoiceSelector(dialogHost, container,
                        SharedHelpers.selectByDirection(NativeBridge.text(-2970511573896099936L, 7599808049429811094L),
                                NativeBridge.text(4294319033909693609L, -8177006339210553420L),
                                NativeBridge.text(-867651643532315340L, -6236997980117556276L), chatLabel),
                        targetLabels, FilterConfig.RuleTarget.TEXT.ordinal());
                // The options are KEYWORD at index 0 and REGEX at index 1; the final argument 0
                // preselects KEYWORD.
                ChoiceSelector modeSelector = new ChoiceSelector(dialogHost, container,
                        SharedHelpers.selectByDirection(NativeBridge.text(-5372645464183590694L, -1507861581724219896L),
                                NativeBridge.text(1208361089947138717L, 1506825674136233440L),
                                NativeBridge.text(-4183884642525859920L, -4262096041345641526L), chatLabel),
                        new String[]{ dialogHost.modeLabel(FilterConfig.RuleMode.KEYWORD), dialogHost.modeLabel(FilterConfig.RuleMode.REGEX) }, 0);
                LogPipeline dialog = new LogPipeline(dialogHost,
                        SharedHelpers.selectByDirection(NativeBridge.text(-2741857563226775562L, 2589907108296758308L),
                                NativeBridge.text(-599682361210839679L, 3238363085725022855L),
                                NativeBridge.text(5362763992216528448L, 1318871090777564063L), chatLabel),
                        SharedHelpers.selectByDirection(NativeBridge.text(-7816346523896599355L, 2240097907512617761L),
                                NativeBridge.text(3078225244932196481L, -5888401727478279148L),
                                NativeBridge.text(-8368846206378112696L, 390061612711324633L), chatLabel),
                        container,
                        SharedHelpers.selectByDirection(NativeBridge.text(6437908811744661013L, -2663904951327934388L),
                                NativeBridge.text(-3071935759932121797L, -2584417236544605473L),
                                NativeBridge.text(3306910671837829521L, -3658445023611860514L), chatLabel));
                // The secondary button's listener is set only after show(), and the cast assumes
                // that field holds a Button.
                dialog.show();
                ((Button) dialog.secondary).setOnClickListener(new AddRuleClickListener(dialogHost, modeSelector, patternInput, targets, targetSelector, dialog));
                return;
            }
        }
    }
}
