package com.a23.games.playermenu.listeners

import androidx.fragment.app.FragmentActivity
import com.a23.games.playermenu.PlayerMenuFragment
import com.a23.games.playermenu.repository.ProfileRepository

/**
 * The player menu on screen, if any, and whether it is paused. The lobby's side drawer opens the
 * menu through open().
 */
object PlayerMenuListener {
    private var fragment: PlayerMenuFragment? = null
    private var paused = false

    fun setFragment(fragment: PlayerMenuFragment?) {
        this.fragment = fragment
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    /** Loads the profile's menu from the server and shows the menu over the activity. */
    @JvmStatic
    fun open(activity: FragmentActivity) {
        ProfileRepository.loadProfile()
        val menu = PlayerMenuFragment()
        setFragment(menu)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, menu, "PlayerMenuFragment")
            .commit()
    }
}
