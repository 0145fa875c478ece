package co.belrabex.hyperkyc.data.models.result

import co.belrabex.hypersnapsdk.objects.HVResponse
import com.google.gson.Gson

/** Data a workflow step hands back to the workflow. */
sealed class HyperKycData {

    data class FaceData(val imageUri: String? = null, val faceCount: Int? = null) : HyperKycData() {
        companion object {
            /** The face fields of a capture response, carried over by name. */
            fun from(gson: Gson, response: HVResponse): FaceData =
                gson.fromJson(gson.toJson(response), FaceData::class.java)
        }
    }

    data class DocData(val imageUri: String? = null, val documentType: String? = null) : HyperKycData() {
        companion object {
            /** The document fields of a capture response, carried over by name, for documentType. */
            fun from(gson: Gson, documentType: String, response: HVResponse): DocData =
                gson.fromJson(gson.toJson(response), DocData::class.java).copy(documentType = documentType)
        }
    }

    data class WebviewData(val rawData: String) : HyperKycData()
}
