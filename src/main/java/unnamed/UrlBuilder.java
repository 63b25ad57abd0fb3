package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A URL taken apart into its components, which can be changed and put back together.
 */
public final class UrlBuilder {
    public String scheme;
    public String userInfo;
    public String host;
    public int port;
    public String path;
    public String query;
    public String fragment;

    public UrlBuilder(String url) throws URISyntaxException {
        final URI uri = new URI(url);
        scheme = uri.getScheme();
        userInfo = uri.getUserInfo();
        host = uri.getHost();
        // getPort gives -1 when the URL names no port, and build passes the -1 back, so no port is
        // written.
        port = uri.getPort();
        path = uri.getPath();
        // The query is kept raw because the URI constructor does not escape "&" or "=". A decoded
        // %26 would otherwise turn into a parameter separator on rebuild.
        query = uri.getRawQuery();
        fragment = uri.getFragment();
    }

    public String build() throws URISyntaxException {
        final String base = new URI(scheme, userInfo, host, port, path, null, null).toString();
        // The fragment is escaped on its own and the raw query is appended by hand. A fragment "a
        // b" therefore comes back as "#a%20b", and the query is never escaped twice.
        final String rawFragment = new URI(null, null, null, -1, null, null, fragment).getRawFragment();
        return base + (query == null ? "" : "?" + query) + (rawFragment == null ? "" : "#" + rawFragment);
    }
}
