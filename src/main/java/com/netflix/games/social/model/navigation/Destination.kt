package com.netflix.games.social.model.navigation

/** A place in the social UI that [com.netflix.games.social.ui.webview.WebViewController.navigate] goes to. */
interface Destination
