/*
 * Drives MainActivity and MusicPlayerService on the host. Tapping a built-in sound should start it
 * with the wave and put it at the top of the recently used tab. Rows in the recent and creation
 * tabs start playback, play/pause toggles sound and wave, and the next, previous and play/pause
 * intents reach the service. Before each test, every MediaPlayer is given a one-hour length, the
 * sounds are seeded and the service is bound. The activity is built on first use and registers
 * this test on EventBus, so onStatus records whether the wave runs at each status change from then
 * on.
 */
package com.quavinor.lullaby

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.FileUtils
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.event.StatusChangedEvent
import com.quavinor.lullaby.player.MusicPlayerService
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.ui.activity.MainActivity
import com.quavinor.lullaby.ui.adapter.SystemVoiceAdapter
import com.quavinor.lullaby.ui.view.DiffuseWaveView
import com.quavinor.lullaby.util.MediaUtil
import com.quavinor.lullaby.util.NavigationHelper
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo

// A phone-sized screen: the host's default one has room for a single row of each list.
@Config(qualifiers = "w360dp-h800dp")
class PlayTest : AppTest() {

    /**
     * Set in prepare; the last test calls its onStartCommand directly.
     */
    private lateinit var service: MusicPlayerService
    private val db get() = DBRepository.provideDB(Lullaby.cxt)
    /**
     * Building the activity lazily means EventBus registration happens when a test first touches
     * main, so events before that are not recorded.
     */
    private val main by lazy {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { EventBus.getDefault().register(this) }
    }

    /** The host runs an "infinite" animator to its end within one idle, so the wave is read as each status arrives. */
    private val waveOnStatus = mutableListOf<Boolean>()

    /**
     * Kotlin stores a `by lazy` property in a field named after it with a "$delegate" suffix,
     * which is read here by reflection; reading value creates the animator if the view has not yet
     * done so.
     */
    @Subscribe
    fun onStatus(event: StatusChangedEvent) {
        @Suppress("UNCHECKED_CAST")
        val wave = DiffuseWaveView::class.java.getDeclaredField("mWaveAnimator\$delegate").apply { isAccessible = true }
            .get(main.findViewById(R.id.diffuse_wave_view)) as Lazy<ValueAnimator>
        waveOnStatus += wave.value.isStarted
    }

    @Before
    fun prepare() {
        // Every sound reports 3,600,000 ms (one hour), so nothing ends by itself during a test.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(3_600_000, 0) }
        runBlocking { MediaUtil.initLocalMusic() }
        service = bindMusicService()
    }

    /**
     * Tab index i picks the list: 0 is recent_list, 1 is noise_rv, 2 is create_rv. The helper then
     * waits until the first `rows` positions have view holders, so callers can read them without
     * null checks.
     */
    private fun showTab(i: Int, rows: Int = 1): RecyclerView {
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(i)!!.select()
        val id = listOf(R.id.recent_list, R.id.noise_rv, R.id.create_rv)[i]
        idleUntil { main.findViewById<RecyclerView>(id)?.isShown == true }
        val list = main.findViewById<RecyclerView>(id)!!
        list.scrollToPosition(0) // as a user does: a row inserted at the top lands above the kept position
        idleUntil { (0 until rows).all { list.findViewHolderForAdapterPosition(it) != null } }
        return list
    }

    private fun tapSound(i: Int): Music {
        // The noise tab's first row holds a nested grid of sounds; the sound at i must already be
        // laid out in it, or the !! throws.
        val grid = showTab(1).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.music_list)!!
        grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // The returned Music comes from the grid adapter's own list, so it matches what the row
        // showed.
        return (grid.adapter as SystemVoiceAdapter).dataList[i]
    }

    private fun row(list: RecyclerView, position: Int, textId: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(textId)!!

    /**
     * Null both when nothing is loaded and when the loaded sound is paused.
     */
    private fun playing() = PlayManager.getPlayingMusic()?.takeIf { PlayManager.isPlaying() }

    @Test
    fun tappedSoundsPlayWithTheWaveAndHeadTheRecentlyUsedTabUnderToday() {
        val first = tapSound(0)
        idleUntil { playing()?.musicId == first.musicId }
        // A single status event reached the test, and the wave was running when it arrived.
        assertEquals(listOf(true), waveOnStatus)
        var recent = showTab(0)
        assertEquals(first.title, row(recent, 0, R.id.audio_title).text)
        // The date column shows today's day of the month.
        assertEquals(TimeUtils.formatNow("dd"), row(recent, 0, R.id.day_tv).text)
        assertFalse(main.findViewById<View>(R.id.container_layout)!!.isShown)

        val second = tapSound(1)
        idleUntil { playing()?.musicId == second.musicId }
        recent = showTab(0, rows = 2)
        // The newest play goes on top.
        assertEquals(listOf(second.title, first.title), (0..1).map { row(recent, it, R.id.audio_title).text })
        // Only the first row of a day shows the day; later rows of the same day hide it.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { row(recent, it, R.id.day_tv).visibility })
        // The database order matches what the tab shows.
        assertEquals(listOf(second.musicId, first.musicId), runBlocking { MediaUtil.loadRecentlyAudio() }.map { it.musicId })
    }

    @Test
    fun aRowOfRecentlyUsedOrMyCreationPlaysThatSound() {
        // Takes the third seeded sound and records a play, so it is the only row in the recent
        // tab.
        val played = runBlocking { db.musicDao().getAll()[2].also { MediaUtil.recentlyPlay(it) } }
        val created = Music().apply {
            title = "my song"
            uri = FileUtils.musicDir + "my song.wav"
            musicType = 1
            lastPlayTime = System.currentTimeMillis()
        }
        runBlocking { db.createdDao().insertCreateAndMusic(created) }

        (row(showTab(0), 0, R.id.audio_title).parent as View).performClick()
        // The recent row's title sits inside the clickable row view, so the test clicks the
        // title's parent.
        idleUntil { playing()?.musicId == played.musicId }
        (row(showTab(2, rows = 2), 1, R.id.title_tv).parent as View).performClick()
        // In the creation tab, position 0 is the date header and 1 is the creation; the test
        // matches by the uri it set itself.
        idleUntil { playing()?.uri == created.uri }
    }

    @Test
    fun playPausePausesAndResumesTheSoundAndTheWave() {
        tapSound(0)
        idleUntil { playing() != null }
        PlayManager.playPause()
        idleUntil { !PlayManager.isPlaying() }
        PlayManager.playPause()
        idleUntil { PlayManager.isPlaying() }
        // Three status events, in order: started, paused, resumed.
        assertEquals(listOf(true, false, true), waveOnStatus)
    }

    @Test
    fun theNextPrevAndPlayPauseIntentsReachTheService() {
        val (a, b) = runBlocking { db.musicDao().getAll().take(2) }
        val (next, prev, playPause) = NavigationHelper.run { listOf(getNextIntent(main), getPrevIntent(main), getPlayPauseIntent(main)) }
        for (intent in listOf(next, prev, playPause)) {
            // Each intent must resolve to MusicPlayerService in the package manager before it is
            // sent.
            assertEquals(MusicPlayerService::class.java.name, main.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
        }
        PlayManager.nextPlay(a)
        PlayManager.nextPlay(b)
        // After queuing a and then b, b is the one playing.
        idleUntil { playing()?.musicId == b.musicId }
        // The intents are handed straight to onStartCommand with start ids 1 to 3; next moves to
        // a, prev goes back to b, and play/pause stops playback.
        service.onStartCommand(next, 0, 1)
        idleUntil { playing()?.musicId == a.musicId }
        service.onStartCommand(prev, 0, 2)
        idleUntil { playing()?.musicId == b.musicId }
        service.onStartCommand(playPause, 0, 3)
        idleUntil { !PlayManager.isPlaying() }
    }
}
