// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller;

public interface DeviceAttestationDelegate {
    interface DeviceAttestationCompletionCallback extends DeviceAttestationDelegate {
        void onDeviceAttestationCompleted(long devicePtr, long nodeId, AttestationInfo attestationInfo, int errorCode);
    }
}
