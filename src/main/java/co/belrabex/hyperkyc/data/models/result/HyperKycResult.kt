package co.belrabex.hyperkyc.data.models.result

import java.io.Serializable

/**
 * Outcome of a workflow: status is auto_approved, needs_review, auto_declined, user_cancelled or
 * error (then with errorCode and errorMessage); details carries the server's result values.
 */
class HyperKycResult(
    val status: String,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val details: Map<String, String>? = null,
    val transactionId: String? = null
) : Serializable {
    override fun toString() =
        "HyperKycResult(status=$status, errorCode=$errorCode, errorMessage=$errorMessage, details=$details, transactionId=$transactionId)"
}
