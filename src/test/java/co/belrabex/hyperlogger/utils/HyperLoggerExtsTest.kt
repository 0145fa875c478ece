package co.belrabex.hyperlogger.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class HyperLoggerExtsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun logsAppendAndOnlyDirectChildrenAreListed() {
        val log = folder.newFile("sdk.log")
        log.appendLog("one\n")
        log.appendLog("two\n")
        assertEquals("one\ntwo\n", log.readText())

        folder.newFolder("nested").resolve("inner.log").writeText("x")
        assertEquals(setOf("sdk.log", "nested"), folder.root.getAllFilesFromFolder().map { it.name }.toSet())
        assertTrue(log.getAllFilesFromFolder().isEmpty())
    }
}
