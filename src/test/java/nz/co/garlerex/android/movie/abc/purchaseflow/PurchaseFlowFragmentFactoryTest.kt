/*
 * Pins getFragmentForState for every State value in declaration order, the backTo of the
 * booking-info fragments, and which states isRootState accepts.
 */
package nz.co.garlerex.android.movie.abc.purchaseflow

import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowFragmentFactory.getFragmentForState
import nz.co.garlerex.android.movie.abc.statemachine.State
import nz.co.garlerex.android.movie.abc.statemachine.State.*
import nz.co.garlerex.android.movie.abc.ui.fragments.content.BookingInfoContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.BookingInfoContentFragment.BackTo.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseFlowFragmentFactoryTest {

    @Test
    fun eachStateGetsItsFragmentAndOnlyListsAreRoots() {
        // Simple class names without the Fragment suffix are joined in State.values() order, so
        // adding or reordering a state changes this string; WizardTicketList appears twice and
        // BookingInfoContent four times.
        assertEquals("FilmContent CinemaContent CinemaForFoodWizardContent WizardFilmFirst WizardCinemaFirst " +
            "ConcessionWizard WizardTicketList WizardSeatSelection WizardTicketList SeatFirstSeatMap " +
            "ConcessionDeliveryModeSelection ConcessionPickupOrDeliverySelection CustomerDetail PaymentOptions " +
            "BookingInfoContent PayWithPoints AddTip PurchasesContent BookingInfoContent BookingInfoContent BookingInfoContent",
            State.values().joinToString(" ") { getFragmentForState(it).javaClass.simpleName.removeSuffix("Fragment") })
        // Success goes back to the flow start, the two booking detail states go nowhere, and an
        // expiring booking uses the default.
        assertEquals(listOf(FLOWSTART, NONE, NONE, DEFAULT),
            listOf(SUCCESS, BOOKING_DETAIL, LINKED_BOOKING_DETAIL, EXPIRING_BOOKING_DETAIL)
                .map { (getFragmentForState(it) as BookingInfoContentFragment).backTo })
        // Only the three list states are roots, and the filter keeps declaration order.
        assertEquals(listOf(FILM_LIST, CINEMA_LIST, CINEMA_LIST_CONCESSIONS), State.values().filter(PurchaseFlowFragmentFactory::isRootState))
    }
}
