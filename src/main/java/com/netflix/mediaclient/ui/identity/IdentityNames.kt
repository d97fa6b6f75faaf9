/*
 * Extension properties and one function that give view-binding fields, request results, the user
 * agent and the error formatter the names the identity screen uses. Each one forwards straight to
 * a single member, with no caching or conversion except delayMillis. So each read costs what the
 * member costs and has the same nullability.
 */
package com.netflix.mediaclient.ui.identity

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.ErrorMessageFormatter
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest

// The names the identity screen calls these members by.

internal val IdentityFragmentBinding.toolbar: Toolbar get() = handleToolbar
internal val IdentityFragmentBinding.saveButton: NetflixTextButton get() = handleCreationButton
internal val IdentityFragmentBinding.textInputLayout: TextInputLayout get() = handleTextInputLayout
internal val IdentityFragmentBinding.suggestButton: AppCompatImageButton get() = suggestHandleButton
internal val IdentityFragmentBinding.handleEditText: TextInputEditText get() = handleInputField
internal val IdentityFragmentBinding.titleText: NetflixTextView get() = handleTitle
internal val IdentityFragmentBinding.descriptionText: NetflixTextView get() = handleDesc
internal val IdentityFragmentBinding.counterText: NetflixTextView get() = handleTextCounter
internal val IdentityFragmentBinding.statusText: NetflixTextView get() = handleHelperText
internal val IdentityFragmentBinding.handleContainer: LinearLayout get() = handleEntryContainer
internal val IdentityFragmentBinding.progressBar: ProgressBar get() = loadingIndicator

/**
 * Both results expose their alert under one name, so the screen reads either result's alert the
 * same way; it is null when the result carries none.
 */
internal val CheckHandleAvailabilityRequest.Result.alertFields: AlertFields? get() = alert
internal val SetHandleRequest.Result.alertFields: AlertFields? get() = alert
/**
 * Only widens retryMs to Long, so 1500 becomes 1500L; zero or a negative value passes through
 * unchanged, with no clamping.
 */
internal val SuggestHandleRequest.Result.delayMillis: Long get() = retryMs.toLong()

/** The account's profiles and the current one, as the identity repository reads them. */
internal val UserAgent.metrics: Array<UserProfile>? get() = getAllProfiles()
/**
 * Each read calls the agent again; nothing is stored here, so a profile switch shows up on the
 * next read.
 */
internal val UserAgent.snapshot: UserProfile? get() = getCurrentProfile()

/**
 * Returns whatever describe builds for the status code; no text is added here.
 */
internal fun ErrorMessageFormatter.format(statusCode: StatusCode): String = describe(statusCode)
