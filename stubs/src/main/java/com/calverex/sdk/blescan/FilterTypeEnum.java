// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.blescan;

/** What a scan request does with the advertisements it hears. */
public enum FilterTypeEnum {
    ADD
}
