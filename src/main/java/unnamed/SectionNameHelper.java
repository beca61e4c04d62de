/*
 * A lazily made, process-wide wrapper around one AlphabeticIndexCompat; both lookups hand the
 * title to that same index.
 */
package unnamed;

import com.mi.launcher.util.AlphabeticIndexCompat;

/** The fast-scroll section of an app name ("A".."Z", other letters, or "#"), for list headers. */
public final class SectionNameHelper {
    private static SectionNameHelper sInstance;
    private final AlphabeticIndexCompat mIndex = new AlphabeticIndexCompat(null);

    private SectionNameHelper() {
    }

    /**
     * Synchronized so that two first callers cannot each make an instance.
     */
    public static synchronized SectionNameHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SectionNameHelper();
        }
        return sInstance;
    }

    public String computeSectionName(CharSequence title) {
        return mIndex.computeSectionName(title);
    }

    /**
     * Gives the same result as computeSectionName, for callers holding a String.
     */
    public String getSectionName(String title) {
        return mIndex.computeSectionName(title);
    }
}
