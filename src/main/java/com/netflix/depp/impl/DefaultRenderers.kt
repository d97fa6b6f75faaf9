package com.netflix.depp.impl

import com.netflix.depp.api.ItemRenderer
import com.netflix.depp.impl.pinot.entity.EntityRenderer
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/**
 * The renderers a page uses when its host gives none of its own.
 */
fun defaultRenderers(): com.netflix.depp.api.EntityRenderer = EntityRenderer()
