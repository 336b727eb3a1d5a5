// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.sweeper.bean;

/** One page of a sweeper's cleaning records, as the cloud sends it. */
public class SweeperHistory {
}
