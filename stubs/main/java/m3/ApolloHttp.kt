// Stands in for the obfuscated package under which the decompiled code reaches
// com.apollographql.apollo.api.http (apollo-api-jvm 4.3.3).
package m3

typealias h_2 = com.apollographql.apollo.api.http.HttpRequest
typealias f_2 = com.apollographql.apollo.api.http.HttpHeader
typealias i_2 = com.apollographql.apollo.api.http.HttpResponse
