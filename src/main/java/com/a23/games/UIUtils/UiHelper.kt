package com.a23.games.UIUtils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.a23.games.databinding.DialogGstWalletBinding

/**
 * The "fetching location" view of a screen: hidden until a fetch starts, hidden again when it ends.
 */
object UiHelper {
    fun initLocationView(context: Context, binding: DialogGstWalletBinding?) {
        binding?.root?.visibility = View.GONE
    }

    fun onLocationStart(context: Context, binding: DialogGstWalletBinding?) {
        binding?.root?.visibility = View.VISIBLE
    }

    fun onLocationError(context: Context, binding: DialogGstWalletBinding?) {
        binding?.root?.visibility = View.GONE
        Toast.makeText(context, "Your location could not be found", Toast.LENGTH_SHORT).show()
    }

    fun onLocationSuccess(binding: DialogGstWalletBinding?) {
        binding?.root?.visibility = View.GONE
    }
}
