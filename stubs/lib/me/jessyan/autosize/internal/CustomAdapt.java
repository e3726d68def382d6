// Stand-in for AndroidAutoSize's CustomAdapt (not served by Maven Central): only the members this app implements.
package me.jessyan.autosize.internal;

/** Implemented by a screen that picks its own adaptation base. */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
