/*
 * A plain Fragment with no view or logic of its own.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import androidx.fragment.app.Fragment

class WizardTicketListFragment : Fragment()
