/*
 * Exercises the audio picker under Robolectric. A ContentProvider registered for the "media"
 * authority answers MediaStore audio queries from three fixed rows, and creations are inserted
 * into the app database beforehand. Each test opens AudioImportActivity and advances the main
 * looper until a list, dialog or permission request appears. It then either taps a row and checks
 * result code 18 with its Parcelable extra, or denies storage access and checks the toast and the
 * empty view.
 */
package com.quavinor.lullaby

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Audio.Media
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.bean.LocalAudio
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.ui.activity.AudioImportActivity
import com.quavinor.lullaby.ui.dialog.LoadingDialog
import com.quavinor.lullaby.ui.fragment.CreateSelectorFragment
import com.quavinor.lullaby.ui.fragment.LocalAudioSelectorFragment
import com.quavinor.lullaby.util.string
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

class AudioImportTest : AppTest() {

    /** The host's MediaStore: answers a query on the audio table or on one row with the asked columns. */
    class MediaStoreStandIn(private val rows: List<Map<String, Any>>) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Columns follow the projection asked for, so values come back in the order the caller
            // reads them.
            val cursor = MatrixCursor(projection)
            // The whole audio table returns every row, and any other uri returns the row whose id
            // ends it. Selection, arguments and sort order are ignored, so it is the app itself
            // that drops click.ogg in the first test.
            rows.filter { uri == Media.EXTERNAL_CONTENT_URI || ContentUris.parseId(uri) == it[Media._ID] }
                .forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Seconds in a day, as DATE_ADDED is in seconds.
     */
    private val oneDay = 86_400L
    /**
     * The rows differ in kind, size and day, so the lists show which rows the app keeps and how
     * days get headers.
     */
    private val rain = audioRow(1, "rain.mp3", 2048, 1_700_000_000, music = 1)
    private val click = audioRow(2, "click.ogg", 1023, 1_700_000_000 - 3 * oneDay, notification = 1)
    private val waves = audioRow(3, "waves.wav", 1024, 1_700_000_000 - 7 * oneDay, alarm = 1)

    private fun audioRow(id: Long, name: String, size: Long, added: Long, music: Int = 0, notification: Int = 0, alarm: Int = 0) =
        mapOf(
            Media._ID to id, Media.DISPLAY_NAME to name, Media.SIZE to size, Media.DATE_ADDED to added,
            Media.DURATION to 60_000L, Media.IS_RINGTONE to 0, Media.IS_MUSIC to music,
            Media.IS_NOTIFICATION to notification, Media.IS_ALARM to alarm, Media.DATA to "/sdcard/Music/$name"
        )

    @Before
    fun registerMediaStore() {
        ShadowContentResolver.registerProviderInternal("media", MediaStoreStandIn(listOf(rain, click, waves)))
    }

    /**
     * Converts seconds to milliseconds and formats them as the list's day headers are expected to
     * read.
     */
    private fun day(seconds: Long) = TimeUtils.format(seconds * 1000, "yyyy/MM/dd")

    /**
     * Each round advances the main looper 50 ms and sleeps briefly for background threads; after
     * 200 rounds, about 10 s of looper time, the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }

    /**
     * A row whose first child is visible is a day header and is read as that text; any other row
     * is an item and is read by its title. Every position must be laid out, or the !! fails.
     */
    private fun RecyclerView.shownRows() = (0 until adapter!!.itemCount).map { i ->
        val row = findViewHolderForAdapterPosition(i)!!.itemView as ViewGroup
        val header = row.getChildAt(0) as TextView
        if (header.visibility == View.VISIBLE) header.text.toString()
        else row.findViewById<TextView>(R.id.title_tv)!!.text.toString()
    }

    /**
     * Only laid-out rows are searched; single fails if none or several carry the title.
     */
    private fun RecyclerView.tap(title: String) {
        val rows = (0 until childCount).map { getChildAt(it) }
        rows.map { it.findViewById<TextView>(R.id.title_tv)!! }.single { it.text == title }.let { (it.parent as View).performClick() }
    }

    /**
     * runBlocking makes the insert finish before the activity loads its list, and a lastPlayTime
     * of now puts the creation under today's header.
     */
    private fun insertCreation(title: String): Music {
        val created = Music().apply {
            this.title = title
            uri = "/sdcard/Record/$title.wav"
            musicType = 1
            lastPlayTime = System.currentTimeMillis()
        }
        runBlocking { DBRepository.provideDB(Lullaby.cxt).createdDao().insertCreateAndMusic(created) }
        return created
    }

    /**
     * Tab 1 is the local-files tab; its fragment is added asynchronously, so the test waits before
     * looking it up.
     */
    private fun AudioImportActivity.localTab(): LocalAudioSelectorFragment {
        binding.tabLayout.getTabAt(1)!!.view.performClick()
        waitFor { supportFragmentManager.fragments.any { it is LocalAudioSelectorFragment } }
        return supportFragmentManager.fragments.filterIsInstance<LocalAudioSelectorFragment>().single()
    }

    @Test
    fun bothTabsListTheirAudioAndATappedLocalFileGoesBackWithResult18() {
        val created = insertCreation("lullaby take 1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val activity = Robolectric.buildActivity(AudioImportActivity::class.java).setup().get()
        val creations = activity.supportFragmentManager.fragments.filterIsInstance<CreateSelectorFragment>().single().binding.createAudioRv
        // Two rows: one day header and the creation.
        waitFor { creations.adapter!!.itemCount == 2 }
        assertEquals(listOf(TimeUtils.format(created.lastPlayTime, "yyyy/MM/dd"), "lullaby take 1"), creations.shownRows())

        // Records every fragment started from here on, so the loading dialog is seen even after it
        // has gone.
        val started = mutableListOf<Fragment>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { started += f }
        }, false)
        val local = activity.localTab().binding.localAudioRv
        // Waits for rows to appear and for the loading dialog to close.
        waitFor { local.adapter!!.itemCount > 0 && activity.supportFragmentManager.fragments.none { it is LoadingDialog } }
        assertTrue(started.any { it is LoadingDialog })
        // click.ogg is left out, and rain and waves, seven days apart, each get their own header,
        // newest first.
        assertEquals(listOf(day(1_700_000_000), "rain.mp3", day(1_700_000_000 - 7 * oneDay), "waves.wav"), local.shownRows())

        local.tap("rain.mp3")
        assertEquals(18, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<LocalAudio>(AudioImportActivity.ITEM_LOCAL_AUDIO)!!
        assertEquals("rain.mp3", picked.title)
        // The uri is built from the row id, while DATA shows up as absolutePath.
        assertEquals(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, 1), picked.uri)
        assertEquals("/sdcard/Music/rain.mp3", picked.absolutePath)
        // The flags are copied from the row, where only IS_MUSIC was 1.
        assertEquals(listOf(false, true, false, false), listOf(picked.isRingtone, picked.isMusic, picked.isNotification, picked.isAlarm))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTappedCreationGoesBackAsRecordAudioWithResult18() {
        insertCreation("lullaby take 2")

        val activity = Robolectric.buildActivity(AudioImportActivity::class.java).setup().get()
        val creations = activity.supportFragmentManager.fragments.filterIsInstance<CreateSelectorFragment>().single().binding.createAudioRv
        // Waits on laid-out children, which tap needs: the header and the creation.
        waitFor { creations.childCount == 2 }
        creations.tap("lullaby take 2")

        assertEquals(18, shadowOf(activity).resultCode)
        // A creation comes back as Music under ITEM_RECORD_AUDIO, with the uri set at insert.
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<Music>(AudioImportActivity.ITEM_RECORD_AUDIO)!!
        assertEquals("/sdcard/Record/lullaby take 2.wav", picked.uri)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedStoragePermissionShowsTheToastAndTheEmptyView() {
        // Denied explicitly, so opening the tab leads to a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(AudioImportActivity::class.java).setup().get()
        val fragment = activity.localTab()
        waitFor { shadowOf(activity).lastRequestedPermission != null }

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Robolectric records the request but does not answer it, so the test replies with the
        // same request code and a denial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The empty view is inflated only when needed, so the test waits for that.
        waitFor { fragment.binding.emptyView.isInflated }

        assertTrue(ShadowToast.showedCustomToast(string(R.string.no_storage_permission), R.id.msg_tv))
        assertEquals(View.VISIBLE, fragment.binding.emptyView.root.visibility)
        assertEquals(0, fragment.binding.localAudioRv.adapter!!.itemCount)
    }
}
