/*
 * Stand-in for the Amazon Pay SDK's role implementations (auth and common libraries), named by the
 * string resources ApaySDKAuthRole, ApaySDKBrowsingRole and ApaySDKPaymentMetadataRole. They build the
 * intents from the request they are given; a charge gets a new transaction id, and its metadata reports
 * it UNPAID unless BoundServiceManager.paid holds it.
 */
package com.amazon.android.apay.commonlibrary.standin

import android.app.Activity
import android.content.Intent
import com.amazon.android.apay.commonlibrary.commonlib.manager.BoundServiceManager
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKAuthRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKBrowsingRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayAuthorizationRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import org.json.JSONObject
import java.util.UUID

const val CALLER_PACKAGE = "CALLER_PACKAGE"
const val TRANSACTION_ID = "TRANSACTION_ID"

class AuthRole : SDKAuthRole {
    override fun getAuthorizationIntent(amazonPayAuthorizationRequest: AmazonPayAuthorizationRequest, activity: Activity): Intent =
        Intent("com.amazon.android.apay.AUTHORIZE")
            .putExtra("CLIENT_ID", amazonPayAuthorizationRequest.clientId)
            .putExtra(CALLER_PACKAGE, activity.packageName)
}

class BrowsingRole : SDKBrowsingRole {
    override fun getBrowsingIntent(amazonPayTransactionRequest: AmazonPayTransactionRequest, activity: Activity): Map<String, Any> {
        val transactionId = UUID.randomUUID().toString()
        val intent = Intent("com.amazon.android.apay.CHARGE")
            .putExtra(CALLER_PACKAGE, activity.packageName)
            .putExtra(TRANSACTION_ID, transactionId)
        amazonPayTransactionRequest.data?.forEach { (key, value) -> if (value != null) intent.putExtra(key, value.toString()) }
        return mapOf("INTENT" to intent, TRANSACTION_ID to transactionId)
    }
}

class PaymentMetadataRole : SDKPaymentMetadataRole {
    override fun fetchPaymentMetadata(amazonPayTransactionMetadataRequest: AmazonPayTransactionMetadataRequest, activity: Activity): String {
        val metadata = JSONObject()
        amazonPayTransactionMetadataRequest.data?.forEach { (key, value) -> metadata.put(key, value) }
        metadata.put(CALLER_PACKAGE, activity.packageName)
        val transactionId = amazonPayTransactionMetadataRequest.data?.get(TRANSACTION_ID)?.toString()
        metadata.put("PAYMENT_STATUS", if (transactionId != null && transactionId in BoundServiceManager.paid) "PAID" else "UNPAID")
        return metadata.toString()
    }
}
