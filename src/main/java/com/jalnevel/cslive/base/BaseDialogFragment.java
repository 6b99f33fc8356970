/*
 * Shows a dialog fragment by adding it under its class name as tag, skipping destroyed managers
 * and committing even after state is saved.
 */
package com.jalnevel.cslive.base;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {

    public void show(FragmentManager manager) {
        if (!manager.isDestroyed()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, this.getClass().getName());
            ft.commitAllowingStateLoss();
        }
    }
}
