/*
 * Shows the country list full screen. It reads countries from the activity-scoped SdkAuthViewModel
 * and turns each into a PhoneCode row for CountryAdapter. A pick calls handleCountryCodeSelected
 * and dismisses the list.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

/**
 * The country list over the sign-in screens: the countries of the login configuration, the
 * selected one first; picking one hands it to the sign-in view model and closes the list.
 */
class CountrySelectorTakeoverDialogFragment : DialogFragment() {
    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen Material theme with no action bar, so the list covers the form below it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))[SdkAuthViewModel::class.java]
        val binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container)
        // The code passed to newInstance; null leaves every row unmarked.
        val selected = arguments?.getString(ARG_SELECTED)
        val adapter = CountryAdapter({ phoneCode ->
            viewModel.handleCountryCodeSelected(phoneCode)
            dismiss()
        }, null)
        binding.recyclerView.adapter = adapter
        // The toolbar's navigation button closes the list without a selection.
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        viewModel.countries.observe(this) { countries ->
            adapter.swapData(countries?.map {
                PhoneCodeListWrapper(
                    PhoneCode(it.code, it.name?.value.orEmpty(), it.phoneCodePrefix.orEmpty()),
                    it.code.equals(selected, ignoreCase = true),
                )
            })
        }
        return binding.root
    }

    companion object {
        private const val ARG_SELECTED = "selectedCountryCode"

        fun newInstance(selectedCountryCode: String?): CountrySelectorTakeoverDialogFragment =
            CountrySelectorTakeoverDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_SELECTED, selectedCountryCode) }
            }
    }
}
