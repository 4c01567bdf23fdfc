/*
 * Fills a CountryAdapter from CountryViewModel's countriesLiveData after getCountries runs. The
 * adapter calls update on this fragment when a country is tapped, and update opens
 * roomOfCountryFragment with that country's id and name.
 */
package com.midavo.voicechat.ui.fragment.profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentUpdateCountryBinding
import com.midavo.voicechat.network.data.CountryItem
import com.midavo.voicechat.network.data.CountryResponse
import com.midavo.voicechat.ui.adapter.CountryAdapter
import org.koin.android.ext.android.inject

/** All countries (Discover's "more"); a tapped country opens its rooms. */
class UpdateCountryFragment :
    BaseFragment<FragmentUpdateCountryBinding>(FragmentUpdateCountryBinding::inflate),
    CountryAdapter.UpdateCountryListener {

    private val viewModel: CountryViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made each time the view is created; this fragment is its listener.
        val adapter = CountryAdapter(context, this)
        binding?.run {
            back.setOnClickListener { findNavController().navigateUp() }
            recyclerView.adapter = adapter
        }
        viewModel.countriesLiveData.observe(viewLifecycleOwner) {
            if (isResponseValid(it)) {
                // Null entries are dropped, and the rest are copied into an ArrayList for setAll.
                adapter.setAll((it.data as CountryResponse?)?.data?.filterNotNullTo(ArrayList()))
            }
        }
        // The fetch starts after the observer is registered.
        viewModel.getCountries(userToken)
    }

    /**
     * The id is sent as a string, so an id of 12 is passed as "12".
     */
    override fun update(get: CountryItem) {
        findNavController().navigate(
            R.id.roomOfCountryFragment,
            bundleOf("countryId" to get.id.toString(), "countryName" to get.name)
        )
    }
}
