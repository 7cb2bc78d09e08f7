/*
 * Builds the app's sound lists from three sources: bundled raw audio resources, the Room-style
 * database behind DBRepository, and the device's MediaStore audio. The app seeds the database once
 * from the private resource tables at the bottom through initLocalMusic, using mediaInfo to read
 * each track's duration. The load functions then read rows back and either group them by category
 * or flatten them into lists that hold "type_date" header entries and "type_audio" entries for a
 * sectioned adapter. The date-grouping loops compare each item's "yyyy/MM/dd" day only with the
 * previous header's day, so callers must pass items already ordered by that time.
 */
package com.quavinor.lullaby.util

import android.content.ContentUris
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.FileUri
import com.quavinor.common.util.LogUtil
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.LocalAudio
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.bean.RecentlyPlayed
import com.quavinor.lullaby.bean.SortedMusicListBean
import com.quavinor.lullaby.db.DBRepository
import java.io.IOException

object MediaUtil {

    /**
     * Reads the first track's format to fill bit rate, sample rate and duration; any key the
     * format lacks leaves MediaInfo's default. A path made only of digits is taken as a raw
     * resource id, which is how initLocalMusic passes its keys, and any other path goes straight
     * to the extractor. The duration is MediaFormat's microsecond value narrowed to Int.
     */
    private fun mediaInfo(path:String):MediaInfo{
        val extractor = MediaExtractor()
        try {
            if (TextUtils.isDigitsOnly(path)){
                val fd = Lullaby.cxt.resources.openRawResourceFd(path.toInt())
                // A negative declared length means the descriptor's length is unknown, so the
                // whole descriptor is handed over instead of an offset and length window.
                if (fd.declaredLength<0){
                    extractor.setDataSource(fd.fileDescriptor)
                }else{
                    extractor.setDataSource(fd.fileDescriptor,fd.startOffset,fd.declaredLength)
                }
                // The extractor has taken what it needs from the descriptor by this point, so the
                // resource handle can be closed before the format is read.
                fd.close()
            }else{
                extractor.setDataSource(path)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val mediaInfo = MediaInfo()
        extractor.getTrackFormat(0).apply {
            if (containsKey(MediaFormat.KEY_BIT_RATE)){
                mediaInfo.bitRate = getInteger(MediaFormat.KEY_BIT_RATE)
            }
            if (containsKey(MediaFormat.KEY_SAMPLE_RATE)){
                mediaInfo.sampleRate = getInteger(MediaFormat.KEY_SAMPLE_RATE)
            }
            if (containsKey(MediaFormat.KEY_DURATION)){
                mediaInfo.duration = getLong(MediaFormat.KEY_DURATION).toInt()
            }
        }
        // Releasing the extractor frees its native resources; it is created anew on every call, so
        // nothing is shared between calls.
        extractor.release()

        return mediaInfo

    }

    /**
     * Seeds the music table with the bundled sounds, but only when the table is empty, so calling
     * it on every start inserts them once. Each nameMap entry becomes one Music row of type 0,
     * which loadSystemMusic later reads.
     */
    suspend fun initLocalMusic(){
        val musicList = mutableListOf<Music>()
        val musicDao = DBRepository.provideDB(Lullaby.cxt).musicDao()
        if (musicDao.getAll().isNotEmpty()){
            return
        }
        nameMap.entries.map {
            Music().apply {
                // The raw resource id is stored as a decimal string; mediaInfo and anything else
                // reading uri must treat an all-digit uri as a resource id.
                uri = it.key.toString()
                duration = mediaInfo(it.key.toString()).duration.toLong()
                fileName = it.value
                title =  it.value
                musicType =  0
                // The cover is the drawable resource id written as a string, looked up by the same
                // raw id.
                coverUri = imgMap[it.key].toString()
                musicKinds = MediaUtil.musicKinds[it.key]!!
                musicList.add(this)
            }

        }
        // All rows are inserted in one call, in nameMap's insertion order.
        musicDao.insert(*musicList.toTypedArray())
    }

    /*
    加载本地单曲
     */
    suspend fun loadSystemMusic():MutableList<SortedMusicListBean>{
        // Groups the type 0 rows into one list per category name. mutableMapOf keeps insertion
        // order, so groups appear in the order their first row was read. For example, rows with
        // kinds 3, 5, 3 give the kinds-3 name holding the first and third rows, then the city name
        // holding the second.
        val sortedLists = mutableListOf<SortedMusicListBean>()
        val musicKindsMap = mutableMapOf<String,MutableList<Music>>()
        val musicDao = DBRepository.provideDB(Lullaby.cxt).musicDao()
        musicDao.loadAllByType(0).forEach {
            LogUtil.e("kinds", it.musicKinds.toString())
            // The category code stored by initLocalMusic is turned into its display name through
            // kindsName, so rows with different codes that share a name would end up in one group.
            val name = kindsName[it.musicKinds]!!
            val kindList = musicKindsMap[name] ?: mutableListOf()
            musicKindsMap[name] = kindList
            kindList.add(it)
        }
        musicKindsMap.keys.forEach {
            val musicList: MutableList<Music> = musicKindsMap[it]?:return@forEach
            if (musicList.isNotEmpty()) sortedLists.add(SortedMusicListBean(it, musicKindsMap[it]!!))
        }
        return sortedLists
    }

    /**
     * Pairs each recently-played record with its music, drops pairs where either side is missing,
     * and copies the play time onto the Music so formatMusic can group by day.
     */
    suspend fun loadRecentlyAudio():MutableList<Music>{
        val recentlyDao = DBRepository.provideDB(Lullaby.cxt).recentlyDao()
        return recentlyDao.getRecentlyPlayMusic()
            .filter {
                it.music != null && it.recentlyPlayed != null
            }
            .map {
            val music = it.music!!
            val recentlyPlayed = it.recentlyPlayed!!
            music.lastPlayTime = recentlyPlayed.lastPlayTime
            music
        }.let {
            formatMusic(it)
        }
   }

    /**
     * Unlike the other date loaders, this adds no separate header items: the first music of each
     * new day is itself marked "type_date" and carries the day string, so the output has as many
     * items as the input. For example, plays on day A, day A, then day B become type_date(A),
     * type_audio, type_date(B).
     */
    fun formatMusic(musics: List<Music>):MutableList<Music>{
        val audios = mutableListOf<Music>()
        var lastTime = ""
        musics.forEach {
            // The day string is recomputed for every item, and a new day is detected only against
            // the last header's day, so a day that comes back later in the list gets a second
            // header.
            if (TimeUtils.format(it.lastPlayTime,"yyyy/MM/dd")!= lastTime){
                it.itemType = "type_date"
                lastTime = TimeUtils.format(it.lastPlayTime,"yyyy/MM/dd")
                it.formatTime = lastTime
            }
            else{
                it.itemType = "type_audio"}
            audios.add(it)
        }
        return  audios
    }


    /**
     * Writes the changed music back through the DAO's update; the row is matched by the DAO, not
     * here.
     */
    suspend fun updateMusic(music: Music){
        DBRepository.provideDB(Lullaby.cxt).musicDao().update(music)
    }

    suspend fun recentlyPlay(music: Music){
        val recentlyDao = DBRepository.provideDB(Lullaby.cxt).recentlyDao()
        // Only the music id is set on the new record; any play time or conflict handling comes
        // from RecentlyPlayed's defaults and the DAO.
        val result = recentlyDao.insertPlayedMusic(RecentlyPlayed(recentMusicId = music.musicId))
        LogUtil.e("插入结果$result")
    }

   /**
    * Lists the type 1 music rows with a blank Music inserted as a "type_date" header before the
    * first item of each new day, based on lastPlayTime. Every real row becomes "type_audio". For
    * example, three rows on two days produce five entries.
    */
   suspend fun loadCreateAudioWithDate():MutableList<Music>{
        var lastTime = ""
        val audios = mutableListOf<Music>()
        val musicDao = DBRepository.provideDB(Lullaby.cxt).musicDao()
        val musicList:List<Music> = musicDao.loadAllByType(1)
            musicList.forEach {
             if (TimeUtils.format(it.lastPlayTime,"yyyy/MM/dd")!= lastTime){
                 val audio = Music()
                 audio.itemType = "type_date"
                 lastTime = TimeUtils.format(it.lastPlayTime,"yyyy/MM/dd")
                 audio.formatTime = lastTime
                 audios.add(audio)
             }
                it.itemType = "type_audio"
                 audios.add(it)
             }
        return audios
    }

   /**
    * Works like loadCreateAudioWithDate but takes rows from the created table and groups them by
    * the creation time copied over from each row's created info.
    */
   suspend fun loadCreatedData():MutableList<Music>{
        var lastTime = ""
        val createdDao = DBRepository.provideDB(Lullaby.cxt).createdDao()
        val audios = mutableListOf<Music>()
        val musicList = createdDao.getCreatedMusic()
            .map {
                // The join keeps creation time outside the Music entity, so it is copied onto the
                // Music before the day comparison below reads it.
                it.music.createTime = it.createdInfo.createTime
                it.music
        }
        musicList.forEach {
            if (TimeUtils.format(it.createTime,"yyyy/MM/dd")!= lastTime){
                val audio = Music()
                audio.itemType = "type_date"
                lastTime = TimeUtils.format(it.createTime,"yyyy/MM/dd")
                audio.formatTime = lastTime
                audios.add(audio)
            }
            it.itemType = "type_audio"
            audios.add(it)
        }
        return audios

    }


    /**
     * 根据 selection selectionArgs sort 查询本地媒体
     */
    fun queryAudio(
        selection:String?=null,
        selectionArgs:Array<String> = arrayOf(),
        sort: String = MediaStore.Audio.Media.DATE_MODIFIED + "  desc",
        queryUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    ):MutableList<LocalAudio>{
        // On a failed or empty query this list is returned as it is, so callers get an empty list
        // rather than null or an exception.
        val localAudios = mutableListOf<LocalAudio>()

        // These columns are all that is read back; each is still looked up by name below and
        // skipped when the cursor lacks it.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED
        )

        lateinit var cursor:Cursor
        try {
            // A null cursor from the resolver ends the query early; RuntimeException also covers
            // SecurityException, which a query can throw when the app lacks storage permission.
            cursor = Lullaby.cxt.contentResolver?.query(
                queryUri,
                projection,
                selection,selectionArgs,
                sort
            )?: return localAudios
        }catch (e:RuntimeException){
            e.printStackTrace()
            return localAudios
        }

        try {
            // use closes the cursor when the loop ends or throws.
            cursor.use {
                // date of the last inserted date header
                var lastTime = ""
                while (cursor.moveToNext()){
                    val columnIndex:Int = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                    // Rows without an id column are skipped completely, because the content uri
                    // below is built from it.
                    if (columnIndex==-1)continue
                    val localAudio = LocalAudio()

                    val id = cursor.getLong(columnIndex)
                    localAudio.id = id

                    val nameIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                    if (nameIndex!=-1)localAudio.title = cursor.getString(nameIndex)

                    val ringtoneIndex = cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)
                    if (ringtoneIndex!=-1)localAudio.isRingtone = cursor.getInt(ringtoneIndex)!=0

                    val musicIndex = cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC)
                    if (musicIndex!=-1)localAudio.isMusic = cursor.getInt(musicIndex)!=0

                    val notificationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION)
                    if (notificationIndex!=-1)localAudio.isNotification = cursor.getInt(notificationIndex)!=0

                    val alarmIndex = cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM)
                    if (alarmIndex!=-1)localAudio.isAlarm = cursor.getInt(alarmIndex)!=0

                    val durationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                    if (durationIndex!=-1)localAudio.duration = cursor.getLong(durationIndex)

                    val sizeIndex = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                    if (sizeIndex!=-1)localAudio.size = cursor.getLong(sizeIndex)



                    val createTimeIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
                    // DATE_ADDED is in seconds and is scaled to milliseconds for TimeUtils.format.
                    if (createTimeIndex!=-1)localAudio.createTime = cursor.getLong(createTimeIndex)*1000

                    // A header is added only for rows that will themselves be kept, meaning at
                    // least 1024 bytes with a known add time, so no header is left with nothing
                    // under it. Headers group rows that sit next to each other, so the sort order
                    // decides how the days split.
                    if ((localAudio.size ?: 0L)>=1024&&localAudio.createTime!=null){
                        if (lastTime != TimeUtils.format(localAudio.createTime!!,"yyyy/MM/dd")){
                            val audio = LocalAudio()
                            audio.itemType = "type_date"
                            lastTime = TimeUtils.format(localAudio.createTime!!,"yyyy/MM/dd")
                            audio.formatTime = lastTime
                            localAudios.add(audio)
                        }
                    }

                    // The item's uri is the query collection uri with the row id appended, and the
                    // file path is worked out from that uri.
                    val data = ContentUris.withAppendedId(queryUri,id)
                    val path = FileUri.getPathByUri(data)
                    LogUtil.e(path)
                    localAudio.uri = data
                    localAudio.absolutePath = path
                    // Files under 1024 bytes are left out of the result.
                    if (localAudio.size!!>=1024){
                        localAudios.add(localAudio)
                    }
                }
            }
        }catch (e:RuntimeException){
            // If a row throws partway through, the rows gathered so far are still returned.
            e.printStackTrace()
        }


        return localAudios
    }

    /**
     * Maps each bundled raw resource id to its display title, resolved through string() on first
     * access. The insertion order sets the order in which initLocalMusic creates and inserts rows.
     */
    private val nameMap:LinkedHashMap<Int,String> by lazy {
        linkedMapOf(R.raw.zhi_liao to string(R.string.cicada),
        R.raw.library to string(R.string.library),
        R.raw.song_of_triumph to string(R.string.song_of_triumph),
        R.raw.walking_in_the_rain to string(R.string.walking_in_the_rain),
        R.raw.fireplaces_bonfile to string(R.string.fireplaces_bonfire),
        R.raw.far_hills_smoke to string(R.string.far_hills_smoke),
        R.raw.countryside_night to string(R.string.countryside_night),
        R.raw.white_noise to string(R.string.white_noise),
        R.raw.cook_congee to string(R.string.cook_congee),
        R.raw.country_summer_afternoon to string(R.string.countryside_afternoon),
        R.raw.countryside_kitchen to string(R.string.countryside_kitchen),
        R.raw.walking_in_the_snow to string(R.string.walking_in_the_snow),
        R.raw.the_countryside_frogs to string(R.string.the_countryside_frogs),
        R.raw.little_brook_babbled to string(R.string.little_brook_babbled),
        R.raw.the_temple_bells to string(R.string.the_temple_bells),
        R.raw.sweeps_the_leaves to string(R.string.sweeps_the_leaves),
        R.raw.locust_song to string(R.string.locust_song),
        R.raw.windmill to string(R.string.windmill),
        R.raw.the_wind_bell to string(R.string.the_wind_bell),
        R.raw.hair_dryer to string(R.string.hair_dryer),
        R.raw.expressway to string(R.string.expressway),
        R.raw.tv_snow_noise to string(R.string.tv_snow_noise),
        R.raw.bonfire to string(R.string.bonfire),
        R.raw.natrue_sounds to string(R.string.nature_sound),
        R.raw.train to string(R.string.train),
        R.raw.clip_clop to string(R.string.clip_clop),
        R.raw.waterfall to string(R.string.waterfall),
        R.raw.bubble to string(R.string.bubble),
        R.raw.vacuum_cleaner to string(R.string.vacuum_cleaner),
        R.raw.birds_songs_or_chirps to string(R.string.birds_songs_or_chirps),
        R.raw.eat_sunflower_seeds to string(R.string.eat_sunflower_seeds),
        R.raw.fan to string(R.string.fan),
        R.raw.cock_crow to string(R.string.cock_crow),
        R.raw.softly_hum to string(R.string.softly_hum),
        R.raw.walking_on_fallen_leaves to string(R.string.walking_on_fallen_leaves),
        R.raw.heartbeat to string(R.string.heartbeat),
        R.raw.the_rain_forest to string(R.string.the_rain_forest),
        R.raw.insects_nocturnes to string(R.string.insects_nocturnes),
        R.raw.sea_gull to string(R.string.sea_gull),
        R.raw.wind_wave to string(R.string.wind_wave),
        R.raw.street_sounds to string(R.string.plaza),
        R.raw.car_engine_sound to string(R.string.car_engine_sound),
        R.raw.the_seashore_of_birds_twitter_and_flowers to string(R.string.the_seashore_of_birds_twitter_and_flowers)

        )
    }

    /**
     * Maps each raw resource id to a category code; kindsName holds a name for every code used
     * here (2 to 6). initLocalMusic reads it for each nameMap key.
     */
    private val musicKinds:LinkedHashMap<Int,Int> by lazy {
        linkedMapOf(
            R.raw.zhi_liao to 3,
            R.raw.white_noise to 5,
            R.raw.library to 5,
            R.raw.cook_congee to 5,
            R.raw.walking_in_the_snow to 5,
            R.raw.song_of_triumph to 2,
            R.raw.wind_wave to  2,
            R.raw.walking_in_the_rain to 6,
            R.raw.the_countryside_frogs to 2,
            R.raw.little_brook_babbled to 2,
            R.raw.the_temple_bells to 2,
            R.raw.sweeps_the_leaves to 5,
            R.raw.seashore_sounds to 2,
            R.raw.locust_song to 3,
            R.raw.windmill to 6,
            R.raw.natrue_sounds to 6,
            R.raw.the_wind_bell to 6,
            R.raw.fireplaces_bonfile to 6,
            R.raw.far_hills_smoke to 6,
            R.raw.countryside_kitchen to 6,
            R.raw.countryside_night to 6,
            R.raw.country_summer_afternoon to 6,
            R.raw.hair_dryer to 5,
            R.raw.expressway to 5,
            R.raw.tv_snow_noise to 5,
            R.raw.bonfire to 2,
            R.raw.train to 5,
            R.raw.clip_clop to 6,
            R.raw.waterfall to 2,
            R.raw.bubble to 2,
            R.raw.vacuum_cleaner to 5,
            R.raw.birds_songs_or_chirps to 2,
            R.raw.eat_sunflower_seeds to 5,
            R.raw.fan to 5,
            R.raw.cock_crow to 6,
            R.raw.softly_hum to 5,
            R.raw.walking_on_fallen_leaves to 6,
            R.raw.heartbeat to 6,
            R.raw.the_rain_forest to 2,
            R.raw.insects_nocturnes to 3,
            R.raw.sea_gull to 2,
            R.raw.street_sounds to 5,
            R.raw.car_engine_sound to 4,
            R.raw.the_seashore_of_birds_twitter_and_flowers to 2
        )
    }

    /**
     * Turns the category codes stored on Music rows into the group titles that loadSystemMusic
     * returns.
     */
    private val kindsName:Map<Int,String> by lazy {
        mapOf(
            3 to string(R.string.insects_nocturnes),
            5 to string(R.string.city),
            6 to string(R.string.rural),
            2 to string(R.string.natural),
            4 to string(R.string.transport)
        )
    }

   /**
    * Maps each raw resource id to its cover drawable, which initLocalMusic stores as coverUri;
    * white_noise and tv_snow_noise share the same image.
    */
   private val imgMap:LinkedHashMap<Int,Int> by lazy {
        linkedMapOf(
            R.raw.zhi_liao to R.drawable.img_chirping_of_cicada,
            R.raw.white_noise to R.drawable.img_white_noise,
            R.raw.seashore_sounds to R.drawable.img_seagulls,
            R.raw.wind_wave to R.drawable.img_wind_wave,
            R.raw.cook_congee to R.drawable.img_cook_congee,
            R.raw.song_of_triumph to R.drawable.img_song_of_triumph,
            R.raw.natrue_sounds to R.drawable.img_natrue,
            R.raw.walking_in_the_rain to R.drawable.img_walk_in_the_rain,
            R.raw.library to R.drawable.img_library,
            R.raw.fireplaces_bonfile to R.drawable.img_fireplace,
            R.raw.countryside_night to R.drawable.img_countryside_night,
            R.raw.country_summer_afternoon to R.drawable.img_countryside_afternoon,
            R.raw.far_hills_smoke to R.drawable.img_far_hills_smoke,
            R.raw.countryside_kitchen to R.drawable.img_contryside_kitchen,
            R.raw.walking_in_the_snow to R.drawable.img_walk_in_snow,
            R.raw.the_countryside_frogs to R.drawable.img_frog,
            R.raw.little_brook_babbled to R.drawable.img_little_brook,
            R.raw.the_temple_bells to R.drawable.img_the_temple_bells,
            R.raw.sweeps_the_leaves to R.drawable.img_sweep_leaves,
            R.raw.locust_song to R.drawable.img_locust_song,
            R.raw.windmill to R.drawable.img_windmill,
            R.raw.the_wind_bell to R.drawable.img_wood_bell,
            R.raw.hair_dryer to R.drawable.img_hair_dryer,
            R.raw.expressway to R.drawable.img_expressway,
            R.raw.tv_snow_noise to R.drawable.img_white_noise,
            R.raw.bonfire to R.drawable.img_bonfire,
            R.raw.train to R.drawable.img_train,
            R.raw.clip_clop to R.drawable.img_clip_clop,
            R.raw.waterfall to R.drawable.img_waterfall,
            R.raw.bubble to R.drawable.img_bubble,
            R.raw.vacuum_cleaner to R.drawable.img_vacuum_cleaner,
            R.raw.birds_songs_or_chirps to R.drawable.img_birds_songs,
            R.raw.eat_sunflower_seeds to R.drawable.img_eat_sunflower_seed,
            R.raw.fan to R.drawable.img_fan,
            R.raw.cock_crow to R.drawable.img_cock_crow,
            R.raw.softly_hum to R.drawable.img_softly_hum_girl,
            R.raw.walking_on_fallen_leaves to R.drawable.img_walk_in_leaves,
            R.raw.heartbeat to R.drawable.img_heart_beat,
            R.raw.the_rain_forest to R.drawable.img_rain,
            R.raw.insects_nocturnes to R.drawable.img_insects_nocturnes,
            R.raw.sea_gull to R.drawable.img_sea_gull,
            R.raw.street_sounds to R.drawable.img_plaza,
            R.raw.car_engine_sound to R.drawable.img_car_engine,
            R.raw.the_seashore_of_birds_twitter_and_flowers to R.drawable.img_bamboo
        )
    }
}
