/*
 * Carries only whether a request succeeded or failed, with no error details.
 */
package com.netflix.nfgsdk.internal.api

/** Whether a request of the social web view's repository went through. */
enum class Status {
    Ok,
    Failed,
}
