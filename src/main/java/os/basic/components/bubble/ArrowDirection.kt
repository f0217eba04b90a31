package os.basic.components.bubble

/** The side of a BubbleLayout its arrow points out of; value is the bl_arrowDirection_value attribute's. */
enum class ArrowDirection(val value: Int) {
    LEFT(0), TOP(1), RIGHT(2), BOTTOM(3);

    companion object {
        fun of(value: Int) = values().firstOrNull { it.value == value } ?: TOP
    }
}
