package unnamed;

/**
 * A cell ordered by its sort key (StatsComparator kinds 2 and 6).
 */
public class HeightCell {
    public long sortKey;
}
