/*
 * Builds an immutable input object made of a required policyId and two optional date strings, each
 * held in an Apollo Input. The flow is builder(), setters, then build(), which checks only
 * policyId. marshaller() always writes policyId and writes each date only when its Input is
 * defined. equals and a memoized hashCode cover all three fields.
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

public final class InsuredVehicleDataInput implements InputType {
  @NotNull
  private final String policyId;

  /**
   * Input wrapper: absent means the key is omitted, and defined with null means an explicit null
   * is sent.
   */
  private final Input<String> drivingLicenceExpDate;

  private final Input<String> roadworthinessExpDate;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  InsuredVehicleDataInput(@NotNull String policyId, Input<String> drivingLicenceExpDate,
      Input<String> roadworthinessExpDate) {
    // No validation here; policyId's non-null rule depends on build() running first.
    this.policyId = policyId;
    this.drivingLicenceExpDate = drivingLicenceExpDate;
    this.roadworthinessExpDate = roadworthinessExpDate;
  }

  @NotNull
  public String policyId() {
    return this.policyId;
  }

  /**
   * Returns null for both an absent and an explicitly null value; use the marshalled output to
   * tell them apart.
   */
  @Nullable
  public String drivingLicenceExpDate() {
    return this.drivingLicenceExpDate.value;
  }

  @Nullable
  public String roadworthinessExpDate() {
    return this.roadworthinessExpDate.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // policyId is written every time, with no defined check.
        writer.writeString("policyId", InsuredVehicleDataInput.this.policyId);
        // Each optional date is checked on its own, so a payload can carry either one, both, or
        // neither.
        if (InsuredVehicleDataInput.this.drivingLicenceExpDate.defined) {
          writer.writeString("drivingLicenceExpDate", InsuredVehicleDataInput.this.drivingLicenceExpDate.value);
        }
        if (InsuredVehicleDataInput.this.roadworthinessExpDate.defined) {
          writer.writeString("roadworthinessExpDate", InsuredVehicleDataInput.this.roadworthinessExpDate.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InsuredVehicleDataInput) {
      InsuredVehicleDataInput that = (InsuredVehicleDataInput) o;
      // Equality also depends on Input.equals for the two dates, not only on their string values.
      return this.policyId.equals(that.policyId)
          && this.drivingLicenceExpDate.equals(that.drivingLicenceExpDate)
          && this.roadworthinessExpDate.equals(that.roadworthinessExpDate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three rounds of multiplying by 1000003 and XOR-ing, in field order; the result is cached
    // because all fields are final.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= policyId.hashCode();
      h *= 1000003;
      h ^= drivingLicenceExpDate.hashCode();
      h *= 1000003;
      h ^= roadworthinessExpDate.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull String policyId;

    /**
     * Both dates start absent and are left out of the request unless a setter runs.
     */
    private Input<String> drivingLicenceExpDate = Input.absent();

    private Input<String> roadworthinessExpDate = Input.absent();

    Builder() {
    }

    public Builder policyId(@NotNull String policyId) {
      this.policyId = policyId;
      return this;
    }

    /**
     * fromNullable turns a null argument into a defined Input holding null, so the key is sent as
     * null instead of being omitted.
     */
    public Builder drivingLicenceExpDate(@Nullable String drivingLicenceExpDate) {
      this.drivingLicenceExpDate = Input.fromNullable(drivingLicenceExpDate);
      return this;
    }

    /**
     * The Input form allows resetting to Input.absent(); passing a null Input throws immediately
     * instead of at build time.
     */
    public Builder drivingLicenceExpDateInput(@NotNull Input<String> drivingLicenceExpDate) {
      this.drivingLicenceExpDate = Utils.checkNotNull(drivingLicenceExpDate, "drivingLicenceExpDate == null");
      return this;
    }

    public Builder roadworthinessExpDate(@Nullable String roadworthinessExpDate) {
      this.roadworthinessExpDate = Input.fromNullable(roadworthinessExpDate);
      return this;
    }

    public Builder roadworthinessExpDateInput(@NotNull Input<String> roadworthinessExpDate) {
      this.roadworthinessExpDate = Utils.checkNotNull(roadworthinessExpDate, "roadworthinessExpDate == null");
      return this;
    }

    /**
     * Only policyId is checked; the date Inputs are non-null from their absent() defaults or from
     * the checked setters.
     */
    public InsuredVehicleDataInput build() {
      Utils.checkNotNull(policyId, "policyId == null");
      return new InsuredVehicleDataInput(policyId, drivingLicenceExpDate, roadworthinessExpDate);
    }
  }

  public static Builder builder() {
    return new Builder();
  }
}
