package com.valsanor.photocompression.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.p_2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.h_2
import androidx.navigation.i_2
import androidx.navigation.j_2
import androidx.navigation.`j_2$a`
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R
import databinding.ActivityMainBinding
import kotlin.jvm.internal.Ref
import app.compress.BackStackNavListener
import app.compress.NavControllerObserver
import app.compress.NavItemSelectListener
import listener.NavItemSelectedListener
import v.l_2
import java.util.ArrayDeque

/**
 * Two bottom-navigation tabs, each with its own NavHostFragment and graph. Tabs are shown or
 * hidden instead of being recreated.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    val TAG = "MainActivity"
    var navControllerLiveData: p_2<NavController>? = null
    companion object {
        const val NONE = 0
    }



    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .transparentBar() // 设置状态栏透明
            .statusBarDarkFont(true) // 设置状态栏文字为深色
            .init()
    }


    /**
     * Looks up the fragment by tag first, so running setup again after a restore reuses it instead
     * of adding a duplicate. The graph-id argument is only set when navGraphId is not 0.
     */
    fun createNavHostFragment(
        fragmentManager: FragmentManager, navHostFragmentTag: String, navGraphId: Int
    ): NavHostFragment {
        var navHostFragment =
            fragmentManager.I(navHostFragmentTag) as NavHostFragment?

        if (navHostFragment == null) {
            val navHostConstant = NavHostFragment.f
            var args: Bundle? = null
            if (navGraphId != 0) {
                args = Bundle()
                args.putInt("android-support-nav:fragment:graphId", navGraphId)
            }
            navHostFragment = NavHostFragment()
            if (args != null) {
                navHostFragment.setArguments(args)
            }
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.h(R.id.navHostContainer, navHostFragment, navHostFragmentTag, 1)
            transaction.k()
        }
        return navHostFragment
    }
    fun setupBottomNavigation() {
        val navGraphIds = listOf(R.navigation.photo_compression_navigation,R.navigation.file_compression_navigation)
        var liveData: p_2<NavController>? = null
        val navigationView = binding?.bottomNav
        navigationView?.let {
            val fragmentManager = supportFragmentManager
            val intent = getIntent()
            val fragmentKeys = SparseArray<String>()

            val mutableLiveData = p_2<NavController>()
            liveData = mutableLiveData
            val firstFragmentGraphId = Ref.IntRef()

            navGraphIds.forEachIndexed { index, graphInt ->
                val navGraphId = graphInt
                // Tags depend only on position, e.g. index 1 gives "bottomNavigation#1". The
                // second loop below uses the same tags and gets the same instances back.
                val fragmentKey = "bottomNavigation#$index"

                val navHostFragment = createNavHostFragment(fragmentManager,fragmentKey, navGraphId)

                // This id is matched against the bottom menu's selected item id and used as the
                // key in fragmentKeys. Each graph's id therefore has to equal its tab's menu item
                // id for the tab to be found.
                val id = navHostFragment.b().e().c

                if (index == 0) {
                    firstFragmentGraphId.element = id

                }
                fragmentKeys.put(id, fragmentKey)

                if (navigationView.getSelectedItemId() == id) {
                    // Only the selected tab's controller is posted to the live data.
                    mutableLiveData.j(navHostFragment.b())
                    val isPrimaryNavFragment = index == 0
                    val fragmentTransaction = androidx.fragment.app.a_2(fragmentManager)
                    fragmentTransaction.e(navHostFragment)
                    if (isPrimaryNavFragment) {
                        fragmentTransaction.u(navHostFragment)
                    }
                    fragmentTransaction.k()
                } else {
                    val fragmentTransaction = androidx.fragment.app.a_2(fragmentManager)
                    fragmentTransaction.m(navHostFragment)
                    fragmentTransaction.k()
                }
            }
            // Ref cells let the item-selected and back-stack listeners share these values. A
            // change made through one listener is seen by the other.
            val firstFragmentTag = Ref.ObjectRef<String?>()
            firstFragmentTag.element = fragmentKeys[navigationView.getSelectedItemId()]
            // Despite the name, this holds the first graph's tag, e.g. "bottomNavigation#0".
            val firstFragmentGrapId = fragmentKeys[firstFragmentGraphId.element]
            val isOnFirstFragment = Ref.BooleanRef()
            isOnFirstFragment.element = firstFragmentTag.element == firstFragmentGrapId

            navigationView.setOnNavigationItemSelectedListener(
                NavItemSelectedListener(
                    fragmentManager,
                    this,
                    fragmentKeys,
                    firstFragmentTag,
                    firstFragmentGrapId,
                    isOnFirstFragment,
                    mutableLiveData
                )
            )
            navigationView.setOnNavigationItemReselectedListener(NavItemSelectListener(fragmentKeys,fragmentManager))

            // Runs after the listeners are installed, so setSelectedItemId below switches tabs
            // through them. A tab is selected only when the intent check is true and that tab is
            // not already selected.
            navGraphIds.forEachIndexed { index, graphInt ->
                val fragmentKey = "bottomNavigation#$index"
                val navHostFragment = createNavHostFragment(fragmentManager,fragmentKey, graphInt)
                if (navHostFragment.b().f(intent) && navigationView.getSelectedItemId() != navHostFragment.b().e().c) {
                    navigationView.setSelectedItemId(navHostFragment.b().e().c)
                }
            }
            val backStackListener =
                BackStackNavListener(isOnFirstFragment, this, fragmentManager, firstFragmentGrapId, navigationView,firstFragmentGraphId,mutableLiveData)
            // registers the back stack change listener
            if (fragmentManager.k == null) {
                fragmentManager.k = ArrayList()
            }
            fragmentManager.k.add(backStackListener)
        }
        liveData?.e(this, NavControllerObserver(this))
        navControllerLiveData = liveData
    }
    /**
     * initView builds navigation only when there is no saved state. After recreation it is built
     * here instead, and the restored fragments are found again by tag.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController: NavController = navControllerLiveData?.d() ?: return false
        if (navController.d() == 1) {
            val currentDestination: i_2 = navController.c()
            var childId = currentDestination.c
            var destination: j_2? = currentDestination.b
            // Walks from the current destination up through its parents. The first parent whose j
            // differs from the child's id triggers a rebuilt task; if none differs, the method
            // returns false.
            while (destination != null) {
                if (destination.j != childId) {
                    val navDest = Bundle()
                    // Deep-link intent and matching arguments are copied only when b has an intent
                    // that carries data.
                    if (navController.b != null && navController.b.intent != null && navController.b.intent.data != null) {
                        navDest.putParcelable(
                            "android-support-nav:controller:deepLinkIntent", navController.b.intent
                        )
                        val currentNode = navController.d.e(h_2(navController.b.intent))
                        if (currentNode != null) {
                            val matchingArgs = currentNode.a.a(currentNode.b)
                            navDest.putAll(matchingArgs)
                        }
                    }
                    val context = navController.a_5
                    val isActivity = context is Activity
                    val intent: Intent
                    intent = if (isActivity) {
                        Intent(context, context.javaClass)
                    } else {
                        context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName())
                            ?: Intent()
                    }
                    // CLEAR_TASK together with NEW_TASK clears the existing task before the
                    // rebuilt stack starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    val graph: j_2? = navController.e()
                    val destId: Int = destination.c
                    var matchingDeepLink: i_2? = null
                    if (graph != null) {
                        // Breadth-first search for destId. Children of nested j_2 graphs are
                        // queued, and the search stops at the first match. No match throws.
                        val frontier = ArrayDeque<i_2>()
                        frontier.add(graph)
                        while (!frontier.isEmpty() && matchingDeepLink == null) {
                            val node: i_2 = frontier.poll()
                            if (node.c == destId) {
                                matchingDeepLink = node
                            } else if (node is j_2) {
                                val iterator = `j_2$a`(node)
                                while (iterator.hasNext()) {
                                    frontier.add(iterator.next())
                                }
                            }
                        }
                        if (matchingDeepLink == null) {
                            val dest: String = i_2.d(
                                context, destId
                            )
                            throw java.lang.IllegalArgumentException(
                                ("Navigation destination " + dest
                                        + " cannot be found in the navigation graph " + graph)
                            )
                        }
                        intent.putExtra(
                            "android-support-nav:controller:deepLinkIds",
                            matchingDeepLink.b()
                        )
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", navDest)
                    if (intent.getIntArrayExtra(
                            "android-support-nav:controller:deepLinkIds"
                        ) != null
                    ) {
                        val taskStackBuilder = l_2(context)
                        taskStackBuilder.a(Intent(intent))
                        // Every intent queued in the stack carries the same intent under the
                        // deepLinkIntent key.
                        for (i in 0 until taskStackBuilder.a.size) {
                            taskStackBuilder.a[i].putExtra(
                                "android-support-nav:controller:deepLinkIntent", intent
                            )
                        }
                        taskStackBuilder.c()
                        // The current activity is finished after the new stack starts. true is
                        // returned in both cases.
                        if (navController.b != null) {
                            navController.b.finish()
                            return true
                        }
                        return true
                    }
                    // Reaching here means no id array was stored; with no graph, the first message
                    // is thrown.
                    if (graph == null) {
                        throw java.lang.IllegalStateException("You must call setGraph() before constructing the deep link")
                    }
                    throw java.lang.IllegalStateException(
                        "You must call setDestination() before constructing the deep link"
                    )
                }
                childId = destination.c
                destination = destination.b
            }
            return false
        }
        return navController.h()
    }



    override fun getLayoutId(): Int {
       return  R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState==null){
            setupBottomNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy();

    }
}
