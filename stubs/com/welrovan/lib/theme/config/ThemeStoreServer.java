package com.welrovan.lib.theme.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the theme store's online server (its catalogue "theme_cfg" and the theme files
 * it links): a small HTTP server on the loopback address serving what it was given, path by
 * path. Unknown paths get 404. Point the store at it with ThemeConfigService's setting
 * "pref_theme_store_config_url" = url("/theme_cfg").
 */
public final class ThemeStoreServer {
    private static final class Answer {
        final int status;
        final byte[] body;

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private ServerSocket socket;
    private Thread thread;

    public void serve(String path, int status, String body) {
        serve(path, status, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a file's bytes as they are (a wallpaper image, a theme file). */
    public void serve(String path, int status, byte[] body) {
        answers.put(path, new Answer(status, body));
    }

    public void start() throws IOException {
        socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        thread = new Thread(this::acceptLoop, "theme-store-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    public void stop() throws IOException {
        if (socket != null) {
            socket.close();
        }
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
        if (request == null) {
            return;
        }
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // headers are not needed
        }
        String[] parts = request.split(" ");
        String path = parts.length > 1 ? parts[1] : "/";
        Answer answer = answers.get(path);
        if (answer == null) {
            answer = new Answer(404, "not found".getBytes(StandardCharsets.UTF_8));
        }
        OutputStream out = client.getOutputStream();
        String head = "HTTP/1.1 " + answer.status + " X\r\nContent-Length: " + answer.body.length
                + "\r\nContent-Type: application/json\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(answer.body);
        out.flush();
    }
}
