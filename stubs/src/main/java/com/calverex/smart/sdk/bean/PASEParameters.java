// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

/** What opening a PASE session needs: the discovery result, the setup PIN, the home and timeout, a gateway. */
public class PASEParameters {
    private final long spaceId;
    private final long timeout;
    private final long setupPinCode;
    private final DiscoveryResult discoveryResult;
    private final String gwId;

    private PASEParameters(PASEParametersBuilder builder) {
        spaceId = builder.spaceId;
        timeout = builder.timeout;
        setupPinCode = builder.setupPinCode;
        discoveryResult = builder.discoveryResult;
        gwId = builder.gwId;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getSetupPinCode() {
        return setupPinCode;
    }

    public DiscoveryResult getDiscoveryResult() {
        return discoveryResult;
    }

    public String getGwId() {
        return gwId;
    }

    public static class PASEParametersBuilder {
        private long spaceId;
        private long timeout;
        private long setupPinCode;
        private DiscoveryResult discoveryResult;
        private String gwId;

        public PASEParametersBuilder spaceId(long spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public PASEParametersBuilder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public PASEParametersBuilder setupPinCode(long setupPinCode) {
            this.setupPinCode = setupPinCode;
            return this;
        }

        public PASEParametersBuilder discoveryResult(DiscoveryResult discoveryResult) {
            this.discoveryResult = discoveryResult;
            return this;
        }

        public PASEParametersBuilder gwId(String gwId) {
            this.gwId = gwId;
            return this;
        }

        public PASEParameters build() {
            return new PASEParameters(this);
        }
    }
}
