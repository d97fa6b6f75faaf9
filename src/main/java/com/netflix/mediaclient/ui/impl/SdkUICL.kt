/*
 * Declares a member-less logging type with a single object implementing it.
 */
package com.netflix.mediaclient.ui.impl

/** The SDK UI's client logging, handed to the game menu button. The code names no member of it. */
interface SdkUICL

object SdkUICLImpl : SdkUICL
