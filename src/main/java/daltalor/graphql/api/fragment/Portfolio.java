/*
 * Reads one GraphQL fragment's selection over portfolio data into a tree of nested value objects,
 * and writes that tree back out through a ResponseWriter. Portfolio.Mapper.map walks the response
 * from the top. Each level reads its own fields by index from its static $responseFields array and
 * hands each nested object or list to the matching nested Mapper. Construction therefore finishes
 * leaf-first, and every constructor receives children that are already built. Writing runs the
 * same tree in reverse: each marshaller writes its fields with the same descriptors and delegates
 * children to their own marshallers. Every object caches its string form and hash on first use.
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

/**
 * Root of the tree, implementing GraphqlFragment so that library code can treat it as the data of
 * the Portfolio fragment. It holds a required type name and five optional sections. Two of them
 * are single objects whose metrics each carry one series point. Two are lists of labelled
 * valuations. The last is one object whose metrics each carry a list of points. All six values are
 * set in the constructor and never reassigned, so equality, hash and string form can safely be
 * derived once and cached.
 */
public class Portfolio implements GraphqlFragment {
  /**
   * Fragment text that the nested classes mirror field for field; every selection level asks for
   * __typename, which is why every class here starts with a required __typename field. One
   * selection name can map to several classes. mdrnet under portfolioPerformanceIndices also asks
   * for calculationStartDate and becomes Mdrnet, while mdrnet under portfolioBreakdown does not
   * and becomes Mdrnet1. A field added to this text is not read or written until a descriptor, a
   * field and a mapper step are added to the matching class as well.
   */
  public static final String FRAGMENT_DEFINITION = "fragment Portfolio on PortfolioData {\n"
      + "  __typename\n"
      + "  portfolioPerformanceIndices {\n"
      + "    __typename\n"
      + "    mdr {\n"
      + "      __typename\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "    mdrnet {\n"
      + "      __typename\n"
      + "      calculationStartDate\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "    mdrgross {\n"
      + "      __typename\n"
      + "      calculationStartDate\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "    valuation {\n"
      + "      __typename\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  portfolioBreakdown {\n"
      + "    __typename\n"
      + "    mdr {\n"
      + "      __typename\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "    mdrnet {\n"
      + "      __typename\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "    mdrgross {\n"
      + "      __typename\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "    valuation {\n"
      + "      __typename\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  breakdownByCategory {\n"
      + "    __typename\n"
      + "    valuation {\n"
      + "      __typename\n"
      + "      levelValue\n"
      + "      levelValueDescription\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  breakdownByGeographicalArea {\n"
      + "    __typename\n"
      + "    valuation {\n"
      + "      __typename\n"
      + "      levelValue\n"
      + "      levelValueDescription\n"
      + "      seriesPoint {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  periodicPerformance {\n"
      + "    __typename\n"
      + "    mdr {\n"
      + "      __typename\n"
      + "      seriesPoints {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "    mdrnet {\n"
      + "      __typename\n"
      + "      seriesPoints {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "    mdrgross {\n"
      + "      __typename\n"
      + "      seriesPoints {\n"
      + "        __typename\n"
      + "        date\n"
      + "        value\n"
      + "        percentage\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors in a fixed order that marshal and map address by index. Index 0 is
   * __typename, 1 and 2 are the two single-object sections, 3 and 4 the two lists, and 5 is
   * periodicPerformance. The fourth argument marks a field optional, so __typename is the only one
   * declared required. The null third argument and the empty condition lists mean no field takes
   * arguments or is conditional. Inserting or reordering an entry shifts every index used below,
   * so marshal and map must change together with it.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("portfolioPerformanceIndices", "portfolioPerformanceIndices", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("portfolioBreakdown", "portfolioBreakdown", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("breakdownByCategory", "breakdownByCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("breakdownByGeographicalArea", "breakdownByGeographicalArea", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("periodicPerformance", "periodicPerformance", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Required type name; the constructor rejects null, which is what lets equals, hashCode and
   * marshal call methods on it without a null check.
   */
  @NotNull
  final String __typename;

  @Nullable
  final PortfolioPerformanceIndices portfolioPerformanceIndices;

  @Nullable
  final PortfolioBreakdown portfolioBreakdown;

  /**
   * Zero or more category groups, kept in response order. A null list and an empty list stay
   * distinct: equals matches null only to null, and an empty list hashes to 1 where null
   * contributes 0.
   */
  @Nullable
  final List<BreakdownByCategory> breakdownByCategory;

  @Nullable
  final List<BreakdownByGeographicalArea> breakdownByGeographicalArea;

  @Nullable
  final PeriodicPerformance periodicPerformance;

  /**
   * Lazily built result of toString, reused by later calls. It is transient, so Java serialization
   * skips it, and volatile, so a string built by one thread is seen complete by others. Because
   * the data fields are final, the text never needs rebuilding for this object's own fields.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true. A separate flag is needed because
   * 0 is a legal computed hash and so cannot double as the "not yet computed" marker.
   */
  private transient volatile int $hashCode;

  /**
   * Raised only after $hashCode has been written. Both fields are volatile, so a thread that reads
   * true here also reads the finished hash. Two threads may both compute the hash on first use;
   * they read the same final fields and store the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * All-fields constructor, used by Mapper.map and open to callers who build a Portfolio by hand.
   * Only the type name is checked; any of the five sections may be null.
   */
  public Portfolio(@NotNull String __typename,
      @Nullable PortfolioPerformanceIndices portfolioPerformanceIndices,
      @Nullable PortfolioBreakdown portfolioBreakdown,
      @Nullable List<BreakdownByCategory> breakdownByCategory,
      @Nullable List<BreakdownByGeographicalArea> breakdownByGeographicalArea,
      @Nullable PeriodicPerformance periodicPerformance) {
    // Fails here, with the given message, on a null type name, rather than later inside equals,
    // hashCode or marshal, which all dereference __typename.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.portfolioPerformanceIndices = portfolioPerformanceIndices;
    this.portfolioBreakdown = portfolioBreakdown;
    // Keeps the caller's list reference without copying it. A caller should not change the list
    // afterwards, because the cached hash and string would keep describing the old contents while
    // equals reads the new ones.
    this.breakdownByCategory = breakdownByCategory;
    this.breakdownByGeographicalArea = breakdownByGeographicalArea;
    this.periodicPerformance = periodicPerformance;
  }

  @NotNull
  public String get__typename() {
    return this.__typename;
  }

  /**
   * Набор индексов доходности, построенный по всем событиям в периоде+ накопленная с самого начала
   */
  @Nullable
  public PortfolioPerformanceIndices getPortfolioPerformanceIndices() {
    return this.portfolioPerformanceIndices;
  }

  /**
   * Набор индексов доходности, построенный по всем событиям в периоде
   */
  @Nullable
  public PortfolioBreakdown getPortfolioBreakdown() {
    return this.portfolioBreakdown;
  }

  /**
   * Разбивка по категории активов
   */
  @Nullable
  public List<BreakdownByCategory> getBreakdownByCategory() {
    return this.breakdownByCategory;
  }

  /**
   * Разбивка по географии
   */
  @Nullable
  public List<BreakdownByGeographicalArea> getBreakdownByGeographicalArea() {
    return this.breakdownByGeographicalArea;
  }

  /**
   * Периодическая доходность
   */
  @Nullable
  public PeriodicPerformance getPeriodicPerformance() {
    return this.periodicPerformance;
  }

  /**
   * Returns a fresh callback on each call. Nothing is written until the writer invokes marshal,
   * and marshal reads this object's final fields at that moment. Fields go out in descriptor order
   * 0 to 5. Each child's marshaller is created inside marshal, so one call writes the whole tree
   * depth-first.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // The type name goes out first, under descriptor 0, which is the same descriptor
        // Mapper.map reads it from.
        writer.writeString($responseFields[0], __typename);
        // An absent section is passed to the writer as null instead of a marshaller, because
        // calling marshaller() on a null reference would throw.
        writer.writeObject($responseFields[1], portfolioPerformanceIndices != null ? portfolioPerformanceIndices.marshaller() : null);
        writer.writeObject($responseFields[2], portfolioBreakdown != null ? portfolioBreakdown.marshaller() : null);
        // The list itself goes to the writer unchanged, whether it is null, empty or filled. The
        // anonymous ListWriter is the callback that emits the elements, and it delegates each
        // element to that element's own marshaller.
        writer.writeList($responseFields[3], breakdownByCategory, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // ListWriter.write receives a raw List, hence the unchecked cast back to the element
            // type. Elements are written in list order and must be non-null, since marshaller() is
            // called on each one without a check.
            for (BreakdownByCategory $item : (List<BreakdownByCategory>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Same pattern as the category list, here for BreakdownByGeographicalArea elements under
        // descriptor 4.
        writer.writeList($responseFields[4], breakdownByGeographicalArea, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (BreakdownByGeographicalArea $item : (List<BreakdownByGeographicalArea>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Last descriptor, index 5; like indexes 1 and 2, it is written as null when the section
        // is absent.
        writer.writeObject($responseFields[5], periodicPerformance != null ? periodicPerformance.marshaller() : null);
      }
    };
  }

  /**
   * Builds the Portfolio{...} text once from all six fields and returns the cached copy
   * afterwards. Nested objects contribute their own cached toString, and lists print in bracketed
   * form. The first call therefore walks the whole tree, and later calls only read one field.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      // String concatenation renders each absent section as the text null. For example, a
      // Portfolio built with only the type name T prints as Portfolio{__typename=T,
      // portfolioPerformanceIndices=null, portfolioBreakdown=null, breakdownByCategory=null,
      // breakdownByGeographicalArea=null, periodicPerformance=null}.
      $toString = "Portfolio{"
        + "__typename=" + __typename + ", "
        + "portfolioPerformanceIndices=" + portfolioPerformanceIndices + ", "
        + "portfolioBreakdown=" + portfolioBreakdown + ", "
        + "breakdownByCategory=" + breakdownByCategory + ", "
        + "breakdownByGeographicalArea=" + breakdownByGeographicalArea + ", "
        + "periodicPerformance=" + periodicPerformance
        + "}";
    }
    return $toString;
  }

  /**
   * Value equality over all six fields, recursing into nested equals. Two objects mapped from the
   * same response data compare equal even though they are separate instances.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object always equals itself, and this skips walking the whole nested
    // tree for that case.
    if (o == this) {
      return true;
    }
    // instanceof also rejects null without a separate check, since null is never an instance of
    // any type; it does accept instances of subclasses.
    if (o instanceof Portfolio) {
      Portfolio that = (Portfolio) o;
      // Each optional field is compared null-safely. Both null counts as equal and one null as
      // different; otherwise the field's own equals decides. Lists compare element by element in
      // order, so the same groups in another order are not equal. The && chain stops at the first
      // mismatch.
      return this.__typename.equals(that.__typename)
       && (this.portfolioPerformanceIndices == null ? that.portfolioPerformanceIndices == null : this.portfolioPerformanceIndices.equals(that.portfolioPerformanceIndices))
       && (this.portfolioBreakdown == null ? that.portfolioBreakdown == null : this.portfolioBreakdown.equals(that.portfolioBreakdown))
       && (this.breakdownByCategory == null ? that.breakdownByCategory == null : this.breakdownByCategory.equals(that.breakdownByCategory))
       && (this.breakdownByGeographicalArea == null ? that.breakdownByGeographicalArea == null : this.breakdownByGeographicalArea.equals(that.breakdownByGeographicalArea))
       && (this.periodicPerformance == null ? that.periodicPerformance == null : this.periodicPerformance.equals(that.periodicPerformance));
    }
    return false;
  }

  /**
   * Combines the six field hashes in the same order that equals compares them, so equal objects
   * get equal hashes. The result is computed once and cached; null fields contribute 0.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Worked start: h = 1, and multiplying by 1000003 gives 1000003. If the type name hashed to
      // 5, the XOR gives 1000006. The next multiply overflows int and wraps to -718379950, and a
      // null field then XORs in 0 and leaves it unchanged. Multiplying before each XOR makes the
      // result depend on field order, so swapping two fields' values changes the hash.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (portfolioPerformanceIndices == null) ? 0 : portfolioPerformanceIndices.hashCode();
      h *= 1000003;
      h ^= (portfolioBreakdown == null) ? 0 : portfolioBreakdown.hashCode();
      h *= 1000003;
      // List.hashCode starts from 1 and folds each element as 31 * h + element hash. A one-element
      // list whose element hashes to 7 yields 38, and an empty list yields 1.
      h ^= (breakdownByCategory == null) ? 0 : breakdownByCategory.hashCode();
      h *= 1000003;
      h ^= (breakdownByGeographicalArea == null) ? 0 : breakdownByGeographicalArea.hashCode();
      h *= 1000003;
      h ^= (periodicPerformance == null) ? 0 : periodicPerformance.hashCode();
      // The hash is stored before the flag is raised. In the other order, another thread could see
      // the flag set while $hashCode still held 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads a Portfolio from a ResponseReader. Its only state is the five child mappers it creates
   * once, and those are reused by every map call on this instance.
   */
  public static final class Mapper implements ResponseFieldMapper<Portfolio> {
    /**
     * Created once per Mapper and shared by every map call; the anonymous ObjectReader below calls
     * it each time the reader reaches a portfolioPerformanceIndices object.
     */
    final PortfolioPerformanceIndices.Mapper portfolioPerformanceIndicesFieldMapper = new PortfolioPerformanceIndices.Mapper();

    final PortfolioBreakdown.Mapper portfolioBreakdownFieldMapper = new PortfolioBreakdown.Mapper();

    final BreakdownByCategory.Mapper breakdownByCategoryFieldMapper = new BreakdownByCategory.Mapper();

    final BreakdownByGeographicalArea.Mapper breakdownByGeographicalAreaFieldMapper = new BreakdownByGeographicalArea.Mapper();

    final PeriodicPerformance.Mapper periodicPerformanceFieldMapper = new PeriodicPerformance.Mapper();

    /**
     * Reads the fields in descriptor order 0 to 5, each nested object or list through its child
     * mapper, then passes all six results to the constructor. If the reader yields null for the
     * type name, the constructor throws, so no Portfolio is produced without one.
     */
    @Override
    public Portfolio map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readObject takes a callback rather than returning raw data. The reader hands a reader
      // scoped to the nested object into read, and read maps it with the shared child mapper.
      final PortfolioPerformanceIndices portfolioPerformanceIndices = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PortfolioPerformanceIndices>() {
        @Override
        public PortfolioPerformanceIndices read(ResponseReader reader) {
          return portfolioPerformanceIndicesFieldMapper.map(reader);
        }
      });
      final PortfolioBreakdown portfolioBreakdown = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PortfolioBreakdown>() {
        @Override
        public PortfolioBreakdown read(ResponseReader reader) {
          return portfolioBreakdownFieldMapper.map(reader);
        }
      });
      // Lists take two nested callbacks. ListReader.read is called once per element with a
      // ListItemReader, and the inner ObjectReader maps that element as an object. Each element
      // becomes one BreakdownByCategory, in the order the reader supplies them.
      final List<BreakdownByCategory> breakdownByCategory = reader.readList($responseFields[3], new ResponseReader.ListReader<BreakdownByCategory>() {
        @Override
        public BreakdownByCategory read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<BreakdownByCategory>() {
            @Override
            public BreakdownByCategory read(ResponseReader reader) {
              return breakdownByCategoryFieldMapper.map(reader);
            }
          });
        }
      });
      // Same two-level read for the geographic groups, with the geographic child mapper.
      final List<BreakdownByGeographicalArea> breakdownByGeographicalArea = reader.readList($responseFields[4], new ResponseReader.ListReader<BreakdownByGeographicalArea>() {
        @Override
        public BreakdownByGeographicalArea read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<BreakdownByGeographicalArea>() {
            @Override
            public BreakdownByGeographicalArea read(ResponseReader reader) {
              return breakdownByGeographicalAreaFieldMapper.map(reader);
            }
          });
        }
      });
      // Last read, descriptor 5, producing the periodic section through its own mapper.
      final PeriodicPerformance periodicPerformance = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<PeriodicPerformance>() {
        @Override
        public PeriodicPerformance read(ResponseReader reader) {
          return periodicPerformanceFieldMapper.map(reader);
        }
      });
      // The object is built only after all six reads finish, so a failure in any child mapper
      // leaves no partly filled Portfolio.
      return new Portfolio(__typename, portfolioPerformanceIndices, portfolioBreakdown, breakdownByCategory, breakdownByGeographicalArea, periodicPerformance);
    }
  }

  /**
   * One element of the category list: a required type name and an optional Valuation2 holding two
   * label strings and a single series point. Caching, equality and marshalling follow the
   * Portfolio pattern, cut down to two fields.
   */
  public static class BreakdownByCategory {
    /**
     * Index 0 is the required type name and index 1 the optional valuation; marshal and map below
     * rely on exactly these two positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Typed Valuation2 rather than Valuation because this path selects levelValue and
     * levelValueDescription, which Valuation does not have.
     */
    @Nullable
    final Valuation2 valuation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; a null valuation is stored as is and later written as a null
     * object.
     */
    public BreakdownByCategory(@NotNull String __typename, @Nullable Valuation2 valuation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.valuation = valuation;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Оценка итоговая
     */
    @Nullable
    public Valuation2 getValuation() {
      return this.valuation;
    }

    /**
     * Writes two fields: the type name, then the valuation, when present, through its own
     * marshaller. That marshaller in turn writes the label strings and the series point.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], valuation != null ? valuation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached like Portfolio's text. A group with type name T and no valuation prints
        // BreakdownByCategory{__typename=T, valuation=null}.
        $toString = "BreakdownByCategory{"
          + "__typename=" + __typename + ", "
          + "valuation=" + valuation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BreakdownByCategory) {
        BreakdownByCategory that = (BreakdownByCategory) o;
        // Two groups are equal only if their type names and their whole valuation subtrees match,
        // down to each point's date, value and percentage.
        return this.__typename.equals(that.__typename)
         && (this.valuation == null ? that.valuation == null : this.valuation.equals(that.valuation));
      }
      return false;
    }

    /**
     * Two-field version of the Portfolio hash. Multiply 1 by 1000003 and XOR in the type-name
     * hash, then multiply by 1000003 again and XOR in the valuation hash, or 0 when there is no
     * valuation.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (valuation == null) ? 0 : valuation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one list element. Portfolio.Mapper calls its shared instance once per element, and
     * this mapper owns the Valuation2 mapper used for each element's valuation.
     */
    public static final class Mapper implements ResponseFieldMapper<BreakdownByCategory> {
      final Valuation2.Mapper valuation2FieldMapper = new Valuation2.Mapper();

      @Override
      public BreakdownByCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates the nested valuation object to the Valuation2 mapper, which reads the two
        // labels and a SeriesPoint8.
        final Valuation2 valuation = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Valuation2>() {
          @Override
          public Valuation2 read(ResponseReader reader) {
            return valuation2FieldMapper.map(reader);
          }
        });
        return new BreakdownByCategory(__typename, valuation);
      }
    }
  }

  /**
   * Geographic counterpart of BreakdownByCategory, with the same fields, methods and hash but a
   * Valuation3 valuation. Each equals checks its own class, so a geographic group never equals a
   * category group, even when every value matches.
   */
  public static class BreakdownByGeographicalArea {
    /**
     * Same two positions as the category element: type name at 0, valuation at 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Valuation3 valuation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BreakdownByGeographicalArea(@NotNull String __typename, @Nullable Valuation3 valuation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.valuation = valuation;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Оценка итоговая
     */
    @Nullable
    public Valuation3 getValuation() {
      return this.valuation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the Valuation3 subtree when present; absent valuations are passed as null.
          writer.writeObject($responseFields[1], valuation != null ? valuation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BreakdownByGeographicalArea{"
          + "__typename=" + __typename + ", "
          + "valuation=" + valuation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // This instanceof check is what keeps a BreakdownByCategory with identical content from
      // matching.
      if (o instanceof BreakdownByGeographicalArea) {
        BreakdownByGeographicalArea that = (BreakdownByGeographicalArea) o;
        return this.__typename.equals(that.__typename)
         && (this.valuation == null ? that.valuation == null : this.valuation.equals(that.valuation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-step fold as the category element. The class is not part of the hash, so a
      // category group and a geographic group may share a hash value while still being unequal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (valuation == null) ? 0 : valuation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mirrors the category mapper and delegates the valuation to a Valuation3 mapper, which builds
     * SeriesPoint9 leaves.
     */
    public static final class Mapper implements ResponseFieldMapper<BreakdownByGeographicalArea> {
      final Valuation3.Mapper valuation3FieldMapper = new Valuation3.Mapper();

      @Override
      public BreakdownByGeographicalArea map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Valuation3 valuation = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Valuation3>() {
          @Override
          public Valuation3 read(ResponseReader reader) {
            return valuation3FieldMapper.map(reader);
          }
        });
        return new BreakdownByGeographicalArea(__typename, valuation);
      }
    }
  }

  /**
   * Holds three metric series, each a list of dated points rather than the single point used in
   * the other sections. It is the only section whose metric objects read and write seriesPoints
   * lists.
   */
  public static class PeriodicPerformance {
    /**
     * Four descriptors: the type name at 0, then mdr, mdrnet and mdrgross as optional objects at
     * indexes 1 to 3.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdr", "mdr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdrnet", "mdrnet", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdrgross", "mdrgross", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Typed Mdr2 because this path selects seriesPoints, a list, where the other mdr selections
     * take a single seriesPoint.
     */
    @Nullable
    final Mdr2 mdr;

    @Nullable
    final Mdrnet2 mdrnet;

    @Nullable
    final Mdrgross2 mdrgross;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is required; a period with none of the three metrics is still a valid,
     * comparable object.
     */
    public PeriodicPerformance(@NotNull String __typename, @Nullable Mdr2 mdr,
        @Nullable Mdrnet2 mdrnet, @Nullable Mdrgross2 mdrgross) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mdr = mdr;
      this.mdrnet = mdrnet;
      this.mdrgross = mdrgross;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Полная доходность
     */
    @Nullable
    public Mdr2 getMdr() {
      return this.mdr;
    }

    /**
     * Чистая доходность
     */
    @Nullable
    public Mdrnet2 getMdrnet() {
      return this.mdrnet;
    }

    /**
     * Валовая доходность
     */
    @Nullable
    public Mdrgross2 getMdrgross() {
      return this.mdrgross;
    }

    /**
     * Writes the type name and up to three metric objects. Each absent metric is passed as null,
     * and each present one goes on to write its own list of points.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], mdr != null ? mdr.marshaller() : null);
          writer.writeObject($responseFields[2], mdrnet != null ? mdrnet.marshaller() : null);
          writer.writeObject($responseFields[3], mdrgross != null ? mdrgross.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Metrics print through their own toString, so a present Mdr2 appears as
        // Mdr2{__typename=..., seriesPoints=[...]} and an absent one as null.
        $toString = "PeriodicPerformance{"
          + "__typename=" + __typename + ", "
          + "mdr=" + mdr + ", "
          + "mdrnet=" + mdrnet + ", "
          + "mdrgross=" + mdrgross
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
        // Compares the type name, then the three metrics in order; two periods holding the same
        // points under different metrics are not equal.
        return this.__typename.equals(that.__typename)
         && (this.mdr == null ? that.mdr == null : this.mdr.equals(that.mdr))
         && (this.mdrnet == null ? that.mdrnet == null : this.mdrnet.equals(that.mdrnet))
         && (this.mdrgross == null ? that.mdrgross == null : this.mdrgross.equals(that.mdrgross));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field hash. With all three metrics null, only the type-name step changes the bits,
      // and the three later steps just multiply by 1000003 with int wraparound.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (mdr == null) ? 0 : mdr.hashCode();
        h *= 1000003;
        h ^= (mdrnet == null) ? 0 : mdrnet.hashCode();
        h *= 1000003;
        h ^= (mdrgross == null) ? 0 : mdrgross.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one mapper for each metric type and reuses them across calls. Each map call reads the
     * type name and then the three metric objects in descriptor order.
     */
    public static final class Mapper implements ResponseFieldMapper<PeriodicPerformance> {
      final Mdr2.Mapper mdr2FieldMapper = new Mdr2.Mapper();

      final Mdrnet2.Mapper mdrnet2FieldMapper = new Mdrnet2.Mapper();

      final Mdrgross2.Mapper mdrgross2FieldMapper = new Mdrgross2.Mapper();

      @Override
      public PeriodicPerformance map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Mdr2 mdr = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Mdr2>() {
          @Override
          public Mdr2 read(ResponseReader reader) {
            return mdr2FieldMapper.map(reader);
          }
        });
        final Mdrnet2 mdrnet = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Mdrnet2>() {
          @Override
          public Mdrnet2 read(ResponseReader reader) {
            return mdrnet2FieldMapper.map(reader);
          }
        });
        final Mdrgross2 mdrgross = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Mdrgross2>() {
          @Override
          public Mdrgross2 read(ResponseReader reader) {
            return mdrgross2FieldMapper.map(reader);
          }
        });
        // Builds the period from the four values read above; missing metrics arrive as null.
        return new PeriodicPerformance(__typename, mdr, mdrnet, mdrgross);
      }
    }
  }

  /**
   * One periodic metric: a type name and an ordered list of SeriesPoint10 points. Mdrnet2 and
   * Mdrgross2 below have the same shape with their own point classes, so the three metrics remain
   * distinct types even though they hold the same kind of data.
   */
  public static class Mdr2 {
    /**
     * Index 1 is a list descriptor, so the reader and writer handle seriesPoints as an array of
     * objects rather than a single object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("seriesPoints", "seriesPoints", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Kept in the order read. Equality compares points position by position, so the same points in
     * another order make two Mdr2 objects differ.
     */
    @Nullable
    final List<SeriesPoint10> seriesPoints;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdr2(@NotNull String __typename, @Nullable List<SeriesPoint10> seriesPoints) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoints = seriesPoints;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public List<SeriesPoint10> getSeriesPoints() {
      return this.seriesPoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // An empty list leads to a write call whose loop runs zero times, and a null list is
          // handed to the writer as null. The loop body must never meet a null point, because it
          // calls marshaller() on each element directly.
          writer.writeList($responseFields[1], seriesPoints, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SeriesPoint10 $item : (List<SeriesPoint10>) items) {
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
        // List toString separates elements with commas inside brackets, so an empty series prints
        // seriesPoints=[] and a missing one prints seriesPoints=null.
        $toString = "Mdr2{"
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
      if (o instanceof Mdr2) {
        Mdr2 that = (Mdr2) o;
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
        // The list part uses List.hashCode. Two points hashing to 2 and 3 give 31 * (31 * 1 + 2) +
        // 3 = 1026, which is then XORed into h.
        h ^= (seriesPoints == null) ? 0 : seriesPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one Mdr2, mapping each element of seriesPoints through the SeriesPoint10 mapper held
     * by this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdr2> {
      final SeriesPoint10.Mapper seriesPoint10FieldMapper = new SeriesPoint10.Mapper();

      @Override
      public Mdr2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element goes through the nested ListItemReader and ObjectReader pair; the reader
        // decides the list's length and order.
        final List<SeriesPoint10> seriesPoints = reader.readList($responseFields[1], new ResponseReader.ListReader<SeriesPoint10>() {
          @Override
          public SeriesPoint10 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SeriesPoint10>() {
              @Override
              public SeriesPoint10 read(ResponseReader reader) {
                return seriesPoint10FieldMapper.map(reader);
              }
            });
          }
        });
        return new Mdr2(__typename, seriesPoints);
      }
    }
  }

  /**
   * Same shape as Mdr2, for the mdrnet series, with SeriesPoint11 elements. Because it is a
   * separate class, an Mdr2 and an Mdrnet2 holding identical points are not equal.
   */
  public static class Mdrnet2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("seriesPoints", "seriesPoints", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Ordered like Mdr2's list and compared position by position in the same way.
     */
    @Nullable
    final List<SeriesPoint11> seriesPoints;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrnet2(@NotNull String __typename, @Nullable List<SeriesPoint11> seriesPoints) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoints = seriesPoints;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public List<SeriesPoint11> getSeriesPoints() {
      return this.seriesPoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same per-element delegation as Mdr2: each SeriesPoint11 writes its own four fields in
          // order.
          writer.writeList($responseFields[1], seriesPoints, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SeriesPoint11 $item : (List<SeriesPoint11>) items) {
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
        $toString = "Mdrnet2{"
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
      if (o instanceof Mdrnet2) {
        Mdrnet2 that = (Mdrnet2) o;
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
        h ^= (seriesPoints == null) ? 0 : seriesPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Pairs with Mdrnet2.marshaller and reads back the list that marshal writes, element by
     * element, through the SeriesPoint11 mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdrnet2> {
      final SeriesPoint11.Mapper seriesPoint11FieldMapper = new SeriesPoint11.Mapper();

      @Override
      public Mdrnet2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<SeriesPoint11> seriesPoints = reader.readList($responseFields[1], new ResponseReader.ListReader<SeriesPoint11>() {
          @Override
          public SeriesPoint11 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SeriesPoint11>() {
              @Override
              public SeriesPoint11 read(ResponseReader reader) {
                return seriesPoint11FieldMapper.map(reader);
              }
            });
          }
        });
        return new Mdrnet2(__typename, seriesPoints);
      }
    }
  }

  /**
   * The mdrgross series of the periodic section, shaped like Mdr2 and Mdrnet2 but holding
   * SeriesPoint12 elements.
   */
  public static class Mdrgross2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("seriesPoints", "seriesPoints", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<SeriesPoint12> seriesPoints;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrgross2(@NotNull String __typename, @Nullable List<SeriesPoint12> seriesPoints) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoints = seriesPoints;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public List<SeriesPoint12> getSeriesPoints() {
      return this.seriesPoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Passes the point list to the writer unchanged; each SeriesPoint12 then marshals itself
          // inside the loop.
          writer.writeList($responseFields[1], seriesPoints, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SeriesPoint12 $item : (List<SeriesPoint12>) items) {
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
        $toString = "Mdrgross2{"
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
      if (o instanceof Mdrgross2) {
        Mdrgross2 that = (Mdrgross2) o;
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
        h ^= (seriesPoints == null) ? 0 : seriesPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Completes the periodic branch. Together with the two other metric mappers, it is owned by
     * PeriodicPerformance.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdrgross2> {
      final SeriesPoint12.Mapper seriesPoint12FieldMapper = new SeriesPoint12.Mapper();

      @Override
      public Mdrgross2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<SeriesPoint12> seriesPoints = reader.readList($responseFields[1], new ResponseReader.ListReader<SeriesPoint12>() {
          @Override
          public SeriesPoint12 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SeriesPoint12>() {
              @Override
              public SeriesPoint12 read(ResponseReader reader) {
                return seriesPoint12FieldMapper.map(reader);
              }
            });
          }
        });
        return new Mdrgross2(__typename, seriesPoints);
      }
    }
  }

  /**
   * Leaf point of the Mdr2 series: a required type name plus an optional date, value and
   * percentage. The date stays the raw string from the response; nothing here parses it or checks
   * its format.
   */
  public static class SeriesPoint10 {
    /**
     * Two string descriptors and two double descriptors. The kind chosen here must match the call
     * used at each index: readString and writeString at 0 and 1, readDouble and writeDouble at 2
     * and 3.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String date;

    /**
     * Boxed Double, so a missing number stays null instead of becoming 0.0; a caller must check
     * for null before unboxing.
     */
    @Nullable
    final Double value;

    @Nullable
    final Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint10(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          // A null value or percentage goes to writeDouble as null and is not replaced by a
          // default number.
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // For type name T, no date, value 1.5 and no percentage, the text is
        // SeriesPoint10{__typename=T, date=null, value=1.5, percentage=null}.
        $toString = "SeriesPoint10{"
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
      if (o instanceof SeriesPoint10) {
        SeriesPoint10 that = (SeriesPoint10) o;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
        // Double.hashCode uses the same bits, which keeps this equals consistent with the hash
        // below.
        return this.__typename.equals(that.__typename)
         && (this.date == null ? that.date == null : this.date.equals(that.date))
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.percentage == null ? that.percentage == null : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field fold in the order of equals: type name, date, value, percentage. A missing
      // date, value or percentage contributes 0 at its step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state: it reads the four scalars in descriptor order and builds the point, so one
     * instance serves every element of a list.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint10> {
      @Override
      public SeriesPoint10 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint10(__typename, date, value, percentage);
      }
    }
  }

  /**
   * Leaf of the Mdrnet2 series, with the same four fields and rules as SeriesPoint10. instanceof
   * SeriesPoint11 keeps it from ever equalling a point of another class.
   */
  public static class SeriesPoint11 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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
     * Only the type name is checked; a point with date, value and percentage all null is accepted.
     */
    public SeriesPoint11(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint11{"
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
      if (o instanceof SeriesPoint11) {
        SeriesPoint11 that = (SeriesPoint11) o;
        // A SeriesPoint10 with the same four values does not match here, because the instanceof
        // check fails.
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Called by Mdrnet2.Mapper for each element of the mdrnet periodic list.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint11> {
      @Override
      public SeriesPoint11 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint11(__typename, date, value, percentage);
      }
    }
  }

  /**
   * Leaf of the Mdrgross2 series, identical in fields and behavior to SeriesPoint10 and
   * SeriesPoint11 except for its class.
   */
  public static class SeriesPoint12 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint12(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          // The value and percentage are written as they are held, so a null read in earlier is
          // written out as null again.
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint12{"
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
      if (o instanceof SeriesPoint12) {
        SeriesPoint12 that = (SeriesPoint12) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Called by Mdrgross2.Mapper for each element of the mdrgross periodic list.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint12> {
      @Override
      public SeriesPoint12 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint12(__typename, date, value, percentage);
      }
    }
  }

  /**
   * The portfolioPerformanceIndices section: up to four metric objects, each pointing to a single
   * series point. Its mdrnet and mdrgross types also carry calculationStartDate, which is what
   * sets them apart from the Mdrnet1 and Mdrgross1 used in PortfolioBreakdown.
   */
  public static class PortfolioPerformanceIndices {
    /**
     * Type name at 0, then mdr, mdrnet, mdrgross and valuation at 1 to 4, all optional objects;
     * marshal and map use these indexes in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdr", "mdr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdrnet", "mdrnet", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdrgross", "mdrgross", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Mdr mdr;

    @Nullable
    final Mdrnet mdrnet;

    @Nullable
    final Mdrgross mdrgross;

    @Nullable
    final Valuation valuation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PortfolioPerformanceIndices(@NotNull String __typename, @Nullable Mdr mdr,
        @Nullable Mdrnet mdrnet, @Nullable Mdrgross mdrgross, @Nullable Valuation valuation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mdr = mdr;
      this.mdrnet = mdrnet;
      this.mdrgross = mdrgross;
      this.valuation = valuation;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Полная доходность
     */
    @Nullable
    public Mdr getMdr() {
      return this.mdr;
    }

    /**
     * Returns the stored Mdrnet itself, so every caller sees the same instance and its cached
     * string and hash.
     */
    @Nullable
    public Mdrnet getMdrnet() {
      return this.mdrnet;
    }

    @Nullable
    public Mdrgross getMdrgross() {
      return this.mdrgross;
    }

    /**
     * Оценка
     */
    @Nullable
    public Valuation getValuation() {
      return this.valuation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each of the four metric writes passes null for an absent metric. Present ones write
          // their own descriptor sets, so only mdrnet and mdrgross add the start-date string.
          writer.writeObject($responseFields[1], mdr != null ? mdr.marshaller() : null);
          writer.writeObject($responseFields[2], mdrnet != null ? mdrnet.marshaller() : null);
          writer.writeObject($responseFields[3], mdrgross != null ? mdrgross.marshaller() : null);
          writer.writeObject($responseFields[4], valuation != null ? valuation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PortfolioPerformanceIndices{"
          + "__typename=" + __typename + ", "
          + "mdr=" + mdr + ", "
          + "mdrnet=" + mdrnet + ", "
          + "mdrgross=" + mdrgross + ", "
          + "valuation=" + valuation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PortfolioPerformanceIndices) {
        PortfolioPerformanceIndices that = (PortfolioPerformanceIndices) o;
        // Five-way comparison. Two sections that differ only in valuation still compare unequal,
        // since every field is part of the && chain.
        return this.__typename.equals(that.__typename)
         && (this.mdr == null ? that.mdr == null : this.mdr.equals(that.mdr))
         && (this.mdrnet == null ? that.mdrnet == null : this.mdrnet.equals(that.mdrnet))
         && (this.mdrgross == null ? that.mdrgross == null : this.mdrgross.equals(that.mdrgross))
         && (this.valuation == null ? that.valuation == null : this.valuation.equals(that.valuation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the five fields in the same order as equals; computed on the first call only and
      // read from the cache afterwards.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (mdr == null) ? 0 : mdr.hashCode();
        h *= 1000003;
        h ^= (mdrnet == null) ? 0 : mdrnet.hashCode();
        h *= 1000003;
        h ^= (mdrgross == null) ? 0 : mdrgross.hashCode();
        h *= 1000003;
        h ^= (valuation == null) ? 0 : valuation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one mapper per metric type. map reads the type name and then the four objects in
     * descriptor order before building the section.
     */
    public static final class Mapper implements ResponseFieldMapper<PortfolioPerformanceIndices> {
      final Mdr.Mapper mdrFieldMapper = new Mdr.Mapper();

      final Mdrnet.Mapper mdrnetFieldMapper = new Mdrnet.Mapper();

      final Mdrgross.Mapper mdrgrossFieldMapper = new Mdrgross.Mapper();

      final Valuation.Mapper valuationFieldMapper = new Valuation.Mapper();

      @Override
      public PortfolioPerformanceIndices map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Mdr mdr = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Mdr>() {
          @Override
          public Mdr read(ResponseReader reader) {
            return mdrFieldMapper.map(reader);
          }
        });
        final Mdrnet mdrnet = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Mdrnet>() {
          @Override
          public Mdrnet read(ResponseReader reader) {
            return mdrnetFieldMapper.map(reader);
          }
        });
        final Mdrgross mdrgross = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Mdrgross>() {
          @Override
          public Mdrgross read(ResponseReader reader) {
            return mdrgrossFieldMapper.map(reader);
          }
        });
        final Valuation valuation = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Valuation>() {
          @Override
          public Valuation read(ResponseReader reader) {
            return valuationFieldMapper.map(reader);
          }
        });
        return new PortfolioPerformanceIndices(__typename, mdr, mdrnet, mdrgross, valuation);
      }
    }
  }

  /**
   * The mdrnet metric of portfolioPerformanceIndices: a type name, an optional
   * calculationStartDate string and a single SeriesPoint1. Mdrgross is the only other class here
   * that carries a start date.
   */
  public static class Mdrnet {
    /**
     * The start date at index 1 sits between the type name and the series point, so marshal and
     * map both address the point at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Kept as the raw string from the response, like the point dates; no parsing or range check
     * happens here.
     */
    @Nullable
    final String calculationStartDate;

    @Nullable
    final SeriesPoint1 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrnet(@NotNull String __typename, @Nullable String calculationStartDate,
        @Nullable SeriesPoint1 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint1 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the start date as held, null included, after the type name and before the
          // series point.
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdrnet{"
          + "__typename=" + __typename + ", "
          + "calculationStartDate=" + calculationStartDate + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdrnet) {
        Mdrnet that = (Mdrnet) o;
        // Compares type name, start date and point. Two Mdrnet values with equal points but
        // different start dates are not equal.
        return this.__typename.equals(that.__typename)
         && (this.calculationStartDate == null ? that.calculationStartDate == null : this.calculationStartDate.equals(that.calculationStartDate))
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field hash in which the start date enters between the type name and the point,
      // matching the order of equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the start date as a string and the point through the SeriesPoint1 mapper it owns.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdrnet> {
      final SeriesPoint1.Mapper seriesPoint1FieldMapper = new SeriesPoint1.Mapper();

      @Override
      public Mdrnet map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint1 seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint1>() {
          @Override
          public SeriesPoint1 read(ResponseReader reader) {
            return seriesPoint1FieldMapper.map(reader);
          }
        });
        return new Mdrnet(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  /**
   * Single point for Mdrnet, with the same four fields as the other leaf classes and told apart
   * from them only by class.
   */
  public static class SeriesPoint1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint1(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint1{"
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
      if (o instanceof SeriesPoint1) {
        SeriesPoint1 that = (SeriesPoint1) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Created by Mdrnet.Mapper, which keeps one instance for all its reads.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint1> {
      @Override
      public SeriesPoint1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint1(__typename, date, value, percentage);
      }
    }
  }

  /**
   * The mdrgross metric of portfolioPerformanceIndices, shaped like Mdrnet with a start date and a
   * single SeriesPoint2. As a separate class, it never equals an Mdrnet with the same content.
   */
  public static class Mdrgross {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String calculationStartDate;

    @Nullable
    final SeriesPoint2 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrgross(@NotNull String __typename, @Nullable String calculationStartDate,
        @Nullable SeriesPoint2 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint2 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Start date first, then the point, the same order in which Mdrgross.Mapper reads them.
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdrgross{"
          + "__typename=" + __typename + ", "
          + "calculationStartDate=" + calculationStartDate + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdrgross) {
        Mdrgross that = (Mdrgross) o;
        return this.__typename.equals(that.__typename)
         && (this.calculationStartDate == null ? that.calculationStartDate == null : this.calculationStartDate.equals(that.calculationStartDate))
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads three fields in order and delegates the point to a SeriesPoint2 mapper held for the
     * life of this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdrgross> {
      final SeriesPoint2.Mapper seriesPoint2FieldMapper = new SeriesPoint2.Mapper();

      @Override
      public Mdrgross map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint2 seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint2>() {
          @Override
          public SeriesPoint2 read(ResponseReader reader) {
            return seriesPoint2FieldMapper.map(reader);
          }
        });
        return new Mdrgross(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  /**
   * Point carried by Mdrgross, with the same fields and rules as the other leaf classes.
   */
  public static class SeriesPoint2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint2(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint2{"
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
      if (o instanceof SeriesPoint2) {
        SeriesPoint2 that = (SeriesPoint2) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state, like every point mapper here; Mdrgross.Mapper holds the single instance it
     * uses.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint2> {
      @Override
      public SeriesPoint2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint2(__typename, date, value, percentage);
      }
    }
  }

  /**
   * The mdr metric of portfolioPerformanceIndices: a type name and one SeriesPoint, with no start
   * date, unlike its mdrnet and mdrgross siblings.
   */
  public static class Mdr {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final SeriesPoint seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdr(@NotNull String __typename, @Nullable SeriesPoint seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdr{"
          + "__typename=" + __typename + ", "
          + "seriesPoint=" + seriesPoint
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
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The worked case from Portfolio's hash applies directly. With a type name hashing to 5 and
      // no series point, h goes 1, 1000003, 1000006, -718379950, and the null point XORs in 0, so
      // the cached hash is -718379950.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Two-step read: the type name, then the point through the SeriesPoint mapper created with
     * this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdr> {
      final SeriesPoint.Mapper seriesPointFieldMapper = new SeriesPoint.Mapper();

      @Override
      public Mdr map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final SeriesPoint seriesPoint = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SeriesPoint>() {
          @Override
          public SeriesPoint read(ResponseReader reader) {
            return seriesPointFieldMapper.map(reader);
          }
        });
        return new Mdr(__typename, seriesPoint);
      }
    }
  }

  /**
   * Point type used by Mdr, with the same four-field layout as every point class here and its own
   * class identity for equals.
   */
  public static class SeriesPoint {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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
     * Only the type name is required. A point with no date, value or percentage is still valid and
     * equals any other SeriesPoint with the same type name and all three null.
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

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four scalars straight into the constructor with no defaults, so missing numbers
     * stay null.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint> {
      @Override
      public SeriesPoint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint(__typename, date, value, percentage);
      }
    }
  }

  /**
   * The valuation of portfolioPerformanceIndices: a type name and a single SeriesPoint3, without
   * the two label strings that Valuation2 and Valuation3 carry for the grouped lists.
   */
  public static class Valuation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final SeriesPoint3 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Valuation(@NotNull String __typename, @Nullable SeriesPoint3 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint3 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Valuation{"
          + "__typename=" + __typename + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Valuation) {
        Valuation that = (Valuation) o;
        return this.__typename.equals(that.__typename)
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and hands the point to its SeriesPoint3 mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Valuation> {
      final SeriesPoint3.Mapper seriesPoint3FieldMapper = new SeriesPoint3.Mapper();

      @Override
      public Valuation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final SeriesPoint3 seriesPoint = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SeriesPoint3>() {
          @Override
          public SeriesPoint3 read(ResponseReader reader) {
            return seriesPoint3FieldMapper.map(reader);
          }
        });
        return new Valuation(__typename, seriesPoint);
      }
    }
  }

  /**
   * Point under Valuation, with the same layout and rules as the other point classes.
   */
  public static class SeriesPoint3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint3(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint3{"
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
      if (o instanceof SeriesPoint3) {
        SeriesPoint3 that = (SeriesPoint3) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state; Valuation.Mapper creates one instance and reuses it for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint3> {
      @Override
      public SeriesPoint3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint3(__typename, date, value, percentage);
      }
    }
  }

  /**
   * The portfolioBreakdown section. It has the same four metric slots as
   * PortfolioPerformanceIndices but its own metric classes: here mdrnet and mdrgross have no start
   * date, matching the shorter selection in the fragment text.
   */
  public static class PortfolioBreakdown {
    /**
     * Same five positions as PortfolioPerformanceIndices: type name, mdr, mdrnet, mdrgross,
     * valuation.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdr", "mdr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdrnet", "mdrnet", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdrgross", "mdrgross", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Mdr1 mdr;

    @Nullable
    final Mdrnet1 mdrnet;

    @Nullable
    final Mdrgross1 mdrgross;

    @Nullable
    final Valuation1 valuation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PortfolioBreakdown(@NotNull String __typename, @Nullable Mdr1 mdr,
        @Nullable Mdrnet1 mdrnet, @Nullable Mdrgross1 mdrgross, @Nullable Valuation1 valuation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mdr = mdr;
      this.mdrnet = mdrnet;
      this.mdrgross = mdrgross;
      this.valuation = valuation;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Полная доходность
     */
    @Nullable
    public Mdr1 getMdr() {
      return this.mdr;
    }

    @Nullable
    public Mdrnet1 getMdrnet() {
      return this.mdrnet;
    }

    @Nullable
    public Mdrgross1 getMdrgross() {
      return this.mdrgross;
    }

    /**
     * Оценка
     */
    @Nullable
    public Valuation1 getValuation() {
      return this.valuation;
    }

    /**
     * Writes four optional metric objects after the type name; each present one writes just its
     * type name and one point.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], mdr != null ? mdr.marshaller() : null);
          writer.writeObject($responseFields[2], mdrnet != null ? mdrnet.marshaller() : null);
          writer.writeObject($responseFields[3], mdrgross != null ? mdrgross.marshaller() : null);
          writer.writeObject($responseFields[4], valuation != null ? valuation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PortfolioBreakdown{"
          + "__typename=" + __typename + ", "
          + "mdr=" + mdr + ", "
          + "mdrnet=" + mdrnet + ", "
          + "mdrgross=" + mdrgross + ", "
          + "valuation=" + valuation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PortfolioBreakdown) {
        PortfolioBreakdown that = (PortfolioBreakdown) o;
        // instanceof makes a PortfolioPerformanceIndices never equal to this class, even when the
        // two hold identical data.
        return this.__typename.equals(that.__typename)
         && (this.mdr == null ? that.mdr == null : this.mdr.equals(that.mdr))
         && (this.mdrnet == null ? that.mdrnet == null : this.mdrnet.equals(that.mdrnet))
         && (this.mdrgross == null ? that.mdrgross == null : this.mdrgross.equals(that.mdrgross))
         && (this.valuation == null ? that.valuation == null : this.valuation.equals(that.valuation));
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
        h *= 1000003;
        h ^= (mdrnet == null) ? 0 : mdrnet.hashCode();
        h *= 1000003;
        h ^= (mdrgross == null) ? 0 : mdrgross.hashCode();
        h *= 1000003;
        h ^= (valuation == null) ? 0 : valuation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the Mdr1, Mdrnet1, Mdrgross1 and Valuation1 mappers, and each read fills one section
     * in descriptor order.
     */
    public static final class Mapper implements ResponseFieldMapper<PortfolioBreakdown> {
      final Mdr1.Mapper mdr1FieldMapper = new Mdr1.Mapper();

      final Mdrnet1.Mapper mdrnet1FieldMapper = new Mdrnet1.Mapper();

      final Mdrgross1.Mapper mdrgross1FieldMapper = new Mdrgross1.Mapper();

      final Valuation1.Mapper valuation1FieldMapper = new Valuation1.Mapper();

      @Override
      public PortfolioBreakdown map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Mdr1 mdr = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Mdr1>() {
          @Override
          public Mdr1 read(ResponseReader reader) {
            return mdr1FieldMapper.map(reader);
          }
        });
        final Mdrnet1 mdrnet = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Mdrnet1>() {
          @Override
          public Mdrnet1 read(ResponseReader reader) {
            return mdrnet1FieldMapper.map(reader);
          }
        });
        final Mdrgross1 mdrgross = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Mdrgross1>() {
          @Override
          public Mdrgross1 read(ResponseReader reader) {
            return mdrgross1FieldMapper.map(reader);
          }
        });
        final Valuation1 valuation = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Valuation1>() {
          @Override
          public Valuation1 read(ResponseReader reader) {
            return valuation1FieldMapper.map(reader);
          }
        });
        return new PortfolioBreakdown(__typename, mdr, mdrnet, mdrgross, valuation);
      }
    }
  }

  /**
   * mdr of the breakdown section: a type name and one SeriesPoint4.
   */
  public static class Mdr1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final SeriesPoint4 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdr1(@NotNull String __typename, @Nullable SeriesPoint4 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint4 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The nested point prints inside, e.g. Mdr1{__typename=A,
        // seriesPoint=SeriesPoint4{__typename=B, date=null, value=2.0, percentage=null}} for type
        // names A and B.
        $toString = "Mdr1{"
          + "__typename=" + __typename + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdr1) {
        Mdr1 that = (Mdr1) o;
        return this.__typename.equals(that.__typename)
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name, then the point with its own SeriesPoint4 mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdr1> {
      final SeriesPoint4.Mapper seriesPoint4FieldMapper = new SeriesPoint4.Mapper();

      @Override
      public Mdr1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final SeriesPoint4 seriesPoint = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SeriesPoint4>() {
          @Override
          public SeriesPoint4 read(ResponseReader reader) {
            return seriesPoint4FieldMapper.map(reader);
          }
        });
        return new Mdr1(__typename, seriesPoint);
      }
    }
  }

  /**
   * Point under Mdr1; all three value fields are optional.
   */
  public static class SeriesPoint4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint4(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint4{"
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
      if (o instanceof SeriesPoint4) {
        SeriesPoint4 that = (SeriesPoint4) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint4> {
      @Override
      public SeriesPoint4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint4(__typename, date, value, percentage);
      }
    }
  }

  /**
   * mdrnet of the breakdown section. Unlike Mdrnet it has no calculationStartDate, so its
   * descriptors end with the series point at index 1.
   */
  public static class Mdrnet1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final SeriesPoint5 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrnet1(@NotNull String __typename, @Nullable SeriesPoint5 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint5 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdrnet1{"
          + "__typename=" + __typename + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdrnet1) {
        Mdrnet1 that = (Mdrnet1) o;
        return this.__typename.equals(that.__typename)
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Two reads only, because no start date is selected on this path.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdrnet1> {
      final SeriesPoint5.Mapper seriesPoint5FieldMapper = new SeriesPoint5.Mapper();

      @Override
      public Mdrnet1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final SeriesPoint5 seriesPoint = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SeriesPoint5>() {
          @Override
          public SeriesPoint5 read(ResponseReader reader) {
            return seriesPoint5FieldMapper.map(reader);
          }
        });
        return new Mdrnet1(__typename, seriesPoint);
      }
    }
  }

  /**
   * Point under Mdrnet1, with the same fields and rules as every other point class.
   */
  public static class SeriesPoint5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint5(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint5{"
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
      if (o instanceof SeriesPoint5) {
        SeriesPoint5 that = (SeriesPoint5) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint5> {
      @Override
      public SeriesPoint5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint5(__typename, date, value, percentage);
      }
    }
  }

  /**
   * mdrgross of the breakdown section; like Mdrnet1, it has only a type name and one SeriesPoint6,
   * with no start date.
   */
  public static class Mdrgross1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final SeriesPoint6 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrgross1(@NotNull String __typename, @Nullable SeriesPoint6 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint6 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdrgross1{"
          + "__typename=" + __typename + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdrgross1) {
        Mdrgross1 that = (Mdrgross1) o;
        return this.__typename.equals(that.__typename)
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Two reads: the type name, then SeriesPoint6 through its mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Mdrgross1> {
      final SeriesPoint6.Mapper seriesPoint6FieldMapper = new SeriesPoint6.Mapper();

      @Override
      public Mdrgross1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final SeriesPoint6 seriesPoint = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SeriesPoint6>() {
          @Override
          public SeriesPoint6 read(ResponseReader reader) {
            return seriesPoint6FieldMapper.map(reader);
          }
        });
        return new Mdrgross1(__typename, seriesPoint);
      }
    }
  }

  /**
   * Point under Mdrgross1.
   */
  public static class SeriesPoint6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint6(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint6{"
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
      if (o instanceof SeriesPoint6) {
        SeriesPoint6 that = (SeriesPoint6) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint6> {
      @Override
      public SeriesPoint6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint6(__typename, date, value, percentage);
      }
    }
  }

  /**
   * valuation of the breakdown section, with a single SeriesPoint7 and no label strings.
   */
  public static class Valuation1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final SeriesPoint7 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Valuation1(@NotNull String __typename, @Nullable SeriesPoint7 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint7 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Valuation1{"
          + "__typename=" + __typename + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Valuation1) {
        Valuation1 that = (Valuation1) o;
        return this.__typename.equals(that.__typename)
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mirrors Valuation.Mapper, with SeriesPoint7 as the point type.
     */
    public static final class Mapper implements ResponseFieldMapper<Valuation1> {
      final SeriesPoint7.Mapper seriesPoint7FieldMapper = new SeriesPoint7.Mapper();

      @Override
      public Valuation1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final SeriesPoint7 seriesPoint = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SeriesPoint7>() {
          @Override
          public SeriesPoint7 read(ResponseReader reader) {
            return seriesPoint7FieldMapper.map(reader);
          }
        });
        return new Valuation1(__typename, seriesPoint);
      }
    }
  }

  /**
   * Point under Valuation1.
   */
  public static class SeriesPoint7 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint7(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint7{"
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
      if (o instanceof SeriesPoint7) {
        SeriesPoint7 that = (SeriesPoint7) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint7> {
      @Override
      public SeriesPoint7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint7(__typename, date, value, percentage);
      }
    }
  }

  /**
   * Point carried by Valuation2, so there is one per category group; its hash and equality rules
   * match the other point classes.
   */
  public static class SeriesPoint8 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint8(@NotNull String __typename, @Nullable String date, @Nullable Double value,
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

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint8{"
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
      if (o instanceof SeriesPoint8) {
        SeriesPoint8 that = (SeriesPoint8) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Created once by Valuation2.Mapper and reused for the point of every category group.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint8> {
      @Override
      public SeriesPoint8 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint8(__typename, date, value, percentage);
      }
    }
  }

  /**
   * Point carried by Valuation3, so there is one per geographic group.
   */
  public static class SeriesPoint9 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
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

    public SeriesPoint9(@NotNull String __typename, @Nullable String date,
        @Nullable Double value, @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Дата/время
     */
    @Nullable
    public String getDate() {
      return this.date;
    }

    /**
     * Оценка
     */
    @Nullable
    public Double getValue() {
      return this.value;
    }

    /**
     * Процент оценки от общей оценки портфеля
     */
    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint9{"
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
      if (o instanceof SeriesPoint9) {
        SeriesPoint9 that = (SeriesPoint9) o;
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Created once by Valuation3.Mapper and reused for the point of every geographic group.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesPoint9> {
      @Override
      public SeriesPoint9 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint9(__typename, date, value, percentage);
      }
    }
  }

  /**
   * Valuation of one category group: two optional label strings, levelValue and
   * levelValueDescription, plus one SeriesPoint8. Among the valuation classes here, only this one
   * and Valuation3 carry the label strings.
   */
  public static class Valuation2 {
    /**
     * Four descriptors: type name, the two label strings at 1 and 2, and the point object at 3.
     * The strings come before the point in both marshal and map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValue", "levelValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValueDescription", "levelValueDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Optional and stored exactly as read, with no trimming or lookup; it is compared and hashed
     * null-safely like every other optional field.
     */
    @Nullable
    final String levelValue;

    @Nullable
    final String levelValueDescription;

    @Nullable
    final SeriesPoint8 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Valuation2(@NotNull String __typename, @Nullable String levelValue,
        @Nullable String levelValueDescription, @Nullable SeriesPoint8 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.levelValue = levelValue;
      this.levelValueDescription = levelValueDescription;
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Наименование детальной группы категории (например, "Еврооблигации" для ActiveCategory = BOND)
     */
    @Nullable
    public String getLevelValue() {
      return this.levelValue;
    }

    /**
     * Описание для меппинга Группирующий уровень по активу (например, "По типу облигации")
     */
    @Nullable
    public String getLevelValueDescription() {
      return this.levelValueDescription;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint8 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Both label strings are written as plain strings, null included, before the point
          // object.
          writer.writeString($responseFields[1], levelValue);
          writer.writeString($responseFields[2], levelValueDescription);
          writer.writeObject($responseFields[3], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Valuation2{"
          + "__typename=" + __typename + ", "
          + "levelValue=" + levelValue + ", "
          + "levelValueDescription=" + levelValueDescription + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Valuation2) {
        Valuation2 that = (Valuation2) o;
        // Two groups with the same point but a different label or description are not equal.
        return this.__typename.equals(that.__typename)
         && (this.levelValue == null ? that.levelValue == null : this.levelValue.equals(that.levelValue))
         && (this.levelValueDescription == null ? that.levelValueDescription == null : this.levelValueDescription.equals(that.levelValueDescription))
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field hash over type name, levelValue, levelValueDescription and point. A null label
      // contributes 0 at its step, just as a missing point does.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (levelValue == null) ? 0 : levelValue.hashCode();
        h *= 1000003;
        h ^= (levelValueDescription == null) ? 0 : levelValueDescription.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two labels as strings, then the point through a SeriesPoint8 mapper kept for the
     * life of this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Valuation2> {
      final SeriesPoint8.Mapper seriesPoint8FieldMapper = new SeriesPoint8.Mapper();

      @Override
      public Valuation2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String levelValue = reader.readString($responseFields[1]);
        final String levelValueDescription = reader.readString($responseFields[2]);
        final SeriesPoint8 seriesPoint = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SeriesPoint8>() {
          @Override
          public SeriesPoint8 read(ResponseReader reader) {
            return seriesPoint8FieldMapper.map(reader);
          }
        });
        return new Valuation2(__typename, levelValue, levelValueDescription, seriesPoint);
      }
    }
  }

  /**
   * Valuation of one geographic group, with the same two label strings as Valuation2 but a
   * SeriesPoint9 point. As a separate class, it never equals a Valuation2 with identical content.
   */
  public static class Valuation3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValue", "levelValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValueDescription", "levelValueDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String levelValue;

    @Nullable
    final String levelValueDescription;

    @Nullable
    final SeriesPoint9 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; both labels and the point may be null.
     */
    public Valuation3(@NotNull String __typename, @Nullable String levelValue,
        @Nullable String levelValueDescription, @Nullable SeriesPoint9 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.levelValue = levelValue;
      this.levelValueDescription = levelValueDescription;
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Наименование детальной группы категории (например, "Еврооблигации" для ActiveCategory = BOND)
     */
    @Nullable
    public String getLevelValue() {
      return this.levelValue;
    }

    /**
     * Описание для меппинга Группирующий уровень по активу (например, "По типу облигации")
     */
    @Nullable
    public String getLevelValueDescription() {
      return this.levelValueDescription;
    }

    /**
     * Точка ряда на анализируемую дату
     */
    @Nullable
    public SeriesPoint9 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], levelValue);
          writer.writeString($responseFields[2], levelValueDescription);
          writer.writeObject($responseFields[3], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Valuation3{"
          + "__typename=" + __typename + ", "
          + "levelValue=" + levelValue + ", "
          + "levelValueDescription=" + levelValueDescription + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Valuation3) {
        Valuation3 that = (Valuation3) o;
        // Same four-way null-safe comparison as Valuation2, limited by instanceof to Valuation3.
        return this.__typename.equals(that.__typename)
         && (this.levelValue == null ? that.levelValue == null : this.levelValue.equals(that.levelValue))
         && (this.levelValueDescription == null ? that.levelValueDescription == null : this.levelValueDescription.equals(that.levelValueDescription))
         && (this.seriesPoint == null ? that.seriesPoint == null : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (levelValue == null) ? 0 : levelValue.hashCode();
        h *= 1000003;
        h ^= (levelValueDescription == null) ? 0 : levelValueDescription.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Last leaf mapper in the geographic branch. Portfolio.Mapper reaches it through
     * BreakdownByGeographicalArea.Mapper and Valuation3.Mapper, once per list element.
     */
    public static final class Mapper implements ResponseFieldMapper<Valuation3> {
      final SeriesPoint9.Mapper seriesPoint9FieldMapper = new SeriesPoint9.Mapper();

      @Override
      public Valuation3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String levelValue = reader.readString($responseFields[1]);
        final String levelValueDescription = reader.readString($responseFields[2]);
        final SeriesPoint9 seriesPoint = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SeriesPoint9>() {
          @Override
          public SeriesPoint9 read(ResponseReader reader) {
            return seriesPoint9FieldMapper.map(reader);
          }
        });
        return new Valuation3(__typename, levelValue, levelValueDescription, seriesPoint);
      }
    }
  }
}
