/*
 * Declares the slot_table queries as suspend functions, which SlotDao_Impl runs through Room's
 * coroutine support. A slot is addressed by profile guid and slot id, and a row within it by state
 * or request uuid, so one slot id can have several rows at once.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/** Access to slot_table; implemented by [SlotDao_Impl]. A state is a [SlotState] ordinal. */
interface SlotDao {
    /** Stores [slot], replacing the row with its profile, slot id and state. */
    suspend fun insertSlot(slot: Slot)

    /**
     * Returns null both when no row matches and when the matching row has no snapshot id.
     */
    suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int): String?

    suspend fun getAllSlots(): List<Slot>

    suspend fun getSlotsForSnapshot(profileGuid: String): List<Slot>

    /** Deletes the slot's rows in every state but [state]. */
    suspend fun deleteOtherStateSlot(profileGuid: String, slotId: String, state: Int)

    suspend fun getSlot(profileGuid: String, slotId: String, requestUuid: String): Slot?

    suspend fun getSlot(profileGuid: String, slotId: String, states: List<Int>): Slot?

    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot?

    suspend fun deleteSlot(profileGuid: String, slotId: String)

    suspend fun deleteSlot(profileGuid: String, slotId: String, requestUuid: String)

    suspend fun deleteSlot(profileGuid: String, slotId: String, state: Int)

    suspend fun getSlotIds(profileGuid: String, state: Int): List<String>

    /** Each slot id of the profile once, whatever its states. */
    suspend fun getSlotIds(profileGuid: String): List<String>
}
