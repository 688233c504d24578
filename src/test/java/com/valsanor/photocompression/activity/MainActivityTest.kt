/*
 * Robolectric tests for the main screen. They check the bottom-navigation tabs, picking an image
 * from the home tab, the dialog shown when storage permission is missing, and the screen each home
 * tile starts. The shown helper finds which fragment each attached navigation host currently
 * displays. Tab changes go through fragment transactions, so the tests idle the main looper before
 * reading the result. The pick test clears the shared saved-images list and installs the fake
 * media store first, so that its count of one and the saved file's MIME type refer only to this
 * pick.
 */
package com.valsanor.photocompression.activity

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.valsanor.photocompression.Picks
import com.valsanor.photocompression.R
import com.valsanor.photocompression.fragment.HomeFragment
import com.valsanor.photocompression.fragment.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import app.image.MediaSaver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * For each attached NavHostFragment, returns its primary navigation fragment, or the first
     * child when none is primary. The tests call single() on the result, which also requires
     * exactly one attached host.
     */
    private fun MainActivity.shown() = supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>()
        .filter { !it.isDetached }
        .map { it.childFragmentManager.primaryNavigationFragment ?: it.childFragmentManager.fragments.first() }

    @Test
    fun startsOnHomeAndSwitchesTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.shown().single() is HomeFragment)

        // Setting the selected item goes through the bottom bar's selection handling; the
        // navigation it triggers completes only after the looper idles.
        activity.binding!!.bottomNav.selectedItemId = R.id.navigation_my
        Picks.idle()
        assertTrue(activity.shown().single() is MyFragment)

        // Back from the second tab returns to home, and the bottom bar's selection follows.
        activity.onBackPressed()
        Picks.idle()
        assertTrue(activity.shown().single() is HomeFragment)
        assertEquals(R.id.navigation_home, activity.binding!!.bottomNav.selectedItemId)
    }

    @Test
    fun pickImageSavesThePickToTheGallery() {
        Picks.grantStorage()
        // savedImages is a shared list that outlives a single test, so it is cleared to keep the
        // count below at exactly one.
        MediaSaver.savedImages.clear()
        com.valsanor.photocompression.FakeMediaStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.shown().single() as HomeFragment
        Picks.openPicker(home.binding!!.pickImage)
        Picks.pick(Picks.image("picked.jpg", 80, 60))
        // The save ends with a toast; waiting for any toast, then asserting its text, reports a
        // wrong message instead of timing out.
        Picks.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存图库成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, MediaSaver.savedImages.size)
        // The fake store maps the saved entry's uri back to a file whose bytes can be checked.
        val saved = com.valsanor.photocompression.FakeMediaStore.file(MediaSaver.savedImages[0].uri)
        assertEquals("image/jpeg", Picks.mimeOf(saved))
    }

    @Test
    fun pickImageWithoutPermissionExplainsFirst() {
        // Storage is not granted in this test, so the pick is expected to show the
        // missing-permission dialog instead of a picker.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.shown().single() as HomeFragment
        Picks.openPicker(home.binding!!.pickImage)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.lack_of_necessary_permissions), shadowOf(dialog).message.toString())
    }

    @Test
    fun eachHomeTileStartsItsScreen() {
        Picks.grantStorage()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.shown().single() as HomeFragment
        val tiles = mapOf(
            home.binding!!.compress to CompressActivity::class.java,
            home.binding!!.lubanCompress to LubanCompressActivity::class.java,
            home.binding!!.ratioCompress to RatioCompressActivity::class.java,
            home.binding!!.convertFormat to ConverFormatActivity::class.java,
            home.binding!!.imageToPdf to ImageToPdfActivity::class.java,
            home.binding!!.setting to SettingActivity::class.java,
            home.binding!!.card to CardActivity::class.java,
            home.binding!!.matting to MattingImageActivity::class.java,
        )
        // nextStartedActivity removes the intent it returns, so each iteration sees only the
        // screen its own tile started.
        for ((tile, screen) in tiles) {
            tile.performClick()
            val started: Intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
        }
    }
}
