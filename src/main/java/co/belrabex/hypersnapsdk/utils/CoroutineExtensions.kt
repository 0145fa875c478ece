/*
 * Three wrappers around withContext suspend the caller, run a block on the default, IO or main
 * dispatcher, or one passed in, and return its result.
 */
package co.belrabex.hypersnapsdk.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> onDefault(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend CoroutineScope.() -> T,
): T = withContext(dispatcher, block)

suspend fun <T> onIO(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T,
): T = withContext(dispatcher, block)

/**
 * Dispatchers.Main fails at first use if no main-thread dispatcher is on the classpath.
 */
suspend fun <T> onUI(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> T,
): T = withContext(dispatcher, block)
