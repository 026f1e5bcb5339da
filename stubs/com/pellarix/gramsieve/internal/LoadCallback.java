// Stand-in: EmojiCompat's MetadataRepoLoaderCallback.
package com.pellarix.gramsieve.internal;

/**
 * Told the outcome of an Initializer's load: the loaded data, or the error.
 */
public interface LoadCallback {
    void onLoaded(Object data);

    void onFailed(Throwable error);
}
