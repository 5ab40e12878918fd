// Stand-in for the OSS object storage service, which can't be had here: a small JDK-only HTTP
// server on the loopback address. It stores the body of PUT /<bucket>/<key> as
// <folder>/<bucket>/<key> once the request's OSS V1 signature (HmacSHA1) matches one of the
// access key pairs it was started with; else it answers 403 with an OSS XML error.
// Usage: java -cp target/classes oss.server.OssServer <port> <folder> <accessKeyId>:<accessKeySecret>...
package oss.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OssServer {
    private final HttpServer server;
    private final Path folder;
    private final Map<String, String> secrets;

    /** secrets: access key id to access key secret. Port 0 takes a free port. */
    public OssServer(int port, Path folder, Map<String, String> secrets) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        this.secrets = secrets;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            // Only PUT is served; OSS also serves GET, HEAD, DELETE and the rest of its API, which
            // get 400 InvalidRequest here.
            if (!"PUT".equals(exchange.getRequestMethod()) || slash < 0 || slash == path.length() - 1) {
                error(exchange, 400, "InvalidRequest", "only PUT /<bucket>/<key> is served");
                return;
            }
            String bucket = path.substring(1, slash);
            String key = path.substring(slash + 1);
            Path target = folder.resolve(bucket).resolve(key).normalize();
            if (!target.startsWith(folder.resolve(bucket))) {
                error(exchange, 400, "InvalidObjectName", "the object key leaves the bucket");
            } else if (!signatureMatches(exchange.getRequestHeaders(), "/" + bucket + "/" + key)) {
                error(exchange, 403, "SignatureDoesNotMatch", "the request signature does not match");
            } else {
                Files.createDirectories(target.getParent());
                // Content-MD5 is signed but never checked against the body, whereas OSS rejects a
                // mismatch, and no ETag is returned, though OSS sends one.
                Files.copy(body, target, StandardCopyOption.REPLACE_EXISTING);
                exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
                exchange.sendResponseHeaders(200, -1);
            }
        } finally {
            exchange.close();
        }
    }

    /** Authorization: OSS id:base64(HmacSHA1(secret, verb, MD5, type, date, x-oss headers, resource)). */
    private boolean signatureMatches(Headers headers, String resource) {
        String authorization = headers.getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || authorization.indexOf(':') < 0) {
            return false;
        }
        String id = authorization.substring(4, authorization.lastIndexOf(':'));
        String secret = secrets.get(id);
        if (secret == null) {
            return false;
        }
        // The canonical resource is the path alone, so a query such as ?acl is ignored where OSS
        // would sign and act on that subresource, and Date is never compared with the clock,
        // whereas OSS refuses a request time too far off.
        StringBuilder toSign = new StringBuilder("PUT\n");
        for (String name : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String value = headers.getFirst(name);
            toSign.append(value == null ? "" : value).append('\n');
        }
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        headers.forEach((name, values) -> {
            if (name.toLowerCase().startsWith("x-oss-")) ossHeaders.put(name.toLowerCase(), String.join(",", values).trim());
        });
        ossHeaders.forEach((name, value) -> toSign.append(name).append(':').append(value).append('\n'));
        toSign.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
            return authorization.equals("OSS " + id + ":" + expected);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String requestId = UUID.randomUUID().toString();
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>" + exchange.getLocalAddress().getHostString()
                + "</HostId></Error>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/xml");
        exchange.getResponseHeaders().add("x-oss-request-id", requestId);
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: OssServer <port> <folder> <accessKeyId>:<accessKeySecret>...");
            System.exit(2);
        }
        Map<String, String> secrets = new HashMap<>();
        for (int i = 2; i < args.length; i++) {
            int colon = args[i].indexOf(':');
            secrets.put(args[i].substring(0, colon), args[i].substring(colon + 1));
        }
        OssServer server = new OssServer(Integer.parseInt(args[0]), Paths.get(args[1]), secrets);
        server.start();
        System.out.println("OSS stand-in on http://127.0.0.1:" + server.getPort() + ", storing in " + server.folder);
    }
}
