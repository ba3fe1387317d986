/*
 * Turns a ticket's loyalty points into display text. It returns null when the account isn't a
 * loyalty account, or when the points, after orZero, are not above zero.
 */
package nz.co.garlerex.android.movie.abc.utils

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper

object TicketsUtils {

    fun getTicketLoyaltyPointsDisplay(
        ticketPoints: Double?,
        isLoyaltyAccount: Boolean,
        resources: StringResources,
        numberFormatHelper: NumberFormatHelper,
        prefixPlus: Boolean = false
    ): String? {
        val largePointsDisplay = ticketPoints.orZero() > 0 && isLoyaltyAccount
        return if (largePointsDisplay) {
            buildString {
                // With prefixPlus the text reads "+ ", then the formatted points, a space and the
                // points label string.
                if (prefixPlus) append("+ ")
                append(numberFormatHelper.formatPointsValue(ticketPoints.orZero()))
                append(" ")
                append(resources.getString(R.string.loyalty_recognition_points))
            }
        } else {
            null
        }
    }

}
