package com.lib.request;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the resource server com.lib.request asks (icon themes, resource lists and their
 * files): a small HTTP server on the loopback address. GET PATH answers what was put for that
 * path; JSON put zipped is sent as a zip archive holding it, marked with the header
 * Za-Res-Type: zip (as UnzipInterceptor expects); an unknown path gets 404. Point the code at it
 * with the setting Request.PREF_RESOURCE_URL = url().
 */
public final class ResourceServer {
    private static final class Answer {
        final byte[] body;
        final boolean zipped;

        Answer(byte[] body, boolean zipped) {
            this.body = body;
            this.zipped = zipped;
        }
    }

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    /** The paths asked, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private ServerSocket socket;

    /** Answers GET path with body as it is. */
    public void put(String path, byte[] body) {
        answers.put(path, new Answer(body, false));
    }

    /** Answers GET path with a zip archive whose one entry (name) holds json. */
    public void putZipped(String path, String name, String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        answers.put(path, new Answer(bytes.toByteArray(), true));
    }

    public void start() throws IOException {
        socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "resource-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The server's base address, for the setting Request.PREF_RESOURCE_URL. */
    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() throws IOException {
        if (socket != null) socket.close();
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
        String path = parts.length > 1 ? parts[1] : "/";
        requests.add(path);
        Answer answer = answers.get(path);
        OutputStream out = client.getOutputStream();
        if (answer == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        } else {
            String head = "HTTP/1.1 200 OK\r\nContent-Type: " + (answer.zipped ? "application/zip" : "application/octet-stream")
                    + "\r\n" + (answer.zipped ? "Za-Res-Type: zip\r\n" : "")
                    + "Content-Length: " + answer.body.length + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer.body);
        }
        out.flush();
    }
}
