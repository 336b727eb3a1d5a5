/*
 * Empty apart from a static block that builds one instance and keeps no reference.
 */
package com.ralletia.android.ledlight.utils;

public final class ShareFileUtils {

    static {
        new ShareFileUtils();
    }
}
