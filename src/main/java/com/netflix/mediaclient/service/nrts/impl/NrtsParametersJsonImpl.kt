package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsParameters
import org.json.JSONArray
import org.json.JSONObject

/**
 * Equality, hash and text form all go through one canonical string, so key order and array element
 * order in the source JSON do not matter.
 */
class NrtsParametersJsonImpl(val jsonObject: JSONObject) : NrtsParameters {

    // Canonical text form with sorted keys and list items, used for equality
    private val serialized = jsonObject.jsonToMap().mapToString()

    /**
     * Keys are sorted in natural String order, e.g. {"b":1,"a":2} becomes "(a=2, b=1)".
     */
    private fun Map<String, Any?>.mapToString(): String =
        toSortedMap()
            .entries
            .joinToString(", ", "(", ")", transform = { it.entryToString() })

    private fun List<Any?>.listToString(): String =
        sortedWith(ListItemComparator)
            .joinToString(", ", "[", "]", transform = { it.valueToString() })

    private fun JSONObject.jsonToMap(): Map<String, Any?> = keys().asSequence().associate { field ->
        when (val value = get(field)) {
            is JSONArray -> {
                // Arrays are converted through an index-keyed object into a list of values
                field to JSONObject((0 until value.length()).associate { index ->
                    index.toString() to value[index]
                }).jsonToMap().values.toList()
            }
            is JSONObject -> field to value.jsonToMap()
            // JSON null becomes a Kotlin null, so it prints as "null".
            JSONObject.NULL -> field to null
            else -> field to value
        }
    }

    private fun Map.Entry<String, Any?>.entryToString(): String {
        val value = value

        return when (value) {
            is Map<*, *> -> "$key=" + (value as Map<String, Any?>).mapToString()
            is List<*> -> "$key=" + value.listToString()
            else -> toString()
        }
    }

    private fun Any?.valueToString(): String {
        return when (this) {
            is Map<*, *> -> (this as Map<String, Any?>).mapToString()
            is List<*> -> listToString()
            else -> toString()
        }
    }

    /**
     * Strings sort lexically and numbers sort by their double value, so 1 and 1.0 sort as equal.
     * Numbers sort before strings, and both sort before any other item. Two other items compare
     * as 0, and because sortedWith is stable, such items keep their input order.
     */
    private object ListItemComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return when {
                o1 is String && o2 is String -> o1.compareTo(o2)
                o1 is Number && o2 is Number -> o1.toDouble().compareTo(o2.toDouble())
                else -> rank(o1).compareTo(rank(o2))
            }
        }

        private fun rank(o: Any?): Int = when (o) {
            is Number -> 0
            is String -> 1
            else -> 2
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance is never equal to this one.
        if (other?.javaClass != this::class.java) return false

        other as NrtsParametersJsonImpl

        return serialized == other.serialized
    }

    /**
     * This hash comes from the same string that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return serialized.hashCode()
    }

    override fun toString(): String {
        return "NrtsParametersJsonImpl($serialized)"
    }
}
