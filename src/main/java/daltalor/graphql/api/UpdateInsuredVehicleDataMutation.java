/*
 * Defines one GraphQL mutation for the Apollo client. It sends a single InsuredVehicleDataInput
 * variable and reads back the addInsuredVehicleData object with six string fields. A caller builds
 * the operation through the constructor or Builder, and Variables holds the input and marshals it
 * under the key "data". composeRequestBody hands the operation to OperationRequestBodyComposer,
 * which uses the minified document. On the way back, parse runs the response bytes through
 * SimpleOperationResponseParser, which uses Data.Mapper and then AddInsuredVehicleData.Mapper to
 * rebuild immutable value objects whose marshallers can write the same fields out again.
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
import java.util.Map;

import daltalor.graphql.api.type.InsuredVehicleDataInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateInsuredVehicleDataMutation implements Mutation<UpdateInsuredVehicleDataMutation.Data, UpdateInsuredVehicleDataMutation.Data, UpdateInsuredVehicleDataMutation.Variables> {
  public static final String OPERATION_ID =
      "96d4a9e220fa6752d9d1f78776982c67484777f80ab3b4033f0fe2ef38054b6c";

  /**
   * Minified once at class load, and queryDocument() returns this same string. The operation is
   * named updateInsuredVehicleData, but it selects the field addInsuredVehicleData, and the
   * response is keyed by that field name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateInsuredVehicleData($data: InsuredVehicleDataInput!) {\n"
        + "  addInsuredVehicleData(data: $data) {\n"
        + "    __typename\n"
        + "    policyId\n"
        + "    userId\n"
        + "    personId\n"
        + "    drivingLicenceExpDate\n"
        + "    roadworthinessExpDate\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); its string matches the operation name declared inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateInsuredVehicleData";
    }
  };

  private final UpdateInsuredVehicleDataMutation.Variables variables;

  /**
   * Rejects a null input at construction, because the document declares $data as non-null
   * (InsuredVehicleDataInput!).
   */
  public UpdateInsuredVehicleDataMutation(@NotNull InsuredVehicleDataInput data) {
    Utils.checkNotNull(data, "data == null");
    variables = new UpdateInsuredVehicleDataMutation.Variables(data );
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
  public UpdateInsuredVehicleDataMutation.Data wrapData(UpdateInsuredVehicleDataMutation.Data data) {
    return data;
  }

  @Override
  public UpdateInsuredVehicleDataMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateInsuredVehicleDataMutation.Data> responseFieldMapper() {
    return new UpdateInsuredVehicleDataMutation.Data.Mapper();
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateInsuredVehicleDataMutation.Data> parse(
      @NotNull BufferedSource source) throws IOException {
    // The parser reads the JSON envelope and builds Data through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<UpdateInsuredVehicleDataMutation.Data> parse(
      @NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateInsuredVehicleDataMutation.Data> parse(@NotNull ByteString byteString)
      throws IOException {
    // Copies the bytes into a fresh okio Buffer and reuses the BufferedSource path, so all four
    // parse variants end in SimpleOperationResponseParser.
    return parse(new Buffer().write(byteString), ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<UpdateInsuredVehicleDataMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The data field may stay null until build(), which checks it and then lets the constructor
   * check it again.
   */
  public static final class Builder {
    @NotNull private InsuredVehicleDataInput data;

    Builder() {
    }

    public Builder data(@NotNull InsuredVehicleDataInput data) {
      this.data = data;
      return this;
    }

    public UpdateInsuredVehicleDataMutation build() {
      Utils.checkNotNull(data, "data == null");
      return new UpdateInsuredVehicleDataMutation(data );
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it. It holds exactly one entry, put there by the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull InsuredVehicleDataInput data;

    Variables(@NotNull InsuredVehicleDataInput data) {
      this.data = data;
      // The key "data" matches both the $data variable in the document and the name the marshaller
      // writes.
      this.valueMap.put("data", data);

    }

    public @NotNull InsuredVehicleDataInput data() {
      return data;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Nests the input object's own marshaller under "data" instead of flattening its fields.
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  /**
   * Top-level response holder. Its only field is nullable, because $responseFields marks
   * addInsuredVehicleData as optional.
   */
  public static class Data implements Operation.Data {
    @Nullable final UpdateInsuredVehicleDataMutation.AddInsuredVehicleData addInsuredVehicleData;

    public Data(@Nullable AddInsuredVehicleData addInsuredVehicleData) {
      this.addInsuredVehicleData = addInsuredVehicleData;
    }

    public @Nullable AddInsuredVehicleData getAddInsuredVehicleData() {
      return this.addInsuredVehicleData;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("rawtypes")
        public void marshal(ResponseWriter writer) {
          // A null child is passed on as a null marshaller rather than skipped.
          writer.writeObject($responseFields[0], addInsuredVehicleData != null ? addInsuredVehicleData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The volatile cache makes a computed string visible to other threads. Concurrent first
      // calls may each build the string, but they yield equal values.
      if ($toString == null) {
        $toString = "Data{"
          + "addInsuredVehicleData=" + addInsuredVehicleData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Compares only the nested object and treats two nulls as equal. Any object that is not a
      // Data gives false.
      boolean result = false;
      if (o instanceof Data) {
        Data that = (Data) o;
        result = (this.addInsuredVehicleData==null) ? (that.addInsuredVehicleData==null) : this.addInsuredVehicleData.equals(that.addInsuredVehicleData);
      }
      return result;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null child the result is 1 × 1000003 XOR 0, which is 1000003. Otherwise it is
        // 1000003 XOR the child's hash.
        int h = 1;
        h *= 1000003;
        h ^= (addInsuredVehicleData == null) ? 0 : this.addInsuredVehicleData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The single descriptor binds the field's argument "data" to the operation variable "data"
     * (kind Variable), marks the field nullable and sets no conditions. Both the marshaller and
     * the Mapper read index 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addInsuredVehicleData", "addInsuredVehicleData", new UnmodifiableMapBuilder<String, Object>(1)
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Caches for toString and hashCode. A separate flag is used because 0 could be a real hash
     * value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdateInsuredVehicleDataMutation.Data> {
      /**
       * Created once per Data.Mapper and reused on every read of the nested object.
       */
      final AddInsuredVehicleData.Mapper addInsuredVehicleDataFieldMapper = new AddInsuredVehicleData.Mapper();

      @Override
      public UpdateInsuredVehicleDataMutation.Data map(ResponseReader reader) {
        // The ObjectReader callback hands the nested JSON object to the child mapper.
        final AddInsuredVehicleData addInsuredVehicleData = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddInsuredVehicleData>() {
          @Override
          public AddInsuredVehicleData read(ResponseReader reader) {
            return addInsuredVehicleDataFieldMapper.map(reader);
          }
        });
        return new UpdateInsuredVehicleDataMutation.Data(addInsuredVehicleData);
      }
    }
  }

  /**
   * Selection result whose fields follow the order of the query document. Instances are immutable,
   * and their toString and hashCode are memoized.
   */
  public static class AddInsuredVehicleData {
    @NotNull final String __typename;

    @Nullable final String policyId;

    @Nullable final String userId;

    @Nullable final String personId;

    @Nullable final String drivingLicenceExpDate;

    @Nullable final String roadworthinessExpDate;

    public AddInsuredVehicleData(@NotNull String __typename, @Nullable String policyId,
        @Nullable String userId, @Nullable String personId, @Nullable String drivingLicenceExpDate,
        @Nullable String roadworthinessExpDate) {
      // __typename is the only required field and is checked for null here; the other five fields
      // accept null, matching their nullable descriptors.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.policyId = policyId;
      this.userId = userId;
      this.personId = personId;
      this.drivingLicenceExpDate = drivingLicenceExpDate;
      this.roadworthinessExpDate = roadworthinessExpDate;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getPolicyId() {
      return this.policyId;
    }

    public @Nullable String getUserId() {
      return this.userId;
    }

    public @Nullable String getPersonId() {
      return this.personId;
    }

    public @Nullable String getDrivingLicenceExpDate() {
      return this.drivingLicenceExpDate;
    }

    public @Nullable String getRoadworthinessExpDate() {
      return this.roadworthinessExpDate;
    }

    /**
     * Writes the fields in the same index order that $responseFields and the Mapper use.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], policyId);
          writer.writeString($responseFields[2], userId);
          writer.writeString($responseFields[3], personId);
          writer.writeString($responseFields[4], drivingLicenceExpDate);
          writer.writeString($responseFields[5], roadworthinessExpDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddInsuredVehicleData{"
          + "__typename=" + __typename + ", "
          + "policyId=" + policyId + ", "
          + "userId=" + userId + ", "
          + "personId=" + personId + ", "
          + "drivingLicenceExpDate=" + drivingLicenceExpDate + ", "
          + "roadworthinessExpDate=" + roadworthinessExpDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity shortcut. It is followed by a field-by-field comparison that treats two nulls as
      // equal.
      if (o == this) {
        return true;
      }
      if (o instanceof AddInsuredVehicleData) {
        AddInsuredVehicleData that = (AddInsuredVehicleData) o;
        return this.__typename.equals(that.__typename)
         && (this.policyId == null ? that.policyId == null : this.policyId.equals(that.policyId))
         && (this.userId == null ? that.userId == null : this.userId.equals(that.userId))
         && (this.personId == null ? that.personId == null : this.personId.equals(that.personId))
         && (this.drivingLicenceExpDate == null ? that.drivingLicenceExpDate == null : this.drivingLicenceExpDate.equals(that.drivingLicenceExpDate))
         && (this.roadworthinessExpDate == null ? that.roadworthinessExpDate == null : this.roadworthinessExpDate.equals(that.roadworthinessExpDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step computes h = (h × 1000003) XOR fieldHash, with 0 standing in for a null field,
        // and int overflow wraps around. For example, if __typename hashes to t and all five
        // nullable fields are null, h is (1000003 XOR t) multiplied by 1000003 five more times.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (policyId == null) ? 0 : this.policyId.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : this.userId.hashCode();
        h *= 1000003;
        h ^= (personId == null) ? 0 : this.personId.hashCode();
        h *= 1000003;
        h ^= (drivingLicenceExpDate == null) ? 0 : this.drivingLicenceExpDate.hashCode();
        h *= 1000003;
        h ^= (roadworthinessExpDate == null) ? 0 : this.roadworthinessExpDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Index order here must match the marshaller and the Mapper, because both address fields by
     * position; reordering would mix up the values. The arguments are the response name, the field
     * name, no arguments (null), the nullability flag and no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyId", "policyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("personId", "personId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("drivingLicenceExpDate", "drivingLicenceExpDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roadworthinessExpDate", "roadworthinessExpDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Per-instance caches that toString() and hashCode() fill on first use.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads the six strings by descriptor index. If __typename comes back null, the constructor's
     * check throws.
     */
    public static final class Mapper implements ResponseFieldMapper<AddInsuredVehicleData> {
      @Override
      public AddInsuredVehicleData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String policyId = reader.readString($responseFields[1]);
        final String userId = reader.readString($responseFields[2]);
        final String personId = reader.readString($responseFields[3]);
        final String drivingLicenceExpDate = reader.readString($responseFields[4]);
        final String roadworthinessExpDate = reader.readString($responseFields[5]);
        // The arguments follow constructor order, which equals the descriptor index order 0 to 5.
        return new AddInsuredVehicleData(__typename, policyId, userId, personId, drivingLicenceExpDate, roadworthinessExpDate);
      }
    }
  }
}
