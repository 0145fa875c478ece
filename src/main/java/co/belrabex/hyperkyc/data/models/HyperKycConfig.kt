package co.belrabex.hyperkyc.data.models

import java.io.Serializable

/**
 * What the host app hands to HyperKyc.Contract: the access token and workflow issued by the
 * verification server, the transaction they belong to and the workflow's inputs.
 */
class HyperKycConfig(
    val accessToken: String?,
    val workflowId: String?,
    val transactionId: String?
) : Serializable {
    var inputs: Map<String, String> = emptyMap()
}
