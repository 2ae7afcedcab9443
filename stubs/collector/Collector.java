// Stand-in for the analytics collector server the app posts its events to (TbaTrack: POST
// JSON to /orwell/mirage/modish). Run: java collector.Collector [port] (default 8089, 127.0.0.1).
// Prints each body (gunzipped when Content-Encoding is gzip) and answers 200.
package collector;

import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class Collector {
    public static final String PATH = "/orwell/mirage/modish";

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, ex -> {
            int status = !PATH.equals(ex.getRequestURI().getPath()) ? 404 : !"POST".equals(ex.getRequestMethod()) ? 405 : 200;
            if (status == 200) {
                InputStream in = ex.getRequestBody();
                if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                synchronized (System.out) {
                    System.out.println(ex.getRequestURI() + " " + body);
                }
            }
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        server.start();
        System.out.println("collector listening on http://127.0.0.1:" + port + PATH);
    }
}
