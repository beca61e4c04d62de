/*
 * Runs fragment strict-mode checks. checkFragmentReuse builds a reuse violation, logs it and
 * resolves a policy. It hands the violation to handleViolation only when the policy detects reuse
 * and the fragment class does not allow it. handleViolation runs a TaskRunnable5 for the death
 * penalty, on the main thread when the fragment is added.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b0

object FragmentStrictMode {
    val defaultPolicy: Policy = Policy.DEFAULT

    /**
     * Walks up the parentFragment chain, but every path ends by returning defaultPolicy.
     */
    fun findPolicy(fragment: Fragment?): Policy {
        var current = fragment
        while (current != null) {
            if (current.isAdded) {
                val parentFragmentManager = current.parentFragmentManager
            }
            current = current.parentFragment
        }
        return defaultPolicy
    }

    fun handleViolation(policy: Policy, violation: Violation) {
        val fragment = violation.fragment
        val simpleName = fragment.javaClass.name
        val penalties = policy.penalties

        penalties.contains(Penalty.PENALTY_LOG)
        if (penalties.contains(Penalty.PENALTY_DEATH)) {
            var runnable = TaskRunnable5(13, simpleName, violation)
            if (fragment.isAdded) {
                val handler: Handler = Handler(Looper.getMainLooper())
                // Runs inline when already on the main looper and otherwise posts to it; a
                // fragment that is not added runs it on the calling thread.
                if (handler.getLooper() == Looper.myLooper()) {
                    runnable.run()
                } else {
                    handler.post(runnable)
                }
            } else {
                runnable.run()
            }
        }
    }

    fun logViolation(violation: Violation) {
        if (b0.L(3)) {
            violation.fragment.javaClass
        }
    }

    fun checkFragmentReuse(fragment: Fragment, previousFragmentId: String) {
        val fragmentReuseViolation = FragmentReuseViolation(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
        logViolation(fragmentReuseViolation)
        val policy = findPolicy(fragment)
        if (policy.penalties.contains(Penalty.DETECT_FRAGMENT_REUSE)) {
            if (isReportable(policy, fragment.javaClass, FragmentReuseViolation::class.java)) {
                handleViolation(policy, fragmentReuseViolation)
            }
        }
    }

    /**
     * Allowed violations are looked up by fragment class name. A violation is suppressed when its
     * own class, or its direct superclass other than Violation itself, is listed. For example,
     * listing FragmentReuseViolation for a fragment class suppresses reuse reports for it.
     */
    fun isReportable(policy: Policy, fragmentClass: Class<out Fragment>, violationClass: Class<out Violation>): Boolean {
        val fragmentClassName = fragmentClass.getName()
        val allowedViolations = policy.allowedViolations[fragmentClassName]
            ?: return true // If no specific violations are allowed for this fragment class, it's reportable.

        val superclass = violationClass.getSuperclass()
        if (superclass != Violation::class.java && allowedViolations.contains(superclass)) {
            return false
        }
        if (allowedViolations.contains(violationClass)) {
            return false
        }
        return true
    }
}
