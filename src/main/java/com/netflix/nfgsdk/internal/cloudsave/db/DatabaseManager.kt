/*
 * Gives the cloud-save code suspend calls that mirror SlotDao's queries, plus updateSlot, the two
 * logging calls, getLocalAndConflictIds and a non-suspending clearDatabase. A slot is addressed by
 * profile guid and slot id and narrowed by one state ordinal, a list of ordinals or a request
 * uuid.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/** The cloud-save slot store over [SlotDao]; a state is a [SlotState] ordinal. */
interface DatabaseManager {
    suspend fun saveSlot(slot: Slot)

    suspend fun updateSlot(slot: Slot)

    suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int): String?

    /** Logs the profile's slots, or every slot when [profileGuid] is null. */
    suspend fun logToCl(profileGuid: String?)

    suspend fun printDb(profileGuid: String)

    /**
     * The three getSlot overloads differ only in what narrows the slot: one request uuid, any of
     * several states, or one state.
     */
    suspend fun getSlot(profileGuid: String, slotId: String, requestUuid: String): Slot?

    suspend fun getSlot(profileGuid: String, slotId: String, states: List<Int>): Slot?

    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot?

    suspend fun deleteOtherStateSlot(profileGuid: String, slotId: String, state: Int)

    suspend fun deleteSlot(profileGuid: String, slotId: String)

    suspend fun deleteSlot(profileGuid: String, slotId: String, requestUuid: String)

    suspend fun deleteSlot(profileGuid: String, slotId: String, state: Int)

    suspend fun getSlotIds(profileGuid: String, state: Int): List<String>

    suspend fun getSlotIds(profileGuid: String): List<String>

    /** Slot ids of the profile held in any state but [SlotState.REMOTE]. */
    suspend fun getLocalAndConflictIds(profileGuid: String): List<String>

    fun clearDatabase()
}
