/*
 * Handles bottom-bar taps by choosing which NavHostFragment is attached. The caller owns the
 * current tag, the first-tab flag and the current NavController through Ref holders and LiveData,
 * and this listener updates all three after each switch. Each switch first pops the back stack
 * down to the first tab, so the stack holds at most one tab switch.
 */
package listener

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsanor.photocompression.activity.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Switches bottom tabs: the selected tab's NavHostFragment is attached and made primary, the
 * others are detached, and the switch goes on the back stack under the first tab's tag so that
 * Back returns to the first tab.
 */
class NavItemSelectedListener(
    private val fragmentManager: FragmentManager,
    private val mainActivity: MainActivity,
    private val fragmentKeys: SparseArray<String>,
    private val selectedItemTag: Ref.ObjectRef<String?>,
    private val firstFragmentTag: String?,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Committing a transaction after the state is saved would throw. The tap is refused
        // instead, and returning false leaves the item unselected.
        if (fragmentManager.isStateSaved) {
            return false
        }
        val newlySelectedItemTag = fragmentKeys[item.itemId]
        // Tapping the tab that is already current does nothing.
        if (selectedItemTag.element == newlySelectedItemTag) {
            return false
        }
        // This pops every entry named after the first tab, that entry included. Going to the first
        // tab is then just this pop, and any other tab is added on top of a clean stack.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Each tag must already name an added NavHostFragment, otherwise this cast throws.
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            for (i in 0 until fragmentKeys.size()) {
                if (fragmentKeys.valueAt(i) != newlySelectedItemTag) {
                    // Every other tab's fragment must exist, because of the !!; those fragments
                    // are detached, so only the selected one stays attached.
                    transaction.detach(fragmentManager.findFragmentByTag(fragmentKeys.valueAt(i))!!)
                }
            }
            transaction.addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        // The shared state is updated even on the path that only popped back to the first tab.
        selectedItemTag.element = newlySelectedItemTag
        isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
        selectedNavController.value = selectedFragment.navController
        return true
    }
}
