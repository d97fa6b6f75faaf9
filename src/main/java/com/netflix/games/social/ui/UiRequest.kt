package com.netflix.games.social.ui

/** A request of the social UI that [com.netflix.games.social.ui.webview.WebViewController.handleRequest] takes. */
interface UiRequest
