/*
 * Stand-in for the Amazon Pay SDK common library's role interfaces. AmazonPay loads each implementation
 * by the class name held in a string resource (res/values/strings_amazonpay.xml names the stand-ins in
 * com.amazon.android.apay.commonlibrary.standin).
 */
package com.amazon.android.apay.commonlibrary.interfaces.internal

import android.app.Activity
import android.content.Intent
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayAuthorizationRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest

interface SDKAuthRole {
    fun getAuthorizationIntent(amazonPayAuthorizationRequest: AmazonPayAuthorizationRequest, activity: Activity): Intent
}

interface SDKBrowsingRole {
    fun getBrowsingIntent(amazonPayTransactionRequest: AmazonPayTransactionRequest, activity: Activity): Map<String, Any>
}

interface SDKPaymentMetadataRole {
    fun fetchPaymentMetadata(amazonPayTransactionMetadataRequest: AmazonPayTransactionMetadataRequest, activity: Activity): String
}
