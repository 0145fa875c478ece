/*
 * Stand-in for the Amazon Pay SDK common library's request models and its error.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

class AmazonPayAuthorizationRequest(val clientId: String)

class AmazonPayTransactionRequest(val data: Map<String, Any?>?)

class AmazonPayTransactionMetadataRequest(val data: Map<String, Any?>?)

class AmazonPayError(val code: String, message: String) : RuntimeException(message)
