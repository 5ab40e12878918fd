/*
 * Supplies RandomProvider with the java.util.Random held in a RandomThreadLocal field.
 */
package app.random

class ThreadLocalRandomProvider : RandomProvider() {
    private val randomStorage: RandomThreadLocal = RandomThreadLocal()

    override fun getRandom(): java.util.Random {
        return randomStorage.get();
    }

}
