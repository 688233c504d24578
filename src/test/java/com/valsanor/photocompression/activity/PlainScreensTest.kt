/*
 * Robolectric tests for the smaller screens. These are the saved-images list and the compress
 * fragment that shows the same list, the preview screen, a few layout-only screens, and the
 * settings screen and "my" tab. The saved function fills the shared MediaSaver list with named
 * entries, which setUp clears before each test, so that list contents and order can be asserted.
 * The settings and "my" tab tests write a file into the external pictures directory, check that
 * the cache action removes it, and read the title and url extras of the pages each button starts.
 */
package com.valsanor.photocompression.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.compress.easy.imgcompress.bean.FileShowBean
import com.luck.picture.lib.photoview.PhotoView
import com.valsanor.photocompression.Picks
import com.valsanor.photocompression.Picks.await
import com.valsanor.photocompression.R
import com.valsanor.photocompression.fragment.CompressFragment
import com.valsanor.photocompression.fragment.MyFragment
import app.image.MediaSaver
import compress.ui.FileAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlainScreensTest {
    @Before
    fun setUp() {
        Picks.grantStorage()
        // The saved list is shared across tests, so it is emptied before each one.
        MediaSaver.savedImages.clear()
    }

    /**
     * Adds entries img0 to img(count - 1), with sizes 2048 times (i + 1) bytes; for example, count
     * 2 adds img0.jpg at 2048 and img1.jpg at 4096.
     */
    private fun saved(count: Int) = repeat(count) { i ->
        MediaSaver.savedImages.add(FileShowBean().apply { fileName = "img$i.jpg"; size = 2048L * (i + 1) })
    }

    @Test
    fun savedListShowsTheNewestThirty() {
        saved(35)
        val activity = Robolectric.buildActivity(MycompressActivity::class.java).setup().get()
        val adapter = activity.binding!!.recyclerView.adapter as FileAdapter
        // Of 35 entries only 30 are shown, newest first, so the last one added, img34.jpg, leads
        // the list.
        assertEquals(30, adapter.items.size)
        assertEquals("img34.jpg", adapter.items.first().fileName)
        assertTrue(activity.binding!!.pathText.text.endsWith("只展示最近30条数据"))
        assertTrue(activity.binding!!.pathText.text.contains("Pictures/" + activity.getString(R.string.directory) + "/"))
    }

    @Test
    fun emptySavedListSaysSo() {
        val activity = Robolectric.buildActivity(MycompressActivity::class.java).setup().get()
        assertTrue(activity.binding!!.pathText.text.endsWith("暂无数据"))
    }

    @Test
    fun savedListAsksForStorageWhenItIsNotGranted() {
        // The denial overrides the grant from setUp, so the screen has to request the permission
        // when it opens.
        shadowOf(Picks.app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MycompressActivity::class.java).setup().get()
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun compressFragmentListsTheSavedImages() {
        saved(2)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CompressFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.recyclerView
        // The fragment shows the same newest-first order: img1.jpg before img0.jpg.
        assertEquals(listOf("img1.jpg", "img0.jpg"), (list.adapter as FileAdapter).items.map { it.fileName })
    }

    @Test
    fun previewShowsTheFile() {
        val file = Picks.image("pre.jpg", 120, 80)
        val intent = Intent(Picks.app, CompressPreActivity::class.java).putExtra("filePath", file.path)
        val activity = Robolectric.buildActivity(CompressPreActivity::class.java, intent).setup().get()
        val photoView = activity.findViewById<PhotoView>(R.id.image_view)!!
        // The image loads asynchronously, so the test waits for the photo view to get a drawable.
        await { photoView.drawable != null }
    }

    @Test
    fun plainScreensOpenTheirLayouts() {
        // These screens are only checked for an inflated binding after setup.
        for (screen in listOf(CardType::class.java, CardPrintActivity::class.java, HomeActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertNotNull(activity.binding)
        }
    }

    @Test
    fun settingsShowTheVersionClearTheCacheAndOpenThePages() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("1.0", activity.binding!!.versionText.text.toString())
        val pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // A file left in the external pictures directory stands for cached output the clear button
        // must delete.
        File(pictures, "old.jpg").writeText("x")
        activity.binding!!.cacheButton.performClick()
        assertFalse(File(pictures, "old.jpg").exists())
        assertEquals("已清理缓存", ShadowToast.getTextOfLatestToast())

        activity.binding!!.privacyButton.performClick()
        // Each nextStartedActivity call takes the next started intent, so the privacy and
        // agreement pages are read in click order.
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        assertTrue(privacy.getStringExtra("url")!!.endsWith("yszc.html"))
        activity.binding!!.agreementButton.performClick()
        assertEquals("用户协议", shadowOf(activity).nextStartedActivity.getStringExtra("title"))
        activity.binding!!.backButton.performClick()
        // The back button finishes the settings screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun myTabShowsTheVersionClearsTheCacheAndOpensThePages() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MyFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!
        assertEquals("1.0", binding.captionText.text.toString())
        val pictures = host.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        File(pictures, "old.jpg").writeText("x")
        // In the "my" tab, firstText clears the cache, while secondText and fourthText open the
        // privacy and terms pages.
        binding.firstText.performClick()
        assertFalse(File(pictures, "old.jpg").exists())
        binding.secondText.performClick()
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra("url")!!.endsWith("privacy.html"))
        binding.fourthText.performClick()
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra("url")!!.endsWith("terms.html"))
    }
}
