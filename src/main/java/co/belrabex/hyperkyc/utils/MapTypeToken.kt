package co.belrabex.hyperkyc.utils

import com.google.gson.reflect.TypeToken

// Gson type token for deserializing form data into a string-keyed map.
internal class MapTypeToken : TypeToken<Map<String, *>>()
