// Stand-in: androidx.emoji2's EmojiSpan.
package com.pellarix.gramsieve.internal;

import android.text.style.ReplacementSpan;

/**
 * A span that draws one emoji in place of the text it covers.
 */
public abstract class EmojiSpan extends ReplacementSpan {
}
