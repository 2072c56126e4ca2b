/*
 * Maps one GraphQL fragment on a Policy to a tree of immutable value classes and back again.
 * Reading starts at PortfolioData.Mapper, which reads its own scalars from a ResponseReader and
 * hands each nested object or list to the child class's Mapper, level by level, until the
 * series-point leaves return plain strings and Doubles. Writing runs the same tree in reverse:
 * each marshaller() writes its scalars and passes each non-null child's marshaller to the
 * ResponseWriter. Each data class keeps a static $responseFields array whose indexes its
 * marshaller and Mapper share, and caches its hashCode and toString results after the first call.
 */
package daltalor.graphql.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root of the tree: the Policy's type name and policy id, both required, plus the optional
 * portfolioData subtree. marshaller() is the method GraphqlFragment asks for, and the nested
 * Mapper is the entry point for reading. Every data field is final, so an instance's own fields
 * never change after construction.
 */
public class PortfolioData implements GraphqlFragment {
    /**
     * Text of the fragment itself. Its selections line up level by level with the $responseFields
     * arrays below. For instance, mdrnet and mdrgross under portfolioPerformanceIndices select
     * calculationStartDate, so Mdrnet1 and Mdrgross1 carry that field, while the same names under
     * portfolioBreakdown do not, so Mdrnet and Mdrgross lack it. Likewise periodicPerformance.mdr
     * selects seriesPoints, plural, which is why Mdr2 holds a list. Changing a selection here
     * without changing the matching class, or the reverse, puts the two out of step.
     */
    public static final String FRAGMENT_DEFINITION = "fragment PortfolioData on Policy {\n"
            + "  __typename\n"
            + "  policyId\n"
            + "  portfolioData {\n"
            + "    __typename\n"
            + "    portfolioBreakdown {\n"
            + "      __typename\n"
            + "      mdr {\n"
            + "        __typename\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "      mdrnet {\n"
            + "        __typename\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "      mdrgross {\n"
            + "        __typename\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "      valuation {\n"
            + "        __typename\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "    portfolioPerformanceIndices {\n"
            + "      __typename\n"
            + "      mdr {\n"
            + "        __typename\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "      mdrnet {\n"
            + "        __typename\n"
            + "        calculationStartDate\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "      mdrgross {\n"
            + "        __typename\n"
            + "        calculationStartDate\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "      valuation {\n"
            + "        __typename\n"
            + "        seriesPoint {\n"
            + "          __typename\n"
            + "          date\n"
            + "          value\n"
            + "          percentage\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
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
     * Fields of this level in index order: 0 __typename, 1 policyId, 2 portfolioData. The boolean
     * argument is the optional flag. It is false for the two strings and true for the nested
     * object, which matches the constructor parameters it null-checks. marshal() and Mapper.map()
     * reach fields only through these indexes, so inserting or reordering an entry means
     * renumbering both.
     */
    final static ResponseField[] $responseFields = { ResponseField.forString(
            "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
            ResponseField.forString(
                    "policyId", "policyId", null, false, Collections.<Condition>emptyList() ),
            ResponseField.forObject(
                    "portfolioData", "portfolioData", null, true, Collections.<Condition>emptyList()
            )};

    /**
     * Type name read from the response for this object; the constructor guarantees it is non-null.
     */
    @NotNull

    final String __typename;

    /**
     * Policy identifier kept as an opaque string. A null argument fails in the constructor rather
     * than later in equals or hashCode, which call methods on it without a null check.
     */
    @NotNull

    final String policyId;

    /**
     * Entire portfolio subtree, or null when none was read. equals, hashCode and the marshaller
     * each test for null before touching it; toString prints a null here as the word null.
     */
    @Nullable

    final PortfolioData1 portfolioData;

    /**
     * Cache for toString(). It starts null, which toString() reads as not yet built. Volatile
     * makes a string built on one thread visible to others, and transient keeps it out of any
     * serialized form.
     */
    private transient volatile String $toString;

    /**
     * Cached hashCode() result. It is meaningful only once $hashCodeMemoized is true, because 0 is
     * itself a possible hash and cannot double as an empty marker.
     */
    private transient volatile int $hashCode;

    /**
     * Raised right after $hashCode is stored. Both fields are volatile and written in that order,
     * so a thread that reads true also reads the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the three arguments as given, with no copying. Utils.checkNotNull fails with the
     * message shown when __typename or policyId is null. portfolioData is accepted as it is, null
     * included.
     */
    public PortfolioData( @NotNull String __typename, @NotNull String policyId, @Nullable PortfolioData1 portfolioData) {

        this.__typename = Utils.checkNotNull( __typename, "__typename == null" );

        this.policyId = Utils.checkNotNull( policyId, "policyId == null" );

        this.portfolioData = portfolioData;

    }

    /**
     * Structural equality over the three fields, consistent with hashCode. Strings compare with
     * String.equals, and the subtree compares with PortfolioData1.equals, which recurses down the
     * whole tree. Example: the type names and ids are equal, this.portfolioData is null and
     * that.portfolioData is not. The inner null test fails, no return is taken, and control
     * reaches return false.
     */
    @Override
    public boolean equals( Object o ) {
        // Identity shortcut: comparing an object with itself returns at once without walking the
        // tree.
        if ( o == this ) {
            return true;

        }
        // instanceof is false for null, so equals(null) falls through to the final false.
        if ( o instanceof PortfolioData ) {

            PortfolioData that = ( PortfolioData ) o;

            // The required strings can be compared without a null guard because the constructor
            // already rejected null for both.
            if ( ! this.__typename.equals( that.__typename ) ) {
                return false;

            }
            if ( ! this.policyId.equals( that.policyId ) ) {
                return false;

            }
            // Null-aware subtree check. It gives true when both sides are null, or when this side
            // is non-null and PortfolioData1.equals accepts the other side. Every other case ends
            // at the return false below.
            if ( this.portfolioData == null ) {
                if ( that.portfolioData == null ) {
                    return true;

                }
            } else if ( this.portfolioData.equals( that.portfolioData ) ) {
                return true;

            }
            return false;

        }
        return false;

    }

    /**
     * Combines the fields in the same order that equals compares them, so equal objects give equal
     * hashes. The work happens once per instance, and later calls return the stored value. Because
     * the fields are final, a second thread that races past the flag computes the same number.
     */
    @Override
    public int hashCode() {
        if ( ! $hashCodeMemoized ) {

            // Scheme used for each field: multiply by 1000003, then XOR in the field's hash,
            // starting from h = 1. Traced: after the first multiply h is 1000003, which is then
            // XORed with __typename.hashCode(). Later multiplies overflow int and wrap silently,
            // which needs no check since only the bit pattern is kept.
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= policyId.hashCode();
            h *= 1000003;
            // An absent subtree contributes 0. A present one contributes
            // PortfolioData1.hashCode(), whose first call computes and caches hashes all the way
            // down the tree.
            h ^= ( portfolioData == null ) ? 0 : portfolioData.hashCode();
            // The hash is stored before the flag is raised. In the opposite order, another thread
            // could see the flag while $hashCode still held 0.
            $hashCode = h;
            $hashCodeMemoized = true;


        }
        return $hashCode;

    }

    /**
     * Builds a one-line description on the first call and caches it. Nested values print through
     * their own toString, so the first call on the root formats, and caches, every level beneath
     * it. With no subtree the output ends in portfolioData=null}.
     */
    @Override
    public String toString() {
        if ( $toString == null ) {

            $toString = "PortfolioData{"
                    + "__typename=" + __typename + ", "
                    + "policyId=" + policyId + ", "
                    + "portfolioData=" + portfolioData
                    + "}";

        }
        return $toString;

    }

    @NotNull

    public String getPolicyId() {
        return this.policyId;
    }

    /**
     * May return null; callers that descend into the portfolio must check first.
     */
    @Nullable
    public PortfolioData1 getPortfolioData() {
        return this.portfolioData;
    }

    @NotNull
    public String get__typename() {
        return this.__typename;
    }

    /**
     * Returns a callback bound to this instance; nothing is written until the caller invokes
     * marshal with a ResponseWriter. The callback writes the two strings, then the subtree. A
     * present subtree is passed as its own marshaller so the writer can recurse into it, and an
     * absent one is passed as null.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal( ResponseWriter writer ) {

                writer.writeString( $responseFields[ 0 ], PortfolioData.this.__typename );

                writer.writeString( $responseFields[ 1 ], PortfolioData.this.policyId );

                // Passing the child's marshaller rather than its data keeps each level responsible
                // for its own fields. PortfolioData1's marshaller in turn writes its six fields,
                // lists included.
                writer.writeObject( $responseFields[ 2 ],
                        PortfolioData.this.portfolioData != null ? PortfolioData.this.portfolioData.marshaller() : null );

            }
        };

    }

    /**
     * Reads a PortfolioData from a ResponseReader. It owns one PortfolioData1.Mapper for its whole
     * life and reuses it on every call. That reuse works because no mapper here holds state beyond
     * its final child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<PortfolioData> {

        final PortfolioData1.Mapper portfolioData1FieldMapper = new PortfolioData1.Mapper();

        @Override
        public PortfolioData map( ResponseReader reader ) {
            // Each read uses the same index the marshaller writes with. The two required strings
            // are not checked here, only later in the constructor.
            final String __typename = reader.readString( $responseFields[ 0 ] );
            final String policyId = reader.readString( $responseFields[ 1 ] );
            // readObject receives an ObjectReader whose read() forwards the reader it is given to
            // the PortfolioData1 mapper. Whatever comes back, null included, goes straight into
            // the constructor.
            final PortfolioData1 portfolioData = reader.readObject( $responseFields[ 2 ],
                    new ResponseReader.ObjectReader<PortfolioData1>() {
                        @Override
                        public PortfolioData1 read( ResponseReader reader ) {
                            return portfolioData1FieldMapper.map( reader );
                        }
                    } );
            // If either required string came back null, this constructor call is where reading
            // fails.
            return new PortfolioData(__typename, policyId, portfolioData);
        }
    }

    //region classes
    public static class PortfolioData1 {
        /**
         * Fields of the portfolioData object, indexes 0 to 5: __typename, portfolioBreakdown,
         * portfolioPerformanceIndices, breakdownByCategory, breakdownByGeographicalArea and
         * periodicPerformance. Indexes 3 and 4 use forList because those selections are arrays,
         * and every entry except __typename is optional. A new portfolio section would need an
         * entry here, plus matching changes to the fragment text, the constructor, equals,
         * hashCode, toString, the marshaller and the Mapper.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "portfolioBreakdown", "portfolioBreakdown", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "portfolioPerformanceIndices", "portfolioPerformanceIndices", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forList(
                        "breakdownByCategory", "breakdownByCategory", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forList(
                        "breakdownByGeographicalArea", "breakdownByGeographicalArea", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "periodicPerformance", "periodicPerformance", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        /**
         * First of five independent sections; any of them can be null without affecting the
         * others.
         */
        @Nullable
        final PortfolioBreakdown portfolioBreakdown;

        @Nullable

        final PortfolioPerformanceIndices portfolioPerformanceIndices;

        /**
         * Stored by reference, not copied. The list itself may be null, and the marshaller also
         * accepts null elements inside it, writing each one as a null object.
         */
        @Nullable

        final List<BreakdownByCategory> breakdownByCategory;

        /**
         * Same shape as breakdownByCategory, but the items are BreakdownByGeographicalArea, whose
         * valuation is the separate Valuation3 type.
         */
        @Nullable

        final List<BreakdownByGeographicalArea> breakdownByGeographicalArea;

        /**
         * Leads to the only list of series points in the tree, through Mdr2; every other branch
         * ends in a single point.
         */
        @Nullable

        final PeriodicPerformance periodicPerformance;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked. The five sections may each be null independently, so an
         * instance holding nothing but a type name is valid.
         */
        public PortfolioData1( @NotNull String __typename, @Nullable PortfolioBreakdown portfolioBreakdown,
                @Nullable PortfolioPerformanceIndices portfolioPerformanceIndices,
                @Nullable List<BreakdownByCategory> breakdownByCategory,
                @Nullable List<BreakdownByGeographicalArea> breakdownByGeographicalArea,
                @Nullable PeriodicPerformance periodicPerformance ) {

            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );

            this.portfolioBreakdown = portfolioBreakdown;

            this.portfolioPerformanceIndices = portfolioPerformanceIndices;

            this.breakdownByCategory = breakdownByCategory;

            this.breakdownByGeographicalArea = breakdownByGeographicalArea;

            this.periodicPerformance = periodicPerformance;

        }

        /**
         * Written as one && chain instead of nested ifs, so evaluation stops at the first field
         * that differs. Each nullable field follows the pattern (a == null) ? (b == null) :
         * a.equals(b). The list fields compare with List.equals, which requires the same size and
         * equal elements position by position. The same entries in another order therefore make
         * the whole portfolio unequal.
         */
        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof PortfolioData1 ) {
                PortfolioData1 that = ( PortfolioData1 ) o;
                return this.__typename.equals( that.__typename )
                        && ( ( this.portfolioBreakdown == null )
                        ? ( that.portfolioBreakdown == null )
                        : this.portfolioBreakdown.equals( that.portfolioBreakdown ) )
                        && ( ( this.portfolioPerformanceIndices == null )
                        ? ( that.portfolioPerformanceIndices == null )
                        : this.portfolioPerformanceIndices.equals( that.portfolioPerformanceIndices ) )
                        && ( ( this.breakdownByCategory == null )
                        ? ( that.breakdownByCategory == null )
                        : this.breakdownByCategory.equals( that.breakdownByCategory ) )
                        && ( ( this.breakdownByGeographicalArea == null )
                        ? ( that.breakdownByGeographicalArea == null )
                        : this.breakdownByGeographicalArea.equals( that.breakdownByGeographicalArea ) )
                        && ( ( this.periodicPerformance == null )
                        ? ( that.periodicPerformance == null )
                        : this.periodicPerformance.equals( that.periodicPerformance ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Six multiply-and-XOR rounds, one per field in declaration order. The list fields
            // contribute List.hashCode, which combines element hashes in order, so the hash
            // depends on entry order just as equals does.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( portfolioBreakdown == null ) ? 0 : portfolioBreakdown.hashCode();
                h *= 1000003;
                h ^= ( portfolioPerformanceIndices == null )
                        ? 0
                        : portfolioPerformanceIndices.hashCode();
                h *= 1000003;
                h ^= ( breakdownByCategory == null ) ? 0 : breakdownByCategory.hashCode();
                h *= 1000003;
                h ^= ( breakdownByGeographicalArea == null ) ? 0 : breakdownByGeographicalArea.hashCode();
                h *= 1000003;
                h ^= ( periodicPerformance == null ) ? 0 : periodicPerformance.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            // List fields print through the list's own toString, which calls each element's cached
            // toString in turn.
            if ( $toString == null ) {
                $toString = "PortfolioData1{"
                        + "__typename=" + __typename + ", "
                        + "portfolioBreakdown=" + portfolioBreakdown + ", "
                        + "portfolioPerformanceIndices=" + portfolioPerformanceIndices + ", "
                        + "breakdownByCategory=" + breakdownByCategory + ", "
                        + "breakdownByGeographicalArea=" + breakdownByGeographicalArea + ", "
                        + "periodicPerformance=" + periodicPerformance
                        + "}";

            }
            return $toString;

        }

        /**
         * Returns the stored list itself, or null when the section was absent.
         */
        @Nullable

        public List<BreakdownByCategory> getBreakdownByCategory() {

            return this.breakdownByCategory;

        }

        @Nullable

        public List<BreakdownByGeographicalArea> getBreakdownByGeographicalArea() {

            return this.breakdownByGeographicalArea;

        }

        @Nullable

        public PeriodicPerformance getPeriodicPerformance() {

            return this.periodicPerformance;

        }

        @Nullable

        public PortfolioBreakdown getPortfolioBreakdown() {

            return this.portfolioBreakdown;

        }

        @Nullable

        public PortfolioPerformanceIndices getPortfolioPerformanceIndices() {

            return this.portfolioPerformanceIndices;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the six fields in index order. Object fields get the child's marshaller or null.
         * List fields get the list itself, plus a ListWriter that the writer calls back with the
         * items.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], PortfolioData1.this.__typename );
                    writer.writeObject( $responseFields[ 1 ], PortfolioData1.this.portfolioBreakdown != null
                            ? PortfolioData1.this.portfolioBreakdown.marshaller()
                            : null );
                    writer.writeObject( $responseFields[ 2 ], PortfolioData1.this.portfolioPerformanceIndices != null
                            ? PortfolioData1.this.portfolioPerformanceIndices.marshaller()
                            : null );
                    // The ListWriter walks the items with a raw Iterator and casts each one back
                    // to BreakdownByCategory, because the callback receives an untyped List. Every
                    // element, including a null one, produces exactly one writeObject call, so no
                    // element is skipped.
                    writer.writeList( $responseFields[ 3 ], PortfolioData1.this.breakdownByCategory,
                            new ResponseWriter.ListWriter() {
                                @Override
                                public void write( List items, ResponseWriter.ListItemWriter listItemWriter ) {
                                    for ( Iterator i = items.iterator(); i.hasNext(); ) {
                                        final BreakdownByCategory breakdownByCategoryItem = ( BreakdownByCategory ) i
                                                .next();
                                        listItemWriter
                                                .writeObject( breakdownByCategoryItem != null
                                                        ? breakdownByCategoryItem.marshaller()
                                                        : null );

                                    }

                                }
                            } );
                    // Same walk for the geographical list. The cast targets
                    // BreakdownByGeographicalArea, so an element of any other class would throw
                    // ClassCastException here.
                    writer.writeList( $responseFields[ 4 ], PortfolioData1.this.breakdownByGeographicalArea,
                            new ResponseWriter.ListWriter() {
                                @Override
                                public void write( List items, ResponseWriter.ListItemWriter listItemWriter ) {
                                    for ( Iterator i = items.iterator(); i.hasNext(); ) {
                                        final BreakdownByGeographicalArea breakdownByGeographicalAreaItem = ( BreakdownByGeographicalArea ) i
                                                .next();
                                        listItemWriter.writeObject( breakdownByGeographicalAreaItem != null
                                                ? breakdownByGeographicalAreaItem.marshaller()
                                                : null );

                                    }

                                }
                            } );
                    writer.writeObject( $responseFields[ 5 ], PortfolioData1.this.periodicPerformance != null
                            ? PortfolioData1.this.periodicPerformance.marshaller()
                            : null );

                }
            };

        }

        /**
         * Holds one child mapper per nested section. Each is created with this Mapper and reused
         * for every call and every list element.
         */
        public static final class Mapper implements ResponseFieldMapper<PortfolioData1> {

            final PortfolioBreakdown.Mapper portfolioBreakdownFieldMapper = new PortfolioBreakdown.Mapper();

            final PortfolioPerformanceIndices.Mapper portfolioPerformanceIndicesFieldMapper = new PortfolioPerformanceIndices.Mapper();

            final BreakdownByCategory.Mapper breakdownByCategoryFieldMapper = new BreakdownByCategory.Mapper();

            final BreakdownByGeographicalArea.Mapper breakdownByGeographicalAreaFieldMapper = new BreakdownByGeographicalArea.Mapper();

            final PeriodicPerformance.Mapper periodicPerformanceFieldMapper = new PeriodicPerformance.Mapper();

            @Override
            public PortfolioData1 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                // Object sections go through readObject. The anonymous ObjectReader only adapts
                // the child mapper's map method to the interface readObject expects.
                final PortfolioBreakdown portfolioBreakdown = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<PortfolioBreakdown>() {
                            @Override
                            public PortfolioBreakdown read( ResponseReader reader ) {
                                return portfolioBreakdownFieldMapper.map( reader );

                            }
                        } );
                final PortfolioPerformanceIndices portfolioPerformanceIndices = reader.readObject( $responseFields[ 2 ],
                        new ResponseReader.ObjectReader<PortfolioPerformanceIndices>() {
                            @Override
                            public PortfolioPerformanceIndices read( ResponseReader reader ) {
                                return portfolioPerformanceIndicesFieldMapper.map( reader );

                            }
                        } );
                // Lists are read in two layers. The ListReader is called with a ListItemReader for
                // each item, and that item is read as an object through a nested ObjectReader that
                // calls the child mapper. The list that readList returns is stored unchanged.
                final List<BreakdownByCategory> breakdownByCategory = reader.readList( $responseFields[ 3 ],
                        new ResponseReader.ListReader<BreakdownByCategory>() {
                            @Override
                            public BreakdownByCategory read( ResponseReader.ListItemReader listItemReader ) {
                                return listItemReader.readObject( new ResponseReader.ObjectReader<BreakdownByCategory>() {
                                    @Override
                                    public BreakdownByCategory read( ResponseReader reader ) {
                                        return breakdownByCategoryFieldMapper.map( reader );

                                    }
                                } );

                            }
                        } );
                final List<BreakdownByGeographicalArea> breakdownByGeographicalArea = reader.readList(
                        $responseFields[ 4 ], new ResponseReader.ListReader<BreakdownByGeographicalArea>() {
                            @Override
                            public BreakdownByGeographicalArea read( ResponseReader.ListItemReader listItemReader ) {
                                return listItemReader
                                        .readObject( new ResponseReader.ObjectReader<BreakdownByGeographicalArea>() {
                                            @Override
                                            public BreakdownByGeographicalArea read( ResponseReader reader ) {
                                                return breakdownByGeographicalAreaFieldMapper.map( reader );

                                            }
                                        } );

                            }
                        } );
                final PeriodicPerformance periodicPerformance = reader.readObject( $responseFields[ 5 ],
                        new ResponseReader.ObjectReader<PeriodicPerformance>() {
                            @Override
                            public PeriodicPerformance read( ResponseReader reader ) {
                                return periodicPerformanceFieldMapper.map( reader );

                            }
                        } );
                // All six values are assembled in one call; only __typename is checked, inside the
                // constructor.
                return new PortfolioData1( __typename, portfolioBreakdown, portfolioPerformanceIndices,
                        breakdownByCategory, breakdownByGeographicalArea, periodicPerformance );

            }
        }
    }

    /**
     * One element of the breakdownByCategory list: a type name and an optional Valuation2. Two
     * elements with equal type names and equal valuations are equal and hash alike, which
     * List.equals and List.hashCode in PortfolioData1 rely on.
     */
    public static class BreakdownByCategory {
        /**
         * Slot 0 is the required __typename and slot 1 the optional valuation object. The
         * marshaller and Mapper use exactly these two indexes.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "valuation", "valuation", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        /**
         * Category-level valuation. It is a Valuation2 rather than the Valuation used under
         * portfolioBreakdown because this selection adds levelValue and levelValueDescription.
         */
        @Nullable

        final Valuation2 valuation;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; valuation may be null.
         */
        public BreakdownByCategory( @NotNull String __typename, @Nullable Valuation2 valuation ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.valuation = valuation;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            // When this.valuation is null, the answer is whether that.valuation is null too.
            // Otherwise Valuation2.equals decides, and it in turn compares the SeriesPoint8
            // beneath it.
            if ( o instanceof BreakdownByCategory ) {
                BreakdownByCategory that = ( BreakdownByCategory ) o;
                return this.__typename.equals( that.__typename )
                        && ( ( this.valuation == null )
                        ? ( that.valuation == null )
                        : this.valuation.equals( that.valuation ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Trace with no valuation: h = 1, times 1000003 gives 1000003, XOR t where t is
            // __typename.hashCode(), times 1000003 again, then XOR 0. The result is (1000003 ^ t)
            // * 1000003 in wrapping int arithmetic.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( valuation == null ) ? 0 : valuation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            // The cached string embeds the valuation's own cached string, or null.
            if ( $toString == null ) {
                $toString = "BreakdownByCategory{"
                        + "__typename=" + __typename + ", "
                        + "valuation=" + valuation
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public Valuation2 getValuation() {

            return this.valuation;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Per-item marshaller that PortfolioData1's list writer requests. It writes the type name
         * first, then the valuation's marshaller or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], BreakdownByCategory.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            BreakdownByCategory.this.valuation != null
                                    ? BreakdownByCategory.this.valuation.marshaller()
                                    : null );

                }
            };

        }

        /**
         * Invoked once per list element by PortfolioData1.Mapper. It reads the type name and
         * passes the valuation object to its single Valuation2.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<BreakdownByCategory> {

            final Valuation2.Mapper valuation2FieldMapper = new Valuation2.Mapper();

            @Override
            public BreakdownByCategory map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final Valuation2 valuation = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<Valuation2>() {
                            @Override
                            public Valuation2 read( ResponseReader reader ) {
                                return valuation2FieldMapper.map( reader );

                            }
                        } );
                return new BreakdownByCategory( __typename, valuation );

            }
        }
    }

    /**
     * Valuation of one category entry: optional levelValue and levelValueDescription strings and
     * an optional SeriesPoint8. Its fields match those of Valuation3; the two differ only in their
     * parent and in the series-point class they hold.
     */
    public static class Valuation2 {
        /**
         * Four slots: 0 __typename (required), 1 levelValue and 2 levelValueDescription (optional
         * strings), 3 seriesPoint (optional object). The marshaller writes them in this order and
         * the Mapper reads them by the same indexes.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "levelValue", "levelValue", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "levelValueDescription", "levelValueDescription", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        /**
         * Kept as the raw string read from the response; nothing here parses or validates it.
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

        /**
         * Only __typename is checked. Both level strings and the series point may be null, and
         * none of them is copied.
         */
        public Valuation2( @NotNull String __typename, @Nullable String levelValue, @Nullable String levelValueDescription, @Nullable SeriesPoint8 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.levelValue = levelValue;
            this.levelValueDescription = levelValueDescription;
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Valuation2 ) {
                Valuation2 that = ( Valuation2 ) o;
                // Compares in declaration order, using String.equals for the level strings.
                // Matching is therefore exact and case-sensitive, and a null string equals only
                // another null.
                return this.__typename.equals( that.__typename )
                        && ( ( this.levelValue == null )
                        ? ( that.levelValue == null )
                        : this.levelValue.equals( that.levelValue ) )
                        && ( ( this.levelValueDescription == null )
                        ? ( that.levelValueDescription == null )
                        : this.levelValueDescription.equals( that.levelValueDescription ) )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Four multiply-and-XOR rounds. With only __typename set, each absent field XORs in 0.
            // The result is (((1000003 ^ t) * 1000003) * 1000003) * 1000003, where t is the type
            // name's hash.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( levelValue == null ) ? 0 : levelValue.hashCode();
                h *= 1000003;
                h ^= ( levelValueDescription == null ) ? 0 : levelValueDescription.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Valuation2{"
                        + "__typename=" + __typename + ", "
                        + "levelValue=" + levelValue + ", "
                        + "levelValueDescription=" + levelValueDescription + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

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

        public SeriesPoint8 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name and both level strings directly, nulls included, then the series
         * point through its own marshaller or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Valuation2.this.__typename );
                    writer.writeString( $responseFields[ 1 ], Valuation2.this.levelValue );
                    writer.writeString( $responseFields[ 2 ], Valuation2.this.levelValueDescription );
                    writer.writeObject( $responseFields[ 3 ], Valuation2.this.seriesPoint != null
                            ? Valuation2.this.seriesPoint.marshaller()
                            : null );

                }
            };

        }

        /**
         * Reads slots 0 to 3 by index and passes the seriesPoint object to its
         * SeriesPoint8.Mapper. The strings go straight to the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Valuation2> {

            final SeriesPoint8.Mapper seriesPoint8FieldMapper = new SeriesPoint8.Mapper();

            @Override
            public Valuation2 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String levelValue = reader.readString( $responseFields[ 1 ] );
                final String levelValueDescription = reader.readString( $responseFields[ 2 ] );
                final SeriesPoint8 seriesPoint = reader.readObject( $responseFields[ 3 ],
                        new ResponseReader.ObjectReader<SeriesPoint8>() {
                            @Override
                            public SeriesPoint8 read( ResponseReader reader ) {
                                return seriesPoint8FieldMapper.map( reader );

                            }
                        } );
                return new Valuation2( __typename, levelValue, levelValueDescription, seriesPoint );

            }
        }
    }

    /**
     * Leaf of the category branch: a date held as text plus two optional Double amounts, value and
     * percentage. It has no children, so its Mapper has no child mapper and its marshaller makes
     * no nested calls.
     */
    public static class SeriesPoint8 {
        /**
         * value and percentage are declared with forDouble, so the reader and writer handle them
         * as floating-point numbers. date is declared with forString and is never parsed in this
         * class.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        /**
         * Date kept as the exact text received; no date parsing or date comparison happens
         * anywhere in this class.
         */
        @Nullable

        final String date;

        /**
         * Boxed Double, so an absent amount stays null; a primitive double could not tell that
         * apart from 0.0.
         */
        @Nullable

        final Double value;

        @Nullable

        final Double percentage;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Accepts any mix of null date, value and percentage; only the type name is checked.
         */
        public SeriesPoint8( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint8 ) {
                SeriesPoint8 that = ( SeriesPoint8 ) o;
                // The Double fields use Double.equals, which compares bit patterns: two NaN values
                // count as equal, while 0.0 and -0.0 do not. Dates compare as exact text.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Double.hashCode folds the value's 64 bits into 32, consistent with Double.equals.
            // For example, 0.0 hashes to 0 while -0.0 does not, so the two also land in different
            // rounds' results here.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint8{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public String getDate() {

            return this.date;

        }

        @Nullable

        public Double getPercentage() {

            return this.percentage;

        }

        /**
         * Returns the boxed amount. A caller that assigns a null result to a primitive double gets
         * a NullPointerException from unboxing.
         */
        @Nullable

        public Double getValue() {

            return this.value;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * writeDouble receives the boxed field, so a null value or percentage reaches the writer
         * as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint8.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint8.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint8.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint8.this.percentage );

                }
            };

        }

        /**
         * Has no fields: it reads the four scalars by index and builds the point. readDouble
         * yields a boxed Double, which is null for an absent amount.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint8> {
            @Override
            public SeriesPoint8 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint8( __typename, date, value, percentage );

            }
        }
    }

    /**
     * One element of the breakdownByGeographicalArea list, built like BreakdownByCategory but
     * holding a Valuation3. Because equals tests instanceof BreakdownByGeographicalArea, an
     * instance never equals a BreakdownByCategory, even with identical contents.
     */
    public static class BreakdownByGeographicalArea {
        /**
         * Two slots, 0 __typename and 1 the optional valuation, shared by the marshaller and
         * Mapper below.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "valuation", "valuation", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final Valuation3 valuation;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks only the type name; a geographical entry without a valuation is accepted.
         */
        public BreakdownByGeographicalArea( @NotNull String __typename, @Nullable Valuation3 valuation ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.valuation = valuation;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof BreakdownByGeographicalArea ) {
                BreakdownByGeographicalArea that = ( BreakdownByGeographicalArea ) o;
                // Defers to Valuation3.equals for the valuation, so two entries match only when
                // their whole subtrees match, down to SeriesPoint9.
                return this.__typename.equals( that.__typename )
                        && ( ( this.valuation == null )
                        ? ( that.valuation == null )
                        : this.valuation.equals( that.valuation ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Two rounds, as for the category entry. A present valuation contributes
            // Valuation3.hashCode(), which is computed and cached on that object at its first
            // call.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( valuation == null ) ? 0 : valuation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "BreakdownByGeographicalArea{"
                        + "__typename=" + __typename + ", "
                        + "valuation=" + valuation
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public Valuation3 getValuation() {

            return this.valuation;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Requested once per element by PortfolioData1's geographical list writer. It writes the
         * type name, then the valuation's marshaller or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], BreakdownByGeographicalArea.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            BreakdownByGeographicalArea.this.valuation != null
                                    ? BreakdownByGeographicalArea.this.valuation.marshaller()
                                    : null );

                }
            };

        }

        /**
         * Called per list element by PortfolioData1.Mapper; the single Valuation3.Mapper field
         * serves every element.
         */
        public static final class Mapper implements ResponseFieldMapper<BreakdownByGeographicalArea> {

            final Valuation3.Mapper valuation3FieldMapper = new Valuation3.Mapper();

            @Override
            public BreakdownByGeographicalArea map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final Valuation3 valuation = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<Valuation3>() {
                            @Override
                            public Valuation3 read( ResponseReader reader ) {
                                return valuation3FieldMapper.map( reader );

                            }
                        } );
                return new BreakdownByGeographicalArea( __typename, valuation );

            }
        }
    }

    /**
     * Valuation of one geographical entry, with the same four fields as Valuation2 but holding a
     * SeriesPoint9. Because equals tests instanceof Valuation3, it never equals a Valuation2.
     */
    public static class Valuation3 {
        /**
         * Slot order is 0 __typename, 1 levelValue, 2 levelValueDescription, 3 seriesPoint; only
         * slot 0 is non-optional.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "levelValue", "levelValue", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "levelValueDescription", "levelValueDescription", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final String levelValue;

        /**
         * Optional text paired with levelValue. The two are independent, so either can be null
         * without the other.
         */
        @Nullable

        final String levelValueDescription;

        @Nullable

        final SeriesPoint9 seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Null-checks the type name; the two strings and the series point are stored as given.
         */
        public Valuation3( @NotNull String __typename, @Nullable String levelValue, @Nullable String levelValueDescription, @Nullable SeriesPoint9 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.levelValue = levelValue;
            this.levelValueDescription = levelValueDescription;
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Valuation3 ) {
                Valuation3 that = ( Valuation3 ) o;
                // Stops at the first mismatch. The order is the type name, then levelValue, then
                // levelValueDescription, then the SeriesPoint9 comparison, which is the only step
                // that recurses.
                return this.__typename.equals( that.__typename )
                        && ( ( this.levelValue == null )
                        ? ( that.levelValue == null )
                        : this.levelValue.equals( that.levelValue ) )
                        && ( ( this.levelValueDescription == null )
                        ? ( that.levelValueDescription == null )
                        : this.levelValueDescription.equals( that.levelValueDescription ) )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Four rounds in the same field order as equals; a present seriesPoint adds its own
            // cached hash.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( levelValue == null ) ? 0 : levelValue.hashCode();
                h *= 1000003;
                h ^= ( levelValueDescription == null ) ? 0 : levelValueDescription.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            // Nested point text is included, so the first call here also builds and caches the
            // SeriesPoint9 string.
            if ( $toString == null ) {
                $toString = "Valuation3{"
                        + "__typename=" + __typename + ", "
                        + "levelValue=" + levelValue + ", "
                        + "levelValueDescription=" + levelValueDescription + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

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

        public SeriesPoint9 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes three strings, then the series point as a nested object. A null string is handed
         * to writeString as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Valuation3.this.__typename );
                    writer.writeString( $responseFields[ 1 ], Valuation3.this.levelValue );
                    writer.writeString( $responseFields[ 2 ], Valuation3.this.levelValueDescription );
                    writer.writeObject( $responseFields[ 3 ], Valuation3.this.seriesPoint != null
                            ? Valuation3.this.seriesPoint.marshaller()
                            : null );

                }
            };

        }

        /**
         * Reads the four slots by index and hands slot 3 to its SeriesPoint9.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Valuation3> {

            final SeriesPoint9.Mapper seriesPoint9FieldMapper = new SeriesPoint9.Mapper();

            @Override
            public Valuation3 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String levelValue = reader.readString( $responseFields[ 1 ] );
                final String levelValueDescription = reader.readString( $responseFields[ 2 ] );
                final SeriesPoint9 seriesPoint = reader.readObject( $responseFields[ 3 ],
                        new ResponseReader.ObjectReader<SeriesPoint9>() {
                            @Override
                            public SeriesPoint9 read( ResponseReader reader ) {
                                return seriesPoint9FieldMapper.map( reader );

                            }
                        } );
                return new Valuation3( __typename, levelValue, levelValueDescription, seriesPoint );

            }
        }
    }

    /**
     * Leaf of the geographical branch. It has the same scalars as the other series-point classes
     * but is a separate class, so its equals rejects SeriesPoint8 and every other series-point
     * type.
     */
    public static class SeriesPoint9 {
        /**
         * Only __typename is required; date is a string, and value and percentage are doubles.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * No checks beyond the type name; a point with every optional field null is a valid
         * instance.
         */
        public SeriesPoint9( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint9 ) {
                SeriesPoint9 that = ( SeriesPoint9 ) o;
                // Example: the dates are equal, value is 1.5 on both sides, this.percentage is
                // null and that.percentage is 2.0. The percentage ternary takes its null branch,
                // yields false, and the points are unequal.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // A point with every optional field null hashes from the type name alone, since each
            // later round multiplies by 1000003 and XORs 0.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                // Doubles print through Double.toString, so a value of 12345678.0 appears as
                // 1.2345678E7 and an absent one as null.
                $toString = "SeriesPoint9{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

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

            // Boxed result; a null here means the amount was absent, not zero.
            return this.value;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the four scalars with no nested calls, the date as a string and the two amounts
         * as doubles.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint9.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint9.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint9.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint9.this.percentage );

                }
            };

        }

        /**
         * Leaf mapper with no state, called from Valuation3.Mapper for each present seriesPoint
         * object.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint9> {
            @Override
            public SeriesPoint9 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint9( __typename, date, value, percentage );

            }
        }
    }

    /**
     * Holder for portfolioBreakdown.mdr: a type name and one optional SeriesPoint. Mdrnet,
     * Mdrgross, Valuation, Mdr1 and Valuation1 share this shape, each with its own series-point
     * class, so none of them compare equal to one another.
     */
    public static class Mdr {
        /**
         * Slot 0 is __typename and slot 1 is seriesPoint, the same two indexes the marshaller and
         * Mapper use.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final SeriesPoint seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the type name is null-checked; seriesPoint may be absent.
         */
        public Mdr( @NotNull String __typename, @Nullable SeriesPoint seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Mdr ) {
                Mdr that = ( Mdr ) o;
                // Compares the type name first, then does a null-aware comparison of the point
                // that delegates to SeriesPoint.equals.
                return this.__typename.equals( that.__typename )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Two rounds: the type name's hash, then the point's hash or 0.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Mdr{"
                        + "__typename=" + __typename + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public SeriesPoint getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name, then the point's marshaller, or null when there is no point.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Mdr.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            Mdr.this.seriesPoint != null ? Mdr.this.seriesPoint.marshaller() : null );

                }
            };

        }

        /**
         * Used by PortfolioBreakdown.Mapper for the mdr slot; forwards the seriesPoint object to
         * its SeriesPoint.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Mdr> {

            final SeriesPoint.Mapper seriesPointFieldMapper = new SeriesPoint.Mapper();

            @Override
            public Mdr map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final SeriesPoint seriesPoint = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<SeriesPoint>() {
                            @Override
                            public SeriesPoint read( ResponseReader reader ) {
                                return seriesPointFieldMapper.map( reader );

                            }
                        } );
                return new Mdr( __typename, seriesPoint );

            }
        }
    }

    /**
     * Series point reached through portfolioBreakdown.mdr: a date string and two optional Doubles.
     * Like every point class here, its equality and hashing follow Double.equals and
     * Double.hashCode, so NaN matches NaN.
     */
    public static class SeriesPoint {
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * Stores the date and both amounts as given; only the type name is checked.
         */
        public SeriesPoint( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint ) {
                SeriesPoint that = ( SeriesPoint ) o;
                // The date, value and percentage comparisons each treat two nulls as equal and one
                // null as unequal.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Rounds run over __typename, date, value and percentage in that order. Reordering
            // them would change every hash this class produces, though not its consistency with
            // equals.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public String getDate() {

            return this.date;

        }

        @Nullable

        public Double getPercentage() {

            return this.percentage;

        }

        /**
         * A null result means no value was read; nothing here substitutes a default.
         */
        @Nullable

        public Double getValue() {

            return this.value;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * The date goes through writeString and both amounts through writeDouble, matching the
         * forString and forDouble declarations in $responseFields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint.this.percentage );

                }
            };

        }

        /**
         * Called by Mdr.Mapper for a present seriesPoint object.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint> {
            @Override
            public SeriesPoint map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint( __typename, date, value, percentage );

            }
        }
    }

    /**
     * Performance-indices section of portfolioData: optional mdr, mdrnet, mdrgross and valuation
     * sub-objects. Its field names mirror PortfolioBreakdown but its types do not: here mdrnet and
     * mdrgross are Mdrnet1 and Mdrgross1, which add calculationStartDate.
     */
    public static class PortfolioPerformanceIndices {
        /**
         * Slots 0 to 4 are __typename, mdr, mdrnet, mdrgross and valuation; every slot after 0 is
         * an optional object.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "mdr", "mdr", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "mdrnet", "mdrnet", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "mdrgross", "mdrgross", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "valuation", "valuation", null, true, Collections.<Condition>emptyList() )};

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

        /**
         * Null-checks the type name only; each of the four sub-objects may be absent.
         */
        public PortfolioPerformanceIndices( @NotNull String __typename, @Nullable Mdr1 mdr,
                                            @Nullable Mdrnet1 mdrnet, @Nullable Mdrgross1 mdrgross, @Nullable Valuation1 valuation ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.mdr = mdr;
            this.mdrnet = mdrnet;
            this.mdrgross = mdrgross;
            this.valuation = valuation;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof PortfolioPerformanceIndices ) {
                PortfolioPerformanceIndices that = ( PortfolioPerformanceIndices ) o;
                // Each sub-object uses the null-aware pattern on its own line, and the chain stops
                // at the first mismatch.
                return this.__typename.equals( that.__typename )
                        && ( ( this.mdr == null ) ? ( that.mdr == null ) : this.mdr.equals( that.mdr ) )
                        && ( ( this.mdrnet == null ) ? ( that.mdrnet == null ) : this.mdrnet.equals( that.mdrnet ) )
                        && ( ( this.mdrgross == null ) ? ( that.mdrgross == null ) : this.mdrgross.equals( that.mdrgross ) )
                        && ( ( this.valuation == null ) ? ( that.valuation == null ) : this.valuation.equals( that.valuation ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Five rounds in field order; each present sub-object contributes its own cached hash.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( mdr == null ) ? 0 : mdr.hashCode();
                h *= 1000003;
                h ^= ( mdrnet == null ) ? 0 : mdrnet.hashCode();
                h *= 1000003;
                h ^= ( mdrgross == null ) ? 0 : mdrgross.hashCode();
                h *= 1000003;
                h ^= ( valuation == null ) ? 0 : valuation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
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

        @Nullable

        public Mdr1 getMdr() {

            return this.mdr;

        }

        @Nullable

        public Mdrgross1 getMdrgross() {

            return this.mdrgross;

        }

        @Nullable

        public Mdrnet1 getMdrnet() {

            return this.mdrnet;

        }

        @Nullable

        public Valuation1 getValuation() {

            return this.valuation;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name, then each sub-object's marshaller or null, in slot order 1 to 4.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], PortfolioPerformanceIndices.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            PortfolioPerformanceIndices.this.mdr != null ? PortfolioPerformanceIndices.this.mdr.marshaller() : null
                    );
                    writer.writeObject( $responseFields[ 2 ],
                            PortfolioPerformanceIndices.this.mdrnet != null ? PortfolioPerformanceIndices.this.mdrnet.marshaller() : null
                    );
                    writer.writeObject( $responseFields[ 3 ],
                            PortfolioPerformanceIndices.this.mdrgross != null ? PortfolioPerformanceIndices.this.mdrgross.marshaller() : null
                    );
                    writer.writeObject( $responseFields[ 4 ],
                            PortfolioPerformanceIndices.this.valuation != null ? PortfolioPerformanceIndices.this.valuation.marshaller() : null
                    );

                }
            };

        }

        /**
         * Holds four child mappers, one per sub-object type, each created once and reused.
         */
        public static final class Mapper implements ResponseFieldMapper<PortfolioPerformanceIndices> {

            final Mdr1.Mapper mdr1FieldMapper = new Mdr1.Mapper();

            final Mdrnet1.Mapper mdrnet1FieldMapper = new Mdrnet1.Mapper();

            final Mdrgross1.Mapper mdrgross1FieldMapper = new Mdrgross1.Mapper();

            final Valuation1.Mapper valuation1FieldMapper = new Valuation1.Mapper();

            @Override
            public PortfolioPerformanceIndices map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                // Each readObject call has its own anonymous ObjectReader because the four
                // sub-objects have different types and mappers.
                final Mdr1 mdr = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<Mdr1>() {
                            @Override
                            public Mdr1 read( ResponseReader reader ) {
                                return mdr1FieldMapper.map( reader );

                            }
                        } );
                final Mdrnet1 mdrnet = reader.readObject( $responseFields[ 2 ],
                        new ResponseReader.ObjectReader<Mdrnet1>() {
                            @Override
                            public Mdrnet1 read( ResponseReader reader ) {
                                return mdrnet1FieldMapper.map( reader );

                            }
                        } );
                final Mdrgross1 mdrgross = reader.readObject( $responseFields[ 3 ],
                        new ResponseReader.ObjectReader<Mdrgross1>() {
                            @Override
                            public Mdrgross1 read( ResponseReader reader ) {
                                return mdrgross1FieldMapper.map( reader );

                            }
                        } );
                final Valuation1 valuation = reader.readObject( $responseFields[ 4 ],
                        new ResponseReader.ObjectReader<Valuation1>() {
                            @Override
                            public Valuation1 read( ResponseReader reader ) {
                                return valuation1FieldMapper.map( reader );

                            }
                        } );
                // The four results, null or not, are passed to the constructor in slot order.
                return new PortfolioPerformanceIndices( __typename, mdr, mdrnet, mdrgross, valuation );

            }
        }
    }

    /**
     * Valuation under portfolioPerformanceIndices: a type name and an optional SeriesPoint7. It
     * lacks the level fields that Valuation2 and Valuation3 carry.
     */
    public static class Valuation1 {
        /**
         * Two slots, 0 __typename and 1 seriesPoint, both addressed by index in the marshaller and
         * Mapper.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final SeriesPoint7 seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Valuation1( @NotNull String __typename, @Nullable SeriesPoint7 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Valuation1 ) {
                Valuation1 that = ( Valuation1 ) o;
                // The type names must match first; then the SeriesPoint7 values are compared
                // null-aware.
                return this.__typename.equals( that.__typename )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Two rounds; a missing point adds 0 after the second multiply.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Valuation1{"
                        + "__typename=" + __typename + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public SeriesPoint7 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name and the point's marshaller, or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Valuation1.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            Valuation1.this.seriesPoint != null ? Valuation1.this.seriesPoint.marshaller() : null
                    );

                }
            };

        }

        /**
         * Called by PortfolioPerformanceIndices.Mapper for slot 4, the valuation.
         */
        public static final class Mapper implements ResponseFieldMapper<Valuation1> {

            final SeriesPoint7.Mapper seriesPoint7FieldMapper = new SeriesPoint7.Mapper();

            @Override
            public Valuation1 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final SeriesPoint7 seriesPoint = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<SeriesPoint7>() {
                            @Override
                            public SeriesPoint7 read( ResponseReader reader ) {
                                return seriesPoint7FieldMapper.map( reader );

                            }
                        } );
                return new Valuation1( __typename, seriesPoint );

            }
        }
    }

    /**
     * Leaf under Valuation1, with the same three optional scalars as every other series point.
     */
    public static class SeriesPoint7 {
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * Stores all four values as given; only the type name is checked.
         */
        public SeriesPoint7( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint7 ) {
                SeriesPoint7 that = ( SeriesPoint7 ) o;
                // Example: this.value is 0.0 and that.value is -0.0, with everything else equal.
                // Double.equals returns false, so the points are unequal even though 0.0 == -0.0
                // is true for primitives.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Uses the same round order as equals, so any change to one must be mirrored in the
            // other.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint7{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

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
                public void marshal( ResponseWriter writer ) {
                    // No nested objects: four scalar writes and nothing more.
                    writer.writeString( $responseFields[ 0 ], SeriesPoint7.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint7.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint7.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint7.this.percentage );

                }
            };

        }

        /**
         * Called by Valuation1.Mapper for its seriesPoint slot.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint7> {
            @Override
            public SeriesPoint7 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint7( __typename, date, value, percentage );

            }
        }
    }

    /**
     * mdrgross under portfolioPerformanceIndices. It adds an optional calculationStartDate string
     * to the usual type name and series point, which is what separates it from Mdrgross under
     * portfolioBreakdown.
     */
    public static class Mdrgross1 {
        /**
         * Three slots: 0 __typename, 1 calculationStartDate (optional string), 2 seriesPoint
         * (optional object). The point sits at index 2 here, not index 1 as in Mdrgross, so code
         * moved between the two classes needs the index changed.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "calculationStartDate", "calculationStartDate", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        /**
         * Kept as raw text; nothing here parses it or checks it against the series point's date.
         */
        @Nullable

        final String calculationStartDate;

        @Nullable

        final SeriesPoint6 seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the type name is checked; the start date and the point may each be null.
         */
        public Mdrgross1( @NotNull String __typename, @Nullable String calculationStartDate,
                          @Nullable SeriesPoint6 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.calculationStartDate = calculationStartDate;
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Mdrgross1 ) {
                Mdrgross1 that = ( Mdrgross1 ) o;
                // Compares the type name, then the start date as exact text, then the
                // SeriesPoint6.
                return this.__typename.equals( that.__typename )
                        && ( ( this.calculationStartDate == null )
                        ? ( that.calculationStartDate == null )
                        : this.calculationStartDate.equals( that.calculationStartDate ) )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Three rounds: the type name, then calculationStartDate or 0, then seriesPoint or 0.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( calculationStartDate == null ) ? 0 : calculationStartDate.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Mdrgross1{"
                        + "__typename=" + __typename + ", "
                        + "calculationStartDate=" + calculationStartDate + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public String getCalculationStartDate() {

            return this.calculationStartDate;

        }

        @Nullable

        public SeriesPoint6 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the start date as a string at slot 1, and the point's marshaller, or null, at
         * slot 2.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Mdrgross1.this.__typename );
                    writer.writeString( $responseFields[ 1 ], Mdrgross1.this.calculationStartDate );
                    writer.writeObject( $responseFields[ 2 ],
                            Mdrgross1.this.seriesPoint != null ? Mdrgross1.this.seriesPoint.marshaller() : null
                    );

                }
            };

        }

        /**
         * Called by PortfolioPerformanceIndices.Mapper for slot 3. It reads the start date
         * directly and hands the point to SeriesPoint6.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Mdrgross1> {

            final SeriesPoint6.Mapper seriesPoint6FieldMapper = new SeriesPoint6.Mapper();

            @Override
            public Mdrgross1 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String calculationStartDate = reader.readString( $responseFields[ 1 ] );
                final SeriesPoint6 seriesPoint = reader.readObject( $responseFields[ 2 ],
                        new ResponseReader.ObjectReader<SeriesPoint6>() {
                            @Override
                            public SeriesPoint6 read( ResponseReader reader ) {
                                return seriesPoint6FieldMapper.map( reader );

                            }
                        } );
                return new Mdrgross1( __typename, calculationStartDate, seriesPoint );

            }
        }
    }

    /**
     * Leaf under Mdrgross1, a date string and two optional Doubles, distinct as a class from every
     * other series point.
     */
    public static class SeriesPoint6 {
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * Accepts null for all three optional scalars.
         */
        public SeriesPoint6( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint6 ) {
                SeriesPoint6 that = ( SeriesPoint6 ) o;
                // Exact comparison of each scalar. Two values that differ only in the last bit of
                // a double count as different points.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Each null scalar contributes 0 after its multiply.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint6{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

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
                public void marshal( ResponseWriter writer ) {
                    // Writes the type name first so the output object begins with it, matching
                    // slot 0.
                    writer.writeString( $responseFields[ 0 ], SeriesPoint6.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint6.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint6.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint6.this.percentage );

                }
            };

        }

        /**
         * Stateless; Mdrgross1.Mapper reuses one instance for every point it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint6> {
            @Override
            public SeriesPoint6 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint6( __typename, date, value, percentage );

            }
        }
    }

    /**
     * mdrnet under portfolioPerformanceIndices. It has the same fields as Mdrgross1, a
     * calculationStartDate and a point, but its point is a SeriesPoint5.
     */
    public static class Mdrnet1 {
        /**
         * Slot 1 is the start date and slot 2 the point, as in Mdrgross1; Mdrnet under
         * portfolioBreakdown has only two slots.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "calculationStartDate", "calculationStartDate", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        /**
         * Start date as received, never parsed here.
         */
        @Nullable

        final String calculationStartDate;

        @Nullable

        final SeriesPoint5 seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks only the type name.
         */
        public Mdrnet1( @NotNull String __typename, @Nullable String calculationStartDate, @Nullable SeriesPoint5 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.calculationStartDate = calculationStartDate;
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Mdrnet1 ) {
                Mdrnet1 that = ( Mdrnet1 ) o;
                // Type name, start date, then the SeriesPoint5, each step ending the chain on a
                // mismatch.
                return this.__typename.equals( that.__typename )
                        && ( ( this.calculationStartDate == null )
                        ? ( that.calculationStartDate == null )
                        : this.calculationStartDate.equals( that.calculationStartDate ) )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Three rounds, with the start date's hash or 0 in the middle round.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( calculationStartDate == null ) ? 0 : calculationStartDate.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Mdrnet1{"
                        + "__typename=" + __typename + ", "
                        + "calculationStartDate=" + calculationStartDate + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public String getCalculationStartDate() {

            return this.calculationStartDate;

        }

        @Nullable

        public SeriesPoint5 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Start date at slot 1, the point's marshaller or null at slot 2.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Mdrnet1.this.__typename );
                    writer.writeString( $responseFields[ 1 ], Mdrnet1.this.calculationStartDate );
                    writer.writeObject( $responseFields[ 2 ],
                            Mdrnet1.this.seriesPoint != null ? Mdrnet1.this.seriesPoint.marshaller() : null
                    );

                }
            };

        }

        /**
         * Used by PortfolioPerformanceIndices.Mapper for slot 2.
         */
        public static final class Mapper implements ResponseFieldMapper<Mdrnet1> {

            final SeriesPoint5.Mapper seriesPoint5FieldMapper = new SeriesPoint5.Mapper();

            @Override
            public Mdrnet1 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String calculationStartDate = reader.readString( $responseFields[ 1 ] );
                final SeriesPoint5 seriesPoint = reader.readObject( $responseFields[ 2 ],
                        new ResponseReader.ObjectReader<SeriesPoint5>() {
                            @Override
                            public SeriesPoint5 read( ResponseReader reader ) {
                                return seriesPoint5FieldMapper.map( reader );

                            }
                        } );
                return new Mdrnet1( __typename, calculationStartDate, seriesPoint );

            }
        }
    }

    /**
     * Leaf under Mdrnet1; same scalars as the other series points, and a class of its own.
     */
    public static class SeriesPoint5 {
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * No validation beyond the type name.
         */
        public SeriesPoint5( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint5 ) {
                SeriesPoint5 that = ( SeriesPoint5 ) o;
                // Null-aware comparison of each scalar; Double.equals treats two NaN values as
                // equal.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Hash follows the same four-round order as every series-point class.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint5{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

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

        /**
         * Four scalar writes with no recursion.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint5.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint5.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint5.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint5.this.percentage );

                }
            };

        }

        /**
         * Called by Mdrnet1.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint5> {
            @Override
            public SeriesPoint5 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint5( __typename, date, value, percentage );

            }
        }
    }

    /**
     * mdr under portfolioPerformanceIndices. Unlike Mdrnet1 and Mdrgross1, it has no
     * calculationStartDate, matching the fragment text for this selection.
     */
    public static class Mdr1 {
        /**
         * Two slots, 0 __typename and 1 seriesPoint.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final SeriesPoint4 seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the type name is null-checked.
         */
        public Mdr1( @NotNull String __typename, @Nullable SeriesPoint4 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Mdr1 ) {
                Mdr1 that = ( Mdr1 ) o;
                // Compares the type name, then the SeriesPoint4 null-aware.
                return this.__typename.equals( that.__typename )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Two rounds: the type name, then the point or 0.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Mdr1{"
                        + "__typename=" + __typename + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public SeriesPoint4 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name, then the point's marshaller or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Mdr1.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            Mdr1.this.seriesPoint != null ? Mdr1.this.seriesPoint.marshaller() : null );

                }
            };

        }

        /**
         * Called by PortfolioPerformanceIndices.Mapper for slot 1.
         */
        public static final class Mapper implements ResponseFieldMapper<Mdr1> {

            final SeriesPoint4.Mapper seriesPoint4FieldMapper = new SeriesPoint4.Mapper();

            @Override
            public Mdr1 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final SeriesPoint4 seriesPoint = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<SeriesPoint4>() {
                            @Override
                            public SeriesPoint4 read( ResponseReader reader ) {
                                return seriesPoint4FieldMapper.map( reader );

                            }
                        } );
                return new Mdr1( __typename, seriesPoint );

            }
        }
    }

    /**
     * Leaf under Mdr1; a date string and two optional Doubles.
     */
    public static class SeriesPoint4 {
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * Any of the three scalars may be null.
         */
        public SeriesPoint4( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint4 ) {
                SeriesPoint4 that = ( SeriesPoint4 ) o;
                // A point whose three optional fields are all null equals another such point only
                // when the type names also match.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Four rounds over the type name and three scalars.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint4{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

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

        /**
         * Scalars only; no nested marshaller calls.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint4.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint4.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint4.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint4.this.percentage );

                }
            };

        }

        /**
         * Called by Mdr1.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint4> {
            @Override
            public SeriesPoint4 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint4( __typename, date, value, percentage );

            }
        }
    }

    /**
     * Breakdown section of portfolioData: optional Mdr, Mdrnet, Mdrgross and Valuation
     * sub-objects, each a type name plus one series point, with none of them carrying
     * calculationStartDate.
     */
    public static class PortfolioBreakdown {
        /**
         * Slots 0 to 4 are __typename, mdr, mdrnet, mdrgross and valuation, in the same order as
         * PortfolioPerformanceIndices but with different holder types behind them.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "mdr", "mdr", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "mdrnet", "mdrnet", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "mdrgross", "mdrgross", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "valuation", "valuation", null, true, Collections.<Condition>emptyList() )};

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

        /**
         * Only the type name is checked; each sub-object may be absent.
         */
        public PortfolioBreakdown( @NotNull String __typename, @Nullable Mdr mdr, @Nullable Mdrnet mdrnet,
                                   @Nullable Mdrgross mdrgross, @Nullable Valuation valuation ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.mdr = mdr;
            this.mdrnet = mdrnet;
            this.mdrgross = mdrgross;
            this.valuation = valuation;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof PortfolioBreakdown ) {
                PortfolioBreakdown that = ( PortfolioBreakdown ) o;
                // Checks the four sub-objects in field order, each null-aware, and stops at the
                // first mismatch.
                return this.__typename.equals( that.__typename )
                        && ( ( this.mdr == null ) ? ( that.mdr == null ) : this.mdr.equals( that.mdr ) )
                        && ( ( this.mdrnet == null ) ? ( that.mdrnet == null ) : this.mdrnet.equals( that.mdrnet ) )
                        && ( ( this.mdrgross == null ) ? ( that.mdrgross == null ) : this.mdrgross.equals( that.mdrgross ) )
                        && ( ( this.valuation == null )
                        ? ( that.valuation == null )
                        : this.valuation.equals( that.valuation ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Five rounds; each present sub-object contributes a hash that it caches on its own
            // first call.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( mdr == null ) ? 0 : mdr.hashCode();
                h *= 1000003;
                h ^= ( mdrnet == null ) ? 0 : mdrnet.hashCode();
                h *= 1000003;
                h ^= ( mdrgross == null ) ? 0 : mdrgross.hashCode();
                h *= 1000003;
                h ^= ( valuation == null ) ? 0 : valuation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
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

        @Nullable

        public Mdr getMdr() {

            return this.mdr;

        }

        @Nullable

        public Mdrgross getMdrgross() {

            return this.mdrgross;

        }

        @Nullable

        public Mdrnet getMdrnet() {

            return this.mdrnet;

        }

        @Nullable

        public Valuation getValuation() {

            return this.valuation;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name, then each sub-object's marshaller or null, in slots 1 to 4.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], PortfolioBreakdown.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            PortfolioBreakdown.this.mdr != null ? PortfolioBreakdown.this.mdr.marshaller() : null
                    );
                    writer.writeObject( $responseFields[ 2 ],
                            PortfolioBreakdown.this.mdrnet != null ? PortfolioBreakdown.this.mdrnet.marshaller() : null
                    );
                    writer.writeObject( $responseFields[ 3 ],
                            PortfolioBreakdown.this.mdrgross != null ? PortfolioBreakdown.this.mdrgross.marshaller() : null
                    );
                    writer.writeObject( $responseFields[ 4 ],
                            PortfolioBreakdown.this.valuation != null ? PortfolioBreakdown.this.valuation.marshaller()
                                    : null );

                }
            };

        }

        /**
         * Four child mappers, one per sub-object type, all created once with this Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<PortfolioBreakdown> {

            final Mdr.Mapper mdrFieldMapper = new Mdr.Mapper();

            final Mdrnet.Mapper mdrnetFieldMapper = new Mdrnet.Mapper();

            final Mdrgross.Mapper mdrgrossFieldMapper = new Mdrgross.Mapper();

            final Valuation.Mapper valuationFieldMapper = new Valuation.Mapper();

            @Override
            public PortfolioBreakdown map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                // The four readObject calls differ only in slot index and target mapper.
                final Mdr mdr = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<Mdr>() {
                            @Override
                            public Mdr read( ResponseReader reader ) {
                                return mdrFieldMapper.map( reader );

                            }
                        } );
                final Mdrnet mdrnet = reader.readObject( $responseFields[ 2 ],
                        new ResponseReader.ObjectReader<Mdrnet>() {
                            @Override
                            public Mdrnet read( ResponseReader reader ) {
                                return mdrnetFieldMapper.map( reader );

                            }
                        } );
                final Mdrgross mdrgross = reader.readObject( $responseFields[ 3 ],
                        new ResponseReader.ObjectReader<Mdrgross>() {
                            @Override
                            public Mdrgross read( ResponseReader reader ) {
                                return mdrgrossFieldMapper.map( reader );

                            }
                        } );
                final Valuation valuation = reader.readObject( $responseFields[ 4 ],
                        new ResponseReader.ObjectReader<Valuation>() {
                            @Override
                            public Valuation read( ResponseReader reader ) {
                                return valuationFieldMapper.map( reader );

                            }
                        } );
                // Assembles the section; absent sub-objects stay null.
                return new PortfolioBreakdown( __typename, mdr, mdrnet, mdrgross, valuation );

            }
        }
    }

    /**
     * Valuation under portfolioBreakdown: a type name and an optional SeriesPoint3. It has no
     * level fields, unlike Valuation2 and Valuation3.
     */
    public static class Valuation {
        /**
         * Two slots, 0 __typename and 1 seriesPoint.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final SeriesPoint3 seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the type name is null-checked.
         */
        public Valuation( @NotNull String __typename, @Nullable SeriesPoint3 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Valuation ) {
                Valuation that = ( Valuation ) o;
                // Type name, then a null-aware comparison of the SeriesPoint3.
                return this.__typename.equals( that.__typename )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Two rounds: the type name, then the point's hash or 0.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Valuation{"
                        + "__typename=" + __typename + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public SeriesPoint3 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name, then the point's marshaller or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Valuation.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            Valuation.this.seriesPoint != null ? Valuation.this.seriesPoint.marshaller() : null
                    );

                }
            };

        }

        /**
         * Used by PortfolioBreakdown.Mapper for slot 4.
         */
        public static final class Mapper implements ResponseFieldMapper<Valuation> {

            final SeriesPoint3.Mapper seriesPoint3FieldMapper = new SeriesPoint3.Mapper();

            @Override
            public Valuation map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final SeriesPoint3 seriesPoint = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<SeriesPoint3>() {
                            @Override
                            public SeriesPoint3 read( ResponseReader reader ) {
                                return seriesPoint3FieldMapper.map( reader );

                            }
                        } );
                return new Valuation( __typename, seriesPoint );

            }
        }
    }

    /**
     * Leaf under Valuation; a date string and two optional Doubles.
     */
    public static class SeriesPoint3 {
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * The three scalars are stored as given.
         */
        public SeriesPoint3( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint3 ) {
                SeriesPoint3 that = ( SeriesPoint3 ) o;
                // Exact comparison of date text and of both Doubles by bit pattern.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Hash rounds in declaration order, consistent with equals.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint3{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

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

        /**
         * Four scalar writes.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint3.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint3.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint3.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint3.this.percentage );

                }
            };

        }

        /**
         * Called by Valuation.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint3> {
            @Override
            public SeriesPoint3 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint3( __typename, date, value, percentage );

            }
        }
    }

    /**
     * mdrnet under portfolioBreakdown: a type name and an optional SeriesPoint1, without the start
     * date that Mdrnet1 carries.
     */
    public static class Mdrnet {
        /**
         * Two slots, 0 __typename and 1 seriesPoint.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final SeriesPoint1 seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the type name is null-checked.
         */
        public Mdrnet( @NotNull String __typename, @Nullable SeriesPoint1 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Mdrnet ) {
                Mdrnet that = ( Mdrnet ) o;
                // Type name, then the SeriesPoint1 null-aware.
                return this.__typename.equals( that.__typename )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Two rounds, with the point's hash or 0 last.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Mdrnet{"
                        + "__typename=" + __typename + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public SeriesPoint1 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name, then the point's marshaller or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Mdrnet.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            Mdrnet.this.seriesPoint != null ? Mdrnet.this.seriesPoint.marshaller() : null
                    );

                }
            };

        }

        /**
         * Used by PortfolioBreakdown.Mapper for slot 2.
         */
        public static final class Mapper implements ResponseFieldMapper<Mdrnet> {

            final SeriesPoint1.Mapper seriesPoint1FieldMapper = new SeriesPoint1.Mapper();

            @Override
            public Mdrnet map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final SeriesPoint1 seriesPoint = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<SeriesPoint1>() {
                            @Override
                            public SeriesPoint1 read( ResponseReader reader ) {
                                return seriesPoint1FieldMapper.map( reader );

                            }
                        } );
                return new Mdrnet( __typename, seriesPoint );

            }
        }
    }

    /**
     * Leaf under Mdrnet; a date string and two optional Doubles.
     */
    public static class SeriesPoint1 {
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * All three scalars may be null.
         */
        public SeriesPoint1( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint1 ) {
                SeriesPoint1 that = ( SeriesPoint1 ) o;
                // Each scalar compares null-aware; the date compares as exact text.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Same four-round hash as the other series points.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint1{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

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

        /**
         * Scalar writes only.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint1.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint1.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint1.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint1.this.percentage );

                }
            };

        }

        /**
         * Called by Mdrnet.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint1> {
            @Override
            public SeriesPoint1 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint1( __typename, date, value, percentage );

            }
        }
    }

    /**
     * mdrgross under portfolioBreakdown: a type name and an optional SeriesPoint2, without the
     * start date that Mdrgross1 carries.
     */
    public static class Mdrgross {
        /**
         * Two slots, 0 __typename and 1 seriesPoint.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "seriesPoint", "seriesPoint", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final SeriesPoint2 seriesPoint;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the type name is null-checked.
         */
        public Mdrgross( @NotNull String __typename, @Nullable SeriesPoint2 seriesPoint ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.seriesPoint = seriesPoint;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Mdrgross ) {
                Mdrgross that = ( Mdrgross ) o;
                // Type name, then the SeriesPoint2 null-aware.
                return this.__typename.equals( that.__typename )
                        && ( ( this.seriesPoint == null )
                        ? ( that.seriesPoint == null )
                        : this.seriesPoint.equals( that.seriesPoint ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Two rounds, with the point's hash or 0 last.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( seriesPoint == null ) ? 0 : seriesPoint.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "Mdrgross{"
                        + "__typename=" + __typename + ", "
                        + "seriesPoint=" + seriesPoint
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public SeriesPoint2 getSeriesPoint() {

            return this.seriesPoint;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name, then the point's marshaller or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Mdrgross.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            Mdrgross.this.seriesPoint != null ? Mdrgross.this.seriesPoint.marshaller() : null
                    );

                }
            };

        }

        /**
         * Used by PortfolioBreakdown.Mapper for slot 3.
         */
        public static final class Mapper implements ResponseFieldMapper<Mdrgross> {

            final SeriesPoint2.Mapper seriesPoint2FieldMapper = new SeriesPoint2.Mapper();

            @Override
            public Mdrgross map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final SeriesPoint2 seriesPoint = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<SeriesPoint2>() {
                            @Override
                            public SeriesPoint2 read( ResponseReader reader ) {
                                return seriesPoint2FieldMapper.map( reader );

                            }
                        } );
                return new Mdrgross( __typename, seriesPoint );

            }
        }
    }

    /**
     * Leaf under Mdrgross; a date string and two optional Doubles.
     */
    public static class SeriesPoint2 {
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * The three scalars are stored as given.
         */
        public SeriesPoint2( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint2 ) {
                SeriesPoint2 that = ( SeriesPoint2 ) o;
                // Exact, null-aware comparison of the three scalars.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;
        }

        @Override
        public int hashCode() {
            // Four rounds in declaration order.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint2{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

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

        /**
         * Scalar writes only.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint2.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint2.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint2.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint2.this.percentage );

                }
            };

        }

        /**
         * Called by Mdrgross.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint2> {
            @Override
            public SeriesPoint2 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint2( __typename, date, value, percentage );

            }
        }
    }

    /**
     * periodicPerformance section: a type name and an optional Mdr2, which is the one path in the
     * tree that leads to a list of series points.
     */
    public static class PeriodicPerformance {
        /**
         * Two slots, 0 __typename and 1 mdr.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forObject(
                        "mdr", "mdr", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        @Nullable

        final Mdr2 mdr;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the type name is null-checked.
         */
        public PeriodicPerformance( @NotNull String __typename, @Nullable Mdr2 mdr ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.mdr = mdr;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof PeriodicPerformance ) {
                PeriodicPerformance that = ( PeriodicPerformance ) o;
                // Type name, then the Mdr2 null-aware, which compares its whole list.
                return this.__typename.equals( that.__typename )
                        && ( ( this.mdr == null ) ? ( that.mdr == null ) : this.mdr.equals( that.mdr ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Two rounds; a present Mdr2 contributes its cached hash, which includes every point
            // in its list.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( mdr == null ) ? 0 : mdr.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "PeriodicPerformance{"
                        + "__typename=" + __typename + ", "
                        + "mdr=" + mdr
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public Mdr2 getMdr() {

            return this.mdr;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Writes the type name, then the Mdr2 marshaller or null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], PeriodicPerformance.this.__typename );
                    writer.writeObject( $responseFields[ 1 ],
                            PeriodicPerformance.this.mdr != null ? PeriodicPerformance.this.mdr.marshaller() : null
                    );

                }
            };

        }

        /**
         * Used by PortfolioData1.Mapper for slot 5.
         */
        public static final class Mapper implements ResponseFieldMapper<PeriodicPerformance> {

            final Mdr2.Mapper mdr2FieldMapper = new Mdr2.Mapper();

            @Override
            public PeriodicPerformance map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final Mdr2 mdr = reader.readObject( $responseFields[ 1 ],
                        new ResponseReader.ObjectReader<Mdr2>() {
                            @Override
                            public Mdr2 read( ResponseReader reader ) {
                                return mdr2FieldMapper.map( reader );

                            }
                        } );
                return new PeriodicPerformance( __typename, mdr );

            }
        }
    }

    /**
     * Holds seriesPoints as a list rather than a single point, because the fragment selects
     * seriesPoints here where every other holder selects seriesPoint.
     */
    public static class Mdr2 {
        /**
         * Slot 1 uses forList, unlike the forObject slot in Mdr and Mdr1.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forList(
                        "seriesPoints", "seriesPoints", null, true, Collections.<Condition>emptyList() )};

        @NotNull
        final String __typename;

        /**
         * May be null when absent, and may contain null points, which the marshaller writes as
         * null objects.
         */
        @Nullable

        final List<SeriesPoint10> seriesPoints;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Stores the list by reference; only the type name is checked.
         */
        public Mdr2( @NotNull String __typename, @Nullable List<SeriesPoint10> seriesPoints ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.seriesPoints = seriesPoints;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof Mdr2 ) {
                Mdr2 that = ( Mdr2 ) o;
                // List.equals compares the points in order, so the same points in a different
                // order make two Mdr2 values unequal. An empty list equals only another empty
                // list, never null.
                return this.__typename.equals( that.__typename )
                        && ( ( this.seriesPoints == null )
                        ? ( that.seriesPoints == null )
                        : this.seriesPoints.equals( that.seriesPoints ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // List.hashCode of an empty list is 1, so in this round an empty list contributes
                // 1 and a null list contributes 0, keeping the two cases apart.
                h ^= ( seriesPoints == null ) ? 0 : seriesPoints.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                // The list prints through its own toString, which includes each point's cached
                // string.
                $toString = "Mdr2{"
                        + "__typename=" + __typename + ", "
                        + "seriesPoints=" + seriesPoints
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public List<SeriesPoint10> getSeriesPoints() {

            return this.seriesPoints;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * The list writer is called back with the points. Each point, null or not, yields one
         * writeObject call, so the written list keeps every position.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], Mdr2.this.__typename );
                    writer.writeList( $responseFields[ 1 ], Mdr2.this.seriesPoints,
                            new ResponseWriter.ListWriter() {
                                @Override
                                public void write( List items, ResponseWriter.ListItemWriter listItemWriter ) {
                                    for ( Iterator i = items.iterator(); i.hasNext(); ) {
                                        final SeriesPoint10 seriesPointsItem = ( SeriesPoint10 ) i.next();
                                        listItemWriter.writeObject( seriesPointsItem != null ? seriesPointsItem.marshaller() : null );

                                    }

                                }
                            } );

                }
            };

        }

        /**
         * Reads the type name, then the list. Each item is read as an object and mapped by the
         * single SeriesPoint10.Mapper, so one mapper instance serves every point.
         */
        public static final class Mapper implements ResponseFieldMapper<Mdr2> {

            final SeriesPoint10.Mapper seriesPoint10FieldMapper = new SeriesPoint10.Mapper();

            @Override
            public Mdr2 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                // Same two-layer read as the PortfolioData1 lists: the ListReader for each item,
                // then an ObjectReader for that item's fields.
                final List<SeriesPoint10> seriesPoints = reader.readList( $responseFields[ 1 ],
                        new ResponseReader.ListReader<SeriesPoint10>() {
                            @Override
                            public SeriesPoint10 read( ResponseReader.ListItemReader listItemReader ) {
                                return listItemReader.readObject( new ResponseReader.ObjectReader<SeriesPoint10>() {
                                    @Override
                                    public SeriesPoint10 read( ResponseReader reader ) {
                                        return seriesPoint10FieldMapper.map( reader );

                                    }
                                } );

                            }
                        } );
                return new Mdr2( __typename, seriesPoints );

            }
        }
    }

    /**
     * One point of the periodic list. It has the same scalars as the other series points, and each
     * list element is its own instance with its own caches.
     */
    public static class SeriesPoint10 {
        /**
         * Only __typename is required; date is a string, and value and percentage are doubles.
         */
        final static ResponseField[] $responseFields = { ResponseField.forString(
                "__typename", "__typename", null, false, Collections.<Condition>emptyList() ),
                ResponseField.forString(
                        "date", "date", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "value", "value", null, true, Collections.<Condition>emptyList() ),
                ResponseField.forDouble(
                        "percentage", "percentage", null, true, Collections.<Condition>emptyList() )};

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
         * Any combination of null date, value and percentage is accepted.
         */
        public SeriesPoint10( @NotNull String __typename, @Nullable String date, @Nullable Double value, @Nullable Double percentage ) {
            this.__typename = Utils.checkNotNull( __typename, "__typename == null" );
            this.date = date;
            this.value = value;
            this.percentage = percentage;

        }

        @Override
        public boolean equals( Object o ) {
            if ( o == this ) {
                return true;

            }
            if ( o instanceof SeriesPoint10 ) {
                SeriesPoint10 that = ( SeriesPoint10 ) o;
                // Two points at different positions in a Mdr2 list can be equal; the list still
                // keeps both.
                return this.__typename.equals( that.__typename )
                        && ( ( this.date == null )
                        ? ( that.date == null )
                        : this.date.equals( that.date ) )
                        && ( ( this.value == null )
                        ? ( that.value == null )
                        : this.value.equals( that.value ) )
                        && ( ( this.percentage == null )
                        ? ( that.percentage == null )
                        : this.percentage.equals( that.percentage ) );

            }
            return false;

        }

        @Override
        public int hashCode() {
            // Same four-round hash as every series point; List.hashCode in Mdr2 folds these in
            // list order.
            if ( ! $hashCodeMemoized ) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= ( date == null ) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= ( value == null ) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= ( percentage == null ) ? 0 : percentage.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;

            }
            return $hashCode;

        }

        @Override
        public String toString() {
            if ( $toString == null ) {
                $toString = "SeriesPoint10{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "value=" + value + ", "
                        + "percentage=" + percentage
                        + "}";

            }
            return $toString;

        }

        @Nullable

        public String getDate() {

            return this.date;

        }

        @Nullable

        public Double getPercentage() {

            return this.percentage;

        }

        /**
         * Boxed amount; unboxing a null result into a double throws NullPointerException.
         */
        @Nullable

        public Double getValue() {

            return this.value;

        }

        @NotNull

        public String get__typename() {

            return this.__typename;

        }

        /**
         * Called once per list element by the Mdr2 list writer; writes only scalars.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal( ResponseWriter writer ) {
                    writer.writeString( $responseFields[ 0 ], SeriesPoint10.this.__typename );
                    writer.writeString( $responseFields[ 1 ], SeriesPoint10.this.date );
                    writer.writeDouble( $responseFields[ 2 ], SeriesPoint10.this.value );
                    writer.writeDouble( $responseFields[ 3 ], SeriesPoint10.this.percentage );

                }
            };

        }

        /**
         * Called once per list item by Mdr2.Mapper, with no state carried from one item to the
         * next.
         */
        public static final class Mapper implements ResponseFieldMapper<SeriesPoint10> {
            @Override
            public SeriesPoint10 map( ResponseReader reader ) {
                final String __typename = reader.readString( $responseFields[ 0 ] );
                final String date = reader.readString( $responseFields[ 1 ] );
                final Double value = reader.readDouble( $responseFields[ 2 ] );
                final Double percentage = reader.readDouble( $responseFields[ 3 ] );
                return new SeriesPoint10( __typename, date, value, percentage );

            }
        }
    }
    //endregion

}
