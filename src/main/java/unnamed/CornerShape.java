package unnamed;

/** A rounded corner, as the battery widget backgrounds name it. */
public class CornerShape extends CornerTreatment {
}
