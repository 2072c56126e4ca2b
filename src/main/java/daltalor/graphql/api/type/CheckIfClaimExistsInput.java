/*
 * Carries five request arguments: two required strings, publicId and lossDate, plus an optional
 * vehicle plate, an optional address object and an optional involved subject. Values are gathered
 * by the Builder, checked in build and written out by marshaller. The marshaller sends the
 * required pair every time and each optional field only when its Input wrapper is defined. equals
 * and hashCode cover all five fields, and the hash is computed once and cached.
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

public final class CheckIfClaimExistsInput implements InputType {
  @NotNull
  private final String publicId;

  @NotNull
  private final String lossDate;

  private final Input<String> vehiclePlate;

  /**
   * Nested input object; when defined it is written through its own marshaller, or as null if its
   * value is null.
   */
  private final Input<AddressInput> benefitAddress;

  private final Input<String> involvedSubject;

  /**
   * Memoized hash; computed on the first hashCode call and reused afterwards.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CheckIfClaimExistsInput(@NotNull String publicId, @NotNull String lossDate,
      Input<String> vehiclePlate, Input<AddressInput> benefitAddress,
      Input<String> involvedSubject) {
    this.publicId = publicId;
    this.lossDate = lossDate;
    this.vehiclePlate = vehiclePlate;
    this.benefitAddress = benefitAddress;
    this.involvedSubject = involvedSubject;
  }

  @NotNull
  public String publicId() {
    return this.publicId;
  }

  @NotNull
  public String lossDate() {
    return this.lossDate;
  }

  @Nullable
  public String vehiclePlate() {
    return this.vehiclePlate.value;
  }

  @Nullable
  public AddressInput benefitAddress() {
    return this.benefitAddress.value;
  }

  @Nullable
  public String involvedSubject() {
    return this.involvedSubject.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both required fields are written unconditionally and first, in this order, before any
        // optional field.
        writer.writeString("publicId", publicId);
        writer.writeString("lossDate", lossDate);
        // A vehicle plate that was never set is skipped entirely, while one set to null is written
        // as null.
        if (vehiclePlate.defined) {
          writer.writeString("vehiclePlate", vehiclePlate.value);
        }
        if (benefitAddress.defined) {
          writer.writeObject("benefitAddress", benefitAddress.value != null ? benefitAddress.value.marshaller() : null);
        }
        if (involvedSubject.defined) {
          writer.writeString("involvedSubject", involvedSubject.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckIfClaimExistsInput) {
      CheckIfClaimExistsInput that = (CheckIfClaimExistsInput) o;
      // Optional fields are compared as wrappers, so the result depends on Input's own equals and
      // not only on the values the accessors return.
      return this.publicId.equals(that.publicId)
       && this.lossDate.equals(that.lossDate)
       && this.vehiclePlate.equals(that.vehiclePlate)
       && this.benefitAddress.equals(that.benefitAddress)
       && this.involvedSubject.equals(that.involvedSubject);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1, then multiplies by 1000003 and XORs in each of the five field hashes in
      // declaration order.
      int h = 1;
      h *= 1000003;
      h ^= publicId.hashCode();
      h *= 1000003;
      h ^= lossDate.hashCode();
      h *= 1000003;
      h ^= vehiclePlate.hashCode();
      h *= 1000003;
      h ^= benefitAddress.hashCode();
      h *= 1000003;
      h ^= involvedSubject.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @NotNull
    private String publicId;

    @NotNull
    private String lossDate;

    /**
     * Absent by default, so unset optional fields are left out of the marshalled output.
     */
    private Input<String> vehiclePlate = Input.absent();

    private Input<AddressInput> benefitAddress = Input.absent();

    private Input<String> involvedSubject = Input.absent();

    Builder() {
    }

    public Builder publicId(@NotNull String publicId) {
      this.publicId = publicId;
      return this;
    }

    public Builder lossDate(@NotNull String lossDate) {
      this.lossDate = lossDate;
      return this;
    }

    public Builder vehiclePlate(@Nullable String vehiclePlate) {
      // fromNullable marks the field defined even for null, which makes marshal write vehiclePlate
      // as null instead of skipping it.
      this.vehiclePlate = Input.fromNullable(vehiclePlate);
      return this;
    }

    public Builder vehiclePlateInput(@NotNull Input<String> vehiclePlate) {
      // Accepts a ready wrapper such as Input.absent() to clear the field; a null wrapper throws
      // immediately.
      this.vehiclePlate = Utils.checkNotNull(vehiclePlate, "vehiclePlate == null");
      return this;
    }

    public Builder benefitAddress(@Nullable AddressInput benefitAddress) {
      this.benefitAddress = Input.fromNullable(benefitAddress);
      return this;
    }

    public Builder benefitAddressInput(@NotNull Input<AddressInput> benefitAddress) {
      this.benefitAddress = Utils.checkNotNull(benefitAddress, "benefitAddress == null");
      return this;
    }

    public Builder involvedSubject(@Nullable String involvedSubject) {
      this.involvedSubject = Input.fromNullable(involvedSubject);
      return this;
    }

    public Builder involvedSubjectInput(@NotNull Input<String> involvedSubject) {
      this.involvedSubject = Utils.checkNotNull(involvedSubject, "involvedSubject == null");
      return this;
    }

    public CheckIfClaimExistsInput build() {
      // Checks publicId first, so a builder missing both required values reports publicId == null.
      Utils.checkNotNull(publicId, "publicId == null");
      Utils.checkNotNull(lossDate, "lossDate == null");
      return new CheckIfClaimExistsInput(publicId, lossDate, vehiclePlate, benefitAddress, involvedSubject);
    }
  }
}
