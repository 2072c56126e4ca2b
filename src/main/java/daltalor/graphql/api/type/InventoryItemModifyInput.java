/*
 * Describes a change to one existing inventory item as a GraphQL input object, identified by a
 * required id with every other field optional. A Builder collects values, build() checks only the
 * id, and the immutable result serializes itself through marshaller(). Because each optional field
 * is an Apollo Input, the request separates three cases per field: left out, sent as null, or sent
 * with a value. Attachments are nested AttachmentInput objects that each marshal themselves.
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

public final class InventoryItemModifyInput implements InputType {
  /**
   * The only required field; build() rejects a null id, so it is non-null in any built instance.
   */
  private @NotNull final String id;

  /**
   * Unlike InventoryItemInput, name, description and categoryId are optional here as well, so one
   * request may carry any subset of the fields.
   */
  private final Input<String> policyId;

  private final Input<String> publicId;

  private final Input<String> name;

  private final Input<String> description;

  private final Input<Integer> itemAmount;

  private final Input<Double> estimatedValue;

  private final Input<String> categoryId;

  private final Input<String> warrantyEndDate;

  private final Input<List<AttachmentInput>> attachments;

  /**
   * Cache for hashCode(), set on the first call and never reset; transient keeps it out of Java
   * serialization.
   */
  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private; Builder.build() is the path that checks id before calling it, and the
   * wrappers are stored unchanged.
   */
  InventoryItemModifyInput(@NotNull String id, Input<String> policyId, Input<String> publicId,
      Input<String> name, Input<String> description, Input<Integer> itemAmount,
      Input<Double> estimatedValue, Input<String> categoryId, Input<String> warrantyEndDate,
      Input<List<AttachmentInput>> attachments) {
    this.id = id;
    this.policyId = policyId;
    this.publicId = publicId;
    this.name = name;
    this.description = description;
    this.itemAmount = itemAmount;
    this.estimatedValue = estimatedValue;
    this.categoryId = categoryId;
    this.warrantyEndDate = warrantyEndDate;
    this.attachments = attachments;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public String policyId() {
    return this.policyId.value;
  }

  @Nullable
  public String publicId() {
    return this.publicId.value;
  }

  /**
   * Returns null both for an absent name and for one explicitly set to null; only the wrapper, as
   * seen by marshaller() and equals, keeps that difference.
   */
  @Nullable
  public String name() {
    return this.name.value;
  }

  @Nullable
  public String description() {
    return this.description.value;
  }

  @Nullable
  public Integer itemAmount() {
    return this.itemAmount.value;
  }

  @Nullable
  public Double estimatedValue() {
    return this.estimatedValue.value;
  }

  @Nullable
  public String categoryId() {
    return this.categoryId.value;
  }

  @Nullable
  public String warrantyEndDate() {
    return this.warrantyEndDate.value;
  }

  @Nullable
  public List<AttachmentInput> attachments() {
    return this.attachments.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The id is written first and unconditionally, under the ID custom scalar so the writer
        // formats it with the adapter registered for that scalar.
        writer.writeCustom("id", CustomType.ID, id);
        // Absent fields are skipped, while a defined null reaches the writer as an explicit null,
        // so a request built with only id set writes just the id.
        if (policyId.defined) {
          writer.writeString("policyId", policyId.value);
        }
        if (publicId.defined) {
          writer.writeString("publicId", publicId.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        if (itemAmount.defined) {
          writer.writeInt("itemAmount", itemAmount.value);
        }
        if (estimatedValue.defined) {
          writer.writeDouble("estimatedValue", estimatedValue.value);
        }
        // categoryId follows the same rule here, unlike the create input where it is always
        // written.
        if (categoryId.defined) {
          writer.writeString("categoryId", categoryId.value);
        }
        if (warrantyEndDate.defined) {
          // The date string goes through the DATE custom scalar adapter rather than writeString.
          writer.writeCustom("warrantyEndDate", CustomType.DATE, warrantyEndDate.value != null ? warrantyEndDate.value : null);
        }
        if (attachments.defined) {
          // A null list is written as an explicit null; a non-null one is streamed by the
          // ListWriter when the writer invokes it.
          writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (AttachmentInput $item : attachments.value) {
                // Each element writes itself via its own marshaller, and a null element becomes a
                // null entry, so [a, null] still yields two entries.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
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
    if (o instanceof InventoryItemModifyInput) {
      InventoryItemModifyInput that = (InventoryItemModifyInput) o;
      // id is compared first, so two modifications with identical changes for different items are
      // unequal; optional fields compare through Input's equals, not through the accessors' bare
      // values.
      return this.id.equals(that.id) && this.policyId.equals(that.policyId) && this.publicId.equals(that.publicId) && this.name.equals(that.name) && this.description.equals(that.description) && this.itemAmount.equals(that.itemAmount) && this.estimatedValue.equals(that.estimatedValue) && this.categoryId.equals(that.categoryId) && this.warrantyEndDate.equals(that.warrantyEndDate) && this.attachments.equals(that.attachments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each of the ten fields in declaration order, multiplies by 1000003 then
    // XORs that field's hash, letting int overflow wrap; the first step gives 1000003 ^
    // id.hashCode(), so field order matters.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= policyId.hashCode();
      h *= 1000003;
      h ^= publicId.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= itemAmount.hashCode();
      h *= 1000003;
      h ^= estimatedValue.hashCode();
      h *= 1000003;
      h ^= categoryId.hashCode();
      h *= 1000003;
      h ^= warrantyEndDate.hashCode();
      h *= 1000003;
      h ^= attachments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable accumulator with chained setters; each build() call creates a new instance from the
   * current values.
   */
  public static final class Builder {
    /**
     * Starts null and is checked only in build().
     */
    private @NotNull String id;

    /**
     * Every optional field starts absent, so untouched fields are never sent.
     */
    private Input<String> policyId = Input.absent();

    private Input<String> publicId = Input.absent();

    private Input<String> name = Input.absent();

    private Input<String> description = Input.absent();

    private Input<Integer> itemAmount = Input.absent();

    private Input<Double> estimatedValue = Input.absent();

    private Input<String> categoryId = Input.absent();

    private Input<String> warrantyEndDate = Input.absent();

    private Input<List<AttachmentInput>> attachments = Input.absent();

    Builder() {
    }

    /**
     * No null check here; a null id fails only at build().
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder policyId(@Nullable String policyId) {
      this.policyId = Input.fromNullable(policyId);
      return this;
    }

    public Builder policyIdInput(@NotNull Input<String> policyId) {
      this.policyId = Utils.checkNotNull(policyId, "policyId == null");
      return this;
    }

    public Builder publicId(@Nullable String publicId) {
      this.publicId = Input.fromNullable(publicId);
      return this;
    }

    public Builder publicIdInput(@NotNull Input<String> publicId) {
      this.publicId = Utils.checkNotNull(publicId, "publicId == null");
      return this;
    }

    /**
     * name(null) marks the field defined with a null value, so the request carries an explicit
     * null for name rather than omitting it; nameInput(Input.absent()) reverts to omitting it.
     */
    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    /**
     * Accepts a prepared Input so the caller picks absent or defined directly; a null wrapper
     * throws at once from Utils.checkNotNull.
     */
    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder descriptionInput(@NotNull Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder itemAmount(@Nullable Integer itemAmount) {
      this.itemAmount = Input.fromNullable(itemAmount);
      return this;
    }

    public Builder itemAmountInput(@NotNull Input<Integer> itemAmount) {
      this.itemAmount = Utils.checkNotNull(itemAmount, "itemAmount == null");
      return this;
    }

    public Builder estimatedValue(@Nullable Double estimatedValue) {
      this.estimatedValue = Input.fromNullable(estimatedValue);
      return this;
    }

    public Builder estimatedValueInput(@NotNull Input<Double> estimatedValue) {
      this.estimatedValue = Utils.checkNotNull(estimatedValue, "estimatedValue == null");
      return this;
    }

    /**
     * Same pattern as name: any call, even with null, makes categoryId part of the request.
     */
    public Builder categoryId(@Nullable String categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }

    public Builder categoryIdInput(@NotNull Input<String> categoryId) {
      this.categoryId = Utils.checkNotNull(categoryId, "categoryId == null");
      return this;
    }

    public Builder warrantyEndDate(@Nullable String warrantyEndDate) {
      this.warrantyEndDate = Input.fromNullable(warrantyEndDate);
      return this;
    }

    public Builder warrantyEndDateInput(@NotNull Input<String> warrantyEndDate) {
      this.warrantyEndDate = Utils.checkNotNull(warrantyEndDate, "warrantyEndDate == null");
      return this;
    }

    /**
     * A null list here is sent as an explicit null for attachments, which differs from never
     * calling this setter.
     */
    public Builder attachments(@Nullable List<AttachmentInput> attachments) {
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    public Builder attachmentsInput(@NotNull Input<List<AttachmentInput>> attachments) {
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    /**
     * Only id is validated; every other field may be absent or null, so a build with nothing but
     * an id succeeds.
     */
    public InventoryItemModifyInput build() {
      Utils.checkNotNull(id, "id == null");
      return new InventoryItemModifyInput(id, policyId, publicId, name, description, itemAmount, estimatedValue, categoryId, warrantyEndDate, attachments);
    }
  }
}
