package co.belrabex.hyperkyc.utils

// No-op callback used when setting web form data.
internal object EmptyCallback : () -> Unit {
    /**
     * Empty body, so repeated or concurrent calls have no effect.
     */
    override fun invoke() {}
}
