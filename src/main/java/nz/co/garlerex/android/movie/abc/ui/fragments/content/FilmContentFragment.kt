/*
 * A fragment that adds nothing to the base Fragment class.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content

import androidx.fragment.app.Fragment

class FilmContentFragment : Fragment()
