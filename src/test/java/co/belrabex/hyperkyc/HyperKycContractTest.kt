/*
 * Runs HyperKyc.Contract end to end under Robolectric against a test KYC server. A host activity
 * launches the contract, the started HKMainActivity is built and run by hand until it finishes,
 * and its result is handed back so that the callback captures it.
 */
package co.belrabex.hyperkyc

import androidx.activity.ComponentActivity
import co.belrabex.hyperkyc.data.models.result.HyperKycResult
import co.belrabex.hyperkyc.ui.HKMainActivity
import com.a23.stubs.KycServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HyperKycContractTest {
    private val server = KycServerStandIn("token")

    @After
    fun stop() {
        server.close()
        // Clearing the port property keeps later tests from reaching this closed server.
        System.clearProperty("hyperkyc.port")
    }

    private fun runContract(): HyperKycResult? {
        System.setProperty("hyperkyc.port", server.port().toString())
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var result: HyperKycResult? = null
        host.activityResultRegistry.register("kyc", HyperKyc.Contract()) { result = it }
            .launch(kycConfig().apply { inputs = mapOf("disablePan" to "no") })
        // Robolectric records the start but does not run it, so the intent is taken here and
        // HKMainActivity is built from it.
        val started = shadowOf(host).nextStartedActivityForResult
        val main = Robolectric.buildActivity(HKMainActivity::class.java, started.intent).setup().get()
        waitUntil { main.isFinishing }
        // Passing main's result code and intent back to the host makes the registered callback
        // store result.
        shadowOf(host).receiveResult(started.intent, shadowOf(main).resultCode, shadowOf(main).resultIntent)
        return result
    }

    @Test
    fun returnsTheServersVerdictWithItsDetails() {
        server.addWorkflow("wf", "api")
        server.verdict = "auto_approved"
        val result = runContract()!!
        assertEquals("auto_approved", result.status)
        // tx1 is the same value kycConfig builds its config with.
        assertEquals("tx1", result.transactionId)
        assertEquals("pan", result.details!!["docType"])
        assertEquals("ocr", result.details!!["kycMode"])
    }
}
