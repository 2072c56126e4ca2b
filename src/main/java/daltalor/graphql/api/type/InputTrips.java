/*
 * Builds an immutable input object made of a required vehicleId and an optional checkDate held in
 * an Apollo Input. The Builder starts checkDate absent, and build() checks only vehicleId.
 * marshaller() writes checkDate only when its Input is defined, so an unset checkDate is left out
 * of the request.
 */
package daltalor.graphql.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputTrips implements InputType {
  @NotNull
  private final String vehicleId;

  /**
   * Absent by default; may be defined with a null value, which differs from absent when
   * marshalled.
   */
  private final Input<String> checkDate;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  InputTrips(@NotNull String vehicleId, Input<String> checkDate) {
    this.vehicleId = vehicleId;
    this.checkDate = checkDate;
  }

  @NotNull
  public String vehicleId() {
    return this.vehicleId;
  }

  /**
   * Gives null both for an absent checkDate and for one set to null.
   */
  @Nullable
  public String checkDate() {
    return this.checkDate.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("vehicleId", InputTrips.this.vehicleId);
        // If checkDate(null) was called, Input.fromNullable made it defined, so "checkDate" is
        // sent with a null value rather than omitted.
        if (InputTrips.this.checkDate.defined) {
          writer.writeString("checkDate", InputTrips.this.checkDate.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputTrips) {
      InputTrips that = (InputTrips) o;
      return this.vehicleId.equals(that.vehicleId)
          && this.checkDate.equals(that.checkDate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= vehicleId.hashCode();
      h *= 1000003;
      // Input's own hashCode is mixed in, so absent and explicit-null checkDate may hash
      // differently.
      h ^= checkDate.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull String vehicleId;

    /**
     * Starts absent, so build() succeeds with only vehicleId set.
     */
    private Input<String> checkDate = Input.absent();

    Builder() {
    }

    public Builder vehicleId(@NotNull String vehicleId) {
      this.vehicleId = vehicleId;
      return this;
    }

    public Builder checkDate(@Nullable String checkDate) {
      this.checkDate = Input.fromNullable(checkDate);
      return this;
    }

    /**
     * Accepts a ready-made Input, for example Input.absent() to clear an earlier checkDate call; a
     * null wrapper is rejected at once.
     */
    public Builder checkDateInput(@NotNull Input<String> checkDate) {
      this.checkDate = Utils.checkNotNull(checkDate, "checkDate == null");
      return this;
    }

    /**
     * Only vehicleId is required; checkDate needs no check because it always holds a non-null
     * Input.
     */
    public InputTrips build() {
      Utils.checkNotNull(vehicleId, "vehicleId == null");
      return new InputTrips(vehicleId, checkDate);
    }
  }

  public static Builder builder() {
    return new Builder();
  }
}
