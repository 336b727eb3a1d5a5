// Stand-in for an R8-outlined helper of the IoT cloud SDK (its original name is lost; the tree imports it as text.HtmlBuilder): written from the tree's calls, only the members they use.
package text;

/** Starts a message text. */
public class HtmlBuilder {
    private HtmlBuilder() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
