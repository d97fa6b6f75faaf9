/*
 * Makes the message parcelable by hand. Each subclass writes an int tag followed by its own field,
 * and CREATOR reads the tag back to rebuild the matching subclass with that field.
 */
package com.netflix.mediaclient.ui.moderation.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * What the moderation screen tells the player: a ban, a suspension (until [Suspend.endDate] when
 * the server gave one) or a warning with the server's text. Carried to the screen in its intent.
 */
sealed class ModerationMessage : Parcelable {
    class Ban : ModerationMessage()

    data class Suspend(val endDate: Date?) : ModerationMessage()

    data class Warning(val message: String?) : ModerationMessage()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is Ban -> dest.writeInt(BAN)
            is Suspend -> {
                dest.writeInt(SUSPEND)
                // writeValue takes a boxed Long or null, so a missing end date comes back as null.
                // Epoch milliseconds become a Date again on read.
                dest.writeValue(endDate?.time)
            }
            is Warning -> {
                dest.writeInt(WARNING)
                dest.writeString(message)
            }
        }
    }

    companion object {
        /**
         * These values travel in the parcel, so writer and reader must keep using the same tags.
         */
        private const val BAN = 0
        private const val SUSPEND = 1
        private const val WARNING = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<ModerationMessage> {
            // Reads in the order the writer wrote. Any tag other than BAN or SUSPEND is read as a
            // Warning, including one the writer never uses.
            override fun createFromParcel(source: Parcel): ModerationMessage =
                when (source.readInt()) {
                    BAN -> Ban()
                    SUSPEND -> Suspend((source.readValue(Long::class.java.classLoader) as Long?)?.let { Date(it) })
                    else -> Warning(source.readString())
                }

            override fun newArray(size: Int): Array<ModerationMessage?> = arrayOfNulls(size)
        }
    }
}
