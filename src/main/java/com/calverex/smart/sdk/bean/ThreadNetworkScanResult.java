/*
 * Pairs a Thread dataset string with a gateway id; the no-arg constructor leaves both fields null
 * for later assignment.
 */
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class ThreadNetworkScanResult implements Serializable {

    public String dataSet;
    public String gwId;

    public ThreadNetworkScanResult() {
    }

    public ThreadNetworkScanResult(String dataSet, String gwId) {
        this.dataSet = dataSet;
        this.gwId = gwId;
    }

    @Override
    public String toString() {
        return "ThreadNetworkScanResult{" +
                "dataSet='" + dataSet + '\'' +
                ", gwId='" + gwId + '\'' +
                '}';
    }
}
