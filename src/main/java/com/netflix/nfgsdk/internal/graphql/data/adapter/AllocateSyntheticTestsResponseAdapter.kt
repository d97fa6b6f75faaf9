/*
 * Converts the JSON response of the synthetic-test allocation mutation to and from its Kotlin
 * model. SyntheticTestsAdapter handles the top-level data object and passes each element of the
 * allocateSyntheticTests array to TestCellAdapter through obj(), which opens and closes each
 * element object around TestCellAdapter's own field reads and writes. Neither adapter holds state
 * between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data as SyntheticTests
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest as TestCell
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object AllocateSyntheticTestsResponseAdapter {
    public object TestCellAdapter : Adapter<TestCell> {
        public val NAMES: List<String> = listOf<String>("testId", "cell")

        /**
         * Fields may arrive in any order, because each selectName result is an index into NAMES.
         * For {"cell": 1, "testId": 3} the loop sets cell first, then testId, and returns
         * TestCell(testId = 3, cell = 1).
         */
        public fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): TestCell {
            var testId: Int? = null
            var cell: Int? = null
            while(true) {
                when (reader.selectName(NAMES)) {
                    0 -> testId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cell = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required, so an object lacking either one ends in the exception
            // built by missingField rather than in a partial TestCell.
            if (testId == null) {
                throw missingField(reader, "testId")
            }
            if (cell == null) {
                throw missingField(reader, "cell")
            }
            return TestCell(testId = testId, cell = cell)
        }

        public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): TestCell {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: TestCell,
        ) {
            // Only names and values are written here; the enclosing braces come from the obj()
            // wrapper that SyntheticTestsAdapter places around this adapter.
            writer.name("testId")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.testId)
            writer.name("cell")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.cell)
        }
    }

    public object SyntheticTestsAdapter : Adapter<SyntheticTests> {
        public val NAMES: List<String> = listOf<String>("allocateSyntheticTests")

        public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            SyntheticTests {
            return read(reader, customScalarAdapters)
        }

        /**
         * The list stays null both when the key is absent and when it holds JSON null, so {} and
         * {"allocateSyntheticTests": null} both give Data with a null list.
         */
        public fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SyntheticTests {
            var allocateSyntheticTests: List<TestCell>? = null
            while(true) {
                when (reader.selectName(NAMES)) {
                    // The false flag reads each element straight from the stream without
                    // buffering, since TestCellAdapter never rewinds.
                    0 -> allocateSyntheticTests = Adapters.nullable(Adapters.list(Adapters.obj(TestCellAdapter,
                            false))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SyntheticTests(allocateSyntheticTests = allocateSyntheticTests)
        }

        public override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SyntheticTests,
        ) {
            writer.name("allocateSyntheticTests")
            Adapters.nullable(Adapters.list(Adapters.obj(TestCellAdapter, false))).toJson(writer,
                    customScalarAdapters, value.allocateSyntheticTests)
        }
    }
}
