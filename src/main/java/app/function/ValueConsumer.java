/*
 * Declares a one-method callback that takes a single value and returns nothing.
 */
package app.function;

public interface ValueConsumer<T> {
    void accept(T t);
}
