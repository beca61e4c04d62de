package com.mi.launcher.util;

/**
 * The launcher's help pages (about, privacy policy, terms of service): the same web page screen
 * as the widget collection's help, chosen by the "switch_webview_select" extra.
 */
public class HelpActivity extends com.collection.dalnorio.guide.HelpActivity {
}
