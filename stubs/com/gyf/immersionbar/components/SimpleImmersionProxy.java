// Stand-in for ImmersionBar (com.gyf.immersionbar): calls the owner's initImmersionBar() whenever its support fragment is shown.
package com.gyf.immersionbar.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SimpleImmersionProxy {
    private Fragment fragment;
    private boolean activityCreated;

    public SimpleImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        setImmersionBar();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        setImmersionBar();
    }

    public void onHiddenChanged(boolean hidden) {
        setImmersionBar();
    }

    public void onDestroy() {
        fragment = null;
    }

    private void setImmersionBar() {
        if (fragment != null && activityCreated && fragment.getUserVisibleHint() && !fragment.isHidden()
                && ((SimpleImmersionOwner) fragment).immersionBarEnabled()) {
            ((SimpleImmersionOwner) fragment).initImmersionBar();
        }
    }
}
