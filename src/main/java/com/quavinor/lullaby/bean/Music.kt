/*
 * Song record kept as a Room row and sent between processes as a Parcelable, for example by the
 * music service's nextPlay and getPlayingMusic calls. Room maps each property to a column, using
 * the snake_case names given by ColumnInfo where present, and assigns musicId on insert. The
 * parcel constructor and writeToParcel move every field, createTime included, in one fixed order,
 * and CREATOR rebuilds an instance from a parcel.
 */
package com.quavinor.lullaby.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 音乐实体, 对应 Music 表
 */
@Entity(tableName = "Music")
class Music : Parcelable {

    /**
     * Named CREATOR so Java callers, such as the binder code, reach it as Music.CREATOR, the name
     * Android looks up for a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<Music> {
        override fun createFromParcel(parcel: Parcel): Music {
            return Music(parcel)
        }

        /**
         * Used for typed arrays of Music read from a parcel; every slot starts null.
         */
        override fun newArray(size: Int): Array<Music?> {
            return arrayOfNulls(size)
        }
    }

    var type: String? = null
    /**
     * With autoGenerate, a musicId of 0 on insert lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var musicId: Long = 0
    var mid: String? = null
    var title: String? = null
    var artist: String? = null
    var album: String? = null
    var artistId: String? = null
    var albumId: String? = null
    var trackNumber: Int = 0
    // microseconds
    var duration: Long = 0
    var isLove: Boolean = false
    var isOnline: Boolean = false
    var uri: String? = null
    var lyric: String? = null
    @ColumnInfo(name = "cover_uri")
    var coverUri: String? = null
    var coverBig: String? = null
    var coverSmall: String? = null
    @ColumnInfo(name = "file_name")
    var fileName: String? = null
    var fileSize: Long = 0
    var year: String? = null
    var date: Long = 0
    var isCp: Boolean = false
    var isDl: Boolean = false
    var collectId: String? = null
    var quality: Int = 0
    var hq: Boolean = false
    var sq: Boolean = false
    var high: Boolean = false
    var hasMv: Int = 0
    var itemType: String? = null
    var formatTime: String? = null
    @ColumnInfo(name = "play_times")
    var playTimes: Int = 0
    // 0 built-in, 1 created
    @ColumnInfo(name = "music_type")
    var musicType: Int = 0
    @ColumnInfo(name = "last_play_time")
    var lastPlayTime: Long = 0
    var musicKinds: Int = 0
    /**
     * Ignored by Room, so it is never saved to or loaded from the table, yet it still travels in
     * the parcel.
     */
    @Ignore
    var createTime: Long = 0

    constructor()
    /**
     * Read order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this() {
        // A string field that was null when written reads back as null.
        type = parcel.readString()
        musicId = parcel.readLong()
        mid = parcel.readString()
        title = parcel.readString()
        artist = parcel.readString()
        album = parcel.readString()
        artistId = parcel.readString()
        albumId = parcel.readString()
        trackNumber = parcel.readInt()
        duration = parcel.readLong()
        // Each boolean takes one byte, and any nonzero byte reads as true.
        isLove = parcel.readByte() != 0.toByte()
        isOnline = parcel.readByte() != 0.toByte()
        uri = parcel.readString()
        lyric = parcel.readString()
        coverUri = parcel.readString()
        coverBig = parcel.readString()
        coverSmall = parcel.readString()
        fileName = parcel.readString()
        fileSize = parcel.readLong()
        year = parcel.readString()
        date = parcel.readLong()
        isCp = parcel.readByte() != 0.toByte()
        isDl = parcel.readByte() != 0.toByte()
        collectId = parcel.readString()
        quality = parcel.readInt()
        hq = parcel.readByte() != 0.toByte()
        sq = parcel.readByte() != 0.toByte()
        high = parcel.readByte() != 0.toByte()
        hasMv = parcel.readInt()
        itemType = parcel.readString()
        formatTime = parcel.readString()
        playTimes = parcel.readInt()
        musicType = parcel.readInt()
        lastPlayTime = parcel.readLong()
        musicKinds = parcel.readInt()
        createTime = parcel.readLong()
    }

    /**
     * A field added, removed or moved here and not matched in the parcel constructor makes every
     * later read pick up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(musicId)
        parcel.writeString(mid)
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeString(album)
        parcel.writeString(artistId)
        parcel.writeString(albumId)
        parcel.writeInt(trackNumber)
        parcel.writeLong(duration)
        parcel.writeByte(if (isLove) 1 else 0)
        parcel.writeByte(if (isOnline) 1 else 0)
        parcel.writeString(uri)
        parcel.writeString(lyric)
        parcel.writeString(coverUri)
        parcel.writeString(coverBig)
        parcel.writeString(coverSmall)
        parcel.writeString(fileName)
        parcel.writeLong(fileSize)
        parcel.writeString(year)
        parcel.writeLong(date)
        parcel.writeByte(if (isCp) 1 else 0)
        parcel.writeByte(if (isDl) 1 else 0)
        parcel.writeString(collectId)
        parcel.writeInt(quality)
        parcel.writeByte(if (hq) 1 else 0)
        parcel.writeByte(if (sq) 1 else 0)
        parcel.writeByte(if (high) 1 else 0)
        parcel.writeInt(hasMv)
        parcel.writeString(itemType)
        parcel.writeString(formatTime)
        parcel.writeInt(playTimes)
        parcel.writeInt(musicType)
        parcel.writeLong(lastPlayTime)
        parcel.writeInt(musicKinds)
        parcel.writeLong(createTime)
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
