package co.belrabex.hypersnapsdk.objects

import java.io.Serializable

/** An SDK error: its code and message. */
data class HVError(val errorCode: Int, val errorMessage: String?) : Serializable
