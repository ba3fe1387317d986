/*
 * Configures Guice for the app. Context and the context provider are bound to the instances passed
 * in. Each other interface maps to its implementation in Singleton scope, and the database and its
 * DAO come from provider methods. App builds the injector from this module once at startup and
 * stores it in Injection, so everything later pulled from Injection gets these bindings.
 */
package nz.co.garlerex.android.movie.abc.dependencyinjection

import android.content.Context
import androidx.room.Room
import com.google.inject.AbstractModule
import com.google.inject.Provides
import com.google.inject.Singleton
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.CinemaServiceImpl
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.appservice.SessionServiceImpl
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettingsImpl
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.application.StringResourcesImpl
import nz.co.garlerex.android.movie.abc.feature.executor.RxExecutors
import nz.co.garlerex.android.movie.abc.feature.executor.RxExecutorsImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerRepository
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerStorage
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerStorageImpl
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowService
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowServiceImpl
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.recommendation.cinema.RecommendedCinemaRepository
import nz.co.garlerex.android.movie.abc.feature.recommendation.cinema.RecommendedCinemaRepositoryImpl
import nz.co.garlerex.android.movie.abc.permissions.PermissionManager
import nz.co.garlerex.android.movie.abc.permissions.PermissionManagerImpl
import unnamed.AppDatabase
import unnamed.TerritoriesDao
import unnamed.TerritoriesRepository
import unnamed.TerritoriesRepositoryImpl

/**
 * Binds each interface the app injects to the project's implementation, one instance each.
 */
class AppModule(private val context: Context, private val contextProvider: IContextProvider) : AbstractModule() {

    override fun configure() {
        // App passes itself, so this is the Application context and the singletons that take a
        // Context hold no activity.
        bind(Context::class.java).toInstance(context)
        // The same instance App registered for lifecycle callbacks, so injected code reads the
        // activity it tracks.
        bind(IContextProvider::class.java).toInstance(contextProvider)
        bind(FeatureManager::class.java).to(FeatureManagerImpl::class.java).`in`(Singleton::class.java)
        bind(FeatureManagerRepository::class.java).to(FeatureManagerRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(FeatureManagerStorage::class.java).to(FeatureManagerStorageImpl::class.java).`in`(Singleton::class.java)
        // One WatchNowService per injector, so an activity recreated after a configuration change
        // subscribes to the same service instance.
        bind(WatchNowService::class.java).to(WatchNowServiceImpl::class.java).`in`(Singleton::class.java)
        bind(PermissionManager::class.java).to(PermissionManagerImpl::class.java).`in`(Singleton::class.java)
        bind(RxExecutors::class.java).to(RxExecutorsImpl::class.java).`in`(Singleton::class.java)
        bind(StringResources::class.java).to(StringResourcesImpl::class.java).`in`(Singleton::class.java)
        // The scope matters here: CinemaServiceImpl keeps its cache in a field, and an unscoped
        // binding would hand each caller a new instance with an empty cache.
        bind(CinemaService::class.java).to(CinemaServiceImpl::class.java).`in`(Singleton::class.java)
        bind(SessionService::class.java).to(SessionServiceImpl::class.java).`in`(Singleton::class.java)
        bind(RecommendedCinemaRepository::class.java).to(RecommendedCinemaRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(UiFlowSettings::class.java).to(UiFlowSettingsImpl::class.java).`in`(Singleton::class.java)
        bind(TerritorySelectionRepository::class.java).to(TerritorySelectionRepositoryImpl::class.java).`in`(Singleton::class.java)
        bind(TerritoriesRepository::class.java).to(TerritoriesRepositoryImpl::class.java).`in`(Singleton::class.java)
    }

    /**
     * Built the first time something needs AppDatabase, then reused; the database file is named
     * app.db.
     */
    @Provides
    @Singleton
    fun database(): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "app.db").build()

    /**
     * Unscoped, so each injection asks the one shared database for its DAO.
     */
    @Provides
    fun territoriesDao(database: AppDatabase): TerritoriesDao = database.territoriesDao()
}
