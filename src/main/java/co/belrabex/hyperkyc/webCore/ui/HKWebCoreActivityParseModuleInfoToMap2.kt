/*
 * Captures Map<String, Any> as a TypeToken subclass so Gson keeps the generic type despite
 * erasure.
 */
package co.belrabex.hyperkyc.webCore.ui

import com.google.gson.reflect.TypeToken

class HKWebCoreActivityParseModuleInfoToMap2 :
    TypeToken<Map<String, Any>>()
