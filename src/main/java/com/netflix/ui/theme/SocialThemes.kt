/*
 * Both composables hand their content, which receives the Theme, to the same shared AppTheme, so
 * either name renders an identical theme.
 */
package com.netflix.ui.theme

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

// The social screens' names for the SDK screens' theme (com.netflix.design.theme.AppTheme).

@Composable
fun AppTheme(content: @Composable (Theme) -> Unit) = com.netflix.design.theme.AppTheme(content = content)

@Composable
fun NetflixTheme(content: @Composable (Theme) -> Unit) = com.netflix.design.theme.AppTheme(content = content)
