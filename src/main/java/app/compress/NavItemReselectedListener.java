/*
 * Gives BottomNavigationView a reselection callback that stores the given SparseArray and
 * FragmentManager.
 */
package app.compress;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavItemReselectedListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final SparseArray fragments;
    public final FragmentManager fragmentManager;

    public NavItemReselectedListener(SparseArray fragments, FragmentManager fragmentManager) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
    }

    /**
     * With this listener set, reselecting the current item calls this empty handler instead of the
     * item-selected listener.
     */
    @Override
    public final void onNavigationItemReselected(MenuItem item) {
    }
}
