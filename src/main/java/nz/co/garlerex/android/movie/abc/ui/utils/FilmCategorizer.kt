package nz.co.garlerex.android.movie.abc.ui.utils

import nz.co.garlerex.android.movie.abc.models.Film
import org.joda.time.LocalDate

class FilmCategorizer {

    enum class FilmListCategory {
        NOW_SHOWING,
        COMING_SOON,
        ADVANCE_SALE
    }

    /**
     * A film open by today, or with no known opening date (as a null film), is now showing. A film
     * opening later is on advance sale when its tickets are on sale, else coming soon;
     * advanceSaleAsNowShowing lists advance-sale films as now showing instead.
     */
    fun getFilmListCategory(film: Film?, advanceSaleAsNowShowing: Boolean): FilmListCategory {
        val openingDate = film?.openingDate ?: return FilmListCategory.NOW_SHOWING
        return when {
            !LocalDate.parse(openingDate).isAfter(LocalDate.now()) -> FilmListCategory.NOW_SHOWING
            !film.ticketsOnSale -> FilmListCategory.COMING_SOON
            advanceSaleAsNowShowing -> FilmListCategory.NOW_SHOWING
            else -> FilmListCategory.ADVANCE_SALE
        }
    }
}
