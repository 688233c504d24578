package app.compress;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Only stores the fragment SparseArray and the FragmentManager passed in; it adds no behaviour of
 * its own.
 */
public final class NavItemSelectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final SparseArray fragments;
    public final FragmentManager fragmentManager;

    public NavItemSelectListener(SparseArray sparseArray, FragmentManager fragmentManager) {
        this.fragments = sparseArray;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onNavigationItemReselected(MenuItem item) {
    }
}
