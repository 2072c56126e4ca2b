/*
 * Reads and writes one "Coverage" GraphQL fragment as a tree of immutable Java objects through the
 * Apollo response API. Data comes in through CoverageData.Mapper, which walks a ResponseReader
 * field by field and hands each nested object or list element to the Mapper of its nested class.
 * Data goes back out through marshaller(), which walks the same tree and writes each field to a
 * ResponseWriter. In each class, reading and writing share one static $responseFields array and
 * address it by position, so the field order in that array, in map() and in marshal() must stay
 * the same. Every class caches its toString and hashCode in transient volatile fields on first use
 * and relies on its data fields being final.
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

import daltalor.graphql.api.type.LimitTypeENUM;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds one Coverage result. __typename is the only value that cannot be null; any other selected
 * field that is missing from the response is simply null here.
 */
public class CoverageData implements GraphqlFragment {
  /**
   * Query text sent for this fragment. Its top-level selections are the thirteen entries of
   * $responseFields, so adding a selection here also needs a field, a constructor parameter, a
   * getter, and matching lines in marshaller, Mapper, equals, hashCode and toString. Under GraphQL
   * rules, the spread of CoverageBeneficiaryData is valid only if the operation document also
   * includes that fragment's definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CoverageData on Coverage {\n"
      + "  __typename\n"
      + "  name\n"
      + "  id\n"
      + "  categoryName\n"
      + "  categoryId\n"
      + "  restrictions {\n"
      + "    __typename\n"
      + "    value\n"
      + "    unitCode\n"
      + "    description\n"
      + "    type\n"
      + "    priority\n"
      + "    unitCode\n"
      + "    shortDescription\n"
      + "    label\n"
      + "    restrictionCode\n"
      + "    residualValue\n"
      + "    residualIsAlert\n"
      + "    residualLabel\n"
      + "  }\n"
      + "  beneficiaries {\n"
      + "    __typename\n"
      + "    ...CoverageBeneficiaryData\n"
      + "  }\n"
      + "  restrictionsByRestrictionCode {\n"
      + "    __typename\n"
      + "    restrictionCode\n"
      + "    shortDescription\n"
      + "    limits {\n"
      + "      __typename\n"
      + "      type\n"
      + "      label\n"
      + "      description\n"
      + "      value\n"
      + "      unitCode\n"
      + "    }\n"
      + "  }\n"
      + "  maxLimit {\n"
      + "    __typename\n"
      + "    type\n"
      + "    label\n"
      + "    description\n"
      + "    value\n"
      + "    unitCode\n"
      + "    isAlert\n"
      + "  }\n"
      + "  residualLimit {\n"
      + "    __typename\n"
      + "    type\n"
      + "    label\n"
      + "    description\n"
      + "    value\n"
      + "    unitCode\n"
      + "    isAlert\n"
      + "  }\n"
      + "  bondAsset {\n"
      + "    __typename\n"
      + "    bondAssetFactor\n"
      + "    bondAssetClause\n"
      + "    bondAssetMotive\n"
      + "    bondAssetVat\n"
      + "    bondAssetComputed\n"
      + "  }\n"
      + "  benefit {\n"
      + "    __typename\n"
      + "    scheduledBenefit {\n"
      + "      __typename\n"
      + "      maximumConfirmedAmount {\n"
      + "        __typename\n"
      + "        value\n"
      + "        currencyCode\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  singleCoveragePremiumValue\n"
      + "}";

  /**
   * Positions 0 to 12 in this array are the field indexes that marshaller and Mapper.map use, so
   * reordering entries here without changing both places writes and reads the wrong fields. In
   * every entry the response name equals the field name, there are no arguments and the condition
   * list is empty. The fourth argument marks the field as optional, and only __typename is marked
   * false.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("categoryName", "categoryName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("categoryId", "categoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("restrictions", "restrictions", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("beneficiaries", "beneficiaries", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("restrictionsByRestrictionCode", "restrictionsByRestrictionCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("maxLimit", "maxLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("residualLimit", "residualLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("bondAsset", "bondAsset", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("benefit", "benefit", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("singleCoveragePremiumValue", "singleCoveragePremiumValue", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Set only through the constructor, which rejects null, so equals and hashCode call methods on
   * it without a null check.
   */
  @NotNull
  final String __typename;

  @Nullable
  final String name;

  @Nullable
  final String id;

  @Nullable
  final String categoryName;

  @Nullable
  final String categoryId;

  /**
   * Kept exactly as the constructor received it. Mapper.map fills it from readList on entry 5.
   */
  @Nullable
  final List<Restriction> restrictions;

  /**
   * Each element carries its data through a spread fragment, not through fields declared in this
   * file; see Beneficiary.
   */
  @Nullable
  final List<Beneficiary> beneficiaries;

  @Nullable
  final List<RestrictionsByRestrictionCode> restrictionsByRestrictionCode;

  /**
   * Declared as a list to match the forList entry at index 8. Each element is a MaxLimit whose
   * type has already been turned into LimitTypeENUM.
   */
  @Nullable
  final List<MaxLimit> maxLimit;

  @Nullable
  final List<ResidualLimit> residualLimit;

  /**
   * A single nested object (forObject at index 10), not a list. It is null when the response gives
   * no bondAsset.
   */
  @Nullable
  final BondAsset bondAsset;

  /**
   * Root of the benefit, scheduledBenefit, maximumConfirmedAmount chain. Each link in that chain
   * may be null on its own.
   */
  @Nullable
  final Benefit benefit;

  /**
   * A boxed Double, so a missing premium (null) stays distinct from a premium of 0.0.
   */
  @Nullable
  final Double singleCoveragePremiumValue;

  /**
   * Cached toString output; null means it has not been built yet. transient keeps it out of Java
   * serialization, and volatile lets other threads see the string once one thread builds it.
   */
  private transient volatile String $toString;

  /**
   * Valid only while $hashCodeMemoized is true. A plain 0 could not serve as the "not computed"
   * marker, because 0 is a valid hash.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been written, which lets hashCode() return the cached value
   * without locking.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Mapper.map calls this with values in $responseFields order. Callers building test data or
   * cache entries can also use it directly.
   */
  public CoverageData(@NotNull String __typename, @Nullable String name, @Nullable String id,
      @Nullable String categoryName, @Nullable String categoryId, @Nullable List<Restriction> restrictions,
      @Nullable List<Beneficiary> beneficiaries,
      @Nullable List<RestrictionsByRestrictionCode> restrictionsByRestrictionCode,
      @Nullable List<MaxLimit> maxLimit, @Nullable List<ResidualLimit> residualLimit,
      @Nullable BondAsset bondAsset, @Nullable Benefit benefit, @Nullable Double singleCoveragePremiumValue) {
    // Utils.checkNotNull throws a NullPointerException with the given message when __typename is
    // null. A response without __typename therefore fails here, not later in equals or hashCode.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = name;
    this.id = id;
    this.categoryName = categoryName;
    this.categoryId = categoryId;
    // The list references are stored as passed, with no copy made here. Changes a caller makes to
    // a list afterwards show through the getters, but a cached toString or hashCode keeps the old
    // result.
    this.restrictions = restrictions;
    this.beneficiaries = beneficiaries;
    this.restrictionsByRestrictionCode = restrictionsByRestrictionCode;
    this.maxLimit = maxLimit;
    this.residualLimit = residualLimit;
    this.bondAsset = bondAsset;
    this.benefit = benefit;
    this.singleCoveragePremiumValue = singleCoveragePremiumValue;
  }

  @NotNull
  public String get__typename() {
    return this.__typename;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  @Nullable
  public String getCategoryName() {
    return this.categoryName;
  }

  @Nullable
  public String getCategoryId() {
    return this.categoryId;
  }

  /**
   * Returns the stored list itself, not a copy, so callers should treat it as read-only if they
   * rely on equals, hashCode or toString staying consistent.
   */
  @Nullable
  public List<Restriction> getRestrictions() {
    return this.restrictions;
  }

  @Nullable
  public List<Beneficiary> getBeneficiaries() {
    return this.beneficiaries;
  }

  @Nullable
  public List<RestrictionsByRestrictionCode> getRestrictionsByRestrictionCode() {
    return this.restrictionsByRestrictionCode;
  }

  @Nullable
  public List<MaxLimit> getMaxLimit() {
    return this.maxLimit;
  }

  @Nullable
  public List<ResidualLimit> getResidualLimit() {
    return this.residualLimit;
  }

  @Nullable
  public BondAsset getBondAsset() {
    return this.bondAsset;
  }

  @Nullable
  public Benefit getBenefit() {
    return this.benefit;
  }

  @Nullable
  public Double getSingleCoveragePremiumValue() {
    return this.singleCoveragePremiumValue;
  }

  /**
   * Each call returns a new marshaller that reads this object's fields when marshal runs. Nothing
   * is written until a ResponseWriter is passed in. The write order matches the read order in
   * Mapper.map, index by index.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Index 0 is __typename, written first just as the Mapper reads it first.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        writer.writeString($responseFields[2], id);
        writer.writeString($responseFields[3], categoryName);
        writer.writeString($responseFields[4], categoryId);
        // The writer gets the list and a callback. The callback receives the items as a raw List,
        // hence the unchecked cast back to List<Restriction> inside it.
        writer.writeList($responseFields[5], restrictions, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Each element writes itself as a nested object through its own marshaller. A null
            // element in the list would throw a NullPointerException at $item.marshaller().
            for (Restriction $item : (List<Restriction>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Each Beneficiary marshaller writes its __typename and then the fields of its spread
        // fragment into the same list item.
        writer.writeList($responseFields[6], beneficiaries, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Beneficiary $item : (List<Beneficiary>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Each group element in turn writes its own nested limits list (see
        // RestrictionsByRestrictionCode.marshaller), so this produces two levels of lists.
        writer.writeList($responseFields[7], restrictionsByRestrictionCode, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (RestrictionsByRestrictionCode $item : (List<RestrictionsByRestrictionCode>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // MaxLimit elements write their enum type back as its raw string value.
        writer.writeList($responseFields[8], maxLimit, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (MaxLimit $item : (List<MaxLimit>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Same shape as the maxLimit list above, but with ResidualLimit elements.
        writer.writeList($responseFields[9], residualLimit, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (ResidualLimit $item : (List<ResidualLimit>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Passes null instead of calling marshaller() on a null bondAsset, which would otherwise
        // throw. The same guard is used for benefit on the next line.
        writer.writeObject($responseFields[10], bondAsset != null ? bondAsset.marshaller() : null);
        writer.writeObject($responseFields[11], benefit != null ? benefit.marshaller() : null);
        // Writes the boxed premium, so null is handed to the writer unchanged, not turned into
        // 0.0.
        writer.writeDouble($responseFields[12], singleCoveragePremiumValue);
      }
    };
  }

  /**
   * Built on first call and reused afterwards. String concatenation prints null fields as "null"
   * and nested objects and lists through their own toString. For example, an instance with only
   * __typename "Coverage" starts with "CoverageData{__typename=Coverage, name=null, id=null".
   */
  @Override
  public String toString() {
    // Two threads can pass this check together. Both then build the same text from the same final
    // fields, and the later volatile write simply replaces the earlier one.
    if ($toString == null) {
      $toString = "CoverageData{"
        + "__typename=" + __typename + ", "
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "categoryName=" + categoryName + ", "
        + "categoryId=" + categoryId + ", "
        + "restrictions=" + restrictions + ", "
        + "beneficiaries=" + beneficiaries + ", "
        + "restrictionsByRestrictionCode=" + restrictionsByRestrictionCode + ", "
        + "maxLimit=" + maxLimit + ", "
        + "residualLimit=" + residualLimit + ", "
        + "bondAsset=" + bondAsset + ", "
        + "benefit=" + benefit + ", "
        + "singleCoveragePremiumValue=" + singleCoveragePremiumValue
        + "}";
    }
    return $toString;
  }

  /**
   * Value equality over all thirteen data fields. The cache fields are not compared, so a copy
   * that has not cached yet still equals one that has.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut. It also covers comparing an instance with itself before any field is
    // read.
    if (o == this) {
      return true;
    }
    // instanceof is false for null and for unrelated types, so both fall through to return false.
    if (o instanceof CoverageData) {
      CoverageData that = (CoverageData) o;
      // __typename is compared directly because it is never null. Every other field counts as
      // equal when both sides are null, and otherwise uses its own equals. Lists compare element
      // by element in order, and Double.equals treats NaN as equal to NaN but 0.0 as unequal to
      // -0.0.
      return this.__typename.equals(that.__typename)
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.categoryName == null) ? (that.categoryName == null) : this.categoryName.equals(that.categoryName))
       && ((this.categoryId == null) ? (that.categoryId == null) : this.categoryId.equals(that.categoryId))
       && ((this.restrictions == null) ? (that.restrictions == null) : this.restrictions.equals(that.restrictions))
       && ((this.beneficiaries == null) ? (that.beneficiaries == null) : this.beneficiaries.equals(that.beneficiaries))
       && ((this.restrictionsByRestrictionCode == null) ? (that.restrictionsByRestrictionCode == null) : this.restrictionsByRestrictionCode.equals(that.restrictionsByRestrictionCode))
       && ((this.maxLimit == null) ? (that.maxLimit == null) : this.maxLimit.equals(that.maxLimit))
       && ((this.residualLimit == null) ? (that.residualLimit == null) : this.residualLimit.equals(that.residualLimit))
       && ((this.bondAsset == null) ? (that.bondAsset == null) : this.bondAsset.equals(that.bondAsset))
       && ((this.benefit == null) ? (that.benefit == null) : this.benefit.equals(that.benefit))
       && ((this.singleCoveragePremiumValue == null) ? (that.singleCoveragePremiumValue == null) : this.singleCoveragePremiumValue.equals(that.singleCoveragePremiumValue));
    }
    return false;
  }

  /**
   * Combines the same thirteen fields that equals compares, in the same order, so equal objects
   * get equal hashes. A null field adds 0.
   */
  @Override
  public int hashCode() {
    // Computes the hash once. Later calls return the stored value as long as the fields, which are
    // final, keep their state.
    if (!$hashCodeMemoized) {
      // Worked start: h begins at 1 and becomes 1000003 after the first multiplication. With
      // __typename "A" (hash 65), 1000003 ^ 65 gives 999938.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      // Each later field multiplies the running value by 1000003 before XOR-ing it in, so the same
      // values in different fields give different hashes. Overflow wraps as Java int arithmetic
      // defines: 999938 × 1000003 wraps to -786380154.
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (categoryName == null) ? 0 : categoryName.hashCode();
      h *= 1000003;
      h ^= (categoryId == null) ? 0 : categoryId.hashCode();
      h *= 1000003;
      h ^= (restrictions == null) ? 0 : restrictions.hashCode();
      h *= 1000003;
      h ^= (beneficiaries == null) ? 0 : beneficiaries.hashCode();
      h *= 1000003;
      h ^= (restrictionsByRestrictionCode == null) ? 0 : restrictionsByRestrictionCode.hashCode();
      h *= 1000003;
      h ^= (maxLimit == null) ? 0 : maxLimit.hashCode();
      h *= 1000003;
      h ^= (residualLimit == null) ? 0 : residualLimit.hashCode();
      h *= 1000003;
      h ^= (bondAsset == null) ? 0 : bondAsset.hashCode();
      h *= 1000003;
      h ^= (benefit == null) ? 0 : benefit.hashCode();
      h *= 1000003;
      h ^= (singleCoveragePremiumValue == null) ? 0 : singleCoveragePremiumValue.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag as true also sees this value. With the two writes swapped, another thread
      // could return 0 in the gap.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns a ResponseReader positioned on a Coverage object into a CoverageData. It holds one
   * sub-mapper per nested type, created with the Mapper and reused for every element and object it
   * reads.
   */
  public static final class Mapper implements ResponseFieldMapper<CoverageData> {
    /**
     * Restriction.Mapper has no fields of its own, so one instance can serve every element of the
     * restrictions list.
     */
    final Restriction.Mapper restrictionFieldMapper = new Restriction.Mapper();

    /**
     * Beneficiary.Mapper in turn holds a Fragments.Mapper that reads the spread fragment for each
     * beneficiary.
     */
    final Beneficiary.Mapper beneficiaryFieldMapper = new Beneficiary.Mapper();

    /**
     * Its Limit.Mapper handles the limits list nested inside each group.
     */
    final RestrictionsByRestrictionCode.Mapper restrictionsByRestrictionCodeFieldMapper = new RestrictionsByRestrictionCode.Mapper();

    final MaxLimit.Mapper maxLimitFieldMapper = new MaxLimit.Mapper();

    final ResidualLimit.Mapper residualLimitFieldMapper = new ResidualLimit.Mapper();

    final BondAsset.Mapper bondAssetFieldMapper = new BondAsset.Mapper();

    final Benefit.Mapper benefitFieldMapper = new Benefit.Mapper();

    /**
     * Reads indexes 0 to 12 in order and then calls the constructor once. No partial object is
     * built, so a failure while reading any field means no CoverageData is returned.
     */
    @Override
    public CoverageData map(ResponseReader reader) {
      // __typename is the non-optional entry. If the reader yields null for it, the constructor
      // call at the end throws.
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      final String id = reader.readString($responseFields[2]);
      final String categoryName = reader.readString($responseFields[3]);
      final String categoryId = reader.readString($responseFields[4]);
      // Two nested callbacks: the ListReader is called for each element, and readObject steps into
      // that element's object so restrictionFieldMapper can read its twelve fields.
      final List<Restriction> restrictions = reader.readList($responseFields[5], new ResponseReader.ListReader<Restriction>() {
        @Override
        public Restriction read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Restriction>() {
            @Override
            public Restriction read(ResponseReader reader) {
              return restrictionFieldMapper.map(reader);
            }
          });
        }
      });
      // Each element is read by Beneficiary.Mapper, which reads __typename and then the fragment
      // from the same element object.
      final List<Beneficiary> beneficiaries = reader.readList($responseFields[6], new ResponseReader.ListReader<Beneficiary>() {
        @Override
        public Beneficiary read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Beneficiary>() {
            @Override
            public Beneficiary read(ResponseReader reader) {
              return beneficiaryFieldMapper.map(reader);
            }
          });
        }
      });
      // Each group element is read by the shared mapper, and its own limits list is read inside
      // that call.
      final List<RestrictionsByRestrictionCode> restrictionsByRestrictionCode = reader.readList($responseFields[7], new ResponseReader.ListReader<RestrictionsByRestrictionCode>() {
        @Override
        public RestrictionsByRestrictionCode read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<RestrictionsByRestrictionCode>() {
            @Override
            public RestrictionsByRestrictionCode read(ResponseReader reader) {
              return restrictionsByRestrictionCodeFieldMapper.map(reader);
            }
          });
        }
      });
      // MaxLimit.Mapper turns each element's type string into LimitTypeENUM as part of reading it.
      final List<MaxLimit> maxLimit = reader.readList($responseFields[8], new ResponseReader.ListReader<MaxLimit>() {
        @Override
        public MaxLimit read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<MaxLimit>() {
            @Override
            public MaxLimit read(ResponseReader reader) {
              return maxLimitFieldMapper.map(reader);
            }
          });
        }
      });
      // Same pattern as maxLimit, read through ResidualLimit.Mapper.
      final List<ResidualLimit> residualLimit = reader.readList($responseFields[9], new ResponseReader.ListReader<ResidualLimit>() {
        @Override
        public ResidualLimit read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ResidualLimit>() {
            @Override
            public ResidualLimit read(ResponseReader reader) {
              return residualLimitFieldMapper.map(reader);
            }
          });
        }
      });
      // A single nested object, not a list: the reader hands the inner reader to
      // bondAssetFieldMapper to build one BondAsset.
      final BondAsset bondAsset = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<BondAsset>() {
        @Override
        public BondAsset read(ResponseReader reader) {
          return bondAssetFieldMapper.map(reader);
        }
      });
      // benefitFieldMapper reads scheduledBenefit in turn, and that mapper reads
      // maximumConfirmedAmount, following the three-level nesting of the selection.
      final Benefit benefit = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Benefit>() {
        @Override
        public Benefit read(ResponseReader reader) {
          return benefitFieldMapper.map(reader);
        }
      });
      // readDouble gives a boxed Double, so a missing premium stays null.
      final Double singleCoveragePremiumValue = reader.readDouble($responseFields[12]);
      // Arguments are passed by position. Several neighbouring parameters are Strings or Lists, so
      // swapping two of them would still compile while storing values in the wrong fields.
      return new CoverageData(__typename, name, id, categoryName, categoryId, restrictions, beneficiaries, restrictionsByRestrictionCode, maxLimit, residualLimit, bondAsset, benefit, singleCoveragePremiumValue);
    }
  }

  /**
   * One element of the restrictions list, made only of scalars: Double values, String labels and
   * codes, and one Boolean flag.
   */
  public static class Restriction {
    /**
     * Twelve entries, indexes 0 to 11. The factory of each entry (forDouble, forBoolean or
     * forString) must match the read and write method used at that index below: value, priority
     * and residualValue are doubles, and residualIsAlert is a boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unitCode", "unitCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("priority", "priority", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortDescription", "shortDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("restrictionCode", "restrictionCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("residualValue", "residualValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("residualIsAlert", "residualIsAlert", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("residualLabel", "residualLabel", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Boxed, so a missing value stays null rather than 0.0.
     */
    @Nullable
    final Double value;

    @Nullable
    final String unitCode;

    @Nullable
    final String description;

    @Nullable
    final String type;

    /**
     * Priority is stored as a Double, not an int. Equality and hashing therefore follow
     * Double.equals and Double.hashCode.
     */
    @Nullable
    final Double priority;

    @Nullable
    final String shortDescription;

    @Nullable
    final String label;

    @Nullable
    final String restrictionCode;

    @Nullable
    final Double residualValue;

    /**
     * Three states: true, false, or null when the response gives no value.
     */
    @Nullable
    final Boolean residualIsAlert;

    @Nullable
    final String residualLabel;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Mapper.map passes the twelve values in index order. Only __typename is checked.
     */
    public Restriction(@NotNull String __typename, @Nullable Double value, @Nullable String unitCode,
        @Nullable String description, @Nullable String type, @Nullable Double priority,
        @Nullable String shortDescription, @Nullable String label, @Nullable String restrictionCode,
        @Nullable Double residualValue, @Nullable Boolean residualIsAlert, @Nullable String residualLabel) {
      // Throws a NullPointerException with the given message when __typename is missing.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.unitCode = unitCode;
      this.description = description;
      this.type = type;
      this.priority = priority;
      this.shortDescription = shortDescription;
      this.label = label;
      this.restrictionCode = restrictionCode;
      this.residualValue = residualValue;
      this.residualIsAlert = residualIsAlert;
      this.residualLabel = residualLabel;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public String getUnitCode() {
      return this.unitCode;
    }

    @Nullable
    public String getDescription() {
      return this.description;
    }

    @Nullable
    public String getType() {
      return this.type;
    }

    @Nullable
    public Double getPriority() {
      return this.priority;
    }

    @Nullable
    public String getShortDescription() {
      return this.shortDescription;
    }

    @Nullable
    public String getLabel() {
      return this.label;
    }

    @Nullable
    public String getRestrictionCode() {
      return this.restrictionCode;
    }

    @Nullable
    public Double getResidualValue() {
      return this.residualValue;
    }

    @Nullable
    public Boolean getResidualIsAlert() {
      return this.residualIsAlert;
    }

    @Nullable
    public String getResidualLabel() {
      return this.residualLabel;
    }

    /**
     * Writes all twelve scalars in index order and creates no nested marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeDouble gets the boxed value, so null is passed through unchanged.
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], unitCode);
          writer.writeString($responseFields[3], description);
          writer.writeString($responseFields[4], type);
          writer.writeDouble($responseFields[5], priority);
          writer.writeString($responseFields[6], shortDescription);
          writer.writeString($responseFields[7], label);
          writer.writeString($responseFields[8], restrictionCode);
          writer.writeDouble($responseFields[9], residualValue);
          // The only boolean in this class. The boxed value lets null reach the writer unchanged.
          writer.writeBoolean($responseFields[10], residualIsAlert);
          writer.writeString($responseFields[11], residualLabel);
        }
      };
    }

    /**
     * Cached after the first call. Same pattern as CoverageData.toString, with nulls printed as
     * "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Restriction{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "unitCode=" + unitCode + ", "
          + "description=" + description + ", "
          + "type=" + type + ", "
          + "priority=" + priority + ", "
          + "shortDescription=" + shortDescription + ", "
          + "label=" + label + ", "
          + "restrictionCode=" + restrictionCode + ", "
          + "residualValue=" + residualValue + ", "
          + "residualIsAlert=" + residualIsAlert + ", "
          + "residualLabel=" + residualLabel
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all twelve fields null-safely. The three Double fields use Double.equals, so NaN
     * equals NaN and 0.0 does not equal -0.0.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Restriction) {
        Restriction that = (Restriction) o;
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.unitCode == null) ? (that.unitCode == null) : this.unitCode.equals(that.unitCode))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.priority == null) ? (that.priority == null) : this.priority.equals(that.priority))
         && ((this.shortDescription == null) ? (that.shortDescription == null) : this.shortDescription.equals(that.shortDescription))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.restrictionCode == null) ? (that.restrictionCode == null) : this.restrictionCode.equals(that.restrictionCode))
         && ((this.residualValue == null) ? (that.residualValue == null) : this.residualValue.equals(that.residualValue))
         && ((this.residualIsAlert == null) ? (that.residualIsAlert == null) : this.residualIsAlert.equals(that.residualIsAlert))
         && ((this.residualLabel == null) ? (that.residualLabel == null) : this.residualLabel.equals(that.residualLabel));
      }
      return false;
    }

    /**
     * Same multiply-by-1000003-then-XOR scheme as CoverageData. For residualIsAlert,
     * Boolean.hashCode adds 1231 for true, 1237 for false, and the ternary adds 0 for null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (unitCode == null) ? 0 : unitCode.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (priority == null) ? 0 : priority.hashCode();
        h *= 1000003;
        h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (restrictionCode == null) ? 0 : restrictionCode.hashCode();
        h *= 1000003;
        h ^= (residualValue == null) ? 0 : residualValue.hashCode();
        h *= 1000003;
        h ^= (residualIsAlert == null) ? 0 : residualIsAlert.hashCode();
        h *= 1000003;
        h ^= (residualLabel == null) ? 0 : residualLabel.hashCode();
        // The hash is written before the flag, for the same visibility reason as in
        // CoverageData.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A leaf mapper: every field is a scalar, so it needs no sub-mappers and keeps no state
     * between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Restriction> {
      @Override
      public Restriction map(ResponseReader reader) {
        // Reads indexes 0 to 11 in order. The constructor then enforces the non-null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String unitCode = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final String type = reader.readString($responseFields[4]);
        final Double priority = reader.readDouble($responseFields[5]);
        final String shortDescription = reader.readString($responseFields[6]);
        final String label = reader.readString($responseFields[7]);
        final String restrictionCode = reader.readString($responseFields[8]);
        final Double residualValue = reader.readDouble($responseFields[9]);
        // A boxed Boolean, which stays null when the response has no value.
        final Boolean residualIsAlert = reader.readBoolean($responseFields[10]);
        final String residualLabel = reader.readString($responseFields[11]);
        return new Restriction(__typename, value, unitCode, description, type, priority, shortDescription, label, restrictionCode, residualValue, residualIsAlert, residualLabel);
      }
    }
  }

  /**
   * One element of the beneficiaries list. Apart from __typename, all of its data sits in the
   * CoverageBeneficiaryData fragment held by Fragments.
   */
  public static class Beneficiary {
    /**
     * Index 0 is the __typename entry that the marshaller and Mapper below use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Never null, as the constructor enforces. Its getter gives callers the
     * CoverageBeneficiaryData fragment.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. Either one being null throws a NullPointerException here.
     */
    public Beneficiary(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragment write its own fields into the same writer, so
     * they sit beside __typename in one object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller gets no field key of its own. This matches how the Mapper
          // reads the fragment from the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Beneficiary{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * No null checks are needed because the constructor rejects null for both fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Beneficiary) {
        Beneficiary that = (Beneficiary) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two fields: h = (1000003 ^ typenameHash) × 1000003 ^ fragmentsHash, wrapping on int
     * overflow.
     */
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

    /**
     * Reads __typename and then passes the same reader to Fragments.Mapper, so the fragment's
     * fields are read from this element, not from a nested object.
     */
    public static final class Mapper implements ResponseFieldMapper<Beneficiary> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Beneficiary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments.Mapper reads through readFragment. If that gives back null, the Fragments
        // constructor throws, and Beneficiary is never built.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Beneficiary(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spread on a beneficiary. There is exactly one here,
     * CoverageBeneficiaryData.
     */
    public static class Fragments {
      @NotNull
      final CoverageBeneficiaryData coverageBeneficiaryData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CoverageBeneficiaryData coverageBeneficiaryData) {
        // A Fragments cannot exist without its fragment data. Null throws a NullPointerException
        // with the given message.
        this.coverageBeneficiaryData = Utils.checkNotNull(coverageBeneficiaryData, "coverageBeneficiaryData == null");
      }

      @NotNull
      public CoverageBeneficiaryData getCoverageBeneficiaryData() {
        return this.coverageBeneficiaryData;
      }

      /**
       * writeFragment writes the fragment's fields into the current object with no field name of
       * its own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(coverageBeneficiaryData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "coverageBeneficiaryData=" + coverageBeneficiaryData
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Equality depends only on the single fragment object.
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.coverageBeneficiaryData.equals(that.coverageBeneficiaryData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the hash is 1000003 ^ coverageBeneficiaryData.hashCode(). For example, a
        // fragment hash of 65 gives 999938.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= coverageBeneficiaryData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Its own single-entry field array describes the fragment read. It is keyed on __typename,
       * and its condition list is empty.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every beneficiary that this mapper
         * reads.
         */
        final CoverageBeneficiaryData.Mapper coverageBeneficiaryDataFieldMapper = new CoverageBeneficiaryData.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // readFragment hands the reader for the same object to the callback, which builds
          // CoverageBeneficiaryData through its mapper.
          final CoverageBeneficiaryData coverageBeneficiaryData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CoverageBeneficiaryData>() {
            @Override
            public CoverageBeneficiaryData read(ResponseReader reader) {
              return coverageBeneficiaryDataFieldMapper.map(reader);
            }
          });
          // The constructor check makes a missing fragment fail here, with a NullPointerException.
          return new Fragments(coverageBeneficiaryData);
        }
      }
    }
  }

  /**
   * One group in restrictionsByRestrictionCode: a code, a short description and a list of Limit
   * entries.
   */
  public static class RestrictionsByRestrictionCode {
    /**
     * Four entries. Index 3 is the only list, and it holds Limit objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("restrictionCode", "restrictionCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortDescription", "shortDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("limits", "limits", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String restrictionCode;

    @Nullable
    final String shortDescription;

    /**
     * Kept as passed. An empty list and null stay distinct in equals and hashCode: an empty list
     * hashes to 1, null adds 0.
     */
    @Nullable
    final List<Limit> limits;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RestrictionsByRestrictionCode(@NotNull String __typename, @Nullable String restrictionCode,
        @Nullable String shortDescription, @Nullable List<Limit> limits) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.restrictionCode = restrictionCode;
      this.shortDescription = shortDescription;
      this.limits = limits;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getRestrictionCode() {
      return this.restrictionCode;
    }

    @Nullable
    public String getShortDescription() {
      return this.shortDescription;
    }

    @Nullable
    public List<Limit> getLimits() {
      return this.limits;
    }

    /**
     * Writes the three scalars and then the limits list. The order matches the Mapper's reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], restrictionCode);
          writer.writeString($responseFields[2], shortDescription);
          writer.writeList($responseFields[3], limits, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each Limit writes itself as a nested object. A null element would throw a
              // NullPointerException at $item.marshaller().
              for (Limit $item : (List<Limit>) items) {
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
        // Nested Limit objects print through their own cached toString.
        $toString = "RestrictionsByRestrictionCode{"
          + "__typename=" + __typename + ", "
          + "restrictionCode=" + restrictionCode + ", "
          + "shortDescription=" + shortDescription + ", "
          + "limits=" + limits
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RestrictionsByRestrictionCode) {
        RestrictionsByRestrictionCode that = (RestrictionsByRestrictionCode) o;
        // List equality compares Limit elements in order through Limit.equals.
        return this.__typename.equals(that.__typename)
         && ((this.restrictionCode == null) ? (that.restrictionCode == null) : this.restrictionCode.equals(that.restrictionCode))
         && ((this.shortDescription == null) ? (that.shortDescription == null) : this.shortDescription.equals(that.shortDescription))
         && ((this.limits == null) ? (that.limits == null) : this.limits.equals(that.limits));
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
        h ^= (restrictionCode == null) ? 0 : restrictionCode.hashCode();
        h *= 1000003;
        h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
        h *= 1000003;
        h ^= (limits == null) ? 0 : limits.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Limit.Mapper that is reused for every element of every limits list this mapper
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<RestrictionsByRestrictionCode> {
      final Limit.Mapper limitFieldMapper = new Limit.Mapper();

      @Override
      public RestrictionsByRestrictionCode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String restrictionCode = reader.readString($responseFields[1]);
        final String shortDescription = reader.readString($responseFields[2]);
        // Same list-then-object callback nesting as the lists in CoverageData.Mapper, one level
        // deeper.
        final List<Limit> limits = reader.readList($responseFields[3], new ResponseReader.ListReader<Limit>() {
          @Override
          public Limit read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Limit>() {
              @Override
              public Limit read(ResponseReader reader) {
                return limitFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor enforces a non-null __typename. The other three fields may be null.
        return new RestrictionsByRestrictionCode(__typename, restrictionCode, shortDescription, limits);
      }
    }
  }

  /**
   * One entry of a group's limits list. type stays a plain String here, while MaxLimit and
   * ResidualLimit turn the same field into LimitTypeENUM and also carry isAlert.
   */
  public static class Limit {
    /**
     * Six entries. Only index 4, value, is a double.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unitCode", "unitCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A raw String that is never converted, so any value from the server is kept as it is.
     */
    @Nullable
    final String type;

    @Nullable
    final String label;

    @Nullable
    final String description;

    @Nullable
    final Double value;

    @Nullable
    final String unitCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Limit(@NotNull String __typename, @Nullable String type, @Nullable String label,
        @Nullable String description, @Nullable Double value, @Nullable String unitCode) {
      // Throws a NullPointerException with the given message when __typename is null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.label = label;
      this.description = description;
      this.value = value;
      this.unitCode = unitCode;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getType() {
      return this.type;
    }

    @Nullable
    public String getLabel() {
      return this.label;
    }

    @Nullable
    public String getDescription() {
      return this.description;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public String getUnitCode() {
      return this.unitCode;
    }

    /**
     * Writes the six fields in index order. value is written as a boxed double that may be null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], label);
          writer.writeString($responseFields[3], description);
          writer.writeDouble($responseFields[4], value);
          writer.writeString($responseFields[5], unitCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Limit{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "label=" + label + ", "
          + "description=" + description + ", "
          + "value=" + value + ", "
          + "unitCode=" + unitCode
          + "}";
      }
      return $toString;
    }

    /**
     * Field-by-field, null-safe comparison. type compares as a String, so its case matters.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Limit) {
        Limit that = (Limit) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.unitCode == null) ? (that.unitCode == null) : this.unitCode.equals(that.unitCode));
      }
      return false;
    }

    /**
     * The same hash scheme over six fields. Changing any one field, including from null to a
     * value, changes the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (unitCode == null) ? 0 : unitCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A leaf mapper with no sub-mappers or state.
     */
    public static final class Mapper implements ResponseFieldMapper<Limit> {
      @Override
      public Limit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String label = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        // The only numeric read in Limit. Its position, index 4, must match the forDouble entry.
        final Double value = reader.readDouble($responseFields[4]);
        final String unitCode = reader.readString($responseFields[5]);
        return new Limit(__typename, type, label, description, value, unitCode);
      }
    }
  }

  /**
   * Entry of the maxLimit list. type is held as LimitTypeENUM, and isAlert is an extra boolean
   * that Limit lacks.
   */
  public static class MaxLimit {
    /**
     * Index 1 is declared forString because the wire value is a string. The enum conversion
     * happens in the Mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unitCode", "unitCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isAlert", "isAlert", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Null when the response has no type, as the Mapper decides before any conversion.
     */
    @Nullable
    final LimitTypeENUM type;

    @Nullable
    final String label;

    @Nullable
    final String description;

    @Nullable
    final Double value;

    @Nullable
    final String unitCode;

    /**
     * Boxed Boolean. Null means the response did not give the flag.
     */
    @Nullable
    final Boolean isAlert;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes the enum already converted. Callers building one by hand pass a LimitTypeENUM
     * constant, not a string.
     */
    public MaxLimit(@NotNull String __typename, @Nullable LimitTypeENUM type, @Nullable String label,
        @Nullable String description, @Nullable Double value, @Nullable String unitCode,
        @Nullable Boolean isAlert) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.label = label;
      this.description = description;
      this.value = value;
      this.unitCode = unitCode;
      this.isAlert = isAlert;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public LimitTypeENUM getType() {
      return this.type;
    }

    @Nullable
    public String getLabel() {
      return this.label;
    }

    @Nullable
    public String getDescription() {
      return this.description;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public String getUnitCode() {
      return this.unitCode;
    }

    @Nullable
    public Boolean getIsAlert() {
      return this.isAlert;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Turns the enum back into its wire string with rawValue(). A null type is written as
          // null without calling rawValue().
          writer.writeString($responseFields[1], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[2], label);
          writer.writeString($responseFields[3], description);
          writer.writeDouble($responseFields[4], value);
          writer.writeString($responseFields[5], unitCode);
          writer.writeBoolean($responseFields[6], isAlert);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MaxLimit{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "label=" + label + ", "
          + "description=" + description + ", "
          + "value=" + value + ", "
          + "unitCode=" + unitCode + ", "
          + "isAlert=" + isAlert
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MaxLimit) {
        MaxLimit that = (MaxLimit) o;
        // The enum field is compared with equals, which for Java enums comes down to identity.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.unitCode == null) ? (that.unitCode == null) : this.unitCode.equals(that.unitCode))
         && ((this.isAlert == null) ? (that.isAlert == null) : this.isAlert.equals(that.isAlert));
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
        // Enum.hashCode is identity-based, so a MaxLimit hash can differ from one JVM run to the
        // next. Use it only within a single process.
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (unitCode == null) ? 0 : unitCode.hashCode();
        h *= 1000003;
        h ^= (isAlert == null) ? 0 : isAlert.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type as a string first and converts it to the enum before building MaxLimit.
     */
    public static final class Mapper implements ResponseFieldMapper<MaxLimit> {
      @Override
      public MaxLimit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeRawValue = reader.readString($responseFields[1]);
        // Only a non-null raw string reaches LimitTypeENUM.safeValueOf. A missing type becomes
        // null directly.
        final LimitTypeENUM type = typeRawValue != null ? LimitTypeENUM.safeValueOf(typeRawValue) : null;
        final String label = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Double value = reader.readDouble($responseFields[4]);
        final String unitCode = reader.readString($responseFields[5]);
        // isAlert is read last, from index 6.
        final Boolean isAlert = reader.readBoolean($responseFields[6]);
        return new MaxLimit(__typename, type, label, description, value, unitCode, isAlert);
      }
    }
  }

  /**
   * Same shape and behaviour as MaxLimit, kept as a separate class for the residualLimit
   * selection. A change to one class does not carry over to the other.
   */
  public static class ResidualLimit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unitCode", "unitCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isAlert", "isAlert", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * An enum converted by the Mapper, as in MaxLimit.
     */
    @Nullable
    final LimitTypeENUM type;

    @Nullable
    final String label;

    @Nullable
    final String description;

    @Nullable
    final Double value;

    @Nullable
    final String unitCode;

    @Nullable
    final Boolean isAlert;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ResidualLimit(@NotNull String __typename, @Nullable LimitTypeENUM type,
        @Nullable String label, @Nullable String description, @Nullable Double value,
        @Nullable String unitCode, @Nullable Boolean isAlert) {
      // Throws a NullPointerException with the given message when __typename is null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.label = label;
      this.description = description;
      this.value = value;
      this.unitCode = unitCode;
      this.isAlert = isAlert;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public LimitTypeENUM getType() {
      return this.type;
    }

    @Nullable
    public String getLabel() {
      return this.label;
    }

    @Nullable
    public String getDescription() {
      return this.description;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public String getUnitCode() {
      return this.unitCode;
    }

    @Nullable
    public Boolean getIsAlert() {
      return this.isAlert;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // rawValue() turns the enum back into its wire string. Null stays null.
          writer.writeString($responseFields[1], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[2], label);
          writer.writeString($responseFields[3], description);
          writer.writeDouble($responseFields[4], value);
          writer.writeString($responseFields[5], unitCode);
          writer.writeBoolean($responseFields[6], isAlert);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ResidualLimit{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "label=" + label + ", "
          + "description=" + description + ", "
          + "value=" + value + ", "
          + "unitCode=" + unitCode + ", "
          + "isAlert=" + isAlert
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ResidualLimit) {
        ResidualLimit that = (ResidualLimit) o;
        // Same seven-field, null-safe comparison as MaxLimit.equals.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.unitCode == null) ? (that.unitCode == null) : this.unitCode.equals(that.unitCode))
         && ((this.isAlert == null) ? (that.isAlert == null) : this.isAlert.equals(that.isAlert));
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
        // An identity-based enum hash, so the result is stable only within one JVM run.
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (unitCode == null) ? 0 : unitCode.hashCode();
        h *= 1000003;
        h ^= (isAlert == null) ? 0 : isAlert.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ResidualLimit> {
      @Override
      public ResidualLimit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeRawValue = reader.readString($responseFields[1]);
        // A null raw type skips safeValueOf. Any other value is converted by it.
        final LimitTypeENUM type = typeRawValue != null ? LimitTypeENUM.safeValueOf(typeRawValue) : null;
        final String label = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Double value = reader.readDouble($responseFields[4]);
        final String unitCode = reader.readString($responseFields[5]);
        final Boolean isAlert = reader.readBoolean($responseFields[6]);
        return new ResidualLimit(__typename, type, label, description, value, unitCode, isAlert);
      }
    }
  }

  /**
   * The bondAsset object. All five data fields are Strings, passed through without parsing.
   */
  public static class BondAsset {
    /**
     * Six string entries, indexes 0 to 5, all read with readString and written with writeString.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bondAssetFactor", "bondAssetFactor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bondAssetClause", "bondAssetClause", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bondAssetMotive", "bondAssetMotive", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bondAssetVat", "bondAssetVat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bondAssetComputed", "bondAssetComputed", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String bondAssetFactor;

    @Nullable
    final String bondAssetClause;

    @Nullable
    final String bondAssetMotive;

    @Nullable
    final String bondAssetVat;

    @Nullable
    final String bondAssetComputed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BondAsset(@NotNull String __typename, @Nullable String bondAssetFactor,
        @Nullable String bondAssetClause, @Nullable String bondAssetMotive,
        @Nullable String bondAssetVat, @Nullable String bondAssetComputed) {
      // Only __typename is checked. Any of the five data strings may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bondAssetFactor = bondAssetFactor;
      this.bondAssetClause = bondAssetClause;
      this.bondAssetMotive = bondAssetMotive;
      this.bondAssetVat = bondAssetVat;
      this.bondAssetComputed = bondAssetComputed;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getBondAssetFactor() {
      return this.bondAssetFactor;
    }

    @Nullable
    public String getBondAssetClause() {
      return this.bondAssetClause;
    }

    @Nullable
    public String getBondAssetMotive() {
      return this.bondAssetMotive;
    }

    @Nullable
    public String getBondAssetVat() {
      return this.bondAssetVat;
    }

    @Nullable
    public String getBondAssetComputed() {
      return this.bondAssetComputed;
    }

    /**
     * Writes the six strings in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bondAssetFactor);
          writer.writeString($responseFields[2], bondAssetClause);
          writer.writeString($responseFields[3], bondAssetMotive);
          writer.writeString($responseFields[4], bondAssetVat);
          writer.writeString($responseFields[5], bondAssetComputed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BondAsset{"
          + "__typename=" + __typename + ", "
          + "bondAssetFactor=" + bondAssetFactor + ", "
          + "bondAssetClause=" + bondAssetClause + ", "
          + "bondAssetMotive=" + bondAssetMotive + ", "
          + "bondAssetVat=" + bondAssetVat + ", "
          + "bondAssetComputed=" + bondAssetComputed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BondAsset) {
        BondAsset that = (BondAsset) o;
        // Plain, null-safe String comparison on each field.
        return this.__typename.equals(that.__typename)
         && ((this.bondAssetFactor == null) ? (that.bondAssetFactor == null) : this.bondAssetFactor.equals(that.bondAssetFactor))
         && ((this.bondAssetClause == null) ? (that.bondAssetClause == null) : this.bondAssetClause.equals(that.bondAssetClause))
         && ((this.bondAssetMotive == null) ? (that.bondAssetMotive == null) : this.bondAssetMotive.equals(that.bondAssetMotive))
         && ((this.bondAssetVat == null) ? (that.bondAssetVat == null) : this.bondAssetVat.equals(that.bondAssetVat))
         && ((this.bondAssetComputed == null) ? (that.bondAssetComputed == null) : this.bondAssetComputed.equals(that.bondAssetComputed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The six-field hash follows the field order of equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bondAssetFactor == null) ? 0 : bondAssetFactor.hashCode();
        h *= 1000003;
        h ^= (bondAssetClause == null) ? 0 : bondAssetClause.hashCode();
        h *= 1000003;
        h ^= (bondAssetMotive == null) ? 0 : bondAssetMotive.hashCode();
        h *= 1000003;
        h ^= (bondAssetVat == null) ? 0 : bondAssetVat.hashCode();
        h *= 1000003;
        h ^= (bondAssetComputed == null) ? 0 : bondAssetComputed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A leaf mapper. It reads the six strings in order and builds the object.
     */
    public static final class Mapper implements ResponseFieldMapper<BondAsset> {
      @Override
      public BondAsset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String bondAssetFactor = reader.readString($responseFields[1]);
        final String bondAssetClause = reader.readString($responseFields[2]);
        final String bondAssetMotive = reader.readString($responseFields[3]);
        final String bondAssetVat = reader.readString($responseFields[4]);
        final String bondAssetComputed = reader.readString($responseFields[5]);
        return new BondAsset(__typename, bondAssetFactor, bondAssetClause, bondAssetMotive, bondAssetVat, bondAssetComputed);
      }
    }
  }

  /**
   * First link of the benefit chain. It carries only __typename and an optional scheduledBenefit.
   */
  public static class Benefit {
    /**
     * Index 1 is an object entry, read and written through ScheduledBenefit's mapper and
     * marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("scheduledBenefit", "scheduledBenefit", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final ScheduledBenefit scheduledBenefit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Benefit(@NotNull String __typename, @Nullable ScheduledBenefit scheduledBenefit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.scheduledBenefit = scheduledBenefit;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public ScheduledBenefit getScheduledBenefit() {
      return this.scheduledBenefit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null scheduledBenefit passes null in place of a marshaller, so marshaller() is never
          // called on null.
          writer.writeObject($responseFields[1], scheduledBenefit != null ? scheduledBenefit.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Benefit{"
          + "__typename=" + __typename + ", "
          + "scheduledBenefit=" + scheduledBenefit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Benefit) {
        Benefit that = (Benefit) o;
        // Equality goes through the chain: ScheduledBenefit.equals, then
        // MaximumConfirmedAmount.equals.
        return this.__typename.equals(that.__typename)
         && ((this.scheduledBenefit == null) ? (that.scheduledBenefit == null) : this.scheduledBenefit.equals(that.scheduledBenefit));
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
        // The nested hash is itself cached in ScheduledBenefit, so recomputing here after the
        // first call is cheap.
        h ^= (scheduledBenefit == null) ? 0 : scheduledBenefit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one ScheduledBenefit.Mapper that is reused for each benefit read.
     */
    public static final class Mapper implements ResponseFieldMapper<Benefit> {
      final ScheduledBenefit.Mapper scheduledBenefitFieldMapper = new ScheduledBenefit.Mapper();

      @Override
      public Benefit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Steps into the nested object and hands the inner reader to the ScheduledBenefit mapper.
        final ScheduledBenefit scheduledBenefit = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ScheduledBenefit>() {
          @Override
          public ScheduledBenefit read(ResponseReader reader) {
            return scheduledBenefitFieldMapper.map(reader);
          }
        });
        return new Benefit(__typename, scheduledBenefit);
      }
    }
  }

  /**
   * Middle link of the benefit chain. It holds the optional maximumConfirmedAmount.
   */
  public static class ScheduledBenefit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("maximumConfirmedAmount", "maximumConfirmedAmount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final MaximumConfirmedAmount maximumConfirmedAmount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ScheduledBenefit(@NotNull String __typename,
        @Nullable MaximumConfirmedAmount maximumConfirmedAmount) {
      // Throws a NullPointerException with the given message when __typename is null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.maximumConfirmedAmount = maximumConfirmedAmount;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public MaximumConfirmedAmount getMaximumConfirmedAmount() {
      return this.maximumConfirmedAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The same null guard as in Benefit: a missing amount is written as null without calling
          // marshaller().
          writer.writeObject($responseFields[1], maximumConfirmedAmount != null ? maximumConfirmedAmount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ScheduledBenefit{"
          + "__typename=" + __typename + ", "
          + "maximumConfirmedAmount=" + maximumConfirmedAmount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ScheduledBenefit) {
        ScheduledBenefit that = (ScheduledBenefit) o;
        // Equal when the typenames match and both amounts are null or equal.
        return this.__typename.equals(that.__typename)
         && ((this.maximumConfirmedAmount == null) ? (that.maximumConfirmedAmount == null) : this.maximumConfirmedAmount.equals(that.maximumConfirmedAmount));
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
        h ^= (maximumConfirmedAmount == null) ? 0 : maximumConfirmedAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ScheduledBenefit> {
      /**
       * Holds one MaximumConfirmedAmount.Mapper, reused on every read.
       */
      final MaximumConfirmedAmount.Mapper maximumConfirmedAmountFieldMapper = new MaximumConfirmedAmount.Mapper();

      @Override
      public ScheduledBenefit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the nested amount object, or leaves it null when the response has none.
        final MaximumConfirmedAmount maximumConfirmedAmount = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MaximumConfirmedAmount>() {
          @Override
          public MaximumConfirmedAmount read(ResponseReader reader) {
            return maximumConfirmedAmountFieldMapper.map(reader);
          }
        });
        return new ScheduledBenefit(__typename, maximumConfirmedAmount);
      }
    }
  }

  /**
   * End of the benefit chain: an amount as a boxed Double with a currency code String.
   */
  public static class MaximumConfirmedAmount {
    /**
     * Three entries: __typename, value (a double) and currencyCode (a string).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Double value;

    @Nullable
    final String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MaximumConfirmedAmount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode) {
      // Only __typename is checked. value and currencyCode may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then value, then currencyCode, matching the Mapper's read order.
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MaximumConfirmedAmount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MaximumConfirmedAmount) {
        MaximumConfirmedAmount that = (MaximumConfirmedAmount) o;
        // value uses Double.equals, so NaN equals NaN and 0.0 does not equal -0.0. currencyCode
        // compares as a String, so its case matters.
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    /**
     * Worked example with __typename "A" (hash 65) and value null: 1 becomes 1000003, XOR 65 gives
     * 999938, times 1000003 wraps to -786380154, and XOR 0 for the null value leaves -786380154
     * before currencyCode is mixed in.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A leaf mapper. It reads three scalars in index order and keeps no state.
     */
    public static final class Mapper implements ResponseFieldMapper<MaximumConfirmedAmount> {
      @Override
      public MaximumConfirmedAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        // The constructor throws a NullPointerException when __typename is null, so an amount
        // without a typename is never built.
        return new MaximumConfirmedAmount(__typename, value, currencyCode);
      }
    }
  }
}
