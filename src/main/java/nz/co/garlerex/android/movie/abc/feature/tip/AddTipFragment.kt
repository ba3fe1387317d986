/*
 * An empty Fragment subclass that adds no view.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import androidx.fragment.app.Fragment

class AddTipFragment : Fragment()
