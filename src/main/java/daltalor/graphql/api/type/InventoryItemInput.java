/*
 * Holds the fields for creating one inventory item as a GraphQL input object and turns them into
 * request variables. Callers fill a Builder, whose build() checks the three required strings and
 * passes every value to the package-private constructor; the resulting instance is immutable.
 * Optional fields are kept as Apollo Input wrappers so that marshaller() writes only the ones that
 * were set, and equals and hashCode compare those wrappers. Attachments are nested AttachmentInput
 * objects that marshal themselves through their own marshallers.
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

public final class InventoryItemInput implements InputType {
  /**
   * Optional fields keep the Input wrapper rather than the raw value, because Input.absent()
   * (field not sent) and a defined null (field sent as null) marshal differently.
   */
  private final Input<String> policyId;

  private final Input<String> publicId;

  /**
   * Required fields are plain strings; build() rejects null for them, so they are non-null once an
   * instance exists.
   */
  private @NotNull final String name;

  private @NotNull final String description;

  private final Input<Integer> itemAmount;

  private final Input<Double> estimatedValue;

  private @NotNull final String categoryId;

  private final Input<String> warrantyEndDate;

  private final Input<List<AttachmentInput>> attachments;

  /**
   * Cache for hashCode(), filled on the first call and never cleared; transient so Java
   * serialization leaves it out.
   */
  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private so instances come from Builder.build(), which runs the null checks first; the
   * Input wrappers are stored as given.
   */
  InventoryItemInput(Input<String> policyId, Input<String> publicId, @NotNull String name,
      @NotNull String description, Input<Integer> itemAmount, Input<Double> estimatedValue,
      @NotNull String categoryId, Input<String> warrantyEndDate,
      Input<List<AttachmentInput>> attachments) {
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

  /**
   * The optional accessors return the bare value, which is null both when the field was never set
   * and when it was set to null explicitly, so they cannot tell those two cases apart.
   */
  @Nullable
  public String policyId() {
    return this.policyId.value;
  }

  @Nullable
  public String publicId() {
    return this.publicId.value;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @NotNull
  public String description() {
    return this.description;
  }

  @Nullable
  public Integer itemAmount() {
    return this.itemAmount.value;
  }

  @Nullable
  public Double estimatedValue() {
    return this.estimatedValue.value;
  }

  @NotNull
  public String categoryId() {
    return this.categoryId;
  }

  @Nullable
  public String warrantyEndDate() {
    return this.warrantyEndDate.value;
  }

  @Nullable
  public List<AttachmentInput> attachments() {
    return this.attachments.value;
  }

  /**
   * A new marshaller is made on each call; it reads this object's fields when marshal runs and
   * writes them in declaration order.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only defined inputs are written: absent ones are left out of the variables entirely,
        // while a defined null is handed to the writer as an explicit null value.
        if (policyId.defined) {
          writer.writeString("policyId", policyId.value);
        }
        if (publicId.defined) {
          writer.writeString("publicId", publicId.value);
        }
        // name, description and categoryId are written unconditionally because build() guarantees
        // they are non-null.
        writer.writeString("name", name);
        writer.writeString("description", description);
        if (itemAmount.defined) {
          writer.writeInt("itemAmount", itemAmount.value);
        }
        if (estimatedValue.defined) {
          writer.writeDouble("estimatedValue", estimatedValue.value);
        }
        writer.writeString("categoryId", categoryId);
        if (warrantyEndDate.defined) {
          // The date string goes out under the DATE custom scalar, so the writer formats it with
          // whatever adapter is registered for that scalar.
          writer.writeCustom("warrantyEndDate", CustomType.DATE, warrantyEndDate.value != null ? warrantyEndDate.value : null);
        }
        if (attachments.defined) {
          // A null list becomes an explicit null; otherwise the ListWriter emits the items only
          // when the writer calls it.
          writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (AttachmentInput $item : attachments.value) {
                // Each element delegates to its own marshaller; null elements are written as null
                // entries so list length and positions are kept, e.g. [a, null] yields two
                // entries, the second null.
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
    if (o instanceof InventoryItemInput) {
      InventoryItemInput that = (InventoryItemInput) o;
      // Every field takes part, the optional ones through Input's own equals, so the comparison
      // works on the wrappers rather than on the bare values the accessors return.
      return this.policyId.equals(that.policyId) && this.publicId.equals(that.publicId) && this.name.equals(that.name) && this.description.equals(that.description) && this.itemAmount.equals(that.itemAmount) && this.estimatedValue.equals(that.estimatedValue) && this.categoryId.equals(that.categoryId) && this.warrantyEndDate.equals(that.warrantyEndDate) && this.attachments.equals(that.attachments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs the next field's hash, in declaration order,
    // with int overflow wrapping; e.g. the first step turns 1 into 1000003 before policyId's hash
    // is mixed in, so swapping two fields' values changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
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
   * Mutable accumulator with chained setters; build() can be called more than once, each call
   * making a new InventoryItemInput from the current settings.
   */
  public static final class Builder {
    /**
     * Optional fields start absent, so any field never touched is left out of the request.
     */
    private Input<String> policyId = Input.absent();

    private Input<String> publicId = Input.absent();

    /**
     * Required fields start null and are checked only in build().
     */
    private @NotNull String name;

    private @NotNull String description;

    private Input<Integer> itemAmount = Input.absent();

    private Input<Double> estimatedValue = Input.absent();

    private @NotNull String categoryId;

    private Input<String> warrantyEndDate = Input.absent();

    private Input<List<AttachmentInput>> attachments = Input.absent();

    Builder() {
    }

    /**
     * The plain setter marks the field defined even for a null argument, sending an explicit null;
     * policyIdInput(Input.absent()) drops the field again.
     */
    public Builder policyId(@Nullable String policyId) {
      this.policyId = Input.fromNullable(policyId);
      return this;
    }

    /**
     * Takes a ready Input so the caller chooses absent or defined directly; a null wrapper is
     * rejected at once by Utils.checkNotNull.
     */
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
     * No null check here; a null name only fails when build() runs.
     */
    public Builder name(@NotNull String name) {
      this.name = name;
      return this;
    }

    public Builder description(@NotNull String description) {
      this.description = description;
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

    public Builder categoryId(@NotNull String categoryId) {
      this.categoryId = categoryId;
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

    public Builder attachments(@Nullable List<AttachmentInput> attachments) {
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    public Builder attachmentsInput(@NotNull Input<List<AttachmentInput>> attachments) {
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    public InventoryItemInput build() {
      // The checks run in this order, so with several values missing the message names the first,
      // e.g. name and categoryId both unset gives "name == null".
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(description, "description == null");
      Utils.checkNotNull(categoryId, "categoryId == null");
      return new InventoryItemInput(policyId, publicId, name, description, itemAmount, estimatedValue, categoryId, warrantyEndDate, attachments);
    }
  }
}
