/*
 * Only one constant, sdk, so every non-null value of this type serializes identically.
 */
package com.netflix.cl.model.game;

/**
 * CL enum NotificationSource; its JSON form is the constant name.
 */
public enum NotificationSource {
    sdk
}
