/*
 * Maps each purchase-flow state to a freshly built fragment that displays it, and marks which
 * states begin a flow. Every call creates a new instance, so no fragment is shared between calls.
 * A state with no mapping throws instead of falling back to a default screen.
 */
package nz.co.garlerex.android.movie.abc.purchaseflow

import androidx.fragment.app.Fragment

import nz.co.garlerex.android.movie.abc.feature.concessions.CinemaForFoodWizardContentFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionPickupOrDeliverySelectionFragment
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ConcessionWizardFragment
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsFragment
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstSeatMapFragment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer.CustomerDetailFragment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsFragment
import nz.co.garlerex.android.movie.abc.feature.ticketlist.WizardTicketListFragment
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipFragment
import nz.co.garlerex.android.movie.abc.statemachine.State
import nz.co.garlerex.android.movie.abc.ui.fragments.content.BookingInfoContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.CinemaContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.FilmContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.PurchasesContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardCinemaFirstFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardFilmFirstFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardSeatSelectionFragment

object PurchaseFlowFragmentFactory {

    /**
     * Builds the fragment for the given state; any state not listed throws IllegalStateException,
     * so adding a value to State needs a branch here before the flow can reach that state.
     */
    @JvmStatic
    fun getFragmentForState(state: State): Fragment {
        // Because of the else branch, new enum values still compile without a mapping and only
        // fail at run time.
        return when (state) {
            State.FILM_LIST -> FilmContentFragment()
            State.CINEMA_LIST -> CinemaContentFragment()
            State.CINEMA_LIST_CONCESSIONS -> CinemaForFoodWizardContentFragment()
            State.CINEMA_SESSION_SELECTION -> WizardFilmFirstFragment()
            State.FILM_SESSION_SELECTION -> WizardCinemaFirstFragment()
            State.CONCESSION_GRID -> ConcessionWizardFragment()
            State.TICKET_FIRST_TICKET_LIST -> WizardTicketListFragment()
            State.TICKET_FIRST_SEAT_MAP -> WizardSeatSelectionFragment()
            // Both ticket-list states share WizardTicketListFragment; the seat-first and
            // ticket-first flows differ only in which seat-map fragment they use.
            State.SEAT_FIRST_TICKET_LIST -> WizardTicketListFragment()
            State.SEAT_FIRST_SEAT_MAP -> SeatFirstSeatMapFragment()
            State.CONCESSION_LIST_OPTIONS -> ConcessionDeliveryModeSelectionFragment()
            State.CONCESSION_DELIVERY_OPTIONS -> ConcessionPickupOrDeliverySelectionFragment()
            State.CUSTOMER_DETAIL -> CustomerDetailFragment()
            State.PAYMENT_LIST -> PaymentOptionsFragment()
            // The success screen reuses the booking-info fragment with its back target set to the
            // flow start, whereas the detail states below use NONE or DEFAULT for that target.
            State.SUCCESS -> BookingInfoContentFragment.newInstance(BookingInfoContentFragment.BackTo.FLOWSTART)
            State.PAY_WITH_POINTS -> PayWithPointsFragment()
            State.ADD_TIP_PAGE -> AddTipFragment()
            State.BOOKING_LIST -> PurchasesContentFragment()
            State.BOOKING_DETAIL, State.LINKED_BOOKING_DETAIL -> BookingInfoContentFragment.newInstance(BookingInfoContentFragment.BackTo.NONE)
            State.EXPIRING_BOOKING_DETAIL -> BookingInfoContentFragment.newInstance(BookingInfoContentFragment.BackTo.DEFAULT)
            else -> throw IllegalStateException("No Fragment mapped to State: $state")
        }
    }

    /**
     * True only for the film list, cinema list and concessions cinema list; null and every other
     * state give false.
     */
    @JvmStatic
    fun isRootState(state: State?): Boolean = when (state) {
        State.FILM_LIST, State.CINEMA_LIST, State.CINEMA_LIST_CONCESSIONS -> true
        else -> false
    }
}
