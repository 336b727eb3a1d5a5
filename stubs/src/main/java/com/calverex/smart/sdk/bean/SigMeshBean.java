// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.sdk.bean;

/** A SIG BLE mesh network of a home. */
public class SigMeshBean extends BlueMeshBean {
}
