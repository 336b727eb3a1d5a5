// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;
import com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum;

/** An optional element of a Matter QR code. */
public class MatterQrCodeInfo implements Serializable {
    private int tag;
    private OptionalQRCodeInfoTypeEnum type;
    private String data;
    private int intDataValue;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public OptionalQRCodeInfoTypeEnum getType() {
        return type;
    }

    public void setType(OptionalQRCodeInfoTypeEnum type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getIntDataValue() {
        return intDataValue;
    }

    public void setIntDataValue(int intDataValue) {
        this.intDataValue = intDataValue;
    }

    @Override
    public String toString() {
        return "MatterQrCodeInfo{tag=" + tag + ", type=" + type + ", data='" + data + "', intDataValue=" + intDataValue + "}";
    }
}
