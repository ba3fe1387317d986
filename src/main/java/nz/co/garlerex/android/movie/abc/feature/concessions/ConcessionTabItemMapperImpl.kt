/*
 * Turns concession tabs into display tab items, keeping tab order. Each tab's items are filtered
 * by the injected predicate and paired with the count the order's selected concessions report for
 * them.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.concessions.predicates.ConcessionPredicate

class ConcessionTabItemMapperImpl @Inject constructor(val concessionPredicate: ConcessionPredicate) : ConcessionTabItemMapper {

    override fun buildTabItems(tabs: List<ConcessionTab>, orderState: OrderState): List<ConcessionTabItem> {
        val tabItems = ArrayList<ConcessionTabItem>()

        for (tab in tabs) {
            val tabItem = ConcessionTabItem()
            tabItem.title = tab.Name

            val items = tab.ConcessionItems
                    .filter(concessionPredicate::apply)
                    .map { ConcessionItemWithQuantity(it, 0) }

            // Every quantity starts at 0 and is then overwritten from the order state, so a tab
            // reopened mid-order shows what is already chosen.
            items.forEach { itemWithQty ->
                itemWithQty.quantity = orderState.selectedConcessions.getBadgeCount(itemWithQty.concessionItem)
            }

            // Tabs with no items left after filtering are dropped rather than shown empty.
            if (items.isNotEmpty()) {
                tabItem.items = items
                tabItems.add(tabItem)
            }
        }

        return tabItems
    }
}
