/*
 * Keeps the bottom navigation and the selected NavController consistent after back stack changes.
 * When the first tab is not active, it gathers every back stack entry name and, if the first
 * fragment's tag is missing, selects the first tab's menu item. The flags and ids arrive in Ref
 * holders, so each call reads the owner's current values rather than copies.
 */
package app.compress

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsanor.photocompression.activity.MainActivity
import kotlin.jvm.internal.Ref

class BackStackNavListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val mainActivity: MainActivity,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String?,
    private val navigationView: BottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element) {
            val fragmentTags = ArrayList<String?>()
            for (i in 0 until fragmentManager.backStackEntryCount) {
                fragmentTags.add(fragmentManager.getBackStackEntryAt(i).name)
            }
            // The `in` check compares with equals, so a null tag matches an entry that has no
            // name.
            if (firstFragmentTag !in fragmentTags) {
                navigationView.selectedItemId = firstFragmentGraphId.element
            }
        }
        // 当前目的地为空时，重新导航到导航图
        val controller = selectedNavController.value
        // With no current destination, navigate to the graph id.
        if (controller != null && controller.currentDestination == null) {
            controller.navigate(controller.graph.id)
        }
    }
}
