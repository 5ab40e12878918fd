package app.random

class ThreadLocalRandomProvider : RandomProvider() {
    private val randomStorage: RandomThreadLocal = RandomThreadLocal()

    override fun getRandom(): java.util.Random {
        // The cast throws ClassCastException if the stored value is not a java.util.Random.
        return randomStorage.get() as java.util.Random;
    }

}
