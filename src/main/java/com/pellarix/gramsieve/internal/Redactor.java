package com.pellarix.gramsieve.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Masks secrets before text reaches the log: values of credential-like keys ("token=...",
 * "password: ...") and bearer tokens become "[redacted]".
 */
public abstract class Redactor {
    private static final String MASK = "[redacted]";
    private static final String SENSITIVE = "(?:access[_-]?token|refresh[_-]?token|token|secret|password|passwd|"
            + "auth(?:orization)?|session|cookie|api[_-]?key|private[_-]?key|hash)";
    /** key=value or key: value, the value running to the next separator or quote. */
    private static final Pattern PAIR = Pattern.compile("(?i)(\"?" + SENSITIVE + "\"?\\s*[=:]\\s*\"?)([^\\s,;&\"}]+)");
    private static final Pattern BEARER = Pattern.compile("(?i)(bearer\\s+)[A-Za-z0-9._~+/=-]+");
    private static final Pattern SENSITIVE_KEY = Pattern.compile("(?i).*" + SENSITIVE + ".*");

    /** Null gives "". */
    public static String redact(String text) {
        if (text == null || text.isEmpty()) return "";
        String result = BEARER.matcher(text).replaceAll("$1" + Matcher.quoteReplacement(MASK));
        return PAIR.matcher(result).replaceAll("$1" + Matcher.quoteReplacement(MASK));
    }

    /** A value stored under a credential-like key is masked whole; any other is redacted as text. */
    public static String redactValue(String key, String value) {
        if (value == null || value.isEmpty()) return "";
        if (key != null && SENSITIVE_KEY.matcher(key).matches()) return MASK;
        return redact(value);
    }
}
