package unnamed;

/** A state change of a URL request; kind 1 moves it to the user error state (state 6). */
public final class RequestTask implements Runnable {
    public final UrlRequestRunner request;
    public final int kind;

    public RequestTask(UrlRequestRunner request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            request.state = 6;
        }
    }
}
