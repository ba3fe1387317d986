/*
 * Shows the home screen: the main layout, the purchase flow's first fragment and the Watch Now row
 * placed above it. Executors and the Watch Now service come from the global injector. The session
 * stream is subscribed on the io scheduler and bound on the ui scheduler, and a refresh is started
 * on its own. Both subscriptions sit in one CompositeDisposable that onDestroy clears, so no
 * callback reaches a destroyed activity.
 */
package nz.co.garlerex.android.movie.abc

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageWatchNowSessionsBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.executor.RxExecutors
import nz.co.garlerex.android.movie.abc.feature.homepage.HomePageClickListener
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowService
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSession
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowSessionsViewHolder
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowFragmentFactory
import nz.co.garlerex.android.movie.abc.statemachine.State
import nz.co.garlerex.android.movie.abc.utils.toast
import org.joda.time.LocalDateTime

/**
 * The home screen: the Watch Now row above the purchase flow's first screen.
 */
class MainActivity : FragmentActivity(), HomePageClickListener {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = layoutInflater.inflate(R.layout.activity_main, null) as LinearLayout
        setContentView(content)
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, PurchaseFlowFragmentFactory.getFragmentForState(State.FILM_LIST))
                .commit()
        }

        val watchNow = WatchNowSessionsViewHolder(ListItemHomePageWatchNowSessionsBinding.inflate(layoutInflater, content, false), this)
        // Index 0 puts the row before the fragment container in the vertical layout.
        content.addView(watchNow.binding.root, 0)

        val injector = Injection.getInjector()
        val executors = injector.getInstance(RxExecutors::class.java)
        val watchNowService = injector.getInstance(WatchNowService::class.java)
        // The empty error handler swallows failures, so after an error the row keeps whatever it
        // last showed.
        disposables.add(watchNowService.sessions
            .subscribeOn(executors.io)
            .observeOn(executors.ui)
            .subscribe({ sessions -> watchNow.bind(sessions.map { it.toWatchNowSession() }) }, {}))
        // Only starts the refresh; its completion and any error are ignored here.
        disposables.add(watchNowService.refreshSessions().subscribeOn(executors.io).subscribe({}, {}))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onWatchNowSessionClicked(session: WatchNowSession) {
        toast(session.startTime)
    }

    /**
     * "2026-12-17T19:30:00" becomes "19:30"; a showtime that is not an ISO local date-time throws
     * inside the map, which ends the sessions subscription through its empty error handler.
     */
    private fun Session.toWatchNowSession() =
        WatchNowSession(imageUrl.orEmpty(), id, LocalDateTime.parse(showtime).toString("HH:mm"))
}
