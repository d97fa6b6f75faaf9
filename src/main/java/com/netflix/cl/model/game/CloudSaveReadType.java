/*
 * Two cloud-save read operations, getIds and readId, emitted with their lowercase-first spelling.
 */
package com.netflix.cl.model.game;

/**
 * CL enum CloudSaveReadType; its JSON form is the constant name.
 */
public enum CloudSaveReadType {
    getIds,
    readId
}
