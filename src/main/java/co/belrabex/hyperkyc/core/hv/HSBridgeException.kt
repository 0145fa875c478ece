package co.belrabex.hyperkyc.core.hv

import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse

/** A step's error as it crosses from the capture SDK to the workflow, with any response it had. */
class HSBridgeException(
    val hvError: HVError,
    val hvResponse: HVResponse? = null
) : Exception("${hvError.errorCode}: ${hvError.errorMessage}")
