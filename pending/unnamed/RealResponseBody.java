/*
 * Exposes a cached response as an HTTP body. The constructor wraps one of the snapshot's sources
 * in a CacheBodySource and then a RealBufferedInput, once, and source() hands back that same
 * instance on every call. Content length and content type are parsed again from the stored header
 * strings each time they are asked for.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RealResponseBody extends HttpBody {
    public final CacheSnapshot response;
    public final String contentTypeString;
    public final String contentLengthString;
    public final RealBufferedInput source;

    public RealResponseBody(CacheSnapshot response, String contentTypeString, String contentLengthString) {
        this.response = response;
        this.contentTypeString = contentTypeString;
        this.contentLengthString = contentLengthString;
        // The body is stored as the second source of the snapshot.
        ReadableSource upstream = (ReadableSource) response.sources.get(1);
        CacheBodySource sourceHelper = new CacheBodySource(upstream, this);
        source = new RealBufferedInput(sourceHelper);
    }

    @Override
    public final long contentLength() {
        // Stays -1 when the header is absent or is not a valid long, e.g. "12a". A negative text
        // such as "-5" parses and is returned as is.
        long length = -1L;
        String lengthString = this.contentLengthString;
        if (lengthString != null) {
            byte[] bytes = HttpUtil.EMPTY_BYTES;
            try {
                length = Long.parseLong(lengthString);
            } catch (NumberFormatException ex) {}
        }
        return length;
    }

    @Override
    public final ContentType contentType() {
        // Null when the header is missing or the parser rejects it with IllegalArgumentException.
        // Nothing is cached, so a bad header is parsed and rejected on every call.
        ContentType mediaType = null;
        String typeString = this.contentTypeString;
        if (typeString != null) {
            Pattern pattern = ContentType.PATTERN;
            try {
                mediaType = ContentTypeParser.parse(typeString);
            } catch (IllegalArgumentException ex) {}
        }
        return mediaType;
    }

    @Override
    public final BufferedInput source() {
        return source;
    }
}
