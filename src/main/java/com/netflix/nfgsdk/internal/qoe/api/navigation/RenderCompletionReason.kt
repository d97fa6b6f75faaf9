package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How a screen's navigation level ended. */
enum class RenderCompletionReason { Success, Failed, Canceled }
