package unnamed;

/** Receives the outcome of an asynchronous request: the answer's text and the request's id, or the error. */
public interface AsyncRequestListener {
    void asyncRequestSuccess(String result, int requestId);

    void asyncRequestError(Exception e);
}
