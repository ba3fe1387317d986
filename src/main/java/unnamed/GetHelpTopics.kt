/*
 * Maps numeric codes and lowercase text labels onto GetHelpTopic values, and maps anything
 * unrecognised to UNAVAILABLE.
 */
package unnamed

internal fun Int.toGetHelpTopic(): GetHelpTopic {
    return when (this) {
        1 -> GetHelpTopic.FOOD_PROBLEM
        2 -> GetHelpTopic.SEAT_PROBLEM
        3 -> GetHelpTopic.EXTRA_ICE
        4 -> GetHelpTopic.EXTRA_CONDIMENTS
        // Code 0 maps to OTHER, so zero is a valid code and does not mean missing.
        0 -> GetHelpTopic.OTHER
        else -> GetHelpTopic.UNAVAILABLE
    }
}

internal fun String.toGetHelpTopic(): GetHelpTopic {
    // Matching is exact and case-sensitive, so "Food problem" yields UNAVAILABLE.
    return when (this) {
        "food problem" -> GetHelpTopic.FOOD_PROBLEM
        "seat problem" -> GetHelpTopic.SEAT_PROBLEM
        "extra ice" -> GetHelpTopic.EXTRA_ICE
        "extra condiments" -> GetHelpTopic.EXTRA_CONDIMENTS
        "other" -> GetHelpTopic.OTHER
        else -> GetHelpTopic.UNAVAILABLE
    }
}
