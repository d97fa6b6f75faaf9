// Stands in for the obfuscated package under which the decompiled code reaches
// com.apollographql.apollo.network.http (apollo-runtime-jvm 4.3.3).
package v3

typealias c_2 = com.apollographql.apollo.network.http.HttpEngine
typealias g_2 = com.apollographql.apollo.network.http.HttpNetworkTransport
