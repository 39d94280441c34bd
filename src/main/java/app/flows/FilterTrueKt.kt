/*
 * Keeps only true emissions from a Boolean flow and drops every false.
 */
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun Flow<Boolean>.filterTrue(): Flow<Boolean> = filter { it }
