/*
 * Pairs a concession item with a quantity that callers may change.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

data class ConcessionItemWithQuantity(val concessionItem: ConcessionItem, var quantity: Int)
