/*
 * Turns a Matter onboarding code into the SDK's own SetupPayload. parseSetupCode is the entry
 * point: it trims and validates the text, then sends codes starting with "MT:" to parseQrCode2 and
 * all-digit codes of 11 or 21 characters to parseManualCode. It also logs the decoded fields with
 * the PIN masked and records the code in RecordPairLog. Both parsers run the CHIP
 * SetupPayloadParser and pass its result through convertPayload, which copies fields, maps
 * capabilities and optional QR entries to SDK enums by ordinal, and wraps the discriminator.
 * Failures come back as null rather than being thrown.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import chip.setuppayload.OptionalQRCodeInfo;
import chip.setuppayload.SetupPayloadParser;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.MatterQrCodeInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;
import com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SetupCodeParser {
    private static final String LOG_TAG = "";

    /**
     * Manual pairing codes are accepted only at these two digit lengths; any other length is
     * rejected before parsing.
     */
    public static final int SHORT_CODE_LENGTH = 11;
    public static final int LONG_CODE_LENGTH = 21;


    /**
     * Parse setup code, return null if setup code is invalid.
     *
     * @param setupCode to be parsed.
     * @return a SetupPayload value or null if setup code is invalid.
     */
    public static SetupPayload parseSetupCode(String setupCode) {
        SetupPayload payload = null;
        try {
            if (TextUtils.isEmpty(setupCode)) {
                L.w(LOG_TAG, "Setup code string is empty.");
                return null;
            }
            // Trimming happens after the empty check, so a string of only spaces passes that
            // check. It then fails both format checks below and returns null.
            setupCode = setupCode.trim();

            if (setupCode.startsWith("MT:")) {
                // The prefix must be followed by at least 19 characters drawn from upper-case
                // letters, digits, '.' and '-'. "MT:" plus 18 such characters is rejected, while
                // 19 or more go on to the CHIP parser.
                if (!setupCode.matches("MT:[A-Z0-9.-]{19,}")) {
                    L.w(LOG_TAG, "Invalid Matter setup code");
                    return null;
                }
                L.i(LOG_TAG, "Parsing Matter QR code");

                payload = parseQrCode2(setupCode);

            } else {
                L.i(LOG_TAG, "Parsing manual paring code");

                final int setupCodeLength = setupCode.length();
                // Both conditions must hold: "12345678901" (11 digits) passes, while 12 digits or
                // any non-digit character returns null.
                if (!TextUtils.isDigitsOnly(setupCode) || !(setupCodeLength == SHORT_CODE_LENGTH || setupCodeLength == LONG_CODE_LENGTH)) {
                    L.w(LOG_TAG, "Invalid Matter setup code");
                    return null;
                }

                MatterLog.log("thing-matter", "Parsing decimalRepresentation of length: " + setupCodeLength);
                payload = parseManualCode(setupCode);

            }

            L.i(LOG_TAG, "parseSetupCode ---: " + payload);


            if (payload != null) {
                MatterLog.log("thing-matter", "CommissioningFlow: " + payload.commissioningFlow);
                MatterLog.log("thing-matter", "VendorID: " + payload.vendorId);
                MatterLog.log("thing-matter", "Version: " + payload.version);
                MatterLog.log("thing-matter", "ProductID: " + payload.productId);
                MatterLog.log("thing-matter", "Discriminator: " + payload.discriminator.value);
                // The PIN is never written to the log; only a mask is printed.
                MatterLog.log("thing-matter", "SetUpPINCode: ***");
                MatterLog.log("thing-matter", "discoveryCapabilities: " + payload.discoveryCapabilities);
            }

            // This line is reached for any code that passed the format checks, even if parsing
            // returned null, so the trimmed code is recorded either way.
            RecordPairLog.INSTANCE.payloadString = setupCode;
        } catch (Throwable throwable) {
            // Catching Throwable means even errors from the native parser or from logging end
            // here. In that case payload keeps whatever was assigned before the failure, so it can
            // be non-null.
            L.w(LOG_TAG, "parseSetupCode Throwable: "+throwable);
        }
        return payload;
    }


    public static SetupPayload convertPayload(chip.setuppayload.SetupPayload setupPayload) {
        // A null input gives null instead of a payload.
        if (setupPayload != null) {

            Map<Integer, MatterQrCodeInfo> newQrCodeMap = convertQrCodeInfos(setupPayload.optionalQRCodeInfo);
            OptionalQRCodeInfo qrCodeInfo = setupPayload.optionalQRCodeInfo.get(233);

            CopyOnWriteArraySet<DiscoveryCapability> newCapabilities = new CopyOnWriteArraySet<>();
            // Capabilities are matched by ordinal, so this relies on the CHIP enum and the SDK
            // DiscoveryCapability listing their values in the same order.
            for (chip.setuppayload.DiscoveryCapability capability : setupPayload.discoveryCapabilities) {
                newCapabilities.add(DiscoveryCapability.to(capability.ordinal()));
            }

            SetupPayload info = new SetupPayload();
            info.commissioningFlow = setupPayload.commissioningFlow;
            info.version = setupPayload.version;
            info.vendorId = setupPayload.vendorId;
            info.productId = setupPayload.productId;
            info.setupPinCode = setupPayload.setupPinCode;
            info.discoveryCapabilities = newCapabilities;
            info.optionalQrCodeInfoMap = newQrCodeMap;
            // The discriminator is wrapped in a new object, which lets the parse methods set
            // shortDiscriminator on it afterwards.
            SetupPayload.Discriminator discriminator = new SetupPayload.Discriminator();
            discriminator.value = setupPayload.discriminator;
            info.discriminator = discriminator;

            return info;
        }

        return null;

    }

    private static Map<Integer, MatterQrCodeInfo> convertQrCodeInfos(Map<Integer, OptionalQRCodeInfo> optionalQRCodeInfo) {
        HashMap<Integer, MatterQrCodeInfo> newMap = new HashMap<>();
        Set<Integer> ints = optionalQRCodeInfo.keySet();
        for (Integer key : ints) {
            OptionalQRCodeInfo codeInfo = optionalQRCodeInfo.get(key);
            // Null entries are skipped, so the result may hold fewer keys than the input; the keys
            // that remain are kept unchanged.
            if (codeInfo != null) {
                MatterQrCodeInfo newInfo = new MatterQrCodeInfo();
                newInfo.setData(codeInfo.data);
                newInfo.setTag(codeInfo.tag);
                newInfo.setIntDataValue(codeInfo.int32);

                // The type is mapped by ordinal, with the same same-order dependence as the
                // capability mapping.
                OptionalQRCodeInfoTypeEnum enumType = OptionalQRCodeInfoTypeEnum.to(codeInfo.type.ordinal());
                newInfo.setType(enumType);
                newMap.put(key, newInfo);
            }
        }


        return newMap;
    }

    /**
     * Parse a QR code string, return null if QR code is invalid.
     *
     * @param qrCode to be parsed.
     * @return a SetupPayload value or null if qrCode is invalid.
     */
    public static SetupPayload parseQrCode2(String qrCode) {
        SetupPayload payload = null;
        try {
            SetupPayloadParser setupPayloadParser = new SetupPayloadParser();
            chip.setuppayload.SetupPayload parseInfo = setupPayloadParser.parseQrCode(qrCode);
            SetupPayload info = convertPayload(parseInfo);
            // A QR code carries the full discriminator, so the flag is false here; parseManualCode
            // sets it to true.
            info.discriminator.shortDiscriminator = false;
            payload = info;
        } catch (Exception e) {
            L.w(LOG_TAG, "The content of the QR code does not conform to the matter specification", e);
        }
        return payload;
    }

    /**
     * Parse a manual code string, return null if manual code is invalid.
     * <p>
     * manual code is 11 or 21 numbers
     *
     * @param manualCode to be parsed
     * @return a SetupPayload or null if manual code is invalid.
     */
    public static SetupPayload parseManualCode(String manualCode) {
        SetupPayload payload = null;
        try {
            SetupPayloadParser setupPayloadParser = new SetupPayloadParser();
            chip.setuppayload.SetupPayload parseInfo = setupPayloadParser.parseManualEntryCode(manualCode);
            SetupPayload info = convertPayload(parseInfo);
            // Manual codes carry only the short form of the discriminator, which this flag
            // records.
            info.discriminator.shortDiscriminator = true;
            payload = info;
        } catch (Exception e) {
            L.w(LOG_TAG, "The content of the QR code does not conform to the matter specification", e);
        }
        return payload;
    }

}
