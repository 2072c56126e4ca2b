/*
 * Wraps one GraphQL mutation for the Apollo client: it carries the query text, the operation name
 * and a single required ClaimReportDamageInput variable, and turns the server's JSON reply into
 * typed objects. Callers create it through the constructor or through Builder, then the client
 * asks composeRequestBody for the request payload, which draws on the query document and
 * Variables.marshaller. Replies go through the four parse overloads, which all end in
 * SimpleOperationResponseParser with this operation. responseFieldMapper hands back Data.Mapper,
 * which descends into AddClaimReportDamage.Mapper and from there into the EventCategory,
 * DocumentCategory and Claim mappers. Each result class keeps a static $responseFields table whose
 * index order is shared by its Mapper and its marshaller, and each memoizes toString and hashCode
 * on first use.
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

import daltalor.graphql.api.type.ClaimReportDamageInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uses Data both as the raw data type and as the wrapped type, which is why wrapData can return
 * its argument unchanged; Variables carries the single input object.
 */
public final class AddClaimReportDamageMutation implements Mutation<AddClaimReportDamageMutation.Data, AddClaimReportDamageMutation.Data, AddClaimReportDamageMutation.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed constant, so every instance of this
   * mutation reports the same id whatever its variables hold.
   */
  public static final String OPERATION_ID = "0e8ea2ee3a20fc78fe4c31d4ee01646f58291b56bf73b662a0015782822c394b";

  /**
   * Minified once at class load, so every request body that includes the query document carries
   * the same compact string. The selections here must match the $responseFields tables below, and
   * each nested selection asks for __typename, which is why every result class keeps a non-null
   * __typename as its first field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addClaimReportDamage($data: ClaimReportDamageInput!) {\n"
        + "  addClaimReportDamage(data: $data) {\n"
        + "    __typename\n"
        + "    contractorName\n"
        + "    contractorSurname\n"
        + "    eventCategories {\n"
        + "      __typename\n"
        + "      lossTypeId\n"
        + "      categoryDesc\n"
        + "      categoryId\n"
        + "    }\n"
        + "    documentCategories {\n"
        + "      __typename\n"
        + "      categoryId\n"
        + "      categoryDesc\n"
        + "    }\n"
        + "    claim {\n"
        + "      __typename\n"
        + "      agency\n"
        + "      company\n"
        + "      number\n"
        + "      branch\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous OperationName serves every instance; name() gives the same operation
   * name that appears in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addClaimReportDamage";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so variables() always returns the same
   * object for this mutation.
   */
  private final AddClaimReportDamageMutation.Variables variables;

  public AddClaimReportDamageMutation(@NotNull ClaimReportDamageInput data) {
    // Rejects a null input up front, so Variables and the marshaller it produces can rely on data
    // being present.
    Utils.checkNotNull(data, "data == null");
    variables = new AddClaimReportDamageMutation.Variables(data);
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
  public AddClaimReportDamageMutation.Data wrapData(AddClaimReportDamageMutation.Data data) {
    // No conversion is needed because Data is also the wrapped type declared on the class.
    return data;
  }

  @Override
  public AddClaimReportDamageMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags are autoPersistQueries false and withQueryDocument true, going by the
    // parameter names of the three-argument overload, so the full query text is sent and no
    // persisted-query mode is used.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same defaults as the overload above, with ScalarTypeAdapters.DEFAULT for callers that
    // register no custom scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags; the two shorter overloads are this call with false and
    // true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AddClaimReportDamageMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Core parsing path: the parser is handed this operation, so it can reach
    // responseFieldMapper(). The other three parse overloads all end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AddClaimReportDamageMutation.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<AddClaimReportDamageMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a fresh okio Buffer, which is a BufferedSource, so ByteString input
    // reuses the stream-parsing path instead of a separate one.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<AddClaimReportDamageMutation.Data> parse(@NotNull ByteString byteString)
      throws IOException {
    // Default-adapter variant; it chains through the ByteString overload above and then into the
    // BufferedSource one.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ResponseFieldMapper<AddClaimReportDamageMutation.Data> responseFieldMapper() {
    // A new mapper on each call; Data.Mapper creates its own nested mappers in turn, so each call
    // gets a separate mapper tree.
    return new AddClaimReportDamageMutation.Data.Mapper();
  }

  public static Builder builder() {
    // Alternative to the constructor; Builder.build performs the same null check before
    // constructing.
    return new Builder();
  }

  /**
   * Holds the one operation variable both as a typed field and in a name-to-value map; the key
   * "data" must equal the $data variable in QUERY_DOCUMENT and the variableName referenced in
   * Data.$responseFields.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map filled once in the constructor; transient keeps it out of Java
     * serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final ClaimReportDamageInput data;

    /**
     * Package-private, so outside this package only the mutation constructor creates Variables,
     * after it has already rejected a null input.
     */
    Variables(@NotNull ClaimReportDamageInput data) {
      this.data = data;
      this.valueMap.put("data", data);
    }

    @NotNull
    public ClaimReportDamageInput data() {
      return data;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove entries through it, while it
      // still reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the key "data" by delegating to the input type's own
          // marshaller; this is the variables JSON that composeRequestBody places beside the
          // query.
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * Single root field, marked optional, whose argument map says the data argument takes its
     * value from the operation variable named data rather than from a literal. Mapper and
     * marshaller both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addClaimReportDamage", "addClaimReportDamage", new UnmodifiableMapBuilder<String, Object>(1)
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the root field, which the optional flag in the table
     * above allows.
     */
    @Nullable
    final AddClaimReportDamage addClaimReportDamage;

    public Data(@Nullable AddClaimReportDamage addClaimReportDamage) {
      this.addClaimReportDamage = addClaimReportDamage;
    }

    public @Nullable AddClaimReportDamage getAddClaimReportDamage() {
      return this.addClaimReportDamage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes JSON null for the field when the root object is absent; otherwise it delegates
          // to the nested marshaller, using the same ResponseField that Mapper reads.
          writer.writeObject($responseFields[0], addClaimReportDamage != null ? addClaimReportDamage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and cached; two threads racing here may both build it, but they build
      // equal strings from the same final field, so the cached value stays correct.
      if ($toString == null) {
        $toString = "Data{"
          + "addClaimReportDamage=" + addClaimReportDamage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddClaimReportDamageMutation.Data) {
        AddClaimReportDamageMutation.Data that = (AddClaimReportDamageMutation.Data) o;
        // Null-safe comparison: two Data objects are equal when both roots are null or when the
        // roots are equal.
        return ((this.addClaimReportDamage == null) ? (that.addClaimReportDamage == null) : this.addClaimReportDamage.equals(that.addClaimReportDamage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; $hashCode is written before $hashCodeMemoized and both are volatile, so a
      // thread that sees the flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked case: with a null root, h becomes 1 * 1000003 = 1000003, then 1000003 ^ 0 =
        // 1000003, which is the returned hash.
        h *= 1000003;
        h ^= (addClaimReportDamage == null) ? 0 : addClaimReportDamage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Cache fields: transient so they are left out of Java serialization, volatile so a value
     * stored by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AddClaimReportDamageMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call this mapper makes.
       */
      final AddClaimReportDamage.Mapper addClaimReportDamageFieldMapper = new AddClaimReportDamage.Mapper();

      @Override
      public AddClaimReportDamageMutation.Data map(ResponseReader reader) {
        // readObject gets the root field and a callback; the callback maps the nested object with
        // its own reader, and its result becomes the root passed to the Data constructor.
        final AddClaimReportDamage addClaimReportDamage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddClaimReportDamage>() {
          @Override
          public AddClaimReportDamage read(ResponseReader reader) {
            return addClaimReportDamageFieldMapper.map(reader);
          }
        });
        return new AddClaimReportDamageMutation.Data(addClaimReportDamage);
      }
    }
  }

  /**
   * The object returned by the mutation's root field. Its table order (typename, two name strings,
   * two lists, claim) is the order Mapper reads and marshaller writes, so adding a field means
   * updating the table, Mapper, marshaller, constructor, equals and hashCode together.
   */
  public static class AddClaimReportDamage {
    /**
     * The fourth argument of each entry is the optional flag: only __typename is declared required
     * here, so the other five fields may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contractorName", "contractorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contractorSurname", "contractorSurname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("eventCategories", "eventCategories", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("documentCategories", "documentCategories", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("claim", "claim", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String contractorName;

    @Nullable
    final String contractorSurname;

    @Nullable
    final List<EventCategory> eventCategories;

    @Nullable
    final List<DocumentCategory> documentCategories;

    @Nullable
    final Claim claim;

    public AddClaimReportDamage(@NotNull String __typename, @Nullable String contractorName,
        @Nullable String contractorSurname, @Nullable List<EventCategory> eventCategories,
        @Nullable List<DocumentCategory> documentCategories, @Nullable Claim claim) {
      // Only __typename is checked; a reply without a typename fails here, while the other five
      // fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.contractorName = contractorName;
      this.contractorSurname = contractorSurname;
      this.eventCategories = eventCategories;
      this.documentCategories = documentCategories;
      this.claim = claim;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getContractorName() {
      return this.contractorName;
    }

    public @Nullable String getContractorSurname() {
      return this.contractorSurname;
    }

    public @Nullable List<EventCategory> getEventCategories() {
      return this.eventCategories;
    }

    public @Nullable List<DocumentCategory> getDocumentCategories() {
      return this.documentCategories;
    }

    public @Nullable Claim getClaim() {
      return this.claim;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], contractorName);
          writer.writeString($responseFields[2], contractorSurname);
          // ListWriter receives the items as a raw List, so they are cast back to EventCategory,
          // and each element is written through its own marshaller in list order.
          writer.writeList($responseFields[3], eventCategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (EventCategory $item : (List<EventCategory>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], documentCategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (DocumentCategory $item : (List<DocumentCategory>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same pattern as the root field in Data: JSON null when claim is absent, otherwise the
          // nested marshaller.
          writer.writeObject($responseFields[5], claim != null ? claim.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Cached the same way as Data.toString; the lists and claim render through their own
      // toString methods.
      if ($toString == null) {
        $toString = "AddClaimReportDamage{"
          + "__typename=" + __typename + ", "
          + "contractorName=" + contractorName + ", "
          + "contractorSurname=" + contractorSurname + ", "
          + "eventCategories=" + eventCategories + ", "
          + "documentCategories=" + documentCategories + ", "
          + "claim=" + claim
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddClaimReportDamage) {
        AddClaimReportDamage that = (AddClaimReportDamage) o;
        // __typename needs no null guard because the constructor guarantees it, while every other
        // field is compared null-safely. The lists are compared with List.equals, so element order
        // matters.
        return this.__typename.equals(that.__typename)
         && ((this.contractorName == null) ? (that.contractorName == null) : this.contractorName.equals(that.contractorName))
         && ((this.contractorSurname == null) ? (that.contractorSurname == null) : this.contractorSurname.equals(that.contractorSurname))
         && ((this.eventCategories == null) ? (that.eventCategories == null) : this.eventCategories.equals(that.eventCategories))
         && ((this.documentCategories == null) ? (that.documentCategories == null) : this.documentCategories.equals(that.documentCategories))
         && ((this.claim == null) ? (that.claim == null) : this.claim.equals(that.claim));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode: for each field h is multiplied by 1000003 and XOR-ed with
      // the field's hash, or with 0 for null. The int arithmetic wraps around on overflow, which
      // Java allows without error.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (contractorName == null) ? 0 : contractorName.hashCode();
        h *= 1000003;
        h ^= (contractorSurname == null) ? 0 : contractorSurname.hashCode();
        h *= 1000003;
        h ^= (eventCategories == null) ? 0 : eventCategories.hashCode();
        h *= 1000003;
        h ^= (documentCategories == null) ? 0 : documentCategories.hashCode();
        h *= 1000003;
        h ^= (claim == null) ? 0 : claim.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AddClaimReportDamage> {
      /**
       * One mapper per child type, shared by every element of the lists read below.
       */
      final EventCategory.Mapper eventCategoryFieldMapper = new EventCategory.Mapper();

      final DocumentCategory.Mapper documentCategoryFieldMapper = new DocumentCategory.Mapper();

      final Claim.Mapper claimFieldMapper = new Claim.Mapper();

      @Override
      public AddClaimReportDamage map(ResponseReader reader) {
        // One read per table entry, in the table's index order.
        final String __typename = reader.readString($responseFields[0]);
        final String contractorName = reader.readString($responseFields[1]);
        final String contractorSurname = reader.readString($responseFields[2]);
        // readList calls the ListReader once per element; each element is read as an object and
        // mapped by the shared EventCategory mapper, and the results are collected into one list.
        final List<EventCategory> eventCategories = reader.readList($responseFields[3], new ResponseReader.ListReader<EventCategory>() {
          @Override
          public EventCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<EventCategory>() {
              @Override
              public EventCategory read(ResponseReader reader) {
                return eventCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        final List<DocumentCategory> documentCategories = reader.readList($responseFields[4], new ResponseReader.ListReader<DocumentCategory>() {
          @Override
          public DocumentCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DocumentCategory>() {
              @Override
              public DocumentCategory read(ResponseReader reader) {
                return documentCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        final Claim claim = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Claim>() {
          @Override
          public Claim read(ResponseReader reader) {
            return claimFieldMapper.map(reader);
          }
        });
        // All six values go into the constructor at once, so a null __typename from the server
        // throws here instead of yielding a partial object.
        return new AddClaimReportDamage(__typename, contractorName, contractorSurname, eventCategories, documentCategories, claim);
      }
    }
  }

  /**
   * One entry in eventCategories. All four fields are declared non-optional and checked in the
   * constructor, so an entry missing any of them cannot be mapped.
   */
  public static class EventCategory {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossTypeId", "lossTypeId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryDesc", "categoryDesc", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryId", "categoryId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String lossTypeId;

    @NotNull
    final String categoryDesc;

    @NotNull
    final String categoryId;

    public EventCategory(@NotNull String __typename, @NotNull String lossTypeId,
        @NotNull String categoryDesc, @NotNull String categoryId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lossTypeId = Utils.checkNotNull(lossTypeId, "lossTypeId == null");
      this.categoryDesc = Utils.checkNotNull(categoryDesc, "categoryDesc == null");
      this.categoryId = Utils.checkNotNull(categoryId, "categoryId == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getLossTypeId() {
      return this.lossTypeId;
    }

    public @NotNull String getCategoryDesc() {
      return this.categoryDesc;
    }

    public @NotNull String getCategoryId() {
      return this.categoryId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], lossTypeId);
          writer.writeString($responseFields[2], categoryDesc);
          writer.writeString($responseFields[3], categoryId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EventCategory{"
          + "__typename=" + __typename + ", "
          + "lossTypeId=" + lossTypeId + ", "
          + "categoryDesc=" + categoryDesc + ", "
          + "categoryId=" + categoryId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EventCategory) {
        EventCategory that = (EventCategory) o;
        // No null guards are needed because all four fields are non-null by construction.
        return this.__typename.equals(that.__typename)
         && this.lossTypeId.equals(that.lossTypeId)
         && this.categoryDesc.equals(that.categoryDesc)
         && this.categoryId.equals(that.categoryId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= lossTypeId.hashCode();
        h *= 1000003;
        h ^= categoryDesc.hashCode();
        h *= 1000003;
        h ^= categoryId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<EventCategory> {
      @Override
      public EventCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String lossTypeId = reader.readString($responseFields[1]);
        final String categoryDesc = reader.readString($responseFields[2]);
        final String categoryId = reader.readString($responseFields[3]);
        // Any null read above reaches checkNotNull in the constructor and throws with the field's
        // message; for example, a missing lossTypeId gives "lossTypeId == null".
        return new EventCategory(__typename, lossTypeId, categoryDesc, categoryId);
      }
    }
  }

  /**
   * One entry in documentCategories. Unlike EventCategory, only __typename is required here;
   * categoryId and categoryDesc may be null, so equals and hashCode guard both.
   */
  public static class DocumentCategory {
    /**
     * Field order here is categoryId, then categoryDesc, the reverse of EventCategory; this
     * class's Mapper and marshaller follow this table, not the other class's.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryId", "categoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryDesc", "categoryDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String categoryId;

    @Nullable
    final String categoryDesc;

    public DocumentCategory(@NotNull String __typename, @Nullable String categoryId,
        @Nullable String categoryDesc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categoryId = categoryId;
      this.categoryDesc = categoryDesc;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCategoryId() {
      return this.categoryId;
    }

    public @Nullable String getCategoryDesc() {
      return this.categoryDesc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], categoryId);
          writer.writeString($responseFields[2], categoryDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DocumentCategory{"
          + "__typename=" + __typename + ", "
          + "categoryId=" + categoryId + ", "
          + "categoryDesc=" + categoryDesc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DocumentCategory) {
        DocumentCategory that = (DocumentCategory) o;
        return this.__typename.equals(that.__typename)
         && ((this.categoryId == null) ? (that.categoryId == null) : this.categoryId.equals(that.categoryId))
         && ((this.categoryDesc == null) ? (that.categoryDesc == null) : this.categoryDesc.equals(that.categoryDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (categoryId == null) ? 0 : categoryId.hashCode();
        h *= 1000003;
        h ^= (categoryDesc == null) ? 0 : categoryDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<DocumentCategory> {
      @Override
      public DocumentCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String categoryId = reader.readString($responseFields[1]);
        final String categoryDesc = reader.readString($responseFields[2]);
        // Only __typename is checked by the constructor, so missing category strings are kept as
        // null.
        return new DocumentCategory(__typename, categoryId, categoryDesc);
      }
    }
  }

  /**
   * The claim reference in the reply. __typename, company and branch are required, agency and
   * number are optional, and the constructor, equals and hashCode treat each group accordingly.
   */
  public static class Claim {
    /**
     * Index order 0 to 4 is shared by Mapper.map and the marshaller; the optional flags here line
     * up with which constructor parameters go through checkNotNull.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agency", "agency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("company", "company", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("branch", "branch", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String agency;

    @NotNull
    final String company;

    @Nullable
    final String number;

    @NotNull
    final String branch;

    /**
     * Throws when any of the three required strings is null; agency and number are stored as
     * given.
     */
    public Claim(@NotNull String __typename, @Nullable String agency, @NotNull String company,
        @Nullable String number, @NotNull String branch) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.agency = agency;
      this.company = Utils.checkNotNull(company, "company == null");
      this.number = number;
      this.branch = Utils.checkNotNull(branch, "branch == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getAgency() {
      return this.agency;
    }

    public @NotNull String getCompany() {
      return this.company;
    }

    public @Nullable String getNumber() {
      return this.number;
    }

    public @NotNull String getBranch() {
      return this.branch;
    }

    /**
     * Writes all five strings in table order, including nulls for an absent agency or number.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], agency);
          writer.writeString($responseFields[2], company);
          writer.writeString($responseFields[3], number);
          writer.writeString($responseFields[4], branch);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Claim{"
          + "__typename=" + __typename + ", "
          + "agency=" + agency + ", "
          + "company=" + company + ", "
          + "number=" + number + ", "
          + "branch=" + branch
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Claim) {
        Claim that = (Claim) o;
        // company and branch are compared directly because they cannot be null, while agency and
        // number use null-safe checks.
        return this.__typename.equals(that.__typename)
         && ((this.agency == null) ? (that.agency == null) : this.agency.equals(that.agency))
         && this.company.equals(that.company)
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && this.branch.equals(that.branch);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fields are folded in the order __typename, agency, company, number, branch, each
      // multiplied in by 1000003; a null agency or number contributes 0 rather than throwing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (agency == null) ? 0 : agency.hashCode();
        h *= 1000003;
        h ^= company.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= branch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Claim> {
      @Override
      public Claim map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String agency = reader.readString($responseFields[1]);
        final String company = reader.readString($responseFields[2]);
        final String number = reader.readString($responseFields[3]);
        final String branch = reader.readString($responseFields[4]);
        // Argument order must follow the constructor parameters; since all five are String,
        // swapping two of them here would still compile but would mislabel the values.
        return new Claim(__typename, agency, company, number, branch);
      }
    }
  }

  /**
   * Fluent alternative to the constructor for the one variable; outside this package it is reached
   * only through AddClaimReportDamageMutation.builder(), because its constructor is
   * package-private.
   */
  public static final class Builder {
    /**
     * Starts out null despite the annotation and stays null until data() is called.
     */
    @NotNull
    private ClaimReportDamageInput data;

    Builder() {
    }

    public Builder data(@NotNull ClaimReportDamageInput data) {
      // Stores the value without checking it; a null is caught later by build().
      this.data = data;
      return this;
    }

    public AddClaimReportDamageMutation build() {
      // Throws when data() was never called or was given null, so no mutation is created without
      // its required input.
      Utils.checkNotNull(data, "data == null");
      return new AddClaimReportDamageMutation(data);
    }
  }
}
