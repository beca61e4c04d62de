/*
 * Interface with five methods that take an intrinsic measure scope or draw context, a Measurable
 * and an int or long, and return an int or a MeasureResult.
 */
package unnamed;

public interface SampleReader extends ReaderNode {
    int readData(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i);

    MeasureResult readSample(DrawContext drawContext, Measurable measurable, long j);

    int readFormat(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i);

    int readMetadata(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i);

    int readCues(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i);
}
