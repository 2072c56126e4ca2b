/*
 * Defines a GraphQL query with no variables that fetches a three-level object tree, tpaStructures,
 * then structuresList, then a list of Structure records made of nullable strings and one list of
 * strings. It converts responses to and from immutable Java objects. The query class gives the
 * Apollo request composer its document, id and name, and gives the response parser a Data.Mapper.
 * That mapper walks down through TpaStructures.Mapper, StructuresList.Mapper and Structure.Mapper,
 * and each one reads the fields listed in its own $responseFields array. Each value class also has
 * a marshaller that writes the same fields back in the same array order, and it caches its
 * toString and hashCode after their first use.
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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is both the raw and the wrapped result type, which is why wrapData hands back its argument
 * unchanged; the variables type argument is the plain Variables interface because the document
 * declares no arguments.
 */
public final class TpaStructuresQuery implements Query<TpaStructuresQuery.Data, TpaStructuresQuery.Data, Operation.Variables> {
  /**
   * Opaque identifier returned by operationId() and read by the request body composer along with
   * the document; treat it as paired with QUERY_DOCUMENT below.
   */
  public static final String OPERATION_ID = "d1579646b81c8b556245135cfc5b33a7afd79a723a0d5342ff822cddf86d23bf";

  /**
   * Minified once at class load. Every nested level asks for __typename because each value class
   * constructor rejects a null type name. The field names and nesting here must match the
   * $responseFields arrays that the mappers read and the marshallers write.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TpaStructures {\n"
        + "  tpaStructures {\n"
        + "    __typename\n"
        + "    structuresList {\n"
        + "      __typename\n"
        + "      Structures {\n"
        + "        __typename\n"
        + "        CAP\n"
        + "        CodClinica\n"
        + "        Comune\n"
        + "        Gruppo\n"
        + "        Iban\n"
        + "        IdClinica\n"
        + "        Indirizzo\n"
        + "        NoteTariffario\n"
        + "        PartitaIva\n"
        + "        Provincia\n"
        + "        RagioneSociale\n"
        + "        ReferenteConvenzione\n"
        + "        Regione\n"
        + "        SitoWeb\n"
        + "        Telefono1\n"
        + "        Telefono2\n"
        + "        TipiStruttura\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); it repeats the operation name declared in the document text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TpaStructures";
    }
  };

  /**
   * Fixed to the library's empty variables because the document takes no arguments, so Builder has
   * nothing to set either.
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
   * Returns a new Data.Mapper on each call; each mapper builds its nested mappers once in its
   * fields and reuses them for every object or list item it reads.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Identity, since the raw and wrapped result types are the same class.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Defaults: the persisted-query flag is off and the full document text goes into the body,
    // with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Same defaults as above but with caller-supplied scalar adapters; no field in this query is a
    // custom scalar, so the choice only matters if the selection set changes.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The caller chooses both whether the persisted-query flag is set and whether the document
    // text is included in the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // The parser reads the whole response from the source and maps its data through this query's
    // responseFieldMapper(), using the default scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can do the
    // parsing, with default adapters.
    return parse(new Buffer().write(byteString), ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Same wrapping as the one-argument ByteString form, but it keeps the caller's adapters.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The returned Builder has no settings because the query takes no variables; each build() call
   * returns a fresh query.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Package-private, so code in other packages gets a Builder only through
     * TpaStructuresQuery.builder().
     */
    Builder() {
    }

    public TpaStructuresQuery build() {
      return new TpaStructuresQuery();
    }
  }

  /**
   * Root of the parsed result; it holds the single nullable top-level field.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, with the optional flag (fourth argument) set to true, so a response without
     * tpaStructures still yields a Data. marshaller() and Mapper both refer to it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("tpaStructures", "tpaStructures", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final TpaStructures tpaStructures;

    /**
     * Cached results for toString and hashCode. Transient keeps them out of Java serialization,
     * and volatile makes a value written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash; testing $hashCode against 0 would
     * recompute the hash on every call for such objects.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable TpaStructures tpaStructures) {
      this.tpaStructures = tpaStructures;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null object when tpaStructures is absent; otherwise it delegates to
          // the nested object's own marshaller.
          writer.writeObject($responseFields[0], tpaStructures != null ? tpaStructures.marshaller() : null);
        }
      };
    }

    @Nullable
    public TpaStructures getTpaStructures() {
      return this.tpaStructures;
    }

    @Override
    public String toString() {
      // Built on the first call and returned unchanged afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "tpaStructures=" + tpaStructures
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
        // Null-safe: two Data objects are equal when both lack tpaStructures or when their
        // TpaStructures values are equal.
        return ((this.tpaStructures == null) ? (that.tpaStructures == null) : this.tpaStructures.equals(that.tpaStructures));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with tpaStructures null, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003,
      // and that value is cached. The classes below use the same multiply-then-XOR pattern, one
      // step per field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (tpaStructures == null) ? 0 : tpaStructures.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object that mapper reads.
       */
      final TpaStructures.Mapper tpaStructuresFieldMapper = new TpaStructures.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader receives a reader for the nested object and hands it to the field
        // mapper, so Data itself supplies only the field definition at index 0.
        final TpaStructures tpaStructures = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TpaStructures>() {
          @Override
          public TpaStructures read(ResponseReader reader) {
            return tpaStructuresFieldMapper.map(reader);
          }
        });
        return new Data(tpaStructures);
      }
    }
  }

  /**
   * Middle level of the result: a required type name plus an optional structuresList.
   */
  public static class TpaStructures {
    /**
     * Index 0 is __typename, which is required (optional flag false), and index 1 is
     * structuresList, which is optional. marshaller() and Mapper address fields by these indices,
     * so reordering or inserting entries shifts them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("structuresList", "structuresList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final StructuresList structuresList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TpaStructures(@NotNull String __typename, @Nullable StructuresList structuresList) {
      // Throws immediately with the message "__typename == null" rather than creating an object
      // whose equals and hashCode would later dereference a null name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.structuresList = structuresList;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then the nested object or an explicit null, in the same order
          // as the array.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], structuresList != null ? structuresList.marshaller() : null);
        }
      };
    }

    @Nullable
    public StructuresList getStructuresList() {
      return this.structuresList;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TpaStructures{"
          + "__typename=" + __typename + ", "
          + "structuresList=" + structuresList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TpaStructures) {
        TpaStructures that = (TpaStructures) o;
        // __typename is compared directly because the constructor guarantees it is non-null; only
        // structuresList needs a null check.
        return (this.__typename.equals(that.__typename))
         && ((this.structuresList == null) ? (that.structuresList == null) : this.structuresList.equals(that.structuresList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1000003 and is XORed with the type name's hash. It is then multiplied by
      // 1000003 again, where int overflow wraps silently, and XORed with the list object's hash,
      // or with 0 when that object is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (structuresList == null) ? 0 : structuresList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TpaStructures> {
      final StructuresList.Mapper structuresListFieldMapper = new StructuresList.Mapper();

      @Override
      public TpaStructures map(ResponseReader reader) {
        // A null __typename read here reaches the constructor check, so building this object fails
        // instead of returning one.
        final String __typename = reader.readString($responseFields[0]);
        final StructuresList structuresList = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<StructuresList>() {
          @Override
          public StructuresList read(ResponseReader reader) {
            return structuresListFieldMapper.map(reader);
          }
        });
        return new TpaStructures(__typename, structuresList);
      }
    }
  }

  /**
   * Wrapper around the nullable list of Structure records, plus its type name.
   */
  public static class StructuresList {
    /**
     * Index 1 is a list field, so it is read with readList and written with writeList rather than
     * with the object calls.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("Structures", "Structures", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Keeps the capitalized field name from the document as it stands; the list itself may be
     * null.
     */
    @Nullable
    final List<Structure> Structures;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StructuresList(@NotNull String __typename, @Nullable List<Structure> Structures) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Structures = Structures;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter callback writes each element through that element's own marshaller.
          writer.writeList($responseFields[1], Structures, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast to the element type; each element is dereferenced
              // to get its marshaller, so the list must hold no null entries.
              for (Structure $item : (List<Structure>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Nullable
    public List<Structure> getStructures() {
      // Returns the same reference the constructor received; no copy is made in this class.
      return this.Structures;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StructuresList{"
          + "__typename=" + __typename + ", "
          + "Structures=" + Structures
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StructuresList) {
        StructuresList that = (StructuresList) o;
        return (this.__typename.equals(that.__typename))
         && ((this.Structures == null) ? (that.Structures == null) : this.Structures.equals(that.Structures));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as TpaStructures: 1000003, XOR the type name's hash, multiply by 1000003, XOR
      // the list's hash or 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (Structures == null) ? 0 : Structures.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<StructuresList> {
      /**
       * One Structure.Mapper shared by every item of every list this mapper reads.
       */
      final Structure.Mapper structureFieldMapper = new Structure.Mapper();

      @Override
      public StructuresList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per element; each element is read as an object and handed
        // to structureFieldMapper.
        final List<Structure> Structures = reader.readList($responseFields[1], new ResponseReader.ListReader<Structure>() {
          @Override
          public Structure read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Structure>() {
              @Override
              public Structure read(ResponseReader reader) {
                return structureFieldMapper.map(reader);
              }
            });
          }
        });
        return new StructuresList(__typename, Structures);
      }
    }
  }

  /**
   * One record of the list: a required type name, sixteen nullable strings and one nullable list
   * of strings.
   */
  public static class Structure {
    /**
     * Eighteen definitions at indices 0 to 17; the marshaller, the Mapper and the constructor all
     * follow this order. Every entry except __typename is optional, and index 17 is a list of
     * strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("CAP", "CAP", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("CodClinica", "CodClinica", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Comune", "Comune", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Gruppo", "Gruppo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Iban", "Iban", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("IdClinica", "IdClinica", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Indirizzo", "Indirizzo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("NoteTariffario", "NoteTariffario", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("PartitaIva", "PartitaIva", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Provincia", "Provincia", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("RagioneSociale", "RagioneSociale", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ReferenteConvenzione", "ReferenteConvenzione", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Regione", "Regione", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("SitoWeb", "SitoWeb", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Telefono1", "Telefono1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Telefono2", "Telefono2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("TipiStruttura", "TipiStruttura", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String CAP;

    @Nullable
    final String CodClinica;

    @Nullable
    final String Comune;

    @Nullable
    final String Gruppo;

    @Nullable
    final String Iban;

    @Nullable
    final String IdClinica;

    @Nullable
    final String Indirizzo;

    @Nullable
    final String NoteTariffario;

    @Nullable
    final String PartitaIva;

    @Nullable
    final String Provincia;

    @Nullable
    final String RagioneSociale;

    @Nullable
    final String ReferenteConvenzione;

    @Nullable
    final String Regione;

    @Nullable
    final String SitoWeb;

    @Nullable
    final String Telefono1;

    @Nullable
    final String Telefono2;

    @Nullable
    final List<String> TipiStruttura;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameters are positional, and all but the last are Strings, so swapping two of them still
     * compiles; the Mapper's call must keep exactly this order.
     */
    public Structure(@NotNull String __typename, @Nullable String CAP, @Nullable String CodClinica,
        @Nullable String Comune, @Nullable String Gruppo, @Nullable String Iban,
        @Nullable String IdClinica, @Nullable String Indirizzo, @Nullable String NoteTariffario,
        @Nullable String PartitaIva, @Nullable String Provincia, @Nullable String RagioneSociale,
        @Nullable String ReferenteConvenzione, @Nullable String Regione, @Nullable String SitoWeb,
        @Nullable String Telefono1, @Nullable String Telefono2,
        @Nullable List<String> TipiStruttura) {
      // Only __typename is checked; every other argument may be null and is stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.CAP = CAP;
      this.CodClinica = CodClinica;
      this.Comune = Comune;
      this.Gruppo = Gruppo;
      this.Iban = Iban;
      this.IdClinica = IdClinica;
      this.Indirizzo = Indirizzo;
      this.NoteTariffario = NoteTariffario;
      this.PartitaIva = PartitaIva;
      this.Provincia = Provincia;
      this.RagioneSociale = RagioneSociale;
      this.ReferenteConvenzione = ReferenteConvenzione;
      this.Regione = Regione;
      this.SitoWeb = SitoWeb;
      this.Telefono1 = Telefono1;
      this.Telefono2 = Telefono2;
      this.TipiStruttura = TipiStruttura;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // One write per array entry, in index order; each nullable string is passed to the
          // writer as it is.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], CAP);
          writer.writeString($responseFields[2], CodClinica);
          writer.writeString($responseFields[3], Comune);
          writer.writeString($responseFields[4], Gruppo);
          writer.writeString($responseFields[5], Iban);
          writer.writeString($responseFields[6], IdClinica);
          writer.writeString($responseFields[7], Indirizzo);
          writer.writeString($responseFields[8], NoteTariffario);
          writer.writeString($responseFields[9], PartitaIva);
          writer.writeString($responseFields[10], Provincia);
          writer.writeString($responseFields[11], RagioneSociale);
          writer.writeString($responseFields[12], ReferenteConvenzione);
          writer.writeString($responseFields[13], Regione);
          writer.writeString($responseFields[14], SitoWeb);
          writer.writeString($responseFields[15], Telefono1);
          writer.writeString($responseFields[16], Telefono2);
          // The string list is written element by element through the list item writer.
          writer.writeList($responseFields[17], TipiStruttura, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    @Nullable
    public String getCAP() {
      return this.CAP;
    }

    @Nullable
    public String getCodClinica() {
      return this.CodClinica;
    }

    @Nullable
    public String getComune() {
      return this.Comune;
    }

    @Nullable
    public String getGruppo() {
      return this.Gruppo;
    }

    @Nullable
    public String getIban() {
      return this.Iban;
    }

    @Nullable
    public String getIdClinica() {
      return this.IdClinica;
    }

    @Nullable
    public String getIndirizzo() {
      return this.Indirizzo;
    }

    @Nullable
    public String getNoteTariffario() {
      return this.NoteTariffario;
    }

    @Nullable
    public String getPartitaIva() {
      return this.PartitaIva;
    }

    @Nullable
    public String getProvincia() {
      return this.Provincia;
    }

    @Nullable
    public String getRagioneSociale() {
      return this.RagioneSociale;
    }

    @Nullable
    public String getReferenteConvenzione() {
      return this.ReferenteConvenzione;
    }

    @Nullable
    public String getRegione() {
      return this.Regione;
    }

    @Nullable
    public String getSitoWeb() {
      return this.SitoWeb;
    }

    @Nullable
    public String getTelefono1() {
      return this.Telefono1;
    }

    @Nullable
    public String getTelefono2() {
      return this.Telefono2;
    }

    @Nullable
    public List<String> getTipiStruttura() {
      return this.TipiStruttura;
    }

    @Override
    public String toString() {
      // Built once and reused; every field appears as name=value in declaration order, and a null
      // field prints as the text null.
      if ($toString == null) {
        $toString = "Structure{"
          + "__typename=" + __typename + ", "
          + "CAP=" + CAP + ", "
          + "CodClinica=" + CodClinica + ", "
          + "Comune=" + Comune + ", "
          + "Gruppo=" + Gruppo + ", "
          + "Iban=" + Iban + ", "
          + "IdClinica=" + IdClinica + ", "
          + "Indirizzo=" + Indirizzo + ", "
          + "NoteTariffario=" + NoteTariffario + ", "
          + "PartitaIva=" + PartitaIva + ", "
          + "Provincia=" + Provincia + ", "
          + "RagioneSociale=" + RagioneSociale + ", "
          + "ReferenteConvenzione=" + ReferenteConvenzione + ", "
          + "Regione=" + Regione + ", "
          + "SitoWeb=" + SitoWeb + ", "
          + "Telefono1=" + Telefono1 + ", "
          + "Telefono2=" + Telefono2 + ", "
          + "TipiStruttura=" + TipiStruttura
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Structure) {
        Structure that = (Structure) o;
        // Equal only when every field matches. __typename is compared directly, and the rest use
        // null-safe checks in which two nulls count as equal. The && chain stops at the first
        // mismatch.
        return (this.__typename.equals(that.__typename))
         && ((this.CAP == null) ? (that.CAP == null) : this.CAP.equals(that.CAP))
         && ((this.CodClinica == null) ? (that.CodClinica == null) : this.CodClinica.equals(that.CodClinica))
         && ((this.Comune == null) ? (that.Comune == null) : this.Comune.equals(that.Comune))
         && ((this.Gruppo == null) ? (that.Gruppo == null) : this.Gruppo.equals(that.Gruppo))
         && ((this.Iban == null) ? (that.Iban == null) : this.Iban.equals(that.Iban))
         && ((this.IdClinica == null) ? (that.IdClinica == null) : this.IdClinica.equals(that.IdClinica))
         && ((this.Indirizzo == null) ? (that.Indirizzo == null) : this.Indirizzo.equals(that.Indirizzo))
         && ((this.NoteTariffario == null) ? (that.NoteTariffario == null) : this.NoteTariffario.equals(that.NoteTariffario))
         && ((this.PartitaIva == null) ? (that.PartitaIva == null) : this.PartitaIva.equals(that.PartitaIva))
         && ((this.Provincia == null) ? (that.Provincia == null) : this.Provincia.equals(that.Provincia))
         && ((this.RagioneSociale == null) ? (that.RagioneSociale == null) : this.RagioneSociale.equals(that.RagioneSociale))
         && ((this.ReferenteConvenzione == null) ? (that.ReferenteConvenzione == null) : this.ReferenteConvenzione.equals(that.ReferenteConvenzione))
         && ((this.Regione == null) ? (that.Regione == null) : this.Regione.equals(that.Regione))
         && ((this.SitoWeb == null) ? (that.SitoWeb == null) : this.SitoWeb.equals(that.SitoWeb))
         && ((this.Telefono1 == null) ? (that.Telefono1 == null) : this.Telefono1.equals(that.Telefono1))
         && ((this.Telefono2 == null) ? (that.Telefono2 == null) : this.Telefono2.equals(that.Telefono2))
         && ((this.TipiStruttura == null) ? (that.TipiStruttura == null) : this.TipiStruttura.equals(that.TipiStruttura));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all eighteen fields in declaration order. Example: with __typename "a" (hash 97),
      // the first step gives 1000003 ^ 97 = 999970. Each of the seventeen remaining fields then
      // multiplies by 1000003, wrapping on int overflow, and XORs in its hash, or 0 for null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (CAP == null) ? 0 : CAP.hashCode();
        h *= 1000003;
        h ^= (CodClinica == null) ? 0 : CodClinica.hashCode();
        h *= 1000003;
        h ^= (Comune == null) ? 0 : Comune.hashCode();
        h *= 1000003;
        h ^= (Gruppo == null) ? 0 : Gruppo.hashCode();
        h *= 1000003;
        h ^= (Iban == null) ? 0 : Iban.hashCode();
        h *= 1000003;
        h ^= (IdClinica == null) ? 0 : IdClinica.hashCode();
        h *= 1000003;
        h ^= (Indirizzo == null) ? 0 : Indirizzo.hashCode();
        h *= 1000003;
        h ^= (NoteTariffario == null) ? 0 : NoteTariffario.hashCode();
        h *= 1000003;
        h ^= (PartitaIva == null) ? 0 : PartitaIva.hashCode();
        h *= 1000003;
        h ^= (Provincia == null) ? 0 : Provincia.hashCode();
        h *= 1000003;
        h ^= (RagioneSociale == null) ? 0 : RagioneSociale.hashCode();
        h *= 1000003;
        h ^= (ReferenteConvenzione == null) ? 0 : ReferenteConvenzione.hashCode();
        h *= 1000003;
        h ^= (Regione == null) ? 0 : Regione.hashCode();
        h *= 1000003;
        h ^= (SitoWeb == null) ? 0 : SitoWeb.hashCode();
        h *= 1000003;
        h ^= (Telefono1 == null) ? 0 : Telefono1.hashCode();
        h *= 1000003;
        h ^= (Telefono2 == null) ? 0 : Telefono2.hashCode();
        h *= 1000003;
        h ^= (TipiStruttura == null) ? 0 : TipiStruttura.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Structure> {
      /**
       * Holds no nested mappers, because a Structure contains only strings and one list of
       * strings.
       */
      @Override
      public Structure map(ResponseReader reader) {
        // Each value is read by its own field definition, in the same index order the marshaller
        // writes.
        final String __typename = reader.readString($responseFields[0]);
        final String CAP = reader.readString($responseFields[1]);
        final String CodClinica = reader.readString($responseFields[2]);
        final String Comune = reader.readString($responseFields[3]);
        final String Gruppo = reader.readString($responseFields[4]);
        final String Iban = reader.readString($responseFields[5]);
        final String IdClinica = reader.readString($responseFields[6]);
        final String Indirizzo = reader.readString($responseFields[7]);
        final String NoteTariffario = reader.readString($responseFields[8]);
        final String PartitaIva = reader.readString($responseFields[9]);
        final String Provincia = reader.readString($responseFields[10]);
        final String RagioneSociale = reader.readString($responseFields[11]);
        final String ReferenteConvenzione = reader.readString($responseFields[12]);
        final String Regione = reader.readString($responseFields[13]);
        final String SitoWeb = reader.readString($responseFields[14]);
        final String Telefono1 = reader.readString($responseFields[15]);
        final String Telefono2 = reader.readString($responseFields[16]);
        // Each list element is read as a plain string by the item reader.
        final List<String> TipiStruttura = reader.readList($responseFields[17], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // The arguments must follow the constructor's parameter order exactly; a null __typename
        // makes the constructor throw.
        return new Structure(__typename, CAP, CodClinica, Comune, Gruppo, Iban, IdClinica, Indirizzo, NoteTariffario, PartitaIva, Provincia, RagioneSociale, ReferenteConvenzione, Regione, SitoWeb, Telefono1, Telefono2, TipiStruttura);
      }
    }
  }
}
