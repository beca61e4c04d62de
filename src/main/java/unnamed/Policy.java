package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A fragment strict mode policy: the penalties it applies and, per fragment class name, the
 * violation classes that class is allowed.
 */
public final class Policy {
    /** Watches nothing and does nothing. */
    public static final Policy DEFAULT = new Policy(new HashSet<>(), Collections.emptyMap());

    public final Set<Penalty> penalties;
    public final Map<String, Set<Class<? extends Violation>>> allowedViolations;

    public Policy(Set<Penalty> penalties, Map<String, Set<Class<? extends Violation>>> allowedViolations) {
        this.penalties = penalties;
        this.allowedViolations = allowedViolations;
    }
}
