/*
 * Multiplies two floats through a companion function, with no other logic.
 */
package unnamed

class FloatMath {
    companion object {
        fun multiply(value: Float, multiple: Float): Float {
            return value * multiple
        }
    }
}
