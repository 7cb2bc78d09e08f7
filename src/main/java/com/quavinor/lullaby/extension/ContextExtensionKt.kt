/*
 * Opens a url through an ACTION_VIEW intent, as a Context extension plus a Java-callable wrapper.
 */
package com.quavinor.lullaby.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the url in the browser.
 */
fun Context.startURL(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

@JvmName("startURLWith")
fun startURL(context: Context, url: String) {
    context.startURL(url)
}
