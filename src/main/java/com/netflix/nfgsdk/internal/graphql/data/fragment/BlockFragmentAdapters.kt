/*
 * Converts the block fragment between its JSON response form and typed objects for the Apollo
 * runtime. BlockFragmentAdapter reads the "block" field and passes the nested object to
 * BlockAdapter. BlockAdapter reads "status" through the enum adapter and "createdAt" as an untyped
 * nullable value. Reading matches field names with selectName against each keys list until a name
 * is not in the list. Writing emits the same names in a fixed order. A required field that is
 * absent fails through missingField instead of yielding a partial object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart as BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialListBlocksStartAdapter as BlockStatusAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields as BlockFragment

object BlockFragmentAdapters {

    object BlockFragmentAdapter: Adapter<BlockFragment> {
        /**
         * The position of each name in keys is the index selectName returns, so 0 here means
         * "block".
         */
        @JvmField
        val keys = listOf("block")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                BlockFragment {
            var block: BlockFragment.Block? = null

            while (true) {
                when (reader.selectName(keys)) {
                    // obj() wraps BlockAdapter so the nested JSON object is opened before its
                    // fields are read and closed after.
                    0 -> block = BlockAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField never returns, so a fragment that comes back from here always holds a
            // non-null block.
            return BlockFragment(block = block ?: missingField(reader, "block"))
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: BlockFragment) {
            writer.name("block")
            BlockAdapter.obj().toJson(writer, customScalarAdapters, value.block)
        }
    }

    object BlockAdapter: Adapter<BlockFragment.Block> {
        @JvmField
        val keys = listOf("status", "createdAt")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                BlockFragment.Block {
            var status: BlockStatus? = null
            var createdAt: Any? = null

            while (true) {
                when (reader.selectName(keys)) {
                    0 -> status = BlockStatusAdapter.fromJson(reader, customScalarAdapters)
                    // createdAt is optional: absent or null leaves it null, and the constructor
                    // takes it as is.
                    1 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only status is required; a response without it throws through missingField.
            return BlockFragment.Block(
                status = status ?: missingField(reader, "status"),
                createdAt = createdAt
            )
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: BlockFragment.Block) {
            writer.name("status")
            BlockStatusAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("createdAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        }
    }
}
