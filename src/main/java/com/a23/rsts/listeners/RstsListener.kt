package com.a23.rsts.listeners

import com.a23.rsts.data.models.ComponentAction

/**
 * Told when a component of a shown template is used, with the component's action.
 */
interface RstsListener {
    fun onAction(action: ComponentAction?)
}
