package unnamed

/**
 * What a customer asks for help with; UNAVAILABLE stands for a code the app does not know.
 */
enum class GetHelpTopic {
    FOOD_PROBLEM,
    SEAT_PROBLEM,
    EXTRA_ICE,
    EXTRA_CONDIMENTS,
    OTHER,
    UNAVAILABLE
}
