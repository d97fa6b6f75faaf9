/*
 * Four player lists; each constant's spelling is the exact logged value.
 */
package com.netflix.cl.model.game;

/**
 * CL enum GamePlayerList; its JSON form is the constant name.
 */
public enum GamePlayerList {
    blockedPlayerList,
    friendsList,
    incomingFriendRequestsList,
    suggestedFriendsList
}
