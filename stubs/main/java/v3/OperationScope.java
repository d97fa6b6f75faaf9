package v3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the obfuscated library name of the coroutine scope a GraphQL operation runs in
 * (named by client/context/GraphQlContext): kotlinx's CoroutineScope.
 */
public interface OperationScope extends CoroutineScope {
}
