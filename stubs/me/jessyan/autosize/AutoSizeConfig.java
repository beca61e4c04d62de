// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (screen-density adaptation
// library, not on Maven Central): keeps the strategy; no density is ever changed here.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private AutoAdaptStrategy mStrategy;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setAutoAdaptStrategy(AutoAdaptStrategy strategy) {
        mStrategy = strategy;
        return this;
    }

    public AutoAdaptStrategy getAutoAdaptStrategy() {
        return mStrategy;
    }
}
