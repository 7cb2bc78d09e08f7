/*
 * Parcelable model of one audio item: media-type flags, duration, size, times, URI, title and
 * path. itemType tells audio rows from date rows. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.quavinor.lullaby.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 媒体实体
 */
class LocalAudio : Parcelable {

    companion object CREATOR : Parcelable.Creator<LocalAudio> {
        override fun createFromParcel(parcel: Parcel): LocalAudio {
            return LocalAudio(parcel)
        }

        override fun newArray(size: Int): Array<LocalAudio?> {
            return arrayOfNulls(size)
        }

        /**
         * Allowed values for itemType; only TYPE_AUDIO is assigned here, as the default.
         */
        const val TYPE_AUDIO: String = "type_audio"
        const val TYPE_DATE: String = "type_date"
    }

    var itemType: String? = TYPE_AUDIO
    var isRingtone: Boolean? = false
    var isAlarm: Boolean? = false
    var isNotification: Boolean? = false
    var isMusic: Boolean? = false
    var duration: Long? = 0L
    var size: Long? = 0L
    var createTime: Long? = 0L
    var formatTime: String? = null
    var id: Long = 0
    var uri: Uri? = null
    var title: String? = null
    var absolutePath: String? = null

    constructor()
    /**
     * writeValue/readValue keep a null Boolean or Long as null, and the as? casts turn a value of
     * any other type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        itemType = parcel.readString()
        formatTime = parcel.readString()
        id = parcel.readLong()
        // Restores the Uri written by writeParcelable, or null if none was written.
        uri = parcel.readParcelable(Uri::class.java.classLoader)
        title = parcel.readString()
        isRingtone = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isAlarm = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isNotification = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isMusic = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        duration = parcel.readValue(Long::class.java.classLoader) as? Long
        size = parcel.readValue(Long::class.java.classLoader) as? Long
        createTime = parcel.readValue(Long::class.java.classLoader) as? Long
        absolutePath = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemType)
        parcel.writeString(formatTime)
        // id is non-null, so it is written as a raw long, unlike the nullable Longs below.
        parcel.writeLong(id)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(title)
        parcel.writeValue(isRingtone)
        parcel.writeValue(isAlarm)
        parcel.writeValue(isNotification)
        parcel.writeValue(isMusic)
        parcel.writeValue(duration)
        parcel.writeValue(size)
        parcel.writeValue(createTime)
        parcel.writeString(absolutePath)
    }

    override fun describeContents(): Int {
        return 0
    }


}
