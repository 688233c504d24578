package app.compress

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.p_2
import androidx.navigation.NavController
import androidx.navigation.i_2
import androidx.navigation.n_2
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
    private val selectedNavController: p_2<NavController>
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Away from the first tab, if the first fragment's entry has left the back stack, the
        // first item is reselected so the bottom bar matches.
        if (!isOnFirstFragment.element) {
            val fragmentTags = ArrayList<String?>()
            for (i in 0 until fragmentManager.K()) {
                fragmentTags.add(fragmentManager.d[i].a())
            }
            if (firstFragmentTag !in fragmentTags) {
                navigationView.selectedItemId = firstFragmentGraphId.element
            }
        }
        // 当前目的地为空时，重新导航到导航图
        val controller = selectedNavController.d()
        // With no current destination, navigate to the graph id, resolving it as an action from
        // the current node first.
        if (controller != null && controller.c() == null) {
            val graphId = controller.e().c
            // The current node is the last back stack entry's destination, or controller.d when
            // the stack is empty.
            val currentNode: i_2 = (if (controller.h.isEmpty()) controller.d else controller.h.last.b)
                ?: throw IllegalStateException("no current navigation node")
            val action = currentNode.c(graphId)
            var args: Bundle? = null
            val navOptions: n_2?
            val destId: Int
            if (action != null) {
                navOptions = action.b
                destId = action.a
                val defaultArgs = action.c
                if (defaultArgs != null) {
                    // Default args are copied into a new Bundle so later edits do not touch the
                    // action's own.
                    args = Bundle()
                    args.putAll(defaultArgs)
                }
            } else {
                destId = graphId
                navOptions = null
            }
            // A destination of 0 is only allowed as a pure pop to navOptions' popUpTo target, and
            // nothing else is navigated.
            if (destId == 0 && navOptions != null) {
                val popUpTo = navOptions.b
                if (popUpTo != -1) {
                    controller.i(popUpTo, navOptions.c)
                    return
                }
            }
            if (destId == 0) {
                throw IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo")
            }
            val node = controller.b(destId)
            // An unknown destination throws, naming the action when one was used.
            if (node == null) {
                val destName = i_2.d(controller.a_5, destId)
                if (action != null) {
                    throw IllegalArgumentException("Navigation destination " + destName + " referenced from action "
                            + i_2.d(controller.a_5, graphId)
                            + " cannot be found from the current destination " + currentNode)
                }
                throw IllegalArgumentException("Navigation action/destination " + destName
                        + " cannot be found from the current destination " + currentNode)
            }
            controller.g(node, args, navOptions)
        }
    }
}
