/*
 * Extension aliases over the error screen's binding, Status, StatusCode, ErrorFormat,
 * ErrorMessageFormatter and StatusBundle. It also adds predicates that sort a status code into the
 * no-connectivity, network-failure and MSL cases by its value.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.ErrorFormat
import com.netflix.mediaclient.util.ErrorMessageFormatter
import com.netflix.mediaclient.util.StatusBundle
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding

// The names SdkErrorFragment calls these members by.

internal fun SdkErrorFragmentBinding.getMetric(): ConstraintLayout = root
/**
 * As properties, diff is the title and getMetric the message; the function getMetric() returns the
 * root layout instead.
 */
internal val SdkErrorFragmentBinding.diff: NetflixTextView get() = errorTitle
internal val SdkErrorFragmentBinding.getMetric: NetflixTextView get() = errorMessage
internal val SdkErrorFragmentBinding.putMetric: NetflixTextButton get() = errorPrimaryButton
internal val SdkErrorFragmentBinding.CompositeMetrics: NetflixTextButton get() = errorSecondaryButton

internal fun Status.set(): StatusCode = statusCode
internal fun Status.CompositeMetrics(): String? = message

/** No connection at all: the screen only closes. */
internal fun StatusCode.getMetric(): Boolean = this == StatusCode.NO_CONNECTIVITY

/** A network request failed on the way: the game is closed. */
internal fun StatusCode.putMetric(): Boolean =
    this != StatusCode.NO_CONNECTIVITY && value in NETWORK_CODES

/** A device-authentication (MSL) failure: a restart of the game or of the device. */
internal fun StatusCode.equals(): Boolean = value in MSL_CODES

internal fun StatusCode.diff(): Int = value

internal val ErrorFormat.getMetric: String get() = separator

internal fun ErrorMessageFormatter.getMetric(statusCode: StatusCode): String = describe(statusCode)

internal fun StatusBundle.set(bundle: Bundle, lastErrorCode: Int?): Status = statusFromBundle(bundle, lastErrorCode)

internal fun StatusBundle.CompositeMetrics(status: Status): Bundle = toBundle(status)

/**
 * Inclusive range of code values: any value between the two ends counts, whether named or not. If
 * the first end were above the second, the range would be empty and match nothing.
 */
private val NETWORK_CODES = StatusCode.NET_UNKNOWN_HOST_EXCEPTION.value..StatusCode.NETWORK_ERROR.value
/**
 * Same rule as NETWORK_CODES; an MSL code lying inside the network range would satisfy both
 * predicates.
 */
private val MSL_CODES = StatusCode.MSL_SWITCH_PROFILE_FAILED.value..StatusCode.MSL_BAD_CHALLENGE.value
