/*
 * Builds the ImageQuery values for boxshot, SDP, game billboard, billboard and app icon images.
 * Widths for boxshot, billboard and appIcon come from compositeMetrics.deviceTier(), and billboard
 * also asks compositeMetrics.supportsMap3(); the other queries use fixed widths. Every query lists
 * WEBP before JPG as its formats. Parts that are not set are passed as Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.b.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat
import com.netflix.nfgsdk.internal.graphql.data.type.ImageOptions
import com.netflix.nfgsdk.internal.graphql.data.type.ImageQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ImageRole
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType

class ImageRequests(
  private val compositeMetrics: CompositeMetrics,
  private val context: Context,
) {
  fun boxshot(): ImageQuery {
    // Width by tier is HIGH 300, MEDIUM 150 and LOW 110. Any other tier value falls back to the
    // LOW width of 110.
    val imageWidth =
      when (compositeMetrics.deviceTier()) {
        SystemMetricsLoggerDelegate.HIGH -> {
          300
        }
        SystemMetricsLoggerDelegate.MEDIUM -> {
          150
        }
        SystemMetricsLoggerDelegate.LOW -> {
          110
        }
        else -> {
          110
        }
      }

    return ImageQuery(
      type = Optional.Present(ImageType.BOXSHOT),
      size =
        Optional.Present(
          ImageSize(
            width = Optional.Present(imageWidth),
          )
        ),
      options =
        Optional.Present(
          ImageOptions(
            imageRole = Optional.Present(ImageRole.STILL),
            withTitle = Optional.Present(true),
          )
        ),
      formats = Optional.Present(
        listOf(ImageFormat.WEBP, ImageFormat.JPG)
      )
    )
  }

  /**
   * Uses a fixed width of 600 whatever the device tier. It sets no ImageOptions, so the role and
   * title flags stay Absent.
   */
  fun sdp600(): ImageQuery {
    return ImageQuery(
      type = Optional.Present(ImageType.SDP),
      size =
        Optional.Present(
          ImageSize(
            width = Optional.Present(600),
          )
        ),
      formats = Optional.Present(
        listOf(ImageFormat.WEBP, ImageFormat.JPG)
      ),
      options = Optional.Absent,
    )
  }

  fun gameBillboard450(): ImageQuery {
    return ImageQuery(
      type = Optional.Present(ImageType.GAME_BILLBOARD),
      size =
        Optional.Present(
          ImageSize(
            width = Optional.Present(450),
          )
        ),
      formats = Optional.Present(
        listOf(ImageFormat.WEBP, ImageFormat.JPG)
      ),
      options = Optional.Absent,
    )
  }

  fun billboard(): ImageQuery {
    // Here an unrecognised tier falls back to the largest width. HIGH and the else branch both
    // give 1000, MEDIUM gives 562 and LOW gives 408.
    val imageWidth =
      when (compositeMetrics.deviceTier()) {
        SystemMetricsLoggerDelegate.HIGH -> {
          1000
        }
        SystemMetricsLoggerDelegate.MEDIUM -> {
          562
        }
        SystemMetricsLoggerDelegate.LOW -> {
          408
        }
        else -> {
          1000
        }
      }

    return ImageQuery(
      type = Optional.Present(ImageType.BILLBOARD),
      size =
        Optional.Present(
          ImageSize(
            width = Optional.Present(imageWidth),
          )
        ),
      formats = Optional.Present(
        listOf(ImageFormat.WEBP, ImageFormat.JPG)),
      options =
        Optional.Present(
          ImageOptions(
            imageRole = Optional.Present(ImageRole.STORY_ART),
            isMap3 =
              if (compositeMetrics.supportsMap3() == true) {
                // Because the result is compared with == true, a false or a null result both leave
                // isMap3 Absent. The flag is therefore only ever set to true.
                Optional.Present(true)
              } else {
                Optional.Absent
              },
          )
        ),
    )
  }

  fun appIcon(): ImageQuery {
    // Unlike boxshot, an unknown tier gets the HIGH width of 300 here. LOW drops to 100 rather
    // than 110.
    val imageWidth =
      when (compositeMetrics.deviceTier()) {
        SystemMetricsLoggerDelegate.HIGH -> {
          300
        }
        SystemMetricsLoggerDelegate.MEDIUM -> {
          150
        }
        SystemMetricsLoggerDelegate.LOW -> {
          100
        }
        else -> {
          300
        }
      }

    return ImageQuery(
      type = Optional.Present(ImageType.APP_ICON),
      size =
        Optional.Present(
          ImageSize(
            width = Optional.Present(imageWidth),
          )
        ),
      formats = Optional.Present(
        listOf(ImageFormat.WEBP, ImageFormat.JPG)
      ),
      options = Optional.Absent,
    )
  }

  companion object {
    /**
     * Kept in the companion because it reads no instance state, so it can be called as
     * ImageRequests.gameBillboard640() without metrics or a Context. It matches gameBillboard450
     * apart from the width of 640.
     */
    fun gameBillboard640(): ImageQuery {
      return ImageQuery(
        type = Optional.Present(ImageType.GAME_BILLBOARD),
        size =
          Optional.Present(
            ImageSize(
              width = Optional.Present(640),
            )
          ),
        formats = Optional.Present(
          listOf(ImageFormat.WEBP, ImageFormat.JPG)
        ),
        options = Optional.Absent,
      )
    }
  }
}
