package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * The entry diagnostics: one entry per chat client, the framework line, the module's startup
 * record and the full text to share.
 */
public final class DiagnosticsReport {
    public final List<AppDiagnostics> apps;
    public final String frameworkText;
    public final String startup;
    public final String text;

    public DiagnosticsReport(List<AppDiagnostics> apps, String frameworkText, String startup, String text) {
        this.apps = apps;
        this.frameworkText = frameworkText;
        this.startup = startup;
        this.text = text;
    }
}
