package com.netflix.games.social.ui.webview

/** A command that [WebViewController.dispatch] takes. */
interface WebViewCommand

/** A state that [WebViewController.getState] holds. */
interface WebViewState
