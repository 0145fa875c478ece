/*
 * Checks HKMainActivity's error screen and retry button against a test KYC server whose port goes
 * into the hyperkyc.port property before each test and is removed after it. Each test starts the
 * activity with kycConfig, waits on the main looper through waitUntil, and reads the outcome from
 * the result intent or from the next started activity.
 */
package co.belrabex.hyperkyc.ui

import android.content.Intent
import android.view.View
import co.belrabex.hyperkyc.data.models.result.HyperKycResult
import co.belrabex.hyperkyc.kycConfig
import co.belrabex.hyperkyc.waitUntil
import co.belrabex.hyperkyc.webCore.ui.HKWebCoreActivity
import co.belrabex.hypersnapsdk.HyperSnapSDK
import co.belrabex.hypersnapsdk.R
import com.a23.stubs.KycServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HKMainActivityTest {
    private val server = KycServerStandIn("token")

    @Before
    fun start() {
        System.setProperty("hyperkyc.port", server.port().toString())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("hyperkyc.port")
    }

    private fun startMain() = Robolectric.buildActivity(
        HKMainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HKMainActivity::class.java).putExtra(HKMainActivity.EXTRA_CONFIG, kycConfig())
    ).setup().get()

    @Test
    fun aFailedApiStepIsRetriedFromItsErrorScreen() {
        server.addWorkflow("wf", "api")
        server.verdict = "auto_declined"
        // With one failure queued, the first call fails, so the error screen shows with 500 in its
        // message; the retry then gets the auto_declined verdict.
        server.failures.set(1)
        val main = startMain()
        waitUntil { main.findViewById<View>(R.id.hk_error)!!.visibility == View.VISIBLE }
        assertTrue(main.findViewById<android.widget.TextView>(R.id.hk_error_message)!!.text.contains("500"))

        main.findViewById<View>(R.id.hk_retry)!!.performClick()
        waitUntil { main.isFinishing }
        // The verdict comes back as a Serializable under EXTRA_RESULT in the intent main finishes
        // with.
        val result = shadowOf(main).resultIntent.getSerializableExtra(HKMainActivity.EXTRA_RESULT) as HyperKycResult
        assertEquals("auto_declined", result.status)
    }

    @Test
    fun aWorkflowThatFailsToLoadIsStartedAgainOnRetry() {
        // No workflow is registered yet, so the first load ends on the error screen; registering
        // wf as a web workflow afterwards lets only the retry succeed.
        val main = startMain()
        waitUntil { main.findViewById<View>(R.id.hk_error)!!.visibility == View.VISIBLE }
        server.addWorkflow("wf", "web")
        main.findViewById<View>(R.id.hk_retry)!!.performClick()
        waitUntil { main.isFinishing }

        // A web workflow goes to HKWebCoreActivity, which answers HyperKyc.Contract in its place.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HKWebCoreActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        assertEquals("http://127.0.0.1:${server.port()}/v1/web/wf", next.getStringExtra(HKWebCoreActivity.EXTRA_URL))
        // The successful retry also leaves the shared HyperSnapSDK instance configured with this
        // primary animation colour.
        assertEquals("#1E88E5", HyperSnapSDK.getInstance().hyperSnapSDKConfig!!.uiConfig!!.colors!!.animationPrimaryColor)
    }
}
