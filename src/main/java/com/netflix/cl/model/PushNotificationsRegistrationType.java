/*
 * An enum of two constants: register has ordinal 0 and revoke has ordinal 1.
 */
package com.netflix.cl.model;

/**
 * CL enum PushNotificationsRegistrationType; its JSON form is the constant name.
 */
public enum PushNotificationsRegistrationType {
    register,
    revoke
}
