/*
 * Builds the GraphQL input object for a document, with three required strings (content, filename,
 * mimeType) and five optional fields wrapped in Apollo Input. Callers get a Builder from
 * builder(), set fields, and call build(), which rejects missing required values before the
 * package-private constructor runs. Instances are immutable. marshaller() writes the fields to an
 * InputFieldWriter, sending an optional field only when its Input is defined. equals and a
 * memoized hashCode compare all eight fields, Input wrappers included.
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

public final class DocumentInput implements InputType {
  /**
   * Each Input field tells "never set" (absent) apart from "set", and a set value may still be
   * null.
   */
  private final Input<String> categoryDesc;

  private final Input<String> categoryId;

  /**
   * The constructor does not check this; the non-null rule holds only because build() checks it
   * first.
   */
  @NotNull
  private final String content;

  private final Input<String> creationDate;

  private final Input<String> creationUser;

  private final Input<String> encoding;

  @NotNull
  private final String filename;

  @NotNull
  private final String mimeType;

  /**
   * Cached result of hashCode(); it is valid only once $hashCodeMemoized is true.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * This constructor does no validation, so code in the same package that calls it directly
   * bypasses build()'s null checks.
   */
  DocumentInput(Input<String> categoryDesc, Input<String> categoryId, @NotNull String content,
      Input<String> creationDate, Input<String> creationUser, Input<String> encoding,
      @NotNull String filename, @NotNull String mimeType) {
    this.categoryDesc = categoryDesc;
    this.categoryId = categoryId;
    this.content = content;
    this.creationDate = creationDate;
    this.creationUser = creationUser;
    this.encoding = encoding;
    this.filename = filename;
    this.mimeType = mimeType;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; only the
   * marshaller sees the difference, through Input.defined.
   */
  @Nullable
  public String categoryDesc() {
    return this.categoryDesc.value;
  }

  @Nullable
  public String categoryId() {
    return this.categoryId.value;
  }

  @NotNull
  public String content() {
    return this.content;
  }

  @Nullable
  public String creationDate() {
    return this.creationDate.value;
  }

  @Nullable
  public String creationUser() {
    return this.creationUser.value;
  }

  @Nullable
  public String encoding() {
    return this.encoding.value;
  }

  @NotNull
  public String filename() {
    return this.filename;
  }

  @NotNull
  public String mimeType() {
    return this.mimeType;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent Input is left out of the payload entirely, while an Input defined as null is
        // written as an explicit null.
        if (DocumentInput.this.categoryDesc.defined) {
          writer.writeString("categoryDesc", DocumentInput.this.categoryDesc.value);
        }
        if (DocumentInput.this.categoryId.defined) {
          writer.writeString("categoryId", DocumentInput.this.categoryId.value);
        }
        // Required fields are always written, with no defined check.
        writer.writeString("content", DocumentInput.this.content);
        if (DocumentInput.this.creationDate.defined) {
          writer.writeString("creationDate", DocumentInput.this.creationDate.value);
        }
        if (DocumentInput.this.creationUser.defined) {
          writer.writeString("creationUser", DocumentInput.this.creationUser.value);
        }
        if (DocumentInput.this.encoding.defined) {
          writer.writeString("encoding", DocumentInput.this.encoding.value);
        }
        writer.writeString("filename", DocumentInput.this.filename);
        writer.writeString("mimeType", DocumentInput.this.mimeType);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DocumentInput) {
      DocumentInput that = (DocumentInput) o;
      // Fields are compared through Input.equals, so the result depends on how Input compares its
      // wrapped state, not only on the plain string values.
      return this.categoryDesc.equals(that.categoryDesc)
          && this.categoryId.equals(that.categoryId)
          && this.content.equals(that.content)
          && this.creationDate.equals(that.creationDate)
          && this.creationUser.equals(that.creationUser)
          && this.encoding.equals(that.encoding)
          && this.filename.equals(that.filename)
          && this.mimeType.equals(that.mimeType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are final, so the hash never changes. Concurrent first calls may each compute it,
    // but they store the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field is mixed in by multiplying by 1000003 and XOR-ing the field's hash, so swapping
      // the values of two fields usually changes the result.
      h *= 1000003;
      h ^= categoryDesc.hashCode();
      h *= 1000003;
      h ^= categoryId.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= creationDate.hashCode();
      h *= 1000003;
      h ^= creationUser.hashCode();
      h *= 1000003;
      h ^= encoding.hashCode();
      h *= 1000003;
      h ^= filename.hashCode();
      h *= 1000003;
      h ^= mimeType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Mutable and not synchronized; each Builder is meant to be filled in by one thread and then
   * turned into an immutable DocumentInput.
   */
  public static final class Builder {
    /**
     * Optional fields start absent, so a field with no setter call is omitted from the marshalled
     * payload.
     */
    private Input<String> categoryDesc = Input.absent();

    private Input<String> categoryId = Input.absent();

    /**
     * Stays null until content(...) is called; build() fails if it is still null.
     */
    private @NotNull String content;

    private Input<String> creationDate = Input.absent();

    private Input<String> creationUser = Input.absent();

    private Input<String> encoding = Input.absent();

    private @NotNull String filename;

    private @NotNull String mimeType;

    Builder() {
    }

    public Builder categoryDesc(@Nullable String categoryDesc) {
      // Input.fromNullable marks the field as defined even for a null argument, so passing null
      // sends an explicit null rather than omitting the field.
      this.categoryDesc = Input.fromNullable(categoryDesc);
      return this;
    }

    public Builder categoryDescInput(@NotNull Input<String> categoryDesc) {
      // This variant lets a caller pass Input.absent() to undo an earlier setter call; the wrapper
      // itself must not be null.
      this.categoryDesc = Utils.checkNotNull(categoryDesc, "categoryDesc == null");
      return this;
    }

    public Builder categoryId(@Nullable String categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }

    public Builder categoryIdInput(@NotNull Input<String> categoryId) {
      this.categoryId = Utils.checkNotNull(categoryId, "categoryId == null");
      return this;
    }

    public Builder content(@NotNull String content) {
      // No check here; a null passed in is caught only later, by build().
      this.content = content;
      return this;
    }

    public Builder creationDate(@Nullable String creationDate) {
      this.creationDate = Input.fromNullable(creationDate);
      return this;
    }

    public Builder creationDateInput(@NotNull Input<String> creationDate) {
      this.creationDate = Utils.checkNotNull(creationDate, "creationDate == null");
      return this;
    }

    public Builder creationUser(@Nullable String creationUser) {
      this.creationUser = Input.fromNullable(creationUser);
      return this;
    }

    public Builder creationUserInput(@NotNull Input<String> creationUser) {
      this.creationUser = Utils.checkNotNull(creationUser, "creationUser == null");
      return this;
    }

    public Builder encoding(@Nullable String encoding) {
      this.encoding = Input.fromNullable(encoding);
      return this;
    }

    public Builder encodingInput(@NotNull Input<String> encoding) {
      this.encoding = Utils.checkNotNull(encoding, "encoding == null");
      return this;
    }

    public Builder filename(@NotNull String filename) {
      this.filename = filename;
      return this;
    }

    public Builder mimeType(@NotNull String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    public DocumentInput build() {
      // The checks run in this order, so when several fields are missing the error names content
      // first.
      Utils.checkNotNull(content, "content == null");
      Utils.checkNotNull(filename, "filename == null");
      Utils.checkNotNull(mimeType, "mimeType == null");
      return new DocumentInput(categoryDesc, categoryId, content, creationDate, creationUser, encoding, filename, mimeType);
    }
  }

  public static Builder builder() {
    return new Builder();
  }
}
