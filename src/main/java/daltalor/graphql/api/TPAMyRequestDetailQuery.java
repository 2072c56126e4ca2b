/*
 * Builds a GraphQL query that fetches one claim's details under tpaRequests, selected by a claimId
 * variable, and defines the immutable value classes its response is read into. A caller creates
 * the query from a claim id, either directly or through Builder. The Apollo runtime composes the
 * request body from the document, the operation id and Variables, and every parse overload ends in
 * SimpleOperationResponseParser, which drives Data.Mapper. Each Mapper reads fields in the order
 * of its class's $responseFields array and hands nested objects to a child Mapper, along the chain
 * Data, TpaRequests, ClaimDetails, then Document, ContactInfo and TrackingProcess, Step, Event.
 * Marshallers walk the same arrays to write instances back out, and every value class caches its
 * toString and hashCode after first use.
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

import daltalor.graphql.api.type.ClaimStatusType;
import daltalor.graphql.api.type.ClaimType;
import daltalor.graphql.api.type.CustomType;
import daltalor.graphql.api.type.TrackProcessStatusType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is both the raw and the wrapped result type, so no conversion step sits between parsing and
 * the caller. Each instance holds exactly one Variables object, fixed when it is constructed.
 */
public final class TPAMyRequestDetailQuery implements Query<TPAMyRequestDetailQuery.Data, TPAMyRequestDetailQuery.Data, TPAMyRequestDetailQuery.Variables> {
  /**
   * Returned by operationId(). When a request body is composed with autoPersistQueries true, this
   * value goes in the persisted-query extension, so it must keep matching QUERY_DOCUMENT whenever
   * the document text changes.
   */
  public static final String OPERATION_ID = "5e6848423c4641f5fb25bc11b1e449c26d507911ac0cb2423702615f97167509";

  /**
   * The minifier compacts whitespace before the text is stored. Every field selected here is read
   * back by position in a $responseFields array further down. Adding or removing a field therefore
   * means changing that array, the constructor, the Mapper and the marshaller of the same class
   * together. __typename is selected on each object because every value class requires it in its
   * constructor.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TPAMyRequestDetail($claimId: String!) {\n"
        + "  tpaRequests {\n"
        + "    __typename\n"
        + "    claimDetails(claimId: $claimId) {\n"
        + "      __typename\n"
        + "      uploadDocumentsEnabled\n"
        + "      number\n"
        + "      claimNumber\n"
        + "      eventDate\n"
        + "      updateDate\n"
        + "      openingDate\n"
        + "      integrationReqDate\n"
        + "      usedService\n"
        + "      reason\n"
        + "      structure\n"
        + "      structureType\n"
        + "      assistedPerson\n"
        + "      amount\n"
        + "      type\n"
        + "      policyNumber\n"
        + "      assetDamaged\n"
        + "      efnolCategory\n"
        + "      productDescription\n"
        + "      damageType\n"
        + "      guarantee\n"
        + "      conventionAxaCaring\n"
        + "      iban\n"
        + "      questionnaireId\n"
        + "      impactedId\n"
        + "      documents {\n"
        + "        __typename\n"
        + "        id\n"
        + "        type\n"
        + "        mimeType\n"
        + "        documentName\n"
        + "      }\n"
        + "      contactInfo {\n"
        + "        __typename\n"
        + "        name\n"
        + "        surname\n"
        + "        email\n"
        + "        phone\n"
        + "      }\n"
        + "      trackingProcesses {\n"
        + "        __typename\n"
        + "        code\n"
        + "        status\n"
        + "        description\n"
        + "        steps {\n"
        + "          __typename\n"
        + "          showInHeader\n"
        + "          progressNumber\n"
        + "          lastevstatuscode\n"
        + "          code\n"
        + "          name\n"
        + "          status\n"
        + "          descriptions\n"
        + "          events {\n"
        + "            __typename\n"
        + "            statuscode\n"
        + "            type\n"
        + "            code\n"
        + "            title\n"
        + "            descriptions\n"
        + "            date\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name matches the operation name written in QUERY_DOCUMENT, "TPAMyRequestDetail",
   * and the instance is shared by every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TPAMyRequestDetail";
    }
  };

  /**
   * Set once in the constructor and never null afterwards, because the constructor rejects a null
   * claimId before creating it.
   */
  private final TPAMyRequestDetailQuery.Variables variables;

  /**
   * Utils.checkNotNull fails fast with the given message, so a query object can never exist
   * without a claim id to send.
   */
  public TPAMyRequestDetailQuery(@NotNull String claimId) {
    Utils.checkNotNull(claimId, "claimId == null");
    variables = new TPAMyRequestDetailQuery.Variables(claimId);
  }

  @Override
  @NotNull
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  @NotNull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Because raw and wrapped data share the Data type, the parsed value is handed back unchanged.
   */
  @Override
  @NotNull
  public TPAMyRequestDetailQuery.Data wrapData(@Nullable TPAMyRequestDetailQuery.Data data) {
    return data;
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public TPAMyRequestDetailQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is built on each call. Its field initialiser builds TpaRequests.Mapper,
   * which builds the next level, so each call gets its own chain of mappers down to Event.Mapper.
   */
  @Override
  @NotNull
  public ResponseFieldMapper<TPAMyRequestDetailQuery.Data> responseFieldMapper() {
    return new TPAMyRequestDetailQuery.Data.Mapper();
  }

  /**
   * Uses the library defaults: autoPersistQueries false and withQueryDocument true. The full
   * document text is sent along with the variables, and custom scalars use
   * ScalarTypeAdapters.DEFAULT.
   */
  @Override
  @NotNull public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same flags as the no-argument overload, but custom scalars such as the DATE fields are encoded
   * with the adapters the caller supplies.
   */
  @Override
  @NotNull public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Passes both flags straight through. For example, autoPersistQueries true with
   * withQueryDocument false leaves the document text out and relies on the persisted-query
   * extension carrying OPERATION_ID.
   */
  @Override
  @NotNull public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Delegates to the two-argument overload with default scalar adapters, so the DATE fields are
   * decoded by whatever DEFAULT provides.
   */
  @Override
  @NotNull public Response<TPAMyRequestDetailQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull public Response<TPAMyRequestDetailQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the JSON, runs the mapper from
    // responseFieldMapper() over the data object, and collects any errors into the Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull public Response<TPAMyRequestDetailQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull public Response<TPAMyRequestDetailQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // An okio Buffer is a BufferedSource, so writing the bytes into one lets the ByteString
    // overloads reuse the stream-based parser unchanged.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }


  /**
   * The only way to get a Builder from outside the package, because the Builder constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable builder. claimId may be set any number of times and the last value wins. Nothing is
   * checked until build(), which fails fast if claimId was never set or was set to null.
   */
  public static final class Builder {
    private @NotNull String claimId;

    Builder() {
    }

    /**
     * Returns the same builder so calls can be chained, for example builder().claimId(id).build().
     */
    public Builder claimId(@NotNull String claimId) {
      this.claimId = claimId;
      return this;
    }

    public TPAMyRequestDetailQuery build() {
      // Checks here so a missing id is reported from build(). The constructor called next repeats
      // the same check.
      Utils.checkNotNull(claimId, "claimId == null");
      return new TPAMyRequestDetailQuery(claimId);
    }
  }

  /**
   * Keeps the claim id twice: as a typed field for the accessor and the marshaller, and in
   * valueMap for callers that read variables by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order. It is transient, so Java serialisation skips it and
     * only the claimId field is kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String claimId;

    Variables(@NotNull String claimId) {
      this.claimId = claimId;
      // The key "claimId" must match the $claimId variable declared in QUERY_DOCUMENT and the
      // variableName in TpaRequests' argument map; renaming one without the others breaks the
      // link.
      this.valueMap.put("claimId", claimId);
    }

    public @NotNull String claimId() {
      return claimId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map can only be filled by the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Called while the request body is composed. It writes the same value under the same key
          // as valueMap, as a JSON string.
          writer.writeString("claimId", claimId);
        }
      };
    }
  }

  /**
   * One tracking process in a claim's trackingProcesses list. code and status are required;
   * description and the nested steps list may be null.
   */
  public static class TrackingProcess {
    /**
     * Array positions 0 to 4 are the indices used by marshaller() and Mapper.map. The boolean
     * argument is the optional flag: false for __typename, code and status, which the constructor
     * also requires, and true for description and steps.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("steps", "steps", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String code;

    /**
     * Holds an enum built from the JSON string in the Mapper. The marshaller turns it back into a
     * string with rawValue().
     */
    @NotNull
    final TrackProcessStatusType status;

    @Nullable
    final String description;

    @Nullable
    final java.util.List<Step> steps;

    /**
     * Lazily built text, filled on the first toString call. It is transient so it is not
     * serialised and volatile so other threads see the stored string.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. The separate flag below marks it valid, because 0 is itself a possible hash
     * value and cannot serve as an "unset" marker.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the three required fields go through checkNotNull. The nullable description and steps
     * are stored exactly as passed, including null.
     */
    public TrackingProcess(@NotNull String __typename, @NotNull String code,
        @NotNull TrackProcessStatusType status, @Nullable String description,
        @Nullable java.util.List<Step> steps) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.description = description;
      this.steps = steps;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getCode() {
      return this.code;
    }

    public @NotNull TrackProcessStatusType getStatus() {
      return this.status;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public @Nullable java.util.List<Step> getSteps() {
      return this.steps;
    }

    /**
     * Writes fields in $responseFields order. The enum status goes back out as its raw string
     * value, which is the form the Mapper reads it from.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], code);
          writer.writeString($responseFields[2], status.rawValue());
          writer.writeString($responseFields[3], description);
          // The list writer gets an untyped List, casts it to List<Step> and asks each Step's own
          // marshaller to write that element.
          writer.writeList($responseFields[4], steps, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Step $item : (java.util.List<Step>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once from the final fields and reused. Nested lists and objects are included through
      // their own toString methods.
      if ($toString == null) {
        $toString = "TrackingProcess{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "status=" + status + ", "
          + "description=" + description + ", "
          + "steps=" + steps
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity short-cut; otherwise the object must be a TrackingProcess and every field must
      // match.
      if (o == this) {
        return true;
      }
      if (o instanceof TrackingProcess) {
        TrackingProcess that = (TrackingProcess) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null. Nullable fields count as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && this.code.equals(that.code)
         && this.status.equals(that.status)
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.steps == null ? that.steps == null : this.steps.equals(that.steps));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts with h = 1, then for each field multiplies by 1000003 and XORs the field's hash,
      // with int overflow simply wrapping. For example, a __typename whose hash is 65 gives 1 *
      // 1000003 = 1000003, then 1000003 ^ 65 = 999938, before code is mixed in. A null description
      // or steps contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (steps == null) ? 0 : steps.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Step.Mapper is created with this Mapper and reused for every element of every steps list
     * it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<TrackingProcess> {
      final Step.Mapper stepFieldMapper = new Step.Mapper();

      @Override
      public TrackingProcess map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String code = reader.readString($responseFields[1]);
        final String statusStr = reader.readString($responseFields[2]);
        // safeValueOf runs only on a non-null string. A missing status stays null and reaches the
        // constructor, whose checkNotNull then throws.
        final TrackProcessStatusType status = statusStr != null ? TrackProcessStatusType.safeValueOf(statusStr) : null;
        final String description = reader.readString($responseFields[3]);
        // For each list element the reader opens a nested object, and stepFieldMapper turns that
        // object into a Step.
        final java.util.List<Step> steps = reader.readList($responseFields[4], new ResponseReader.ListReader<Step>() {
          @Override
          public Step read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Step>() {
              @Override
              public Step read(ResponseReader reader) {
                return stepFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor's parameter order. This is also where null required
        // values are rejected.
        return new TrackingProcess(__typename, code, status, description, steps);
      }
    }
  }

  /**
   * One event inside a step. statuscode, type and code are required. title, descriptions and date
   * may be null, and date is a custom DATE scalar rather than a plain string field.
   */
  public static class Event {
    /**
     * Indices 0 to 6 are used by the marshaller and the Mapper. The last entry is a custom-type
     * field, so it carries CustomType.DATE and is written and read through the scalar adapters
     * rather than as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statuscode", "statuscode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("descriptions", "descriptions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * An enum parsed from the JSON string in the Mapper and written back with rawValue().
     */
    @NotNull
    final ClaimStatusType statuscode;

    @NotNull
    final String type;

    @NotNull
    final String code;

    @Nullable
    final String title;

    @Nullable
    final java.util.List<String> descriptions;

    /**
     * Stored as a String. The Mapper casts whatever the DATE scalar adapter returns to String.
     */
    @Nullable
    final String date;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for __typename, statuscode, type and code. The nullable title, descriptions and
     * date are kept as given.
     */
    public Event(@NotNull String __typename, @NotNull ClaimStatusType statuscode,
        @NotNull String type, @NotNull String code, @Nullable String title,
        @Nullable java.util.List<String> descriptions, @Nullable String date) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.statuscode = Utils.checkNotNull(statuscode, "statuscode == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.title = title;
      this.descriptions = descriptions;
      this.date = date;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull ClaimStatusType getStatuscode() {
      return this.statuscode;
    }

    public @NotNull String getType() {
      return this.type;
    }

    public @NotNull String getCode() {
      return this.code;
    }

    public @Nullable String getTitle() {
      return this.title;
    }

    public @Nullable java.util.List<String> getDescriptions() {
      return this.descriptions;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum goes out as its raw string, matching the string the Mapper reads and passes
          // to safeValueOf.
          writer.writeString($responseFields[1], statuscode.rawValue());
          writer.writeString($responseFields[2], type);
          writer.writeString($responseFields[3], code);
          writer.writeString($responseFields[4], title);
          // Each description is written as a bare string list item; there are no nested objects
          // here.
          writer.writeList($responseFields[5], descriptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (java.util.List<String>) value) {
                listItemWriter.writeString($item);
              }
            }
          });
          // The cast is valid because entry 6 was created with forCustomType, so the writer can
          // encode date through the DATE adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], date);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached like the other value classes; the date appears as its stored string.
        $toString = "Event{"
          + "__typename=" + __typename + ", "
          + "statuscode=" + statuscode + ", "
          + "type=" + type + ", "
          + "code=" + code + ", "
          + "title=" + title + ", "
          + "descriptions=" + descriptions + ", "
          + "date=" + date
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Event) {
        Event that = (Event) o;
        // Required fields are compared directly, and nullable ones through the null-safe pattern,
        // so two events with no title and no date can still be equal.
        return this.__typename.equals(that.__typename)
         && this.statuscode.equals(that.statuscode)
         && this.type.equals(that.type)
         && this.code.equals(that.code)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.descriptions == null ? that.descriptions == null : this.descriptions.equals(that.descriptions))
         && (this.date == null ? that.date == null : this.date.equals(that.date));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-and-XOR chain over seven fields in declaration order. Reordering
      // fields changes every hash, but equal objects still hash alike because equals compares the
      // same fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= statuscode.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (descriptions == null) ? 0 : descriptions.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state, so one instance can map any number of events. Step.Mapper keeps one and reuses
     * it.
     */
    public static final class Mapper implements ResponseFieldMapper<Event> {
      @Override
      public Event map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String statuscodeStr = reader.readString($responseFields[1]);
        // The enum is built only from a non-null string. A null reaches the constructor and is
        // rejected there.
        final ClaimStatusType statuscode = statuscodeStr != null ? ClaimStatusType.safeValueOf(statuscodeStr) : null;
        final String type = reader.readString($responseFields[2]);
        final String code = reader.readString($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        // Each list element is read as a plain string.
        final java.util.List<String> descriptions = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // The cast assumes the adapter registered for CustomType.DATE produces a String; an
        // adapter that returns another type would make this line throw ClassCastException.
        final String date = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        return new Event(__typename, statuscode, type, code, title, descriptions, date);
      }
    }
  }

  /**
   * One step of a tracking process, with its own descriptions and a nested list of events. Apart
   * from __typename it has two primitive fields and two more required fields.
   */
  public static class Step {
    /**
     * Indices 0 to 8 are shared with the marshaller and the Mapper. showInHeader, progressNumber,
     * lastevstatuscode and code are marked non-optional, alongside __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showInHeader", "showInHeader", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("progressNumber", "progressNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastevstatuscode", "lastevstatuscode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("descriptions", "descriptions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("events", "events", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive boolean, so it has no null state and the Mapper has to find a value in the
     * response.
     */
    final boolean showInHeader;

    /**
     * A primitive int. It is XORed into the hash directly instead of through a wrapper's hashCode.
     */
    final int progressNumber;

    /**
     * Declared with forString in the field array but kept as the ClaimStatusType enum, converted
     * on the way in with safeValueOf and on the way out with rawValue().
     */
    @NotNull
    final ClaimStatusType lastevstatuscode;

    @NotNull
    final String code;

    @Nullable
    final String name;

    /**
     * A plain nullable String here, unlike TrackingProcess, where status is an enum.
     */
    @Nullable
    final String status;

    @Nullable
    final java.util.List<String> descriptions;

    @Nullable
    final java.util.List<Event> events;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only the three required reference fields; the primitives cannot be null and the rest
     * may be.
     */
    public Step(@NotNull String __typename, boolean showInHeader, int progressNumber,
        @NotNull ClaimStatusType lastevstatuscode, @NotNull String code, @Nullable String name,
        @Nullable String status, @Nullable java.util.List<String> descriptions,
        @Nullable java.util.List<Event> events) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.showInHeader = showInHeader;
      this.progressNumber = progressNumber;
      this.lastevstatuscode = Utils.checkNotNull(lastevstatuscode, "lastevstatuscode == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.name = name;
      this.status = status;
      this.descriptions = descriptions;
      this.events = events;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public boolean isShowInHeader() {
      return this.showInHeader;
    }

    public int getProgressNumber() {
      return this.progressNumber;
    }

    public @NotNull ClaimStatusType getLastevstatuscode() {
      return this.lastevstatuscode;
    }

    public @NotNull String getCode() {
      return this.code;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public @Nullable String getStatus() {
      return this.status;
    }

    public @Nullable java.util.List<String> getDescriptions() {
      return this.descriptions;
    }

    public @Nullable java.util.List<Event> getEvents() {
      return this.events;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], showInHeader);
          writer.writeInt($responseFields[2], progressNumber);
          // The enum is written back as its raw string so the response shape is the same as the
          // one read.
          writer.writeString($responseFields[3], lastevstatuscode.rawValue());
          writer.writeString($responseFields[4], code);
          writer.writeString($responseFields[5], name);
          writer.writeString($responseFields[6], status);
          writer.writeList($responseFields[7], descriptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (java.util.List<String>) value) {
                listItemWriter.writeString($item);
              }
            }
          });
          // Each Event is written through its own marshaller, mirroring how the Mapper reads
          // events with Event.Mapper.
          writer.writeList($responseFields[8], events, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Event $item : (java.util.List<Event>) value) {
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
        $toString = "Step{"
          + "__typename=" + __typename + ", "
          + "showInHeader=" + showInHeader + ", "
          + "progressNumber=" + progressNumber + ", "
          + "lastevstatuscode=" + lastevstatuscode + ", "
          + "code=" + code + ", "
          + "name=" + name + ", "
          + "status=" + status + ", "
          + "descriptions=" + descriptions + ", "
          + "events=" + events
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Step) {
        Step that = (Step) o;
        // Primitives are compared with ==. Required references use equals directly, and nullable
        // ones go through the null-safe check.
        return this.__typename.equals(that.__typename)
         && this.showInHeader == that.showInHeader
         && this.progressNumber == that.progressNumber
         && this.lastevstatuscode.equals(that.lastevstatuscode)
         && this.code.equals(that.code)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.status == null ? that.status == null : this.status.equals(that.status))
         && (this.descriptions == null ? that.descriptions == null : this.descriptions.equals(that.descriptions))
         && (this.events == null ? that.events == null : this.events.equals(that.events));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
        // hash. For example, h ^= 1231 when showInHeader is true.
        h ^= Boolean.valueOf(showInHeader).hashCode();
        h *= 1000003;
        // The int goes in as is. For example, progressNumber 3 flips only the two lowest bits of
        // the running value.
        h ^= progressNumber;
        h *= 1000003;
        h ^= lastevstatuscode.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (descriptions == null) ? 0 : descriptions.hashCode();
        h *= 1000003;
        h ^= (events == null) ? 0 : events.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Step> {
      /**
       * Created once per Step.Mapper and reused for every event in every step it maps.
       */
      final Event.Mapper eventFieldMapper = new Event.Mapper();

      @Override
      public Step map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read straight into a primitive, which relies on the response always carrying this
        // non-optional field.
        final boolean showInHeader = reader.readBoolean($responseFields[1]);
        final int progressNumber = reader.readInt($responseFields[2]);
        final String lastevstatuscodeStr = reader.readString($responseFields[3]);
        // Converted only when present; a missing value stays null and is rejected by the Step
        // constructor.
        final ClaimStatusType lastevstatuscode = lastevstatuscodeStr != null ? ClaimStatusType.safeValueOf(lastevstatuscodeStr) : null;
        final String code = reader.readString($responseFields[4]);
        final String name = reader.readString($responseFields[5]);
        final String status = reader.readString($responseFields[6]);
        final java.util.List<String> descriptions = reader.readList($responseFields[7], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Each element is opened as a nested object and mapped by the shared eventFieldMapper.
        final java.util.List<Event> events = reader.readList($responseFields[8], new ResponseReader.ListReader<Event>() {
          @Override
          public Event read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Event>() {
              @Override
              public Event read(ResponseReader reader) {
                return eventFieldMapper.map(reader);
              }
            });
          }
        });
        // Nine positional arguments in constructor order. name and status are adjacent Strings, so
        // swapping them would still compile.
        return new Step(__typename, showInHeader, progressNumber, lastevstatuscode, code, name, status, descriptions, events);
      }
    }
  }

  /**
   * The middle level of the response. It holds only __typename and the claimDetails object chosen
   * by the claimId argument.
   */
  public static class TpaRequests {
    /**
     * The claimDetails argument map says that its claimId argument is the operation variable named
     * claimId, not a literal. The runtime fills it from Variables, and the name must stay in step
     * with the document and Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("claimDetails", "claimDetails", new UnmodifiableMapBuilder<String, Object>(1)
        .put("claimId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "claimId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * May be null, and the constructor does not check it, so callers must handle a response that
     * has no claim details.
     */
    @Nullable
    final ClaimDetails claimDetails;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TpaRequests(@NotNull String __typename, @Nullable ClaimDetails claimDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.claimDetails = claimDetails;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable ClaimDetails getClaimDetails() {
      return this.claimDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Passes null when there is no ClaimDetails, so the written response shows the field as
          // null instead of calling a marshaller on a missing object.
          writer.writeObject($responseFields[1], claimDetails != null ? claimDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TpaRequests{"
          + "__typename=" + __typename + ", "
          + "claimDetails=" + claimDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TpaRequests) {
        TpaRequests that = (TpaRequests) o;
        // A TpaRequests without claimDetails equals another only if that one also has none.
        return this.__typename.equals(that.__typename)
         && (this.claimDetails == null ? that.claimDetails == null : this.claimDetails.equals(that.claimDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With claimDetails null the last step XORs 0, so the result is just (1000003 ^
      // typenameHash) * 1000003, wrapped to int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (claimDetails == null) ? 0 : claimDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TpaRequests> {
      /**
       * The ClaimDetails.Mapper built here in turn builds the Document, ContactInfo and
       * TrackingProcess mappers, so the whole lower chain is created with this Mapper.
       */
      final ClaimDetails.Mapper claimDetailsFieldMapper = new ClaimDetails.Mapper();

      @Override
      public TpaRequests map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null claimDetails in the response gives null here; the object reader only maps an
        // object that is actually present.
        final ClaimDetails claimDetails = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ClaimDetails>() {
          @Override
          public ClaimDetails read(ResponseReader reader) {
            return claimDetailsFieldMapper.map(reader);
          }
        });
        return new TpaRequests(__typename, claimDetails);
      }
    }
  }

  /**
   * The root of the parsed response and the object returned in Response.data. Its only field is
   * the optional tpaRequests object.
   */
  public static class Data implements Operation.Data {
    /**
     * A single optional object field. Its position 0 is what the marshaller and the Mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("tpaRequests", "tpaRequests", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final TpaRequests tpaRequests;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, because tpaRequests is optional; an empty result still produces a Data
     * instance.
     */
    public Data(@Nullable TpaRequests tpaRequests) {
      this.tpaRequests = tpaRequests;
    }

    public @Nullable TpaRequests getTpaRequests() {
      return this.tpaRequests;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object through its own marshaller, or a null field when tpaRequests
          // is absent.
          writer.writeObject($responseFields[0], tpaRequests != null ? tpaRequests.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "tpaRequests=" + tpaRequests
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
        // Equality rests entirely on tpaRequests, so two Data objects that both lack it are equal.
        return (this.tpaRequests == null ? that.tpaRequests == null : this.tpaRequests.equals(that.tpaRequests));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a Data without tpaRequests: h = 1, times 1000003 is 1000003, and XOR with 0 leaves
      // 1000003, which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (tpaRequests == null) ? 0 : tpaRequests.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The entry point used by responseFieldMapper(). It starts mapping at the root and hands the
     * tpaRequests object to its TpaRequests.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TpaRequests.Mapper tpaRequestsFieldMapper = new TpaRequests.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final TpaRequests tpaRequests = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TpaRequests>() {
          @Override
          public TpaRequests read(ResponseReader reader) {
            return tpaRequestsFieldMapper.map(reader);
          }
        });
        return new Data(tpaRequests);
      }
    }
  }

  /**
   * Contact details attached to a claim. Only __typename is required; name, surname, email and
   * phone may each be null.
   */
  public static class ContactInfo {
    /**
     * Indices 0 to 4 line up with the marshaller's writes and the Mapper's reads; every entry
     * after __typename is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("surname", "surname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String name;

    @Nullable
    final String surname;

    @Nullable
    final String email;

    @Nullable
    final String phone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so a contact with every detail missing is still valid.
     */
    public ContactInfo(@NotNull String __typename, @Nullable String name,
        @Nullable String surname, @Nullable String email, @Nullable String phone) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.surname = surname;
      this.email = email;
      this.phone = phone;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public @Nullable String getSurname() {
      return this.surname;
    }

    public @Nullable String getEmail() {
      return this.email;
    }

    public @Nullable String getPhone() {
      return this.phone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the five strings in array order; null values are written as null fields.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], surname);
          writer.writeString($responseFields[3], email);
          writer.writeString($responseFields[4], phone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ContactInfo{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "surname=" + surname + ", "
          + "email=" + email + ", "
          + "phone=" + phone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContactInfo) {
        ContactInfo that = (ContactInfo) o;
        // Each nullable field uses the null-safe comparison, so contacts missing the same details
        // can still be equal.
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.surname == null ? that.surname == null : this.surname.equals(that.surname))
         && (this.email == null ? that.email == null : this.email.equals(that.email))
         && (this.phone == null ? that.phone == null : this.phone.equals(that.phone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of multiply and XOR. For example, with a __typename hash of 65 and the rest
      // null, the value after the first round is 999938. Each later round multiplies by 1000003
      // and XORs 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (surname == null) ? 0 : surname.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless and reused by ClaimDetails.Mapper. It reads all five strings and lets the
     * constructor reject a missing __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<ContactInfo> {
      @Override
      public ContactInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String surname = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        return new ContactInfo(__typename, name, surname, email, phone);
      }
    }
  }

  /**
   * The claim record itself. uploadDocumentsEnabled, number and questionnaireId are required
   * alongside __typename. Four dates are custom DATE scalars, type is the ClaimType enum, and
   * documents, contactInfo and trackingProcesses hold the nested values.
   */
  public static class ClaimDetails {
    /**
     * Twenty-eight entries, indices 0 to 27, each read and written by position. Inserting a field
     * anywhere but the end shifts every later index in both the marshaller and the Mapper. Only
     * indices 0, 1, 2 and 23 are non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("uploadDocumentsEnabled", "uploadDocumentsEnabled", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("claimNumber", "claimNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventDate", "eventDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updateDate", "updateDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("openingDate", "openingDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("integrationReqDate", "integrationReqDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("usedService", "usedService", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reason", "reason", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("structure", "structure", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("structureType", "structureType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assistedPerson", "assistedPerson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyNumber", "policyNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assetDamaged", "assetDamaged", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("efnolCategory", "efnolCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productDescription", "productDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("damageType", "damageType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarantee", "guarantee", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("conventionAxaCaring", "conventionAxaCaring", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("iban", "iban", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionnaireId", "questionnaireId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("impactedId", "impactedId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("documents", "documents", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("contactInfo", "contactInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("trackingProcesses", "trackingProcesses", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive read from a non-optional boolean field, so it always has a value once mapped.
     */
    final boolean uploadDocumentsEnabled;

    @NotNull
    final String number;

    @Nullable
    final String claimNumber;

    @Nullable
    final String eventDate;

    @Nullable
    final String updateDate;

    @Nullable
    final String openingDate;

    @Nullable
    final String integrationReqDate;

    @Nullable
    final String usedService;

    @Nullable
    final String reason;

    @Nullable
    final String structure;

    @Nullable
    final String structureType;

    @Nullable
    final String assistedPerson;

    @Nullable
    final String amount;

    /**
     * A nullable enum. Both the marshaller and the Mapper check for null before converting it,
     * unlike the required enums in the other classes.
     */
    @Nullable
    final ClaimType type;

    @Nullable
    final String policyNumber;

    @Nullable
    final String assetDamaged;

    @Nullable
    final String efnolCategory;

    @Nullable
    final String productDescription;

    @Nullable
    final String damageType;

    @Nullable
    final String guarantee;

    @Nullable
    final String conventionAxaCaring;

    @Nullable
    final String iban;

    /**
     * Required even though it sits among optional fields. It is one of the three references the
     * constructor checks.
     */
    @NotNull
    final String questionnaireId;

    @Nullable
    final String impactedId;

    /**
     * Each element is mapped by Document.Mapper; the list itself may be null when the response
     * omits it.
     */
    @Nullable
    final java.util.List<Document> documents;

    @Nullable
    final ContactInfo contactInfo;

    /**
     * The entry into the tracking tree, where each TrackingProcess holds Steps and each Step holds
     * Events.
     */
    @Nullable
    final java.util.List<TrackingProcess> trackingProcesses;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Twenty-eight positional parameters. Only __typename, number and questionnaireId are
     * null-checked; every other reference may be null.
     */
    public ClaimDetails(@NotNull String __typename, boolean uploadDocumentsEnabled,
        @NotNull String number, @Nullable String claimNumber, @Nullable String eventDate,
        @Nullable String updateDate, @Nullable String openingDate,
        @Nullable String integrationReqDate, @Nullable String usedService,
        @Nullable String reason, @Nullable String structure, @Nullable String structureType,
        @Nullable String assistedPerson, @Nullable String amount, @Nullable ClaimType type,
        @Nullable String policyNumber, @Nullable String assetDamaged,
        @Nullable String efnolCategory, @Nullable String productDescription,
        @Nullable String damageType, @Nullable String guarantee,
        @Nullable String conventionAxaCaring, @Nullable String iban,
        @NotNull String questionnaireId, @Nullable String impactedId,
        @Nullable java.util.List<Document> documents, @Nullable ContactInfo contactInfo,
        @Nullable java.util.List<TrackingProcess> trackingProcesses) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uploadDocumentsEnabled = uploadDocumentsEnabled;
      this.number = Utils.checkNotNull(number, "number == null");
      this.claimNumber = claimNumber;
      this.eventDate = eventDate;
      this.updateDate = updateDate;
      this.openingDate = openingDate;
      this.integrationReqDate = integrationReqDate;
      this.usedService = usedService;
      this.reason = reason;
      this.structure = structure;
      this.structureType = structureType;
      this.assistedPerson = assistedPerson;
      this.amount = amount;
      this.type = type;
      this.policyNumber = policyNumber;
      this.assetDamaged = assetDamaged;
      this.efnolCategory = efnolCategory;
      this.productDescription = productDescription;
      this.damageType = damageType;
      this.guarantee = guarantee;
      this.conventionAxaCaring = conventionAxaCaring;
      this.iban = iban;
      this.questionnaireId = Utils.checkNotNull(questionnaireId, "questionnaireId == null");
      this.impactedId = impactedId;
      this.documents = documents;
      this.contactInfo = contactInfo;
      this.trackingProcesses = trackingProcesses;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public boolean isUploadDocumentsEnabled() {
      return this.uploadDocumentsEnabled;
    }

    public @NotNull String getNumber() {
      return this.number;
    }

    public @Nullable String getClaimNumber() {
      return this.claimNumber;
    }

    public @Nullable String getEventDate() {
      return this.eventDate;
    }

    public @Nullable String getUpdateDate() {
      return this.updateDate;
    }

    public @Nullable String getOpeningDate() {
      return this.openingDate;
    }

    public @Nullable String getIntegrationReqDate() {
      return this.integrationReqDate;
    }

    public @Nullable String getUsedService() {
      return this.usedService;
    }

    public @Nullable String getReason() {
      return this.reason;
    }

    public @Nullable String getStructure() {
      return this.structure;
    }

    public @Nullable String getStructureType() {
      return this.structureType;
    }

    public @Nullable String getAssistedPerson() {
      return this.assistedPerson;
    }

    public @Nullable String getAmount() {
      return this.amount;
    }

    public @Nullable ClaimType getType() {
      return this.type;
    }

    public @Nullable String getPolicyNumber() {
      return this.policyNumber;
    }

    public @Nullable String getAssetDamaged() {
      return this.assetDamaged;
    }

    public @Nullable String getEfnolCategory() {
      return this.efnolCategory;
    }

    public @Nullable String getProductDescription() {
      return this.productDescription;
    }

    public @Nullable String getDamageType() {
      return this.damageType;
    }

    public @Nullable String getGuarantee() {
      return this.guarantee;
    }

    public @Nullable String getConventionAxaCaring() {
      return this.conventionAxaCaring;
    }

    public @Nullable String getIban() {
      return this.iban;
    }

    public @NotNull String getQuestionnaireId() {
      return this.questionnaireId;
    }

    public @Nullable String getImpactedId() {
      return this.impactedId;
    }

    public @Nullable java.util.List<Document> getDocuments() {
      return this.documents;
    }

    public @Nullable ContactInfo getContactInfo() {
      return this.contactInfo;
    }

    public @Nullable java.util.List<TrackingProcess> getTrackingProcesses() {
      return this.trackingProcesses;
    }

    /**
     * Writes all 28 fields in index order, mirroring the read order in Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], uploadDocumentsEnabled);
          writer.writeString($responseFields[2], number);
          writer.writeString($responseFields[3], claimNumber);
          // The four date fields are written with writeCustom, which needs the CustomTypeField
          // cast so the DATE adapter can encode them.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], eventDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], updateDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], openingDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], integrationReqDate);
          writer.writeString($responseFields[8], usedService);
          writer.writeString($responseFields[9], reason);
          writer.writeString($responseFields[10], structure);
          writer.writeString($responseFields[11], structureType);
          writer.writeString($responseFields[12], assistedPerson);
          writer.writeString($responseFields[13], amount);
          // A null type is written as a null field; otherwise the enum's raw string is written,
          // which is what the Mapper reads back.
          writer.writeString($responseFields[14], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[15], policyNumber);
          writer.writeString($responseFields[16], assetDamaged);
          writer.writeString($responseFields[17], efnolCategory);
          writer.writeString($responseFields[18], productDescription);
          writer.writeString($responseFields[19], damageType);
          writer.writeString($responseFields[20], guarantee);
          writer.writeString($responseFields[21], conventionAxaCaring);
          writer.writeString($responseFields[22], iban);
          writer.writeString($responseFields[23], questionnaireId);
          writer.writeString($responseFields[24], impactedId);
          // Each Document and each TrackingProcess is written with its own marshaller, as in the
          // other list fields.
          writer.writeList($responseFields[25], documents, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Document $item : (java.util.List<Document>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // As with claimDetails in TpaRequests, a missing contact is written as a null field
          // instead of calling a marshaller.
          writer.writeObject($responseFields[26], contactInfo != null ? contactInfo.marshaller() : null);
          writer.writeList($responseFields[27], trackingProcesses, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (TrackingProcess $item : (java.util.List<TrackingProcess>) value) {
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
        // Built once. Nested documents, contact and tracking processes are included through their
        // own cached toString output.
        $toString = "ClaimDetails{"
          + "__typename=" + __typename + ", "
          + "uploadDocumentsEnabled=" + uploadDocumentsEnabled + ", "
          + "number=" + number + ", "
          + "claimNumber=" + claimNumber + ", "
          + "eventDate=" + eventDate + ", "
          + "updateDate=" + updateDate + ", "
          + "openingDate=" + openingDate + ", "
          + "integrationReqDate=" + integrationReqDate + ", "
          + "usedService=" + usedService + ", "
          + "reason=" + reason + ", "
          + "structure=" + structure + ", "
          + "structureType=" + structureType + ", "
          + "assistedPerson=" + assistedPerson + ", "
          + "amount=" + amount + ", "
          + "type=" + type + ", "
          + "policyNumber=" + policyNumber + ", "
          + "assetDamaged=" + assetDamaged + ", "
          + "efnolCategory=" + efnolCategory + ", "
          + "productDescription=" + productDescription + ", "
          + "damageType=" + damageType + ", "
          + "guarantee=" + guarantee + ", "
          + "conventionAxaCaring=" + conventionAxaCaring + ", "
          + "iban=" + iban + ", "
          + "questionnaireId=" + questionnaireId + ", "
          + "impactedId=" + impactedId + ", "
          + "documents=" + documents + ", "
          + "contactInfo=" + contactInfo + ", "
          + "trackingProcesses=" + trackingProcesses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClaimDetails) {
        ClaimDetails that = (ClaimDetails) o;
        // Compares all 28 fields. The boolean uses ==, the three required strings use equals
        // directly, and the rest use the null-safe pattern.
        return this.__typename.equals(that.__typename)
         && this.uploadDocumentsEnabled == that.uploadDocumentsEnabled
         && this.number.equals(that.number)
         && (this.claimNumber == null ? that.claimNumber == null : this.claimNumber.equals(that.claimNumber))
         && (this.eventDate == null ? that.eventDate == null : this.eventDate.equals(that.eventDate))
         && (this.updateDate == null ? that.updateDate == null : this.updateDate.equals(that.updateDate))
         && (this.openingDate == null ? that.openingDate == null : this.openingDate.equals(that.openingDate))
         && (this.integrationReqDate == null ? that.integrationReqDate == null : this.integrationReqDate.equals(that.integrationReqDate))
         && (this.usedService == null ? that.usedService == null : this.usedService.equals(that.usedService))
         && (this.reason == null ? that.reason == null : this.reason.equals(that.reason))
         && (this.structure == null ? that.structure == null : this.structure.equals(that.structure))
         && (this.structureType == null ? that.structureType == null : this.structureType.equals(that.structureType))
         && (this.assistedPerson == null ? that.assistedPerson == null : this.assistedPerson.equals(that.assistedPerson))
         && (this.amount == null ? that.amount == null : this.amount.equals(that.amount))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.policyNumber == null ? that.policyNumber == null : this.policyNumber.equals(that.policyNumber))
         && (this.assetDamaged == null ? that.assetDamaged == null : this.assetDamaged.equals(that.assetDamaged))
         && (this.efnolCategory == null ? that.efnolCategory == null : this.efnolCategory.equals(that.efnolCategory))
         && (this.productDescription == null ? that.productDescription == null : this.productDescription.equals(that.productDescription))
         && (this.damageType == null ? that.damageType == null : this.damageType.equals(that.damageType))
         && (this.guarantee == null ? that.guarantee == null : this.guarantee.equals(that.guarantee))
         && (this.conventionAxaCaring == null ? that.conventionAxaCaring == null : this.conventionAxaCaring.equals(that.conventionAxaCaring))
         && (this.iban == null ? that.iban == null : this.iban.equals(that.iban))
         && this.questionnaireId.equals(that.questionnaireId)
         && (this.impactedId == null ? that.impactedId == null : this.impactedId.equals(that.impactedId))
         && (this.documents == null ? that.documents == null : this.documents.equals(that.documents))
         && (this.contactInfo == null ? that.contactInfo == null : this.contactInfo.equals(that.contactInfo))
         && (this.trackingProcesses == null ? that.trackingProcesses == null : this.trackingProcesses.equals(that.trackingProcesses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-by-1000003-and-XOR chain run over all 28 fields. For example, the second
      // round mixes in 1231 or 1237 for uploadDocumentsEnabled, and null fields add 0. Nested
      // objects contribute their own cached hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(uploadDocumentsEnabled).hashCode();
        h *= 1000003;
        h ^= number.hashCode();
        h *= 1000003;
        h ^= (claimNumber == null) ? 0 : claimNumber.hashCode();
        h *= 1000003;
        h ^= (eventDate == null) ? 0 : eventDate.hashCode();
        h *= 1000003;
        h ^= (updateDate == null) ? 0 : updateDate.hashCode();
        h *= 1000003;
        h ^= (openingDate == null) ? 0 : openingDate.hashCode();
        h *= 1000003;
        h ^= (integrationReqDate == null) ? 0 : integrationReqDate.hashCode();
        h *= 1000003;
        h ^= (usedService == null) ? 0 : usedService.hashCode();
        h *= 1000003;
        h ^= (reason == null) ? 0 : reason.hashCode();
        h *= 1000003;
        h ^= (structure == null) ? 0 : structure.hashCode();
        h *= 1000003;
        h ^= (structureType == null) ? 0 : structureType.hashCode();
        h *= 1000003;
        h ^= (assistedPerson == null) ? 0 : assistedPerson.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (policyNumber == null) ? 0 : policyNumber.hashCode();
        h *= 1000003;
        h ^= (assetDamaged == null) ? 0 : assetDamaged.hashCode();
        h *= 1000003;
        h ^= (efnolCategory == null) ? 0 : efnolCategory.hashCode();
        h *= 1000003;
        h ^= (productDescription == null) ? 0 : productDescription.hashCode();
        h *= 1000003;
        h ^= (damageType == null) ? 0 : damageType.hashCode();
        h *= 1000003;
        h ^= (guarantee == null) ? 0 : guarantee.hashCode();
        h *= 1000003;
        h ^= (conventionAxaCaring == null) ? 0 : conventionAxaCaring.hashCode();
        h *= 1000003;
        h ^= (iban == null) ? 0 : iban.hashCode();
        h *= 1000003;
        h ^= questionnaireId.hashCode();
        h *= 1000003;
        h ^= (impactedId == null) ? 0 : impactedId.hashCode();
        h *= 1000003;
        h ^= (documents == null) ? 0 : documents.hashCode();
        h *= 1000003;
        h ^= (contactInfo == null) ? 0 : contactInfo.hashCode();
        h *= 1000003;
        h ^= (trackingProcesses == null) ? 0 : trackingProcesses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper each for documents, contact info and tracking processes, created with this
     * Mapper and reused for every element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<ClaimDetails> {
      final Document.Mapper documentFieldMapper = new Document.Mapper();

      final ContactInfo.Mapper contactInfoFieldMapper = new ContactInfo.Mapper();

      final TrackingProcess.Mapper trackingProcessFieldMapper = new TrackingProcess.Mapper();

      @Override
      public ClaimDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A primitive read, which relies on the non-optional field being present in the response.
        final boolean uploadDocumentsEnabled = reader.readBoolean($responseFields[1]);
        final String number = reader.readString($responseFields[2]);
        final String claimNumber = reader.readString($responseFields[3]);
        // All four date casts assume the DATE scalar adapter yields Strings, the same assumption
        // made for Event.date.
        final String eventDate = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String updateDate = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String openingDate = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String integrationReqDate = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        final String usedService = reader.readString($responseFields[8]);
        final String reason = reader.readString($responseFields[9]);
        final String structure = reader.readString($responseFields[10]);
        final String structureType = reader.readString($responseFields[11]);
        final String assistedPerson = reader.readString($responseFields[12]);
        final String amount = reader.readString($responseFields[13]);
        final String typeStr = reader.readString($responseFields[14]);
        // An enum is built only from a non-null string. Unlike the required enums elsewhere, a
        // null simply leaves type null.
        final ClaimType type = typeStr != null ? ClaimType.safeValueOf(typeStr) : null;
        final String policyNumber = reader.readString($responseFields[15]);
        final String assetDamaged = reader.readString($responseFields[16]);
        final String efnolCategory = reader.readString($responseFields[17]);
        final String productDescription = reader.readString($responseFields[18]);
        final String damageType = reader.readString($responseFields[19]);
        final String guarantee = reader.readString($responseFields[20]);
        final String conventionAxaCaring = reader.readString($responseFields[21]);
        final String iban = reader.readString($responseFields[22]);
        final String questionnaireId = reader.readString($responseFields[23]);
        final String impactedId = reader.readString($responseFields[24]);
        // Each document element is opened as a nested object and mapped by the shared
        // documentFieldMapper.
        final java.util.List<Document> documents = reader.readList($responseFields[25], new ResponseReader.ListReader<Document>() {
          @Override
          public Document read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Document>() {
              @Override
              public Document read(ResponseReader reader) {
                return documentFieldMapper.map(reader);
              }
            });
          }
        });
        // For a null contactInfo no object is mapped and the field stays null.
        final ContactInfo contactInfo = reader.readObject($responseFields[26], new ResponseReader.ObjectReader<ContactInfo>() {
          @Override
          public ContactInfo read(ResponseReader reader) {
            return contactInfoFieldMapper.map(reader);
          }
        });
        // Each process is mapped by trackingProcessFieldMapper, which maps its steps and, through
        // them, their events.
        final java.util.List<TrackingProcess> trackingProcesses = reader.readList($responseFields[27], new ResponseReader.ListReader<TrackingProcess>() {
          @Override
          public TrackingProcess read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TrackingProcess>() {
              @Override
              public TrackingProcess read(ResponseReader reader) {
                return trackingProcessFieldMapper.map(reader);
              }
            });
          }
        });
        // Twenty-eight positional arguments, most of them adjacent Strings. Putting two of them in
        // the wrong order still compiles and silently moves data between fields, so this call must
        // be kept in step with the constructor.
        return new ClaimDetails(__typename, uploadDocumentsEnabled, number, claimNumber, eventDate, updateDate, openingDate, integrationReqDate, usedService, reason, structure, structureType, assistedPerson, amount, type, policyNumber, assetDamaged, efnolCategory, productDescription, damageType, guarantee, conventionAxaCaring, iban, questionnaireId, impactedId, documents, contactInfo, trackingProcesses);
      }
    }
  }

  /**
   * One document linked to a claim. id, mimeType and documentName are required; only type may be
   * null.
   */
  public static class Document {
    /**
     * Indices 0 to 4 are used by the marshaller and the Mapper; type is the only optional entry
     * after __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mimeType", "mimeType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("documentName", "documentName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String type;

    @NotNull
    final String mimeType;

    @NotNull
    final String documentName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four of the five fields are null-checked; only type may be null.
     */
    public Document(@NotNull String __typename, @NotNull String id, @Nullable String type,
        @NotNull String mimeType, @NotNull String documentName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.mimeType = Utils.checkNotNull(mimeType, "mimeType == null");
      this.documentName = Utils.checkNotNull(documentName, "documentName == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getId() {
      return this.id;
    }

    public @Nullable String getType() {
      return this.type;
    }

    public @NotNull String getMimeType() {
      return this.mimeType;
    }

    public @NotNull String getDocumentName() {
      return this.documentName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], type);
          writer.writeString($responseFields[3], mimeType);
          writer.writeString($responseFields[4], documentName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Document{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "mimeType=" + mimeType + ", "
          + "documentName=" + documentName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Document) {
        Document that = (Document) o;
        // Four fields are compared with equals directly and only type with the null-safe form,
        // following which fields the constructor requires.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && this.mimeType.equals(that.mimeType)
         && this.documentName.equals(that.documentName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of multiply by 1000003 and XOR. A null type contributes 0 in the third round.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= mimeType.hashCode();
        h *= 1000003;
        h ^= documentName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless and reused by ClaimDetails.Mapper for every document. A missing required string is
     * caught by the constructor, not here.
     */
    public static final class Mapper implements ResponseFieldMapper<Document> {
      @Override
      public Document map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final String mimeType = reader.readString($responseFields[3]);
        final String documentName = reader.readString($responseFields[4]);
        return new Document(__typename, id, type, mimeType, documentName);
      }
    }
  }
}
