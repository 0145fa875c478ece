/*
 * Logs the result of a KYC mobile request. A Success with non-null data logs a debug line, and a
 * DataError1 logs its error. Any other result, including null, is ignored.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.Data.KycApiResponse
import com.a23.games.KycModule.Domain.KYCMobile
import com.a23.games.common.AppLogger

object KycMobileResponseHandler{

    fun onKycMobileResponse(
        response: KycApiResponse<KYCMobile>?
    ) {

        AppLogger.getInstance().logDebug("KycMobile response:model 3", response.toString())

        // A null response matches neither type check, so it falls through to the empty else
        // branch.
        when (response) {

            is KycApiResponse.Success -> {

                val success = response

                val mobile = success.data

                if (mobile != null) {

                    AppLogger.getInstance().logDebug("kycmobile response", "")

                }

            }

            is KycApiResponse.DataError1 -> {

                AppLogger.getInstance().logDebug("kycmobile error", "")

                val error = response

                AppLogger.getInstance().logMessage("Error: ${error.error}")

            }

            else -> {
            }

        }

    }

}
