/*
 * Holds the optional fields sent when updating an inventory item and serializes them as a GraphQL
 * input object. Each field sits in an Input wrapper, so the code can tell a field that was never
 * set from one set to null. Callers fill a Builder, call build() to get an immutable instance, and
 * pass it on; when the request is written, marshaller() emits only the defined fields. The
 * attachments list is serialized by delegating to each AttachmentInput's own marshaller. equals
 * and hashCode compare the wrappers themselves, so two instances match only if every field's
 * wrapper matches.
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

public final class InventoryItemUpdateInput implements InputType {
  /**
   * Every field is an Input wrapper rather than a bare value, because "absent" (not sent at all)
   * and "defined with null" (sent as an explicit null) must stay distinct for a partial update.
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
   * Excluded from serialization and recomputed on demand; it flags that $hashCode already holds
   * the cached result.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * Package-private, so outside code goes through Builder; no null checks happen here, and the
   * later field access in getters, marshal, equals and hashCode relies on every wrapper being
   * non-null, which the Builder guarantees by starting each field at Input.absent().
   */
  InventoryItemUpdateInput(Input<String> policyId, Input<String> publicId, Input<String> name,
      Input<String> description, Input<Integer> itemAmount, Input<Double> estimatedValue,
      Input<String> categoryId, Input<String> warrantyEndDate, Input<List<AttachmentInput>> attachments) {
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

  @Nullable
  public String policyId() {
    // Returns null both when the field is absent and when it was explicitly set to null, so a
    // caller cannot tell those cases apart through this getter.
    return this.policyId.value;
  }

  @Nullable
  public String publicId() {
    return this.publicId.value;
  }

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

  /**
   * Returns a fresh marshaller that reads this instance's fields when the writer invokes marshal,
   * so the fields are read at write time rather than at the call.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(final InputFieldWriter writer) throws IOException {
        // Fields are written in declaration order, and any field whose wrapper is absent is
        // skipped entirely; a defined field with a null value is still written, passing null to
        // the writer.
        if (InventoryItemUpdateInput.this.policyId.defined) 
          writer.writeString("policyId", (String)InventoryItemUpdateInput.this.policyId.value);
        if (InventoryItemUpdateInput.this.publicId.defined) 
          writer.writeString("publicId", (String)InventoryItemUpdateInput.this.publicId.value);
        if (InventoryItemUpdateInput.this.name.defined) 
          writer.writeString("name", (String)InventoryItemUpdateInput.this.name.value);
        if (InventoryItemUpdateInput.this.description.defined) 
          writer.writeString("description", (String)InventoryItemUpdateInput.this.description.value);
        if (InventoryItemUpdateInput.this.itemAmount.defined) 
          writer.writeInt("itemAmount", (Integer)InventoryItemUpdateInput.this.itemAmount.value);
        if (InventoryItemUpdateInput.this.estimatedValue.defined) 
          writer.writeDouble("estimatedValue", (Double)InventoryItemUpdateInput.this.estimatedValue.value);
        if (InventoryItemUpdateInput.this.categoryId.defined) 
          writer.writeString("categoryId", (String)InventoryItemUpdateInput.this.categoryId.value);
        // The date travels through the writer's custom-scalar path with CustomType.DATE, so its
        // encoding depends on whatever adapter is registered for that type rather than on plain
        // string writing.
        if (InventoryItemUpdateInput.this.warrantyEndDate.defined) 
          writer.writeCustom("warrantyEndDate", CustomType.DATE, (String)InventoryItemUpdateInput.this.warrantyEndDate.value != null ? (String)InventoryItemUpdateInput.this.warrantyEndDate.value : null);
        // A defined list that is null is written as a null list, while a non-null list gets a
        // ListWriter that marshals each element; a null element inside the list is written as a
        // null object instead of being dropped.
        if (InventoryItemUpdateInput.this.attachments.defined) 
          writer.writeList("attachments", InventoryItemUpdateInput.this.attachments.value != null ? new InputFieldWriter.ListWriter() {
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (AttachmentInput $item : (List<AttachmentInput>)InventoryItemUpdateInput.this.attachments.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              } 
            }
          } : null);
      }
    };
  }

  /**
   * Because the class is final, the instanceof check cannot admit a subclass, and it is false for
   * null, so equals(null) returns false.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof InventoryItemUpdateInput) {
      InventoryItemUpdateInput that = (InventoryItemUpdateInput)o;
      return (this.policyId.equals(that.policyId) && this.publicId
        .equals(that.publicId) && this.name
        .equals(that.name) && this.description
        .equals(that.description) && this.itemAmount
        .equals(that.itemAmount) && this.estimatedValue
        .equals(that.estimatedValue) && this.categoryId
        .equals(that.categoryId) && this.warrantyEndDate
        .equals(that.warrantyEndDate) && this.attachments
        .equals(that.attachments));
    } 
    return false;
  }

  /**
   * Mixes the nine wrapper hashes in fixed order: multiply by 1000003, then XOR the next hash.
   * Starting from h = 1, the first step gives 1000003; if that first hash were 0, the next
   * multiply gives 1000003 × 1000003 = 1,000,006,000,009, which does not fit in an int and wraps
   * modulo 2^32. Field order matters, so swapping two values usually changes the result.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.policyId.hashCode();
      h *= 1000003;
      h ^= this.publicId.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.description.hashCode();
      h *= 1000003;
      h ^= this.itemAmount.hashCode();
      h *= 1000003;
      h ^= this.estimatedValue.hashCode();
      h *= 1000003;
      h ^= this.categoryId.hashCode();
      h *= 1000003;
      h ^= this.warrantyEndDate.hashCode();
      h *= 1000003;
      h ^= this.attachments.hashCode();
      // The value is stored before the volatile flag is set. A thread that sees the flag as true
      // therefore also sees the stored hash; if two threads race, each one computes and stores the
      // same result.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Every field starts absent, so a build() with no setters produces an input whose marshal
     * writes nothing.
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
     * The plain setter wraps with Input.fromNullable, so passing null marks the field as defined
     * with a null value and it will be sent as an explicit null.
     */
    public Builder policyId(@Nullable String policyId) {
      this.policyId = Input.fromNullable(policyId);
      return this;
    }


    /**
     * The Input-taking setter is the only way to put a field back to absent after setting it. It
     * rejects a null wrapper, because later code dereferences each wrapper without checking.
     */
    public Builder policyIdInput(@NotNull Input<String> policyId) {
      this.policyId = (Input<String>)Utils.<Input<String>>checkNotNull(policyId, "policyId == null");
      return this;
    }


    public Builder publicId(@Nullable String publicId) {
      this.publicId = Input.fromNullable(publicId);
      return this;
    }


    public Builder publicIdInput(@NotNull Input<String> publicId) {
      this.publicId = (Input<String>)Utils.<Input<String>>checkNotNull(publicId, "publicId == null");
      return this;
    }


    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }


    public Builder nameInput(@NotNull Input<String> name) {
      this.name = (Input<String>)Utils.<Input<String>>checkNotNull(name, "name == null");
      return this;
    }


    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }


    public Builder descriptionInput(@NotNull Input<String> description) {
      this.description = (Input<String>)Utils.<Input<String>>checkNotNull(description, "description == null");
      return this;
    }


    public Builder itemAmount(@Nullable Integer itemAmount) {
      this.itemAmount = Input.fromNullable(itemAmount);
      return this;
    }


    public Builder itemAmountInput(@NotNull Input<Integer> itemAmount) {
      this.itemAmount = (Input<Integer>)Utils.<Input<Integer>>checkNotNull(itemAmount, "itemAmount == null");
      return this;
    }


    public Builder estimatedValue(@Nullable Double estimatedValue) {
      this.estimatedValue = Input.fromNullable(estimatedValue);
      return this;
    }


    public Builder estimatedValueInput(@NotNull Input<Double> estimatedValue) {
      this.estimatedValue = (Input<Double>)Utils.<Input<Double>>checkNotNull(estimatedValue, "estimatedValue == null");
      return this;
    }


    public Builder categoryId(@Nullable String categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }


    public Builder categoryIdInput(@NotNull Input<String> categoryId) {
      this.categoryId = (Input<String>)Utils.<Input<String>>checkNotNull(categoryId, "categoryId == null");
      return this;
    }


    public Builder warrantyEndDate(@Nullable String warrantyEndDate) {
      this.warrantyEndDate = Input.fromNullable(warrantyEndDate);
      return this;
    }


    public Builder warrantyEndDateInput(@NotNull Input<String> warrantyEndDate) {
      this.warrantyEndDate = (Input<String>)Utils.<Input<String>>checkNotNull(warrantyEndDate, "warrantyEndDate == null");
      return this;
    }


    public Builder attachments(@Nullable List<AttachmentInput> attachments) {
      this.attachments = Input.fromNullable(attachments);
      return this;
    }


    public Builder attachmentsInput(@NotNull Input<List<AttachmentInput>> attachments) {
      this.attachments = (Input<List<AttachmentInput>>)Utils.<Input<List<AttachmentInput>>>checkNotNull(attachments, "attachments == null");
      return this;
    }

    /**
     * Passes the builder's current wrappers to the constructor. Setters reassign fields instead of
     * mutating wrappers, so later builder calls do not change an instance that was already built.
     */
    public InventoryItemUpdateInput build() {
      return new InventoryItemUpdateInput(this.policyId, this.publicId, this.name, this.description, this.itemAmount, this.estimatedValue, this.categoryId, this.warrantyEndDate, this.attachments);
    }
  }
}
