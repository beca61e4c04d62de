package unnamed;

/** How a shape's corner is cut: rounded (a quarter circle of the corner's size). */
public class CornerTreatment {
}
