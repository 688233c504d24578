/*
 * Hosts two navigation graphs behind a bottom navigation bar, each in its own NavHostFragment
 * tagged "bottomNavigation#" plus its index. Only the host whose graph id matches the selected
 * menu item stays attached. Selection, reselection and back-stack changes are handled by listener
 * objects. These share the tag map, the Ref holders and the LiveData created in
 * setupBottomNavigation, so those holders are the state they coordinate on. initView runs setup
 * only when there is no saved state, and onRestoreInstanceState runs it when there is.
 */
package com.valsanor.photocompression.activity

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R
import app.databinding.BottomNavBindingBase
import kotlin.jvm.internal.Ref
import app.compress.BackStackNavListener
import app.compress.NavControllerObserver
import app.compress.NavItemReselectedListener
import listener.NavItemSelectedListener

class MainActivity : BaseActivity<BottomNavBindingBase>() {
    val TAG = "MainActivity"
    /**
     * Stays null until setup finishes. While it is null, onSupportNavigateUp returns false.
     */
    var navControllerLiveData: MutableLiveData<NavController>? = null



    override fun initImmersionBar() {
        // Runs the base bar setup first, then applies a transparent bar with dark text.
        super.initImmersionBar()
        ImmersionBar.with(this)
            .transparentBar() // 设置状态栏透明
            .statusBarDarkFont(true) // 设置状态栏文字为深色
            .init()
    }


    /**
     * Looking up by tag first means that after recreation the restored host is reused rather than
     * added twice. A navGraphId of 0 leaves the host without a graph argument. commitNow makes the
     * new host ready at once, so the caller can read navController straight away.
     */
    fun createNavHostFragment(
        fragmentManager: FragmentManager, navHostFragmentTag: String, navGraphId: Int
    ): NavHostFragment {
        var navHostFragment =
            fragmentManager.findFragmentByTag(navHostFragmentTag) as NavHostFragment?

        if (navHostFragment == null) {
            var args: Bundle? = null
            if (navGraphId != 0) {
                args = Bundle()
                args.putInt("android-support-nav:fragment:graphId", navGraphId)
            }
            navHostFragment = NavHostFragment()
            if (args != null) {
                navHostFragment.setArguments(args)
            }
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragment_view, navHostFragment, navHostFragmentTag)
            transaction.commitNow()
        }
        return navHostFragment
    }
    fun setupBottomNavigation() {
        // List order fixes the tags: the photo graph gets "bottomNavigation#0" and counts as the
        // first, home graph.
        val navGraphIds = listOf(R.xml.photo_compression_navigation,R.xml.file_compression_navigation)
        var liveData: MutableLiveData<NavController>? = null
        val navigationView = binding?.bottomNav
        navigationView?.let {
            val fragmentManager = supportFragmentManager
            val intent = getIntent()
            val fragmentKeys = SparseArray<String>()

            val mutableLiveData = MutableLiveData<NavController>()
            liveData = mutableLiveData
            // A shared mutable holder, so BackStackNavListener reads the same first graph id that
            // this loop writes.
            val firstFragmentGraphId = Ref.IntRef()

            navGraphIds.forEachIndexed { index, navGraphId ->
                val fragmentKey = "bottomNavigation#$index"

                val navHostFragment = createNavHostFragment(fragmentManager,fragmentKey, navGraphId)

                // The graph id doubles as the bottom-nav item id, which is how a menu selection
                // finds its host in fragmentKeys.
                val id = navHostFragment.navController.graph.id

                if (index == 0) {
                    firstFragmentGraphId.element = id

                }
                fragmentKeys.put(id, fragmentKey)

                // Example: if the selected item equals the file graph's id, that host is attached
                // and its controller published, while the photo host is detached.
                if (navigationView.getSelectedItemId() == id) {
                    mutableLiveData.value = navHostFragment.navController
                    val isPrimaryNavFragment = index == 0
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.attach(navHostFragment)
                    if (isPrimaryNavFragment) {
                        // Only the index-0 host becomes the primary navigation fragment, which
                        // gives it the system back presses.
                        fragmentTransaction.setPrimaryNavigationFragment(navHostFragment)
                    }
                    fragmentTransaction.commitNow()
                } else {
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.detach(navHostFragment)
                    fragmentTransaction.commitNow()
                }
            }
            val selectedItemTag = Ref.ObjectRef<String?>()
            selectedItemTag.element = fragmentKeys[navigationView.getSelectedItemId()]
            // The first graph's tag, e.g. "bottomNavigation#0".
            val firstFragmentTag = fragmentKeys[firstFragmentGraphId.element]
            val isOnFirstFragment = Ref.BooleanRef()
            // True when the selected tag equals the first graph's tag. The listeners below share
            // this holder and update it.
            isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

            navigationView.setOnNavigationItemSelectedListener(
                NavItemSelectedListener(
                    fragmentManager,
                    this,
                    fragmentKeys,
                    selectedItemTag,
                    firstFragmentTag,
                    isOnFirstFragment,
                    mutableLiveData
                )
            )
            navigationView.setOnNavigationItemReselectedListener(NavItemReselectedListener(fragmentKeys,fragmentManager))

            // A second pass over the same tags. createNavHostFragment now returns the existing
            // hosts, and any host that handles the intent's deep link switches the selected item
            // to its graph.
            navGraphIds.forEachIndexed { index, graphInt ->
                val fragmentKey = "bottomNavigation#$index"
                val navHostFragment = createNavHostFragment(fragmentManager,fragmentKey, graphInt)
                if (navHostFragment.navController.handleDeepLink(intent) && navigationView.getSelectedItemId() != navHostFragment.navController.graph.id) {
                    navigationView.setSelectedItemId(navHostFragment.navController.graph.id)
                }
            }
            val backStackListener =
                BackStackNavListener(isOnFirstFragment, this, fragmentManager, firstFragmentTag, navigationView,firstFragmentGraphId,mutableLiveData)
            // registers the back stack change listener
            fragmentManager.addOnBackStackChangedListener(backStackListener)
        }
        // liveData is still null when the layout has no bottomNav, so nothing is observed in that
        // case.
        liveData?.observe(this, NavControllerObserver(this))
        navControllerLiveData = liveData
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Delegates Up to whichever controller is current, and returns false before any controller
        // is published.
        return navControllerLiveData?.value?.navigateUp() ?: false
    }



    override fun getLayoutId(): Int {
       return  R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation, onRestoreInstanceState performs the setup instead, so it is not
        // repeated here.
        if (savedInstanceState==null){
            setupBottomNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy();

    }
}
