/*
 * Holds an immutable GraphQL address input, built through the nested Builder and written out by
 * the marshaller as named string fields. Address line, postal code and town are required plain
 * strings that build() checks. Country, province and region are Input wrappers, and the marshaller
 * writes each one only when its defined flag is set. The hash is computed once, on first use, and
 * cached in two volatile fields.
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

public final class AddressInput implements InputType {
  private final @NotNull String addressLine1;

  private final Input<String> country;

  private final @NotNull String postalCode;

  private final Input<String> province;

  private final Input<String> region;

  private final @NotNull String town;

  /**
   * The flag is written after $hashCode, so a thread that reads it as true also sees the stored
   * hash.
   */
  private volatile transient boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  AddressInput(@NotNull String addressLine1, Input<String> country,
      @NotNull String postalCode, Input<String> province, Input<String> region,
      @NotNull String town) {
    this.addressLine1 = addressLine1;
    this.country = country;
    this.postalCode = postalCode;
    this.province = province;
    this.region = region;
    this.town = town;
  }

  public @NotNull String addressLine1() {
    return this.addressLine1;
  }

  /**
   * Unwraps the Input, so this returns null both when the field was set to null and when it was
   * absent.
   */
  public @Nullable String country() {
    return this.country.value;
  }

  public @NotNull String postalCode() {
    return this.postalCode;
  }

  public @Nullable String province() {
    return this.province.value;
  }

  public @Nullable String region() {
    return this.region.value;
  }

  public @NotNull String town() {
    return this.town;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Required fields are always written. Optional ones are written only when their Input is
    // defined, so an absent field is left out of the payload rather than sent as null.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("addressLine1", addressLine1);
        if (country.defined) {
          writer.writeString("country", country.value);
        }
        writer.writeString("postalCode", postalCode);
        if (province.defined) {
          writer.writeString("province", province.value);
        }
        if (region.defined) {
          writer.writeString("region", region.value);
        }
        writer.writeString("town", town);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressInput) {
      AddressInput that = (AddressInput) o;
      return this.addressLine1.equals(that.addressLine1)
       && this.country.equals(that.country)
       && this.postalCode.equals(that.postalCode)
       && this.province.equals(that.province)
       && this.region.equals(that.region)
       && this.town.equals(that.town);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are final, so if two threads race here they store the same value. Each round
    // multiplies by 1000003, wrapping on int overflow, and then XORs the next field's hash, so
    // field order affects the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= addressLine1.hashCode();
      h *= 1000003;
      h ^= country.hashCode();
      h *= 1000003;
      h ^= postalCode.hashCode();
      h *= 1000003;
      h ^= province.hashCode();
      h *= 1000003;
      h ^= region.hashCode();
      h *= 1000003;
      h ^= town.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String addressLine1;

    /**
     * These defaults come from fromNullable, which marks them defined, so country, province and
     * region are written even if their setters are never called. To omit one, pass Input.absent()
     * through its *Input setter.
     */
    private Input<String> country = Input.fromNullable("I");

    private @NotNull String postalCode;

    private Input<String> province = Input.fromNullable("");

    private Input<String> region = Input.fromNullable("");

    private @NotNull String town;

    Builder() {
    }

    public Builder addressLine1(@NotNull String addressLine1) {
      this.addressLine1 = addressLine1;
      return this;
    }

    /**
     * A null argument still yields a defined Input, which the marshaller writes as an explicit
     * null.
     */
    public Builder country(@Nullable String country) {
      this.country = Input.fromNullable(country);
      return this;
    }

    public Builder countryInput(@NotNull Input<String> country) {
      this.country = Utils.checkNotNull(country, "country == null");
      return this;
    }

    public Builder postalCode(@NotNull String postalCode) {
      this.postalCode = postalCode;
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

    public Builder region(@Nullable String region) {
      this.region = Input.fromNullable(region);
      return this;
    }

    public Builder regionInput(@NotNull Input<String> region) {
      this.region = Utils.checkNotNull(region, "region == null");
      return this;
    }

    public Builder town(@NotNull String town) {
      this.town = town;
      return this;
    }

    /**
     * Only the three required strings are checked here. The optional fields start non-null and no
     * setter can make them null, so build() fails only when the address line, postal code or town
     * is unset.
     */
    public AddressInput build() {
      Utils.checkNotNull(addressLine1, "addressLine1 == null");
      Utils.checkNotNull(postalCode, "postalCode == null");
      Utils.checkNotNull(town, "town == null");
      return new AddressInput(addressLine1, country, postalCode, province, region, town);
    }
  }
}
