/*
 * Room entity for the Created table that links a creation to its music source ID and creation
 * time. It is Parcelable so it can be passed between Android components.
 */
package com.quavinor.lullaby.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 创作业务实体，存放创作音源ID，创作时间，创作ID
 */
@Entity(tableName = "Created")
data class CreatedInfo(
    @PrimaryKey(autoGenerate = true) var createId: Long = 0,
    @ColumnInfo(name = "created_musicId") var createMusicId: Long = 0,
    @ColumnInfo(name = "created_time") var createTime: Long = System.currentTimeMillis()
) : Parcelable {
    /**
     * Reads the three Longs in the same order writeToParcel writes them; changing one order
     * without the other silently swaps the values.
     */
    constructor(parcel: Parcel) : this() {
        createId = parcel.readLong()
        createMusicId = parcel.readLong()
        createTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createId)
        parcel.writeLong(createMusicId)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreatedInfo> {
        override fun createFromParcel(parcel: Parcel): CreatedInfo {
            return CreatedInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreatedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
