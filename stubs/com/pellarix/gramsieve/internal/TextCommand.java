// Stand-in: Compose's EditCommand, one edit applied to a text field's editing buffer.
package com.pellarix.gramsieve.internal;

/**
 * An edit of a text field's content or selection, applied to its editing buffer.
 */
public interface TextCommand {
    void applyTo(TextSelector textSelector);
}
