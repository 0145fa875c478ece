package co.belrabex.hypersnapsdk

import co.belrabex.hyperkyc.core.hv.models.HSUIConfig

/** The capture SDK, configured by the workflow that uses it. */
class HyperSnapSDK private constructor() {
    @Volatile
    var hyperSnapSDKConfig: HyperSnapSDKConfig? = null

    companion object {
        private val instance = HyperSnapSDK()

        @JvmStatic
        fun getInstance() = instance
    }
}

class HyperSnapSDKConfig(val uiConfig: HSUIConfig?)
