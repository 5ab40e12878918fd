/*
 * Adapts a java.util.Random into a Kotlin Random: every override forwards to the instance from
 * getRandom, which subclasses supply and which is fetched again on each call.
 */
package app.random

import kotlin.random.Random

abstract class RandomProvider : Random() {
    override fun nextBits(bitCount: Int): Int {
        // Takes the top bitCount bits of a fresh 32-bit value; a bitCount of 0 yields 0.
        return getRandom().nextInt().takeUpperBits(bitCount);
    }

    abstract fun getRandom(): java.util.Random;

    override fun nextBoolean(): Boolean {
        return getRandom().nextBoolean();
    }

    override fun nextBytes(array: ByteArray): ByteArray {
        getRandom().nextBytes(array);
        return array;
    }

    override fun nextDouble(): Double {
        return getRandom().nextDouble();
    }

    override fun nextFloat(): Float {
        return getRandom().nextFloat()
    }

    override fun nextInt(): Int {
        return getRandom().nextInt();
    }

    override fun nextInt(until: Int): Int {
        return getRandom().nextInt(until);
    }

    override fun nextLong(): Long {
        return getRandom().nextLong();
    }
}
