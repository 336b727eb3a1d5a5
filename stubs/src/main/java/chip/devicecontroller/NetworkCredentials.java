// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller;

public final class NetworkCredentials {
    private final WiFiCredentials wifiCredentials;
    private final ThreadCredentials threadCredentials;

    private NetworkCredentials(WiFiCredentials wifiCredentials, ThreadCredentials threadCredentials) {
        this.wifiCredentials = wifiCredentials;
        this.threadCredentials = threadCredentials;
    }

    public static NetworkCredentials forWiFi(WiFiCredentials wifiCredentials) {
        return new NetworkCredentials(wifiCredentials, null);
    }

    public static NetworkCredentials forThread(ThreadCredentials threadCredentials) {
        return new NetworkCredentials(null, threadCredentials);
    }

    public WiFiCredentials getWiFiCredentials() {
        return wifiCredentials;
    }

    public ThreadCredentials getThreadCredentials() {
        return threadCredentials;
    }

    public static class WiFiCredentials {
        private final String ssid;
        private final String password;

        public WiFiCredentials(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }
    }

    public static class ThreadCredentials {
        private final byte[] operationalDataset;

        public ThreadCredentials(byte[] operationalDataset) {
            this.operationalDataset = operationalDataset;
        }

        public byte[] getOperationalDataset() {
            return operationalDataset;
        }
    }
}
