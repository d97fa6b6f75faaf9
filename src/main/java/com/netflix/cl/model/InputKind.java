/*
 * An enum whose only constant is publicHandle, the same name as a ProfileSettings field.
 */
package com.netflix.cl.model;

/**
 * CL enum InputKind; its JSON form is the constant name.
 */
public enum InputKind {
    publicHandle
}
