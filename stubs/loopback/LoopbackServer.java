package loopback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for no outside code: the HTTP serving that the loopback stand-ins for the servers the
 * code calls share (com.lib.request.ResourceServer, com.weather.widget.WeatherServer,
 * com.welrovan.lib.theme.config.ThemeStoreServer). It listens on a free port of the loopback
 * address, reads each request line (headers are skipped) and lets the subclass answer the request
 * target (path and query), one connection at a time.
 */
public abstract class LoopbackServer {
    private final String threadName;
    private ServerSocket socket;

    protected LoopbackServer(String threadName) {
        this.threadName = threadName;
    }

    public void start() throws IOException {
        socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, threadName);
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws IOException {
        if (socket != null) socket.close();
    }

    /** The server's base address, http://127.0.0.1:PORT. */
    protected String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** Answers a request for target (its path and query) through respond. */
    protected abstract void answer(String target, OutputStream out) throws IOException;

    /** Writes a response: the status, headers (lines ending in \r\n), the body's length, the body. */
    protected static void respond(OutputStream out, int status, String headers, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + " X\r\n" + headers + "Content-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException e) {
                // closed, or the client went away
            }
        }
    }

    private void handle(Socket client) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        String request = reader.readLine();
        if (request == null) return;
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // headers are not needed
        }
        String[] parts = request.split(" ");
        answer(parts.length > 1 ? parts[1] : "/", client.getOutputStream());
    }
}
