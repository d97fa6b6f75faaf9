package com.netflix.hawkins.consumer.component.input

/**
 * A metric that is either specified directly ([Metric]) or falls back to a default ([Default]).
 */
sealed class InputMetric {

    /**
     * A directly specified [metric] as well as an optional [extra] value.
     */
    class Metric(
        val metric: Int,
        val extra: Int?
    ) : InputMetric()

    /**
     * A default [metric], which itself defaults to 3.
     */
    class Default(
        val metric: Int = 3
    ) : InputMetric()

    /**
     * Prints only the subclass name, such as "Metric" or "Default". The metric and extra values
     * are left out, so two instances with different values print alike.
     */
    override fun toString(): String = this::class.java.simpleName
}
