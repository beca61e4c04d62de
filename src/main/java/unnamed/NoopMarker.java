/*
 * Implements MarkerTag with no members, so its instances carry no state.
 */
package unnamed;

public final class NoopMarker implements MarkerTag {
}
