// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

/** The {@link ParseCallback} that {@link HomeCacheModel} hands to its parse tasks. */
public interface ParseTaskCallback<T> extends ParseCallback<T> {
}
