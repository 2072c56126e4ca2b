/*
 * Holds a GraphQL input object with one required policyId string and two optional fields, a
 * description string and an imageId enum, and writes them through Apollo's input marshalling. The
 * optional fields are Input wrappers, so unset ones are omitted and ones set to null are sent as
 * null, while policyId is written every time. Builder's build rejects a missing policyId before
 * calling the package-private constructor. Equality and the cached hash cover all three fields.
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

public final class PolicyDataInput implements InputType {
  /**
   * Plain string rather than Input, so it has no unset state; non-null whenever the object came
   * from Builder.
   */
  private final @NotNull String policyId;

  private final Input<String> description;

  /**
   * Sent as the enum's rawValue string, not as its Java name.
   */
  private final Input<ProductImage> imageId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  PolicyDataInput(@NotNull String policyId, Input<String> description,
      Input<ProductImage> imageId) {
    this.policyId = policyId;
    this.description = description;
    this.imageId = imageId;
  }

  public @NotNull String policyId() {
    return this.policyId;
  }

  /**
   * описание
   */
  public @Nullable String description() {
    return this.description.value;
  }

  public @Nullable ProductImage imageId() {
    return this.imageId.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written first and without a defined check, because policyId is required.
        writer.writeString("policyId", PolicyDataInput.this.policyId);
        if (PolicyDataInput.this.description.defined) {
          writer.writeString("description", PolicyDataInput.this.description.value);
        }
        if (PolicyDataInput.this.imageId.defined) {
          // A null imageId that was explicitly set is written as null; otherwise the enum's raw
          // string is written.
          writer.writeString("imageId", PolicyDataInput.this.imageId.value != null ? PolicyDataInput.this.imageId.value.rawValue() : null);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolicyDataInput) {
      PolicyDataInput that = (PolicyDataInput) o;
      return this.policyId.equals(that.policyId)
       && this.description.equals(that.description)
       && this.imageId.equals(that.imageId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once as ((((1 * 1000003) ^ policyId hash) * 1000003) ^ description hash) * 1000003
    // ^ imageId hash, with int overflow wrapping; the hash is stored before the volatile flag so a
    // thread that sees the flag also sees the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= policyId.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= imageId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    /**
     * No default; it stays null until the setter is called, and build rejects it if still null.
     */
    private @NotNull String policyId;

    private Input<String> description = Input.absent();

    private Input<ProductImage> imageId = Input.absent();

    Builder() {
    }

    /**
     * Stores the value unchecked; a null policyId is caught only when build runs.
     */
    public Builder policyId(@NotNull String policyId) {
      this.policyId = policyId;
      return this;
    }

    /**
     * Wraps with Input.fromNullable, so passing null marks the field as set and marshal sends null
     * rather than omitting the key.
     */
    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder imageId(@Nullable ProductImage imageId) {
      this.imageId = Input.fromNullable(imageId);
      return this;
    }

    /**
     * Takes a ready wrapper, so Input.absent() unsets the field again; a null wrapper throws a
     * NullPointerException naming the field.
     */
    public Builder descriptionInput(@NotNull Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder imageIdInput(@NotNull Input<ProductImage> imageId) {
      this.imageId = Utils.checkNotNull(imageId, "imageId == null");
      return this;
    }

    /**
     * Throws a NullPointerException with the message "policyId == null" if policyId was never set
     * or was set to null; otherwise returns a new object from the current values.
     */
    public PolicyDataInput build() {
      Utils.checkNotNull(policyId, "policyId == null");
      return new PolicyDataInput(policyId, description, imageId);
    }
  }
}
