package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * States for keeping track of the synced status of the slot.
 *
 * Stored in [Slot.state] as the ordinal.
 **/
enum class SlotState {
    /**
     * Slot.state stores these ordinals, so reordering or inserting entries changes the meaning of
     * stored slots.
     */
    REMOTE,

    LOCAL_OFFLINE_WAITING_UPLOAD,

    CONFLICT,

    LOCAL_IN_FLIGHT,
    ;

    companion object {
        fun pendingUploadOrdinals(): List<Int> =
            listOf(
                LOCAL_IN_FLIGHT.ordinal,
                LOCAL_OFFLINE_WAITING_UPLOAD.ordinal,
            )

        /**
         * The same as pendingUploadOrdinals, plus CONFLICT.
         */
        fun unsyncedOrdinals(): List<Int> =
            listOf(
                LOCAL_IN_FLIGHT.ordinal,
                LOCAL_OFFLINE_WAITING_UPLOAD.ordinal,
                CONFLICT.ordinal,
            )

        /**
         * Returns null for any value outside 0..3, such as -1 or 4.
         */
        fun fromOrdinal(ordinal: Int): SlotState? = entries.find { it.ordinal == ordinal }
    }
}
