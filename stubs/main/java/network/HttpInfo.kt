// Stands in for the renamed package under which the decompiled code reaches
// com.apollographql.apollo.network.http.HttpInfo (apollo-runtime-jvm 4.3.3).
package network

typealias HttpInfo = com.apollographql.apollo.network.http.HttpInfo
