/*
 * Has no members; Fragment's defaults decide its behaviour.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import androidx.fragment.app.Fragment

class PaymentOptionsFragment : Fragment()
