/*
 * Describes a GraphQL mutation that sends one InventoryItemUpdateInput as fields together with a
 * list of item id strings, and reads back a list of items with their attachments and category. The
 * constructor or Builder fills Variables. composeRequestBody serializes QUERY_DOCUMENT with those
 * variables. Every parse overload runs the reply through Data.Mapper, which maps each list element
 * with UpdateInventoryItem.Mapper; that mapper in turn uses Attachment.Mapper and Category.Mapper.
 * Each result class keeps its fields in a $responseFields array whose indexes its marshaller and
 * Mapper share, and caches toString and hashCode in volatile fields.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import daltalor.graphql.api.type.AttachmentMimeType;
import daltalor.graphql.api.type.CustomType;
import daltalor.graphql.api.type.InventoryItemUpdateInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateInventoryItemsMutation implements Mutation<UpdateInventoryItemsMutation.Data, UpdateInventoryItemsMutation.Data, UpdateInventoryItemsMutation.Variables> {
  /**
   * Identifier returned by operationId(); the request body composer can send it for persisted
   * queries, so it has to stay paired with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "2d6383feab5756c7d0107b73314e879a7e69643a565a863df24cec624792d0f6";

  /**
   * Selects every item field inline rather than through a fragment. UpdateInventoryItem,
   * Attachment and Category must therefore declare the same fields, and adding a field here needs
   * a matching $responseFields entry, reader call, writer call, equals term and hashCode term.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateInventoryItems($fields: InventoryItemUpdateInput!, $itemIds: [String!]!) {\n"
        + "  updateInventoryItems(fields: $fields, itemIds: $itemIds) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    policyId\n"
        + "    publicId\n"
        + "    name\n"
        + "    description\n"
        + "    itemAmount\n"
        + "    warrantyEndDate\n"
        + "    estimatedValue\n"
        + "    attachments {\n"
        + "      __typename\n"
        + "      resourceId\n"
        + "      mimeType\n"
        + "      label\n"
        + "    }\n"
        + "    category {\n"
        + "      __typename\n"
        + "      id\n"
        + "      description\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateInventoryItems";
    }
  };

  private final UpdateInventoryItemsMutation.Variables variables;

  /**
   * Both arguments are required and are checked here. An empty itemIds list passes the check and
   * is sent as an empty array.
   */
  public UpdateInventoryItemsMutation(@NotNull InventoryItemUpdateInput fields, @NotNull List<String> itemIds) {
    Utils.checkNotNull(fields, "fields == null");
    Utils.checkNotNull(itemIds, "itemIds == null");
    variables = new UpdateInventoryItemsMutation.Variables(fields, itemIds);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateInventoryItemsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateInventoryItemsMutation.Data> responseFieldMapper() {
    // Builds a fresh mapper on each call; parse applies it to the data part of the reply to
    // produce Data.
    return new UpdateInventoryItemsMutation.Data.Mapper();
  }

  @Override
  public UpdateInventoryItemsMutation.Data wrapData(UpdateInventoryItemsMutation.Data data) {
    // Data is both the raw and the wrapped type, so the wrapping step returns its argument
    // unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so by default the body carries
    // the full QUERY_DOCUMENT; only the three-argument overload lets a caller change either flag.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateInventoryItemsMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends up here, and this operation's responseFieldMapper() is what
    // turns the data object into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateInventoryItemsMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<UpdateInventoryItemsMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateInventoryItemsMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder reached through builder(), since its constructor is package-private. Both
   * setters return this for chaining. build() checks each field and the constructor checks them
   * again, so a value never set fails with a message naming that field.
   */
  public static final class Builder {
    private @NotNull InventoryItemUpdateInput fields;

    private @NotNull List<String> itemIds;

    Builder() {
    }

    public Builder fields(@NotNull InventoryItemUpdateInput fields) {
      this.fields = fields;
      return this;
    }

    public Builder itemIds(@NotNull List<String> itemIds) {
      this.itemIds = itemIds;
      return this;
    }

    public UpdateInventoryItemsMutation build() {
      Utils.checkNotNull(fields, "fields == null");
      Utils.checkNotNull(itemIds, "itemIds == null");
      return new UpdateInventoryItemsMutation(fields, itemIds);
    }
  }

  /**
   * Variable set for one request. The keys "fields" and "itemIds" must match the variableName
   * entries in Data.$responseFields and the variables declared in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull InventoryItemUpdateInput fields;

    private final @NotNull List<String> itemIds;

    /**
     * Entries are put in the order fields, then itemIds, and valueMap() reports them in that
     * order.
     */
    Variables(@NotNull InventoryItemUpdateInput fields, @NotNull List<String> itemIds) {
      this.fields = fields;
      this.valueMap.put("fields", fields);
      // Stores the caller's list reference itself, so the marshaller sends whatever that list
      // holds when the body is composed.
      this.itemIds = itemIds;
      this.valueMap.put("itemIds", itemIds);
    }

    public @NotNull InventoryItemUpdateInput fields() {
      return fields;
    }

    public @NotNull List<String> itemIds() {
      return itemIds;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // fields is written as a nested object by InventoryItemUpdateInput's own marshaller;
          // itemIds follows as a list.
          writer.writeObject("fields", fields.marshaller());
          writer.writeList("itemIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Writes one string per element in list order. For example, ids "a" and "b" become a
              // two-element JSON array, and an empty list becomes an empty array.
              for (String $item : itemIds) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single list field, updateInventoryItems, whose arguments fields and itemIds are bound to
     * the operation variables of the same names. The true flag marks it optional, so the whole
     * list may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("updateInventoryItems", "updateInventoryItems", new UnmodifiableMapBuilder<String, Object>(2)
          .put("fields", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "fields")
          .build())
          .put("itemIds", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "itemIds")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<UpdateInventoryItem> updateInventoryItems;

    /**
     * Caches for toString and hashCode. volatile makes a filled cache visible to other threads,
     * and a race between threads only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag, so that a computed hash of 0 still counts as cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<UpdateInventoryItem> updateInventoryItems) {
      this.updateInventoryItems = updateInventoryItems;
    }

    public @Nullable List<UpdateInventoryItem> getUpdateInventoryItems() {
      return this.updateInventoryItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The raw List handed to the ListWriter is cast back to the element type. Each element
          // is then written as a nested object through its own marshaller.
          writer.writeList($responseFields[0], updateInventoryItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (UpdateInventoryItem $item : (List<UpdateInventoryItem>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "updateInventoryItems=" + updateInventoryItems
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both lists are null, or when the lists are equal element
        // by element under UpdateInventoryItem.equals.
        return ((this.updateInventoryItems == null) ? (that.updateInventoryItems == null) : this.updateInventoryItems.equals(that.updateInventoryItems));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with the list null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003; a non-null list XORs in List.hashCode, which depends on every element's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateInventoryItems == null) ? 0 : updateInventoryItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateInventoryItem.Mapper updateInventoryItemFieldMapper = new UpdateInventoryItem.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per array element, and each element is read as an
        // object. A single UpdateInventoryItem.Mapper instance is reused for all elements.
        final List<UpdateInventoryItem> updateInventoryItems = reader.readList($responseFields[0], new ResponseReader.ListReader<UpdateInventoryItem>() {
          @Override
          public UpdateInventoryItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UpdateInventoryItem>() {
              @Override
              public UpdateInventoryItem read(ResponseReader reader) {
                return updateInventoryItemFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(updateInventoryItems);
      }
    }
  }

  /**
   * One item in the returned list, with every selected field held directly. Only __typename, id
   * and category are required, matching the false optional flags in $responseFields.
   */
  public static class UpdateInventoryItem {
    /**
     * The marshaller and the Mapper both address fields by index: 0 __typename, 1 id, 2 policyId,
     * 3 publicId, 4 name, 5 description, 6 itemAmount, 7 warrantyEndDate, 8 estimatedValue, 9
     * attachments, 10 category. Indexes 1 and 7 are cast to CustomTypeField, so reordering this
     * array breaks those casts.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyId", "policyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("publicId", "publicId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("itemAmount", "itemAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("warrantyEndDate", "warrantyEndDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("estimatedValue", "estimatedValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("attachments", "attachments", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("category", "category", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String policyId;

    final @Nullable String publicId;

    final @Nullable String name;

    final @Nullable String description;

    final @Nullable Integer itemAmount;

    final @Nullable String warrantyEndDate;

    final @Nullable Double estimatedValue;

    final @Nullable List<Attachment> attachments;

    final @NotNull Category category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, id and category go through Utils.checkNotNull; the other eight fields are
     * stored as given and may be null.
     */
    public UpdateInventoryItem(@NotNull String __typename,
        @NotNull String id,
        @Nullable String policyId,
        @Nullable String publicId,
        @Nullable String name,
        @Nullable String description,
        @Nullable Integer itemAmount,
        @Nullable String warrantyEndDate,
        @Nullable Double estimatedValue,
        @Nullable List<Attachment> attachments,
        @NotNull Category category) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.policyId = policyId;
      this.publicId = publicId;
      this.name = name;
      this.description = description;
      this.itemAmount = itemAmount;
      this.warrantyEndDate = warrantyEndDate;
      this.estimatedValue = estimatedValue;
      this.attachments = attachments;
      this.category = Utils.checkNotNull(category, "category == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getId() {
      return this.id;
    }

    public @Nullable String getPolicyId() {
      return this.policyId;
    }

    public @Nullable String getPublicId() {
      return this.publicId;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public @Nullable Integer getItemAmount() {
      return this.itemAmount;
    }

    public @Nullable String getWarrantyEndDate() {
      return this.warrantyEndDate;
    }

    public @Nullable Double getEstimatedValue() {
      return this.estimatedValue;
    }

    public @Nullable List<Attachment> getAttachments() {
      return this.attachments;
    }

    public @NotNull Category getCategory() {
      return this.category;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id and warrantyEndDate go through writeCustom, so the adapters for CustomType.ID and
          // CustomType.DATE in use serialize them.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], policyId);
          writer.writeString($responseFields[3], publicId);
          writer.writeString($responseFields[4], name);
          writer.writeString($responseFields[5], description);
          writer.writeInt($responseFields[6], itemAmount);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], warrantyEndDate);
          writer.writeDouble($responseFields[8], estimatedValue);
          // Same element-by-element object writing as in Data, using each Attachment's marshaller.
          writer.writeList($responseFields[9], attachments, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Attachment $item : (List<Attachment>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[10], category.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateInventoryItem{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "policyId=" + policyId + ", "
        + "publicId=" + publicId + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "itemAmount=" + itemAmount + ", "
        + "warrantyEndDate=" + warrantyEndDate + ", "
        + "estimatedValue=" + estimatedValue + ", "
        + "attachments=" + attachments + ", "
        + "category=" + category
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateInventoryItem) {
        UpdateInventoryItem that = (UpdateInventoryItem) o;
        // Compares every field, treating two nulls as equal. It covers the same fields that
        // hashCode mixes, so equal items hash alike.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.policyId == null) ? (that.policyId == null) : this.policyId.equals(that.policyId))
         && ((this.publicId == null) ? (that.publicId == null) : this.publicId.equals(that.publicId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.itemAmount == null) ? (that.itemAmount == null) : this.itemAmount.equals(that.itemAmount))
         && ((this.warrantyEndDate == null) ? (that.warrantyEndDate == null) : this.warrantyEndDate.equals(that.warrantyEndDate))
         && ((this.estimatedValue == null) ? (that.estimatedValue == null) : this.estimatedValue.equals(that.estimatedValue))
         && ((this.attachments == null) ? (that.attachments == null) : this.attachments.equals(that.attachments))
         && this.category.equals(that.category);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For each field in the same order as equals, h is multiplied by 1000003 and then XORed with
      // that field's hash, with null counting as 0. int overflow wraps, as Java defines it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (policyId == null) ? 0 : policyId.hashCode();
        h *= 1000003;
        h ^= (publicId == null) ? 0 : publicId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (itemAmount == null) ? 0 : itemAmount.hashCode();
        h *= 1000003;
        h ^= (warrantyEndDate == null) ? 0 : warrantyEndDate.hashCode();
        h *= 1000003;
        h ^= (estimatedValue == null) ? 0 : estimatedValue.hashCode();
        h *= 1000003;
        h ^= (attachments == null) ? 0 : attachments.hashCode();
        h *= 1000003;
        h ^= category.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Attachment.Mapper and one Category.Mapper are created per instance of this mapper and
     * reused for every item and attachment it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateInventoryItem> {
      final Attachment.Mapper attachmentFieldMapper = new Attachment.Mapper();

      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      public UpdateInventoryItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType uses the adapter registered for CustomType.ID. The result is assigned to
        // String, so that adapter has to produce a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String policyId = reader.readString($responseFields[2]);
        final String publicId = reader.readString($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final String description = reader.readString($responseFields[5]);
        final Integer itemAmount = reader.readInt($responseFields[6]);
        // Same rule for CustomType.DATE: the value is kept as a String, so the DATE adapter in use
        // has to produce one.
        final String warrantyEndDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        final Double estimatedValue = reader.readDouble($responseFields[8]);
        // Each attachment element is read as an object by the shared Attachment.Mapper; a null
        // attachments value leaves the list null.
        final List<Attachment> attachments = reader.readList($responseFields[9], new ResponseReader.ListReader<Attachment>() {
          @Override
          public Attachment read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Attachment>() {
              @Override
              public Attachment read(ResponseReader reader) {
                return attachmentFieldMapper.map(reader);
              }
            });
          }
        });
        // category is required. If the reply yields no category, the constructor fails with
        // "category == null".
        final Category category = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Category>() {
          @Override
          public Category read(ResponseReader reader) {
            return categoryFieldMapper.map(reader);
          }
        });

        return new UpdateInventoryItem(__typename, id, policyId, publicId, name, description, itemAmount, warrantyEndDate, estimatedValue, attachments, category);
      }
    }
  }

  /**
   * One attachment of an item. Only __typename is required; resourceId is a CustomType.ID, and
   * mimeType is converted to AttachmentMimeType.
   */
  public static class Attachment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("resourceId", "resourceId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mimeType", "mimeType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String resourceId;

    final @Nullable AttachmentMimeType mimeType;

    final @Nullable String label;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Attachment(@NotNull String __typename,
        @Nullable String resourceId,
        @Nullable AttachmentMimeType mimeType,
        @Nullable String label) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.resourceId = resourceId;
      this.mimeType = mimeType;
      this.label = label;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getResourceId() {
      return this.resourceId;
    }

    public @Nullable AttachmentMimeType getMimeType() {
      return this.mimeType;
    }

    public @Nullable String getLabel() {
      return this.label;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], resourceId);
          // mimeType is written back as its rawValue string, the same string form the Mapper
          // reads, and null stays null.
          writer.writeString($responseFields[2], mimeType != null ? mimeType.rawValue() : null);
          writer.writeString($responseFields[3], label);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached; mimeType appears through AttachmentMimeType's toString, not
        // through rawValue.
        $toString = "Attachment{"
        + "__typename=" + __typename + ", "
        + "resourceId=" + resourceId + ", "
        + "mimeType=" + mimeType + ", "
        + "label=" + label
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Attachment) {
        Attachment that = (Attachment) o;
        return this.__typename.equals(that.__typename)
         && ((this.resourceId == null) ? (that.resourceId == null) : this.resourceId.equals(that.resourceId))
         && ((this.mimeType == null) ? (that.mimeType == null) : this.mimeType.equals(that.mimeType))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-by-1000003-then-XOR step over __typename, resourceId, mimeType and label
        // in that order, with null counting as 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (resourceId == null) ? 0 : resourceId.hashCode();
        h *= 1000003;
        h ^= (mimeType == null) ? 0 : mimeType.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Attachment> {
      @Override
      public Attachment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // resourceId is kept as a String, so the adapter registered for CustomType.ID has to
        // produce one.
        final String resourceId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String mimeTypeStr = reader.readString($responseFields[2]);
        final AttachmentMimeType mimeType;
        // Only a non-null string is converted with AttachmentMimeType.safeValueOf; a missing or
        // null mimeType stays null.
        if (mimeTypeStr != null) {
          mimeType = AttachmentMimeType.safeValueOf(mimeTypeStr);
        } else {
          mimeType = null;
        }
        final String label = reader.readString($responseFields[3]);

        return new Attachment(__typename, resourceId, mimeType, label);
      }
    }
  }

  /**
   * Category of an item. Only __typename is required here, and id is read as a plain string,
   * unlike the item's own id, which goes through CustomType.ID.
   */
  public static class Category {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(@NotNull String __typename, @Nullable String id, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.description = description;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getId() {
      return this.id;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "description=" + description
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example with id and description both null: h = 1000003 ^ __typename.hashCode(), and
      // each of the next two steps multiplies h by 1000003 and XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        // Reads the three fields in the index order of $responseFields and passes them to the
        // constructor, which rejects only a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);

        return new Category(__typename, id, description);
      }
    }
  }
}
