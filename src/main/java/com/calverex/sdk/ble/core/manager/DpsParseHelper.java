/*
 * Turns a list of DpRule entries into a DpsCombine made of three parallel lists: data-point ids,
 * numeric type codes and encoded value packages. Each rule is encoded by its type field ("raw" or
 * "obj") and, for "obj", by its schemaType. Rules with a null value, an unmatched enum, a wrongly
 * typed value or an unknown type or schema add to none of the lists, so the three lists keep equal
 * length and matching positions. The type codes are 0 for raw, 1 for bool, 2 for value, 3 for
 * string and 4 for enum.
 */
package com.calverex.sdk.ble.core.manager;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.sdk.ble.core.bean.DpRule;
import com.calverex.sdk.ble.core.bean.DpsCombine;
import com.calverex.sdk.ble.core.bean.RequestPackage;
import com.calverex.sdk.ble.utils.BLog;
import com.calverex.smart.android.common.utils.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@Keep
public class DpsParseHelper {

    private final static String TAG = "DpsParseHelper";

    /**
     * The value's string form is passed to HexUtil.hexStringToBytes, and the resulting bytes are
     * wrapped unchanged.
     */
    private static RequestPackage getRawPackage(Object object) {
        String hexString = String.valueOf(object);
        return new RequestPackage(HexUtil.hexStringToBytes(hexString));
    }

    private static RequestPackage getBoolPackage(Object object) {
        RequestPackage requestPackage = new RequestPackage(1);
        //bool
        boolean boolValue = (boolean) object;
        // The package is a single byte: 1 for true, 0 for false.
        requestPackage.getData()[0] = (byte) (boolValue ? 1 : 0);
        return requestPackage;
    }

    private static RequestPackage getEnumPackage(int selectIndex) {
        RequestPackage requestPackage = new RequestPackage(1);
        // The enum is sent as its position in enumRange, cast to one byte, so only the low 8 bits
        // of the index survive.
        requestPackage.getData()[0] = (byte) selectIndex;
        return requestPackage;
    }

    private static RequestPackage getValuePackage(Object object) {
        //value
        int value = (int) object;
        byte[] valueBytes = new byte[4];
        // The value is encoded big-endian in four bytes, so 300 (0x0000012C) becomes 00 00 01 2C.
        // Negative values keep their two's-complement bytes, so -1 gives FF FF FF FF.
        valueBytes[0] = (byte) ((value >> 24) & 0xFF);
        valueBytes[1] = (byte) ((value >> 16) & 0xFF);
        valueBytes[2] = (byte) ((value >> 8) & 0xFF);
        valueBytes[3] = (byte) ((value) & 0xFF);
        return new RequestPackage(valueBytes);
    }

    /**
     * The package holds the UTF-8 bytes of the value's string form, with no length prefix or
     * terminator.
     */
    private static RequestPackage getStringPackage(Object object) {
        //string
        return new RequestPackage(String.valueOf(object).getBytes(StandardCharsets.UTF_8));
    }

    public static DpsCombine parse(List<DpRule> rules) {

        DpsCombine dpsCombine = new DpsCombine();
        ArrayList<Integer> dpIdList = new ArrayList<>();
        ArrayList<Integer> dpTypeList = new ArrayList<>();
        ArrayList<RequestPackage> dpValueList = new ArrayList<>();

        // Null or empty input returns a DpsCombine whose lists were never assigned here. By
        // contrast, a non-empty input whose rules are all dropped gets three empty lists.
        if (rules == null || rules.size() == 0) {
            return dpsCombine;
        }

        //解析成可用的指令
        for (DpRule rule : rules) {
            int id = rule.dpId;
            Object object = rule.dpValue;
            // A null value skips the rule for both raw and obj types.
            if (object == null) {
                continue;
            }
            // For obj rules, schemaType must be non-null, because a switch on a null String throws
            // NullPointerException. A schema type matching no case adds nothing.
            if (TextUtils.equals(rule.type, "obj")) {
                //先确认是什么类型
                switch (rule.schemaType) {
                    case "enum":
                        //枚举类型
                        int selectIndex = -1;

                        if (rule.enumRange != null && rule.enumRange.size() > 0) {
                            // The value's string form is matched against the range entries. For
                            // example, "high" in range [low, mid, high] yields index 2, while a
                            // value not in the range leaves -1.
                            selectIndex = rule.enumRange.indexOf(String.valueOf(object));
                        }
                        if (selectIndex != -1) {
                            //说明范围内找到了对应的值
                            dpIdList.add(id);
                            dpTypeList.add(4);
                            dpValueList.add(getEnumPackage(selectIndex));
                        } else {
                            BLog.e(TAG, "combineSendDps enum, dpValue cannot match the content in range, the dpValue is :" + object + ",range: " + rule.enumRange);
                        }
                        break;
                    case "string":
                        //string
                        dpIdList.add(id);
                        dpTypeList.add(3);
                        dpValueList.add(getStringPackage(object));
                        break;
                    case "value":
                        //value
                        if (object instanceof Integer) {
                            dpIdList.add(id);
                            dpTypeList.add(2);
                            dpValueList.add(getValuePackage(object));
                        } else {
                            BLog.e(TAG, "combineSendDps error because the dpValue cannot cast to Integer, the dpValue is :" + object);
                        }
                        break;
                    case "bool":
                        if (object instanceof Boolean) {
                            dpIdList.add(id);
                            dpTypeList.add(1);
                            dpValueList.add(getBoolPackage(object));
                        } else {
                            BLog.e(TAG, "combineSendDps error because the dpValue cannot cast to Boolean, the dpValue is :" + object);
                        }
                        break;
                }
                continue;
            }
            // A rule whose type is neither obj nor raw adds nothing to the lists.
            if (TextUtils.equals(rule.type, "raw")) {
                //直接获取指令
                dpIdList.add(id);
                dpTypeList.add(0);
                dpValueList.add(getRawPackage(object));
            }
        }
        dpsCombine.dpIdList = dpIdList;
        dpsCombine.dpTypeList = dpTypeList;
        dpsCombine.valueList = dpValueList;

        return dpsCombine;
    }
}
