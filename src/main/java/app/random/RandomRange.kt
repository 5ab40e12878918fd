package app.random

/**
 * Returns the default error message to be used in [Random.nextInt]
 * and [Random.nextLong] when range is empty.
 */
internal fun rangeEmptyMessage(from: Any, until: Any): String {
    return "Random range is empty: [$from, $until)."
}

/**
 * Checks the valid range provided in [Random.nextInt]
 * and [Random.nextLong] and throws [IllegalArgumentException] if from >= until.
 */
internal fun checkRange(from: Int, until: Int) {
    // Equal bounds are rejected because the range is half-open.
    require(until > from) { rangeEmptyMessage(from, until) }
}

/**
 * Checks the valid range provided in [Random.nextInt]
 * and [Random.nextLong] and throws [IllegalArgumentException] if from >= until.
 */
internal fun checkRange(from: Long, until: Long) {
    require(until > from) { rangeEmptyMessage(from, until) }
}


fun checkRange(from: Double, until: Double) {
    // A NaN bound also fails, since comparisons with NaN are false.
    require(until > from) { rangeEmptyMessage(from, until) }
}

/**
 * Returns the base-2 logarithm of the highest power of two less than or equal to [n].
 * The behaviour is undefined if [n] is less or equal to 0.
 */
internal fun floorLog2(n: Int): Int {
    // For n = 10, 31 - 28 = 3, since 2^3 = 8 <= 10.
    return 31 - n.countLeadingZeroBits()
}

/**
 * Returns [bitCount] most significant bits of the value of [this] [Int] value.
 */
internal fun Int.takeUpperBits(bitCount: Int): Int {
    // The mask is all ones for bitCount > 0 and zero for bitCount 0. At 0, ushr 32 would return
    // the value unchanged, so the mask forces 0.
    return (this ushr (32 - bitCount)) and (-bitCount).shr(31)
}
