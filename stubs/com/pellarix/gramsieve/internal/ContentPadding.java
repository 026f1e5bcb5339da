// Stand-in: Compose's PaddingValues, the padding around a lazy list's content.
package com.pellarix.gramsieve.internal;

/**
 * Padding around list content; PaddingInsets is the concrete form.
 */
public interface ContentPadding {
}
