package unnamed;

/** The values a colour filter is built from: five floats and two colour values. */
public class ColorFilterParams {
    public float firstFloat;
    public float secondFloat;
    public Object firstValue;
    public Object secondValue;
    public float thirdFloat;
    public float fourthFloat;
    public float fifthFloat;
}
