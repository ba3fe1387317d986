/*
 * Turns server menu tabs plus the current order state into the tabs that are shown.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState

interface ConcessionTabItemMapper {

    fun buildTabItems(tabs: List<ConcessionTab>, orderState: OrderState): List<ConcessionTabItem>
}
