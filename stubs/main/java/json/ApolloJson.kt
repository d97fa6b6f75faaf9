// Stands in for the renamed package under which the first commit reaches
// com.apollographql.apollo.api.json (apollo-api-jvm 4.3.3): reader and writer.
package json

typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
typealias ResponseReader = com.apollographql.apollo.api.json.JsonReader
typealias ResponseWriter = com.apollographql.apollo.api.json.JsonWriter
