/*
 * Lists three modes, AUTOMATIC, ENABLED and DISABLED, in that ordinal order.
 */
package unnamed;

public enum ToggleMode {

    AUTOMATIC,
    ENABLED,
    DISABLED,
}
