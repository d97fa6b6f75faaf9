/*
 * Handled is what a handler's default addToLazyList returns after adding one item.
 */
package com.netflix.depp.api

/**
 * What a renderer reports after adding a model to a lazy list.
 */
enum class RenderResult {
    Handled,
    Done,
}
