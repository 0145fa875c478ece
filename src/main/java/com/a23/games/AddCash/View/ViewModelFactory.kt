/*
 * Ignores the requested modelClass and always builds a new AddCashViewModel, which is cast to T
 * without a check.
 */
package com.a23.games.AddCash.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.a23.games.AddCash.ViewModel.AddCashViewModel

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddCashViewModel() as T
    }
}
