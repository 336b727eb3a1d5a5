/*
 * Expands response bodies that arrive gzip-compressed. unzipDecryptData is the public entry: it
 * checks the header entries with isGzip, inflates through decompress2 when they ask for gzip, and
 * logs the inflated size, the compressed size and the share saved as a percentage. When inflating
 * fails, the bytes it was given come back unchanged.
 */
package com.calverex.smart.android.network.util;

import text.HtmlBuilder;
import logging.MatterLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class ThingNetGzipHelper {

    private static final String TAG = "ThingNetGzipHelper";

    /**
     * Matches the header pair x-content-compress: gzip, ignoring case on both key and value; a
     * null or empty list, or no matching entry, yields false.
     */
    private static boolean isGzip(List<Map.Entry<String, String>> list) {
        if (list != null && list.size() > 0) {
            for (Map.Entry<String, String> entry : list) {
                if ("x-content-compress".equalsIgnoreCase(entry.getKey()) && "gzip".equalsIgnoreCase(entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Inflates with try-with-resources so the streams close even on error. Null or empty input is
     * returned as is, and any exception, such as bytes without a gzip header, makes it return the
     * original bytes.
     */
    private static byte[] decompress(byte[] gzipBytes) {
        if (gzipBytes == null || gzipBytes.length == 0) {
            return gzipBytes;
        }

        try (ByteArrayInputStream byteStream = new ByteArrayInputStream(gzipBytes);
             GZIPInputStream gzipStream = new GZIPInputStream(byteStream);
             ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream()) {
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = gzipStream.read(buf)) != -1) {
                byteOutputStream.write(buf, 0, bytesRead);
            }
            return byteOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gzipBytes;
    }

    /**
     * Gives the same result as decompress but closes the three streams by hand in finally, each in
     * its own try so one failing close does not skip the others. On an exception the input is
     * returned unchanged, so corrupt data and inflated data both come back as a byte array.
     */
    private static byte[] decompress2(byte[] gzipBytes) {
        ByteArrayInputStream byteStream = null;
        GZIPInputStream gzipStream = null;
        ByteArrayOutputStream byteOutputStream = null;

        try {
            byteStream = new ByteArrayInputStream(gzipBytes);
            gzipStream = new GZIPInputStream(byteStream);
            byteOutputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = gzipStream.read(buf)) > 0) {
                byteOutputStream.write(buf, 0, bytesRead);
            }
            return byteOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (gzipStream != null) {
                    gzipStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (byteStream != null) {
                    byteStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (byteOutputStream != null) {
                    byteOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return gzipBytes;
    }

    /**
     * Share of size saved, rounded to two decimals: dataSize 1000 and gzipSize 250 give (1000 -
     * 250) / 1000 = 0.75, times 100 = 75, times 100 and rounded = 7500, divided by 100 = 75.0, so
     * the string is 75.0%.
     */
    private static String formatRoundToTwoDecimal(int dataSize, int gzipSize) {
        float f = dataSize;
        return (Math.round(((f - gzipSize) / f) * 100.0f * 100.0d) / 100.0d) + "%";
    }

    public static byte[] unzipDecryptData(byte[] encryptBytes, List<Map.Entry<String, String>> params) {
        if (isGzip(params)) {
            // The compressed length is read before decompress2 so the log can compare it with the
            // inflated length.
            int len = encryptBytes.length;
            byte[] unzipBytes = decompress2(encryptBytes);
            MatterLogger.logWithTag(HtmlBuilder.newBuilder("decryptGzipResponse: data size : ").append(unzipBytes.length)
                    .append(", gzip size : ").append(len).append(",zip percent : "),
                    formatRoundToTwoDecimal(unzipBytes.length, len), TAG);
            return unzipBytes;
        }
        return encryptBytes;
    }

}
