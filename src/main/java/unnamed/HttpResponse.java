package unnamed;

/** An HTTP response as the cache keeps it: its body (null once stripped). */
public class HttpResponse {
    public final Object body;

    public HttpResponse(Object body) {
        this.body = body;
    }

    /** A builder that starts from this response. */
    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        builder.body = body;
        return builder;
    }
}
