/*
 * A Fragment with no overrides, so it adds no view.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import androidx.fragment.app.Fragment

class CinemaForFoodWizardContentFragment : Fragment()
