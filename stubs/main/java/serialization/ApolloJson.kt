// Stands in for the renamed package under which the decompiled code reaches
// com.apollographql.apollo.api.json.JsonWriter (apollo-api-jvm 4.3.3).
package serialization

typealias ResponseWriter = com.apollographql.apollo.api.json.JsonWriter
