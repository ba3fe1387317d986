/*
 * Checks that FilmFilterCategoryPredicate places films by opening date into now showing or coming
 * soon. Tickets on sale do not move a future film into now showing.
 */
package nz.co.garlerex.android.movie.abc.predicates

import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class FilmFilterCategoryPredicateTest {

    @Test
    fun advanceSaleIsComingSoonNotNowShowing() {
        val soon = Film(openingDate = LocalDate.now().plusDays(7).toString())
        // The films open today, open in seven days, and open in seven days with tickets on sale;
        // the expected lists follow this order.
        val films = listOf(Film(openingDate = LocalDate.now().toString()), soon, soon.copy(ticketsOnSale = true))
        fun matches(matcher: (FilmCategorizer.FilmListCategory) -> Boolean) =
            films.map(FilmFilterCategoryPredicate(FilmCategorizer(), matcher)::apply)

        assertEquals(listOf(true, false, false), matches(FilmFilterCategoryPredicate.NOW_SHOWING))
        assertEquals(listOf(false, true, true), matches(FilmFilterCategoryPredicate.COMING_SOON))
    }
}
