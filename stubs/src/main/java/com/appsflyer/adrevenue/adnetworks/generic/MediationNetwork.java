// Stand-in for AppsFlyer ad revenue (com.appsflyer:adrevenue, not served on Maven Central).
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
