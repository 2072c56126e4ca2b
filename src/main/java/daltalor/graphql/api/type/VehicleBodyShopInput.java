/*
 * Carries the address and search radius for a body-shop lookup as a GraphQL input object. street
 * and city are mandatory plain strings that the Builder checks in build() and the marshaller
 * always writes. postalCode, province, nation and radiusSearch are Apollo Input wrappers that
 * start absent and are written only once defined. Instances are immutable after build(), and
 * equals and a cached hashCode cover all six fields.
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
 * Input to get the bodyshop list
 */
public final class VehicleBodyShopInput implements InputType {
  /**
   * Non-null only when the instance comes from Builder.build(); the package-private constructor
   * does no check of its own, and equals, hashCode and the marshaller call into this field
   * directly.
   */
  @NotNull
  private final String street;

  @NotNull
  private final String city;

  private final Input<String> postalCode;

  private final Input<String> province;

  private final Input<String> nation;

  /**
   * Held as a string; nothing here parses it or checks its range.
   */
  private final Input<String> radiusSearch;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  VehicleBodyShopInput(@NotNull String street, @NotNull String city, Input<String> postalCode,
      Input<String> province, Input<String> nation, Input<String> radiusSearch) {
    this.street = street;
    this.city = city;
    this.postalCode = postalCode;
    this.province = province;
    this.nation = nation;
    this.radiusSearch = radiusSearch;
  }

  public @NotNull String street() {
    return this.street;
  }

  public @NotNull String city() {
    return this.city;
  }

  /**
   * Returns null both when the field is absent and when it was set to null; only the Input itself
   * records which of the two it is.
   */
  public @Nullable String postalCode() {
    return this.postalCode.value;
  }

  public @Nullable String province() {
    return this.province.value;
  }

  public @Nullable String nation() {
    return this.nation.value;
  }

  public @Nullable String radiusSearch() {
    return this.radiusSearch.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally because build() has already required street and city to be set.
        writer.writeString("street", VehicleBodyShopInput.this.street);
        writer.writeString("city", VehicleBodyShopInput.this.city);
        // Undefined optional fields are left out of the request, while a defined Input holding
        // null is written as an explicit null.
        if (VehicleBodyShopInput.this.postalCode.defined) {
          writer.writeString("postalCode", VehicleBodyShopInput.this.postalCode.value);
        }
        if (VehicleBodyShopInput.this.province.defined) {
          writer.writeString("province", VehicleBodyShopInput.this.province.value);
        }
        if (VehicleBodyShopInput.this.nation.defined) {
          writer.writeString("nation", VehicleBodyShopInput.this.nation.value);
        }
        if (VehicleBodyShopInput.this.radiusSearch.defined) {
          writer.writeString("radiusSearch", VehicleBodyShopInput.this.radiusSearch.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VehicleBodyShopInput) {
      VehicleBodyShopInput that = (VehicleBodyShopInput) o;
      return this.street.equals(that.street)
       && this.city.equals(that.city)
       && this.postalCode.equals(that.postalCode)
       && this.province.equals(that.province)
       && this.nation.equals(that.nation)
       && this.radiusSearch.equals(that.radiusSearch);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on first call and then reused. Each step multiplies by 1000003 and XORs in the next
    // field's hash, wrapping silently on int overflow; the first step, for instance, turns 1 into
    // 1000003 before street's hash is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= street.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= postalCode.hashCode();
      h *= 1000003;
      h ^= province.hashCode();
      h *= 1000003;
      h ^= nation.hashCode();
      h *= 1000003;
      h ^= radiusSearch.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the flag as true through
      // the volatile read also sees this value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String street;

    private @NotNull String city;

    /**
     * Absent by default, so unless a setter is called postalCode is not sent at all; the other
     * three optional fields behave the same way.
     */
    private Input<String> postalCode = Input.absent();

    private Input<String> province = Input.absent();

    private Input<String> nation = Input.absent();

    private Input<String> radiusSearch = Input.absent();

    Builder() {
    }

    public Builder street(@NotNull String street) {
      this.street = street;
      return this;
    }

    public Builder city(@NotNull String city) {
      this.city = city;
      return this;
    }

    /**
     * fromNullable makes a defined Input even for null, so postalCode(null) sends an explicit
     * null; to omit the field again, use postalCodeInput(Input.absent()).
     */
    public Builder postalCode(@Nullable String postalCode) {
      this.postalCode = Input.fromNullable(postalCode);
      return this;
    }

    public Builder postalCodeInput(@NotNull Input<String> postalCode) {
      this.postalCode = Utils.checkNotNull(postalCode, "postalCode == null");
      return this;
    }

    public Builder province(@Nullable String province) {
      this.province = Input.fromNullable(province);
      return this;
    }

    public Builder provinceInput(@NotNull Input<String> province) {
      this.province = Utils.checkNotNull(province, "province == null");
      return this;
    }

    public Builder nation(@Nullable String nation) {
      this.nation = Input.fromNullable(nation);
      return this;
    }

    public Builder nationInput(@NotNull Input<String> nation) {
      this.nation = Utils.checkNotNull(nation, "nation == null");
      return this;
    }

    public Builder radiusSearch(@Nullable String radiusSearch) {
      this.radiusSearch = Input.fromNullable(radiusSearch);
      return this;
    }

    public Builder radiusSearchInput(@NotNull Input<String> radiusSearch) {
      this.radiusSearch = Utils.checkNotNull(radiusSearch, "radiusSearch == null");
      return this;
    }

    public VehicleBodyShopInput build() {
      // street and city start as null in the Builder, so a Builder that never had street(...) or
      // city(...) called is rejected here.
      Utils.checkNotNull(street, "street == null");
      Utils.checkNotNull(city, "city == null");
      return new VehicleBodyShopInput(street, city, postalCode, province, nation, radiusSearch);
    }
  }
}
