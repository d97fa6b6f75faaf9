// Stands in for the obfuscated package under which the decompiled code reaches
// com.apollographql.apollo.interceptor (apollo-runtime-jvm 4.3.3).
package r3

typealias a_2 = com.apollographql.apollo.interceptor.ApolloInterceptor
typealias b_2 = com.apollographql.apollo.interceptor.ApolloInterceptorChain
