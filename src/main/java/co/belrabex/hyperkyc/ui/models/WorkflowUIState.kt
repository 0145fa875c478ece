/*
 * Defines the serializable step descriptions passed between the workflow activities, one subclass
 * for each kind of step, each carrying its module id plus the fields that step needs.
 */
package co.belrabex.hyperkyc.ui.models

import java.io.Serializable

/** A workflow step, named by its module id. */
sealed class WorkflowUIState : Serializable {
    /**
     * The key each step's data and stored state go by.
     */
    abstract val moduleId: String

    data class ApiCall(override val moduleId: String, val url: String) : WorkflowUIState()
    data class DocCapture(override val moduleId: String, val documentType: String) : WorkflowUIState()
    data class FaceCapture(override val moduleId: String) : WorkflowUIState()
    data class BarcodeCapture(override val moduleId: String) : WorkflowUIState()
    data class NFCReader(override val moduleId: String) : WorkflowUIState()
    data class WebView(override val moduleId: String, val url: String, val redirectUrl: String) : WorkflowUIState()
}
