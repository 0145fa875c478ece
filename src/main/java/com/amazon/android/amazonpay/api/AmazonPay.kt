/*
 * Exposes static entry points that build Amazon Pay authorization and browsing results and fetch
 * payment metadata. Each one loads a role class whose name is read from a host-app string resource
 * and hands the request to it. Before delegating, each call derives an id from the request and
 * passes it to initClientId. The authorization and browsing calls fall back to the package name
 * for that id. initClientId stores only the first non-empty id and resets instrumentation with it.
 * A two-thread pool runs the bound-service and configuration connections, so init and
 * fetchPaymentMetadata return without waiting for them.
 */
package com.amazon.android.amazonpay.api

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amazon.android.apay.commonlibrary.commonlib.manager.AppConfigManager
import com.amazon.android.apay.commonlibrary.commonlib.manager.BoundServiceManager
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKAuthRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKBrowsingRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayAuthorizationRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AmazonPay {
    /**
     * Two worker threads are shared by every submitted task. On JVM exit the hook calls shutdown,
     * which stops new submissions but lets already queued tasks run.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(2).also { executorService ->
        Runtime.getRuntime().addShutdownHook(Thread {
            executorService.shutdown()
        })
    }

    /**
     * Stays empty until initClientId receives a non-empty id.
     */
    private var clientId: String = ""

    @JvmStatic
    fun getAuthorizationIntent(amazonPayAuthorizationRequest: AmazonPayAuthorizationRequest, activity: Activity): Intent {
        // A blank client id in the request, such as "  ", is replaced by the package name before
        // initClientId sees it.
        val clientId = clientIdOrPackageName(amazonPayAuthorizationRequest.clientId, activity)
        // This has an effect only on the first non-empty id. A later request with a different
        // client id leaves the stored clientId unchanged.
        initClientId(clientId, activity)
        // The role class name comes from a string resource. roleClassName throws AmazonPayError
        // when that resource is absent, and the class needs a public no-argument constructor for
        // newInstance.
        val sdkRoleInstance = Class.forName(
            roleClassName(
                "ApaySDKAuthRole", activity,
                "auth",
            )
        ).newInstance() as SDKAuthRole
        return sdkRoleInstance.getAuthorizationIntent(amazonPayAuthorizationRequest, activity)
    }

    @JvmStatic
    fun getBrowsingIntent(amazonPayTransactionRequest: AmazonPayTransactionRequest, activity: Activity): Map<String, Any> {
        // The id comes from the "MERCHANT_ID" entry of the request data, or from the package name
        // when that entry or the data map is null.
        val merchantId = merchantIdOf(amazonPayTransactionRequest, activity)
        initClientId(merchantId, activity)
        val sdkRoleInstance = Class.forName(
            roleClassName(
                "ApaySDKBrowsingRole", activity,
                "common",
            )
        ).newInstance() as SDKBrowsingRole
        return sdkRoleInstance.getBrowsingIntent(amazonPayTransactionRequest, activity)
    }

    /**
     * initialization API for the SDK, initializes instrumentation and bound services
     *
     * @param productSubscriberId The subscriber ID, defaults to package name when null or blank
     * @param context The calling context
     */
    @JvmStatic
    fun init(productSubscriberId: String?, context: Context) {
        // Null, empty or whitespace-only ids all fall back to the package name, so instrumentation
        // always receives some subscriber id.
        val platformSubscriberId = if (productSubscriberId.isNullOrBlank()) {
            packageNameOf(context)
        } else {
            productSubscriberId
        }
        InstrumentUtil.init(context, platformSubscriberId)
        // Runs on the pool, so init returns before the bound-service connection is created.
        executor.submit {
            BoundServiceManager().createBoundServiceConnection(context)
        }
    }

    private fun merchantIdOf(amazonPayTransactionRequest: AmazonPayTransactionRequest, context: Context): String {
        // The map value is untyped, so a non-string MERCHANT_ID is turned into text by toString on
        // return.
        var merchantId = amazonPayTransactionRequest.data?.get("MERCHANT_ID")
        if (merchantId == null) {
            merchantId = packageNameOf(context)
        }
        return merchantId.toString()
    }

    private fun clientIdOrPackageName(
        authClientId: String,
        context: Context
    ): String {
        return if (authClientId.isNotBlank()) {
            authClientId
        } else {
            packageNameOf(context)
        }
    }

    private fun packageNameOf(context: Context): String {
        // "UNKNOWN" is returned only when the context reports a null package name.
        var packageName = "UNKNOWN"
        if (context.packageName != null) {
            packageName = context.packageName
        }
        return packageName
    }

    /**
     * Once clientId is non-blank it is never replaced. For example, "m1" followed by "m2" keeps
     * "m1", and instrumentation is reset only for "m1". Empty ids are ignored.
     */
    private fun initClientId(newClientId: String, context: Context) {
        if (clientId.isBlank()) {
            if (!newClientId.isNullOrEmpty()) {
                InstrumentUtil.initWithReset(context, newClientId)
                clientId = newClientId
            }
        }
    }


    @JvmStatic
    fun fetchPaymentMetadata(
        amazonPayTransactionMetadataRequest: AmazonPayTransactionMetadataRequest,
        activity: Activity
    ): String {
        // Null data or a missing key yields null, and no package-name fallback is used here.
        val merchantId = amazonPayTransactionMetadataRequest.data?.get("MERCHANT_ID")?.toString()
        // A missing merchant id passes "", which initClientId ignores, so clientId keeps its earlier value.
        initClientId(merchantId?: "", activity)
        executor.submit {
            // clientId is read when the task runs on the pool and may still be blank.
            AppConfigManager().createArcusConnection(activity.applicationContext, clientId)
        }
        val sdkRoleInstance = Class.forName(
            roleClassName(
                "ApaySDKPaymentMetadataRole", activity,
                "common",
            )
        ).newInstance() as SDKPaymentMetadataRole
        return sdkRoleInstance.fetchPaymentMetadata(amazonPayTransactionMetadataRequest, activity)
    }

    /**
     * Resolves the role class name by resource name in the caller's package, so the host app must
     * ship that string for the matching library.
     */
    @SuppressLint("DiscouragedApi")
    private fun roleClassName(name: String, context: Context, libName: String): String {
        // getIdentifier returns 0 when no string with this name exists, which is turned into the
        // SDK_ERROR thrown below.
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        if (resId == 0) {
            throw AmazonPayError(
                "SDK_ERROR",
                "Apay SDK dependency -$libName lib not found"
            )
        }
        return context.getString(resId)
    }
}
