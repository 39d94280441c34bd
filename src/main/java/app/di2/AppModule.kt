/*
 * Builds the Koin module that wires up the app's shared objects: Android system services, stored
 * preferences, work scheduling, reminder notifications, time-change watching, crash reporting,
 * readable-article processing, image loading and encryption-key storage. createModule hands its
 * module to defineDependencies, which registers each definition as either a single or a factory.
 * Each definition calls a provider that resolves its own dependencies from the Koin scope. Because
 * Koin resolves lazily, nothing is built until it is first requested, and registration order does
 * not matter. Singles are created once and then shared; factories build a new instance on every
 * request.
 */
package app.di2

import app.imageloading.ActivityHolder
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.hash.AesKeyProvider
import app.hash.AesKeyRepository
import app.hash.BiometricDelegate
import app.images.ImageLoader
import app.imageloading.createImageLoader
import app.location.MapCameraController
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.readable.ArticleProcessor
import app.readable.HtmlSpanParser
import app.readable.ReadableArticleProcessor
import app.readable.ReadableHtmlLoader
import ru.lorvaria.dailyplanner.domain.AndroidScheduler
import app.sync2.Notifier
import app.sync2.Scheduler
import app.sync2.TimeChangeWatcher
import app.sync2.TimeObserver
import app.sync2.ReminderNotifier
import app.today.TodayNotifier

/** Root dependency module of the app. */
fun createModule(context: Context): Module = module {
  // The module under construction is passed as an argument, so every definition registered below
  // lands in this one module.
  defineDependencies(context, this)
}

private fun defineDependencies(context: Context, module: Module) {
  // The application context is stored instead of the passed context, so singletons that capture it
  // do not hold on to a shorter-lived context.
  module.single<Context> { provideAppContext(context, this, it) }

  module.single<SharedPreferences> { provideSharedPreferences(this, it) }

  module.single<WorkManager> { provideWorkManager(this, it) }

  module.single<Lifecycle> { provideLifecycle(this, it) }

  module.single<NotificationManager> { provideNotificationManager(this, it) }

  module.single<LocationManager> { provideLocationManager(this, it) }

  module.single<Scheduler> { provideScheduler(this, it) }

  module.single<Notifier> { createNotifier(this, it) }

  module.single<TimeObserver> { createTimeObserver(this, it) }

  module.single<FirebaseCrashlytics> { createCrashlytics(this, it) }

  // HtmlSpanParser and ReadableHtmlLoader are factories, so each ArticleProcessor built below gets
  // its own fresh loader and parser.
  module.factoryOf(::HtmlSpanParser)

  module.factoryOf(::ReadableHtmlLoader)

  module.factory<ArticleProcessor> { provideArticleProcessor(this, it) }

  module.singleOf(::ActivityHolder)

  module.single<ImageLoader> { provideImageLoader(this, it) }

  module.factoryOf(::BiometricDelegate)

  module.single<AesKeyProvider> { provideAesKeyProvider(this, it) }

  module.factoryOf(::MapCameraController)

  module.singleOf(::TodayNotifier)
}

private fun provideAppContext(
  appContext: Context,
  scope: Scope,
  parametersHolder: ParametersHolder
): Context {
  return appContext.applicationContext
}

private fun provideSharedPreferences(
  scope: Scope,
  parametersHolder: ParametersHolder
): SharedPreferences {
  // The file name and MODE_PRIVATE must stay the same, or previously saved settings will no longer
  // be found; the single means every consumer shares one instance.
  return scope.get<Context>().getSharedPreferences(
    "planner_prefs",
    Context.MODE_PRIVATE
  )
}

private fun provideArticleProcessor(scope: Scope, parametersHolder: ParametersHolder) = ReadableArticleProcessor(
  htmlLoader = scope.get(),
  parser = scope.get(),
)

private fun provideImageLoader(scope: Scope, parametersHolder: ParametersHolder): ImageLoader = createImageLoader(
  scope.get<Context>().applicationContext,
)

/**
 * BiometricDelegate is a factory, but this provider is a single, so the key repository keeps the
 * one delegate it receives for its whole lifetime.
 */
private fun provideAesKeyProvider(scope: Scope, parametersHolder: ParametersHolder): AesKeyProvider = AesKeyRepository(
  biometricDelegate = scope.get(),
  settings = scope.get(),
  json = scope.get(),
)

/**
 * The type argument of scope.get() is inferred as Context from the getInstance parameter, so this
 * resolves the application context registered above.
 */
private fun provideWorkManager(scope: Scope, parametersHolder: ParametersHolder): WorkManager = WorkManager.getInstance(scope.get())

/**
 * This returns the process-wide lifecycle and does not depend on anything in the scope.
 */
private fun provideLifecycle(scope: Scope, parametersHolder: ParametersHolder): Lifecycle = ProcessLifecycleOwner.get().lifecycle

/**
 * getSystemService returns a nullable Any, and the unchecked cast would throw if the service were
 * unavailable.
 */
private fun provideNotificationManager(scope: Scope, parametersHolder: ParametersHolder): NotificationManager =
  scope.get<Context>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

private fun provideLocationManager(scope: Scope, parametersHolder: ParametersHolder): LocationManager =
  scope.get<Context>().getSystemService(Context.LOCATION_SERVICE) as LocationManager

private fun provideScheduler(scope: Scope, parametersHolder: ParametersHolder): Scheduler = AndroidScheduler(
  context = scope.get(),
  workManager = scope.get(),
  entryRepository = scope.get(),
  entryNotificationRepository = scope.get(),
)

private fun createNotifier(scope: Scope, parametersHolder: ParametersHolder): Notifier = ReminderNotifier(
  appContext = scope.get(),
  notificationManager = scope.get(),
  settings = scope.get(),
)

private fun createTimeObserver(scope: Scope, parametersHolder: ParametersHolder): TimeObserver = TimeChangeWatcher(
  context = scope.get(),
)

/**
 * getInstance returns Firebase's default instance, and the single caches it for later lookups.
 */
private fun createCrashlytics(scope: Scope, parametersHolder: ParametersHolder): FirebaseCrashlytics =
  FirebaseCrashlytics.getInstance()
