/*
 * Gives Gson the generic Map<String, Any> type, which erasure otherwise loses.
 */
package co.belrabex.hyperkyc.webCore.ui

import com.google.gson.reflect.TypeToken

internal class  LogAnalyticsTypeToken:
    TypeToken<Map<String, Any>>()
