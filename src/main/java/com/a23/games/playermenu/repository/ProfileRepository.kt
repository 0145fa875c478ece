/*
 * Keeps one shared LiveData for the player menu's profile call, which loadProfile moves from
 * Loading to Success or Failure when the server answers.
 */
package com.a23.games.playermenu.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.a23.games.common.AppSession
import com.a23.games.io.ServiceCall
import com.a23.games.playermenu.model.PlayerMenuDataModel
import com.a23.games.preferences.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The player menu's profile (menus, footer links, update info) as the server last gave it. */
object ProfileRepository {
    private val profileState = MutableLiveData<ProfileApiState>()

    fun getProfileState(): LiveData<ProfileApiState> = profileState

    /** Asks the server for the menu; the state is Loading until it answers. */
    fun loadProfile() {
        // setValue must run on the main thread, so loadProfile must be called from it; Retrofit's
        // enqueue callbacks arrive there on Android.
        profileState.value = ProfileApiState.Loading
        val config = AppSession.getInstance().config
        // This is plain concatenation, so baseUrl must end with "/" for the path to join properly.
        val url = config.baseUrl + "profile/player-menu?version=" + config.version
        ServiceCall.getInstance().getPlayerMenu(url, PreferenceStore.getInstance().authToken)
            .enqueue(object : Callback<PlayerMenuDataModel> {
                override fun onResponse(call: Call<PlayerMenuDataModel>, response: Response<PlayerMenuDataModel>) {
                    val body = response.body()
                    // A successful status with no body, as with a 204, still counts as a Failure,
                    // carrying the HTTP status message.
                    profileState.value = if (response.isSuccessful && body != null) {
                        ProfileApiState.Success(body)
                    } else {
                        ProfileApiState.Failure(response.message())
                    }
                }

                override fun onFailure(call: Call<PlayerMenuDataModel>, t: Throwable) {
                    profileState.value = ProfileApiState.Failure(t.message)
                }
            })
    }
}
