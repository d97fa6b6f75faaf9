/*
 * Three slot states, held in the slotStatus field of CloudSaveDbRecord.
 */
package com.netflix.cl.model.game;

/**
 * CL enum SlotStatus; its JSON form is the constant name.
 */
public enum SlotStatus {
    conflict,
    local,
    remote
}
