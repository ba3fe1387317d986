/*
 * An empty Fragment subclass with no view defined here.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import androidx.fragment.app.Fragment

class PayWithPointsFragment : Fragment()
