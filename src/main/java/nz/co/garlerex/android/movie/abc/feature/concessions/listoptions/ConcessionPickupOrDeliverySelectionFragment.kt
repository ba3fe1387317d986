/*
 * A Fragment with no members, so Fragment's defaults apply.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions

import androidx.fragment.app.Fragment

class ConcessionPickupOrDeliverySelectionFragment : Fragment()
