/*
 * An enum of three constants; declaration order gives alert ordinal 0 and sound ordinal 2.
 */
package com.netflix.cl.model;

/**
 * CL enum PushNotificationType; its JSON form is the constant name.
 */
public enum PushNotificationType {
    alert,
    badge,
    sound
}
