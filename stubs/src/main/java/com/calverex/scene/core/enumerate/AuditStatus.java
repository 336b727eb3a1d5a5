// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.enumerate;

/** Review state of a rule; a new rule is pending. */
public enum AuditStatus {
    PENDING(0);

    private final int status;

    AuditStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
