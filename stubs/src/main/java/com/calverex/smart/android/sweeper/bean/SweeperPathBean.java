// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.sweeper.bean;

/** A sweeper's current map and path files, as the cloud sends them. */
public class SweeperPathBean {
}
