// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller;

/**
 * Stores everything its builder sets but has getters only for the fabric id, admin subject and
 * operational certificate; the library's class also has getters for the root and intermediate
 * certificates and the IPK, and carries further controller settings.
 */
public final class ControllerParams {
    private final long fabricId;
    private final long adminSubject;
    private final byte[] rootCertificate;
    private final byte[] intermediateCertificate;
    private final byte[] operationalCertificate;
    private final byte[] ipk;

    private ControllerParams(Builder builder) {
        fabricId = builder.fabricId;
        adminSubject = builder.adminSubject;
        rootCertificate = builder.rootCertificate;
        intermediateCertificate = builder.intermediateCertificate;
        operationalCertificate = builder.operationalCertificate;
        ipk = builder.ipk;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getFabricId() {
        return fabricId;
    }

    public long getAdminSubject() {
        return adminSubject;
    }

    public byte[] getOperationalCertificate() {
        return operationalCertificate;
    }

    public static class Builder {
        private long fabricId = 1;
        private long adminSubject;
        private byte[] rootCertificate;
        private byte[] intermediateCertificate;
        private byte[] operationalCertificate;
        private byte[] ipk;

        private Builder() {
        }

        public Builder setFabricId(long fabricId) {
            this.fabricId = fabricId;
            return this;
        }

        public Builder setAdminSubject(long adminSubject) {
            this.adminSubject = adminSubject;
            return this;
        }

        public Builder setRootCertificate(byte[] rootCertificate) {
            this.rootCertificate = rootCertificate;
            return this;
        }

        public Builder setIntermediateCertificate(byte[] intermediateCertificate) {
            this.intermediateCertificate = intermediateCertificate;
            return this;
        }

        public Builder setOperationalCertificate(byte[] operationalCertificate) {
            this.operationalCertificate = operationalCertificate;
            return this;
        }

        public Builder setIpk(byte[] ipk) {
            this.ipk = ipk;
            return this;
        }

        public ControllerParams build() {
            return new ControllerParams(this);
        }
    }
}
