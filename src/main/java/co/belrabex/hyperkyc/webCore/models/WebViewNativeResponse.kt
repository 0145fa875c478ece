package co.belrabex.hyperkyc.webCore.models

/** What the native side sends to the workflow page: a step's data, its error, or that the browser opened. */
data class WebViewNativeResponse(
    val data: String? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val browserLaunched: Boolean? = null
)
