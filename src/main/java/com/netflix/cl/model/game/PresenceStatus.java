/*
 * Two presence values, used by the presence field of SocialDbRecord.
 */
package com.netflix.cl.model.game;

/**
 * CL enum PresenceStatus; its JSON form is the constant name.
 */
public enum PresenceStatus {
    notAvailable,
    online
}
