// Stand-in: Compose's platform clipboard interface, which ClipboardAccess implements over Android's ClipboardManager.
package com.pellarix.gramsieve.internal;

/**
 * The clipboard as the composed UI sees it.
 */
public interface TextClipboard {
}
