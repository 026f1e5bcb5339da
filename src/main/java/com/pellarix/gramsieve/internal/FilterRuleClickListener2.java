package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.pellarix.gramsieve.core.DialogMessage;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.FilterSettings;
import com.pellarix.gramsieve.core.RuleMatcher;
import com.pellarix.gramsieve.core.TargetPattern;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Turns the chosen message, plus related items with the same key, into case-insensitive literal
 * regex rules for its dialog. Then it saves the rules and refreshes the visible chat views.
 */
public final class FilterRuleClickListener2 implements View.OnClickListener {
    public final MenuItemInjector host;
    public final Object message;
    public final View anchor;
    public final Object chat;
    public final Object originalMessage;

    public FilterRuleClickListener2(
        MenuItemInjector host,
        Object message,
        View anchor,
        Object chat,
        Object originalMessage
    ) {
        this.host = host;
        this.message = message;
        this.anchor = anchor;
        this.chat = chat;
        this.originalMessage = originalMessage;
    }

    @Override
    public void onClick(View view) {
        MenuItemInjector host = this.host;
        // Runs first, whatever happens afterwards.
        MenuItemInjector.invokeVoidMethod(this.message);
        Context context = view.getContext();
        MenuItemInjector.logDebug(NativeBridge.text(-1120126224664416940L, 8788327790028956061L));
        Object originalMessage = this.originalMessage;
        // The original message is kept only if it contains this chat item. Otherwise it is treated
        // as absent when the view result is rebuilt below.
        if (!FilterResolver.containsMatchingItem(originalMessage, this.chat)) {
            originalMessage = null;
        }
        ArrayList candidates = new ArrayList();
        Object message = this.chat;
        DialogMessage mainRecord = FilterResolver.buildRecord(this.anchor, message, null);
        // Related items are collected only when the main record was built, so the first candidate
        // is always the main one.
        if (mainRecord != null) {
            candidates.add(mainRecord);
            Object group = originalMessage;
            if (FilterResolver.containsMatchingItem(group, this.chat)) {
                Iterator iterator = ((List) ReflectUtil.getField(group, NativeBridge.text(-7238681602627453165L, 4768726863403378984L))).iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Takes items sharing this item's key, excluding the item itself.
                    if (!FilterResolver.isSameItem(item, this.chat) && FilterResolver.isSameKey(item, this.chat)) {
                        DialogMessage extra = FilterResolver.buildRecord(this.anchor, item, null);
                        if (extra != null) {
                            candidates.add(extra);
                        }
                    }
                }
            }
        }

        DialogMessage mainCandidate = candidates.isEmpty() ? null : (DialogMessage) candidates.get(0);
        int flags = RuleMatcher.NO_FLAGS;
        ArrayList rules = new ArrayList();
        Iterator builderIterator = candidates.iterator();
        while (builderIterator.hasNext()) {
            Object builderObj = builderIterator.next();
            DialogMessage builder = (DialogMessage) builderObj;
            FilterConfig.RuleEntry built = null;
            if (builder != null) {
                // Each pickRule call receives the previous pick, across text, caption and button
                // text in that order; null means no rule can be built.
                TargetPattern textTarget = RuleMatcher.pickRule(null, FilterConfig.RuleTarget.TEXT, builder.text);
                TargetPattern pickedTarget = RuleMatcher.pickRule(textTarget, FilterConfig.RuleTarget.CAPTION, builder.caption);
                if ((pickedTarget = RuleMatcher.pickRule(pickedTarget, FilterConfig.RuleTarget.BUTTONS, builder.buttonText)) != null) {
                    FilterConfig.RuleEntry r = new FilterConfig.RuleEntry();
                    r.mode = FilterConfig.RuleMode.REGEX;
                    r.target = pickedTarget.target;
                    // Pattern.quote makes the message text match literally, so "a.b" becomes
                    // \Qa.b\E and the dot is not a wildcard.
                    String pattern = StringUtil.appendNativeText(
                        7785373224309812260L, 470533922733222873L,
                        new StringBuilder()
                            .append(NativeBridge.text(4554842370603695227L, -986600774388127841L))
                            .append(Pattern.quote(pickedTarget.text)));
                    r.pattern = pattern;
                    r.caseSensitive = false;
                    char modeChar = r.mode.name().charAt(0);
                    FilterConfig.RuleTarget t = r.target;
                    // The id combines the mode's first letter, the target name and the lowercase
                    // pattern's hash in hex. Patterns differing only in case therefore share an
                    // id, consistent with caseSensitive=false. A hash of -1 gives "ffffffff".
                    String lower = pattern.toLowerCase(Locale.ROOT);
                    r.id = NativeBridge.text(3386283415845717696L, 3245620277773917876L) + modeChar
                        + NativeBridge.text(-1928328699499402676L, 4077163349581438281L) + t.name()
                        + NativeBridge.text(-1928328699499402676L, 4077163349581438281L)
                        + Integer.toUnsignedString(lower.hashCode(), 16);
                    r.sanitize();
                    built = r;
                }
            }
            // Duplicate rules from different candidates are kept once.
            if (built != null && RuleMatcher.findDuplicate(rules, built) == null) {
                rules.add(built);
            }
        }

        // Nothing to save: show a short toast and leave config untouched.
        if (mainCandidate == null || rules.isEmpty()) {
            Toast.makeText(context, ContextUtil.pickLocalized(context, this.host.hostClassLoader, NativeBridge.text(-1080436331083599475L, 2462661526879258439L), NativeBridge.text(-2317825607589788097L, -3186712141264369533L), NativeBridge.text(7785669189173484507L, 9139308426846742547L)), 0).show();
            return;
        }
        FilterConfig root = this.host.configProvider.load(context);
        // Edits go to a copy so the loaded root stays intact for the merge. Both enable flags are
        // forced on so the new rules take effect.
        FilterConfig updated = root.copy();
        updated.enabled = true;
        FilterConfig.ChatRule filterDialog = updated.getOrCreateChat(mainCandidate.dialogId);
        filterDialog.enabled = true;
        int changedCount = 0;
        Iterator mainIterator = rules.iterator();
        while (mainIterator.hasNext()) {
            Object ruleObj = mainIterator.next();
            FilterConfig.RuleEntry newRule = (FilterConfig.RuleEntry) ruleObj;
            FilterConfig.RuleEntry existing = RuleMatcher.findDuplicate(filterDialog.rules, newRule);
            boolean addedOrChanged = false;
            if (existing != null) {
                // An existing rule counts as changed only if it was disabled, so changedCount can
                // be 0 when every rule already existed and was enabled.
                boolean wasDirty = !existing.enabled;
                existing.enabled = true;
                addedOrChanged = wasDirty;
            } else {
                newRule.enabled = true;
                filterDialog.rules.add(newRule);
                addedOrChanged = true;
            }
            if (addedOrChanged) {
                changedCount++;
            }
        }
        // Normalizing and timestamping happen after all edits and before the merge.
        updated.normalize();
        updated.updatedAtEpochMs = System.currentTimeMillis();
        FilterConfig merged;
        try {
            merged = host.mergeConfig(context, root, updated);
        } catch (RuntimeException runtime) {
            Toast.makeText(context, ContextUtil.pickLocalized(context, host.hostClassLoader, NativeBridge.text(-3479475429737647292L, -263912179471735617L), NativeBridge.text(862877803174834795L, -2464111662885641605L), NativeBridge.text(1653356242730178511L, -651412453903494164L)), 1).show();
            return;
        }
        // Without an anchor, this evaluation is what gets logged; with one, it is replaced by the
        // view's own result.
        FilterSettings result = host.fileStore.evaluate(merged, mainCandidate);
        host.clock.tick();
        if (this.anchor != null) {
            FilterEntry filterResult;
            // Without an original message, the result is built with default child list info.
            if (originalMessage == null) {
                filterResult = host.createFilterResult(this.anchor, this.chat, ChildListInfo.DEFAULT, true);
            } else {
                filterResult = host.resolveViewState(this.anchor, this.chat, originalMessage);
            }
            result = filterResult.matcher;
            host.handleMatch(this.anchor, this.anchor, filterResult);
        }

        host.clock.tick();
        if (this.anchor != null) {
            View from = this.anchor;
            View chatAnchor = this.anchor;
            // Walks up to the first ancestor whose class name contains the marker, remembering the
            // last ViewGroup passed.
            while (chatAnchor != null && !IntegrityCheck.className(chatAnchor.getClass()).contains(NativeBridge.text(-2212768035742836659L, 4511015624782795507L))) {
                if (chatAnchor instanceof ViewGroup) {
                    from = chatAnchor;
                }
                ViewParent parent = chatAnchor.getParent();
                chatAnchor = parent instanceof View ? (View) parent : null;
            }
            // The first ancestor whose class matches wins; otherwise the outermost view group reached
            if (chatAnchor != null) {
                from = chatAnchor;
            }
            int rebound = host.applyToViewTree(from);
            // Layout is requested on the chosen root and its parent after rebinding.
            from.requestLayout();
            from.invalidate();
            ViewParent parent = from.getParent();
            if (parent instanceof View) {
                ((View) parent).requestLayout();
            }
            host.clickBinder.bind(from, new ViewRefreshTask(host, from, 0));
            // Logs only while the counter is positive, which limits how many of these lines
            // appear.
            if (host.counter2.getAndDecrement() > 0) {
                MenuItemInjector.logDebug(NativeBridge.text(2261244653846323211L, 7598971342938525405L) + IntegrityCheck.simpleName(from.getClass()) + NativeBridge.text(3542623070340238479L, 5463465555128102825L) + rebound);
            }
        }

        // Final log and success toast run whenever rules were built, even if nothing changed.
        MenuItemInjector.logDebug(NativeBridge.text(-2304249352053844582L, 398904382800862372L) + changedCount + NativeBridge.text(2014708713158087943L, -6624574979990238128L) + rules.size() + NativeBridge.text(-196173542284684533L, 7226302243631005284L) + mainCandidate.dialogId + NativeBridge.text(-2396457171887676609L, -5906792881661924365L) + result.enabled + NativeBridge.text(-6810433405153627354L, -6811829126594401276L) + result.pattern + NativeBridge.text(-4411522461280223063L, 1479966871096830325L) + merged.updatedAtEpochMs);
        Toast.makeText(context, ContextUtil.pickLocalized(context, this.host.hostClassLoader, NativeBridge.text(4385583742636175155L, 6170836461570120477L), NativeBridge.text(6019766982886810605L, 3272039012415391280L), NativeBridge.text(8530312281031254784L, 3665354037073493311L)), 0).show();
    }
}
