package com.welrovan.lib.theme.config;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import loopback.LoopbackServer;

/**
 * Stands in for the theme store's online server (its catalogue "theme_cfg" and the theme files
 * it links): a small HTTP server on the loopback address serving what it was given, path by
 * path. Unknown paths get 404. Point the store at it with ThemeConfigService's setting
 * "pref_theme_store_config_url" = url("/theme_cfg"). The serving itself is LoopbackServer's.
 */
public final class ThemeStoreServer extends LoopbackServer {
    private static final class Answer {
        final int status;
        final byte[] body;

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();

    public ThemeStoreServer() {
        super("theme-store-server");
    }

    public void serve(String path, int status, String body) {
        serve(path, status, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a file's bytes as they are (a wallpaper image, a theme file). */
    public void serve(String path, int status, byte[] body) {
        answers.put(path, new Answer(status, body));
    }

    public String url(String path) {
        return baseUrl() + path;
    }

    @Override
    protected void answer(String path, OutputStream out) throws IOException {
        Answer answer = answers.get(path);
        if (answer == null) {
            answer = new Answer(404, "not found".getBytes(StandardCharsets.UTF_8));
        }
        respond(out, answer.status, "Content-Type: application/json\r\n", answer.body);
    }
}
