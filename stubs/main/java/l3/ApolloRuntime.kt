// Stands in for the obfuscated package under which the decompiled code reaches com.apollographql.apollo
// (apollo-runtime-jvm 4.3.3): the call.
package l3

typealias a_2<D> = com.apollographql.apollo.ApolloCall<D>
