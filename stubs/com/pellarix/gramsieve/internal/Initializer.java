// Stand-in: EmojiCompat's MetadataRepoLoader.
package com.pellarix.gramsieve.internal;

/**
 * Loads the emoji data in the background and reports to the callback.
 */
public interface Initializer {
    void initialize(LoadCallback callback);
}
