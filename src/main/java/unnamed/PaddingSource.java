package unnamed;

/** Gives the start and end padding to use. */
public interface PaddingSource {
    int getPaddingStart();

    int getPaddingEnd();
}
