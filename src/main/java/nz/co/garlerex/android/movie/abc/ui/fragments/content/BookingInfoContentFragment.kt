/*
 * Carries where back navigation leads in its arguments bundle. newInstance writes the value there
 * and backTo reads it back.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content

import android.os.Bundle
import androidx.fragment.app.Fragment

class BookingInfoContentFragment : Fragment() {

    /**
     * Where back navigation leads from the booking's details.
     */
    enum class BackTo { FLOWSTART, NONE, DEFAULT }

    /**
     * Throws unless the fragment was made through newInstance, since the arguments or the key
     * would be missing.
     */
    val backTo: BackTo
        get() = requireArguments().getSerializable(ARG_BACK_TO) as BackTo

    companion object {
        private const val ARG_BACK_TO = "back_to"

        @JvmStatic
        fun newInstance(backTo: BackTo): BookingInfoContentFragment = BookingInfoContentFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_BACK_TO, backTo) }
        }
    }
}
