/*
 * Receiver for suspending sequence blocks, each value being handed out through yieldValue.
 */
package sequences

public abstract class SuspendFunction<T> {
    public abstract suspend fun yieldValue(value: T)

}
