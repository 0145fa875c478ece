package co.belrabex.hyperkyc.utils.stateHandler

import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse

/** A step's state as LowMemoryStateHandler stores it: its error, or its response or data. */
data class HKStateData(
    val hvError: HVError? = null,
    val hvResponse: HVResponse? = null,
    val extractedIdFaceData: HyperKycData? = null,
    val webviewData: HyperKycData.WebviewData? = null
)
