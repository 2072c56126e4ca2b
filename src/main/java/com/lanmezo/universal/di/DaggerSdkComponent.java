/*
 * Builds the SDK's dependency graph and two kinds of child graph on top of it. Builder collects
 * the modules and the parent LanmeZoComponent, and build creates one SdkComponentImpl whose
 * providers are wired once in initialize. callComponent and referenceComponent each return a fresh
 * builder bound to that SdkComponentImpl, so every CallComponentImpl or ReferenceComponentImpl it
 * builds draws shared values, such as the network connector, from the same parent providers.
 * Providers wrapped in DoubleCheck compute their value on the first get and return it from then
 * on; the rest call their factory on every get.
 */
package com.lanmezo.universal.di;

import android.content.Context;
import android.location.LocationManager;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.advancedannotations.AdvancedAnnotationsWrapper;
import com.lanmezo.analyticsagentsession.AnalyticsAgentSessionRepository;
import com.lanmezo.analyticsagentsession.di.AnalyticsAgentSessionModule;
import com.lanmezo.analyticsagentsession.di.AnalyticsAgentSessionModule_ProvideAnalyticsAgentSessionRepositoryFactory;
import com.lanmezo.capabilities.di.CapabilitiesComponent;
import com.lanmezo.core.di.LanmeZoComponent;
import com.lanmezo.gpslocation.GpsRepositoryImpl;
import com.lanmezo.gpslocation.GpsRepositoryImpl_Factory;
import com.lanmezo.gpslocation.datasource.GpsDatasource;
import com.lanmezo.gpslocation.di.GpsLocationModule_Companion_ProvideGmsLocationManagerFactory;
import com.lanmezo.gpslocation.di.GpsLocationModule_Companion_ProvideGpsLocationDataSource$GpsLocation_releaseFactory;
import com.lanmezo.gpslocation.di.GpsLocationModule_Companion_ProvideLocationManagerFactory;
import com.lanmezo.gpslocation.di.Holder;
import com.lanmezo.httpclient.di.HttpClientModule;
import com.lanmezo.httpclient.di.HttpClientModule_ProvideRetrofitFactory;
import com.lanmezo.libraries.network.NetworkConnector;
import com.lanmezo.livetranslation.LiveTranslationAPI;
import com.lanmezo.session.Reference;
import com.lanmezo.session.SessionRepositoryImpl;
import com.lanmezo.session.SessionRepositoryImpl_Factory;
import com.lanmezo.session.datasource.reference.v3.ReferenceApiV3;
import com.lanmezo.session.datasource.reference.v3.ReferenceDataSourceV3Impl_Factory;
import com.lanmezo.session.di.SessionModule_Companion_ProvideReferenceApiV3$session_releaseFactory;
import com.lanmezo.universal.CallComponent;
import com.lanmezo.universal.CallComponent_Module_AdvancedAnnotationsApiFactory;
import com.lanmezo.universal.CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_installedReleaseFactory;
import com.lanmezo.universal.CallComponent_Module_ProvideCallCoordinator$sdk_installedReleaseFactory;
import com.lanmezo.universal.CallComponent_Module_ProvideCoordinator$sdk_installedReleaseFactory;
import com.lanmezo.universal.CallCoordinator;
import com.lanmezo.universal.CallCoordinatorImpl;
import com.lanmezo.universal.ReferenceComponent;
import com.lanmezo.universal.ReferenceComponent_Module_ProvideLiveTranslationApiFactory;
import com.lanmezo.universal.ar.UniversalAr;
import com.lanmezo.universal.internal.ui.CallActivity;
import com.lanmezo.universal.internal.ui.CallActivity_MembersInjector;
import com.lanmezo.universal.internal.ui.CallViewModel_Factory_Factory;
import com.lanmezo.universal.internal.ui.ScreenCastOverlay;
import com.lanmezo.universal.internal.view.MyScreenshareConsumerView;
import com.lanmezo.universal.internal.view.MyScreenshareProducerWebView;
import com.lanmezo.universal.internal.view.MyVideoConsumerView;
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView;
import com.lanmezo.universal.internal.view.MyVideoProducerWrapper;
import com.lanmezo.universal.internal.view.ProgressivexImageView;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.scenario.steps.AgentUsecaseStep;
import com.lanmezo.universal.scenario.steps.CallStep;
import com.lanmezo.universal.scenario.steps.CallStep_MembersInjector;
import com.lanmezo.universal.scenario.steps.FetchReferenceStep;
import com.lanmezo.universal.scenario.steps.FetchReferenceStep_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Written by hand in the shape Dagger 2.48 gives a component. Classes whose members are not
 * injected get an inject method that does nothing, as Dagger generates it.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  // Each call returns a new, empty Builder; nothing is shared between builders until build hands
  // its modules to a new SdkComponentImpl.
  public static Builder builder() {
    return new Builder();
  }

  // sdkModule, httpClientModule, lanmeZoComponent and capabilitiesComponent must be set before
  // build, while analyticsAgentSessionModule may be left out.
  public static final class Builder {
    private SdkModule sdkModule;

    private HttpClientModule httpClientModule;

    private AnalyticsAgentSessionModule analyticsAgentSessionModule;

    private LanmeZoComponent lanmeZoComponent;

    private CapabilitiesComponent capabilitiesComponent;

    private Builder() {
    }

    public Builder sdkModule(SdkModule sdkModule) {
      // checkNotNull throws a NullPointerException here, so a null input fails at its setter
      // rather than at build; calling a setter twice keeps the last value, and each setter below
      // works the same way.
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    public Builder analyticsAgentSessionModule(AnalyticsAgentSessionModule analyticsAgentSessionModule) {
      this.analyticsAgentSessionModule = Preconditions.checkNotNull(analyticsAgentSessionModule);
      return this;
    }

    public Builder lanmeZoComponent(LanmeZoComponent lanmeZoComponent) {
      this.lanmeZoComponent = Preconditions.checkNotNull(lanmeZoComponent);
      return this;
    }

    public Builder capabilitiesComponent(CapabilitiesComponent capabilitiesComponent) {
      this.capabilitiesComponent = Preconditions.checkNotNull(capabilitiesComponent);
      return this;
    }

    public SdkComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class of the first
      // required input still null, so with nothing set the error names SdkModule before
      // HttpClientModule.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      Preconditions.checkBuilderRequirement(httpClientModule, HttpClientModule.class);
      // The one optional input: when unset, a new AnalyticsAgentSessionModule made with its
      // no-argument constructor is used.
      if (analyticsAgentSessionModule == null) {
        this.analyticsAgentSessionModule = new AnalyticsAgentSessionModule();
      }
      Preconditions.checkBuilderRequirement(lanmeZoComponent, LanmeZoComponent.class);
      Preconditions.checkBuilderRequirement(capabilitiesComponent, CapabilitiesComponent.class);
      // Each build makes a separate SdkComponentImpl with its own DoubleCheck caches, so two
      // builds never share a network connector or scheduler.
      return new SdkComponentImpl(sdkModule, httpClientModule, analyticsAgentSessionModule, lanmeZoComponent);
    }
  }

  // Builder for one call's graph; it holds the parent SdkComponentImpl given by callComponent,
  // requires all six inputs and rejects null at each setter.
  private static final class CallComponentBuilder implements CallComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private Config sessionConfig;

    private AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter;

    private AdvancedAnnotationsAPI.MessageSender newAnnotationSender;

    private AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl settingsUrl;

    private AdvancedAnnotationsAPI.InitialSenderColor initialSenderColor;

    private AdvancedAnnotationsAPI.StateHandler stateHandler;

    private CallComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public CallComponentBuilder sessionConfig(Config sessionConfig) {
      this.sessionConfig = Preconditions.checkNotNull(sessionConfig);
      return this;
    }

    @Override
    public CallComponentBuilder senderIdGetter(AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter) {
      this.senderIdGetter = Preconditions.checkNotNull(senderIdGetter);
      return this;
    }

    @Override
    public CallComponentBuilder newAnnotationSender(AdvancedAnnotationsAPI.MessageSender newAnnotationSender) {
      this.newAnnotationSender = Preconditions.checkNotNull(newAnnotationSender);
      return this;
    }

    @Override
    public CallComponentBuilder settingsUrl(AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl settingsUrl) {
      this.settingsUrl = Preconditions.checkNotNull(settingsUrl);
      return this;
    }

    @Override
    public CallComponentBuilder initialSenderColor(AdvancedAnnotationsAPI.InitialSenderColor senderColor) {
      this.initialSenderColor = Preconditions.checkNotNull(senderColor);
      return this;
    }

    @Override
    public CallComponentBuilder stateHandler(AdvancedAnnotationsAPI.StateHandler stateHandler) {
      this.stateHandler = Preconditions.checkNotNull(stateHandler);
      return this;
    }

    @Override
    public CallComponent build() {
      Preconditions.checkBuilderRequirement(sessionConfig, Config.class);
      Preconditions.checkBuilderRequirement(senderIdGetter, AdvancedAnnotationsAPI.SenderIdGetter.class);
      Preconditions.checkBuilderRequirement(newAnnotationSender, AdvancedAnnotationsAPI.MessageSender.class);
      Preconditions.checkBuilderRequirement(settingsUrl, AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl.class);
      Preconditions.checkBuilderRequirement(initialSenderColor, AdvancedAnnotationsAPI.InitialSenderColor.class);
      Preconditions.checkBuilderRequirement(stateHandler, AdvancedAnnotationsAPI.StateHandler.class);
      // Each build makes a new CallComponent.Module and a new CallComponentImpl, so the
      // annotations API, touch wrapper and coordinator cached in one call graph are never reused
      // by the next, while the parent's providers stay shared.
      return new CallComponentImpl(sdkComponentImpl, new CallComponent.Module(), sessionConfig, senderIdGetter, newAnnotationSender, settingsUrl, initialSenderColor, stateHandler);
    }
  }

  // Builder for the live-translation graph; all four inputs are required, and the parent
  // SdkComponentImpl comes from referenceComponent.
  private static final class ReferenceComponentBuilder implements ReferenceComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private Reference.UseCase.LiveTranslation useCaseSettings;

    private LiveTranslationAPI.Role userRole;

    private LiveTranslationAPI.LocaleLanguage localeLanguage;

    private LiveTranslationAPI.LiveTranslationLanguagesUrl liveTranslationUrl;

    private ReferenceComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public ReferenceComponentBuilder useCaseSettings(Reference.UseCase.LiveTranslation useCaseSettings) {
      this.useCaseSettings = Preconditions.checkNotNull(useCaseSettings);
      return this;
    }

    @Override
    public ReferenceComponentBuilder userRole(LiveTranslationAPI.Role role) {
      this.userRole = Preconditions.checkNotNull(role);
      return this;
    }

    @Override
    public ReferenceComponentBuilder localeLanguage(LiveTranslationAPI.LocaleLanguage localeLanguage) {
      this.localeLanguage = Preconditions.checkNotNull(localeLanguage);
      return this;
    }

    @Override
    public ReferenceComponentBuilder liveTranslationUrl(LiveTranslationAPI.LiveTranslationLanguagesUrl url) {
      this.liveTranslationUrl = Preconditions.checkNotNull(url);
      return this;
    }

    @Override
    public ReferenceComponent build() {
      Preconditions.checkBuilderRequirement(useCaseSettings, Reference.UseCase.LiveTranslation.class);
      Preconditions.checkBuilderRequirement(userRole, LiveTranslationAPI.Role.class);
      Preconditions.checkBuilderRequirement(localeLanguage, LiveTranslationAPI.LocaleLanguage.class);
      Preconditions.checkBuilderRequirement(liveTranslationUrl, LiveTranslationAPI.LiveTranslationLanguagesUrl.class);
      // A new module and graph per build means the LiveTranslationAPI is cached only inside the
      // graph made here.
      return new ReferenceComponentImpl(sdkComponentImpl, new ReferenceComponent.Module(), useCaseSettings, userRole, localeLanguage, liveTranslationUrl);
    }
  }

  private static final class ReferenceComponentImpl implements ReferenceComponent {
    private final ReferenceComponentImpl referenceComponentImpl = this;

    private Provider<LiveTranslationAPI> provideLiveTranslationApiProvider;

    private ReferenceComponentImpl(SdkComponentImpl sdkComponentImpl, ReferenceComponent.Module moduleParam,
        Reference.UseCase.LiveTranslation useCaseSettingsParam, LiveTranslationAPI.Role userRoleParam,
        LiveTranslationAPI.LocaleLanguage localeLanguageParam,
        LiveTranslationAPI.LiveTranslationLanguagesUrl liveTranslationUrlParam) {
      // The API is made from the four builder inputs and the parent's network connector on the
      // first getLiveTranslationAPI call, not here, and DoubleCheck returns that same instance for
      // the life of this graph; InstanceFactory wraps each input as a Provider that returns it.
      this.provideLiveTranslationApiProvider = DoubleCheck.provider(ReferenceComponent_Module_ProvideLiveTranslationApiFactory.create(moduleParam,
          InstanceFactory.create(useCaseSettingsParam), InstanceFactory.create(userRoleParam), InstanceFactory.create(localeLanguageParam),
          InstanceFactory.create(liveTranslationUrlParam), sdkComponentImpl.provideNetworkConnectorProvider));
    }

    @Override
    public LiveTranslationAPI getLiveTranslationAPI() {
      return provideLiveTranslationApiProvider.get();
    }
  }

  // One call's graph: it keeps the parent for the repositories its inject methods need and five
  // providers of its own, four of them cached for the life of the graph.
  private static final class CallComponentImpl implements CallComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final CallComponentImpl callComponentImpl = this;

    private Provider<AdvancedAnnotationsAPI> advancedAnnotationsApiProvider;

    private Provider<AdvancedAnnotationsWrapper> provideAdvancedAnnotationTouchWrapper$sdk_installedReleaseProvider;

    private Provider<CallComponent> callComponentProvider;

    private Provider<CallCoordinatorImpl> provideCallCoordinator$sdk_installedReleaseProvider;

    private Provider<CallCoordinator> provideCoordinator$sdk_installedReleaseProvider;

    private CallComponentImpl(SdkComponentImpl sdkComponentImpl, CallComponent.Module moduleParam,
        Config sessionConfigParam, AdvancedAnnotationsAPI.SenderIdGetter senderIdGetterParam,
        AdvancedAnnotationsAPI.MessageSender newAnnotationSenderParam,
        AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl settingsUrlParam,
        AdvancedAnnotationsAPI.InitialSenderColor initialSenderColorParam,
        AdvancedAnnotationsAPI.StateHandler stateHandlerParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      // The annotations API mixes parent providers (the LanmeZoComponent context, the
      // post-execution scheduler, the network connector) with five of the builder's six inputs; it
      // is built on the first get and then cached.
      this.advancedAnnotationsApiProvider = DoubleCheck.provider(CallComponent_Module_AdvancedAnnotationsApiFactory.create(moduleParam,
          sdkComponentImpl.contextProvider, sdkComponentImpl.provideRxJava2PostExecutionScheduler$sdk_installedReleaseProvider,
          sdkComponentImpl.provideNetworkConnectorProvider, InstanceFactory.create(initialSenderColorParam),
          InstanceFactory.create(senderIdGetterParam), InstanceFactory.create(newAnnotationSenderParam),
          InstanceFactory.create(stateHandlerParam), InstanceFactory.create(settingsUrlParam)));
      // Must come after the line above, because this factory stores advancedAnnotationsApiProvider
      // and would hold null if that field were assigned later; it reads the same cached provider
      // that getAdvancedAnnotationsAPI uses.
      this.provideAdvancedAnnotationTouchWrapper$sdk_installedReleaseProvider = DoubleCheck.provider(CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_installedReleaseFactory.create(moduleParam, advancedAnnotationsApiProvider, InstanceFactory.create(sessionConfigParam)));
      // Hands the graph itself, still under construction, to the coordinator factory; DoubleCheck
      // defers that factory to the first get, which can only come after the constructor has
      // returned with every field set.
      this.callComponentProvider = InstanceFactory.create((CallComponent) callComponentImpl);
      this.provideCallCoordinator$sdk_installedReleaseProvider = DoubleCheck.provider(CallComponent_Module_ProvideCallCoordinator$sdk_installedReleaseFactory.create(moduleParam, callComponentProvider));
      // Takes the CallCoordinatorImpl provider from the line above, so the two must be created in
      // this order; both are cached, giving one value each per call graph.
      this.provideCoordinator$sdk_installedReleaseProvider = DoubleCheck.provider(CallComponent_Module_ProvideCoordinator$sdk_installedReleaseFactory.create(moduleParam, provideCallCoordinator$sdk_installedReleaseProvider));
    }

    @Override
    public AdvancedAnnotationsAPI getAdvancedAnnotationsAPI() {
      return advancedAnnotationsApiProvider.get();
    }

    @Override
    public void inject(ProgressivexImageView view) {
    }

    @Override
    public void inject(ScreenCastOverlay overlay) {
    }

    @Override
    public void inject(MyVideoConsumerView view) {
    }

    @Override
    public void inject(MyVideoProducerCameraView view) {
    }

    @Override
    public void inject(MyVideoProducerWrapper view) {
    }

    @Override
    public void inject(MyScreenshareProducerWebView view) {
    }

    @Override
    public void inject(MyScreenshareConsumerView view) {
    }

    @Override
    public void inject(CallActivity activity) {
      // A new view model factory is made on every inject, from a session repository and a GPS
      // repository drawn from the parent, whose providers are not DoubleCheck-wrapped, so nothing
      // here caches them between injects. The annotations wrapper and coordinator, by contrast,
      // come from this graph's caches, so two activities injected by one call graph get the same
      // ones.
      CallActivity_MembersInjector.injectViewModelFactory(activity, CallViewModel_Factory_Factory.newInstance(sdkComponentImpl.sessionRepositoryImplProvider.get(), sdkComponentImpl.gpsRepositoryImplProvider.get()));
      CallActivity_MembersInjector.injectAnnotations(activity, provideAdvancedAnnotationTouchWrapper$sdk_installedReleaseProvider.get());
      CallActivity_MembersInjector.injectCoordinator(activity, provideCoordinator$sdk_installedReleaseProvider.get());
    }

    @Override
    public void inject(CallStep step) {
      // The analytics repository comes from the parent's unwrapped provider, which itself draws on
      // the unwrapped Retrofit provider.
      CallStep_MembersInjector.injectAnalyticsAgentSessionRepository(step, sdkComponentImpl.provideAnalyticsAgentSessionRepositoryProvider.get());
    }
  }

  // The parent graph: initialize assigns each provider field once, and child graphs read these
  // fields directly.
  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    private Provider<NetworkConnector> provideNetworkConnectorProvider;

    private Provider<Scheduler> provideRxJava2PostExecutionScheduler$sdk_installedReleaseProvider;

    private Provider<Scheduler> provideRxJava2ExecutionScheduler$sdk_installedReleaseProvider;

    private Provider<Context> provideApplicationContext$sdk_installedReleaseProvider;

    private Provider<Context> contextProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ReferenceApiV3> provideReferenceApiV3$session_releaseProvider;

    private Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    private Provider<Holder> provideGmsLocationManagerProvider;

    private Provider<GpsDatasource> provideGpsLocationDataSource$GpsLocation_releaseProvider;

    private Provider<GpsRepositoryImpl> gpsRepositoryImplProvider;

    private Provider<AnalyticsAgentSessionRepository> provideAnalyticsAgentSessionRepositoryProvider;

    private SdkComponentImpl(SdkModule sdkModuleParam, HttpClientModule httpClientModuleParam,
        AnalyticsAgentSessionModule analyticsAgentSessionModuleParam, LanmeZoComponent lanmeZoComponentParam) {
      initialize(sdkModuleParam, httpClientModuleParam, analyticsAgentSessionModuleParam, lanmeZoComponentParam);
    }

    private void initialize(final SdkModule sdkModuleParam, final HttpClientModule httpClientModuleParam,
        final AnalyticsAgentSessionModule analyticsAgentSessionModuleParam, final LanmeZoComponent lanmeZoComponentParam) {
      // Fields are assigned in dependency order: each factory stores the providers it is given, so
      // assigning a provider after a factory that needs it would hand that factory null and fail
      // on its first get. The four SdkModule providers are DoubleCheck-wrapped, so the network
      // connector, both schedulers and the application context are made once per SdkComponentImpl
      // and shared with every child graph.
      this.provideNetworkConnectorProvider = DoubleCheck.provider(SdkModule_ProvideNetworkConnectorFactory.create(sdkModuleParam));
      this.provideRxJava2PostExecutionScheduler$sdk_installedReleaseProvider = DoubleCheck.provider(SdkModule_ProvideRxJava2PostExecutionScheduler$sdk_installedReleaseFactory.create(sdkModuleParam));
      this.provideRxJava2ExecutionScheduler$sdk_installedReleaseProvider = DoubleCheck.provider(SdkModule_ProvideRxJava2ExecutionScheduler$sdk_installedReleaseFactory.create(sdkModuleParam));
      this.provideApplicationContext$sdk_installedReleaseProvider = DoubleCheck.provider(SdkModule_ProvideApplicationContext$sdk_installedReleaseFactory.create(sdkModuleParam));
      // Two Context sources exist: contextProvider asks the LanmeZoComponent on each get and feeds
      // Retrofit, location and annotations, while getApplicationContext returns the SdkModule's
      // cached context.
      this.contextProvider = new LanmeZoComponentContextProvider(lanmeZoComponentParam);
      // Not DoubleCheck-wrapped, so HttpClientModule's factory runs again each time the session or
      // analytics chain built on it asks for a Retrofit.
      this.provideRetrofitProvider = HttpClientModule_ProvideRetrofitFactory.create(httpClientModuleParam, contextProvider);
      this.provideReferenceApiV3$session_releaseProvider = SessionModule_Companion_ProvideReferenceApiV3$session_releaseFactory.create(provideRetrofitProvider);
      // The raw Provider cast drops the generic type so the ReferenceDataSourceV3Impl factory can
      // be passed as the repository factory's data source provider.
      this.sessionRepositoryImplProvider = SessionRepositoryImpl_Factory.create((Provider) ReferenceDataSourceV3Impl_Factory.create(provideReferenceApiV3$session_releaseProvider));
      this.provideLocationManagerProvider = GpsLocationModule_Companion_ProvideLocationManagerFactory.create(contextProvider);
      this.provideGmsLocationManagerProvider = GpsLocationModule_Companion_ProvideGmsLocationManagerFactory.create(contextProvider);
      // The GPS data source takes the context and both location-manager providers; nothing in this
      // chain is DoubleCheck-wrapped, so no value in it is cached here.
      this.provideGpsLocationDataSource$GpsLocation_releaseProvider = GpsLocationModule_Companion_ProvideGpsLocationDataSource$GpsLocation_releaseFactory.create(contextProvider, provideLocationManagerProvider, provideGmsLocationManagerProvider);
      this.gpsRepositoryImplProvider = GpsRepositoryImpl_Factory.create(provideGpsLocationDataSource$GpsLocation_releaseProvider);
      // analyticsAgentSessionModuleParam is the module the Builder was given or the default it
      // made.
      this.provideAnalyticsAgentSessionRepositoryProvider = AnalyticsAgentSessionModule_ProvideAnalyticsAgentSessionRepositoryFactory.create(analyticsAgentSessionModuleParam, provideRetrofitProvider);
    }

    @Override
    public NetworkConnector getNetworkConnector() {
      return provideNetworkConnectorProvider.get();
    }

    /**
     * Returns the same cached post-execution scheduler the annotations API receives;
     * getIoScheduler below reads the execution scheduler instead.
     */
    @Override
    public Scheduler getMainScheduler() {
      return provideRxJava2PostExecutionScheduler$sdk_installedReleaseProvider.get();
    }

    @Override
    public Scheduler getIoScheduler() {
      return provideRxJava2ExecutionScheduler$sdk_installedReleaseProvider.get();
    }

    @Override
    public Context getApplicationContext() {
      return provideApplicationContext$sdk_installedReleaseProvider.get();
    }

    @Override
    public CallComponent.Builder callComponent() {
      // Each call returns a new builder; child graphs built from it share this graph's providers
      // but never one another's.
      return new CallComponentBuilder(sdkComponentImpl);
    }

    @Override
    public ReferenceComponent.Builder referenceComponent() {
      return new ReferenceComponentBuilder(sdkComponentImpl);
    }

    @Override
    public void inject(UniversalAr universalAr) {
    }

    @Override
    public void inject(ScreenCastOverlay screenCastOverlay) {
    }

    @Override
    public void inject(MyScreenshareConsumerView myScreenshareConsumerView) {
    }

    @Override
    public void inject(FetchReferenceStep fetchReferenceStep) {
      // Of the five inject methods here, this is the only one that sets a member: the step gets a
      // session repository from the unwrapped provider, fetched anew on each inject.
      FetchReferenceStep_MembersInjector.injectSessionRepository(fetchReferenceStep, sessionRepositoryImplProvider.get());
    }

    @Override
    public void inject(AgentUsecaseStep agentUsecaseStep) {
    }

    /**
     * Adapts the parent LanmeZoComponent to Provider<Context>; it holds the component, not a
     * context, so each get asks the component again.
     */
    private static final class LanmeZoComponentContextProvider implements Provider<Context> {
      private final LanmeZoComponent lanmeZoComponent;

      LanmeZoComponentContextProvider(LanmeZoComponent lanmeZoComponent) {
        this.lanmeZoComponent = lanmeZoComponent;
      }

      @Override
      public Context get() {
        // checkNotNullFromComponent throws a NullPointerException when the parent returns null, so
        // a missing context fails at the first factory that needs it rather than when the graph is
        // built.
        return Preconditions.checkNotNullFromComponent(lanmeZoComponent.context());
      }
    }
  }
}
