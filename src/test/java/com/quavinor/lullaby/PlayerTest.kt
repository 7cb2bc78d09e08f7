/*
 * Tests PlayerActivity. A test plays the first built-in sound from the main screen and then opens
 * the player from the cover, or opens it with nothing playing. They check the cover and title,
 * play/pause, single loop, the sleep timer (also while the screen is paused) and closing. Every
 * MediaPlayer reports a 90-second sound, so looping and ending can be reached by idling. The
 * choreographer is paused before the activity is built, so frames and layout come only when a
 * helper advances the main looper clock. That is why clicks and cover reads are followed by
 * frames().
 */
package com.quavinor.lullaby

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import coil.result
import com.google.android.material.tabs.TabLayout
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.ui.activity.MainActivity
import com.quavinor.lullaby.ui.activity.PlayerActivity
import com.quavinor.lullaby.ui.adapter.SystemVoiceAdapter
import com.quavinor.lullaby.util.MediaUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import java.time.Duration

class PlayerTest : AppTest() {

    /**
     * Used both as the fake media length and as the time to idle in the loop checks.
     */
    private val soundLength = Duration.ofSeconds(90)

    @Before
    fun startService() {
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(soundLength.toMillis().toInt(), 0) }
        bindMusicService()
    }

    /** Plays the first built-in sound from the main screen, then opens this screen from the cover. */
    private fun openPlayerOnASound(): Pair<ActivityController<PlayerActivity>, Music> {
        runBlocking { MediaUtil.initLocalMusic() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        // Elvis binds tighter than the comparison, so a list with no adapter yet counts as zero
        // items.
        idleUntil { main.findViewById<RecyclerView>(R.id.noise_rv)?.adapter?.itemCount ?: 0 > 0 }
        val grid = main.findViewById<RecyclerView>(R.id.noise_rv)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<RecyclerView>(R.id.music_list)!!
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { PlayManager.isPlaying() }
        main.findViewById<View>(R.id.cover_iv)!!.performClick()
        // nextStartedActivity is the intent the cover click started; it is paired with the sound
        // the grid showed first.
        return openPlayer(shadowOf(main).nextStartedActivity) to (grid.adapter as SystemVoiceAdapter).dataList[0]
    }

    /**
     * The breathing view animates for ever: its frames must wait for the clock, or idle() runs on with them.
     * Then a frame (and the layout it brings) comes only when the clock moves on: [frames].
     */
    private fun openPlayer(intent: Intent?): ActivityController<PlayerActivity> {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
    }

    /**
     * Moves the main looper's clock forward by time and runs everything due in that span.
     */
    private fun idleFor(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * Steps the clock in 16 ms frames, time/16 + 1 of them: Duration.ZERO gives one frame, and one
     * second gives 63 frames, about 1008 ms.
     */
    private fun frames(time: Duration = Duration.ZERO) = repeat((time.toMillis() / 16 + 1).toInt()) { idleFor(Duration.ofMillis(16)) }

    private fun View.click() {
        // The frame after the click lets the icon and layout changes it causes land before the
        // test reads them.
        performClick()
        frames()
    }

    private fun PlayerActivity.click(id: Int) = findViewById<View>(id)!!.click()

    /**
     * The resource id the view's current drawable was made from, compared with R.drawable ids.
     */
    private fun PlayerActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id)!!.drawable).createdFromResId

    private fun PlayerActivity.coverShown(): Any? {
        val cover = findViewById<ImageView>(R.id.cover_img)!!
        // Keeps stepping frames until the image loader has set a result on the view, then returns
        // that request's data.
        idleUntil { frames(); cover.result != null }
        return cover.result!!.request.data
    }

    /**
     * Null when the countdown text is hidden, which the tests read as "no timer".
     */
    private fun PlayerActivity.timeLeft() = findViewById<TextView>(R.id.timed_up_tv)!!.takeIf { it.isShown }?.text?.toString()

    /** A tick comes on the second or, behind a pending layout, a frame later: then it reads a second less. */
    private fun PlayerActivity.assertTimeLeft(onTime: String, late: String) =
        assertTrue(timeLeft().toString(), timeLeft() == onTime || timeLeft() == late)

    private fun PlayerActivity.openTimer(): View {
        click(R.id.timing_iv)
        // The timer control opens a popup, and its content view holds the switch and seek bar.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    private fun View.switch() = findViewById<SwitchCompat>(R.id.stop_switch)!!

    @Test
    fun theCoverOpensThePlayingSoundWhichPlaysPausesAndLoopsFromHere() {
        val (screen, music) = openPlayerOnASound()
        val player = screen.get()
        // Built-in covers are stored as resource id strings, so the loaded data is that id as an
        // Int.
        assertEquals(music.coverUri!!.toInt(), player.coverShown())
        assertEquals(music.title, player.findViewById<TextView>(R.id.music_tv)!!.text)
        assertEquals(R.drawable.ic_pause_round, player.icon(R.id.play_iv))

        player.click(R.id.play_iv)
        assertFalse(PlayManager.isPlaying())
        assertEquals(R.drawable.ic_play_round, player.icon(R.id.play_iv))
        player.click(R.id.play_iv)
        assertTrue(PlayManager.isPlaying())
        assertEquals(R.drawable.ic_pause_round, player.icon(R.id.play_iv))

        player.click(R.id.play_mode)
        assertEquals(R.drawable.ic_single_loop, player.icon(R.id.play_mode))
        // With single loop on, two full lengths pass and the sound is still playing.
        idleFor(soundLength.multipliedBy(2))
        assertTrue(PlayManager.isPlaying())
        player.click(R.id.play_mode)
        assertEquals(R.drawable.ic_single_loop_close, player.icon(R.id.play_mode))
        // With the loop off, one length is enough for the sound to end, and the button goes back
        // to the play icon.
        idleFor(soundLength)
        assertFalse(PlayManager.isPlaying())
        assertEquals(R.drawable.ic_play_round, player.icon(R.id.play_iv))

        player.click(R.id.close_btn)
        // Closing does not finish the screen at once; it finishes only after about a second of
        // frames has run.
        assertFalse(player.isFinishing)
        frames(Duration.ofSeconds(1))
        assertTrue(player.isFinishing)
    }

    @Test
    fun aOneMinuteTimerCountsDownAndPausesTheSoundAtZeroAlsoWithTheScreenOff() {
        val (screen, _) = openPlayerOnASound()
        val player = screen.get()
        // Turning the switch on starts a one-minute countdown.
        player.openTimer().switch().click()
        idleFor(Duration.ofMillis(2500))
        // 2.5 s in, two whole ticks have passed, so it reads 00:58, or 00:57 when a tick came
        // late.
        player.assertTimeLeft("00:58", "00:57")
        // Another minute takes the countdown past zero: the sound pauses and the countdown text is
        // hidden.
        idleFor(Duration.ofMinutes(1))
        assertFalse(PlayManager.isPlaying())
        assertEquals(null, player.timeLeft())
        assertEquals(R.drawable.ic_play_round, player.icon(R.id.play_iv))

        val switch = player.openTimer().switch()
        // After the timer fires, the switch shows as off when the popup is reopened.
        assertFalse(switch.isChecked)
        player.click(R.id.play_iv)
        switch.click()
        // The countdown is left to run while the activity is paused; after resume, one frame shows
        // the sound stopped and no countdown.
        screen.pause()
        idleFor(Duration.ofMinutes(1))
        screen.resume()
        frames()
        assertFalse(PlayManager.isPlaying())
        assertEquals(null, player.timeLeft())
    }

    @Test
    fun turningTheSwitchOffOrPausingCancelsTheTimer() {
        val player = openPlayerOnASound().first.get()
        val timer = player.openTimer()
        // Moving the seek bar alone turns the switch on and starts a countdown shown as hours,
        // minutes and seconds.
        timer.findViewById<SeekBar>(R.id.seek_bar)!!.progress = 50
        idleFor(Duration.ofMillis(1500))
        assertTrue(timer.switch().isChecked)
        player.assertTimeLeft("01:58:59", "01:58:58")

        // Switching off cancels the countdown but leaves the sound playing.
        timer.switch().click()
        idleFor(Duration.ofSeconds(2))
        assertEquals(null, player.timeLeft())
        assertTrue(PlayManager.isPlaying())

        timer.switch().click()
        idleFor(Duration.ofMillis(1500))
        player.assertTimeLeft("01:58:59", "01:58:58")
        // Pausing the sound also cancels the countdown and turns the switch off.
        player.click(R.id.play_iv)
        idleFor(Duration.ofSeconds(2))
        assertEquals(null, player.timeLeft())
        assertFalse(player.openTimer().switch().isChecked)
    }

    @Test
    fun openedWithNothingPlayingItShowsTheDefaultImageAndClosesWithoutReveal() {
        // A null intent means nothing is playing: the default cover, an empty title and the play
        // icon are shown.
        val player = openPlayer(null).get()
        assertEquals(R.drawable.ic_record_common, player.coverShown())
        assertEquals("", player.findViewById<TextView>(R.id.music_tv)!!.text.toString())
        assertEquals(R.drawable.ic_play_round, player.icon(R.id.play_iv))
        player.onBackPressed()
        // Back finishes the screen at once, unlike close_btn above, which took a second of frames.
        assertTrue(player.isFinishing)
    }
}
