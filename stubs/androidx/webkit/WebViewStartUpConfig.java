// Stand-in for androidx.webkit.WebViewStartUpConfig of AndroidX WebKit (the version that has it
// is not served on Maven Central): how WebView is started ahead of use; whether the start-up
// tasks that must run on the UI thread are run.
package androidx.webkit;

public class WebViewStartUpConfig {
    private final boolean runUiThreadStartUpTasks;

    public WebViewStartUpConfig(boolean runUiThreadStartUpTasks) {
        this.runUiThreadStartUpTasks = runUiThreadStartUpTasks;
    }

    public boolean shouldRunUiThreadStartUpTasks() {
        return runUiThreadStartUpTasks;
    }
}
