/*
 * Holds one GraphQL input object: a required email plus three optional parts, which are an
 * attributes object, a list of documents and a list of strings named ndgs. A Builder collects the
 * values, build checks the email, and marshaller later writes the result through Apollo's
 * InputFieldWriter. Each optional part is wrapped in Input, so the writer can tell an omitted
 * field from one set to null. equals and hashCode compare those wrappers, and the hash is cached
 * after its first computation.
 */
package daltalor.graphql.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaringAngelDataInput implements InputType {
  @NotNull
  private final String email;

  /**
   * With defined false the field is left out of the request; with defined true and a null value an
   * explicit null is sent.
   */
  private final Input<AttributesInput> attributes;

  private final Input<List<DocumentInput>> attachments;

  private final Input<List<String>> ndgs;

  /**
   * Cache for hashCode; the flag is written after the value and both are volatile, so a thread
   * that sees the flag true also sees the value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CaringAngelDataInput(@NotNull String email, Input<AttributesInput> attributes,
      Input<List<DocumentInput>> attachments, Input<List<String>> ndgs) {
    this.email = email;
    this.attributes = attributes;
    this.attachments = attachments;
    this.ndgs = ndgs;
  }

  @NotNull
  public String email() {
    return this.email;
  }

  @Nullable
  public AttributesInput attributes() {
    // Returns null both when the field was never set and when it was set to null; the two cases
    // differ only when marshalled.
    return this.attributes.value;
  }

  @Nullable
  public List<DocumentInput> attachments() {
    return this.attachments.value;
  }

  @Nullable
  public List<String> ndgs() {
    return this.ndgs.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("email", email);
        if (attributes.defined) {
          writer.writeObject("attributes", attributes.value != null ? attributes.value.marshaller() : null);
        }
        if (attachments.defined) {
          // A null list is written as an explicit null; a non-null list is streamed item by item,
          // with null items written as null objects.
          writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter writer) throws IOException {
              for (DocumentInput $item : attachments.value) {
                writer.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (ndgs.defined) {
          writer.writeList("ndgs", ndgs.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter writer) throws IOException {
              for (String $item : ndgs.value) {
                writer.writeString($item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CaringAngelDataInput) {
      CaringAngelDataInput that = (CaringAngelDataInput) o;
      return this.email.equals(that.email)
       && this.attributes.equals(that.attributes)
       && this.attachments.equals(that.attachments)
       && this.ndgs.equals(that.ndgs);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Seeds with 1, then for each field multiplies by 1000003 and XORs in that field's hash; the
      // first step gives 1000003 ^ email.hashCode(), and int overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= attributes.hashCode();
      h *= 1000003;
      h ^= attachments.hashCode();
      h *= 1000003;
      h ^= ndgs.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @NotNull
    private String email;

    /**
     * Optional parts start absent, so a builder that never touches them produces output without
     * those fields.
     */
    private Input<AttributesInput> attributes = Input.absent();

    private Input<List<DocumentInput>> attachments = Input.absent();

    private Input<List<String>> ndgs = Input.absent();

    Builder() {
    }

    public Builder email(@NotNull String email) {
      this.email = email;
      return this;
    }

    public Builder attributes(@Nullable AttributesInput attributes) {
      // fromNullable keeps the field defined even for null, so attributes(null) sends an explicit
      // null rather than omitting the field.
      this.attributes = Input.fromNullable(attributes);
      return this;
    }

    public Builder attributesInput(@NotNull Input<AttributesInput> attributes) {
      // Takes the wrapper as given, so Input.absent() can undo an earlier setter; a null wrapper
      // fails at once.
      this.attributes = Utils.checkNotNull(attributes, "attributes == null");
      return this;
    }

    public Builder attachments(@Nullable List<DocumentInput> attachments) {
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    public Builder attachmentsInput(@NotNull Input<List<DocumentInput>> attachments) {
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    public Builder ndgs(@Nullable List<String> ndgs) {
      this.ndgs = Input.fromNullable(ndgs);
      return this;
    }

    public Builder ndgsInput(@NotNull Input<List<String>> ndgs) {
      this.ndgs = Utils.checkNotNull(ndgs, "ndgs == null");
      return this;
    }

    public CaringAngelDataInput build() {
      // The only required field; a missing email fails here with a NullPointerException instead of
      // at marshal time.
      Utils.checkNotNull(email, "email == null");
      return new CaringAngelDataInput(email, attributes, attachments, ndgs);
    }
  }
}
