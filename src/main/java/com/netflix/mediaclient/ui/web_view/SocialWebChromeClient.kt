package com.netflix.mediaclient.ui.web_view

import android.webkit.WebChromeClient

/** The social web view's chrome client: the platform's default handling. */
class SocialWebChromeClient : WebChromeClient()
