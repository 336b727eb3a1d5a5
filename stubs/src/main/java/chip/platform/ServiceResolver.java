// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.platform;

public interface ServiceResolver {
    void resolve(String serviceName, String serviceType, long callbackHandle, long contextHandle, ChipMdnsCallback chipMdnsCallback);

    void publish(String serviceName, String serviceType, String hostName, int port, String[] textEntriesKeys,
                 byte[][] textEntriesDatas, String[] subTypes);

    void removeServices();
}
