// Stands in for obfuscated apollo-api-jvm 4.3.3 names (com.apollographql.apollo:apollo-api-jvm) as the
// operation adapters call them; each member only forwards to the real Apollo API.
package com.apollographql.apollo.api

/**
 * `possibleTypes`/`evaluate` of `BooleanExpression.kt` (`n_2`), taking the variables as nullable as
 * `CustomScalarAdapters.falseVariables` is. Adapters import it as `n_2`.
 */
object OpsBooleanExpressions {
  fun f(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)
  fun b(
    expression: BooleanExpression<BTerm>,
    variables: Set<String>?,
    typename: String?,
    deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    path: List<Any>?,
  ): Boolean = expression.evaluate(variables, typename, deferredFragmentIdentifiers, path)
}
