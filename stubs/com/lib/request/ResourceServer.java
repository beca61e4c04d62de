package com.lib.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import loopback.LoopbackServer;

/**
 * Stands in for the resource server com.lib.request asks (icon themes, resource lists and their
 * files): a small HTTP server on the loopback address. GET PATH answers what was put for that
 * path; JSON put zipped is sent as a zip archive holding it, marked with the header
 * Za-Res-Type: zip (as UnzipInterceptor expects); an unknown path gets 404. Point the code at it
 * with the setting Request.PREF_RESOURCE_URL = url(). The serving itself is LoopbackServer's.
 */
public final class ResourceServer extends LoopbackServer {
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

    public ResourceServer() {
        super("resource-server");
    }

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

    /** The server's base address, for the setting Request.PREF_RESOURCE_URL. */
    public String url() {
        return baseUrl();
    }

    @Override
    protected void answer(String path, OutputStream out) throws IOException {
        requests.add(path);
        Answer answer = answers.get(path);
        if (answer == null) {
            respond(out, 404, "", new byte[0]);
        } else {
            respond(out, 200, "Content-Type: " + (answer.zipped ? "application/zip" : "application/octet-stream")
                    + "\r\n" + (answer.zipped ? "Za-Res-Type: zip\r\n" : ""), answer.body);
        }
    }
}
