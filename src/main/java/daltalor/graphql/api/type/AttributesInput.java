/*
 * Holds an immutable GraphQL input with two optional string fields, cf and plates, each kept in an
 * Input wrapper. The marshaller writes each field only when its wrapper is defined. The Builder
 * has no required fields, so build() never fails, and the hash is cached after first use.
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

public final class AttributesInput implements InputType {
  private final Input<String> cf;

  private final Input<String> plates;

  private volatile transient boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  AttributesInput(Input<String> cf, Input<String> plates) {
    this.cf = cf;
    this.plates = plates;
  }

  public @Nullable String cf() {
    return this.cf.value;
  }

  public @Nullable String plates() {
    return this.plates.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent input leaves the key out entirely, while a defined null writes an explicit
        // null.
        if (cf.defined) {
          writer.writeString("cf", cf.value);
        }
        if (plates.defined) {
          writer.writeString("plates", plates.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttributesInput) {
      AttributesInput that = (AttributesInput) o;
      return this.cf.equals(that.cf)
       && this.plates.equals(that.plates);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Worked start: h = 1 * 1000003 = 1000003, XOR cf's hash, multiply by 1000003 again (int
      // overflow wraps), then XOR plates' hash.
      int h = 1;
      h *= 1000003;
      h ^= cf.hashCode();
      h *= 1000003;
      h ^= plates.hashCode();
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
     * fromNullable makes both defaults defined, so a builder left untouched still sends both
     * fields. To drop one, call cfInput or platesInput with Input.absent().
     */
    private Input<String> cf = Input.fromNullable("");

    private Input<String> plates = Input.fromNullable("");

    Builder() {
    }

    public Builder cf(@Nullable String cf) {
      this.cf = Input.fromNullable(cf);
      return this;
    }

    public Builder cfInput(@NotNull Input<String> cf) {
      this.cf = Utils.checkNotNull(cf, "cf == null");
      return this;
    }

    public Builder plates(@Nullable String plates) {
      this.plates = Input.fromNullable(plates);
      return this;
    }

    public Builder platesInput(@NotNull Input<String> plates) {
      this.plates = Utils.checkNotNull(plates, "plates == null");
      return this;
    }

    public AttributesInput build() {
      return new AttributesInput(cf, plates);
    }
  }
}
