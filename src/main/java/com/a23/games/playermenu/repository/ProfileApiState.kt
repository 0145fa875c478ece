package com.a23.games.playermenu.repository

import com.a23.games.playermenu.model.PlayerMenuDataModel

/** Where the player menu's profile call stands. */
sealed class ProfileApiState {
    object Loading : ProfileApiState()
    data class Success(val data: PlayerMenuDataModel) : ProfileApiState()
    data class Failure(val message: String?) : ProfileApiState()
}
