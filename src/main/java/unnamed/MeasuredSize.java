package unnamed;

/** A measure result's size in pixels. */
public interface MeasuredSize {
    int getWidth();

    int getHeight();
}
