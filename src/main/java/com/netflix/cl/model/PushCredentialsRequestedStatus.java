/*
 * The values PushCredentialsRequested stores in its status field and adds under the key status.
 */
package com.netflix.cl.model;

/**
 * CL enum PushCredentialsRequestedStatus; its JSON form is the constant name.
 */
public enum PushCredentialsRequestedStatus {
    local,
    notFound,
    remote
}
