/*
 * Builds the capabilities graph, which has no bindings. create and builder().build() both return a
 * new, empty instance.
 */
package com.lanmezo.capabilities.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerCapabilitiesComponent implements CapabilitiesComponent {
  private final DaggerCapabilitiesComponent capabilitiesComponent = this;

  private DaggerCapabilitiesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static CapabilitiesComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public CapabilitiesComponent build() {
      return new DaggerCapabilitiesComponent();
    }
  }
}
