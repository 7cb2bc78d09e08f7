package com.quavinor.lullaby

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quavinor.lullaby.ui.activity.AboutActivity
import com.quavinor.lullaby.ui.activity.MainActivity
import com.quavinor.lullaby.ui.activity.WelcomeActivity
import com.quavinor.lullaby.util.SPUtils
import com.quavinor.lullaby.util.string
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {

    private fun privacyDialog(welcome: WelcomeActivity) =
        welcome.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()

    @Test
    fun firstStartAsksForPrivacyThenOpensTheMainScreenWithTheSounds() {
        bindMusicService()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = privacyDialog(welcome)!!
        dialog.requireView().findViewById<View>(R.id.positive_tv)!!.performClick()
        assertTrue(SPUtils.getAnyByKey("ic_read_privacy", false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(
            listOf(R.string.recently_used, R.string.voice, R.string.my_creation).map { string(it) },
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }
        )
        assertTrue(main.findViewById<View>(R.id.container_layout)!!.isShown)
        tabs.getTabAt(1)!!.select()
        idleUntil { main.findViewById<RecyclerView>(R.id.noise_rv)?.adapter?.itemCount == 5 }
        val kinds = main.findViewById<RecyclerView>(R.id.noise_rv)!!
        val firstKind = kinds.findViewHolderForAdapterPosition(0)!!.itemView
        val grid = firstKind.findViewById<RecyclerView>(R.id.music_list)!!
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertTrue(grid.adapter!!.itemCount > 0)
    }

    @Test
    fun decliningPrivacyFinishesAndASecondStartSkipsTheDialog() {
        val declined = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        privacyDialog(declined)!!.requireView().findViewById<View>(R.id.negative_tv)!!.performClick()
        assertTrue(declined.isFinishing)
        assertFalse(SPUtils.getAnyByKey("ic_read_privacy", false))

        SPUtils.putAnyCommit("ic_read_privacy", true)
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertNull(privacyDialog(again))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsTheAppNameAndVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(string(R.string.app_name) + "(1.0)", about.findViewById<TextView>(R.id.about_app_name)!!.text)
    }
}
