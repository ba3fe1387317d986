/*
 * Declares nothing beyond Fragment, so it shows no view.
 */
package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import androidx.fragment.app.Fragment

class SeatFirstSeatMapFragment : Fragment()
