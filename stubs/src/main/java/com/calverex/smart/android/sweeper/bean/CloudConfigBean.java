// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.sweeper.bean;

/** Where a sweeper's map files are stored, as the cloud sends it. */
public class CloudConfigBean {
}
