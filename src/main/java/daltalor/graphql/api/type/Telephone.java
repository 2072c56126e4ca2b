/*
 * Holds a phone number and its prefix as a GraphQL input object that Apollo serializes. Callers
 * fill the nested Builder, build() freezes the values into an immutable instance, and the
 * marshaller writes only fields whose Input is defined, while equals and a cached hashCode compare
 * both Input wrappers.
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

public final class Telephone implements InputType {
  private final Input<String> number;

  private final Input<String> prefix;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true; transient keeps it out of Java
   * serialization, and volatile lets other threads see a finished value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  Telephone(Input<String> number, Input<String> prefix) {
    this.number = number;
    this.prefix = prefix;
  }

  /** The phone number  */
  public @Nullable String number() {
    return this.number.value;
  }

  /** The phone prefix number  */
  public @Nullable String prefix() {
    return this.prefix.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An undefined field is left out of the request entirely, but a defined Input holding null
        // is still written, as an explicit null.
        if (Telephone.this.number.defined) {
          writer.writeString("number", Telephone.this.number.value);
        }
        if (Telephone.this.prefix.defined) {
          writer.writeString("prefix", Telephone.this.prefix.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Telephone) {
      Telephone that = (Telephone) o;
      return this.number.equals(that.number)
       && this.prefix.equals(that.prefix);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.number.hashCode();
      h *= 1000003;
      h ^= this.prefix.hashCode();
      // The value is stored before the flag, so with both volatile a thread that reads the flag as
      // true also sees the hash. Two threads may both compute it, which is harmless because the
      // result is identical.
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
     * Starts as a defined Input rather than absent, so a Telephone built without calling
     * number(...) still sends the number field.
     */
    private Input<String> number = Input.fromNullable("");

    private Input<String> prefix = Input.fromNullable("");

    Builder() {
    }

    /** The phone number  */
    public Builder number(@Nullable String number) {
      // fromNullable makes even null a defined Input, sent as an explicit null; to omit the field,
      // pass Input.absent() to numberInput instead.
      this.number = Input.fromNullable(number);
      return this;
    }

    /** The phone number  */
    public Builder numberInput(@NotNull Input<String> number) {
      this.number = Utils.checkNotNull(number, "number == null");
      return this;
    }

    /** The phone prefix number  */
    public Builder prefix(@Nullable String prefix) {
      this.prefix = Input.fromNullable(prefix);
      return this;
    }

    /** The phone prefix number  */
    public Builder prefixInput(@NotNull Input<String> prefix) {
      this.prefix = Utils.checkNotNull(prefix, "prefix == null");
      return this;
    }

    public Telephone build() {
      return new Telephone(number, prefix);
    }
  }
}
