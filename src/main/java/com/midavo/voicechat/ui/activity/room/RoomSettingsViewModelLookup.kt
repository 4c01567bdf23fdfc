/*
 * Resolves a RoomSettingsViewModel lazily from Koin: nothing happens at construction, and each
 * invoke asks the component's current Koin scope for one, forwarding the optional qualifier and
 * parameter supplier.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.ComponentCallbacks

import com.midavo.voicechat.ui.activity.room_settings.RoomSettingsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RoomSettingsViewModelLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?)  : Function0<RoomSettingsViewModel> {
    override fun invoke(): RoomSettingsViewModel
    {
        // Every call repeats the scope lookup; no result is cached here.
        return callbacks.getKoinScope().get(RoomSettingsViewModel::class, qualifier, function)
    }

}
