/*
 * Fetches the login configuration and the country list through a GraphQL query that takes no
 * variables, built on Apollo's Query interface. The query text is what the server runs, and the
 * adapter from NgpLoginConfigurationAdapters parses the JSON response into the nested data classes
 * below. rootField gives the same selection tree as LoginSelections. The data classes mirror the
 * query's selection set, and a nullable property matches a field that the response may leave out
 * or set to null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationAdapters as NgpLoginConfigurationQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginSelections as NgpLoginConfigurationQuerySelections
import com.apollographql.apollo.api.json.JsonWriter

class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
    override fun adapter(): Adapter<NgpLoginConfigurationQuery.Data> {
        // obj() wraps the Data adapter so that it reads and writes one whole JSON object.
        return NgpLoginConfigurationQuery_ResponseAdapter.Data.obj()
    }

    override fun document(): String = OPERATION_DOCUMENT
    
    override fun name(): String = OPERATION_NAME
    
    override fun id(): String = OPERATION_ID

    // The query takes no variables, so nothing is written.
    override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
    ) {
    }
      
    /**
     * With no variables, every instance asks for the same thing, so equality rests on the class
     * alone and hashCode uses the class hash to match.
     */
    override fun equals(other: Any?): Boolean = other != null
        && other::class == NgpLoginConfigurationQuery::class
    
    override fun hashCode(): Int = NgpLoginConfigurationQuery::class.hashCode()
    
    
    /**
     * The root field is named "data", has the schema Query type, and holds LoginSelections as its
     * selections, so it must stay field-for-field in step with OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
      ).selections(
      selections = NgpLoginConfigurationQuerySelections.fields()
      ).build()
    
    data class Data(
      val ngpLoginConfiguration: NgpLoginConfiguration?,
      val countries: List<Country>?
    ) : Query.Data
    
    /**
     * Only flowKey is non-null here, and reading any of the four Experimental fields gives a
     * deprecation warning.
     */
    data class NgpLoginConfiguration(
      val flowKey: String,
      val recaptchaConfiguration: RecaptchaConfiguration?,
      val userLoginId: UserLoginId?,
      val password: Password?,
      @Deprecated(message = "Experimental")
      val supportsSignup: Boolean?,
      @Deprecated(message = "Experimental")
      val startGuestMode: StartGuestMode?,
      @Deprecated(message = "Experimental")
      val welcomeDescription: WelcomeDescription?,
      @Deprecated(message = "Experimental")
      val signIn: SignIn?
    )
    
    /**
     * Both values are non-null whenever recaptchaConfiguration itself is present.
     */
    data class RecaptchaConfiguration(
      val siteKey: String,
      val timeoutMs: Int
    )
    
    /**
     * Each of the three constraints may be absent independently.
     */
    data class UserLoginId(
      val minLength: Int?,
      val maxLength: Int?,
      val validationPattern: String?
    )
    
    data class Password(
      val minLength: Int?,
      val maxLength: Int?,
      val validationPattern: String?
    )
    
    data class StartGuestMode(
      val label: Label?
    )
    
    /**
     * The query asks for value with format MARKDOWN, so this string holds Markdown.
     */
    data class WelcomeDescription(
      val value: String?
    )
    
    data class SignIn(
      val label: Label1?
    )
    
    data class Country(
      val phoneCodePrefix: String?,
      val code: String,
      val name: Name?
    )
    
    data class Label(
      val value: String?
    )
    
    data class Name(
      val value: String?
    )
    
    /**
     * Label1 has the same shape as Label, but it is the type for signIn.label, while Label is the
     * type for startGuestMode.label.
     */
    data class Label1(
      val value: String?
    )
    
    companion object {
      const val OPERATION_NAME: String = "NgpLoginConfiguration"

      const val OPERATION_ID: String = "01df6f9e-d3ad-4a32-b737-65928cab5615"

      /**
       * The getter returns the same literal on every call.
       */
      val OPERATION_DOCUMENT: String
        get() =
          "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } supportsSignup startGuestMode { label { value } } welcomeDescription { value(format: MARKDOWN) } signIn { label { value } } } countries { phoneCodePrefix code name { value } } }"
    }
  }
