// Stand-in for an R8-outlined helper of the IoT cloud SDK (its original name is lost; the tree imports it as textutil.HtmlBuilder): written from the tree's calls, only the members they use.
package textutil;

/** Starts a message text. */
public class HtmlBuilder {
    private HtmlBuilder() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
