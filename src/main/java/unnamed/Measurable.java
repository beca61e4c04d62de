package unnamed;

/** Something that can be measured under constraints, and asked its intrinsic sizes first. */
public interface Measurable {
    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    MeasuredSize measure(long constraints);

    Object getParentData();
}
