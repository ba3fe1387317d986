/*
 * Adapts a category test into a Guava Predicate over films. Each film is sorted into a list
 * category by FilmCategorizer, and the matcher function, usually one of the ready-made lambdas in
 * the companion, decides whether that category is kept.
 */
package nz.co.garlerex.android.movie.abc.predicates

import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer

import com.google.common.base.Predicate

class FilmFilterCategoryPredicate(
    private val filmCategorizer: FilmCategorizer,
    private val matcherFunc: (FilmCategorizer.FilmListCategory) -> Boolean
) : Predicate<Film> {

    /**
     * A null film is passed straight to the categorizer, which alone decides what category it
     * gets.
     */
    override fun apply(film: Film?): Boolean {
        val category = filmCategorizer.getFilmListCategory(film, false)
        return matcherFunc.invoke(category)
    }

    companion object {

        private val COMING_SOON_CATEGORIES = arrayOf(FilmCategorizer.FilmListCategory.COMING_SOON, FilmCategorizer.FilmListCategory.ADVANCE_SALE)

        val NOW_SHOWING = { fc: FilmCategorizer.FilmListCategory -> fc == FilmCategorizer.FilmListCategory.NOW_SHOWING }

        /**
         * Coming soon also admits advance-sale films, so a film in either category passes this
         * matcher.
         */
        val COMING_SOON = { fc: FilmCategorizer.FilmListCategory -> COMING_SOON_CATEGORIES.contains(fc) }
    }
}
