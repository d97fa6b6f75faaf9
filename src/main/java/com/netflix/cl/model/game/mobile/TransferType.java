/*
 * Lists the transfer types a CL event can carry: guest or member.
 */
package com.netflix.cl.model.game.mobile;

/**
 * CL enum TransferType; its JSON form is the constant name.
 */
public enum TransferType {
    guest,
    member
}
