/*
 * Renders a titled handle field that sends a search event when the keyboard's search action is
 * pressed, and shows a spinner and error text based on the status passed in. Typing sets submitted
 * to true and pressing search sets it to false. inputValidation reads that flag together with
 * status, so an error from status shows only after a search and goes away as soon as the text is
 * edited. The component learns how a search went only through status, which the caller updates
 * after handling the event.
 */
package com.netflix.games.social.ui.components.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.header.SectionTitle
import com.netflix.games.social.ui.screens.addfriends.AddFriendsUiEvent
import com.netflix.hawkins.consumer.component.input.InputValidation
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun SearchByHandleInput(
    handler: UiEventHandler,
    status: RequestState<Unit>,
    modifier: Modifier = Modifier,
) {
    // Plain remember keeps the text across recompositions, but it starts empty again if this
    // composable leaves the composition.
    val handleText = remember { mutableStateOf("") }
    // Set while the handle is being edited, which hides the search error until the next search.
    val submitted = remember { mutableStateOf(false) }
    // Both messages are resolved here in composable scope, because stringResource cannot be called
    // inside the derivedStateOf lambda, which is not composable.
    val handleNotFoundError = stringResource(R.string.social_add_friends_screen_handle_not_found_error)
    val cannotSearchForSelfError = stringResource(R.string.social_add_friends_screen_cannot_search_for_self_error)

    // Keyed on status and submitted.value, so a new status or a flip of the flag rebuilds the
    // derived state. Example: status is an Error with the not-found code and submitted is false,
    // which gives Invalid(handleNotFoundError). One keystroke sets submitted to true, the key
    // changes, and the result becomes Valid("").
    val inputErrorState = remember(status, submitted.value) {
        derivedStateOf {
            inputValidation(status, handleNotFoundError, cannotSearchForSelfError, submitted)
        }
    }

    Column(modifier = modifier) {
        SectionTitle(
            text = stringResource(R.string.social_add_friends_find_by_game_handle),
        )

        Spacer(modifier = Modifier.size(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 82.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextInput(
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("test_tag_search_by_handle_input_field"),
                label = stringResource(R.string.social_add_friends_find_by_game_handle_hint_text),
                value = handleText.value,
                onValueChanged = {
                    submitted.value = true
                    handleText.value = it
                },
                trailingIcon = {
                    if (status == RequestState.Loading) {
                        // Visible only while status is Loading, that is, from the moment the
                        // caller marks the search in flight until it reports a result.
                        ProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape),
                            type = ProgressIndicatorType.Standard,
                            strokeWidth = 2.dp,
                        )
                    }
                },
                inputErrorState = inputErrorState.value,
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    submitted.value = false
                    if (!handleText.value.isBlank()) {
                        // Blank or whitespace-only text sends no event. Because submitted was
                        // already cleared above, an error still held in status can reappear even
                        // though no new search was made.
                        handler.onUiEvent(
                            AddFriendsUiEvent.SearchByHandle(handleText.value),
                        )
                    }
                }),
                interactionSource = remember { MutableInteractionSource() },
            )
        }
    }
}

/**
 * While submitted is true, the result is always Valid with empty text. Otherwise only an Error
 * whose code matches one of the two social status codes gives Invalid with the matching message.
 * Every other status, including an Error with any other code, is Valid.
 */
private fun inputValidation(
    status: RequestState<*>,
    handleNotFoundError: String,
    cannotSearchForSelfError: String,
    submitted: MutableState<Boolean>,
): InputValidation {
    return if (submitted.value) {
        InputValidation.Valid("")
    } else {
        when (status) {
            is RequestState.Error -> {
                // Compares the error's raw numeric code with each enum constant's value, so only
                // exact code matches select a message.
                if (status.status.code == StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value) {
                    InputValidation.Invalid(handleNotFoundError)
                } else if (status.status.code == StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.value) {
                    InputValidation.Invalid(cannotSearchForSelfError)
                } else {
                    InputValidation.Valid("")
                }
            }

            is RequestState.Success,
            RequestState.Idle,
            RequestState.Loading,
            -> InputValidation.Valid("")
        }
    }
}
