/*
 * Holds an immutable GraphQL input with two optional strings, a description and an id, each
 * wrapped in an Input so an unset field can be left out of the request. The Builder defaults both
 * to absent, and build() makes no checks. The marshaller writes only defined fields, and the hash
 * is computed once and cached.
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

public final class Baremes implements InputType {
  private final Input<String> baremesDesc;

  private final Input<String> baremesId;

  private volatile transient boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  Baremes(Input<String> baremesDesc, Input<String> baremesId) {
    this.baremesDesc = baremesDesc;
    this.baremesId = baremesId;
  }

  public @Nullable String baremesDesc() {
    return this.baremesDesc.value;
  }

  public @Nullable String baremesId() {
    return this.baremesId.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Writes baremesDesc before baremesId, in declaration order. A field set through
        // baremesDesc(null) is written as an explicit null.
        if (baremesDesc.defined) {
          writer.writeString("baremesDesc", baremesDesc.value);
        }
        if (baremesId.defined) {
          writer.writeString("baremesId", baremesId.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Baremes) {
      Baremes that = (Baremes) o;
      return this.baremesDesc.equals(that.baremesDesc)
       && this.baremesId.equals(that.baremesId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // First call: h = 1 * 1000003, XOR baremesDesc's hash, multiply by 1000003, then XOR
    // baremesId's hash. The value is stored before the flag is raised, so later calls return it
    // directly.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= baremesDesc.hashCode();
      h *= 1000003;
      h ^= baremesId.hashCode();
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
     * Both fields are absent by default, so a builder with nothing set yields an input that
     * marshals to no fields at all.
     */
    private Input<String> baremesDesc = Input.absent();

    private Input<String> baremesId = Input.absent();

    Builder() {
    }

    public Builder baremesDesc(@Nullable String baremesDesc) {
      this.baremesDesc = Input.fromNullable(baremesDesc);
      return this;
    }

    public Builder baremesDescInput(@NotNull Input<String> baremesDesc) {
      this.baremesDesc = Utils.checkNotNull(baremesDesc, "baremesDesc == null");
      return this;
    }

    public Builder baremesId(@Nullable String baremesId) {
      this.baremesId = Input.fromNullable(baremesId);
      return this;
    }

    /**
     * Accepts any Input, including absent, so it can undo an earlier baremesId call. Only a null
     * wrapper is rejected.
     */
    public Builder baremesIdInput(@NotNull Input<String> baremesId) {
      this.baremesId = Utils.checkNotNull(baremesId, "baremesId == null");
      return this;
    }

    public Baremes build() {
      return new Baremes(baremesDesc, baremesId);
    }
  }
}
