/*
 * Checks that each HVLogUtils.d call appends one line to hyperlogger.log under files/hv/logs. It
 * also checks that getAllFilesFromFolder lists that folder's files and returns an empty list for a
 * plain file.
 */
package co.belrabex.hyperlogger.utils

import co.belrabex.hypersnapsdk.utils.HVLogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HyperLoggerExtsTest {

    @Test
    fun theSdkLogAppendsToItsFileAndItsFolderListsIt() {
        // What the camera code logs (HyperCameraXHost) goes to the SDK's file logger.
        HVLogUtils.d("cam", "one")
        HVLogUtils.d("cam", "two")
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "hv/logs")
        val logs = folder.getAllFilesFromFolder()
        assertEquals(listOf("hyperlogger.log"), logs.map { it.name })
        // substringAfter(' ') drops each line up to its first space, leaving the level, tag and
        // message.
        assertEquals(listOf("DEBUG cam - one", "DEBUG cam - two"), logs[0].readLines().map { it.substringAfter(' ') })
        assertTrue(logs[0].getAllFilesFromFolder().isEmpty())
    }
}
