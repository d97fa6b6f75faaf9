/*
 * Two request directions for cloud saves, sent and received.
 */
package com.netflix.cl.model.game;

/**
 * CL enum CloudSaveRequestStatus; its JSON form is the constant name.
 */
public enum CloudSaveRequestStatus {
    received,
    sent
}
