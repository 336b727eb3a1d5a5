/*
 * Supplies the node operational certificate chain the controller asks for during commissioning.
 * The request is handed to ThingExecutor, and the task reads the current fabric's root and
 * intermediate certificates. It signs the device's CSR into a NOC through ThingMatterCredentials,
 * using the intermediate keypair, the fabric id and the commissioning value. It then passes the
 * chain, the admin subject and the IPK back through the main controller's onNOCChainGeneration.
 */
package com.calverex.sdk.matter.presenter;

import text.HtmlBuilder;
import logging.LogHelper;

import android.util.Base64;

import androidx.annotation.RequiresApi;

import chip.devicecontroller.AttestationInfo;
import chip.devicecontroller.CSRInfo;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ControllerParams;

import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.util.IntermediateKeypairDelegate;
import com.calverex.sdk.matterlib.MatterLogger;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;

public enum MatterNocChainIssuer implements ChipDeviceController.NOCChainIssuer {
    INSTANCE;

    @Override
    public void onNOCChainGenerationNeeded(CSRInfo csr, AttestationInfo attestationInfo) {
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @RequiresApi
            @Override
            public void run() {
                L.i("thing-matter", "onNOCChainGenerationNeeded");
                byte[] csrValue = csr.getCSR();
                ChipDeviceControllerManager controllerManager = ChipDeviceControllerManager.getInstance();
                FabricInfo fabricInfo = controllerManager.getFabricInfo();
                String rcacInfo = fabricInfo.rcac;
                String icacInfo = fabricInfo.icac;
                long info = fabricInfo.fabricId;

                // The controller fabric's own node id becomes the admin subject of the chain, not
                // the device's id.
                long checkNodeId = fabricInfo.nodeId;

                byte[] icac = Base64.decode(icacInfo, Base64.DEFAULT);
                //currentCommissioningNodeId
                long currentCommissioningNodeId = ChipDeviceControllerManager.getInstance().getCommissioningPointer();
                // With a zero value the task stops after logging, so onNOCChainGeneration is not
                // called for this request.
                if (currentCommissioningNodeId == 0) {
                    L.e("Thing_matter", "[MatterNocChainIssuer] The current currentCommissioningNodeId is 0");
                    return;
                }
                String noc = ThingMatterCredentials.INSTANCE.generateNodeOperationalCertificate(IntermediateKeypairDelegate.INSTANCE, csrValue, icac, info, currentCommissioningNodeId);
                // The generated NOC comes back Base64-encoded and is decoded to raw bytes; the
                // root certificate is decoded the same way below.
                byte[] nocValue = Base64.decode(noc, Base64.DEFAULT);

                ControllerParams.Builder builder = ControllerParams.newBuilder();
                builder.setAdminSubject(checkNodeId);
                builder.setRootCertificate(Base64.decode(rcacInfo, Base64.DEFAULT));
                builder.setIntermediateCertificate(icac);
                builder.setOperationalCertificate(nocValue);
                builder.setIpk(ChipDeviceControllerManager.IPK);


                ChipDeviceController deviceController = controllerManager.getOrCreateMainController();


                MatterLogger.debug("thing-matter", HtmlBuilder.create("NOCValue (")
                        .append(nocValue.length).append(") = \n{\n")
                        .append(noc).append("\n}")
                        .toString());

                MatterLogger.debug("thing-matter", "ICACValue (" + icac.length + ") = \n{\n" + icacInfo + "\n}");

                if (deviceController != null) {
                    //Callback when NOC chain generation is completed
                    int errMsg = deviceController.onNOCChainGeneration(builder.build());
                    LogHelper.info("errorCode = ", errMsg, "thing-matter");
                } else {
                    L.e("Thing_matter", "[MatterNocChainIssuer] ChipDeviceController is empty");
                }
            }
        });
    }


}
