/*
 * Carries up to nine optional vehicle attributes as a GraphQL input object for Apollo. Each
 * attribute is an Input wrapper that tells a field that is not sent apart from one that is sent,
 * possibly as null. Callers fill the nested Builder, whose defaults differ from field to field,
 * and build() freezes the values into an immutable instance without any checks. The marshaller
 * writes only defined fields, equals compares all nine wrappers, and hashCode mixes them into a
 * value that is computed once and cached.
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

/**
 * Vehicle input parameters
 */
public final class VehicleData implements InputType {
  /**
   * The public accessors return only each Input's value, so a null from them means either absent
   * or explicitly null; the marshaller, equals and hashCode work on the whole Input.
   */
  private final Input<String> engineSize;

  private final Input<String> startDate;

  private final Input<String> brandName;

  private final Input<String> identifier;

  private final Input<String> model;

  private final Input<String> chassisNumber;

  private final Input<String> plate;

  private final Input<String> vehicleTypeDesc;

  private final Input<String> vehicleTypeId;

  /**
   * Cached hash, valid only after $hashCodeMemoized turns true; both are transient so they are not
   * serialized, and volatile so other threads see a completed value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  VehicleData(Input<String> engineSize, Input<String> startDate, Input<String> brandName,
      Input<String> identifier, Input<String> model, Input<String> chassisNumber,
      Input<String> plate, Input<String> vehicleTypeDesc, Input<String> vehicleTypeId) {
    this.engineSize = engineSize;
    this.startDate = startDate;
    this.brandName = brandName;
    this.identifier = identifier;
    this.model = model;
    this.chassisNumber = chassisNumber;
    this.plate = plate;
    this.vehicleTypeDesc = vehicleTypeDesc;
    this.vehicleTypeId = vehicleTypeId;
  }

  public @Nullable String engineSize() {
    return this.engineSize.value;
  }

  public @Nullable String startDate() {
    return this.startDate.value;
  }

  public @Nullable String brandName() {
    return this.brandName.value;
  }

  public @Nullable String identifier() {
    return this.identifier.value;
  }

  public @Nullable String model() {
    return this.model.value;
  }

  public @Nullable String chassisNumber() {
    return this.chassisNumber.value;
  }

  public @Nullable String plate() {
    return this.plate.value;
  }

  public @Nullable String vehicleTypeDesc() {
    return this.vehicleTypeDesc.value;
  }

  public @Nullable String vehicleTypeId() {
    return this.vehicleTypeId.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Fields are checked in this fixed order, which is the order they are written in. With
        // untouched Builder defaults, engineSize, brandName, model and chassisNumber are written
        // and the other five are skipped.
        if (VehicleData.this.engineSize.defined) {
          writer.writeString("engineSize", VehicleData.this.engineSize.value);
        }
        if (VehicleData.this.startDate.defined) {
          writer.writeString("startDate", VehicleData.this.startDate.value);
        }
        if (VehicleData.this.brandName.defined) {
          writer.writeString("brandName", VehicleData.this.brandName.value);
        }
        if (VehicleData.this.identifier.defined) {
          writer.writeString("identifier", VehicleData.this.identifier.value);
        }
        if (VehicleData.this.model.defined) {
          writer.writeString("model", VehicleData.this.model.value);
        }
        if (VehicleData.this.chassisNumber.defined) {
          writer.writeString("chassisNumber", VehicleData.this.chassisNumber.value);
        }
        if (VehicleData.this.plate.defined) {
          writer.writeString("plate", VehicleData.this.plate.value);
        }
        if (VehicleData.this.vehicleTypeDesc.defined) {
          writer.writeString("vehicleTypeDesc", VehicleData.this.vehicleTypeDesc.value);
        }
        if (VehicleData.this.vehicleTypeId.defined) {
          writer.writeString("vehicleTypeId", VehicleData.this.vehicleTypeId.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VehicleData) {
      VehicleData that = (VehicleData) o;
      // Uses the same nine fields as hashCode, which keeps equal instances hashing alike; a field
      // added to one of the two methods must also be added to the other.
      return this.engineSize.equals(that.engineSize)
       && this.startDate.equals(that.startDate)
       && this.brandName.equals(that.brandName)
       && this.identifier.equals(that.identifier)
       && this.model.equals(that.model)
       && this.chassisNumber.equals(that.chassisNumber)
       && this.plate.equals(that.plate)
       && this.vehicleTypeDesc.equals(that.vehicleTypeDesc)
       && this.vehicleTypeId.equals(that.vehicleTypeId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on first call only. Each step multiplies by 1000003 and XORs in the next field's
    // hash, wrapping on int overflow, so 1 becomes 1000003 before engineSize's hash is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= engineSize.hashCode();
      h *= 1000003;
      h ^= startDate.hashCode();
      h *= 1000003;
      h ^= brandName.hashCode();
      h *= 1000003;
      h ^= identifier.hashCode();
      h *= 1000003;
      h ^= model.hashCode();
      h *= 1000003;
      h ^= chassisNumber.hashCode();
      h *= 1000003;
      h ^= plate.hashCode();
      h *= 1000003;
      h ^= vehicleTypeDesc.hashCode();
      h *= 1000003;
      h ^= vehicleTypeId.hashCode();
      // The value is stored before the flag, so a reader that sees the flag as true also sees the
      // hash; concurrent first calls may both compute it, but they yield the same result.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * engineSize, brandName, model and chassisNumber start as defined Inputs and are sent even if
     * never set. startDate, identifier, plate, vehicleTypeDesc and vehicleTypeId start absent and
     * are sent only after a setter call.
     */
    private Input<String> engineSize = Input.fromNullable("");

    private Input<String> startDate = Input.absent();

    private Input<String> brandName = Input.fromNullable("");

    private Input<String> identifier = Input.absent();

    private Input<String> model = Input.fromNullable("");

    private Input<String> chassisNumber = Input.fromNullable("");

    private Input<String> plate = Input.absent();

    private Input<String> vehicleTypeDesc = Input.absent();

    private Input<String> vehicleTypeId = Input.absent();

    Builder() {
    }

    /**
     * fromNullable turns null into a defined Input, so engineSize(null) replaces the default with
     * an explicit null rather than omitting the field.
     */
    public Builder engineSize(@Nullable String engineSize) {
      this.engineSize = Input.fromNullable(engineSize);
      return this;
    }

    /**
     * For a field with a defined default, the Input form is the only way to make it absent, by
     * passing Input.absent(); a null Input itself is rejected here.
     */
    public Builder engineSizeInput(@NotNull Input<String> engineSize) {
      this.engineSize = Utils.checkNotNull(engineSize, "engineSize == null");
      return this;
    }

    /**
     * startDate starts absent, so calling this setter, even with null, is what makes the field
     * appear in the output; the string is passed on without any date parsing.
     */
    public Builder startDate(@Nullable String startDate) {
      this.startDate = Input.fromNullable(startDate);
      return this;
    }

    public Builder startDateInput(@NotNull Input<String> startDate) {
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      return this;
    }

    public Builder brandName(@Nullable String brandName) {
      this.brandName = Input.fromNullable(brandName);
      return this;
    }

    public Builder brandNameInput(@NotNull Input<String> brandName) {
      this.brandName = Utils.checkNotNull(brandName, "brandName == null");
      return this;
    }

    public Builder identifier(@Nullable String identifier) {
      this.identifier = Input.fromNullable(identifier);
      return this;
    }

    public Builder identifierInput(@NotNull Input<String> identifier) {
      this.identifier = Utils.checkNotNull(identifier, "identifier == null");
      return this;
    }

    public Builder model(@Nullable String model) {
      this.model = Input.fromNullable(model);
      return this;
    }

    public Builder modelInput(@NotNull Input<String> model) {
      this.model = Utils.checkNotNull(model, "model == null");
      return this;
    }

    public Builder chassisNumber(@Nullable String chassisNumber) {
      this.chassisNumber = Input.fromNullable(chassisNumber);
      return this;
    }

    public Builder chassisNumberInput(@NotNull Input<String> chassisNumber) {
      this.chassisNumber = Utils.checkNotNull(chassisNumber, "chassisNumber == null");
      return this;
    }

    public Builder plate(@Nullable String plate) {
      this.plate = Input.fromNullable(plate);
      return this;
    }

    public Builder plateInput(@NotNull Input<String> plate) {
      this.plate = Utils.checkNotNull(plate, "plate == null");
      return this;
    }

    public Builder vehicleTypeDesc(@Nullable String vehicleTypeDesc) {
      this.vehicleTypeDesc = Input.fromNullable(vehicleTypeDesc);
      return this;
    }

    public Builder vehicleTypeDescInput(@NotNull Input<String> vehicleTypeDesc) {
      this.vehicleTypeDesc = Utils.checkNotNull(vehicleTypeDesc, "vehicleTypeDesc == null");
      return this;
    }

    public Builder vehicleTypeId(@Nullable String vehicleTypeId) {
      this.vehicleTypeId = Input.fromNullable(vehicleTypeId);
      return this;
    }

    public Builder vehicleTypeIdInput(@NotNull Input<String> vehicleTypeId) {
      this.vehicleTypeId = Utils.checkNotNull(vehicleTypeId, "vehicleTypeId == null");
      return this;
    }

    /**
     * No field is required, so build() does no checks. Setters replace the Builder's field rather
     * than change the Input it held, so later setter calls on the same Builder leave an already
     * built instance unchanged.
     */
    public VehicleData build() {
      return new VehicleData(engineSize, startDate, brandName, identifier, model, chassisNumber, plate, vehicleTypeDesc, vehicleTypeId);
    }
  }
}
