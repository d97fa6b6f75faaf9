/*
 * Defines the contract for driving an embedded web view. Callers push work in as messages, URLs,
 * commands, alerts and navigation, and read results back through getState and getEvents.
 * handleRequest is a suspend function, so its result may be a suspension marker instead of a final
 * value.
 */
package com.netflix.games.social.ui.webview;

import com.netflix.games.social.model.navigation.Destination;
import com.netflix.games.social.ui.UiRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface WebViewController {
    void sendMessage(@NotNull String message);

    void sendMessage(@NotNull JSONObject message);

    void reload();

    long getTimestamp();

    /**
     * Takes the continuation as its last parameter, so Kotlin callers use it as a suspend function
     * that completes with Unit.
     */
    Object handleRequest(@NotNull UiRequest request, @NotNull Continuation<? super Unit> continuation);

    void dismiss();

    void showAlert(@NotNull WebViewAlert webViewAlert, @NotNull AlertType alertType);

    void dispatch(@NotNull WebViewCommand command);

    void loadUrl(@NotNull String url);

    @NotNull
    Flow<WebViewEvent> getEvents();

    void goBack();

    @NotNull
    StateFlow<WebViewState> getState();

    boolean canHandle(String url);

    void reset();

    void setTitle(@NotNull String title);

    void navigate(boolean flag, @NotNull Destination destination, boolean secondFlag, Integer value);

    // Default-argument bridge for navigate: bit 8 of the mask replaces the last argument with null,
    // and the third argument is always passed as false.
    static void navigateWithDefaults(WebViewController controller, boolean flag, Destination destination, boolean secondFlag, Integer value, int mask, Object marker) {
        controller.navigate(flag, destination, false, (mask & 8) != 0 ? null : value);
    }
}
