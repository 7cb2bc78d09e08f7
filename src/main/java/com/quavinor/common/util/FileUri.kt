package com.quavinor.common.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.quavinor.common.comon.Lullaby

object FileUri {

    /**
     * A file:// uri gives its path; a content:// uri gives the DATA column of its MediaStore row,
     * or null when there is none.
     */
    fun getPathByUri(uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        Lullaby.cxt.contentResolver.query(uri, projection, null, null, null)?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index != -1) return it.getString(index)
            }
        }
        return null
    }
}
