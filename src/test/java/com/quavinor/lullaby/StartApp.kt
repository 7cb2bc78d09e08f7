/*
 * Launches the manifest's launcher activity, accepts each dialog fragment it shows, then builds
 * the activity it starts next and prints the visible text of every tab of that screen.
 * bindMusicService runs before any activity is built, and show walks a view tree depth first, once
 * for each dialog and once for each tab.
 */
package com.quavinor.lullaby

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Starts the app under Robolectric as its user does and prints what the screens show:
 * `mvn -B -q test -Dtest=StartApp` (not part of the test suite). The screen is tall enough to
 * show every row of the lists.
 */
@Config(qualifiers = "w400dp-h4000dp")
class StartApp : AppTest() {

    @Test
    fun start() {
        bindMusicService()
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent from the manifest; the !! throws if the package declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        println("== ${splash.javaClass.simpleName}")
        (splash as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach {
            println("== dialog: ${it.javaClass.simpleName} (accepting)")
            show(it.requireView())
            it.requireView().findViewById<View>(R.id.positive_tv)!!.performClick()
        }
        // Advances the paused main looper by two seconds, so messages posted with a delay run and
        // any activity they start is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        println("== ${main.javaClass.simpleName}")
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            val start = System.currentTimeMillis()
            // Idles again and again for 1.5 s of real time, so results that other threads post to
            // the main looper meanwhile are also run.
            while (System.currentTimeMillis() - start < 1500) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            println("== tab: ${(tabs.getTabAt(i)!!.customView as TextView).text}")
            show(main.window.decorView)
        }
    }

    private fun show(view: View, indent: String = "") {
        // A hidden view, or a view under a hidden parent, prints nothing, and neither does its
        // subtree.
        if (!view.isShown) return
        when {
            view is TabLayout -> return
            view is TextView && !view.text.isNullOrBlank() -> println("$indent${view.text}")
            // The RecyclerView inside a ViewPager2 falls through to the plain group branch, so
            // pages are not numbered as rows; childCount covers only rows that are laid out.
            view is RecyclerView && view.parent !is ViewPager2 -> for (i in 0 until view.childCount) {
                println("$indent- row ${i + 1}")
                show(view.getChildAt(i), "$indent    ")
            }
            view is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i), indent)
        }
    }
}
