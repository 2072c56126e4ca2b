/*
 * Describes one GraphQL mutation that sends a ClaimReportInput as the $data variable and reads
 * back an object with a type name and a required reportId string. The outer class keeps the
 * immutable Variables and serves the document, identifier and name to the Apollo runtime. Request
 * bodies come from OperationRequestBodyComposer, and every parse overload ends in
 * SimpleOperationResponseParser. That parser runs Data.Mapper, which reads the nested
 * CreateClaimReport through its own Mapper. The marshallers write the same fields back in
 * $responseFields order.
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

import daltalor.graphql.api.type.ClaimReportInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("all")
public final class CreateClaimReportMutation implements Mutation<CreateClaimReportMutation.Data, CreateClaimReportMutation.Data, CreateClaimReportMutation.Variables> {
  /**
   * Opaque identifier returned by operationId(); it is a separate constant from QUERY_DOCUMENT, so
   * editing the document text does not update it.
   */
  public static final String OPERATION_ID = "6958ebef171537668eb9b2e39b3e80fce9bb6a0eae5148a73a4b725cd598cc9c";

  /**
   * The selected fields must match the $responseFields arrays below, and $data must match the
   * variable key written by Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createClaimReportMutation($data: ClaimReportInput!) {\n"
        + "  createClaimReport(data: $data) {\n"
        + "    __typename\n"
        + "    reportId\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared instance returned by name(); its string equals the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createClaimReportMutation";
    }
  };

  /**
   * Assigned once in the constructor, so the input cannot change after the mutation is created.
   */
  private final CreateClaimReportMutation.Variables variables;

  /**
   * A null input is rejected here, so the later marshaller can call data.marshaller() without a
   * check.
   */
  public CreateClaimReportMutation(@NotNull ClaimReportInput data) {
    Utils.checkNotNull(data, "data == null");
    variables = new CreateClaimReportMutation.Variables(data);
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
  public CreateClaimReportMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; the mapper holds no state beyond its nested field
   * mapper.
   */
  @Override
  public ResponseFieldMapper<CreateClaimReportMutation.Data> responseFieldMapper() {
    return new CreateClaimReportMutation.Data.Mapper();
  }

  @Override
  public CreateClaimReportMutation.Data wrapData(CreateClaimReportMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes the same fixed false and true flags as the no-argument overload, with scalar adapters
   * chosen by the caller.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    );
  }

  /**
   * The other parse overloads all delegate down to this one.
   */
  @Override
  public @NotNull Response<CreateClaimReportMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public @NotNull Response<CreateClaimReportMutation.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that forwards the caller's own flags instead of the fixed false and true.
   */
  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource path can read them.
   */
  @Override
  public @NotNull Response<CreateClaimReportMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<CreateClaimReportMutation.Data> parse(@NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * data stays null until data(...) is called, so build() fails through Utils.checkNotNull if that
   * call is skipped.
   */
  public static final class Builder {
    private @NotNull ClaimReportInput data;

    Builder() {
    }

    public Builder data(@NotNull ClaimReportInput data) {
      this.data = data;
      return this;
    }

    public CreateClaimReportMutation build() {
      Utils.checkNotNull(data, "data == null");
      return new CreateClaimReportMutation(data);
    }
  }

  /**
   * Holds the single input under the key "data", which must match the $data variable in
   * QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and excluded from Java serialization; valueMap() exposes it only as an
     * unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull ClaimReportInput data;

    Variables(@NotNull ClaimReportInput data) {
      this.data = data;
      this.valueMap.put("data", data);
    }

    public @NotNull ClaimReportInput data() {
      return data;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Delegates writing of the nested input object to the input type's own marshaller.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the createClaimReport field's data argument to the operation variable named data. The
     * true flag marks the field optional, which is why the field below may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createClaimReport", "createClaimReport", new UnmodifiableMapBuilder<String, Object>(1)
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateClaimReportMutation.CreateClaimReport createClaimReport;

    /**
     * Caches for toString and hashCode. Because every input field is final, threads that race here
     * compute identical values.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateClaimReportMutation.CreateClaimReport createClaimReport) {
      this.createClaimReport = createClaimReport;
    }

    public @Nullable CreateClaimReportMutation.CreateClaimReport getCreateClaimReport() {
      return this.createClaimReport;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null instead of calling a marshaller when the nested object is absent.
          writer.writeObject($responseFields[0], createClaimReport != null ? createClaimReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createClaimReport=" + createClaimReport
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateClaimReportMutation.Data) {
        CreateClaimReportMutation.Data that = (CreateClaimReportMutation.Data) o;
        // Equal when both nested objects are null, or when CreateClaimReport.equals matches them.
        return ((this.createClaimReport == null) ? (that.createClaimReport == null) : this.createClaimReport.equals(that.createClaimReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null nested object the result is 1 * 1000003 ^ 0 = 1000003; the value is computed
      // once and then reused.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createClaimReport == null) ? 0 : createClaimReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateClaimReportMutation.Data> {
      final CreateClaimReportMutation.CreateClaimReport.Mapper createClaimReportFieldMapper = new CreateClaimReportMutation.CreateClaimReport.Mapper();

      @Override
      public CreateClaimReportMutation.Data map(ResponseReader reader) {
        // Reads the nested object through the field mapper created once per Data.Mapper.
        final CreateClaimReportMutation.CreateClaimReport createClaimReport = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateClaimReportMutation.CreateClaimReport>() {
          @Override
          public CreateClaimReportMutation.CreateClaimReport read(ResponseReader reader) {
            return createClaimReportFieldMapper.map(reader);
          }
        });
        return new CreateClaimReportMutation.Data(createClaimReport);
      }
    }
  }

  public static class CreateClaimReport {
    /**
     * Index 0 is __typename and index 1 is reportId. Both carry false, so both are required, and
     * the mapper and marshaller rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reportId", "reportId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String reportId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required, so a response missing either one makes construction fail in
     * Utils.checkNotNull.
     */
    public CreateClaimReport(@NotNull String __typename, @NotNull String reportId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.reportId = Utils.checkNotNull(reportId, "reportId == null");
    }

    public @NotNull String getReportId() {
      return this.reportId;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order the mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], reportId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateClaimReport{"
          + "__typename=" + __typename + ", "
          + "reportId=" + reportId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateClaimReportMutation.CreateClaimReport) {
        CreateClaimReportMutation.CreateClaimReport that = (CreateClaimReportMutation.CreateClaimReport) o;
        // Both fields are non-null by construction, so they are compared directly with
        // String.equals.
        return this.__typename.equals(that.__typename)
         && this.reportId.equals(that.reportId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
      // field order: __typename first, then reportId.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= reportId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateClaimReportMutation.CreateClaimReport> {
      @Override
      public CreateClaimReportMutation.CreateClaimReport map(ResponseReader reader) {
        // If either readString yields null, the constructor call below rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String reportId = reader.readString($responseFields[1]);
        return new CreateClaimReportMutation.CreateClaimReport(__typename, reportId);
      }
    }
  }
}
