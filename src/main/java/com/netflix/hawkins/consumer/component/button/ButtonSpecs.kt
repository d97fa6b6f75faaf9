package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction

/** The report sheet's name for a sheet's main button: [PrimaryAction]. */
typealias PrimaryButtonSpec = PrimaryAction

/** The report sheet's name for a sheet's second button: [SecondaryAction]. */
typealias SecondaryButtonSpec = SecondaryAction

/** The relationship sheet's name for a sheet's main button: [PrimaryAction]. */
typealias PrimaryButtonData = PrimaryAction

/** The relationship sheet's name for a sheet's second button: [SecondaryAction]. */
typealias SecondaryButtonData = SecondaryAction
