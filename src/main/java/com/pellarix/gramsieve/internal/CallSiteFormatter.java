/*
 * Builds a call-site string from a non-blank label and a reflected method or constructor: a fixed
 * prefix, the label, the calling frame and the member signature, joined by slashes. Invalid input
 * is reported through FailureHelper.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.reflect.Executable;

public abstract class CallSiteFormatter {

    static {
        NativeBridge.text(-4175732243701668116L, -213159806025600799L);
        NativeBridge.text(5359150779546301558L, 4914877287689203709L);
    }

    public static String formatCallSite(String str, Executable executable) {
        if (str != null) {
            int paramIndex = 0;
            int offset = 0;
            int length = str.length();
            // The scan only checks whether str holds any non-whitespace character, and the first
            // one found ends it either way.
            while (offset < length) {
                int codePointAt = str.codePointAt(offset);
                if (!Character.isWhitespace(codePointAt)) {
                    if (executable != null) {
                        // Fallback caller label, kept when no stack frame passes the filter below.
                        String text = NativeBridge.text(3866787482018561471L, -3797209351359237192L);
                        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                        int frameCount = stackTrace.length;
                        for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                            StackTraceElement stackTraceElement = stackTrace[frameIndex];
                            String className = stackTraceElement.getClassName();
                            // Takes the first frame whose class name starts with the configured
                            // prefix, skipping this class and any frame whose method name equals a
                            // fixed string.
                            if (className.startsWith(NativeBridge.text(5359150779546301558L, 4914877287689203709L)) && !className.equals(IntegrityCheck.className(CallSiteFormatter.class)) && !NativeBridge.text(-8524486223241417876L, -784630641570476684L).equals(stackTraceElement.getMethodName())) {
                                text = StringUtil.newBuilder(className)
                                        .append(NativeBridge.text(2328565571865990729L, 464262961207979181L))
                                        .append(stackTraceElement.getMethodName()).toString();
                                break;
                            }
                        }
                        StringBuilder builder = new StringBuilder();
                        builder.append(IntegrityCheck.className(executable.getDeclaringClass()));
                        builder.append('#');
                        builder.append(IntegrityCheck.memberName(executable));
                        builder.append('(');
                        Class<?>[] parameterTypes = executable.getParameterTypes();
                        int parameterCount = parameterTypes.length;
                        // paramIndex is still 0 here; commas go before every type after the first,
                        // so types A and B give Owner#name(A,B), and no parameters give
                        // Owner#name().
                        while (paramIndex < parameterCount) {
                            if (paramIndex > 0) {
                                builder.append(',');
                            }
                            builder.append(IntegrityCheck.className(parameterTypes[paramIndex]));
                            paramIndex++;
                        }
                        builder.append(')');
                        return NativeBridge.text(-4175732243701668116L, -213159806025600799L) + str + "/" + text + "/" + ((Object) builder);
                    }
                    // A non-blank str with a null executable leaves the scan and falls to the
                    // failure below.
                    break;
                }
                offset += Character.charCount(codePointAt);
            }
        }
        // Reached for a null, empty or all-whitespace str, or for a null executable.
        FailureHelper.throwIllegalArgumentMessage(NativeBridge.text(-7152407938350656059L, -7389087380127441982L));
        return null;
    }
}
