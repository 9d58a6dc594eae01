// Stand-in for AndroidAutoSize's CustomAdapt: a screen's own design size (nothing here adapts to it).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
