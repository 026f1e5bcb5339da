package com.pellarix.gramsieve.internal;

/**
 * What the entry diagnostics found for one chat client: its build, whether it is a build the
 * module expects, how it is patched or scoped, and what its last receipt said.
 */
public final class AppDiagnostics {
    public final String packageName;
    public final String displayName;
    public final String build;
    public final String expectedBuild;
    public final boolean expectedBaseline;
    public final String patcher;
    public final Boolean inScope;
    public final boolean installActivity;
    public final boolean hasReceipt;
    public final boolean freshReceipt;
    public final String receiptText;

    public AppDiagnostics(String packageName, String displayName, String build, String expectedBuild,
                          boolean expectedBaseline, String patcher, Boolean inScope, boolean installActivity,
                          boolean hasReceipt, boolean freshReceipt, String receiptText) {
        this.packageName = packageName;
        this.displayName = displayName;
        this.build = build;
        this.expectedBuild = expectedBuild;
        this.expectedBaseline = expectedBaseline;
        this.patcher = patcher;
        this.inScope = inScope;
        this.installActivity = installActivity;
        this.hasReceipt = hasReceipt;
        this.freshReceipt = freshReceipt;
        this.receiptText = receiptText;
    }
}
