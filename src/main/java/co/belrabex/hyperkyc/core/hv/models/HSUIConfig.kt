package co.belrabex.hyperkyc.core.hv.models

/** The look the workflow asks the capture screens for. */
class HSUIConfig(val backgroundImage: String? = null, val colors: Colors? = null) {
    class Colors(val animationPrimaryColor: String? = null)
}
