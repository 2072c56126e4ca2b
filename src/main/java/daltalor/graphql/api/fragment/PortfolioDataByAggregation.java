/*
 * Turns the GraphQL response for a Policy selection into a tree of immutable value objects and
 * writes that tree back out. Each class pairs a Mapper, which reads fields from a ResponseReader
 * and hands nested objects to child mappers, with a marshaller() that writes the same fields to a
 * ResponseWriter. Both directions index the same static $responseFields array, so its order is
 * shared state between reading and writing. The two breakdown branches select the same shape but
 * map into separate classes. Every class lazily caches its toString and hashCode in volatile
 * fields, which is possible because all data fields are final.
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
 * Root value for the fragment: two required strings plus one optional nested PortfolioData, all
 * fixed at construction.
 */
public class PortfolioDataByAggregation implements GraphqlFragment {
    /**
     * Required. The constructor rejects null, and the response field for it is marked
     * non-optional, so equals and hashCode call methods on it without a null check.
     */
    @NotNull
    final String __typename;

    @NotNull
    final String policyId;

    /**
     * May be null when the response carries no portfolioData. equals and hashCode treat null as a
     * distinct value: it equals only another null and adds 0 to the hash.
     */
    @Nullable
    final PortfolioData portfolioData;

    /**
     * Cache for hashCode(). It is read only after $hashCodeMemoized is seen true, because 0 is
     * also a possible real hash.
     */
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    /**
     * Cache for toString(). The string is built from final fields only, so once built it never
     * goes stale.
     */
    private transient volatile String $toString;

    /**
     * Text of the selection this class mirrors. Top-level names match $responseFields here, and
     * each nested block matches the $responseFields of the nested class with the same role.
     * Changing the selection means changing the matching arrays, fields, mappers and marshallers
     * together.
     */
    public static final String FRAGMENT_DEFINITION = "fragment PortfolioDataByAggregation on Policy {\n"
            + "  __typename\n"
            + "  policyId\n"
            + "  portfolioData {\n"
            + "    __typename\n"
            + "    breakdownByCategory {\n"
            + "      __typename\n"
            + "      valuation {\n"
            + "        __typename\n"
            + "        levelValue\n"
            + "        levelValueDescription\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "    breakdownByGeographicalArea {\n"
            + "      __typename\n"
            + "      valuation {\n"
            + "        __typename\n"
            + "        levelValue\n"
            + "        levelValueDescription\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}";

    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("policyId", "policyId", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("portfolioData", "portfolioData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only way to build an instance. The Mapper calls it after reading all three fields, and
     * callers may also call it directly to build a value by hand.
     */
    public PortfolioDataByAggregation(@NotNull String __typename, @NotNull String policyId,
                               @Nullable PortfolioData portfolioData) {
        // A null __typename or policyId fails here with the given message, so a response missing
        // either field cannot produce an instance.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.policyId = Utils.checkNotNull(policyId, "policyId == null");
        // Stored as passed, with no copy and no check, so null is accepted.
        this.portfolioData = portfolioData;
    }

    @Override
    public String toString() {
        // Concurrent first calls may each build the string. They build identical text from the
        // same final fields, so whichever write lands last is equivalent.
        if ($toString == null) {
            $toString = "PortfolioDataByAggregation{"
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
        // instanceof means a subclass instance with equal fields also compares equal. A Valuation
        // never equals a Valuation1, because the two are unrelated classes.
        if (o instanceof PortfolioDataByAggregation) {
            PortfolioDataByAggregation that = (PortfolioDataByAggregation) o;
            // Compares value by value rather than by identity, so two instances mapped from the
            // same response data are equal even though they are different objects.
            return (this.__typename.equals(that.__typename))
                    && (this.policyId.equals(that.policyId))
                    && ((this.portfolioData == null) ? (that.portfolioData == null)
                    : this.portfolioData.equals(that.portfolioData));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The first call computes and caches the value. Later calls return the cache, which is
        // correct only because every field that feeds the hash is final.
        if (!$hashCodeMemoized) {
            int h = 1;
            // Each step multiplies by 1000003 and then XORs in one field's hash, so field order
            // affects the result and int overflow simply wraps.
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= policyId.hashCode();
            h *= 1000003;
            // A null portfolioData contributes 0, which keeps the hash consistent with equals
            // treating two nulls as equal.
            h ^= (portfolioData == null) ? 0 : portfolioData.hashCode();
            // The value is written before the flag. A thread that sees the volatile flag as true
            // is then guaranteed to see the stored hash and not a stale 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    @NotNull
    public String getPolicyId() {
        return this.policyId;
    }

    @Nullable
    public PortfolioData getPortfolioData() {
        return this.portfolioData;
    }

    @NotNull
    public String get__typename() {
        return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        // Returns a fresh writer that captures this instance. Calling marshal() on it writes the
        // fields in the same order and with the same descriptors the Mapper reads.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], __typename);
                writer.writeString($responseFields[1], policyId);
                // A null portfolioData is passed to the writer as a null marshaller. A present one
                // supplies its own marshaller, so nested objects are written recursively.
                writer.writeObject($responseFields[2], portfolioData != null ? portfolioData.marshaller() : null);
            }
        };
    }

    /**
     * Builds the root object from a reader. It holds only a child mapper and no per-call state, so
     * one Mapper instance can map many responses.
     */
    public static final class Mapper implements ResponseFieldMapper<PortfolioDataByAggregation> {
        /**
         * Created once with the Mapper and reused for every nested portfolioData that map() reads.
         */
        final PortfolioData.Mapper portfolioDataFieldMapper = new PortfolioData.Mapper();

        @Override
        public PortfolioDataByAggregation map(ResponseReader reader) {
            // Reads by descriptor, not by position in the payload. A missing required value comes
            // back null and is then rejected by the constructor.
            final String __typename = reader.readString($responseFields[0]);
            final String policyId = reader.readString($responseFields[1]);
            // The callback runs with a reader scoped to the nested object and delegates to
            // PortfolioData.Mapper, which is how reading descends one level.
            final PortfolioData portfolioData = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PortfolioData>() {
                @Override
                public PortfolioData read(ResponseReader reader) {
                    return portfolioDataFieldMapper.map(reader);
                }
            });
            // The constructor is where the null checks on the required strings take effect.
            return new PortfolioDataByAggregation(__typename, policyId, portfolioData);
        }
    }

    /**
     * Holds the two breakdown lists. Either list may be null, separately from being empty.
     */
    public static class PortfolioData {
        @NotNull
        final String __typename;

        /**
         * When present, items come from breakdownByCategory entries in the response, in that
         * order. The list object is stored as given and not copied.
         */
        @Nullable
        final List<BreakdownByCategory> breakdownByCategory;

        @Nullable
        final List<BreakdownByGeographicalArea> breakdownByGeographicalArea;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * Index 0 is the type name. Indices 1 and 2 are optional list fields that both the
         * marshaller and the Mapper address by position.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("breakdownByCategory", "breakdownByCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("breakdownByGeographicalArea", "breakdownByGeographicalArea", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Only __typename is checked. Both lists are kept as given, whether null, empty or
         * populated.
         */
        public PortfolioData(@NotNull String __typename, @Nullable List<BreakdownByCategory> breakdownByCategory,
                      @Nullable List<BreakdownByGeographicalArea> breakdownByGeographicalArea) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.breakdownByCategory = breakdownByCategory;
            this.breakdownByGeographicalArea = breakdownByGeographicalArea;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PortfolioData{"
                        + "__typename=" + __typename + ", "
                        + "breakdownByCategory=" + breakdownByCategory + ", "
                        + "breakdownByGeographicalArea=" + breakdownByGeographicalArea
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
                // List.equals compares element by element in order, so the same breakdowns in a
                // different order make two PortfolioData values unequal.
                return (this.__typename.equals(that.__typename))
                        && ((this.breakdownByCategory == null) ? (that.breakdownByCategory == null)
                        : this.breakdownByCategory.equals(that.breakdownByCategory))
                        && ((this.breakdownByGeographicalArea == null) ? (that.breakdownByGeographicalArea == null)
                        : this.breakdownByGeographicalArea.equals(that.breakdownByGeographicalArea));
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
                // A null list adds 0, but an empty list's List.hashCode is 1. For example, null
                // and an empty list give different hashes, which matches equals treating them as
                // different.
                h ^= (breakdownByCategory == null) ? 0 : breakdownByCategory.hashCode();
                h *= 1000003;
                h ^= (breakdownByGeographicalArea == null) ? 0 : breakdownByGeographicalArea.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Nullable
        public List<BreakdownByCategory> getBreakdownByCategory() {
            return this.breakdownByCategory;
        }

        @Nullable
        public List<BreakdownByGeographicalArea> getBreakdownByGeographicalArea() {
            return this.breakdownByGeographicalArea;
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
                    // The list writer gets the items and a per-item writer. Each item is written
                    // through its own marshaller, so every element recurses into
                    // BreakdownByCategory.marshal.
                    writer.writeList($responseFields[1], breakdownByCategory, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                // The parameter is a raw List, so a cast is needed. It holds
                                // because breakdownByCategory is declared as
                                // List<BreakdownByCategory>.
                                listItemWriter.writeObject(((BreakdownByCategory) item).marshaller());
                            }
                        }
                    });
                    writer.writeList($responseFields[2], breakdownByGeographicalArea, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                // Same pattern as the category list, but each item is cast to
                                // BreakdownByGeographicalArea, whose nested types are the ...1
                                // classes.
                                listItemWriter.writeObject(((BreakdownByGeographicalArea) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Owns one child mapper per list type and reuses them across every element and every call.
         */
        public static final class Mapper implements ResponseFieldMapper<PortfolioData> {
            final BreakdownByCategory.Mapper breakdownByCategoryFieldMapper = new BreakdownByCategory.Mapper();

            final BreakdownByGeographicalArea.Mapper breakdownByGeographicalAreaFieldMapper = new BreakdownByGeographicalArea.Mapper();

            @Override
            public PortfolioData map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The outer ListReader is called once per element. It asks the item reader for an
                // object, and the inner ObjectReader maps that object with the category mapper.
                final List<BreakdownByCategory> breakdownByCategory = reader.readList($responseFields[1], new ResponseReader.ListReader<BreakdownByCategory>() {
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
                // Same two-level reading as the category list, but elements are mapped into
                // BreakdownByGeographicalArea.
                final List<BreakdownByGeographicalArea> breakdownByGeographicalArea = reader.readList($responseFields[2], new ResponseReader.ListReader<BreakdownByGeographicalArea>() {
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
                // Lists are passed straight to the constructor, so the resulting object keeps the
                // reader's list instances.
                return new PortfolioData(__typename, breakdownByCategory, breakdownByGeographicalArea);
            }
        }
    }

    /**
     * One entry in the category breakdown: a type name and an optional Valuation.
     */
    public static class BreakdownByCategory {
        @NotNull
        final String __typename;

        @Nullable
        final Valuation valuation;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * Index 0 is the required type name and index 1 the optional valuation object. The
         * marshaller and the Mapper below both rely on this order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public BreakdownByCategory(@NotNull String __typename, @Nullable Valuation valuation) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.valuation = valuation;
        }

        @Override
        public String toString() {
            if ($toString == null) {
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
                // Two entries are equal only when their type names and their valuations match,
                // with null valuations matching only each other.
                return (this.__typename.equals(that.__typename))
                        && ((this.valuation == null) ? (that.valuation == null) : this.valuation.equals(that.valuation));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Worked example with __typename "A" (hash 65) and a null valuation: h = 1 ×
                // 1000003 = 1000003; XOR 65 gives 999938; × 1000003 wraps to -786380154; XOR 0
                // leaves -786380154.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (valuation == null) ? 0 : valuation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Nullable
        public Valuation getValuation() {
            return this.valuation;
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
                    // A null valuation is written as null. Otherwise the valuation's own
                    // marshaller writes its nested fields.
                    writer.writeObject($responseFields[1], valuation != null ? valuation.marshaller() : null);
                }
            };
        }

        /**
         * Maps one category entry and delegates any valuation object to a shared Valuation.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<BreakdownByCategory> {
            final Valuation.Mapper valuationFieldMapper = new Valuation.Mapper();

            @Override
            public BreakdownByCategory map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The ObjectReader callback is the step that descends into the valuation object,
                // where Valuation.Mapper does the reading.
                final Valuation valuation = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Valuation>() {
                    @Override
                    public Valuation read(ResponseReader reader) {
                        return valuationFieldMapper.map(reader);
                    }
                });
                return new BreakdownByCategory(__typename, valuation);
            }
        }
    }

    /**
     * Valuation reached through the category branch. levelValue and levelValueDescription are
     * plain nullable strings, and seriesPoint is an optional nested object.
     */
    public static class Valuation {
        @NotNull
        final String __typename;

        /**
         * Kept as a string exactly as read. No parsing or numeric conversion happens anywhere in
         * this class.
         */
        @Nullable
        final String levelValue;

        @Nullable
        final String levelValueDescription;

        @Nullable
        final SeriesPoint seriesPoint;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * Four descriptors. Indices 1 and 2 are nullable strings and index 3 is the nested
         * seriesPoint object. Both marshal() and map() depend on this order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("levelValue", "levelValue", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("levelValueDescription", "levelValueDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public Valuation(@NotNull String __typename, @Nullable String levelValue, @Nullable String levelValueDescription,
                  @Nullable SeriesPoint seriesPoint) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.levelValue = levelValue;
            this.levelValueDescription = levelValueDescription;
            this.seriesPoint = seriesPoint;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Valuation{"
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
            if (o instanceof Valuation) {
                Valuation that = (Valuation) o;
                // Every nullable member uses the same pattern: null equals only null, and
                // otherwise String.equals or SeriesPoint.equals decides.
                return (this.__typename.equals(that.__typename))
                        && ((this.levelValue == null) ? (that.levelValue == null) : this.levelValue.equals(that.levelValue))
                        && ((this.levelValueDescription == null) ? (that.levelValueDescription == null)
                        : this.levelValueDescription.equals(that.levelValueDescription))
                        && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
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
                // A null levelValue contributes 0, so a Valuation with a null levelValue and one
                // whose levelValue string hashes to 0 can collide. equals still tells them apart.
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

        @Nullable
        public String getLevelValue() {
            return this.levelValue;
        }

        @Nullable
        public String getLevelValueDescription() {
            return this.levelValueDescription;
        }

        @Nullable
        public SeriesPoint getSeriesPoint() {
            return this.seriesPoint;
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
                    writer.writeString($responseFields[1], levelValue);
                    writer.writeString($responseFields[2], levelValueDescription);
                    // As with the other nested objects, a missing seriesPoint is passed on as a
                    // null marshaller, and a present one writes date, value and percentage.
                    writer.writeObject($responseFields[3], seriesPoint != null ? seriesPoint.marshaller() : null);
                }
            };
        }

        /**
         * Reads the three scalars in descriptor order and then the nested seriesPoint through a
         * reused SeriesPoint.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Valuation> {
            final SeriesPoint.Mapper seriesPointFieldMapper = new SeriesPoint.Mapper();

            @Override
            public Valuation map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String levelValue = reader.readString($responseFields[1]);
                final String levelValueDescription = reader.readString($responseFields[2]);
                final SeriesPoint seriesPoint = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SeriesPoint>() {
                    @Override
                    public SeriesPoint read(ResponseReader reader) {
                        return seriesPointFieldMapper.map(reader);
                    }
                });
                // Only __typename is checked, so a valuation whose other three members are all
                // null is still a valid instance.
                return new Valuation(__typename, levelValue, levelValueDescription, seriesPoint);
            }
        }
    }

    /**
     * Leaf of the category branch. It has no nested objects, so its Mapper reads scalars only and
     * needs no child mapper.
     */
    public static class SeriesPoint {
        @NotNull
        final String __typename;

        /**
         * Stored as the raw string from the response and never converted to a date type, so no
         * format rules apply in this class.
         */
        @Nullable
        final String date;

        /**
         * A boxed Double, so an absent value (null) stays distinct from 0.0.
         */
        @Nullable
        final Double value;

        @Nullable
        final Double percentage;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * The two Double fields use forDouble descriptors, so the reader and writer handle them as
         * numbers and not as strings.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public SeriesPoint(@NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.value = value;
            this.percentage = percentage;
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
                return (this.__typename.equals(that.__typename))
                        && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
                        && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
                        && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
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
                // Double.hashCode mixes the high and low halves of the bit pattern, so 0.0 and
                // -0.0 hash differently, which agrees with equals.
                h ^= (value == null) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= (percentage == null) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Nullable
        public String getDate() {
            return this.date;
        }

        @Nullable
        public Double getPercentage() {
            return this.percentage;
        }

        @Nullable
        public Double getValue() {
            return this.value;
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
                    writer.writeString($responseFields[1], date);
                    // writeDouble receives the boxed value, so a null value or percentage reaches
                    // the writer as null.
                    writer.writeDouble($responseFields[2], value);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        /**
         * Has no fields, so a single instance can be shared. It reads the four descriptors in
         * index order and passes them to the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint> {
            @Override
            public SeriesPoint map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String date = reader.readString($responseFields[1]);
                // Returns a boxed Double, so an absent number maps to null and not to 0.0.
                final Double value = reader.readDouble($responseFields[2]);
                final Double percentage = reader.readDouble($responseFields[3]);
                return new SeriesPoint(__typename, date, value, percentage);
            }
        }
    }

    /**
     * One entry in the geographical-area breakdown. It has the same shape as BreakdownByCategory
     * but holds a Valuation1, so entries from the two branches never compare equal.
     */
    public static class BreakdownByGeographicalArea {
        @NotNull
        final String __typename;

        /**
         * Typed as Valuation1 and not Valuation, even though the response shape is the same. Code
         * that treats both branches alike must handle the two types separately.
         */
        @Nullable
        final Valuation1 valuation;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public BreakdownByGeographicalArea(@NotNull String __typename, @Nullable Valuation1 valuation) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.valuation = valuation;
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
            if (o instanceof BreakdownByGeographicalArea) {
                BreakdownByGeographicalArea that = (BreakdownByGeographicalArea) o;
                // Compares type names and then the Valuation1 values, with a null valuation
                // matching only another null.
                return (this.__typename.equals(that.__typename))
                        && ((this.valuation == null) ? (that.valuation == null) : this.valuation.equals(that.valuation));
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
                // Same mixing as every other hashCode here: multiply by 1000003, then XOR, with 0
                // standing in for a null valuation.
                h ^= (valuation == null) ? 0 : valuation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Nullable
        public Valuation1 getValuation() {
            return this.valuation;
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
                    // A null valuation is written as a null object. Otherwise Valuation1's
                    // marshaller writes its four fields in order.
                    writer.writeObject($responseFields[1], valuation != null ? valuation.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<BreakdownByGeographicalArea> {
            /**
             * Reused for every valuation read by this Mapper instance, and it keeps no state
             * between calls.
             */
            final Valuation1.Mapper valuation1FieldMapper = new Valuation1.Mapper();

            @Override
            public BreakdownByGeographicalArea map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Valuation1 valuation = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Valuation1>() {
                    @Override
                    public Valuation1 read(ResponseReader reader) {
                        return valuation1FieldMapper.map(reader);
                    }
                });
                // The constructor only checks __typename. The valuation may be null.
                return new BreakdownByGeographicalArea(__typename, valuation);
            }
        }
    }

    /**
     * Valuation reached through the geographical-area branch. Its fields, descriptors and methods
     * mirror Valuation, but the nested point is a SeriesPoint1.
     */
    public static class Valuation1 {
        @NotNull
        final String __typename;

        @Nullable
        final String levelValue;

        @Nullable
        final String levelValueDescription;

        @Nullable
        final SeriesPoint1 seriesPoint;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * Same four descriptors in the same order as Valuation. The marshaller and the Mapper of
         * this class index into this array, not Valuation's.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("levelValue", "levelValue", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("levelValueDescription", "levelValueDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public Valuation1(@NotNull String __typename, @Nullable String levelValue, @Nullable String levelValueDescription,
                   @Nullable SeriesPoint1 seriesPoint) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.levelValue = levelValue;
            this.levelValueDescription = levelValueDescription;
            this.seriesPoint = seriesPoint;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Valuation1{"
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
            if (o instanceof Valuation1) {
                Valuation1 that = (Valuation1) o;
                // Compares all four members with the null-safe pattern. The nested comparison uses
                // SeriesPoint1.equals, so points of the other branch never match.
                return (this.__typename.equals(that.__typename))
                        && ((this.levelValue == null) ? (that.levelValue == null) : this.levelValue.equals(that.levelValue))
                        && ((this.levelValueDescription == null) ? (that.levelValueDescription == null)
                        : this.levelValueDescription.equals(that.levelValueDescription))
                        && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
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
                // A null seriesPoint contributes 0. Otherwise SeriesPoint1's own cached hash feeds
                // in, so nested values are hashed once and then reused.
                h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Nullable
        public String getLevelValue() {
            return this.levelValue;
        }

        @Nullable
        public String getLevelValueDescription() {
            return this.levelValueDescription;
        }

        /** Valuation serie points */
        @Nullable
        public SeriesPoint1 getSeriesPoint() {
            return this.seriesPoint;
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
                    writer.writeString($responseFields[1], levelValue);
                    writer.writeString($responseFields[2], levelValueDescription);
                    // Writes seriesPoint last, matching index 3, and passes null when the point is
                    // absent.
                    writer.writeObject($responseFields[3], seriesPoint != null ? seriesPoint.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Valuation1> {
            /**
             * Child mapper for the nested point, created once and reused for each Valuation1 this
             * Mapper reads.
             */
            final SeriesPoint1.Mapper seriesPoint1FieldMapper = new SeriesPoint1.Mapper();

            @Override
            public Valuation1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String levelValue = reader.readString($responseFields[1]);
                final String levelValueDescription = reader.readString($responseFields[2]);
                // Descends into the nested point through the ObjectReader callback, in the same
                // way Valuation.Mapper does for its branch.
                final SeriesPoint1 seriesPoint = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SeriesPoint1>() {
                    @Override
                    public SeriesPoint1 read(ResponseReader reader) {
                        return seriesPoint1FieldMapper.map(reader);
                    }
                });
                // Assembles the value after all four reads, so a failure in any read happens
                // before an object is built.
                return new Valuation1(__typename, levelValue, levelValueDescription, seriesPoint);
            }
        }
    }

    /**
     * Leaf of the geographical-area branch. It has the same fields and rules as SeriesPoint but is
     * a separate type, so points from different branches never compare equal.
     */
    public static class SeriesPoint1 {
        @NotNull
        final String __typename;

        @Nullable
        final String date;

        @Nullable
        final Double value;

        @Nullable
        final Double percentage;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * Identical layout to SeriesPoint's descriptors: the required type name, then the date
         * string, then the two nullable doubles.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public SeriesPoint1(@NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.value = value;
            this.percentage = percentage;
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
                // Double.equals semantics apply to value and percentage here as well, so NaN
                // matches NaN and 0.0 differs from -0.0.
                return (this.__typename.equals(that.__typename))
                        && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
                        && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
                        && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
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

        /** Series date  */
        @Nullable
        public String getDate() {
            return this.date;
        }

        /** Series percentage  */
        @Nullable
        public Double getPercentage() {
            return this.percentage;
        }

        /** Series value  */
        @Nullable
        public Double getValue() {
            return this.value;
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
                    writer.writeString($responseFields[1], date);
                    // Numbers are written through writeDouble using this class's descriptors, in
                    // the same index order that the Mapper reads them.
                    writer.writeDouble($responseFields[2], value);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        /**
         * Stateless leaf mapper. It reads the four scalars in index order with no nested reading.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint1> {
            @Override
            public SeriesPoint1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String date = reader.readString($responseFields[1]);
                final Double value = reader.readDouble($responseFields[2]);
                final Double percentage = reader.readDouble($responseFields[3]);
                // __typename is the only member that can make construction fail. The other three
                // members may be null.
                return new SeriesPoint1(__typename, date, value, percentage);
            }
        }
    }
}
