/*
 * A Fragment subclass that overrides nothing and has no view.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer

import androidx.fragment.app.Fragment

class CustomerDetailFragment : Fragment()
