/*
 * Caches the calculation's result for each key and recomputes it only when the key changes.
 */
@file:JvmName("RememberKt")

package app.flows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun <K, T> rememberBy(key: K, calculation: K.() -> T): T = remember(key) { key.calculation() }
