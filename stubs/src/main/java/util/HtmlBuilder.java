// Stand-in for `util.HtmlBuilder`, a string-joining helper that decompiled app code imports (no published
// library has this package): concat joins its parts in order.
package util;

public final class HtmlBuilder {
    private HtmlBuilder() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
