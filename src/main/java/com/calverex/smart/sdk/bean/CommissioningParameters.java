/*
 * Groups the inputs for commissioning a device: setup payload, discovery result, space id, token,
 * timeout, hotspot SSID, IP address and port, pin code, Wi-Fi SSID and password, and gateway id.
 * Instances are made only through the nested Builder, which gathers values by chained calls and
 * hands them to the private constructor in build(). The class has no setters, so values are fixed
 * once built, though referenced objects such as the payload remain shared with whoever supplied
 * them.
 */
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;

import java.io.Serializable;

public class CommissioningParameters implements Serializable {

    /**
     * Kept by reference, so the same SetupPayload object given to the builder is the one held
     * here.
     */
    private SetupPayload setupPayload;

    /**
     * Also a shared reference; later changes made to the DiscoveryResult object show through this
     * getter.
     */
    private DiscoveryResult discoveryResult;

    /**
     * Primitive, so an unset space id reads as 0 rather than null.
     */
    private long spaceId;
    private String token;

    private long timeOut = 100 * 1000L;

    private String hotspotSsid;

    private String ipAddress;

    /**
     * Primitive int, 0 when the builder never set it.
     */
    private int port;

    /**
     * Held as a long, 0 when unset.
     */
    private long pinCode;

    private String ssid;

    private String password;

    private String gwId;


    /**
     * Copies every builder field once; setting builder fields after build() does not change this
     * instance.
     */
    private CommissioningParameters(final Builder builder) {
        setupPayload = builder.setupPayload;
        discoveryResult = builder.discoveryResult;
        spaceId = builder.spaceId;
        token = builder.token;
        timeOut = builder.timeOut;
        hotspotSsid = builder.hotspotSsid;
        ipAddress = builder.ipAddress;
        port = builder.port;
        pinCode = builder.pinCode;
        ssid = builder.ssid;
        password = builder.password;
        gwId = builder.gwId;
    }

    public DiscoveryResult getDiscoveryResult() {
        return discoveryResult;
    }

    public String getGwId() {
        return gwId;
    }

    public String getHotspotSsid() {
        return hotspotSsid;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getPassword() {
        return password;
    }

    public long getPinCode() {
        return pinCode;
    }

    public int getPort() {
        return port;
    }

    public SetupPayload getSetupPayload() {
        return setupPayload;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public String getSsid() {
        return ssid;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "CommissioningParameters{" +
                "setupPayload=" + setupPayload +
                ", discoveryResult=" + discoveryResult +
                ", spaceId=" + spaceId +
                ", token='" + token + '\'' +
                ", timeOut=" + timeOut +
                ", hotspotSsid='" + hotspotSsid + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", port=" + port +
                ", pinCode=" + pinCode +
                ", ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                '}';
    }

    /**
     * Each setter stores one value and returns the same builder so calls can be chained; fields
     * never set stay null or zero.
     */
    public static final class Builder {

        private SetupPayload setupPayload;

        private DiscoveryResult discoveryResult;

        private long spaceId;

        private String token;

        private long timeOut;

        private String hotspotSsid;

        private String ipAddress;

        private int port;

        private long pinCode;

        private String ssid;

        private String password;

        private String gwId;

        public Builder() {
        }

        /**
         * Performs no validation, so any field may be null or zero; calling it again creates a new
         * instance from the builder's current values.
         */
        public CommissioningParameters build() {
            return new CommissioningParameters(this);
        }

        public Builder discoveryResult(DiscoveryResult discoveryResult) {
            this.discoveryResult = discoveryResult;
            return this;
        }

        public Builder gwId(String gwId) {
            this.gwId = gwId;
            return this;
        }

        public Builder hotspotSsid(String hotspotSsid) {
            this.hotspotSsid = hotspotSsid;
            return this;
        }

        public Builder ipAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder pinCode(long pinCode) {
            this.pinCode = pinCode;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        /**
         * Overwrites any earlier value; the last call before build() wins.
         */
        public Builder setupPayload(SetupPayload setupPayload) {
            this.setupPayload = setupPayload;
            return this;
        }

        /**
         * Like the other numeric setters, passing 0 is indistinguishable from never calling it.
         */
        public Builder spaceId(long spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder timeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }
    }
}
