// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves:
// the per-activity adaptation interface. Nothing rescales the density here, so it is only
// a marker with the library's two members.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
