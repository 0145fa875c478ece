/*
 * Gson model for a cancelled redeem transaction; fields missing from the JSON keep their
 * empty-string or zero defaults.
 */
package com.a23.games.gstWallet

import com.google.gson.annotations.SerializedName

class CancelRedeemTransaction {

    @SerializedName("amountToCancel")
    val amountToCancel: String = ""

    @SerializedName("redeemAmount")
    val redeemAmount: String = ""

    @SerializedName("transactionId")
    val transactionId: String = ""

    @SerializedName("createdAt")
    val createdAt: Long = 0
}
