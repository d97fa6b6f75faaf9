package com.netflix.hawkins.consumer.component.action

/** A sheet's main button: its [label] and what a tap does. */
data class PrimaryAction(val label: String, val onClick: () -> Unit)

/** A sheet's second button (Cancel and the like): its [label] and what a tap does. */
data class SecondaryAction(val label: String, val onClick: () -> Unit)
