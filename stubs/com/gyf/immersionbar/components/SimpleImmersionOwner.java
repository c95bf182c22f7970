// Stand-in for ImmersionBar (com.gyf.immersionbar): a fragment that sets up its own status bar.
package com.gyf.immersionbar.components;

public interface SimpleImmersionOwner {
    void initImmersionBar();

    boolean immersionBarEnabled();
}
