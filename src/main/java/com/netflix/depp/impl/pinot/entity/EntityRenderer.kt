/*
 * Draws a server entity item by choosing a composable from its concrete subtype. App icons, box
 * shots and standard box shots each go to their own drawing function, which receives the same
 * action handler and modifier. Content is the interface entry point and passes its arguments
 * through to the private Render. Each target composable may still draw nothing, as when an app
 * icon has no game or a box shot has no vertical artwork.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ActionHandler
import com.netflix.depp.api.ItemRenderer
import com.netflix.depp.api.PageData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/**
 * This one class implements both ItemRenderer for ServerElementEntityData and the API's
 * EntityRenderer interface.
 */
class EntityRenderer : ItemRenderer<ServerElementEntityData>, com.netflix.depp.api.EntityRenderer {
  @Composable
  private fun Render(
      pageData: PageData,
      actionHandler: ActionHandler,
      item: ServerElementEntityData,
      modifier: Modifier
  ) {
      // Each branch passes the smart-cast item straight on. Nothing is wrapped or added around it.
      when (item) {
          is ServerElementEntityData.AppIconEntity -> AppIcon(
              actionHandler = actionHandler,
              entity = item,
              modifier = modifier,
          )
          is ServerElementEntityData.BoxShotEntity -> BoxShot(
              actionHandler = actionHandler,
              entity = item,
              modifier = modifier,
          )
          is ServerElementEntityData.StandardBoxshotEntity -> StandardBoxshot(
              actionHandler = actionHandler,
              entity = item,
              modifier = modifier,
          )
      }
  }

  @Composable
  override fun Content(
    pageData: PageData,
    actionHandler: ActionHandler,
    item: ServerElementEntityData,
    modifier: Modifier
  ) {
      Render(
          pageData = pageData,
          actionHandler = actionHandler,
          item = item,
          modifier = modifier,
      )
  }
}
