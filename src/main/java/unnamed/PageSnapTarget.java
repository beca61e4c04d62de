package unnamed;

/** A pager that reports page changes and can jump straight to a page. */
public interface PageSnapTarget {
    void setOnChangeListener(OnChangeListener listener);

    void snapToPageImmediately(int page);
}
