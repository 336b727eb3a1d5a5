// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.util;

/** The intermediate (ICA) key pair of the controller, made once per process. */
public final class IntermediateKeypairDelegate {
    public static final EcKeypairDelegate INSTANCE = new EcKeypairDelegate();

    private IntermediateKeypairDelegate() {}
}
