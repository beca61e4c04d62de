package unnamed;

/**
 * The app part of the quality signals JSON (QualitySignals.appStats).
 */
public class AppStats {
}
