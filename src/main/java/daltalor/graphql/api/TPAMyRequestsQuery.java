/*
 * Describes a GraphQL query with no variables that fetches the caller's claim requests, split into
 * opened and closed claims, and maps the JSON reply into a tree of value objects with final
 * fields. builder() or the constructor gives a query object. composeRequestBody turns it into
 * request bytes through OperationRequestBodyComposer. Each parse overload hands the reply to
 * SimpleOperationResponseParser, which can reach Data.Mapper through responseFieldMapper(). That
 * mapper calls TpaRequests, ClaimsList, OpenedClaim and ClosedClaim mappers in turn, each reading
 * by index from its class's $responseFields array, while each marshaller() walks the same arrays
 * in the same order to write the objects back out.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import daltalor.graphql.api.type.ClaimStatusType;
import daltalor.graphql.api.type.ClaimType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data appears as both type arguments because wrapData returns its input unchanged, and the
 * variables type is the empty Operation.Variables.
 */
public final class TPAMyRequestsQuery implements Query<TPAMyRequestsQuery.Data, TPAMyRequestsQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId() and available to OperationRequestBodyComposer. The
   * default compose overloads still send the full document, so this value only matters when a
   * caller asks for persisted queries.
   */
  public static final String OPERATION_ID = "20c88038e1354ecfcb8fe33ef7e1283f3bdc056bec0b26073d7586d44fdebe0c";

  /**
   * The query text is minified once when the class loads. Its field selection must stay in step
   * with the $responseFields arrays below, because each mapper reads exactly those entries and the
   * reply only carries fields that were selected. Every object level selects __typename because
   * each value class rejects a null one.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TPAMyRequests {\n"
        + "  tpaRequests {\n"
        + "    __typename\n"
        + "    claimsList {\n"
        + "      __typename\n"
        + "      openedClaims {\n"
        + "        __typename\n"
        + "        id\n"
        + "        date\n"
        + "        type\n"
        + "        statuscode\n"
        + "        statusdesc\n"
        + "        fullstatusdesc\n"
        + "        amount\n"
        + "      }\n"
        + "      closedClaims {\n"
        + "        __typename\n"
        + "        id\n"
        + "        date\n"
        + "        type\n"
        + "        statuscode\n"
        + "        statusdesc\n"
        + "        fullstatusdesc\n"
        + "        amount\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(). It carries the same name that follows the query keyword in QUERY_DOCUMENT,
   * so the two should be changed together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TPAMyRequests";
    }
  };

  /**
   * The query declares no variables, so it holds the shared empty instance and never replaces it.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a new Data.Mapper, which in turn creates and owns the nested mapper for
   * tpaRequests.
   */
  @Override
  public ResponseFieldMapper<TPAMyRequestsQuery.Data> responseFieldMapper() {
    return new TPAMyRequestsQuery.Data.Mapper();
  }

  /**
   * Returns its input because the raw data type and the wrapped type are the same class here.
   */
  @Override
  public TPAMyRequestsQuery.Data wrapData(TPAMyRequestsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * This overload and the no-argument one both pass autoPersistQueries=false and
   * withQueryDocument=true, so the request body includes the full query text. Only the
   * three-argument form lets a caller change these flags.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Same flags as above with ScalarTypeAdapters.DEFAULT; every selected leaf field is declared
    // as a string, so no custom adapter is needed to build the body.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The caller chooses both flags; passing true and false, for example, asks the composer to
    // rely on the operation identifier and leave the document text out.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<TPAMyRequestsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The query passes itself so the parser can obtain the Data
    // mapper and build Data from the reply's data section.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<TPAMyRequestsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<TPAMyRequestsQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are written into a new Okio Buffer, which is itself a BufferedSource, so the
    // source-based overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<TPAMyRequestsQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    // Builder holds no state because the query has no variables to set.
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public TPAMyRequestsQuery build() {
      // Each call returns a fresh query; all instances carry the same document, name and empty
      // variables.
      return new TPAMyRequestsQuery();
    }
  }

  /**
   * Root of the reply, holding only the top-level tpaRequests field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry that describes tpaRequests as an optional object; index 0 is used by both the
     * marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("tpaRequests", "tpaRequests", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable TpaRequests tpaRequests;

    /**
     * Cache for toString, null until the first call fills it.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separate from $hashCode because 0 is a valid hash. It is set after $hashCode, so a
     * thread that reads true through this volatile field also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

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
          // A null tpaRequests is written as a null object; otherwise the nested marshaller writes
          // its own fields beneath this one.
          writer.writeObject($responseFields[0], tpaRequests != null ? tpaRequests.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string the first time; they get the same text as long as
      // the nested objects' toString output does not change.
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
        // Compares tpaRequests while allowing null, so two Data objects whose tpaRequests are both
        // null are equal.
        return ((this.tpaRequests == null) ? (that.tpaRequests == null) : this.tpaRequests.equals(that.tpaRequests));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, and for each field it is multiplied by 1000003 and XORed with that
        // field's hash, with int overflow wrapping. With tpaRequests null, this gives 1 × 1000003
        // ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (tpaRequests == null) ? 0 : tpaRequests.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read through it.
       */
      final TpaRequests.Mapper tpaRequestsFieldMapper = new TpaRequests.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader is handed a ResponseReader scoped to the tpaRequests object, so
        // TpaRequests.Mapper reads its own fields relative to that object.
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
   * Middle layer of the reply: a required __typename and an optional claimsList object.
   */
  public static class TpaRequests {
    /**
     * __typename is marked required (optional=false) and claimsList optional; indexes 0 and 1 are
     * used in this order by both marshal and map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("claimsList", "claimsList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable ClaimsList claimsList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TpaRequests(@NotNull String __typename, @Nullable ClaimsList claimsList) {
      // Rejects a null __typename at construction, so a reply missing it fails here rather than
      // later in equals or hashCode, which call methods on it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.claimsList = claimsList;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable ClaimsList getClaimsList() {
      return this.claimsList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in $responseFields order, with a null claimsList written as a null
          // object.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], claimsList != null ? claimsList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TpaRequests{"
        + "__typename=" + __typename + ", "
        + "claimsList=" + claimsList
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
        // __typename is compared directly because the constructor guarantees it is non-null;
        // claimsList is compared with null allowed.
        return this.__typename.equals(that.__typename)
         && ((this.claimsList == null) ? (that.claimsList == null) : this.claimsList.equals(that.claimsList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // For a __typename t and a null claimsList, the result is ((1 × 1000003) ^ t.hashCode()) ×
        // 1000003 ^ 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (claimsList == null) ? 0 : claimsList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TpaRequests> {
      /**
       * One ClaimsList mapper per TpaRequests.Mapper, reused for each object it reads.
       */
      final ClaimsList.Mapper claimsListFieldMapper = new ClaimsList.Mapper();

      @Override
      public TpaRequests map(ResponseReader reader) {
        // __typename is read first, then claimsList through the nested mapper, matching the array
        // order.
        final String __typename = reader.readString($responseFields[0]);
        final ClaimsList claimsList = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ClaimsList>() {
          @Override
          public ClaimsList read(ResponseReader reader) {
            return claimsListFieldMapper.map(reader);
          }
        });

        return new TpaRequests(__typename, claimsList);
      }
    }
  }

  /**
   * Holds the two claim lists under the required __typename; each list, when present, holds one
   * object per claim.
   */
  public static class ClaimsList {
    /**
     * Both lists are marked optional, so openedClaims or closedClaims can be null independently of
     * each other.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("openedClaims", "openedClaims", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("closedClaims", "closedClaims", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<OpenedClaim> openedClaims;

    final @Nullable List<ClosedClaim> closedClaims;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClaimsList(@NotNull String __typename,
        @Nullable List<OpenedClaim> openedClaims,
        @Nullable List<ClosedClaim> closedClaims) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.openedClaims = openedClaims;
      this.closedClaims = closedClaims;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<OpenedClaim> getOpenedClaims() {
      return this.openedClaims;
    }

    public @Nullable List<ClosedClaim> getClosedClaims() {
      return this.closedClaims;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter receives the list being written and writes one object per element
          // through that element's marshaller. Each element must be non-null here, since
          // $item.marshaller() is called on it.
          writer.writeList($responseFields[1], openedClaims, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast to its element type; the list passed in is openedClaims
              // itself, so the cast matches.
              for (OpenedClaim $item : (List<OpenedClaim>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same as the opened list, using ClosedClaim marshallers for closedClaims.
          writer.writeList($responseFields[2], closedClaims, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ClosedClaim $item : (List<ClosedClaim>) items) {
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
        $toString = "ClaimsList{"
        + "__typename=" + __typename + ", "
        + "openedClaims=" + openedClaims + ", "
        + "closedClaims=" + closedClaims
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClaimsList) {
        ClaimsList that = (ClaimsList) o;
        // Lists are compared with List.equals, so both order and elements matter: the same claims
        // in a different order make two ClaimsList objects unequal.
        return this.__typename.equals(that.__typename)
         && ((this.openedClaims == null) ? (that.openedClaims == null) : this.openedClaims.equals(that.openedClaims))
         && ((this.closedClaims == null) ? (that.closedClaims == null) : this.closedClaims.equals(that.closedClaims));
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
        // List.hashCode depends on element order as well, which keeps it consistent with equals
        // above.
        h ^= (openedClaims == null) ? 0 : openedClaims.hashCode();
        h *= 1000003;
        h ^= (closedClaims == null) ? 0 : closedClaims.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ClaimsList> {
      /**
       * There is one element mapper per list, and each is reused for every element of that list.
       */
      final OpenedClaim.Mapper openedClaimFieldMapper = new OpenedClaim.Mapper();

      final ClosedClaim.Mapper closedClaimFieldMapper = new ClosedClaim.Mapper();

      @Override
      public ClaimsList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per array element. Each element is read as an object
        // through listItemReader.readObject and then mapped by openedClaimFieldMapper.
        final List<OpenedClaim> openedClaims = reader.readList($responseFields[1], new ResponseReader.ListReader<OpenedClaim>() {
          @Override
          public OpenedClaim read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OpenedClaim>() {
              @Override
              public OpenedClaim read(ResponseReader reader) {
                return openedClaimFieldMapper.map(reader);
              }
            });
          }
        });
        // Closed claims are read after opened ones, in the same order as the selection and
        // $responseFields.
        final List<ClosedClaim> closedClaims = reader.readList($responseFields[2], new ResponseReader.ListReader<ClosedClaim>() {
          @Override
          public ClosedClaim read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ClosedClaim>() {
              @Override
              public ClosedClaim read(ResponseReader reader) {
                return closedClaimFieldMapper.map(reader);
              }
            });
          }
        });

        return new ClaimsList(__typename, openedClaims, closedClaims);
      }
    }
  }

  /**
   * One claim from the opened list. The reply carries every field as a string. The Mapper turns
   * type and statuscode into ClaimType and ClaimStatusType and keeps date and amount as raw
   * strings, with no parsing.
   */
  public static class OpenedClaim {
    /**
     * Eight entries, indexes 0 to 7, shared by marshal and map; only __typename is required. type
     * and statuscode are declared as strings because their enum values travel as strings in the
     * JSON.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statuscode", "statuscode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusdesc", "statusdesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullstatusdesc", "fullstatusdesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String date;

    /**
     * Holds the enum produced by ClaimType.safeValueOf in the Mapper; null when the reply's type
     * was null.
     */
    final @Nullable ClaimType type;

    final @Nullable ClaimStatusType statuscode;

    final @Nullable String statusdesc;

    final @Nullable String fullstatusdesc;

    /**
     * Kept exactly as the reply's string; nothing here parses it as a number.
     */
    final @Nullable String amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OpenedClaim(@NotNull String __typename,
        @Nullable String id,
        @Nullable String date,
        @Nullable ClaimType type,
        @Nullable ClaimStatusType statuscode,
        @Nullable String statusdesc,
        @Nullable String fullstatusdesc,
        @Nullable String amount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.date = date;
      this.type = type;
      this.statuscode = statuscode;
      this.statusdesc = statusdesc;
      this.fullstatusdesc = fullstatusdesc;
      this.amount = amount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getId() {
      return this.id;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable ClaimType getType() {
      return this.type;
    }

    public @Nullable ClaimStatusType getStatuscode() {
      return this.statuscode;
    }

    public @Nullable String getStatusdesc() {
      return this.statusdesc;
    }

    public @Nullable String getFullstatusdesc() {
      return this.fullstatusdesc;
    }

    public @Nullable String getAmount() {
      return this.amount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all eight fields in array order, matching the order the Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], date);
          // Enums are written back as their rawValue strings, since the field is declared as a
          // string in $responseFields.
          writer.writeString($responseFields[3], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[4], statuscode != null ? statuscode.rawValue() : null);
          writer.writeString($responseFields[5], statusdesc);
          writer.writeString($responseFields[6], fullstatusdesc);
          writer.writeString($responseFields[7], amount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OpenedClaim{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "date=" + date + ", "
        + "type=" + type + ", "
        + "statuscode=" + statuscode + ", "
        + "statusdesc=" + statusdesc + ", "
        + "fullstatusdesc=" + fullstatusdesc + ", "
        + "amount=" + amount
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OpenedClaim) {
        OpenedClaim that = (OpenedClaim) o;
        // Compares all eight fields, allowing null for all except __typename. The enums are
        // compared with equals.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.statuscode == null) ? (that.statuscode == null) : this.statuscode.equals(that.statuscode))
         && ((this.statusdesc == null) ? (that.statusdesc == null) : this.statusdesc.equals(that.statusdesc))
         && ((this.fullstatusdesc == null) ? (that.fullstatusdesc == null) : this.fullstatusdesc.equals(that.fullstatusdesc))
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same hash scheme as above, applied over the eight fields in declaration order;
        // reordering these steps changes the hash values produced.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (statuscode == null) ? 0 : statuscode.hashCode();
        h *= 1000003;
        h ^= (statusdesc == null) ? 0 : statusdesc.hashCode();
        h *= 1000003;
        h ^= (fullstatusdesc == null) ? 0 : fullstatusdesc.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OpenedClaim> {
      @Override
      public OpenedClaim map(ResponseReader reader) {
        // Fields are read in the order they are declared, one index at a time.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String date = reader.readString($responseFields[2]);
        final String typeStr = reader.readString($responseFields[3]);
        final ClaimType type;
        // The null check keeps a missing type as null without calling ClaimType.safeValueOf; only
        // non-null strings are converted.
        if (typeStr != null) {
          type = ClaimType.safeValueOf(typeStr);
        } else {
          type = null;
        }
        final String statuscodeStr = reader.readString($responseFields[4]);
        final ClaimStatusType statuscode;
        if (statuscodeStr != null) {
          // Same null handling for statuscode: a null string stays null, and any other string goes
          // through ClaimStatusType.safeValueOf.
          statuscode = ClaimStatusType.safeValueOf(statuscodeStr);
        } else {
          statuscode = null;
        }
        final String statusdesc = reader.readString($responseFields[5]);
        final String fullstatusdesc = reader.readString($responseFields[6]);
        // amount, like date and the two descriptions, is passed through as a plain string.
        final String amount = reader.readString($responseFields[7]);

        // The constructor rejects a null __typename here, so a reply object without it fails
        // during mapping.
        return new OpenedClaim(__typename, id, date, type, statuscode, statusdesc, fullstatusdesc, amount);
      }
    }
  }

  /**
   * Same layout and behaviour as OpenedClaim, used for the closedClaims list. Because equals tests
   * instanceof against its own class, a ClosedClaim never equals an OpenedClaim, even when every
   * field matches.
   */
  public static class ClosedClaim {
    /**
     * Must stay in step with the closedClaims selection in QUERY_DOCUMENT, since the Mapper reads
     * indexes 0 to 7 from here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statuscode", "statuscode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusdesc", "statusdesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullstatusdesc", "fullstatusdesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String date;

    final @Nullable ClaimType type;

    final @Nullable ClaimStatusType statuscode;

    final @Nullable String statusdesc;

    final @Nullable String fullstatusdesc;

    final @Nullable String amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClosedClaim(@NotNull String __typename,
        @Nullable String id,
        @Nullable String date,
        @Nullable ClaimType type,
        @Nullable ClaimStatusType statuscode,
        @Nullable String statusdesc,
        @Nullable String fullstatusdesc,
        @Nullable String amount) {
      // Rejects a null __typename, which equals and hashCode rely on being present.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.date = date;
      this.type = type;
      this.statuscode = statuscode;
      this.statusdesc = statusdesc;
      this.fullstatusdesc = fullstatusdesc;
      this.amount = amount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getId() {
      return this.id;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable ClaimType getType() {
      return this.type;
    }

    public @Nullable ClaimStatusType getStatuscode() {
      return this.statuscode;
    }

    public @Nullable String getStatusdesc() {
      return this.statusdesc;
    }

    public @Nullable String getFullstatusdesc() {
      return this.fullstatusdesc;
    }

    public @Nullable String getAmount() {
      return this.amount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in array order; the enum fields go out as rawValue strings, or null when unset.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], date);
          writer.writeString($responseFields[3], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[4], statuscode != null ? statuscode.rawValue() : null);
          writer.writeString($responseFields[5], statusdesc);
          writer.writeString($responseFields[6], fullstatusdesc);
          writer.writeString($responseFields[7], amount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClosedClaim{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "date=" + date + ", "
        + "type=" + type + ", "
        + "statuscode=" + statuscode + ", "
        + "statusdesc=" + statusdesc + ", "
        + "fullstatusdesc=" + fullstatusdesc + ", "
        + "amount=" + amount
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClosedClaim) {
        ClosedClaim that = (ClosedClaim) o;
        // Compares all eight fields, allowing null for all except __typename, which the
        // constructor has already checked.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.statuscode == null) ? (that.statuscode == null) : this.statuscode.equals(that.statuscode))
         && ((this.statusdesc == null) ? (that.statusdesc == null) : this.statusdesc.equals(that.statusdesc))
         && ((this.fullstatusdesc == null) ? (that.fullstatusdesc == null) : this.fullstatusdesc.equals(that.fullstatusdesc))
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-by-1000003-and-XOR scheme as OpenedClaim. Equal field values therefore
        // give equal hashes across the two classes, even though the objects are never equal.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (statuscode == null) ? 0 : statuscode.hashCode();
        h *= 1000003;
        h ^= (statusdesc == null) ? 0 : statusdesc.hashCode();
        h *= 1000003;
        h ^= (fullstatusdesc == null) ? 0 : fullstatusdesc.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ClosedClaim> {
      @Override
      public ClosedClaim map(ResponseReader reader) {
        // Reads the fields in the same order the marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String date = reader.readString($responseFields[2]);
        final String typeStr = reader.readString($responseFields[3]);
        final ClaimType type;
        // A null type string stays null; any other string goes through ClaimType.safeValueOf.
        if (typeStr != null) {
          type = ClaimType.safeValueOf(typeStr);
        } else {
          type = null;
        }
        final String statuscodeStr = reader.readString($responseFields[4]);
        final ClaimStatusType statuscode;
        if (statuscodeStr != null) {
          // A null statuscode string stays null; any other string goes through
          // ClaimStatusType.safeValueOf.
          statuscode = ClaimStatusType.safeValueOf(statuscodeStr);
        } else {
          statuscode = null;
        }
        final String statusdesc = reader.readString($responseFields[5]);
        final String fullstatusdesc = reader.readString($responseFields[6]);
        final String amount = reader.readString($responseFields[7]);

        // Builds the claim; the constructor throws if __typename came back null.
        return new ClosedClaim(__typename, id, date, type, statuscode, statusdesc, fullstatusdesc, amount);
      }
    }
  }
}
