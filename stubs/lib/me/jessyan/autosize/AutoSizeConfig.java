// Stand-in for AndroidAutoSize's AutoSizeConfig (not served by Maven Central): only the members this app calls. No density rewriting.
package me.jessyan.autosize;

/** Global AutoSize settings; the values are kept, screen density is left as the system sets it. */
public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments may carry their own adaptation (CustomAdapt). */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
