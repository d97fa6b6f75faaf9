// Stands in for the obfuscated names under which the decompiled code reaches
// com.apollographql.apollo.api.json (apollo-api-jvm 4.3.3): reader and writer.
package p3

typealias f_2 = com.apollographql.apollo.api.json.JsonReader
typealias g_2 = com.apollographql.apollo.api.json.JsonWriter
typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
typealias ResponseWriter = com.apollographql.apollo.api.json.JsonWriter
