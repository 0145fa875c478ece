/*
 * Times each HTTP call, reads the whole response body, and logs the URL, method, status code and
 * elapsed milliseconds through EventLogger under "ApiResponse" and "Journey". Failed calls also
 * log the status message and the body text. Reading the body uses it up, so the response is
 * rebuilt with a fresh body made from the same string before it is returned.
 */
package com.a23.games.io.retrofit

import com.a23.games.common.EventLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class ApiLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val url = request.url.toString()
        val method = request.method

        val response = chain.proceed(request)

        val responseBody = response.body
        // string() drains the one-shot body; when there is no body, the text "None" is both logged
        // and used as the rebuilt body.
        val responseString = responseBody?.string() ?: "None"
        // The elapsed time includes reading the body, e.g. start 1000 and end 1250 give "250".
        val endTime = System.currentTimeMillis()
        if (response.isSuccessful) {
            logSuccessResponse(url, method, response.code, (endTime - startTime).toString())
        } else {
            logErrorResponse(
                url, method, response.code, response.message, (endTime - startTime).toString(),
                responseString
            )
        }

        return response.newBuilder()
            .body(responseString.toResponseBody(responseBody?.contentType()))
            .build()
    }

    private fun logSuccessResponse(
        serviceUrl: String, method: String, statusCode: Int, responseTime: String
    ) {
        val data = JSONObject()
        data.put("url", serviceUrl)
        data.put("method", method)
        data.put("statusCode", statusCode)
        data.put("responseTime", responseTime)
        EventLogger.logEvent(data, "ApiResponse", "Journey")
    }

    /**
     * errorResponse receives the HTTP status message, while responseString holds the body text.
     */
    private fun logErrorResponse(
        serviceUrl: String, method: String, statusCode: Int, errorResponse: String, responseTime: String, responseString: String
    ) {
        val data = JSONObject()
        data.put("url", serviceUrl)
        data.put("method", method)
        data.put("statusCode", statusCode)
        data.put("errorResponse", errorResponse)
        data.put("responseTime", responseTime)
        data.put("responseString", responseString)
        EventLogger.logEvent(data, "ApiResponse", "Journey")
    }
}
