/*
 * Supplies a GiftsBannerViewModel on demand by querying the component's Koin scope inside invoke,
 * passing along the optional qualifier and parameters.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GiftsBannerViewModelLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?)  : Function0<GiftsBannerViewModel> {
    override fun invoke(): GiftsBannerViewModel
    {
        // Nothing is stored, so repeated calls always query Koin again.
        return callbacks.getKoinScope().get(GiftsBannerViewModel::class, qualifier, function)
    }

}
