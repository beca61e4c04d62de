package unnamed;

/** A fragment strict-mode violation, thrown when the policy is PENALTY_DEATH. */
public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
