package com.quavinor.lullaby

import android.graphics.Color
import android.widget.TextView
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.extension.bgRGB
import com.quavinor.lullaby.util.JsonUtil
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The helpers that no screen reaches yet, on plain input. */
class UtilsTest : AppTest() {

    @Test
    fun aPlainColoredTextViewGivesItsBackgroundColor() {
        val view = TextView(RuntimeEnvironment.getApplication()).apply { setBackgroundColor(Color.RED) }
        assertEquals(Color.RED, view.bgRGB())
    }

    @Test
    fun map2JsonQuotesTheKeysOfLists() {
        assertEquals("{\"sounds\":[\"rain\",\"fan\"]}", JsonUtil.map2Json(mapOf("sounds" to listOf("rain", "fan"))))
    }

    @Test
    fun timeUtilsFormatsUtcAndCountsLeapDays() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            var utc = ""
            // A new thread makes its date format in the zone set here, as on a device not in UTC.
            thread { utc = TimeUtils.formatUTC(0) }.join()
            assertEquals("1970-01-01 00:00:00", utc)
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals(1, TimeUtils.dateDiff(GregorianCalendar(2024, 11, 31), GregorianCalendar(2025, 0, 1)))
    }
}
