// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

/** The Thing identity a Matter device advertises in its rotating identifier. */
public class UuidInfo implements Serializable {
    public String uuid;
    public String counter;
    public String encryptedData;
    public boolean nodeIdReuseFlag;

    @Override
    public String toString() {
        return "UuidInfo{uuid='" + uuid + "', counter='" + counter + "', nodeIdReuseFlag=" + nodeIdReuseFlag + "}";
    }
}
