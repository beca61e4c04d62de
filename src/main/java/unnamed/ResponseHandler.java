package unnamed;

/** The work done when a read request's response arrives. */
public interface ResponseHandler extends CronetRunnable {
}
