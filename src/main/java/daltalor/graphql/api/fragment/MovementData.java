/*
 * MovementData is an immutable value for one Movement object in a GraphQL response, read through
 * Apollo's ResponseReader and written back through its ResponseWriter. Mapper reads the nine
 * fields by their index in $responseFields and hands the two amount objects to the GrossAmount and
 * NetAmount mappers. Each of those reads its own __typename, then reads the AmountData fragment
 * from the same object through its Fragments mapper. marshaller walks the same indexes in the same
 * order, so reading and writing stay paired. Every field is final, so the cached toString and
 * hashCode results can never go stale.
 */
package daltalor.graphql.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MovementData implements GraphqlFragment {
  /**
   * The selection text for this fragment, with AmountData spread into both amounts. Its fields
   * appear in the same order as $responseFields, which is the order Mapper reads and marshaller
   * writes; keep all three in step when a field is added or moved.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MovementData on Movement {\n"
      + "  __typename\n"
      + "  id\n"
      + "  typeName\n"
      + "  typeCode\n"
      + "  grossAmount {\n"
      + "    __typename\n"
      + "    ...AmountData\n"
      + "  }\n"
      + "  netAmount {\n"
      + "    __typename\n"
      + "    ...AmountData\n"
      + "  }\n"
      + "  initDate\n"
      + "  valueDate\n"
      + "  statusName\n"
      + "}";

  /**
   * Mapper and marshaller refer to each entry by its array index, so reordering entries without
   * changing those indexes would pair values with the wrong field. The boolean in each entry is
   * the optional flag: only __typename is false, and it is the only field the constructor
   * requires.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("typeCode", "typeCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("grossAmount", "grossAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("netAmount", "netAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("initDate", "initDate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("valueDate", "valueDate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("statusName", "statusName", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The constructor rejects null here, so equals and hashCode can call methods on this field
   * without a null check.
   */
  final @NotNull String __typename;

  final @Nullable String id;

  final @Nullable String typeName;

  final @Nullable String typeCode;

  /**
   * Null when the response carried no grossAmount; the marshaller then writes null for it rather
   * than calling a marshaller.
   */
  final @Nullable GrossAmount grossAmount;

  final @Nullable NetAmount netAmount;

  final @Nullable String initDate;

  final @Nullable String valueDate;

  final @Nullable String statusName;

  /**
   * Caches for toString and hashCode; they are transient, so they are not serialized with the
   * object.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash value and cannot mark "not computed". Two
   * threads may both compute the hash at once; they get and store the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  public MovementData(@NotNull String __typename,
      @Nullable String id,
      @Nullable String typeName,
      @Nullable String typeCode,
      @Nullable GrossAmount grossAmount,
      @Nullable NetAmount netAmount,
      @Nullable String initDate,
      @Nullable String valueDate,
      @Nullable String statusName) {
    // Fails with the message "__typename == null" if null is passed; every other field is stored
    // as given, null included.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.typeName = typeName;
    this.typeCode = typeCode;
    this.grossAmount = grossAmount;
    this.netAmount = netAmount;
    this.initDate = initDate;
    this.valueDate = valueDate;
    this.statusName = statusName;
  }

  public @NotNull String get__typename() {
    return this.__typename;
  }

  public @Nullable String getId() {
    return this.id;
  }

  public @Nullable String getTypeName() {
    return this.typeName;
  }

  public @Nullable String getTypeCode() {
    return this.typeCode;
  }

  public @Nullable GrossAmount getGrossAmount() {
    return this.grossAmount;
  }

  public @Nullable NetAmount getNetAmount() {
    return this.netAmount;
  }

  public @Nullable String getInitDate() {
    return this.initDate;
  }

  public @Nullable String getValueDate() {
    return this.valueDate;
  }

  public @Nullable String getStatusName() {
    return this.statusName;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes all nine fields in index order. Each amount is written through its own marshaller,
    // which writes its __typename and then its fragment's fields into that nested object.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], id);
        writer.writeString($responseFields[2], typeName);
        writer.writeString($responseFields[3], typeCode);
        writer.writeObject($responseFields[4], grossAmount != null ? grossAmount.marshaller() : null);
        writer.writeObject($responseFields[5], netAmount != null ? netAmount.marshaller() : null);
        writer.writeString($responseFields[6], initDate);
        writer.writeString($responseFields[7], valueDate);
        writer.writeString($responseFields[8], statusName);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and reused after that. The amount objects contribute their own
    // cached strings, so a full string lists every level down to AmountData.
    if ($toString == null) {
      $toString = "MovementData{"
      + "__typename=" + __typename + ", "
      + "id=" + id + ", "
      + "typeName=" + typeName + ", "
      + "typeCode=" + typeCode + ", "
      + "grossAmount=" + grossAmount + ", "
      + "netAmount=" + netAmount + ", "
      + "initDate=" + initDate + ", "
      + "valueDate=" + valueDate + ", "
      + "statusName=" + statusName
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MovementData) {
      MovementData that = (MovementData) o;
      // __typename is compared directly because it is never null. Each nullable field counts as
      // equal when both sides are null, or when both are set and equal.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.typeName == null) ? (that.typeName == null) : this.typeName.equals(that.typeName))
       && ((this.typeCode == null) ? (that.typeCode == null) : this.typeCode.equals(that.typeCode))
       && ((this.grossAmount == null) ? (that.grossAmount == null) : this.grossAmount.equals(that.grossAmount))
       && ((this.netAmount == null) ? (that.netAmount == null) : this.netAmount.equals(that.netAmount))
       && ((this.initDate == null) ? (that.initDate == null) : this.initDate.equals(that.initDate))
       && ((this.valueDate == null) ? (that.valueDate == null) : this.valueDate.equals(that.valueDate))
       && ((this.statusName == null) ? (that.statusName == null) : this.statusName.equals(that.statusName));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals, so equal objects get equal hashes. For each
    // field, h is multiplied by 1000003 and then XORed with that field's hash, or with 0 when the
    // field is null. Starting from h = 1, the first step gives 1000003 ^ __typename.hashCode().
    // Each later field repeats the step, with int overflow wrapping silently. Because of this
    // order, swapping the values of two fields normally changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (typeName == null) ? 0 : typeName.hashCode();
      h *= 1000003;
      h ^= (typeCode == null) ? 0 : typeCode.hashCode();
      h *= 1000003;
      h ^= (grossAmount == null) ? 0 : grossAmount.hashCode();
      h *= 1000003;
      h ^= (netAmount == null) ? 0 : netAmount.hashCode();
      h *= 1000003;
      h ^= (initDate == null) ? 0 : initDate.hashCode();
      h *= 1000003;
      h ^= (valueDate == null) ? 0 : valueDate.hashCode();
      h *= 1000003;
      h ^= (statusName == null) ? 0 : statusName.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<MovementData> {
    /**
     * Built once per Mapper and reused by every call to map, instead of creating a new mapper for
     * each object.
     */
    final GrossAmount.Mapper grossAmountFieldMapper = new GrossAmount.Mapper();

    final NetAmount.Mapper netAmountFieldMapper = new NetAmount.Mapper();

    @Override
    public MovementData map(ResponseReader reader) {
      // Each read uses the entry at the index where marshaller writes the same field. The mapper
      // does not check for null here, so a missing __typename only fails later, in the
      // constructor.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readString($responseFields[1]);
      final String typeName = reader.readString($responseFields[2]);
      final String typeCode = reader.readString($responseFields[3]);
      // The ObjectReader is given a reader over the nested grossAmount object, and the GrossAmount
      // mapper builds the value from it.
      final GrossAmount grossAmount = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<GrossAmount>() {
        @Override
        public GrossAmount read(ResponseReader reader) {
          return grossAmountFieldMapper.map(reader);
        }
      });
      final NetAmount netAmount = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<NetAmount>() {
        @Override
        public NetAmount read(ResponseReader reader) {
          return netAmountFieldMapper.map(reader);
        }
      });
      final String initDate = reader.readString($responseFields[6]);
      final String valueDate = reader.readString($responseFields[7]);
      final String statusName = reader.readString($responseFields[8]);

      return new MovementData(__typename, id, typeName, typeCode, grossAmount, netAmount, initDate, valueDate, statusName);
    }
  }

  /**
   * The object under grossAmount. It holds only its own __typename; its amount fields live in the
   * AmountData fragment inside fragments.
   */
  public static class GrossAmount {
    /**
     * Only __typename is listed as a plain field. The fragment's fields are read from this same
     * object by Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GrossAmount(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer right after __typename, so its fields sit
          // flat in the grossAmount object, not under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GrossAmount{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GrossAmount) {
        GrossAmount that = (GrossAmount) o;
        // Both parts are required, so neither needs a null check. A NetAmount with identical
        // contents is still not equal, because the type test only accepts GrossAmount.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GrossAmount> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GrossAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Given the same reader, not a nested one, because a fragment spread's fields belong to
        // the enclosing object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new GrossAmount(__typename, fragments);
      }
    }

    /**
     * The fragment spreads selected on grossAmount. AmountData is the only one, and it is
     * required.
     */
    public static class Fragments {
      final @NotNull AmountData amountData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AmountData amountData) {
        this.amountData = Utils.checkNotNull(amountData, "amountData == null");
      }

      public @NotNull AmountData getAmountData() {
        return this.amountData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the writer to AmountData's marshaller, which adds that
            // fragment's fields to the object being written.
            writer.writeFragment(amountData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "amountData=" + amountData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.amountData.equals(that.amountData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= amountData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename and listing no conditions, so no condition is given to limit which
         * objects the fragment is read for.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AmountData.Mapper amountDataFieldMapper = new AmountData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader's reader is passed to AmountData.Mapper to build the fragment. If the
          // result is null, the Fragments constructor throws, so a missing fragment fails at this
          // point.
          final AmountData amountData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AmountData>() {
            @Override
            public AmountData read(ResponseReader reader) {
              return amountDataFieldMapper.map(reader);
            }
          });

          return new Fragments(amountData);
        }
      }
    }
  }

  /**
   * Matches GrossAmount field for field, but every nested type here is separate from its
   * GrossAmount counterpart. A change made to one amount type has to be repeated in the other.
   */
  public static class NetAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NetAmount(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NetAmount{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NetAmount) {
        NetAmount that = (NetAmount) o;
        // Only a NetAmount passes the type test, so a net amount is never equal to a gross amount,
        // even when their AmountData match.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NetAmount> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public NetAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // As in GrossAmount, the fragment is read from this object's reader right after
        // __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new NetAmount(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull AmountData amountData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AmountData amountData) {
        this.amountData = Utils.checkNotNull(amountData, "amountData == null");
      }

      public @NotNull AmountData getAmountData() {
        return this.amountData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(amountData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "amountData=" + amountData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // This test refers to NetAmount.Fragments, so a GrossAmount.Fragments wrapping the same
        // AmountData is not equal to it.
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.amountData.equals(that.amountData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= amountData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AmountData.Mapper amountDataFieldMapper = new AmountData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads AmountData from the netAmount object. A null result makes the Fragments
          // constructor throw instead of storing null.
          final AmountData amountData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AmountData>() {
            @Override
            public AmountData read(ResponseReader reader) {
              return amountDataFieldMapper.map(reader);
            }
          });

          return new Fragments(amountData);
        }
      }
    }
  }
}
