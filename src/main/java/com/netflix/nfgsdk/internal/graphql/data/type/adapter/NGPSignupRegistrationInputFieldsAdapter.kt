/*
 * Serializes the signup registration fields. It writes email, password and consents in that fixed
 * order, and each one only when it is Present. Email and password share the e-around-i chain.
 * Consents go through a deeper chain around the ConsentInput adapter. The caller opens and closes
 * the object, and decoding throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ConsentInput_InputAdapter as ConsentInputAdapter

public object NGPSignupRegistrationInputFieldsAdapter : Adapter<NGPSignupRegistrationInputFields> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSignupRegistrationInputFields,
  ) {
    val t = value
    // Each of the three checks is independent. With all three Absent the object stays empty, and
    // with only password Present the output is {"password": ...}.
    if (t.email is Optional.Present) {
      writer.name("email")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          t.email as Optional.Present)
    }
    // password is written under its own key, through the same adapter chain as email.
    if (t.password is Optional.Present) {
      writer.name("password")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          t.password as Optional.Present)
    }
    // consents goes through the longer e/b/a/d chain around ConsentInputAdapter rather than the
    // chain used for the strings above, so its value shape differs.
    if (t.consents is Optional.Present) {
      writer.name("consents")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(ConsentInputAdapter)))).toJson(writer, customScalarAdapters,
          t.consents as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException, because these fields exist only as request input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSignupRegistrationInputFields {
    throw IllegalStateException("Input type used in output position")
  }
}
