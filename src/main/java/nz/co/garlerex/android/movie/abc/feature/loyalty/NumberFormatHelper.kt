package nz.co.garlerex.android.movie.abc.feature.loyalty

import java.math.RoundingMode
import java.text.NumberFormat

class NumberFormatHelper {

    /**
     * Whole points with the locale's grouping, rounded half up: 1234.5 gives "1,235" in English.
     */
    fun formatPointsValue(points: Double): String {
        val format = NumberFormat.getIntegerInstance()
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(points)
    }
}
