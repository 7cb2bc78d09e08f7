/*
 * Builds intents that open the app's activities or send named control actions to
 * MusicPlayerService, and asks the media scanner to index files in the music directory. The intent
 * builders keep no state: each call returns a new Intent for the caller to start, broadcast or
 * wrap. Scanning runs in a chain. The public scan broadcasts a request for one file, then runs the
 * private scan of the whole music directory. That scan's completion callback posts a "local"
 * PlaylistEvent on the default EventBus.
 */
package com.quavinor.lullaby.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.FileUtils
import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.bean.FolderInfo
import com.quavinor.lullaby.bean.Playlist
import com.quavinor.lullaby.event.PlaylistEvent
import com.quavinor.lullaby.player.MusicPlayerService
import com.quavinor.lullaby.ui.activity.MainActivity
import com.quavinor.lullaby.ui.activity.WelcomeActivity
import java.io.File
import org.greenrobot.eventbus.EventBus

object NavigationHelper {


    fun navigatePlayQueue(context: Activity) {
    }

    /**
     * The "notification" action sets this intent apart from a plain launch of MainActivity; the
     * context only supplies the package for the explicit class.
     */
    fun getNowPlayingIntent(context: Context): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "notification"
        return intent
    }

    fun launchApp(context: Context): Intent {
        return Intent(context, WelcomeActivity::class.java)
    }



    /**
     * The intent carries only an action string and no component, so it is implicit and delivery
     * depends on receivers registered for that action.
     */
    fun getUpdateWidgetIntent(context: Context): Intent {
        return Intent("com.cyl.music_lake.appwidget_update")
    }

    /**
     * This builder and the next three each target MusicPlayerService explicitly, so the intent
     * reaches only that service; the action string is the only thing that differs between them.
     */
    fun getLyricIntent(context: Context): Intent {
        val intent = Intent("com.lcloudy.notify.lyric")
        intent.component = ComponentName(context, MusicPlayerService::class.java)
        return intent
    }

    fun getNextIntent(context: Context): Intent {
        val intent = Intent("com.lcloudy.notify.next")
        intent.component = ComponentName(context, MusicPlayerService::class.java)
        return intent
    }

    fun getPrevIntent(context: Context): Intent {
        val intent = Intent("com.lcloudy.notify.prev")
        intent.component = ComponentName(context, MusicPlayerService::class.java)
        return intent
    }

    fun getPlayPauseIntent(context: Context): Intent {
        val intent = Intent("com.lcloudy.notify.play_state")
        intent.component = ComponentName(context, MusicPlayerService::class.java)
        return intent
    }


    /**
     * One call makes two scan broadcasts, one for the file and one for the music directory, and
     * then one MediaScannerConnection scan.
     */
    fun scanFileAsync(ctx: Context, filePath: String) {
        LogUtil.d("NavigationHelper", "ACTION_MEDIA_SCANNER_SCAN_FILE$filePath")
        val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanFileIntent.data = Uri.fromFile(File(filePath))
        ctx.sendBroadcast(scanFileIntent)
        scanFileAsync(ctx)
    }

    // Rescans the whole music directory and posts a local playlist refresh when done.
    private fun scanFileAsync(ctx: Context) {
        val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanFileIntent.data = Uri.fromFile(File(FileUtils.musicDir))
        ctx.sendBroadcast(scanFileIntent)
        // The scan runs with the application context Lullaby.cxt rather than ctx, and the null
        // MIME type array leaves type detection to the scanner.
        MediaScannerConnection.scanFile(
            Lullaby.cxt, arrayOf(FileUtils.musicDir),
            null,
            object : MediaScannerConnection.MediaScannerConnectionClient {
                override fun onMediaScannerConnected() {
                    LogUtil.d(
                        "NavigationHelper",
                        "MediaScannerConnection onMediaScannerConnected " + FileUtils.musicDir
                    )
                }

                override fun onScanCompleted(path: String?, uri: Uri?) {
                    LogUtil.d(
                        "NavigationHelper",
                        "MediaScannerConnection onScanCompleted " + path
                    )
                    // The path array holds one entry, so each scan posts one event, and
                    // subscribers reload only after indexing finishes rather than when the
                    // broadcast is sent.
                    EventBus.getDefault().post(PlaylistEvent("local"))
                }
            }
        )
    }

    fun navigateFragment(context: Activity,fragment: Fragment) {

    }

    fun navigateRecentlyMusic(context: Activity) {
    }

    fun navigateToDownload(
        context: Activity,
        isCache: Boolean = false,
        transitionViews: Pair<View, String>? = null
    ) {
    }

    fun navigateToVideo(context: Activity, transitionViews: Pair<View, String>?) {
    }

    fun navigateToPlaying(context: Activity, transitionView: View? = null) {
    }



    fun navigateToLocalMusic(context: Activity, transitionViews: Pair<View, String>?) {
    }

    fun navigateToLoveMusic(context: Activity, transitionViews: Pair<View, String>) {
    }

    fun navigateToSoundEffect(context: Activity) {
    }

    fun navigateToPlaylist(
        context: Activity,
        playlist: Playlist,
        transitionViews: Pair<View, String>?
    ) {
    }


    fun navigateToFolderSongs(context: Activity, folderInfo: FolderInfo) {
    }


}
