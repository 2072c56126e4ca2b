/*
 * Builds an immutable input object holding one required id, sent as the ID custom scalar. The
 * Builder checks the id at build(). equals and a cached hashCode depend only on that id.
 */
package daltalor.graphql.api.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class InventoryItemDeleteInput implements InputType {
  @NotNull
  private final String id;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * No null check here; build() enforces the non-null id.
   */
  InventoryItemDeleteInput(@NotNull String id) {
    this.id = id;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The id goes through writeCustom with CustomType.ID rather than writeString, so the
        // writer's scalar mapping for that type controls how it is serialized.
        writer.writeCustom("id", CustomType.ID, InventoryItemDeleteInput.this.id);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemDeleteInput) {
      InventoryItemDeleteInput that = (InventoryItemDeleteInput) o;
      return this.id.equals(that.id);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, id "a" (String hash 97) gives 1000003 ^ 97 = 999970, stored after the first
    // call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull String id;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * Throws if id(...) was never called or was given null.
     */
    public InventoryItemDeleteInput build() {
      Utils.checkNotNull(id, "id == null");
      return new InventoryItemDeleteInput(id);
    }
  }

  public static Builder builder() {
    return new Builder();
  }
}
