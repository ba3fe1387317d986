package unnamed

/**
 * A named marker value for thread context states.
 */
internal class ThreadContextMarker(@JvmField val name: String) {
    override fun toString(): String = name
}
