/*
 * Checks ScreenStack on its own, without Compose or Koin. The first test covers the order of push,
 * pop, replace and clearAll and the action each leaves. The second covers delivery of a result by
 * key to a waiting coroutine.
 */
package app.imageloading

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stack.StackAction

class ScreenStackTest {
    /**
     * A minimal Screen whose key is the only thing that tells instances apart. Content draws
     * nothing.
     */
    private class Page(override val key: String) : Screen {
        @Composable
        override fun Content() = Unit
    }

    @Test
    fun pushPopReplaceAndClear() {
        val stack = ScreenStack()
        val first = Page("first")
        val second = Page("second")
        stack.push(first)
        stack.push(second)
        assertEquals(second, stack.currentScreen)
        assertEquals(StackAction.Push, stack.action)
        // pop returns true when a screen was removed.
        assertTrue(stack.pop())
        assertEquals(first, stack.currentScreen)
        assertEquals(StackAction.Pop, stack.action)
        // replace swaps the top screen, so the stack stays one deep here and the next pop empties
        // it.
        stack.replace(second)
        assertEquals(second, stack.currentScreen)
        assertTrue(stack.pop())
        // an empty stack shows the home layer and has nothing more to pop
        assertNull(stack.currentScreen)
        assertFalse(stack.pop())
        stack.push(first)
        stack.clearAll()
        assertNull(stack.currentScreen)
        assertEquals(StackAction.Idle, stack.action)
    }

    @Test
    fun resultReachesTheScreenAwaitingItsKey() = runBlocking {
        val stack = ScreenStack()
        // UNDISPATCHED runs awaitResult up to its suspension before either setResult call, so the
        // waiter is registered first. The result set under another key must not complete it.
        val awaited = async(start = CoroutineStart.UNDISPATCHED) { stack.awaitResult("location") }
        stack.setResult("other", "ignored")
        stack.setResult("location", "55.75,37.61")
        assertEquals("55.75,37.61", awaited.await())
    }
}
