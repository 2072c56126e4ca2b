/*
 * Holds an immutable GraphQL input that describes an attachment by resource id, MIME type and
 * label. All three fields are required and are checked when the Builder's build() runs. The
 * marshaller writes each field as a string, the MIME type through its raw value, and the hash is
 * cached after it is first computed.
 */
package daltalor.graphql.api.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class AttachmentInput implements InputType {
  private final @NotNull String resourceId;

  private final @NotNull AttachmentMimeType mimeType;

  private final @NotNull String label;

  private volatile transient boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  AttachmentInput(@NotNull String resourceId, @NotNull AttachmentMimeType mimeType,
      @NotNull String label) {
    this.resourceId = resourceId;
    this.mimeType = mimeType;
    this.label = label;
  }

  public @NotNull String resourceId() {
    return this.resourceId;
  }

  public @NotNull AttachmentMimeType mimeType() {
    return this.mimeType;
  }

  public @NotNull String label() {
    return this.label;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // No field is optional here, so every marshal call writes all three.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("resourceId", resourceId);
        // The enum is sent as its raw string, so PDF becomes "PDF".
        writer.writeString("mimeType", mimeType.rawValue());
        writer.writeString("label", label);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttachmentInput) {
      AttachmentInput that = (AttachmentInput) o;
      return this.resourceId.equals(that.resourceId)
       && this.mimeType.equals(that.mimeType)
       && this.label.equals(that.label);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1. For each field in declaration order it multiplies by 1000003 and then
    // XORs that field's hash. The fields are final, so caching the result stays consistent.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= resourceId.hashCode();
      h *= 1000003;
      h ^= mimeType.hashCode();
      h *= 1000003;
      h ^= label.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The setters accept any value, including null. A missing value surfaces only when build()
   * checks the fields, and it reports the first one missing in the order resourceId, mimeType,
   * label.
   */
  public static final class Builder {
    private @NotNull String resourceId;

    private @NotNull AttachmentMimeType mimeType;

    private @NotNull String label;

    Builder() {
    }

    public Builder resourceId(@NotNull String resourceId) {
      this.resourceId = resourceId;
      return this;
    }

    public Builder mimeType(@NotNull AttachmentMimeType mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    public Builder label(@NotNull String label) {
      this.label = label;
      return this;
    }

    public AttachmentInput build() {
      Utils.checkNotNull(resourceId, "resourceId == null");
      Utils.checkNotNull(mimeType, "mimeType == null");
      Utils.checkNotNull(label, "label == null");
      return new AttachmentInput(resourceId, mimeType, label);
    }
  }
}
