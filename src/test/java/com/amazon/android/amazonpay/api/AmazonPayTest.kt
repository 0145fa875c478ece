/*
 * Exercises AmazonPay's static entry points under Robolectric: init, the authorization and charge
 * intents, payment metadata, and the error raised when the SDK's resources are missing. AmazonPay
 * keeps its client id in a static field, so @Before resets it by reflection before each test.
 * Results are read from the returned intents and maps and from static state in InstrumentUtil,
 * BoundServiceManager and AppConfigManager. Values set asynchronously are awaited by polling.
 */
package com.amazon.android.amazonpay.api

import android.app.Activity
import android.content.Intent
import com.amazon.android.apay.commonlibrary.commonlib.manager.AppConfigManager
import com.amazon.android.apay.commonlibrary.commonlib.manager.BoundServiceManager
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayAuthorizationRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AmazonPayTest {

    /**
     * Built anew for each test, since JUnit makes a new instance per test; its package name,
     * com.a23.games, is what the tests expect as the fallback id.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun forgetTheClientId() {
        // AmazonPay keeps the first client id for the life of the process.
        AmazonPay::class.java.getDeclaredField("clientId").apply { isAccessible = true }.set(null, "")
    }

    @Test
    fun initTagsInstrumentationAndBindsThePaymentService() {
        val app = RuntimeEnvironment.getApplication()
        // A blank id is expected to leave the package name as the subscriber id, and a real id
        // then replaces it.
        AmazonPay.init(" ", app)
        assertEquals("com.a23.games", InstrumentUtil.subscriberId)
        AmazonPay.init("subscriber-1", app)
        assertEquals("subscriber-1", InstrumentUtil.subscriberId)
        // Binding completes asynchronously, so this polls up to 100 times, 20 ms apart, for the
        // package to appear among connected services.
        repeat(100) { if ("com.a23.games" !in BoundServiceManager.connected) Thread.sleep(20) }
        assertTrue("com.a23.games" in BoundServiceManager.connected)
    }

    @Test
    fun authorizationIntentCarriesTheClientId() {
        val intent = AmazonPay.getAuthorizationIntent(AmazonPayAuthorizationRequest("client-1"), activity)
        assertEquals("com.amazon.android.apay.AUTHORIZE", intent.action)
        assertEquals("client-1", intent.getStringExtra("CLIENT_ID"))
        // The authorization request also records its client id in InstrumentUtil.
        assertEquals("client-1", InstrumentUtil.clientId)
    }

    @Test
    fun chargeIntentCarriesTheTransaction() {
        // The returned map holds the intent and a transaction id; the integer amount 100 comes
        // back as the string extra "100", and the merchant id is recorded as the client id.
        val charge = AmazonPay.getBrowsingIntent(AmazonPayTransactionRequest(mapOf("MERCHANT_ID" to "merchant-1", "AMOUNT" to 100)), activity)
        val intent = charge["INTENT"] as Intent
        assertEquals("com.amazon.android.apay.CHARGE", intent.action)
        assertEquals("100", intent.getStringExtra("AMOUNT"))
        assertEquals(charge["TRANSACTION_ID"], intent.getStringExtra("TRANSACTION_ID"))
        assertEquals("merchant-1", InstrumentUtil.clientId)
    }

    @Test
    fun onlyTheFirstIdTagsInstrumentationAndAMissingMerchantIsThePackage() {
        // Requests with null data are expected to record the package name, and the later client-2
        // id must not replace it, so the first id recorded sticks.
        AmazonPay.fetchPaymentMetadata(AmazonPayTransactionMetadataRequest(null), activity)
        AmazonPay.getBrowsingIntent(AmazonPayTransactionRequest(null), activity)
        AmazonPay.getAuthorizationIntent(AmazonPayAuthorizationRequest("client-2"), activity)
        assertEquals("com.a23.games", InstrumentUtil.clientId)
    }

    @Test
    fun paymentMetadataSaysUnpaidUntilThePaymentServiceHasThePayment() {
        // The transaction id comes from a charge intent, so metadata is asked about a transaction
        // AmazonPay itself created.
        val transactionId = AmazonPay.getBrowsingIntent(AmazonPayTransactionRequest(mapOf("MERCHANT_ID" to "merchant-3")), activity)["TRANSACTION_ID"] as String
        val request = AmazonPayTransactionMetadataRequest(mapOf("MERCHANT_ID" to "merchant-3", "TRANSACTION_ID" to transactionId))
        assertEquals("UNPAID", JSONObject(AmazonPay.fetchPaymentMetadata(request, activity)).getString("PAYMENT_STATUS"))
        // Adding the id to BoundServiceManager.paid turns the status to PAID on the next fetch.
        BoundServiceManager.paid.add(transactionId)
        assertEquals("PAID", JSONObject(AmazonPay.fetchPaymentMetadata(request, activity)).getString("PAYMENT_STATUS"))
        // AppConfigManager's client id is set asynchronously, so it is polled up to 100 times, 20
        // ms apart.
        repeat(100) { if (AppConfigManager.clientId != "merchant-3") Thread.sleep(20) }
        assertEquals("merchant-3", AppConfigManager.clientId)
    }

    /** A screen of an app whose package holds none of the SDK's resources. */
    class MerchantActivity : Activity() {
        /**
         * Reporting another package name makes AmazonPay look for its resources in a package that
         * holds none.
         */
        override fun getPackageName() = "com.example.merchant"
    }

    @Test
    fun withoutTheSdkResourcesEachCallFailsWithAnSdkError() {
        val activity = Robolectric.buildActivity(MerchantActivity::class.java).setup().get()
        // Each entry point is expected to throw AmazonPayError with code SDK_ERROR; the
        // authorization path names the auth library and the charge path the common one.
        val auth = assertThrows(AmazonPayError::class.java) { AmazonPay.getAuthorizationIntent(AmazonPayAuthorizationRequest("client-1"), activity) }
        assertEquals("SDK_ERROR", auth.code)
        assertEquals("Apay SDK dependency -auth lib not found", auth.message)
        val charge = assertThrows(AmazonPayError::class.java) { AmazonPay.getBrowsingIntent(AmazonPayTransactionRequest(null), activity) }
        assertEquals("Apay SDK dependency -common lib not found", charge.message)
    }
}
