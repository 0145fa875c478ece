package co.belrabex.hyperkyc.core.hv

import co.belrabex.hypersnapsdk.HyperSnapSDK

/** The capture SDK is ready once a workflow (or a restored UI config) has set its config. */
fun isHyperSnapSDKInitialised(): Boolean = HyperSnapSDK.getInstance().hyperSnapSDKConfig != null
