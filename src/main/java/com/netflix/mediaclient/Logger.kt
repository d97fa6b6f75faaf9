package com.netflix.mediaclient

/** The menu's name for the class that gives a companion its log tag. */
typealias Logger = LogTag
