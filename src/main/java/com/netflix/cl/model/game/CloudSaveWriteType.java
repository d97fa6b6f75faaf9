/*
 * Four cloud-save write kinds in alphabetical order; inserting one shifts later ordinals.
 */
package com.netflix.cl.model.game;

/**
 * CL enum CloudSaveWriteType; its JSON form is the constant name.
 */
public enum CloudSaveWriteType {
    deleteSlot,
    resolveSlotLocal,
    resolveSlotRemote,
    saveSlot
}
