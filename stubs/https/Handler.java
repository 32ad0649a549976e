//Stand-in for the ad host: serves https://ads.example/NAME from stubs/ads/NAME
package stubs.https;

import java.io.IOException;
import java.net.*;

public class Handler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        // Ignores host and query, which real HTTPS would both send.
        return new URL("file:stubs/ads" + url.getPath()).openConnection();
    }
}
