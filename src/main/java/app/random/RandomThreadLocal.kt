/*
 * Each thread's Random is created lazily, on that thread's first get().
 */
package app.random

/**
 * Gives each thread its own java.util.Random.
 */
class RandomThreadLocal : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
