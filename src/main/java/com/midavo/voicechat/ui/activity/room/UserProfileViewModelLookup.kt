/*
 * Acts as a deferred supplier of UserProfileViewModel. Only invoke touches Koin, asking the
 * component's scope with the stored qualifier and optional parameter function.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.ComponentCallbacks

import com.midavo.voicechat.ui.activity.home.UserProfileViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserProfileViewModelLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?)  : Function0<UserProfileViewModel> {
    override fun invoke(): UserProfileViewModel
    {
        // A new lookup runs on each call, with no caching in this class.
        return callbacks.getKoinScope().get(UserProfileViewModel::class, qualifier, function)
    }

}
