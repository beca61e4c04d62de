package unnamed;

/** Told whether a change to the icon options (shapes, masks, decorations) was saved. */
public interface MaskListener {
    void onSuccess();

    void onError(Throwable error);
}
