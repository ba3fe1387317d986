package nz.co.garlerex.android.movie.abc.feature.concessions.predicates

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem

/**
 * Decides whether a concession item is shown.
 */
fun interface ConcessionPredicate {

    fun apply(item: ConcessionItem): Boolean
}
