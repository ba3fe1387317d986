package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier

/**
 * What the user chose for one concession.
 */
abstract class Selection(
    val concession: PurchasableConcession,
    val smartModifiers: List<SelectedSmartModifier> = emptyList()
)
