package com.a23.games.AddCash.Data

/**
 * The answer of an add-cash request: its data, or the reason it failed.
 */
sealed class AddCashResult<out T> {
    data class Success<T>(val data: T) : AddCashResult<T>()
    data class Error(val message: String) : AddCashResult<Nothing>()
}
