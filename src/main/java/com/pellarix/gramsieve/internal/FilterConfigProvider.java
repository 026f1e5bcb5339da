/*
 * Parses, validates and writes a filter settings record as JSON, and builds a per-account copy of
 * its FilterConfig. readFrom caps the input at 8 MiB and passes the UTF-8 text to fromJson.
 * fromJson checks that the required top-level and config keys exist and are not JSON null, maps
 * the tree onto the public fields with the shared codec, range-checks the values, turns version 1
 * chat sets into override maps and normalizes the config. toJson writes the public fields back
 * through the same codec. copyForAccount reads config and sourceAccount to merge in a target
 * account's dialog and search settings.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 过滤配置的 JSON 读写与校验，以及按账号复制配置。
 */
public final class FilterConfigProvider {

    // ── JSON 顶层字段（业务字段 + 元数据） ──
    public String format = NativeBridge.text(-7489634305720244616L, 8100301474647949344L);
    /**
     * fromJson accepts only 1 or 2; for version 1 input the newer default and override fields are
     * rebuilt from the chat sets.
     */
    public int version = 2;
    /**
     * Must not be negative; copyForAccount uses its decimal string as the key of the search rule
     * to copy.
     */
    public int sourceAccount;
    public FilterConfig config;
    /**
     * fromJson rejects this and maxCacheSize when they are below 1.
     */
    public int loadIntervalSeconds = 30;
    public int maxCacheSize = 1000;
    public boolean mediaAutoDownload = true;
    /**
     * fromJson sets this to whether the input had the media auto-download key with a non-null
     * value, so callers can tell an explicit value from the default; it stays true for objects
     * built in code.
     */
    public transient boolean mediaAutoDownloadPresent = true;
    /**
     * Accepted range is 0 to 1024 inclusive.
     */
    public int mediaStorageLimitGiB;
    public boolean antiRecallEnabled;
    /**
     * Chat ids where null and 0 are rejected; in version 1 input each id becomes a true entry in
     * recallOverrides, and each proactiveChats id becomes one in proactiveOverrides.
     */
    public Set<Long> antiRecallChats = new LinkedHashSet<>();
    public Set<Long> proactiveChats = new LinkedHashSet<>();
    /**
     * Read only from version 2 input; fromJson forces all four defaults to false when it loads
     * version 1.
     */
    public boolean recallGroupsDefault;
    public boolean recallPrivateDefault;
    public boolean proactiveGroupsDefault;
    public boolean proactivePrivateDefault;
    /**
     * Per-chat overrides keyed by chat id; null or 0 keys and null values are rejected, and the
     * check runs after migration.
     */
    public Map<Long, Boolean> recallOverrides = new LinkedHashMap<>();
    public Map<Long, Boolean> proactiveOverrides = new LinkedHashMap<>();
    public boolean historyEnabled;
    /**
     * fromJson accepts only this default string or one other fixed value.
     */
    public String historyMode = NativeBridge.text(2018461270955973479L, 2009829310079875192L);
    public Map<Long, Boolean> historyRules = new LinkedHashMap<>();

    /**
     * A single codec serves both directions; it is built once with standard field naming and does
     * not write null fields, so toJson omits, for example, a null config.
     */
    private static final JsonCodec GSON;
    static {
        final JsonCodecBuilder b = new JsonCodecBuilder();
        b.fieldNamingPolicy = Objects.requireNonNull(NamingPolicy.STANDARD);
        b.serializeNulls = false;
        GSON = b.build();
    }

    // ── 反序列化 ──

    public static FilterConfigProvider fromJson(final String json) {
        // The JSON is parsed into a tree first so that the presence and null checks below work on
        // raw keys, which the mapped object could not tell apart from field defaults.
        final JsonTree root = CompareUtil.parse(json).getAsJsonObject();
        // Each required top-level key must be present and must not be JSON null; a missing key
        // ends the load with a message that names it.
        for (final String field : new String[]{
                NativeBridge.text(5564277543891979028L, -7969071568366274078L), NativeBridge.text(3934861639491378488L, -6093661378127914237L), NativeBridge.text(-5807287689397325409L, -7225058433331652336L),
                NativeBridge.text(1498445025582079834L, 5077385096684718308L), NativeBridge.text(-913712253771108628L, -7076647682345374077L), NativeBridge.text(-9013613598848910602L, -4372681139034150263L),
                NativeBridge.text(-2639671138387579732L, -2376692709196549369L), NativeBridge.text(1375891074889988373L, 8700750423365823829L), NativeBridge.text(-5853682184936200718L, 6002332205700661440L),
                NativeBridge.text(2767510746014104382L, 6252113638880120224L), NativeBridge.text(-6321735326913596044L, -2830607197477810703L), NativeBridge.text(-3572529315101167765L, 5484765042067325727L)}) {
            if (!root.map.containsKey(field) || root.getElement(field) instanceof JsonNullValue) {
                FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(8011512851270368128L, 5240867883262140676L) + field);
                return null;
            }
        }
        // The tree is mapped onto a new instance only after every required key has passed the
        // check.
        final FilterConfigProvider provider = GSON.fromTree(root, FilterConfigProvider.class);
        // Presence is read from the tree because the mapped boolean alone cannot show whether the
        // key was given.
        provider.mediaAutoDownloadPresent = root.map.containsKey(NativeBridge.text(-1245917544079371838L, 6852930605977477092L)) && !(root.getElement(NativeBridge.text(-1245917544079371838L, 6852930605977477092L)) instanceof JsonNullValue);
        // The config key was confirmed present and non-null above, and the cast assumes it holds a
        // JSON object.
        final JsonTree config = (JsonTree) root.map.get(NativeBridge.text(1498445025582079834L, 5077385096684718308L));
        // Required keys inside the config object are checked the same way, with their own message
        // prefix.
        for (final String subField : new String[]{
                NativeBridge.text(-4192990755983844836L, 4095614710434406490L), NativeBridge.text(4891550756746745340L, 7936603080642064820L), NativeBridge.text(-408927853813642725L, 4169157760085170429L),
                NativeBridge.text(4506771318206983299L, 6390597070796637112L), NativeBridge.text(-7078162460954444755L, -3487957818900994418L), NativeBridge.text(6577128592812475652L, -8116524978959210006L),
                NativeBridge.text(4532119987547674479L, -4902605675216371084L)}) {
            if (!config.map.containsKey(subField) || config.getElement(subField) instanceof JsonNullValue) {
                FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(-7209620522430335277L, -8583242644691200963L) + subField);
                return null;
            }
        }
        // Rejects the whole record with one generic message; for example, version 3,
        // loadIntervalSeconds 0 or config.schemaVersion 4 all fail here.
        if (!NativeBridge.text(-7489634305720244616L, 8100301474647949344L).equals(provider.format)
                || (provider.version != 1 && provider.version != 2) || provider.sourceAccount < ZERO
                || provider.config == null || provider.config.schemaVersion > 3
                || provider.loadIntervalSeconds < 1 || provider.maxCacheSize < 1) {
            FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(7969314502478091656L, 5196107151612529901L));
            return null;
        }
        // A limit of -1 or 1025 fails with the same generic message.
        if (provider.mediaStorageLimitGiB < 0 || provider.mediaStorageLimitGiB > 1024) {
            FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(7969314502478091656L, 5196107151612529901L));
            return null;
        }
        if (!NativeBridge.text(2018461270955973479L, 2009829310079875192L).equals(provider.historyMode)
                && !NativeBridge.text(-4901045138321980027L, 1069782719289650945L).equals(provider.historyMode)) {
            FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(7969314502478091656L, 5196107151612529901L));
            return null;
        }
        // 会话集合与历史规则中不允许出现 null 或 0 的会话 id
        if (provider.antiRecallChats.contains(null) || provider.antiRecallChats.contains(0L)
                || provider.proactiveChats.contains(null) || provider.proactiveChats.contains(0L)
                || provider.historyRules.containsKey(0L) || provider.historyRules.containsValue(null)) {
            FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(-2037454187225136683L, 6761169471513331384L));
            return null;
        }
        // Version 2 must also carry six newer top-level keys; version 1 skips this check because
        // its values are rebuilt in the else branch.
        if (provider.version == 2) {
            for (final String subField : new String[]{
                    NativeBridge.text(-8752877362809494790L, 2183082755784186542L), NativeBridge.text(-668373858063642681L, -7012814307758216995L), NativeBridge.text(8054249364360995791L, -5818020059482533340L),
                    NativeBridge.text(7866568169921380794L, 7368651341942904363L), NativeBridge.text(-3089830178376123506L, 2475175185364941655L), NativeBridge.text(-3186777059692893478L, -8109461023616242486L)}) {
                if (!root.map.containsKey(subField) || root.getElement(subField) instanceof JsonNullValue) {
                    FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(8011512851270368128L, 5240867883262140676L) + subField);
                    return null;
                }
            }
        } else {
            // v1：重置新版默认值，把旧的会话集合迁移为覆盖项。
            provider.recallGroupsDefault = false;
            provider.recallPrivateDefault = false;
            provider.proactiveGroupsDefault = false;
            provider.proactivePrivateDefault = false;
            provider.recallOverrides.clear();
            provider.proactiveOverrides.clear();
            // Set insertion order carries over into the map; for example, chats {5, 9} give
            // {5=true, 9=true}.
            for (final Long id : provider.antiRecallChats) {
                provider.recallOverrides.put(Objects.requireNonNull(id), Boolean.TRUE);
            }
            for (final Long id : provider.proactiveChats) {
                provider.proactiveOverrides.put(Objects.requireNonNull(id), Boolean.TRUE);
            }
        }
        // This runs after migration, so it covers both overrides read from version 2 JSON and
        // overrides built from version 1 sets.
        for (final Map<Long, Boolean> overrides : List.of(provider.recallOverrides, provider.proactiveOverrides)) {
            if (overrides.containsKey(null) || overrides.containsKey(0L) || overrides.containsValue(null)) {
                FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(2527080289756175200L, -7660017993555863779L));
                return null;
            }
        }
        // Normalization runs last, so it only ever sees a config that has passed every check.
        provider.config.normalize();
        return provider;
    }

    public static final int ZERO = 0;

    /** 读取上限 8 MiB，超出即拒绝。 */
    private static final int MAX_JSON_BYTES = 8 * 1024 * 1024;

    /** 从 InputStream 读 UTF-8 字符，转交 {@link #fromJson} 解析。 */
    public static FilterConfigProvider readFrom(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int total = 0;
        int n;
        // Each read asks for at most one byte past the cap, so going over the cap is detected
        // without buffering more; for example, with exactly 8 MiB already read the requested
        // length is 1.
        while ((n = in.read(buf, ZERO, Math.min(buf.length, MAX_JSON_BYTES + 1 - total))) != -1) {
            total += n;
            if (total > MAX_JSON_BYTES) {
                FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(-872020811726104679L, 9068320536666341233L));
                return null;
            }
            out.write(buf, ZERO, n);
        }
        // Bytes are decoded only after the whole stream is read, so a multi-byte UTF-8 character
        // split across reads stays intact.
        return fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    // ── 多账号切换 ──

    /**
     * 以本份配置为底，合并目标配置中的会话设置，并把源账号的搜索设置复制到目标账号下。
     */
    public FilterConfig copyForAccount(final int targetAccountId,
                                          final FilterConfig target) {
        // The result starts as a copy of this record's config; channel alerts, translation dialogs
        // and search settings are then rebuilt from target and this record.
        final FilterConfig result = config.copy();
        // Target's channel alert dialogs are copied into a fresh ChannelAlerts; a null alerts
        // object or null dialog map leaves it empty.
        final ChannelAlerts alerts = new ChannelAlerts();
        if (target.channelAlerts != null && target.channelAlerts.dialogs != null) {
            target.channelAlerts.dialogs.forEach(new FieldHookAcceptor(ZERO, alerts));
        }
        result.channelAlerts = alerts;
        // Entries matching DialogIdPredicate for the target account are removed before this
        // record's dialogs are merged in through DialogMigrator.
        result.channelAlerts.dialogs.keySet().removeIf(new DialogIdPredicate(targetAccountId, 2));
        if (config.channelAlerts != null) {
            config.channelAlerts.dialogs.forEach(
                    new DialogMigrator(this, result, targetAccountId, 0));
        }
        // Translation dialogs are cleared, then filled from target through DialogFilterConsumer
        // and from this record through DialogMigrator, in that order.
        result.translation.dialogs.clear();
        target.translation.dialogs.forEach(
                new DialogFilterConsumer(targetAccountId, result));
        config.translation.dialogs.forEach(
                new DialogMigrator(this, result, targetAccountId, 1));
        // Target's search settings are the base, then the target account's entry is replaced by a
        // copy of the source account's rule; for example, source 3 and target 7 copy accounts["3"]
        // into accounts["7"], or an empty rule if none exists.
        result.search = target.search == null
                ? new AccountFilters() : target.search.copy();
        final AccountFilters.AccountRule srcCS = config.search == null ? null :
                config.search.accounts.get(Integer.toString(sourceAccount));
        result.search.accounts.put(Integer.toString(targetAccountId),
                srcCS == null ? new AccountFilters.AccountRule() : srcCS.copy());

        // The merged result is copied once more and that copy is normalized and returned.
        final FilterConfig finished = result.copy();
        finished.normalize();
        return finished;
    }

    /**
     * Writes the public fields through the shared codec, leaving out null ones.
     */
    public String toJson() {
        return GSON.toJson(this);
    }
}
