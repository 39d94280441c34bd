/*
 * Keeps one query group and runs caller code against it. transaction switches to the given context
 * with withContext and wraps the block in the group's transaction, so its statements commit
 * together, or roll back when the block throws.
 */
package app.db

import app.cash.sqldelight.Transacter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * One group of queries, reached directly ([get]), as a flow ([flow]) or inside a transaction on
 * the given context ([transaction]).
 */
class Transactor<T : Transacter>(private val queries: T) {

    fun get(): T = queries

    fun <R> flow(block: T.() -> Flow<R>): Flow<R> = queries.block()

    /**
     * Runs block in one transaction; a block that returns early commits what it did so far.
     */
    suspend fun transaction(context: CoroutineContext, block: T.() -> Unit) {
        withContext(context) {
            queries.transaction { queries.block() }
        }
    }
}
