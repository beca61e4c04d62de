/*
 * Holds a body that build wraps into a new HttpResponse.
 */
package unnamed;

/** Builds an HttpResponse. */
public class HttpResponseBuilder {
    public Object body;

    public HttpResponse build() {
        return new HttpResponse(body);
    }
}
