/*
 * Immutable value classes for a GraphQL fragment on a Policy, built with the Apollo API. The
 * nesting runs PortfolioDataByPeriod → PortfolioData → PeriodicPerformance → Mdr → a list of
 * SeriesPoint. Each class's Mapper turns a ResponseReader into an instance by calling the child's
 * Mapper one level down. Each marshaller writes the same tree back through a ResponseWriter. Both
 * sides address fields through the class's static $responseFields array by index, and toString and
 * hashCode are computed once per instance and then reused.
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
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PortfolioDataByPeriod implements GraphqlFragment {
  /**
   * Query text sent for this fragment. Every nested selection maps to one nested class below, and
   * the field names in each $responseFields array must match the names selected here.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PortfolioDataByPeriod on Policy {\n"
      + "  __typename\n"
      + "  policyId\n"
      + "  portfolioData {\n"
      + "    __typename\n"
      + "    periodicPerformance {\n"
      + "      __typename\n"
      + "      mdr {\n"
      + "        __typename\n"
      + "        seriesPoints {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Index order is a contract: the marshaller and the Mapper both refer to entries as [0], [1] and
   * [2], so inserting a field shifts every later index. The boolean argument marks nullability:
   * __typename and policyId are required (false), and portfolioData is optional (true).
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("policyId", "policyId", null, false, Collections.emptyList()),
      ResponseField.forObject("portfolioData", "portfolioData", null, true, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String policyId;

  @Nullable
  final PortfolioData portfolioData;

  /**
   * Cached toString result. It is transient so it is not serialized, and volatile so a value built
   * by one thread is visible to others. Two threads racing here only build equal strings.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash can legitimately be 0, so $hashCode == 0
   * cannot mean "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public PortfolioDataByPeriod(@NotNull String __typename, @NotNull String policyId,
      @Nullable PortfolioData portfolioData) {
    // equals and hashCode dereference __typename and policyId without null checks, so both must be
    // non-null. checkNotNull enforces this at construction.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.policyId = Utils.checkNotNull(policyId, "policyId == null");
    // portfolioData may stay null. The marshaller, equals, hashCode and toString each branch on
    // null for it.
    this.portfolioData = portfolioData;
  }

  @NotNull
  public String get__typename() {
    return this.__typename;
  }

  @NotNull
  public String getPolicyId() {
    return this.policyId;
  }

  @Nullable
  public PortfolioData getPortfolioData() {
    return this.portfolioData;
  }

  /**
   * Returns a new callback on each call. It reads the final fields only when marshal runs, writing
   * them in $responseFields index order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], PortfolioDataByPeriod.this.__typename);
        writer.writeString($responseFields[1], PortfolioDataByPeriod.this.policyId);
        // Passes null in place of a nested marshaller when there is no portfolioData, so an absent
        // object is written as null instead of dereferencing a null field.
        writer.writeObject($responseFields[2], PortfolioDataByPeriod.this.portfolioData != null ? PortfolioDataByPeriod.this.portfolioData.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once on first call, which is valid because every field is final. The nested objects'
    // toString output is concatenated in, so the string shows the whole subtree.
    if ($toString == null) {
      $toString = "PortfolioDataByPeriod{"
        + "__typename=" + __typename + ", "
        + "policyId=" + policyId + ", "
        + "portfolioData=" + portfolioData
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is also false for a null argument, so equals(null) returns false without a
    // separate check.
    if (o instanceof PortfolioDataByPeriod) {
      PortfolioDataByPeriod that = (PortfolioDataByPeriod) o;
      // Compares all three fields. portfolioData is compared through its own equals, so equality
      // recurses through the whole tree down to each SeriesPoint.
      return this.__typename.equals(that.__typename)
       && this.policyId.equals(that.policyId)
       && (this.portfolioData == null ? that.portfolioData == null : this.portfolioData.equals(that.portfolioData));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, in order, the hash multiplies by 1000003 and then XORs in that field's hash,
    // with null counting as 0. With field hashes a, b and a null portfolioData, h = ((1·1000003 ^
    // a)·1000003 ^ b)·1000003. The int products overflow and wrap, which only mixes bits and never
    // throws.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= policyId.hashCode();
      h *= 1000003;
      h ^= (portfolioData == null) ? 0 : portfolioData.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The single child Mapper is created once per Mapper instance and reused for every nested object
   * this Mapper reads.
   */
  public static final class Mapper implements ResponseFieldMapper<PortfolioDataByPeriod> {
    final PortfolioData.Mapper portfolioDataFieldMapper = new PortfolioData.Mapper();

    @Override
    public PortfolioDataByPeriod map(ResponseReader reader) {
      // Fields are read in $responseFields order. readObject hands the nested response to the
      // ObjectReader, which delegates to the child Mapper; this is how parsing descends one level.
      final String __typename = reader.readString($responseFields[0]);
      final String policyId = reader.readString($responseFields[1]);
      final PortfolioData portfolioData = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PortfolioData>() {
        @Override
        public PortfolioData read(ResponseReader reader) {
          return portfolioDataFieldMapper.map(reader);
        }
      });
      // If the reader yields null for __typename or policyId, construction fails here rather than
      // producing an instance that equals or hashCode would later crash on.
      return new PortfolioDataByPeriod(__typename, policyId, portfolioData);
    }
  }

  /**
   * Second level of the tree. It holds only a type name and an optional periodicPerformance, using
   * the same index contract, caching and hash formula as the outer class.
   */
  public static class PortfolioData {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("periodicPerformance", "periodicPerformance", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final PeriodicPerformance periodicPerformance;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PortfolioData(@NotNull String __typename, @Nullable PeriodicPerformance periodicPerformance) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Null is allowed here and is handled in every method that reads periodicPerformance.
      this.periodicPerformance = periodicPerformance;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public PeriodicPerformance getPeriodicPerformance() {
      return this.periodicPerformance;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PortfolioData.this.__typename);
          // A null periodicPerformance is written as a null object rather than calling
          // marshaller() on null.
          writer.writeObject($responseFields[1], PortfolioData.this.periodicPerformance != null ? PortfolioData.this.periodicPerformance.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PortfolioData{"
          + "__typename=" + __typename + ", "
          + "periodicPerformance=" + periodicPerformance
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PortfolioData) {
        PortfolioData that = (PortfolioData) o;
        return this.__typename.equals(that.__typename)
         && (this.periodicPerformance == null ? that.periodicPerformance == null : this.periodicPerformance.equals(that.periodicPerformance));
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
        h ^= (periodicPerformance == null) ? 0 : periodicPerformance.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PortfolioData> {
      /**
       * Reused for every PeriodicPerformance this Mapper reads.
       */
      final PeriodicPerformance.Mapper periodicPerformanceFieldMapper = new PeriodicPerformance.Mapper();

      @Override
      public PortfolioData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates to the next level down through the ObjectReader, mirroring the outer Mapper's
        // readObject step.
        final PeriodicPerformance periodicPerformance = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PeriodicPerformance>() {
          @Override
          public PeriodicPerformance read(ResponseReader reader) {
            return periodicPerformanceFieldMapper.map(reader);
          }
        });
        return new PortfolioData(__typename, periodicPerformance);
      }
    }
  }

  /**
   * Third level. It wraps the optional mdr object and follows the same pattern as PortfolioData.
   */
  public static class PeriodicPerformance {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("mdr", "mdr", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Mdr mdr;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PeriodicPerformance(@NotNull String __typename, @Nullable Mdr mdr) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mdr = mdr;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public Mdr getMdr() {
      return this.mdr;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PeriodicPerformance.this.__typename);
          // Null mdr is written as a null object, keeping the write order [0] then [1].
          writer.writeObject($responseFields[1], PeriodicPerformance.this.mdr != null ? PeriodicPerformance.this.mdr.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PeriodicPerformance{"
          + "__typename=" + __typename + ", "
          + "mdr=" + mdr
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PeriodicPerformance) {
        PeriodicPerformance that = (PeriodicPerformance) o;
        return this.__typename.equals(that.__typename)
         && (this.mdr == null ? that.mdr == null : this.mdr.equals(that.mdr));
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
        h ^= (mdr == null) ? 0 : mdr.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PeriodicPerformance> {
      final Mdr.Mapper mdrFieldMapper = new Mdr.Mapper();

      @Override
      public PeriodicPerformance map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Descends into mdr via the reused Mdr.Mapper.
        final Mdr mdr = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Mdr>() {
          @Override
          public Mdr read(ResponseReader reader) {
            return mdrFieldMapper.map(reader);
          }
        });
        return new PeriodicPerformance(__typename, mdr);
      }
    }
  }

  /**
   * Fourth level. Unlike the other levels, its second field is a list, declared with forList, so
   * it uses the list reader and writer calls instead of the object calls.
   */
  public static class Mdr {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("seriesPoints", "seriesPoints", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Nullable as a whole. The list's order is kept as read and takes part in equals and hashCode,
     * so the same points in a different order compare unequal.
     */
    @Nullable
    final List<SeriesPoint> seriesPoints;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdr(@NotNull String __typename, @Nullable List<SeriesPoint> seriesPoints) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoints = seriesPoints;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public List<SeriesPoint> getSeriesPoints() {
      return this.seriesPoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Mdr.this.__typename);
          // writeList hands the list to the ListWriter, which writes each SeriesPoint as an object
          // through that point's own marshaller, in list order.
          writer.writeList($responseFields[1], Mdr.this.seriesPoints, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter receives a raw List, so the cast restores the element type that the
              // Mapper put in.
              for (SeriesPoint item : (List<SeriesPoint>) items) {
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
        $toString = "Mdr{"
          + "__typename=" + __typename + ", "
          + "seriesPoints=" + seriesPoints
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdr) {
        Mdr that = (Mdr) o;
        return this.__typename.equals(that.__typename)
         && (this.seriesPoints == null ? that.seriesPoints == null : this.seriesPoints.equals(that.seriesPoints));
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
        // List.hashCode combines the elements' hashes in order, which keeps it consistent with the
        // order-sensitive equals.
        h ^= (seriesPoints == null) ? 0 : seriesPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mdr> {
      final SeriesPoint.Mapper seriesPointFieldMapper = new SeriesPoint.Mapper();

      @Override
      public Mdr map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element. Each call reads one object through
        // listItemReader and maps it with the one shared seriesPointFieldMapper.
        final List<SeriesPoint> seriesPoints = reader.readList($responseFields[1], new ResponseReader.ListReader<SeriesPoint>() {
          @Override
          public SeriesPoint read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SeriesPoint>() {
              @Override
              public SeriesPoint read(ResponseReader reader) {
                return seriesPointFieldMapper.map(reader);
              }
            });
          }
        });
        return new Mdr(__typename, seriesPoints);
      }
    }
  }

  /**
   * Leaf of the tree, with no nested Mapper. date is kept as the string received. value and
   * percentage are boxed Double, so a missing value is null and distinct from 0.0.
   */
  public static class SeriesPoint {
    /**
     * Four entries, indexed [0] to [3] by both the Mapper and the marshaller. Only __typename is
     * required; the other three are nullable.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("date", "date", null, true, Collections.emptyList()),
        ResponseField.forDouble("value", "value", null, true, Collections.emptyList()),
        ResponseField.forDouble("percentage", "percentage", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String date;

    @Nullable
    final Double value;

    @Nullable
    final Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. date, value and percentage are stored as given, nulls included.
     */
    public SeriesPoint(@NotNull String __typename, @Nullable String date, @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getDate() {
      return this.date;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], SeriesPoint.this.__typename);
          writer.writeString($responseFields[1], SeriesPoint.this.date);
          // writeDouble takes the boxed Double, so a null value is handed to the writer as is.
          writer.writeDouble($responseFields[2], SeriesPoint.this.value);
          writer.writeDouble($responseFields[3], SeriesPoint.this.percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "value=" + value + ", "
          + "percentage=" + percentage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint) {
        SeriesPoint that = (SeriesPoint) o;
        // Double.equals compares bit patterns. Two NaN values compare equal, while 0.0 and -0.0
        // compare unequal, so points differing only in the sign of zero are not equal.
        return this.__typename.equals(that.__typename)
         && (this.date == null ? that.date == null : this.date.equals(that.date))
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.percentage == null ? that.percentage == null : this.percentage.equals(that.percentage));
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
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        // Double.hashCode is derived from the same bits that Double.equals compares. This keeps
        // equal points hashing alike, including the NaN and signed-zero cases.
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no fields, so one instance can map any number of points. The parent Mdr.Mapper keeps
     * and reuses one.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint> {
      @Override
      public SeriesPoint map(ResponseReader reader) {
        // Reads in $responseFields order, from [0] to [3], and passes the values straight to the
        // constructor, which rejects only a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        // readDouble returns a boxed Double, so an absent value arrives as null instead of a
        // default number.
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint(__typename, date, value, percentage);
      }
    }
  }
}
