// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home.bean;

/** A InviteFamilyInfoBean answer of the cloud; the tree only hands it on. */
public class InviteFamilyInfoBean {
}
