package com.netflix.mediaclient.ui.auth.login.phone

/** A country in the country list, and whether the device is in it. */
data class PhoneCodeListWrapper(val phoneCode: PhoneCode, val currentLocation: Boolean)
