/*
 * Declares no overrides, so it shows no view of its own.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import androidx.fragment.app.Fragment

class ConcessionWizardFragment : Fragment()
