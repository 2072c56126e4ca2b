/*
 * Holds three optional string fields of a GraphQL input object and writes them through Apollo's
 * input marshalling. Each field is an Input wrapper, so marshal omits unset fields and sends null
 * for fields explicitly set to null. Builder starts all three unset and has no required field, so
 * build always succeeds; an object built with nothing set marshals to an empty input object.
 * Equality compares the three wrappers, and the hash is computed once from them and cached.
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

public final class OtherLoss implements InputType {
  /**
   * Through the getters, an unset field and a field set to null both read as null; only marshal
   * and equals see the difference.
   */
  private final Input<String> lossTypeId;

  private final Input<String> lossTypeDesc;

  private final Input<String> otherDesc;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  OtherLoss(Input<String> lossTypeId, Input<String> lossTypeDesc, Input<String> otherDesc) {
    this.lossTypeId = lossTypeId;
    this.lossTypeDesc = lossTypeDesc;
    this.otherDesc = otherDesc;
  }

  public @Nullable String lossTypeId() {
    return this.lossTypeId.value;
  }

  public @Nullable String lossTypeDesc() {
    return this.lossTypeDesc.value;
  }

  public @Nullable String otherDesc() {
    return this.otherDesc.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Fields are written in declaration order, and each only when its wrapper is marked as
        // set.
        if (OtherLoss.this.lossTypeId.defined) {
          writer.writeString("lossTypeId", OtherLoss.this.lossTypeId.value);
        }
        if (OtherLoss.this.lossTypeDesc.defined) {
          writer.writeString("lossTypeDesc", OtherLoss.this.lossTypeDesc.value);
        }
        if (OtherLoss.this.otherDesc.defined) {
          writer.writeString("otherDesc", OtherLoss.this.otherDesc.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    // After the identity shortcut, compares the three wrappers pairwise through Input.equals; a
    // null argument fails instanceof, so it gives false.
    if (o == this) {
      return true;
    }
    if (o instanceof OtherLoss) {
      OtherLoss that = (OtherLoss) o;
      return this.lossTypeId.equals(that.lossTypeId)
       && this.lossTypeDesc.equals(that.lossTypeDesc)
       && this.otherDesc.equals(that.otherDesc);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Only the first call computes; since the fields are final, racing threads get the same value,
    // and the hash is stored before the volatile flag so a thread that sees the flag also sees the
    // hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= lossTypeId.hashCode();
      h *= 1000003;
      h ^= lossTypeDesc.hashCode();
      h *= 1000003;
      h ^= otherDesc.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private Input<String> lossTypeId = Input.absent();

    private Input<String> lossTypeDesc = Input.absent();

    private Input<String> otherDesc = Input.absent();

    Builder() {
    }

    /**
     * These setters wrap with Input.fromNullable, so null marks the field as set and is sent as
     * null rather than omitted.
     */
    public Builder lossTypeId(@Nullable String lossTypeId) {
      this.lossTypeId = Input.fromNullable(lossTypeId);
      return this;
    }

    public Builder lossTypeDesc(@Nullable String lossTypeDesc) {
      this.lossTypeDesc = Input.fromNullable(lossTypeDesc);
      return this;
    }

    public Builder otherDesc(@Nullable String otherDesc) {
      this.otherDesc = Input.fromNullable(otherDesc);
      return this;
    }

    /**
     * These setters take a ready wrapper, so Input.absent() unsets the field again; a null wrapper
     * throws a NullPointerException naming the field.
     */
    public Builder lossTypeIdInput(@NotNull Input<String> lossTypeId) {
      this.lossTypeId = Utils.checkNotNull(lossTypeId, "lossTypeId == null");
      return this;
    }

    public Builder lossTypeDescInput(@NotNull Input<String> lossTypeDesc) {
      this.lossTypeDesc = Utils.checkNotNull(lossTypeDesc, "lossTypeDesc == null");
      return this;
    }

    public Builder otherDescInput(@NotNull Input<String> otherDesc) {
      this.otherDesc = Utils.checkNotNull(otherDesc, "otherDesc == null");
      return this;
    }

    /**
     * Nothing is checked here, since every field is optional.
     */
    public OtherLoss build() {
      return new OtherLoss(lossTypeId, lossTypeDesc, otherDesc);
    }
  }
}
