package com.netflix.hawkins.consumer.component.input

/** Height class of a text input: small or standard. */
enum class InputSize { Small, Standard }
