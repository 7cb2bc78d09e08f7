/*
 * Tests MediaUtil against the app database. They check that seeding the built-in sounds twice
 * still leaves 43 rows, and that the system list splits those sounds into five kinds. They also
 * check that a played sound comes back in the recent list, newest first, with today's date, and
 * that a creation is listed under the day it was made. Most tests call initLocalMusic first. The
 * DB getter fetches the database again on each use.
 */
package com.quavinor.lullaby

import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.util.MediaUtil
import com.quavinor.lullaby.util.string
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MediaUtilTest : AppTest() {

    /**
     * A getter rather than a stored value, so provideDB is called each time a test touches db.
     */
    private val db get() = DBRepository.provideDB(Lullaby.cxt)

    @Test
    fun builtInSoundsAreSeededOnceWithTitlesKindsAndCovers() = runBlocking {
        MediaUtil.initLocalMusic()
        // A second seeding must add nothing: the count below stays 43, not 86.
        MediaUtil.initLocalMusic()
        val all = db.musicDao().getAll()
        assertEquals(43, all.size)
        // single fails both when the row is missing and when the sound was seeded twice.
        val cicada = all.single { it.uri == R.raw.zhi_liao.toString() }
        assertEquals(string(R.string.cicada), cicada.title)
        assertEquals(3, cicada.musicKinds)
        assertEquals(R.drawable.img_chirping_of_cicada.toString(), cicada.coverUri)
        // Built-in rows are seeded with this fixed duration and musicType 0; the creations below
        // use musicType 1.
        assertEquals(500_000L, cicada.duration)
        assertEquals(0, cicada.musicType)
    }

    @Test
    fun systemMusicIsGroupedIntoTheFiveKinds() = runBlocking {
        MediaUtil.initLocalMusic()
        // associate keeps only the last group for a repeated name, so a duplicate name would
        // shrink the total checked below.
        val groups = MediaUtil.loadSystemMusic().associate { it.itemName to it.music!!.map { m -> m.title } }
        assertEquals(
            setOf(R.string.natural, R.string.insects_nocturnes, R.string.transport, R.string.city, R.string.rural)
                .map { string(it) }.toSet(),
            groups.keys
        )
        assertEquals(listOf(string(R.string.car_engine_sound)), groups[string(R.string.transport)])
        // Adding up every group's size gives the seeded 43 only if each built-in sound falls in
        // exactly one group.
        assertEquals(43, groups.values.sumOf { it.size })
    }

    @Test
    fun aStoredPlayComesBackFirstUnderItsDay() = runBlocking {
        MediaUtil.initLocalMusic()
        val (first, second) = db.musicDao().getAll().take(2)
        // The first sound is played twice, yet it appears once, at the front; the 2 ms sleep gives
        // each play a later timestamp so the order is fixed.
        for (music in listOf(first, second, first)) {
            MediaUtil.recentlyPlay(music)
            Thread.sleep(2)
        }
        val recent = MediaUtil.loadRecentlyAudio()
        assertEquals(listOf(first.musicId, second.musicId), recent.map { it.musicId })
        // In the recent list, the day's first entry is itself the sound, marked as a date row and
        // carrying the date; the next entry is a plain audio row.
        assertEquals("type_date", recent[0].itemType)
        assertEquals(TimeUtils.format(System.currentTimeMillis(), "yyyy/MM/dd"), recent[0].formatTime)
        assertEquals("type_audio", recent[1].itemType)
    }

    @Test
    fun aCreationComesBackUnderItsDateHeader() = runBlocking {
        val created = Music().apply {
            title = "my song"
            uri = "/sdcard/Record/my song.wav"
            musicType = 1
            lastPlayTime = System.currentTimeMillis()
        }
        db.createdDao().insertCreateAndMusic(created)
        val list = MediaUtil.loadCreatedData()
        // Creations get a separate header row with no title, followed by the audio row.
        assertEquals(listOf("type_date", "type_audio"), list.map { it.itemType })
        assertNull(list[0].title)
        assertEquals(TimeUtils.format(created.lastPlayTime, "yyyy/MM/dd"), list[0].formatTime)
        assertEquals("my song", list[1].title)
        // The dated list holds exactly one row with this title.
        assertEquals(1, MediaUtil.loadCreateAudioWithDate().count { it.title == "my song" })
        // Played two days later: it stays under the day it was created.
        MediaUtil.updateMusic(list[1].apply { lastPlayTime += 2 * 86_400_000L })
        // Adding 2 × 86,400,000 ms moves lastPlayTime two days ahead, but the header date does not
        // change, so the grouping follows creation time and not play time.
        assertEquals(list[0].formatTime, MediaUtil.loadCreatedData()[0].formatTime)
    }
}
