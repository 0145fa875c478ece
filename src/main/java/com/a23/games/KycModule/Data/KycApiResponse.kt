package com.a23.games.KycModule.Data

/** The answer of a KYC call of the backend: its data, the backend's error, or no answer at all. */
sealed class KycApiResponse<out T> {
    data class Success<T>(val data: T?) : KycApiResponse<T>()

    /** The backend answered with an error (its message). */
    data class DataError1(val error: String?) : KycApiResponse<Nothing>()

    /** The call got no usable answer (no network, HTTP failure). */
    data class DataError2(val error: String?) : KycApiResponse<Nothing>()
}
