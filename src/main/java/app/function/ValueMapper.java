/*
 * Declares a one-method conversion from an input value to a result value.
 */
package app.function;

public interface ValueMapper<T, R> {
    R apply(T t);
}
