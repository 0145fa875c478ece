package co.belrabex.hypersnapsdk.objects

/** What a capture screen returns: the saved picture and the faces found in it. */
data class HVResponse(val imageUri: String? = null, val faceCount: Int? = null)
