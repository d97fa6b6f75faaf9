/*
 * Five relationship states, held in the friendshipStatus field of SocialDbRecord.
 */
package com.netflix.cl.model.game;

/**
 * CL enum FriendshipStatus; its JSON form is the constant name.
 */
public enum FriendshipStatus {
    blocked,
    connected,
    inviteReceived,
    inviteSent,
    notConnected
}
