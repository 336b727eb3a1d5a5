// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): the
// setup-payload parser, decoding QR codes (base-38) and manual pairing codes (Verhoeff check digit) as the Matter
// specification lays them out.
package chip.setuppayload;

import java.math.BigInteger;

/**
 * Decodes QR codes and manual pairing codes, and encodes QR codes, in plain Java, where the
 * library's parser does this in native code; unlike the library, it has no
 * getManualEntryCodeFromPayload for turning a payload into a manual pairing code.
 */
public class SetupPayloadParser {
    private static final String BASE38 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.";
    private static final String QR_PREFIX = "MT:";
    // version 3, vendor 16, product 16, flow 2, discovery 8, discriminator 12, pin 27, padding 4
    private static final int QR_BITS = 88;

    /** Decodes an "MT:" QR code; the optional TLV part, if any, is not read. */
    public SetupPayload parseQrCode(String qrCodeString) throws UnrecognizedQrCodeException {
        if (qrCodeString == null || !qrCodeString.startsWith(QR_PREFIX)) {
            throw new UnrecognizedQrCodeException(qrCodeString);
        }
        String body = qrCodeString.substring(QR_PREFIX.length());
        int end = body.indexOf('*');
        if (end >= 0) {
            body = body.substring(0, end);
        }
        byte[] bytes = base38Decode(body, qrCodeString);
        if (bytes.length * 8 < QR_BITS) {
            throw new UnrecognizedQrCodeException(qrCodeString);
        }
        BigInteger bits = BigInteger.ZERO;
        for (int i = bytes.length - 1; i >= 0; i--) {
            bits = bits.shiftLeft(8).or(BigInteger.valueOf(bytes[i] & 0xFF));
        }
        int[] pos = {0};
        SetupPayload payload = new SetupPayload();
        payload.version = (int) take(bits, pos, 3);
        payload.vendorId = (int) take(bits, pos, 16);
        payload.productId = (int) take(bits, pos, 16);
        payload.commissioningFlow = (int) take(bits, pos, 2);
        int capabilities = (int) take(bits, pos, 8);
        for (DiscoveryCapability capability : DiscoveryCapability.values()) {
            if ((capabilities & (1 << capability.ordinal())) != 0) {
                payload.discoveryCapabilities.add(capability);
            }
        }
        payload.discriminator = (int) take(bits, pos, 12);
        payload.hasShortDiscriminator = false;
        payload.setupPinCode = take(bits, pos, 27);
        if (payload.version != 0 || payload.commissioningFlow > 2 || !isValidPin(payload.setupPinCode)) {
            throw new UnrecognizedQrCodeException(qrCodeString);
        }
        readOptionalInfo(bytes, QR_BITS / 8, payload, qrCodeString);
        return payload;
    }

    /** Encodes the payload as an "MT:" QR code, its optional elements as TLV after the fixed bits. */
    public String getQrCodeFromPayload(SetupPayload payload) throws SetupPayloadException {
        if (!isValidPin(payload.setupPinCode) || payload.discriminator > 0xFFF || payload.vendorId > 0xFFFF
                || payload.productId > 0xFFFF) {
            throw new SetupPayloadException("Invalid payload");
        }
        int capabilities = 0;
        for (DiscoveryCapability capability : payload.discoveryCapabilities) {
            capabilities |= 1 << capability.ordinal();
        }
        long[] fields = {payload.version, payload.vendorId, payload.productId, payload.commissioningFlow, capabilities,
                payload.discriminator, payload.setupPinCode, 0};
        int[] widths = {3, 16, 16, 2, 8, 12, 27, 4};
        BigInteger bits = BigInteger.ZERO;
        int shift = 0;
        for (int i = 0; i < fields.length; i++) {
            bits = bits.or(BigInteger.valueOf(fields[i]).shiftLeft(shift));
            shift += widths[i];
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < QR_BITS / 8; i++) {
            out.write(bits.shiftRight(8 * i).intValue() & 0xFF);
        }
        if (!payload.optionalQRCodeInfo.isEmpty()) {
            out.write(0x15);
            for (OptionalQRCodeInfo info : payload.optionalQRCodeInfo.values()) {
                if (info.type == OptionalQRCodeInfo.OptionalQRCodeInfoType.TYPE_STRING) {
                    byte[] data = info.data.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    out.write(0x2C);
                    out.write(info.tag);
                    out.write(data.length);
                    out.write(data, 0, data.length);
                } else if (info.type == OptionalQRCodeInfo.OptionalQRCodeInfoType.TYPE_INT32) {
                    out.write(0x22);
                    out.write(info.tag);
                    for (int b = 0; b < 4; b++) {
                        out.write((info.int32 >> (8 * b)) & 0xFF);
                    }
                } else {
                    throw new SetupPayloadException("Unknown optional info type");
                }
            }
            out.write(0x18);
        }
        return QR_PREFIX + base38Encode(out.toByteArray());
    }

    private static String base38Encode(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes.length; i += 3) {
            int count = Math.min(3, bytes.length - i);
            long value = 0;
            for (int b = count - 1; b >= 0; b--) {
                value = (value << 8) | (bytes[i + b] & 0xFF);
            }
            int chars = count == 3 ? 5 : count == 2 ? 4 : 2;
            for (int c = 0; c < chars; c++) {
                text.append(BASE38.charAt((int) (value % 38)));
                value /= 38;
            }
        }
        return text.toString();
    }

    /** The TLV structure after the fixed bits: context-tagged UTF-8 strings and 32-bit integers. */
    private static void readOptionalInfo(byte[] bytes, int start, SetupPayload payload, String whole) throws UnrecognizedQrCodeException {
        if (bytes.length <= start) {
            return;
        }
        try {
            int i = start;
            if ((bytes[i++] & 0xFF) != 0x15) {
                throw new UnrecognizedQrCodeException(whole);
            }
            while ((bytes[i] & 0xFF) != 0x18) {
                int control = bytes[i++] & 0xFF;
                OptionalQRCodeInfo info = new OptionalQRCodeInfo();
                info.tag = bytes[i++] & 0xFF;
                if (control == 0x2C) {
                    int length = bytes[i++] & 0xFF;
                    info.type = OptionalQRCodeInfo.OptionalQRCodeInfoType.TYPE_STRING;
                    info.data = new String(bytes, i, length, java.nio.charset.StandardCharsets.UTF_8);
                    i += length;
                } else if (control == 0x22) {
                    info.type = OptionalQRCodeInfo.OptionalQRCodeInfoType.TYPE_INT32;
                    info.int32 = (bytes[i] & 0xFF) | (bytes[i + 1] & 0xFF) << 8 | (bytes[i + 2] & 0xFF) << 16 | (bytes[i + 3] & 0xFF) << 24;
                    i += 4;
                } else {
                    // Only two optional-data encodings are read here: a context-tagged UTF-8
                    // string with a one-byte length (control 0x2C) and a context-tagged four-byte
                    // signed integer (control 0x22). Any other control byte ends the parse with an
                    // exception. The library instead reads this part with its general TLV reader,
                    // which takes a signed integer of any width.
                    throw new UnrecognizedQrCodeException(whole);
                }
                payload.addOptionalQRCodeInfo(info);
            }
        } catch (ArrayIndexOutOfBoundsException | StringIndexOutOfBoundsException e) {
            throw new UnrecognizedQrCodeException(whole);
        }
    }

    /** Decodes an 11- or 21-digit manual pairing code. */
    public SetupPayload parseManualEntryCode(String entryCodeString) throws InvalidEntryCodeFormatException {
        String code = entryCodeString == null ? "" : entryCodeString.replace("-", "");
        if ((code.length() != 11 && code.length() != 21) || !code.matches("[0-9]+")) {
            throw new InvalidEntryCodeFormatException(entryCodeString);
        }
        if (verhoeffCheckDigit(code.substring(0, code.length() - 1)) != code.charAt(code.length() - 1) - '0') {
            throw new InvalidEntryCodeFormatException(entryCodeString);
        }
        int first = code.charAt(0) - '0';
        boolean vidPidPresent = (first & 0x4) != 0;
        if (first > 7 || vidPidPresent != (code.length() == 21)) {
            throw new InvalidEntryCodeFormatException(entryCodeString);
        }
        long chunk2 = Long.parseLong(code.substring(1, 6));
        long chunk3 = Long.parseLong(code.substring(6, 10));
        if (chunk2 >= (1 << 16) || chunk3 >= (1 << 13)) {
            throw new InvalidEntryCodeFormatException(entryCodeString);
        }
        SetupPayload payload = new SetupPayload();
        payload.discriminator = ((first & 0x3) << 2) | (int) (chunk2 >> 14);
        payload.hasShortDiscriminator = true;
        payload.setupPinCode = (chunk2 & 0x3FFF) | (chunk3 << 14);
        if (vidPidPresent) {
            payload.vendorId = Integer.parseInt(code.substring(10, 15));
            payload.productId = Integer.parseInt(code.substring(15, 20));
            payload.commissioningFlow = 2;
        }
        if (!isValidPin(payload.setupPinCode)) {
            throw new InvalidEntryCodeFormatException(entryCodeString);
        }
        return payload;
    }

    private static long take(BigInteger bits, int[] pos, int count) {
        long value = bits.shiftRight(pos[0]).and(BigInteger.ONE.shiftLeft(count).subtract(BigInteger.ONE)).longValue();
        pos[0] += count;
        return value;
    }

    /** Chunks of 5, 4 or 2 characters hold 3, 2 or 1 bytes, least significant character first. */
    private static byte[] base38Decode(String text, String whole) throws UnrecognizedQrCodeException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int i = 0;
        while (i < text.length()) {
            int len = Math.min(5, text.length() - i);
            int byteCount = len == 5 ? 3 : len == 4 ? 2 : len == 2 ? 1 : -1;
            if (byteCount < 0) {
                throw new UnrecognizedQrCodeException(whole);
            }
            long value = 0;
            for (int j = len - 1; j >= 0; j--) {
                int digit = BASE38.indexOf(text.charAt(i + j));
                if (digit < 0) {
                    throw new UnrecognizedQrCodeException(whole);
                }
                value = value * 38 + digit;
            }
            if (value >= (1L << (8 * byteCount))) {
                throw new UnrecognizedQrCodeException(whole);
            }
            for (int b = 0; b < byteCount; b++) {
                out.write((int) (value >> (8 * b)) & 0xFF);
            }
            i += len;
        }
        return out.toByteArray();
    }

    private static boolean isValidPin(long pin) {
        if (pin <= 0 || pin > 99999998L) {
            return false;
        }
        if (pin == 12345678L || pin == 87654321L) {
            return false;
        }
        return pin % 11111111L != 0;
    }

    private static final int[][] D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    private static final int[][] P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};
    private static final int[] INV = {0, 4, 3, 2, 1, 5, 6, 7, 8, 9};

    static int verhoeffCheckDigit(String digits) {
        int c = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            c = D[c][P[(i + 1) % 8][d]];
        }
        return INV[c];
    }

    public static class SetupPayloadException extends Exception {
        public SetupPayloadException(String message) {
            super(message);
        }
    }

    public static class UnrecognizedQrCodeException extends SetupPayloadException {
        public UnrecognizedQrCodeException(String qrCode) {
            super("Invalid QR code string: " + qrCode);
        }
    }

    public static class InvalidEntryCodeFormatException extends SetupPayloadException {
        public InvalidEntryCodeFormatException(String entryCode) {
            super("Invalid format for entry code string: " + entryCode);
        }
    }
}
