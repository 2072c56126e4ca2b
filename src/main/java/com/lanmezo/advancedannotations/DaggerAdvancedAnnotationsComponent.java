/*
 * Dagger's implementation of AdvancedAnnotationsComponent: the Builder collects the eight bound
 * instances, rejecting null in each setter, and build() checks that each was set before creating
 * the component with a new module. The component only stores these instances; getApi passes them
 * all to the module's provideApi on every call and caches nothing, so each call returns a new
 * AdvancedAnnotationsAPI with its own container.
 */
package com.lanmezo.advancedannotations;

import android.content.Context;

import com.lanmezo.libraries.network.NetworkConnector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

@DaggerGenerated
public final class DaggerAdvancedAnnotationsComponent implements AdvancedAnnotationsComponent {
  /**
   * Created by build(), one per component; it holds no state, as provideApi works only from its
   * arguments.
   */
  private final AdvancedAnnotationsModule advancedAnnotationsModule;

  private final Context context;

  private final AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter;

  private final Scheduler mainScheduler;

  private final AdvancedAnnotationsAPI.MessageSender messageSender;

  private final NetworkConnector networkConnector;

  private final AdvancedAnnotationsAPI.InitialSenderColor initialSenderColor;

  private final AdvancedAnnotationsAPI.StateHandler stateHandler;

  private final AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl url;

  /**
   * Private, so the only way in is builder() followed by build(), which guarantees that no
   * argument is null.
   */
  private DaggerAdvancedAnnotationsComponent(AdvancedAnnotationsModule advancedAnnotationsModuleParam,
      Context contextParam, AdvancedAnnotationsAPI.SenderIdGetter senderIdGetterParam,
      Scheduler mainSchedulerParam, AdvancedAnnotationsAPI.MessageSender messageSenderParam,
      NetworkConnector networkConnectorParam,
      AdvancedAnnotationsAPI.InitialSenderColor initialSenderColorParam,
      AdvancedAnnotationsAPI.StateHandler stateHandlerParam,
      AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl urlParam) {
    this.advancedAnnotationsModule = advancedAnnotationsModuleParam;
    this.context = contextParam;
    this.senderIdGetter = senderIdGetterParam;
    this.mainScheduler = mainSchedulerParam;
    this.messageSender = messageSenderParam;
    this.networkConnector = networkConnectorParam;
    this.initialSenderColor = initialSenderColorParam;
    this.stateHandler = stateHandlerParam;
    this.url = urlParam;
  }

  /**
   * Each call returns a new, empty builder, so instances set on one builder are never seen by
   * another.
   */
  public static AdvancedAnnotationsComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public AdvancedAnnotationsAPI getApi() {
    // checkNotNullFromProvides throws a NullPointerException if provideApi returns null; otherwise
    // the new object is returned without being stored.
    return Preconditions.checkNotNullFromProvides(advancedAnnotationsModule.provideApi(context, senderIdGetter, mainScheduler, messageSender, networkConnector, initialSenderColor, stateHandler, url));
  }

  /**
   * Holds each bound instance until build(); a setter called twice keeps the later value.
   */
  private static final class Builder implements AdvancedAnnotationsComponent.Builder {
    private Context context;

    private AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter;

    private Scheduler mainScheduler;

    private AdvancedAnnotationsAPI.MessageSender messageSender;

    private NetworkConnector networkConnector;

    private AdvancedAnnotationsAPI.InitialSenderColor initialSenderColor;

    private AdvancedAnnotationsAPI.StateHandler stateHandler;

    private AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl url;

    @Override
    public Builder context(Context context) {
      // Preconditions.checkNotNull throws a NullPointerException on a null argument, so a null can
      // never be stored; the same check guards every setter below.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder senderIdGetter(AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter) {
      this.senderIdGetter = Preconditions.checkNotNull(senderIdGetter);
      return this;
    }

    @Override
    public Builder mainScheduler(Scheduler mainScheduler) {
      this.mainScheduler = Preconditions.checkNotNull(mainScheduler);
      return this;
    }

    @Override
    public Builder messageSender(AdvancedAnnotationsAPI.MessageSender messageSender) {
      this.messageSender = Preconditions.checkNotNull(messageSender);
      return this;
    }

    @Override
    public Builder networkConnector(NetworkConnector networkConnector) {
      this.networkConnector = Preconditions.checkNotNull(networkConnector);
      return this;
    }

    @Override
    public Builder initialSenderColor(AdvancedAnnotationsAPI.InitialSenderColor initialSenderColor) {
      this.initialSenderColor = Preconditions.checkNotNull(initialSenderColor);
      return this;
    }

    @Override
    public Builder stateHandler(AdvancedAnnotationsAPI.StateHandler stateHandler) {
      this.stateHandler = Preconditions.checkNotNull(stateHandler);
      return this;
    }

    @Override
    public Builder url(AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl url) {
      this.url = Preconditions.checkNotNull(url);
      return this;
    }

    @Override
    public AdvancedAnnotationsComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class when that field
      // was never set, e.g. build() without url() fails on AdvancedAnnotationsSettingsUrl.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(senderIdGetter, AdvancedAnnotationsAPI.SenderIdGetter.class);
      Preconditions.checkBuilderRequirement(mainScheduler, Scheduler.class);
      Preconditions.checkBuilderRequirement(messageSender, AdvancedAnnotationsAPI.MessageSender.class);
      Preconditions.checkBuilderRequirement(networkConnector, NetworkConnector.class);
      Preconditions.checkBuilderRequirement(initialSenderColor, AdvancedAnnotationsAPI.InitialSenderColor.class);
      Preconditions.checkBuilderRequirement(stateHandler, AdvancedAnnotationsAPI.StateHandler.class);
      Preconditions.checkBuilderRequirement(url, AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl.class);
      // A new module is made per component, and the checked instances move into the private
      // constructor.
      return new DaggerAdvancedAnnotationsComponent(new AdvancedAnnotationsModule(), context, senderIdGetter, mainScheduler, messageSender, networkConnector, initialSenderColor, stateHandler, url);
    }
  }
}
