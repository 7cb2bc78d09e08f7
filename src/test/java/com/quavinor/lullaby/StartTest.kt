/*
 * Robolectric tests of the start flow: the welcome screen's privacy dialog, whose answer is stored
 * under ic_read_privacy, the hand-off to the main screen with its tabs and sound lists, those
 * lists after a rebuild, and the about screen. Tests that reach the main screen call
 * bindMusicService first, and waits go through idleUntil from AppTest.
 */
package com.quavinor.lullaby

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quavinor.lullaby.ui.activity.AboutActivity
import com.quavinor.lullaby.ui.activity.MainActivity
import com.quavinor.lullaby.ui.activity.WelcomeActivity
import com.quavinor.lullaby.ui.fragment.SystemAudioFragment
import com.quavinor.lullaby.ui.fragment.VoiceFragment
import com.quavinor.lullaby.util.MediaUtil
import com.quavinor.lullaby.util.SPUtils
import com.quavinor.lullaby.util.string
import com.quavinor.lullaby.vm.WhiteNoiseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {

    /**
     * Null when the welcome screen holds no dialog fragment, and also when it holds more than one.
     */
    private fun privacyDialog(welcome: WelcomeActivity) =
        welcome.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()

    @Test
    fun firstStartAsksForPrivacyThenOpensTheMainScreenWithTheSounds() {
        bindMusicService()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = privacyDialog(welcome)!!
        dialog.requireView().findViewById<View>(R.id.positive_tv)!!.performClick()
        // Accepting stores true at once, before any time has passed on the looper.
        assertTrue(SPUtils.getAnyByKey("ic_read_privacy", false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)

        // Built from the very intent the welcome screen started, so any extras it carries reach
        // the main screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(
            listOf(R.string.recently_used, R.string.voice, R.string.my_creation).map { string(it) },
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }
        )
        assertTrue(main.findViewById<View>(R.id.container_layout)!!.isShown)
        tabs.getTabAt(1)!!.select()
        // noise_rv may not exist until the tab's page is set up, hence the safe calls; the wait
        // ends once five kinds are listed.
        idleUntil { main.findViewById<RecyclerView>(R.id.noise_rv)?.adapter?.itemCount == 5 }
        val kinds = main.findViewById<RecyclerView>(R.id.noise_rv)!!
        val firstKind = kinds.findViewHolderForAdapterPosition(0)!!.itemView
        val grid = firstKind.findViewById<RecyclerView>(R.id.music_list)!!
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertTrue(grid.adapter!!.itemCount > 0)
    }

    @Test
    fun theMainScreenRebuiltAsOnRotationListsTheSoundsAgain() {
        bindMusicService()
        // runBlocking waits for the suspend call to finish before the screen is built.
        runBlocking { MediaUtil.initLocalMusic() }
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A lambda, not a value: after recreate, screen.get() returns the new activity, whose
        // views replace the old ones.
        val kinds = { screen.get().findViewById<RecyclerView>(R.id.noise_rv) }
        screen.get().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        idleUntil { kinds()?.adapter?.itemCount == 5 }
        val voice = screen.get().supportFragmentManager.fragments.filterIsInstance<VoiceFragment>().single()
        val sounds = voice.childFragmentManager.fragments.filterIsInstance<SystemAudioFragment>().single()
        // Scoped to the sound page; the test keeps this reference across the rebuild and watches
        // its list.
        val model = ViewModelProvider(sounds)[WhiteNoiseViewModel::class.java]
        // Kept to compare by identity: the wait below ends only when a different list object is
        // set, even one with equal contents.
        val loaded = model.systemMusicData.value

        screen.recreate()
        // The kept list shows at once, and the load that the new page starts replaces it.
        idleUntil { model.systemMusicData.value !== loaded }
        // Another 100 ms of looper time lets the replaced list reach the adapter before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(5, kinds()!!.adapter!!.itemCount)
        assertTrue(kinds()!!.findViewHolderForAdapterPosition(0)!!.itemView.isShown)
    }

    @Test
    fun decliningPrivacyFinishesAndASecondStartSkipsTheDialog() {
        val declined = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        privacyDialog(declined)!!.requireView().findViewById<View>(R.id.negative_tv)!!.performClick()
        assertTrue(declined.isFinishing)
        assertFalse(SPUtils.getAnyByKey("ic_read_privacy", false))

        SPUtils.putAnyCommit("ic_read_privacy", true)
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // With the flag already true no dialog is added, yet the main screen still follows after
        // two seconds.
        assertNull(privacyDialog(again))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsTheAppNameAndVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The version comes in parentheses straight after the name, with no space.
        assertEquals(string(R.string.app_name) + "(1.0)", about.findViewById<TextView>(R.id.about_app_name)!!.text)
    }
}
