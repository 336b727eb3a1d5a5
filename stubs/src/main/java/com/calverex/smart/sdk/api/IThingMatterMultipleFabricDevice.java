// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.api;

import java.util.List;
import com.calverex.smart.sdk.bean.OperationalFabricInfo;

public interface IThingMatterMultipleFabricDevice extends IThingMatterDevice {
    void getMultipleFabricPasscode(IThingDataCallback<MultipleFabricPasscode> dataCallback);

    void getMultipleFabricPasscodeForceRefresh(IThingDataCallback<MultipleFabricPasscode> dataCallback);

    String generateQrCodeStr(MultipleFabricPasscode mfPasscode);

    void sendEnhancedCommissioningCommand(MultipleFabricPasscode passcode, IThingDataCallback<SetupCodePayload> dataCallback);

    void removeFabric(Integer fabricIndex, IThingDataCallback<Integer> dataCallback);

    void getWifiDeviceSsid(IThingDataCallback<String> dataCallback);

    void readAccessControlSubjects(IThingDataCallback<List<Long>> dataCallback);

    void readCommissionedFabrics(IThingDataCallback<Integer> dataCallback);

    void readSupportedFabrics(IThingDataCallback<Integer> dataCallback);

    void readFabrics(IThingDataCallback<List<OperationalFabricInfo>> fabricsCallback);

    void revokeCommissioningCommand(IThingDataCallback<Void> dataCallback);

    /** A passcode the cloud derives for sharing the device with another fabric. */
    class MultipleFabricPasscode {
        public long passcode;
        public int discriminator;
        public long iteration;
        public int duration;
        public int version;
        public int vendorId;
        public int pid;
    }

    /** The codes another fabric commissions the shared device with. */
    class SetupCodePayload {
        public String qrCode;
        public String manualCode;
    }
}
