/*
 * One constant, crash; null is the only other state a field of this type can hold.
 */
package com.netflix.cl.model.game;

/**
 * CL enum TerminationType; its JSON form is the constant name.
 */
public enum TerminationType {
    crash
}
