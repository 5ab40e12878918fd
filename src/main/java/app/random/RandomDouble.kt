package app.random

/**
 * A uniform distribution of numbers represented by [Double] type can be
 * obtained from a uniform distribution of numbers represented by [Long]
 * type created by combining two independent uniform distributions of
 * numbers represented by [Int] type:
 * - High 27 bits.
 * - Low 26 bits.
 */
internal fun combineToDouble(ix: Int, iy: Int): Double {
    // The divisor is 2^53, so ix below 2^26 and iy below 2^27 give a value in [0, 1).
    return ((ix.toLong() shl 27) + iy) / 9.007199254740992E15
}
