package unnamed;

/**
 * Makes the page transition effect for a code of SettingData.getTransitionEffect. The factory for
 * the new-style effects (true) and the classic one (false) are kept apart; both build the same
 * page transforms.
 */
public final class TransitionEffectFactory {
    private static final TransitionEffectFactory sClassic = new TransitionEffectFactory();
    private static final TransitionEffectFactory sNew = new TransitionEffectFactory();

    private TransitionEffectFactory() {
    }

    public static TransitionEffectFactory getInstance(boolean newEffect) {
        return newEffect ? sNew : sClassic;
    }

    public TransitionEffect create(int type) {
        return new TransitionEffect(type);
    }
}
