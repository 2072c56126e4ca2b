/*
 * Describes one GraphQL query that takes a required codClinica string and asks for the doctors of
 * a structure, then turns the JSON response into a tree of value objects. A caller builds the
 * query through the constructor or the Builder, the client gets the request body from
 * composeRequestBody, and later passes the response bytes to parse, which runs Data.Mapper. Each
 * mapper reads its own level's fields and hands nested objects to a child mapper, so data flows
 * from Data to TpaStructures to StructureDetails to a list of Doctor. The marshaller methods walk
 * the same tree in the other direction to write it back out. Each value class links a static
 * $responseFields array to its mapper and marshaller by array position, and computes toString and
 * hashCode once on first use.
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
 * Data serves as both the raw response type and the wrapped result type, so wrapData has nothing
 * to convert.
 */
@SuppressWarnings("NullableProblems")
public final class TpaStructureDetailsQuery implements Query<TpaStructureDetailsQuery.Data, TpaStructureDetailsQuery.Data, TpaStructureDetailsQuery.Variables> {
  /**
   * Returned as-is by operationId(), which the request body composer calls when it builds a
   * request.
   */
  public static final String OPERATION_ID = "66b9d30256d6321fc4590ce7bb50f200aeb6760f287c12a885366af4b0b6748b";

  /**
   * Minified once when the class loads. Every field selected here has a matching entry in one of
   * the $responseFields arrays below, and __typename is requested at each object level because
   * each value class rejects a missing __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TpaStructureDetails($codClinica: String!) {\n"
        + "  tpaStructures {\n"
        + "    __typename\n"
        + "    structureDetails(codClinica: $codClinica) {\n"
        + "      __typename\n"
        + "      Doctors {\n"
        + "        __typename\n"
        + "        CodMedico\n"
        + "        CognomeMedico\n"
        + "        NomeMedico\n"
        + "        Qualifica\n"
        + "        Specializzazioni\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here is the same one that follows the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TpaStructureDetails";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final Variables variables;

  /**
   * A null codClinica is rejected before any Variables object exists. Builder.build also ends up
   * here.
   */
  public TpaStructureDetailsQuery(@NotNull String codClinica) {
    Utils.checkNotNull(codClinica, "codClinica == null");
    variables = new Variables(codClinica);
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
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is created on each call. Its field initializers build the child mappers, so
    // this one call produces the whole chain down to Doctor.Mapper.
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The false flag turns off automatic persisted queries and the true flag includes the document
    // text, so this overload always sends QUERY_DOCUMENT together with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags and the adapters through unchanged, so the caller decides whether the
    // document text is included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull BufferedSource bufferedSource,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends up here. The library parser reads the JSON and builds the Data
    // tree through responseFieldMapper().
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull BufferedSource bufferedSource) throws IOException {
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(
      @NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The bytes are written into a new okio Buffer so the parse overload that takes a
    // BufferedSource can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @SuppressWarnings("WeakerAccess")
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts as null despite the annotation and stays null until the setter is called. build()
     * checks it.
     */
    private @NotNull String codClinica;

    Builder() {
    }

    /**
     * Does not check for null, so a null value is only rejected when build() is called. Returns
     * this so calls can be chained.
     */
    public Builder codClinica(@NotNull String codClinica) {
      this.codClinica = codClinica;
      return this;
    }

    public TpaStructureDetailsQuery build() {
      // Duplicates the constructor's check. In either case a missing codClinica fails at build
      // time and no query is created.
      Utils.checkNotNull(codClinica, "codClinica == null");
      return new TpaStructureDetailsQuery(codClinica);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String codClinica;

    /**
     * Transient, so it is left out of Java serialization. It only holds values that are also
     * stored in the fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String codClinica) {
      this.codClinica = codClinica;
      // The key has to match the $codClinica variable in QUERY_DOCUMENT and the variableName in
      // the TpaStructures arguments map, because the same variable is looked up under this name.
      this.valueMap.put("codClinica", codClinica);
    }

    public @NotNull String codClinica() {
      return codClinica;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Gives callers a read-only view of the map. Any attempt to put or remove entries through it
      // throws.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value as a string input under the same name used in valueMap.
          writer.writeString("codClinica", codClinica);
        }
      };
    }
  }

  /**
   * Holds one element of the Doctors list. Only __typename is required, and every other field may
   * be null when the server leaves it out.
   */
  public static class Doctor {
    /**
     * Index order is 0 __typename, 1 CodMedico, 2 CognomeMedico, 3 NomeMedico, 4 Qualifica, 5
     * Specializzazioni. The marshaller and Mapper use these indices directly, so adding or
     * reordering a field means changing all three places. The fourth argument is false for
     * __typename (required) and true for every other field (optional).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("CodMedico", "CodMedico", null, true, Collections.emptyList()),
      ResponseField.forString("CognomeMedico", "CognomeMedico", null, true, Collections.emptyList()),
      ResponseField.forString("NomeMedico", "NomeMedico", null, true, Collections.emptyList()),
      ResponseField.forString("Qualifica", "Qualifica", null, true, Collections.emptyList()),
      ResponseField.forList("Specializzazioni", "Specializzazioni", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String CodMedico;

    final @Nullable String CognomeMedico;

    final @Nullable String NomeMedico;

    final @Nullable String Qualifica;

    final @Nullable List<String> Specializzazioni;

    /**
     * The three cache fields are transient so they are not serialized, and volatile so a value
     * written by one thread is visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Doctor(@NotNull String __typename, @Nullable String CodMedico, @Nullable String CognomeMedico,
        @Nullable String NomeMedico, @Nullable String Qualifica, @Nullable List<String> Specializzazioni) {
      // A response without __typename fails here, so a Doctor is never built without one.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.CodMedico = CodMedico;
      this.CognomeMedico = CognomeMedico;
      this.NomeMedico = NomeMedico;
      this.Qualifica = Qualifica;
      this.Specializzazioni = Specializzazioni;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCodMedico() {
      return this.CodMedico;
    }

    public @Nullable String getCognomeMedico() {
      return this.CognomeMedico;
    }

    public @Nullable String getNomeMedico() {
      return this.NomeMedico;
    }

    public @Nullable String getQualifica() {
      return this.Qualifica;
    }

    public @Nullable List<String> getSpecializzazioni() {
      return this.Specializzazioni;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], CodMedico);
          writer.writeString($responseFields[2], CognomeMedico);
          writer.writeString($responseFields[3], NomeMedico);
          writer.writeString($responseFields[4], Qualifica);
          // Each Specializzazioni element is written as a plain string list item. The cast is
          // needed because ListWriter is given a raw List.
          writer.writeList($responseFields[5], Specializzazioni, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and the cached copy is returned after that.
      if ($toString == null) {
        $toString = "Doctor{"
          + "__typename=" + __typename + ", "
          + "CodMedico=" + CodMedico + ", "
          + "CognomeMedico=" + CognomeMedico + ", "
          + "NomeMedico=" + NomeMedico + ", "
          + "Qualifica=" + Qualifica + ", "
          + "Specializzazioni=" + Specializzazioni
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Doctor) {
        Doctor that = (Doctor) o;
        // Each nullable field is compared in a null-aware way: two nulls are equal, and a null
        // against a non-null is unequal. The lists are compared element by element in order
        // through List.equals.
        return this.__typename.equals(that.__typename)
         && (this.CodMedico == null ? that.CodMedico == null : this.CodMedico.equals(that.CodMedico))
         && (this.CognomeMedico == null ? that.CognomeMedico == null : this.CognomeMedico.equals(that.CognomeMedico))
         && (this.NomeMedico == null ? that.NomeMedico == null : this.NomeMedico.equals(that.NomeMedico))
         && (this.Qualifica == null ? that.Qualifica == null : this.Qualifica.equals(that.Qualifica))
         && (this.Specializzazioni == null ? that.Specializzazioni == null : this.Specializzazioni.equals(that.Specializzazioni));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field step multiplies by 1000003 and then XORs in that field's hash, with int
      // overflow wrapping around. If every nullable field is null, h goes 1 to 1000003, is XORed
      // with the __typename hash, and each later step only multiplies, because XOR with 0 changes
      // nothing. $hashCode is written before the flag, so a thread that sees the flag as true also
      // sees the value. Threads racing through this block compute the same result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (CodMedico == null) ? 0 : CodMedico.hashCode();
        h *= 1000003;
        h ^= (CognomeMedico == null) ? 0 : CognomeMedico.hashCode();
        h *= 1000003;
        h ^= (NomeMedico == null) ? 0 : NomeMedico.hashCode();
        h *= 1000003;
        h ^= (Qualifica == null) ? 0 : Qualifica.hashCode();
        h *= 1000003;
        h ^= (Specializzazioni == null) ? 0 : Specializzazioni.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Doctor> {
      @Override
      public Doctor map(ResponseReader reader) {
        // Fields are read with the same $responseFields entries the marshaller writes with, so
        // reading and writing stay aligned.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String CodMedico = reader.readString($responseFields[1]);
        final @Nullable String CognomeMedico = reader.readString($responseFields[2]);
        final @Nullable String NomeMedico = reader.readString($responseFields[3]);
        final @Nullable String Qualifica = reader.readString($responseFields[4]);
        // Each list element is read as a plain string, one call for each item.
        final @Nullable List<String> Specializzazioni = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
          }
        });
        return new Doctor(__typename, CodMedico, CognomeMedico, NomeMedico, Qualifica, Specializzazioni);
      }
    }
  }

  /**
   * Holds the optional Doctors list for the structure that was requested.
   */
  public static class StructureDetails {
    /**
     * Index 0 is __typename and index 1 is Doctors. The marshaller and Mapper below depend on this
     * order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("Doctors", "Doctors", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Doctor> Doctors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StructureDetails(@NotNull String __typename, @Nullable List<Doctor> Doctors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Doctors = Doctors;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<Doctor> getDoctors() {
      return this.Doctors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each Doctor is written as a nested object using that Doctor's own marshaller, so the
          // Doctor field layout stays defined only in Doctor.
          writer.writeList($responseFields[1], Doctors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Doctor item : (List<Doctor>) items) {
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
        $toString = "StructureDetails{"
          + "__typename=" + __typename + ", "
          + "Doctors=" + Doctors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StructureDetails) {
        StructureDetails that = (StructureDetails) o;
        return this.__typename.equals(that.__typename)
         && (this.Doctors == null ? that.Doctors == null : this.Doctors.equals(that.Doctors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme as Doctor. Doctors contributes its List.hashCode,
      // which is built from each Doctor's hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (Doctors == null) ? 0 : Doctors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<StructureDetails> {
      /**
       * A single Doctor.Mapper is created with this mapper and reused for every element of the
       * list.
       */
      final Doctor.Mapper doctorFieldMapper = new Doctor.Mapper();

      @Override
      public StructureDetails map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable List<Doctor> Doctors = reader.readList($responseFields[1], new ResponseReader.ListReader<Doctor>() {
          @Override
          public Doctor read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is an object, so it is opened with readObject and passed to
            // doctorFieldMapper to become a Doctor.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Doctor>() {
              @Override
              public Doctor read(ResponseReader reader) {
                return doctorFieldMapper.map(reader);
              }
            });
          }
        });
        return new StructureDetails(__typename, Doctors);
      }
    }
  }

  /**
   * Holds the structureDetails object, which is the level that carries the codClinica argument.
   */
  public static class TpaStructures {
    /**
     * The arguments map for structureDetails is {codClinica: {kind: Variable, variableName:
     * codClinica}}. It tells the reader that the argument's value comes from the operation
     * variable codClinica, matching structureDetails(codClinica: $codClinica) in QUERY_DOCUMENT.
     * Renaming the variable requires changing this map, Variables and the document together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("structureDetails", "structureDetails",
        new UnmodifiableMapBuilder<String, Object>(1)
          .put("codClinica", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "codClinica")
          .build())
        .build(), true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable StructureDetails structureDetails;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TpaStructures(@NotNull String __typename, @Nullable StructureDetails structureDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.structureDetails = structureDetails;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable StructureDetails getStructureDetails() {
      return this.structureDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null structureDetails is passed on as a null marshaller, so marshaller() is never
          // called on null.
          writer.writeObject($responseFields[1], structureDetails != null ? structureDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TpaStructures{"
          + "__typename=" + __typename + ", "
          + "structureDetails=" + structureDetails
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
        return this.__typename.equals(that.__typename)
         && (this.structureDetails == null ? that.structureDetails == null : this.structureDetails.equals(that.structureDetails));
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
        h ^= (structureDetails == null) ? 0 : structureDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TpaStructures> {
      /**
       * The StructureDetails.Mapper built here also builds its own Doctor.Mapper, so each
       * TpaStructures.Mapper carries the rest of the chain.
       */
      final StructureDetails.Mapper structureDetailsFieldMapper = new StructureDetails.Mapper();

      @Override
      public TpaStructures map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable StructureDetails structureDetails = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<StructureDetails>() {
          @Override
          public StructureDetails read(ResponseReader reader) {
            // The nested reader is positioned on the structureDetails object, so the child mapper
            // reads that object's fields instead of this level's fields.
            return structureDetailsFieldMapper.map(reader);
          }
        });
        return new TpaStructures(__typename, structureDetails);
      }
    }
  }

  /**
   * Root of the response tree. Its only field is tpaStructures, which may be null, and the
   * constructor accepts null.
   */
  public static class Data implements Operation.Data {
    /**
     * The root field takes no arguments (null map) and is marked optional, so a response with a
     * null tpaStructures still produces a Data.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("tpaStructures", "tpaStructures", null, true, Collections.emptyList())
    };

    final @Nullable TpaStructures tpaStructures;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable TpaStructures tpaStructures) {
      this.tpaStructures = tpaStructures;
    }

    public @Nullable TpaStructures getTpaStructures() {
      return this.tpaStructures;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Same null guard as in TpaStructures: writeObject gets a null marshaller when
          // tpaStructures is missing.
          writer.writeObject($responseFields[0], tpaStructures != null ? tpaStructures.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        // Two Data objects that both hold a null tpaStructures are equal. Otherwise the comparison
        // goes down through every nested equals, ending at the Doctor fields.
        return this.tpaStructures == null ? that.tpaStructures == null : this.tpaStructures.equals(that.tpaStructures);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // When tpaStructures is null, h becomes 1 * 1000003 = 1000003 and XOR with 0 leaves
        // 1000003, so every empty Data has that hash.
        h ^= (tpaStructures == null) ? 0 : tpaStructures.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once with this root mapper. responseFieldMapper() creates a new Data.Mapper for each
       * call, so each call gets its own chain of child mappers.
       */
      final TpaStructures.Mapper tpaStructuresFieldMapper = new TpaStructures.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the single root field and passes the nested object to tpaStructuresFieldMapper,
        // which starts the chain of mappers down to Doctor.
        final @Nullable TpaStructures tpaStructures = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TpaStructures>() {
          @Override
          public TpaStructures read(ResponseReader reader) {
            return tpaStructuresFieldMapper.map(reader);
          }
        });
        return new Data(tpaStructures);
      }
    }
  }
}
