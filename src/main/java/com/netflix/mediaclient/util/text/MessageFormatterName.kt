package com.netflix.mediaclient.util.text

/** The social web view's name for the message formatter. */
typealias MessageFormatter = com.netflix.mediaclient.util.format.MessageFormatter
