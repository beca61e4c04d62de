package unnamed;

/** The target date editor's listener: count down or count up was chosen. */
public interface TargetSelectedListener {
}
