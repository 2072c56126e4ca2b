/*
 * Defines a GraphQL query that takes an event date and a category and fetches, under efnolClaim, a
 * list of insured benefits with their address, loss types and loss type categories, then turns the
 * JSON reply into immutable Java objects. A caller builds the query with the constructor or with
 * Builder, and both paths wrap the two arguments in Variables. The Apollo runtime reads the query
 * text, operation id and variables from this object to compose a request body. On the way back,
 * parse hands the bytes to the Apollo parser, which starts at Data.Mapper; each Mapper reads its
 * fields in $responseFields order and passes nested objects and list items to child mappers. Every
 * result type can also write itself back out through its marshaller, and caches its toString and
 * hashCode after the first call.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is both the raw and the wrapped result type, and Variables carries the two string
 * arguments. The instance holds no other state, so one query object can be used to compose and
 * parse any number of requests.
 */
public final class InsuredBenefitQuery implements Query<InsuredBenefitQuery.Data, InsuredBenefitQuery.Data, InsuredBenefitQuery.Variables> {
  /**
   * Returned as-is by operationId() for the runtime to send with or match to the request. It is a
   * fixed string and is not computed from QUERY_DOCUMENT at run time.
   */
  public static final String OPERATION_ID = "d38381d3e8aa484795f7583f394ea6e71c6eccb73f2ca23187e0c81b154515e2";

  /**
   * Minified once at class load, which strips the indentation and newlines from the text sent as
   * the query. The names selected here must agree with the $responseFields arrays of the nested
   * types, because each Mapper reads only the fields listed there, by the same names. Adding or
   * renaming a selection therefore also needs the matching ResponseField, constructor parameter,
   * getter and marshaller line.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InsuredBenefitQuery($eventDate: String!, $category: String!) {\n"
        + "  efnolClaim {\n"
        + "    __typename\n"
        + "    insuredBenefit(eventDate: $eventDate, category: $category) {\n"
        + "      __typename\n"
        + "      policyId\n"
        + "      agencyCode\n"
        + "      benefitAddress {\n"
        + "        __typename\n"
        + "        addressLine1\n"
        + "        country\n"
        + "        postalCode\n"
        + "        province\n"
        + "        region\n"
        + "        town\n"
        + "      }\n"
        + "      selected\n"
        + "      benefitDesc\n"
        + "      benefitId\n"
        + "      branchCode\n"
        + "      category\n"
        + "      categoryDesc\n"
        + "      companyCode\n"
        + "      lossType {\n"
        + "        __typename\n"
        + "        baseWarrantyCode\n"
        + "        lossTypeDesc\n"
        + "        lossTypeId\n"
        + "      }\n"
        + "      lossTypeCategory {\n"
        + "        __typename\n"
        + "        lossTypeCategoryId\n"
        + "        lossTypes {\n"
        + "          __typename\n"
        + "          baseWarrantyCode\n"
        + "          lossTypeDesc\n"
        + "          lossTypeId\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance whose name() returns the operation name, which is the same name that
   * follows the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InsuredBenefitQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * instance.
   */
  private final InsuredBenefitQuery.Variables variables;

  /**
   * Both arguments are required, and a null for either fails in Utils.checkNotNull before any
   * Variables object is created. The values are passed through as given, with no check of the date
   * format or of the category value.
   */
  public InsuredBenefitQuery(@NotNull String eventDate, @NotNull String category) {
    Utils.checkNotNull(eventDate, "eventDate == null");
    Utils.checkNotNull(category, "category == null");
    variables = new InsuredBenefitQuery.Variables(eventDate, category);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * A new Data.Mapper is created on each call. That mapper holds its child mappers as fields, so
   * one call's mapper serves a whole response tree.
   */
  @Override
  public ResponseFieldMapper<InsuredBenefitQuery.Data> responseFieldMapper() {
    return new InsuredBenefitQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type in the Query signature, so the parsed value is
   * returned unchanged.
   */
  @Override
  public InsuredBenefitQuery.Data wrapData(InsuredBenefitQuery.Data data) {
    return data;
  }

  /**
   * This is the default body: no automatic persisted query, the full query text included, and the
   * default scalar adapters. It is the same as calling the three-argument form with false, true
   * and ScalarTypeAdapters.DEFAULT.
   */
  @NotNull @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every composeRequestBody overload ends here. The composer reads this operation's name, id,
   * document and Variables marshaller to build the JSON body. The two flags are passed through
   * untouched, so which parts appear in the body is decided entirely by the caller's flags.
   */
  @NotNull @Override
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQuery,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  /**
   * Keeps the same flag defaults as the no-argument form and only swaps in the caller's scalar
   * adapters.
   */
  @NotNull @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters; the four-argument chain below does the actual reading.
   */
  @Override
  public Response<InsuredBenefitQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<InsuredBenefitQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Writes the bytes into a fresh okio Buffer so the ByteString path and the streaming path share
   * a single parser call.
   */
  @Override
  public Response<InsuredBenefitQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Every parse overload ends here. The parser is given this operation, so it can take the root
   * mapper from responseFieldMapper() and the arguments from variables(). An IOException from
   * reading the source passes straight to the caller.
   */
  @Override
  public Response<InsuredBenefitQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public InsuredBenefitQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An alternative to the constructor; build() applies the same two null checks.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two query arguments in two forms: typed fields for the marshaller and a
   * name-to-value map for valueMap(). Both forms are filled once in the constructor and the class
   * has no setters, so they cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists eventDate before category, the same order the
     * marshaller writes them. Being transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String eventDate;

    @NotNull
    private final String category;

    /**
     * Package-private, so outside code gets a Variables only through an InsuredBenefitQuery. It
     * does no null checks of its own; both callers in this file check first.
     */
    Variables(@NotNull String eventDate, @NotNull String category) {
      this.eventDate = eventDate;
      this.category = category;
      this.valueMap.put("eventDate", eventDate);
      this.valueMap.put("category", category);
    }

    @NotNull
    public String category() {
      return category;
    }

    @NotNull
    public String eventDate() {
      return eventDate;
    }

    /**
     * Returns a read-only view over the map instead of a copy, so callers cannot add or remove
     * entries through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the arguments under the same names as the $eventDate and $category variables declared
     * in QUERY_DOCUMENT and the keys in valueMap; these names must stay in step.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("eventDate", eventDate);
          writer.writeString("category", category);
        }
      };
    }
  }

  /**
   * Root of the response: the single efnolClaim object, which may be absent.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one entry: efnolClaim as an optional object with no arguments and no conditions. The
     * Mapper and the marshaller index this array by position, so the entries cannot be reordered
     * without changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("efnolClaim", "efnolClaim", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no efnolClaim.
     */
    @Nullable final EfnolClaim efnolClaim;

    /**
     * Cached toString result, which stays null until the first call.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. It is paired with the flag below because 0 is a valid hash and so cannot mark a
     * value that is not yet computed.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored. Because the flag is volatile, a thread that sees
     * it as true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the claim as given; null is allowed.
     */
    public Data(@Nullable EfnolClaim efnolClaim) {
      this.efnolClaim = efnolClaim;
    }

    public @Nullable EfnolClaim getEfnolClaim() {
      return this.efnolClaim;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null efnolClaim is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], efnolClaim != null ? efnolClaim.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and then reused. Two threads racing here at most build the same
     * string twice, since the field it reads is final.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "efnolClaim=" + efnolClaim
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe comparison, so two Data objects that both lack efnolClaim are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InsuredBenefitQuery.Data) {
        InsuredBenefitQuery.Data that = (InsuredBenefitQuery.Data) o;
        return ((this.efnolClaim == null) ? (that.efnolClaim == null) : this.efnolClaim.equals(that.efnolClaim));
      }
      return false;
    }

    /**
     * Computed once and then reused. For example, with efnolClaim null, h = 1 * 1000003 = 1000003,
     * and XOR with 0 leaves 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (efnolClaim == null) ? 0 : efnolClaim.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one Data from the reader. The child mapper is created with this Mapper and reused for
     * the efnolClaim object.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredBenefitQuery.Data> {
      final InsuredBenefitQuery.EfnolClaim.Mapper efnolClaimFieldMapper = new InsuredBenefitQuery.EfnolClaim.Mapper();

      @Override
      public InsuredBenefitQuery.Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when efnolClaim is present; a null in the
        // response yields null without touching the child mapper.
        final InsuredBenefitQuery.EfnolClaim efnolClaim = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<InsuredBenefitQuery.EfnolClaim>() {
          @Override
          public InsuredBenefitQuery.EfnolClaim read(ResponseReader reader) {
            return efnolClaimFieldMapper.map(reader);
          }
        });
        // Data is built even when efnolClaim is null.
        return new InsuredBenefitQuery.Data(efnolClaim);
      }
    }
  }

  /**
   * The efnolClaim object: its GraphQL type name plus the list of insured benefits returned for
   * the query arguments.
   */
  public static class EfnolClaim {
    /**
     * __typename is declared non-optional (false) and insuredBenefit optional (true). The
     * insuredBenefit entry carries its two arguments as maps of kind Variable that name eventDate
     * and category, so the runtime resolves them from the operation's variables and not from
     * literals. Those variable names must match the keys that Variables puts in its valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("insuredBenefit", "insuredBenefit", new UnmodifiableMapBuilder<String, Object>(2)
        .put("eventDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventDate")
        .build())
        .put("category", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "category")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required, and the constructor rejects null.
     */
    @NotNull final String __typename;

    /**
     * Null when the response omits the list or sends null for it.
     */
    @Nullable final List<InsuredBenefit> insuredBenefit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Fails fast on a null __typename. The list is stored by reference, and since toString and
     * hashCode cache their first result, it should not be changed after construction.
     */
    public EfnolClaim(@NotNull String __typename, @Nullable List<InsuredBenefit> insuredBenefit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.insuredBenefit = insuredBenefit;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<InsuredBenefit> getInsuredBenefit() {
      return this.insuredBenefit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each benefit is written through its own marshaller as one list item, in list order.
          writer.writeList($responseFields[1], insuredBenefit, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the writer is cast back to the element type. Each item must be a
              // non-null InsuredBenefit, because item.marshaller() is called on it directly.
              for (InsuredBenefit item : (List<InsuredBenefit>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached like Data.toString. The list's text includes each benefit's own cached toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EfnolClaim{"
          + "__typename=" + __typename + ", "
          + "insuredBenefit=" + insuredBenefit
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly because it is never null. The list compares element by
     * element through List.equals, which in turn uses InsuredBenefit.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InsuredBenefitQuery.EfnolClaim) {
        InsuredBenefitQuery.EfnolClaim that = (InsuredBenefitQuery.EfnolClaim) o;
        return this.__typename.equals(that.__typename)
         && ((this.insuredBenefit == null) ? (that.insuredBenefit == null) : this.insuredBenefit.equals(that.insuredBenefit));
      }
      return false;
    }

    /**
     * Uses the same scheme as Data.hashCode, with one multiply-and-XOR round per field in
     * declaration order. Worked through: h starts at 1 and becomes 1000003, is XORed with the type
     * name's hash, is multiplied by 1000003 again with int overflow wrapping, and is then XORed
     * with the list hash, or with 0 if the list is null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (insuredBenefit == null) ? 0 : insuredBenefit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one InsuredBenefit mapper, and every list element is read through it.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredBenefitQuery.EfnolClaim> {
      final InsuredBenefitQuery.InsuredBenefit.Mapper insuredBenefitFieldMapper = new InsuredBenefitQuery.InsuredBenefit.Mapper();

      @Override
      public InsuredBenefitQuery.EfnolClaim map(ResponseReader reader) {
        // Reads happen in $responseFields order: the type name first, then the list.
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per element. Each element is read as a nested object and
        // built by the shared InsuredBenefit mapper.
        final List<InsuredBenefit> insuredBenefit = reader.readList($responseFields[1], new ResponseReader.ListReader<InsuredBenefit>() {
          @Override
          public InsuredBenefit read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<InsuredBenefit>() {
              @Override
              public InsuredBenefit read(ResponseReader reader) {
                return insuredBenefitFieldMapper.map(reader);
              }
            });
          }
        });
        // The __typename value from the reader goes straight into the constructor, which rejects
        // null.
        return new InsuredBenefitQuery.EfnolClaim(__typename, insuredBenefit);
      }
    }
  }

  /**
   * One insured benefit: identifiers and codes as strings, an optional address, a Boolean
   * selection flag, and two lists of loss data.
   */
  public static class InsuredBenefit {
    /**
     * Holds thirteen entries, and indexes 0 to 12 are used by position in both the marshaller and
     * the Mapper. Only __typename is non-optional. lossType and lossTypeCategory are read and
     * written as lists of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyId", "policyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agencyCode", "agencyCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("benefitAddress", "benefitAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("selected", "selected", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("benefitDesc", "benefitDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("benefitId", "benefitId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("branchCode", "branchCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryDesc", "categoryDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("companyCode", "companyCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("lossType", "lossType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("lossTypeCategory", "lossTypeCategory", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String policyId;

    @Nullable final String agencyCode;

    @Nullable final BenefitAddress benefitAddress;

    /**
     * Boxed so that a missing value stays null instead of turning into false.
     */
    @Nullable final Boolean selected;

    @Nullable final String benefitDesc;

    @Nullable final String benefitId;

    @Nullable final String branchCode;

    @Nullable final String category;

    @Nullable final String categoryDesc;

    @Nullable final String companyCode;

    /**
     * Its elements are LossType. The category list below holds LossTypeCategory, whose own entries
     * are LossType1.
     */
    @Nullable final List<LossType> lossType;

    @Nullable final List<LossTypeCategory> lossTypeCategory;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Argument order follows $responseFields, and the Mapper passes values in that same order.
     * Since most parameters are Strings, the compiler will not catch two that are swapped.
     */
    public InsuredBenefit(@NotNull String __typename, @Nullable String policyId,
        @Nullable String agencyCode, @Nullable BenefitAddress benefitAddress,
        @Nullable Boolean selected, @Nullable String benefitDesc, @Nullable String benefitId,
        @Nullable String branchCode, @Nullable String category, @Nullable String categoryDesc,
        @Nullable String companyCode, @Nullable List<LossType> lossType,
        @Nullable List<LossTypeCategory> lossTypeCategory) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.policyId = policyId;
      this.agencyCode = agencyCode;
      this.benefitAddress = benefitAddress;
      this.selected = selected;
      this.benefitDesc = benefitDesc;
      this.benefitId = benefitId;
      this.branchCode = branchCode;
      this.category = category;
      this.categoryDesc = categoryDesc;
      this.companyCode = companyCode;
      this.lossType = lossType;
      this.lossTypeCategory = lossTypeCategory;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getPolicyId() {
      return this.policyId;
    }

    public @Nullable String getAgencyCode() {
      return this.agencyCode;
    }

    public @Nullable BenefitAddress getBenefitAddress() {
      return this.benefitAddress;
    }

    public @Nullable Boolean getSelected() {
      return this.selected;
    }

    public @Nullable String getBenefitDesc() {
      return this.benefitDesc;
    }

    public @Nullable String getBenefitId() {
      return this.benefitId;
    }

    public @Nullable String getBranchCode() {
      return this.branchCode;
    }

    public @Nullable String getCategory() {
      return this.category;
    }

    public @Nullable String getCategoryDesc() {
      return this.categoryDesc;
    }

    public @Nullable String getCompanyCode() {
      return this.companyCode;
    }

    public @Nullable List<LossType> getLossType() {
      return this.lossType;
    }

    public @Nullable List<LossTypeCategory> getLossTypeCategory() {
      return this.lossTypeCategory;
    }

    /**
     * Writes the fields in index order 0 to 12, and nulls are passed to the writer as they are.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], policyId);
          writer.writeString($responseFields[2], agencyCode);
          // The nested address is written through its own marshaller, and a null address is
          // written as a null object.
          writer.writeObject($responseFields[3], benefitAddress != null ? benefitAddress.marshaller() : null);
          // writeBoolean takes the boxed value, so a null selection is written as null.
          writer.writeBoolean($responseFields[4], selected);
          writer.writeString($responseFields[5], benefitDesc);
          writer.writeString($responseFields[6], benefitId);
          writer.writeString($responseFields[7], branchCode);
          writer.writeString($responseFields[8], category);
          writer.writeString($responseFields[9], categoryDesc);
          writer.writeString($responseFields[10], companyCode);
          // Both lists use the same pattern: each element writes itself through its marshaller, in
          // list order.
          writer.writeList($responseFields[11], lossType, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (LossType item : (List<LossType>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[12], lossTypeCategory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (LossTypeCategory item : (List<LossTypeCategory>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Includes all thirteen fields in declaration order. Nested objects and lists add their own
     * toString output, which they also cache.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InsuredBenefit{"
          + "__typename=" + __typename + ", "
          + "policyId=" + policyId + ", "
          + "agencyCode=" + agencyCode + ", "
          + "benefitAddress=" + benefitAddress + ", "
          + "selected=" + selected + ", "
          + "benefitDesc=" + benefitDesc + ", "
          + "benefitId=" + benefitId + ", "
          + "branchCode=" + branchCode + ", "
          + "category=" + category + ", "
          + "categoryDesc=" + categoryDesc + ", "
          + "companyCode=" + companyCode + ", "
          + "lossType=" + lossType + ", "
          + "lossTypeCategory=" + lossTypeCategory
          + "}";
      }
      return $toString;
    }

    /**
     * A null-safe, field-by-field comparison in declaration order, which stops at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InsuredBenefitQuery.InsuredBenefit) {
        InsuredBenefitQuery.InsuredBenefit that = (InsuredBenefitQuery.InsuredBenefit) o;
        return this.__typename.equals(that.__typename)
         && ((this.policyId == null) ? (that.policyId == null) : this.policyId.equals(that.policyId))
         && ((this.agencyCode == null) ? (that.agencyCode == null) : this.agencyCode.equals(that.agencyCode))
         && ((this.benefitAddress == null) ? (that.benefitAddress == null) : this.benefitAddress.equals(that.benefitAddress))
         && ((this.selected == null) ? (that.selected == null) : this.selected.equals(that.selected))
         && ((this.benefitDesc == null) ? (that.benefitDesc == null) : this.benefitDesc.equals(that.benefitDesc))
         && ((this.benefitId == null) ? (that.benefitId == null) : this.benefitId.equals(that.benefitId))
         && ((this.branchCode == null) ? (that.branchCode == null) : this.branchCode.equals(that.branchCode))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.categoryDesc == null) ? (that.categoryDesc == null) : this.categoryDesc.equals(that.categoryDesc))
         && ((this.companyCode == null) ? (that.companyCode == null) : this.companyCode.equals(that.companyCode))
         && ((this.lossType == null) ? (that.lossType == null) : this.lossType.equals(that.lossType))
         && ((this.lossTypeCategory == null) ? (that.lossTypeCategory == null) : this.lossTypeCategory.equals(that.lossTypeCategory));
      }
      return false;
    }

    /**
     * Runs thirteen rounds of multiplying by 1000003 then XOR, so the same value in different
     * fields changes the hash differently. For the first two rounds, 1 becomes 1000003 and is
     * XORed with the type-name hash; that result times 1000003, wrapping on overflow, is then
     * XORed with the policyId hash, or with 0 if policyId is null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (policyId == null) ? 0 : policyId.hashCode();
        h *= 1000003;
        h ^= (agencyCode == null) ? 0 : agencyCode.hashCode();
        h *= 1000003;
        h ^= (benefitAddress == null) ? 0 : benefitAddress.hashCode();
        h *= 1000003;
        h ^= (selected == null) ? 0 : selected.hashCode();
        h *= 1000003;
        h ^= (benefitDesc == null) ? 0 : benefitDesc.hashCode();
        h *= 1000003;
        h ^= (benefitId == null) ? 0 : benefitId.hashCode();
        h *= 1000003;
        h ^= (branchCode == null) ? 0 : branchCode.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (categoryDesc == null) ? 0 : categoryDesc.hashCode();
        h *= 1000003;
        h ^= (companyCode == null) ? 0 : companyCode.hashCode();
        h *= 1000003;
        h ^= (lossType == null) ? 0 : lossType.hashCode();
        h *= 1000003;
        h ^= (lossTypeCategory == null) ? 0 : lossTypeCategory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has one child mapper per nested type. Each is made when this Mapper is made and reused for
     * every address and list element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredBenefitQuery.InsuredBenefit> {
      final InsuredBenefitQuery.BenefitAddress.Mapper benefitAddressFieldMapper = new InsuredBenefitQuery.BenefitAddress.Mapper();

      final InsuredBenefitQuery.LossType.Mapper lossTypeFieldMapper = new InsuredBenefitQuery.LossType.Mapper();

      final InsuredBenefitQuery.LossTypeCategory.Mapper lossTypeCategoryFieldMapper = new InsuredBenefitQuery.LossTypeCategory.Mapper();

      @Override
      public InsuredBenefitQuery.InsuredBenefit map(ResponseReader reader) {
        // Each read uses the field descriptor at the same index the marshaller writes with, so the
        // two lists of indexes must match.
        final String __typename = reader.readString($responseFields[0]);
        final String policyId = reader.readString($responseFields[1]);
        final String agencyCode = reader.readString($responseFields[2]);
        // The address ObjectReader runs only for an address that is present; a null address yields
        // null.
        final BenefitAddress benefitAddress = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<BenefitAddress>() {
          @Override
          public BenefitAddress read(ResponseReader reader) {
            return benefitAddressFieldMapper.map(reader);
          }
        });
        // Read as a boxed Boolean, so an absent value stays null.
        final Boolean selected = reader.readBoolean($responseFields[4]);
        final String benefitDesc = reader.readString($responseFields[5]);
        final String benefitId = reader.readString($responseFields[6]);
        final String branchCode = reader.readString($responseFields[7]);
        final String category = reader.readString($responseFields[8]);
        final String categoryDesc = reader.readString($responseFields[9]);
        final String companyCode = reader.readString($responseFields[10]);
        // Each element of the lossType list is read as a nested object by the shared LossType
        // mapper.
        final List<LossType> lossType = reader.readList($responseFields[11], new ResponseReader.ListReader<LossType>() {
          @Override
          public LossType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LossType>() {
              @Override
              public LossType read(ResponseReader reader) {
                return lossTypeFieldMapper.map(reader);
              }
            });
          }
        });
        // Works the same way for lossTypeCategory. Each category's own lossTypes list is read
        // inside LossTypeCategory.Mapper.
        final List<LossTypeCategory> lossTypeCategory = reader.readList($responseFields[12], new ResponseReader.ListReader<LossTypeCategory>() {
          @Override
          public LossTypeCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LossTypeCategory>() {
              @Override
              public LossTypeCategory read(ResponseReader reader) {
                return lossTypeCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        // Constructor arguments follow the order of $responseFields. A null __typename here fails
        // in the constructor.
        return new InsuredBenefitQuery.InsuredBenefit(__typename, policyId, agencyCode, benefitAddress, selected, benefitDesc, benefitId, branchCode, category, categoryDesc, companyCode, lossType, lossTypeCategory);
      }
    }
  }

  /**
   * The postal address of a benefit; every part except __typename may be null.
   */
  public static class BenefitAddress {
    /**
     * Holds seven string fields, and indexes 0 to 6 are shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("province", "province", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("region", "region", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("town", "town", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String addressLine1;

    @Nullable final String country;

    @Nullable final String postalCode;

    @Nullable final String province;

    @Nullable final String region;

    @Nullable final String town;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; each address part may be null on its own.
     */
    public BenefitAddress(@NotNull String __typename, @Nullable String addressLine1,
        @Nullable String country, @Nullable String postalCode, @Nullable String province,
        @Nullable String region, @Nullable String town) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.addressLine1 = addressLine1;
      this.country = country;
      this.postalCode = postalCode;
      this.province = province;
      this.region = region;
      this.town = town;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getAddressLine1() {
      return this.addressLine1;
    }

    public @Nullable String getCountry() {
      return this.country;
    }

    public @Nullable String getPostalCode() {
      return this.postalCode;
    }

    public @Nullable String getProvince() {
      return this.province;
    }

    public @Nullable String getRegion() {
      return this.region;
    }

    public @Nullable String getTown() {
      return this.town;
    }

    /**
     * Writes all seven strings in index order, nulls included.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], addressLine1);
          writer.writeString($responseFields[2], country);
          writer.writeString($responseFields[3], postalCode);
          writer.writeString($responseFields[4], province);
          writer.writeString($responseFields[5], region);
          writer.writeString($responseFields[6], town);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BenefitAddress{"
          + "__typename=" + __typename + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "country=" + country + ", "
          + "postalCode=" + postalCode + ", "
          + "province=" + province + ", "
          + "region=" + region + ", "
          + "town=" + town
          + "}";
      }
      return $toString;
    }

    /**
     * Two addresses are equal only if every part matches, where null equals only null. __typename
     * is included, so the same address under a different type name is not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InsuredBenefitQuery.BenefitAddress) {
        InsuredBenefitQuery.BenefitAddress that = (InsuredBenefitQuery.BenefitAddress) o;
        return this.__typename.equals(that.__typename)
         && ((this.addressLine1 == null) ? (that.addressLine1 == null) : this.addressLine1.equals(that.addressLine1))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && ((this.province == null) ? (that.province == null) : this.province.equals(that.province))
         && ((this.region == null) ? (that.region == null) : this.region.equals(that.region))
         && ((this.town == null) ? (that.town == null) : this.town.equals(that.town));
      }
      return false;
    }

    /**
     * Runs seven multiply-and-XOR rounds, one per field. A null part adds 0 in its round, but the
     * multiply still runs, so the position of a null still changes the hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (province == null) ? 0 : province.hashCode();
        h *= 1000003;
        h ^= (region == null) ? 0 : region.hashCode();
        h *= 1000003;
        h ^= (town == null) ? 0 : town.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested types and so needs no child mappers. It reads all seven strings and builds the
     * address.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredBenefitQuery.BenefitAddress> {
      @Override
      public InsuredBenefitQuery.BenefitAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String addressLine1 = reader.readString($responseFields[1]);
        final String country = reader.readString($responseFields[2]);
        final String postalCode = reader.readString($responseFields[3]);
        final String province = reader.readString($responseFields[4]);
        final String region = reader.readString($responseFields[5]);
        final String town = reader.readString($responseFields[6]);
        return new InsuredBenefitQuery.BenefitAddress(__typename, addressLine1, country, postalCode, province, region, town);
      }
    }
  }

  /**
   * A loss type category: an id and the list of loss types under it.
   */
  public static class LossTypeCategory {
    /**
     * Holds three entries. lossTypes at index 2 is a list whose elements are read and written as
     * LossType1 objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossTypeCategoryId", "lossTypeCategoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("lossTypes", "lossTypes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String lossTypeCategoryId;

    /**
     * Its elements are LossType1, not LossType, so they are built by LossType1.Mapper.
     */
    @Nullable final List<LossType1> lossTypes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list reference as given. As with the other types, the list should stay unchanged
     * once toString or hashCode has cached a result.
     */
    public LossTypeCategory(@NotNull String __typename, @Nullable String lossTypeCategoryId,
        @Nullable List<LossType1> lossTypes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lossTypeCategoryId = lossTypeCategoryId;
      this.lossTypes = lossTypes;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getLossTypeCategoryId() {
      return this.lossTypeCategoryId;
    }

    public @Nullable List<LossType1> getLossTypes() {
      return this.lossTypes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], lossTypeCategoryId);
          // Each LossType1 writes itself as one list item, in list order.
          writer.writeList($responseFields[2], lossTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (LossType1 item : (List<LossType1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LossTypeCategory{"
          + "__typename=" + __typename + ", "
          + "lossTypeCategoryId=" + lossTypeCategoryId + ", "
          + "lossTypes=" + lossTypes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares the id and then the list, whose equals uses LossType1.equals for each element.
      if (o instanceof InsuredBenefitQuery.LossTypeCategory) {
        InsuredBenefitQuery.LossTypeCategory that = (InsuredBenefitQuery.LossTypeCategory) o;
        return this.__typename.equals(that.__typename)
         && ((this.lossTypeCategoryId == null) ? (that.lossTypeCategoryId == null) : this.lossTypeCategoryId.equals(that.lossTypeCategoryId))
         && ((this.lossTypes == null) ? (that.lossTypes == null) : this.lossTypes.equals(that.lossTypes));
      }
      return false;
    }

    /**
     * Runs three rounds, over the type name, the id and the list. A null id or list adds 0 for its
     * round.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (lossTypeCategoryId == null) ? 0 : lossTypeCategoryId.hashCode();
        h *= 1000003;
        h ^= (lossTypes == null) ? 0 : lossTypes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reuses one LossType1 mapper for every element of every lossTypes list it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredBenefitQuery.LossTypeCategory> {
      final InsuredBenefitQuery.LossType1.Mapper lossType1FieldMapper = new InsuredBenefitQuery.LossType1.Mapper();

      @Override
      public InsuredBenefitQuery.LossTypeCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String lossTypeCategoryId = reader.readString($responseFields[1]);
        // A null or missing lossTypes yields null; otherwise each element is read as a nested
        // object.
        final List<LossType1> lossTypes = reader.readList($responseFields[2], new ResponseReader.ListReader<LossType1>() {
          @Override
          public LossType1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LossType1>() {
              @Override
              public LossType1 read(ResponseReader reader) {
                return lossType1FieldMapper.map(reader);
              }
            });
          }
        });
        return new InsuredBenefitQuery.LossTypeCategory(__typename, lossTypeCategoryId, lossTypes);
      }
    }
  }

  /**
   * A loss type reached directly from a benefit's lossType list, with four string fields of which
   * only __typename is required.
   */
  public static class LossType {
    /**
     * Indexes 0 to 3 are used by position in both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("baseWarrantyCode", "baseWarrantyCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossTypeDesc", "lossTypeDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossTypeId", "lossTypeId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String baseWarrantyCode;

    @Nullable final String lossTypeDesc;

    @Nullable final String lossTypeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LossType(@NotNull String __typename, @Nullable String baseWarrantyCode,
        @Nullable String lossTypeDesc, @Nullable String lossTypeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.baseWarrantyCode = baseWarrantyCode;
      this.lossTypeDesc = lossTypeDesc;
      this.lossTypeId = lossTypeId;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getBaseWarrantyCode() {
      return this.baseWarrantyCode;
    }

    public @Nullable String getLossTypeDesc() {
      return this.lossTypeDesc;
    }

    public @Nullable String getLossTypeId() {
      return this.lossTypeId;
    }

    /**
     * Writes the four strings in index order, nulls included.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], baseWarrantyCode);
          writer.writeString($responseFields[2], lossTypeDesc);
          writer.writeString($responseFields[3], lossTypeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LossType{"
          + "__typename=" + __typename + ", "
          + "baseWarrantyCode=" + baseWarrantyCode + ", "
          + "lossTypeDesc=" + lossTypeDesc + ", "
          + "lossTypeId=" + lossTypeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches only instances of LossType. A LossType1 with the same four values is not equal to
      // this one, because LossType1 is a separate class.
      if (o instanceof InsuredBenefitQuery.LossType) {
        InsuredBenefitQuery.LossType that = (InsuredBenefitQuery.LossType) o;
        return this.__typename.equals(that.__typename)
         && ((this.baseWarrantyCode == null) ? (that.baseWarrantyCode == null) : this.baseWarrantyCode.equals(that.baseWarrantyCode))
         && ((this.lossTypeDesc == null) ? (that.lossTypeDesc == null) : this.lossTypeDesc.equals(that.lossTypeDesc))
         && ((this.lossTypeId == null) ? (that.lossTypeId == null) : this.lossTypeId.equals(that.lossTypeId));
      }
      return false;
    }

    /**
     * Runs four rounds. Worked through for an object with only __typename set: h = 1000003 ^ t,
     * where t is the type-name hash, and then each of the three remaining rounds multiplies by
     * 1000003 and XORs with 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (baseWarrantyCode == null) ? 0 : baseWarrantyCode.hashCode();
        h *= 1000003;
        h ^= (lossTypeDesc == null) ? 0 : lossTypeDesc.hashCode();
        h *= 1000003;
        h ^= (lossTypeId == null) ? 0 : lossTypeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four strings in index order; a null __typename makes the constructor fail.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredBenefitQuery.LossType> {
      @Override
      public InsuredBenefitQuery.LossType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String baseWarrantyCode = reader.readString($responseFields[1]);
        final String lossTypeDesc = reader.readString($responseFields[2]);
        final String lossTypeId = reader.readString($responseFields[3]);
        return new InsuredBenefitQuery.LossType(__typename, baseWarrantyCode, lossTypeDesc, lossTypeId);
      }
    }
  }

  /**
   * Has the same four fields and behaviour as LossType, but serves the entries of
   * LossTypeCategory.lossTypes. Because it is a separate class, values of the two types never
   * compare equal and cannot be placed in each other's lists.
   */
  public static class LossType1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("baseWarrantyCode", "baseWarrantyCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossTypeDesc", "lossTypeDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossTypeId", "lossTypeId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String baseWarrantyCode;

    @Nullable final String lossTypeDesc;

    @Nullable final String lossTypeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LossType1(@NotNull String __typename, @Nullable String baseWarrantyCode,
        @Nullable String lossTypeDesc, @Nullable String lossTypeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.baseWarrantyCode = baseWarrantyCode;
      this.lossTypeDesc = lossTypeDesc;
      this.lossTypeId = lossTypeId;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getBaseWarrantyCode() {
      return this.baseWarrantyCode;
    }

    public @Nullable String getLossTypeDesc() {
      return this.lossTypeDesc;
    }

    public @Nullable String getLossTypeId() {
      return this.lossTypeId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], baseWarrantyCode);
          writer.writeString($responseFields[2], lossTypeDesc);
          writer.writeString($responseFields[3], lossTypeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LossType1{"
          + "__typename=" + __typename + ", "
          + "baseWarrantyCode=" + baseWarrantyCode + ", "
          + "lossTypeDesc=" + lossTypeDesc + ", "
          + "lossTypeId=" + lossTypeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches only LossType1, never LossType, even when the values are identical.
      if (o instanceof InsuredBenefitQuery.LossType1) {
        InsuredBenefitQuery.LossType1 that = (InsuredBenefitQuery.LossType1) o;
        return this.__typename.equals(that.__typename)
         && ((this.baseWarrantyCode == null) ? (that.baseWarrantyCode == null) : this.baseWarrantyCode.equals(that.baseWarrantyCode))
         && ((this.lossTypeDesc == null) ? (that.lossTypeDesc == null) : this.lossTypeDesc.equals(that.lossTypeDesc))
         && ((this.lossTypeId == null) ? (that.lossTypeId == null) : this.lossTypeId.equals(that.lossTypeId));
      }
      return false;
    }

    /**
     * Uses the same four-round scheme as LossType.hashCode, so a LossType and a LossType1 with
     * equal values get equal hashes while still not being equal.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (baseWarrantyCode == null) ? 0 : baseWarrantyCode.hashCode();
        h *= 1000003;
        h ^= (lossTypeDesc == null) ? 0 : lossTypeDesc.hashCode();
        h *= 1000003;
        h ^= (lossTypeId == null) ? 0 : lossTypeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no child mappers; it reads the four strings and builds the entry, failing in the
     * constructor on a null __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredBenefitQuery.LossType1> {
      @Override
      public InsuredBenefitQuery.LossType1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String baseWarrantyCode = reader.readString($responseFields[1]);
        final String lossTypeDesc = reader.readString($responseFields[2]);
        final String lossTypeId = reader.readString($responseFields[3]);
        return new InsuredBenefitQuery.LossType1(__typename, baseWarrantyCode, lossTypeDesc, lossTypeId);
      }
    }
  }

  /**
   * A mutable holder for the two arguments. Its setters return this for chaining, and nothing is
   * checked until build().
   */
  public static final class Builder {
    @NotNull
    private String eventDate;

    @NotNull
    private String category;

    /**
     * Package-private; outside code gets a Builder from InsuredBenefitQuery.builder().
     */
    Builder() {
    }

    /**
     * Accepts null without complaint; the check waits for build().
     */
    public Builder eventDate(@NotNull String eventDate) {
      this.eventDate = eventDate;
      return this;
    }

    public Builder category(@NotNull String category) {
      this.category = category;
      return this;
    }

    /**
     * Fails if either setter was never called or was given null. The builder keeps its values, so
     * calling build() again gives a new query with the same arguments.
     */
    public InsuredBenefitQuery build() {
      // Uses the same messages as the query constructor, which runs these same checks again.
      Utils.checkNotNull(eventDate, "eventDate == null");
      Utils.checkNotNull(category, "category == null");
      return new InsuredBenefitQuery(eventDate, category);
    }
  }
}
