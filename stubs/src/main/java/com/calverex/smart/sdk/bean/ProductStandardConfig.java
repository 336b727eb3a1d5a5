// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.sdk.bean;

/** The standard data point mapping of a product; productId names the product it belongs to. */
public class ProductStandardConfig {
    public String productId;
}
