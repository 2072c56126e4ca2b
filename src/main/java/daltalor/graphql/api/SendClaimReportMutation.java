/*
 * Sends one claim-report input as a GraphQL mutation and turns the JSON reply into immutable value
 * objects. The mutation holds its single variable, composes request bodies from the minified query
 * document plus that variable, and parses replies through SimpleOperationResponseParser using the
 * mapper from responseFieldMapper(). Parsing walks down the tree: Data.Mapper reads the top field
 * and hands its object to SendClaimReport.Mapper, which hands each documentStatus list element to
 * DocumentStatus.Mapper. Each response class keeps a static $responseFields table whose indexes
 * its marshaller and mapper share. The response classes compute toString and hashCode once and
 * cache them, which works because every data field is final.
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

import daltalor.graphql.api.type.SendClaimReportInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendClaimReportMutation implements Mutation<SendClaimReportMutation.Data, SendClaimReportMutation.Data, SendClaimReportMutation.Variables> {
  public static final String OPERATION_ID = "25bfebe1771f0597bc3198e3f7c63f2ad9f7d2000a0651b4e841352002513880";

  /**
   * The selection set here must stay in step with the $responseFields tables below, since the
   * mappers read only the fields listed there; a field added here but not to a table is returned
   * by the server yet never read into an object.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation sendClaimReport($data: SendClaimReportInput!) {\n"
        + "  sendClaimReport(data: $data) {\n"
        + "    __typename\n"
        + "    documentStatus {\n"
        + "      __typename\n"
        + "      errorMessage\n"
        + "      documentId\n"
        + "      sendState\n"
        + "    }\n"
        + "    claimId\n"
        + "  }\n"
        + "}"
  );

  /**
   * A shared anonymous instance whose name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "sendClaimReport";
    }
  };

  /**
   * Set once in the constructor from a checked, non-null input, so variables() never returns null
   * for a built mutation.
   */
  private final Variables variables;

  /**
   * Rejects a null input at construction instead of at request time, when the variables are
   * marshalled.
   */
  public SendClaimReportMutation(@NotNull SendClaimReportInput data) {
    Utils.checkNotNull(data, "data == null");
    variables = new Variables(data);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Uses the defaults of no persisted-query mode, full document text included, and the default
    // scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All three overloads go through the same composer; only this one lets the caller turn on
    // persisted-query mode or leave out the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters; the two-argument overloads take custom ones.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response JSON and builds the data part with the mapper returned by
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so byte input follows the same BufferedSource path as
    // stream input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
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
  public SendClaimReportMutation.Data wrapData(SendClaimReportMutation.Data data) {
    // Data is both the raw and the wrapped data type of this operation, so nothing needs wrapping
    // and the argument is returned as is.
    return data;
  }

  @Override
  public SendClaimReportMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SendClaimReportMutation.Data> responseFieldMapper() {
    // Gives a fresh mapper on each call; the mappers hold only their child mappers, so there is no
    // state left over between parses.
    return new SendClaimReportMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until data(...) is called; build() checks it before creating the mutation.
     */
    private @NotNull SendClaimReportInput data;

    Builder() {
    }

    public Builder data(@NotNull SendClaimReportInput data) {
      this.data = data;
      return this;
    }

    public SendClaimReportMutation build() {
      // Reports a missing input before the constructor, which runs the same check again.
      Utils.checkNotNull(data, "data == null");
      return new SendClaimReportMutation(data);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and holding only the "data" entry; it is transient, so serializing a
     * Variables object leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull SendClaimReportInput data;

    Variables(@NotNull SendClaimReportInput data) {
      this.data = data;
      this.valueMap.put("data", data);
    }

    public @NotNull SendClaimReportInput data() {
      return data;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the name "data", which must match the $data variable declared
          // in QUERY_DOCUMENT; the nested fields come from the input type's own marshaller.
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry: field sendClaimReport, with its data argument bound to the variable named "data";
     * the true flag marks the field optional, so a null value in the reply is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sendClaimReport", "sendClaimReport", new UnmodifiableMapBuilder<String, Object>(1)
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "data")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SendClaimReport sendClaimReport;

    /**
     * Cache for toString(); volatile so a value one thread writes is seen by others, and a race
     * only makes two threads build the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because 0 is a valid hash and cannot mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable SendClaimReport sendClaimReport) {
      this.sendClaimReport = sendClaimReport;
    }

    public @Nullable SendClaimReport getSendClaimReport() {
      return this.sendClaimReport;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null sendClaimReport is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], sendClaimReport != null ? sendClaimReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on first call and reused, which is valid only because sendClaimReport is final.
        $toString = "Data{"
          + "sendClaimReport=" + sendClaimReport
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
        return ((this.sendClaimReport == null) ? (that.sendClaimReport == null) : this.sendClaimReport.equals(that.sendClaimReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With sendClaimReport null, h becomes 1 × 1000003 XOR 0 = 1000003, which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sendClaimReport == null) ? 0 : sendClaimReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object.
       */
      final SendClaimReport.Mapper sendClaimReportFieldMapper = new SendClaimReport.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader gets the nested object's reader and passes it to the shared child
        // mapper.
        final SendClaimReport sendClaimReport = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SendClaimReport>() {
          @Override
          public SendClaimReport read(ResponseReader reader) {
            return sendClaimReportFieldMapper.map(reader);
          }
        });
        return new Data(sendClaimReport);
      }
    }
  }

  public static class SendClaimReport {
    /**
     * Index order is __typename, documentStatus, then claimId; the marshaller and mapper both read
     * from it by position, so reordering it without changing them writes or reads the wrong
     * fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("documentStatus", "documentStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("claimId", "claimId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<DocumentStatus> documentStatus;

    final @Nullable String claimId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SendClaimReport(@NotNull String __typename, @Nullable List<DocumentStatus> documentStatus, @Nullable String claimId) {
      // __typename is the only required field, so a reply without it fails here; the list and the
      // claim id may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.documentStatus = documentStatus;
      this.claimId = claimId;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<DocumentStatus> getDocumentStatus() {
      return this.documentStatus;
    }

    public @Nullable String getClaimId() {
      return this.claimId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The list writer gets a raw list and casts each item to DocumentStatus, so the list
          // must hold only DocumentStatus objects.
          writer.writeList($responseFields[1], documentStatus, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DocumentStatus) item).marshaller());
              }
            }
          });
          // Written last, after the list, in the same order as the table.
          writer.writeString($responseFields[2], claimId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SendClaimReport{"
          + "__typename=" + __typename + ", "
          + "documentStatus=" + documentStatus + ", "
          + "claimId=" + claimId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SendClaimReport) {
        SendClaimReport that = (SendClaimReport) o;
        // List.equals compares elements in order, so two replies with the same statuses in a
        // different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.documentStatus == null) ? (that.documentStatus == null) : this.documentStatus.equals(that.documentStatus))
         && ((this.claimId == null) ? (that.claimId == null) : this.claimId.equals(that.claimId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is multiplied in and then XORed in order, so swapping the same values between
      // fields gives a different hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (documentStatus == null) ? 0 : documentStatus.hashCode();
        h *= 1000003;
        h ^= (claimId == null) ? 0 : claimId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SendClaimReport> {
      /**
       * One DocumentStatus mapper is shared by every element of the list.
       */
      final DocumentStatus.Mapper documentStatusFieldMapper = new DocumentStatus.Mapper();

      @Override
      public SendClaimReport map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and mapped by the shared mapper; the list keeps
        // the order of the reply.
        final List<DocumentStatus> documentStatus = reader.readList($responseFields[1], new ResponseReader.ListReader<DocumentStatus>() {
          @Override
          public DocumentStatus read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DocumentStatus>() {
              @Override
              public DocumentStatus read(ResponseReader reader) {
                return documentStatusFieldMapper.map(reader);
              }
            });
          }
        });
        final String claimId = reader.readString($responseFields[2]);
        // The constructor rejects a null __typename read from the reply.
        return new SendClaimReport(__typename, documentStatus, claimId);
      }
    }
  }

  public static class DocumentStatus {
    /**
     * Four string fields; only __typename is marked non-optional, so any of the other three may
     * come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorMessage", "errorMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("documentId", "documentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sendState", "sendState", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String errorMessage;

    final @Nullable String documentId;

    final @Nullable String sendState;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DocumentStatus(@NotNull String __typename, @Nullable String errorMessage, @Nullable String documentId, @Nullable String sendState) {
      // Same rule as in SendClaimReport: the type name is required, and the status fields may each
      // be null on their own.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errorMessage = errorMessage;
      this.documentId = documentId;
      this.sendState = sendState;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getErrorMessage() {
      return this.errorMessage;
    }

    public @Nullable String getDocumentId() {
      return this.documentId;
    }

    public @Nullable String getSendState() {
      return this.sendState;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in table order, index 0 to 3, in step with Mapper.map below.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorMessage);
          writer.writeString($responseFields[2], documentId);
          writer.writeString($responseFields[3], sendState);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The text includes errorMessage as it stands, so a status with no error shows
        // errorMessage=null.
        $toString = "DocumentStatus{"
          + "__typename=" + __typename + ", "
          + "errorMessage=" + errorMessage + ", "
          + "documentId=" + documentId + ", "
          + "sendState=" + sendState
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DocumentStatus) {
        DocumentStatus that = (DocumentStatus) o;
        return this.__typename.equals(that.__typename)
         && ((this.errorMessage == null) ? (that.errorMessage == null) : this.errorMessage.equals(that.errorMessage))
         && ((this.documentId == null) ? (that.documentId == null) : this.documentId.equals(that.documentId))
         && ((this.sendState == null) ? (that.sendState == null) : this.sendState.equals(that.sendState));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With all three optional fields null, only __typename adds bits; each later null step
      // multiplies by 1000003 and XORs 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        h *= 1000003;
        h ^= (documentId == null) ? 0 : documentId.hashCode();
        h *= 1000003;
        h ^= (sendState == null) ? 0 : sendState.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DocumentStatus> {
      @Override
      public DocumentStatus map(ResponseReader reader) {
        // Reads the fields by the same indexes the marshaller writes, so a value written by
        // marshaller() maps back to an equal DocumentStatus.
        final String __typename = reader.readString($responseFields[0]);
        final String errorMessage = reader.readString($responseFields[1]);
        final String documentId = reader.readString($responseFields[2]);
        final String sendState = reader.readString($responseFields[3]);
        return new DocumentStatus(__typename, errorMessage, documentId, sendState);
      }
    }
  }
}
