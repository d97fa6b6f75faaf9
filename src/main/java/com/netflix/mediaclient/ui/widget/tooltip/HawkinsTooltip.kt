package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i_2
import androidx.compose.runtime.r3_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.g_2
import androidx.compose.ui.geometry.a_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.z0_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TooltipTokens
import com.netflix.hawkins.consumer.tokens.theme.ColorResolver
import com.netflix.hawkins.consumer.tokens.theme.TokenResolver

import kotlin.NoWhenBranchMatchedException

import l0.j_2
import l0.k_2

import l1.e_2

fun HawkinsTooltip(
    text: String,
    placement: HawkinsTooltipNotchPlacement,
    modifier: Modifier?,
    inverse: Boolean,
    theme: Theme?,
    composer: Composer,
    changed: Int,
    defaultMask: Int
) {
    // Holds the theme actually used, either the caller's or the local theme when defaulted, so the
    // restart lambda below re-enters with it.
    var composerIsInAbsentInvalidation: Theme? = null
    val composer2 = composer.p(1668599669)
    var changed2 = changed
    if ((changed and 14) == 0) {
        changed2 = changed2 or if (composer2.R(text)) 4 else 2
    }
    if ((changed2 and 112) == 0) {
        changed2 = changed2 or if (composer2.h(placement.ordinal)) 32 else 16
    }
    var modifierValue = modifier
    // A defaulted modifier gets a fixed flag value and is never passed to the comparison.
    if ((defaultMask and 4) != 0) {
        changed2 = changed2 or 384
    } else if ((changed and 896) == 0) {
        changed2 = changed2 or if (composer2.R(modifier)) 256 else 128
    }
    if ((changed and 7168) == 0) {
        changed2 = changed2 or if (composer2.c(inverse)) 2048 else 1024
    }
    if ((57344 and changed) == 0) {
        // A null theme maps to -1, which no enum ordinal can equal. A defaulted theme is always
        // flagged 8192 without comparing.
        changed2 = changed2 or if ((defaultMask and 16) == 0) {
            if (composer2.h(theme?.ordinal ?: -1)) 16384 else 8192
        } else 8192
    }
    if ((46811 and changed2) != 9362 || !composer2.s()) {
        composer2.o()
        if ((changed and 1) == 0 || composer2.F()) {
            if ((defaultMask and 4) != 0) {
                modifierValue = Modifier.Companion
            }
            if ((defaultMask and 16) != 0) {
                // -57345 is the complement of 57344, so this clears only the theme's flag bits,
                // because the theme now comes from TokenResolver.localTheme() and not from the
                // caller.
                changed2 = changed2 and -57345
                composerIsInAbsentInvalidation = composer2.B(TokenResolver.localTheme())
            } else {
                composerIsInAbsentInvalidation = theme
            }
        } else {
            composer2.A()
            changed2 = if ((defaultMask and 16) != 0) changed2 and -57345 else changed2
            composerIsInAbsentInvalidation = theme
        }
        composer2.Q()
        val density = composer2.B(z0_2.d())
        // The shadow and the background get identical notched shapes, so the shadow follows the
        // notch and not a plain rectangle.
        val tooltipModifier = androidx.compose.foundation.e_2.c(
            k0.k_2.b(
                modifierValue,
                e_2.p(8.0f),
                GenericShape { size, direction -> buildTooltipPath(density, placement, this, size, direction) },
                false,
                ColorResolver.resolveCurrent(TooltipTokens.Surface.Shadow, composer2, 6),
                0L,
                16,
                null
            ),
            ColorResolver.resolve(TooltipTokens.Surface.Background, composerIsInAbsentInvalidation),
            GenericShape { size, direction -> buildTooltipPath(density, placement, this, size, direction) }
        )
        val companion = Alignment.Companion
        val measurePolicy = androidx.compose.foundation.layout.e_2.h(companion.e(), false)
        val currentProviderValues = i_2.a(composer2, 0)
        val localMap = composer2.E()
        val materializedModifier = g_2.e(composer2, tooltipModifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.a()
        if (composer2.u() == null) {
            i_2.c()
        }
        composer2.r()
        if (composer2.m()) {
            composer2.x(constructor)
        } else {
            composer2.G()
        }
        val nodeComposer = r3_2.a(composer2)
        r3_2.c(nodeComposer, measurePolicy, uiNode.c())
        r3_2.c(nodeComposer, localMap, uiNode.e())
        val setCompositeKeyHash = uiNode.b()
        if (nodeComposer.m() || nodeComposer.f() != currentProviderValues) {
            nodeComposer.J(currentProviderValues)
            nodeComposer.z(currentProviderValues, setCompositeKeyHash)
        }
        r3_2.c(nodeComposer, materializedModifier, uiNode.d())
        val boxScope = androidx.compose.foundation.layout.g_2.a
        val companion2 = Modifier.Companion
        val paddedModifier = i0_2.j(companion2, e_2.p(16.0f), e_2.p(10.0f))
        val innerMeasurePolicy = androidx.compose.foundation.layout.e_2.h(companion.o(), false)
        val currentProviderValues2 = i_2.a(composer2, 0)
        val innerLocalMap = composer2.E()
        val innerMaterializedModifier = g_2.e(composer2, paddedModifier)
        val constructor2 = uiNode.a()
        if (composer2.u() == null) {
            i_2.c()
        }
        composer2.r()
        if (composer2.m()) {
            composer2.x(constructor2)
        } else {
            composer2.G()
        }
        val innerNodeComposer = r3_2.a(composer2)
        r3_2.c(innerNodeComposer, innerMeasurePolicy, uiNode.c())
        r3_2.c(innerNodeComposer, innerLocalMap, uiNode.e())
        val innerSetCompositeKeyHash = uiNode.b()
        if (innerNodeComposer.m() || innerNodeComposer.f() != currentProviderValues2) {
            innerNodeComposer.J(currentProviderValues2)
            innerNodeComposer.z(currentProviderValues2, innerSetCompositeKeyHash)
        }
        r3_2.c(innerNodeComposer, innerMaterializedModifier, uiNode.d())
        // The flags forward text's bits (14) and move the theme's bits down by three (57344 shr 3
        // = 7168) to match theme's place as the fourth argument. 384 is always set.
        HawkinsText.Text(
            text,
            null,
            TooltipTokens.Surface.Typography,
            composerIsInAbsentInvalidation,
            if (inverse) TooltipTokens.Foreground.Inverse else TooltipTokens.Foreground.Default,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer2,
            384 or (changed2 and 14) or ((changed2 shr 3) and 7168),
            0,
            16354
        )
        composer2.P()
        composer2.P()
    } else {
        // The skipped path still records the passed theme, so a later restart passes the same
        // value.
        composer2.A()
        composerIsInAbsentInvalidation = theme
    }
    val scopeUpdateScope = composer2.w() ?: return
    // Recomposition re-enters with the resolved modifier and theme.
    scopeUpdateScope.a { composer3, _ ->
        HawkinsTooltip(
            text,
            placement,
            modifierValue,
            inverse,
            composerIsInAbsentInvalidation,
            composer3,
            updateChangedFlags(changed or 1),
            defaultMask
        )
    }
}

// Rounded rectangle with a triangular notch on the side given by the placement.
private fun buildTooltipPath(
    density: Density,
    placement: HawkinsTooltipNotchPlacement,
    path: Path,
    size: k_2,
    direction: LayoutDirection
) {
    // The notch is 6 dp on each side and the corners are 4 dp, both converted to pixels with the
    // current density.
    val notchSize = a_2.a(density.c1(e_2.p(6.0f)), density.c1(e_2.p(6.0f)))
    val width = k_2.i(size.m())
    val height = k_2.g(size.m())
    val cornerRadius = density.c1(e_2.p(4.0f))
    // Top and bottom fractions don't depend on layout direction, so BottomStart stays at 12% from
    // the left edge in RTL too. Only the Start/End centre placements swap sides.
    when (placement) {
        HawkinsTooltipNotchPlacement.BottomCenter -> {
            Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
            addBottomNotch(path, notchSize, a_2.a(width, height), 0.5f)
        }
        HawkinsTooltipNotchPlacement.BottomEnd -> {
            Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
            // For example, with width 200 the notch tip sits at x = 176, and with a 6 px notch its
            // base runs from 170 to 182.
            addBottomNotch(path, notchSize, a_2.a(width, height), 0.88f)
        }
        HawkinsTooltipNotchPlacement.BottomStart -> {
            Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
            addBottomNotch(path, notchSize, a_2.a(width, height), 0.12f)
        }
        HawkinsTooltipNotchPlacement.TopCenter -> {
            Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
            addTopNotch(path, notchSize, a_2.a(width, height), 0.5f)
        }
        HawkinsTooltipNotchPlacement.TopEnd -> {
            Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
            addTopNotch(path, notchSize, a_2.a(width, height), 0.88f)
        }
        HawkinsTooltipNotchPlacement.TopStart -> {
            Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
            addTopNotch(path, notchSize, a_2.a(width, height), 0.12f)
        }
        HawkinsTooltipNotchPlacement.StartCenter -> {
            if (direction == LayoutDirection.Ltr) {
                Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
                addLeftNotch(path, notchSize, a_2.a(width, height))
            } else {
                Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
                addRightNotch(path, notchSize, a_2.a(width, height))
            }
        }
        HawkinsTooltipNotchPlacement.EndCenter -> {
            if (direction == LayoutDirection.Ltr) {
                Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
                addRightNotch(path, notchSize, a_2.a(width, height))
            } else {
                Path.m(path, j_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius), null, 2, null)
                addLeftNotch(path, notchSize, a_2.a(width, height))
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

// Notch pointing right, centered on the right edge.
private fun addRightNotch(path: Path, notchSize: Long, size: Long) {
    val width = k_2.i(size)
    val centerY = k_2.g(size) * 0.5f
    // The base spans centerY ± the notch's first component, and the tip sits the second component
    // beyond the edge. Both are 6 dp here, so the notch is twice as wide as it is deep.
    path.v(width, centerY - k_2.i(notchSize))
    path.C(k_2.g(notchSize) + width, centerY)
    path.C(width, centerY + k_2.i(notchSize))
}

// Notch pointing up, at the given fraction of the top edge.
private fun addTopNotch(path: Path, notchSize: Long, size: Long, fraction: Float) {
    val x = k_2.i(size) * fraction
    // The tip is drawn above y = 0, outside the shape's size, so callers need room above the
    // tooltip for it to show.
    path.v(x - k_2.i(notchSize), 0.0f)
    path.C(x, 0.0f - k_2.g(notchSize))
    path.C(x + k_2.i(notchSize), 0.0f)
}

// Notch pointing left, centered on the left edge.
private fun addLeftNotch(path: Path, notchSize: Long, size: Long) {
    val centerY = k_2.g(size) * 0.5f
    path.v(0.0f, centerY - k_2.i(notchSize))
    path.C(0.0f - k_2.g(notchSize), centerY)
    path.C(0.0f, centerY + k_2.i(notchSize))
}

// Notch pointing down, at the given fraction of the bottom edge.
private fun addBottomNotch(path: Path, notchSize: Long, size: Long, fraction: Float) {
    // x is width × fraction, so 0.5 centres the notch. The notch's half-width must stay under x
    // and under width − x, or the base runs past the rounded corner.
    val x = k_2.i(size) * fraction
    val height = k_2.g(size)
    path.v(x - k_2.i(notchSize), height)
    path.C(x, k_2.g(notchSize) + height)
    path.C(x + k_2.i(notchSize), height)
}
