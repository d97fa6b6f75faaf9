/*
 * Gives four existing adapters second names. A typealias creates no new type, so each alias and
 * its target are the same object and interchangeable in any call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.d.EventSender
import com.netflix.nfgsdk.internal.graphql.data.type.d.OperationAdapter

/*
 * The input adapters of the operations in `data/VariablesWriterOperations.kt`, under the names their
 * variables writers give them.
 */
typealias InputObjectAdapter = SocialPresentActionSheetEndAdapter
typealias EventInputTypeAdapter = EventSender
typealias OperationInputAdapter = InitializationRestartAdapter
typealias OperationInput_InputAdapter = OperationAdapter
