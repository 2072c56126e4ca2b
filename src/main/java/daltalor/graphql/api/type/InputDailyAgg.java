/*
 * Builds an immutable input object made of two required strings, vehicleId and startDate. A
 * Builder checks both before construction, and marshaller() always writes both. equals and a
 * cached hashCode use both fields.
 */
package daltalor.graphql.api.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class InputDailyAgg implements InputType {
  @NotNull
  private final String vehicleId;

  @NotNull
  private final String startDate;

  /**
   * Lazily computed hash; it is valid only after $hashCodeMemoized is set.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * No null checks here; only build() enforces that both fields are non-null.
   */
  InputDailyAgg(@NotNull String vehicleId, @NotNull String startDate) {
    this.vehicleId = vehicleId;
    this.startDate = startDate;
  }

  @NotNull
  public String vehicleId() {
    return this.vehicleId;
  }

  @NotNull
  public String startDate() {
    return this.startDate;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both fields are written every time, with no optional handling, so the payload always has
        // exactly these two keys in this order.
        writer.writeString("vehicleId", InputDailyAgg.this.vehicleId);
        writer.writeString("startDate", InputDailyAgg.this.startDate);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputDailyAgg) {
      InputDailyAgg that = (InputDailyAgg) o;
      return this.vehicleId.equals(that.vehicleId)
          && this.startDate.equals(that.startDate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, the hash is ((1 * 1000003) ^ vehicleId.hashCode()) * 1000003 ^
    // startDate.hashCode(), computed once because both fields are final.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= vehicleId.hashCode();
      h *= 1000003;
      h ^= startDate.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull String vehicleId;

    private @NotNull String startDate;

    Builder() {
    }

    public Builder vehicleId(@NotNull String vehicleId) {
      this.vehicleId = vehicleId;
      return this;
    }

    public Builder startDate(@NotNull String startDate) {
      this.startDate = startDate;
      return this;
    }

    /**
     * Throws if either setter was never called or was given null; vehicleId is checked first.
     */
    public InputDailyAgg build() {
      Utils.checkNotNull(vehicleId, "vehicleId == null");
      Utils.checkNotNull(startDate, "startDate == null");
      return new InputDailyAgg(vehicleId, startDate);
    }
  }

  public static Builder builder() {
    return new Builder();
  }
}
