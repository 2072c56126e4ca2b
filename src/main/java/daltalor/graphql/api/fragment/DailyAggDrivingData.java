/*
 * Holds a driving-score response object (scores, event percentages, road-type percentages,
 * distance and trip totals, and a list of km ratio entries) as an immutable value, and converts it
 * to and from the Apollo GraphQL response format. The nested Mapper reads each field through a
 * ResponseReader using the descriptors in $responseFields, turns string codes into the enum types,
 * builds the list entries through KmRatio.Mapper, and passes everything to the constructor.
 * marshaller() runs the reverse path, writing the same descriptors in the same index order and
 * turning enums back into their raw strings. KmRatio repeats this pattern for each entry of the
 * kmRatio list. Both classes cache their toString and hashCode results, relying on every data
 * field being final.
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

import daltalor.graphql.api.type.DrivingScoreSubtitleType;
import daltalor.graphql.api.type.DrivingScoreTitleType;
import daltalor.graphql.api.type.DrivingStyleEnum;
import daltalor.graphql.api.type.GiorniSettimanaEnum;
import daltalor.graphql.api.type.StreetScoreType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances come either from the constructor directly or from Mapper reading a response; no field
 * is reassigned after construction, so the cached toString and hashCode stay valid for the
 * object's lifetime.
 */
public class DailyAggDrivingData implements GraphqlFragment {
    /**
     * GraphQL text of the selection set; its field names and nesting match $responseFields and
     * KmRatio.$responseFields, so adding or renaming a field means changing this string, the
     * descriptor arrays, the constructor, the mapper and the marshaller together.
     */
    public static final String FRAGMENT_DEFINITION = "fragment DailyAggDrivingData on DailyAggDrivingScore {\n" +
    		"  __typename\n" +
    		"  checkDate\n" +
    		"  drivingScore\n" +
    		"  drivingScoreTitleType\n" +
    		"  drivingScoreSubtitleType\n" +
    		"  accEventsPercentage\n" +
    		"  accTitleType\n" +
    		"  accSuggestType\n" +
    		"  brakeEventsPercentage\n" +
    		"  brakeTitleType\n" +
    		"  brakeSuggestType\n" +
    		"  urbanPercentage\n" +
    		"  highwayPercentage\n" +
    		"  extraUrbanPercentage\n" +
    		"  streetScoreType\n" +
    		"  aggDrivingScore\n" +
    		"  aggDrivingTitleType\n" +
    		"  aggDrivingSubtitleType\n" +
    		"  totalKms\n" +
    		"  tripsCount\n" +
    		"  kmRatio {\n" +
    		"    __typename\n" +
    		"    date\n" +
    		"    dateType\n" +
    		"    percentage\n" +
    		"  }\n" +
    		"}";

    /**
     * Descriptors shared by Mapper and marshaller() and looked up by index, 0 for __typename
     * through 20 for kmRatio; both must use the same index for the same field or values land in
     * the wrong place. Only __typename is declared non-optional. Enum-typed fields are described
     * as strings because they travel as raw string values and are converted on read and write.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("checkDate", "checkDate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("drivingScore", "drivingScore", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("drivingScoreTitleType", "drivingScoreTitleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("drivingScoreSubtitleType", "drivingScoreSubtitleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("accEventsPercentage", "accEventsPercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("accTitleType", "accTitleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("accSuggestType", "accSuggestType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("brakeEventsPercentage", "brakeEventsPercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("brakeTitleType", "brakeTitleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("brakeSuggestType", "brakeSuggestType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("urbanPercentage", "urbanPercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("highwayPercentage", "highwayPercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("extraUrbanPercentage", "extraUrbanPercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("streetScoreType", "streetScoreType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("aggDrivingScore", "aggDrivingScore", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("aggDrivingTitleType", "aggDrivingTitleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("aggDrivingSubtitleType", "aggDrivingSubtitleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("totalKms", "totalKms", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("tripsCount", "tripsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("kmRatio", "kmRatio", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The constructor rejects null here, so this is the only field that is never null.
     */
    @NotNull
    final String __typename;

    @Nullable
    final String checkDate;

    @Nullable
    final Double drivingScore;

    @Nullable
    final DrivingScoreTitleType drivingScoreTitleType;

    @Nullable
    final DrivingScoreSubtitleType drivingScoreSubtitleType;

    @Nullable
    final Double accEventsPercentage;

    /**
     * Same DrivingStyleEnum type as accSuggestType, brakeTitleType and brakeSuggestType, each
     * decoded from its own string field.
     */
    @Nullable
    final DrivingStyleEnum accTitleType;

    @Nullable
    final DrivingStyleEnum accSuggestType;

    @Nullable
    final Double brakeEventsPercentage;

    @Nullable
    final DrivingStyleEnum brakeTitleType;

    @Nullable
    final DrivingStyleEnum brakeSuggestType;

    @Nullable
    final Double urbanPercentage;

    @Nullable
    final Double highwayPercentage;

    @Nullable
    final Double extraUrbanPercentage;

    @Nullable
    final StreetScoreType streetScoreType;

    @Nullable
    final Double aggDrivingScore;

    /**
     * Reuses the enum types of drivingScoreTitleType and drivingScoreSubtitleType, but is read
     * from separate response fields at indices 16 and 17.
     */
    @Nullable
    final DrivingScoreTitleType aggDrivingTitleType;

    @Nullable
    final DrivingScoreSubtitleType aggDrivingSubtitleType;

    @Nullable
    final Double totalKms;

    /**
     * Held as a Double to match the forDouble descriptor at index 19; callers wanting a whole
     * count must convert it themselves.
     */
    @Nullable
    final Double tripsCount;

    /**
     * Nullable as a whole; the constructor stores the given list reference directly, and equals,
     * hashCode and toString delegate to the list's own methods.
     */
    @Nullable
    final List<KmRatio> kmRatio;

    /**
     * Null until the first toString call, then reused, since the final fields it prints cannot be
     * reassigned.
     */
    private transient volatile String $toString;

    /**
     * Only meaningful once $hashCodeMemoized is true, because 0 can also be a real computed hash.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag is used instead of testing $hashCode for 0, since a computed hash may itself
     * be 0; it is written after $hashCode so that, under volatile ordering, a thread reading true
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes every field in descriptor order; only __typename is checked, all others may be null.
     */
    public DailyAggDrivingData(@NotNull String __typename,@Nullable String checkDate, @Nullable Double drivingScore, @Nullable DrivingScoreTitleType drivingScoreTitleType, @Nullable DrivingScoreSubtitleType drivingScoreSubtitleType, @Nullable Double accEventsPercentage, @Nullable DrivingStyleEnum accTitleType, @Nullable DrivingStyleEnum accSuggestType, @Nullable Double brakeEventsPercentage, @Nullable DrivingStyleEnum brakeTitleType, @Nullable DrivingStyleEnum brakeSuggestType, @Nullable Double urbanPercentage, @Nullable Double highwayPercentage, @Nullable Double extraUrbanPercentage, @Nullable StreetScoreType streetScoreType, @Nullable Double aggDrivingScore, @Nullable DrivingScoreTitleType aggDrivingTitleType, @Nullable DrivingScoreSubtitleType aggDrivingSubtitleType, @Nullable Double totalKms, @Nullable Double tripsCount, @Nullable List<KmRatio> kmRatio) {
        // Throws NullPointerException with this message when __typename is null, which is how a
        // response lacking the type name fails inside Mapper.map.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.checkDate = checkDate;
        this.drivingScore = drivingScore;
        this.drivingScoreTitleType = drivingScoreTitleType;
        this.drivingScoreSubtitleType = drivingScoreSubtitleType;
        this.accEventsPercentage = accEventsPercentage;
        this.accTitleType = accTitleType;
        this.accSuggestType = accSuggestType;
        this.brakeEventsPercentage = brakeEventsPercentage;
        this.brakeTitleType = brakeTitleType;
        this.brakeSuggestType = brakeSuggestType;
        this.urbanPercentage = urbanPercentage;
        this.highwayPercentage = highwayPercentage;
        this.extraUrbanPercentage = extraUrbanPercentage;
        this.streetScoreType = streetScoreType;
        this.aggDrivingScore = aggDrivingScore;
        this.aggDrivingTitleType = aggDrivingTitleType;
        this.aggDrivingSubtitleType = aggDrivingSubtitleType;
        this.totalKms = totalKms;
        this.tripsCount = tripsCount;
        this.kmRatio = kmRatio;
    }

    @NotNull
    public String get__typename() {
        return this.__typename;
    }

    @Nullable
    public String getCheckDate() {
        return this.checkDate;
    }

    @Nullable
    public Double getDrivingScore() {
        return this.drivingScore;
    }

    @Nullable
    public DrivingScoreTitleType getDrivingScoreTitleType() {
        return this.drivingScoreTitleType;
    }

    @Nullable
    public DrivingScoreSubtitleType getDrivingScoreSubtitleType() {
        return this.drivingScoreSubtitleType;
    }

    @Nullable
    public Double getAccEventsPercentage() {
        return this.accEventsPercentage;
    }

    @Nullable
    public DrivingStyleEnum getAccTitleType() {
        return this.accTitleType;
    }

    @Nullable
    public DrivingStyleEnum getAccSuggestType() {
        return this.accSuggestType;
    }

    @Nullable
    public Double getBrakeEventsPercentage() {
        return this.brakeEventsPercentage;
    }

    @Nullable
    public DrivingStyleEnum getBrakeTitleType() {
        return this.brakeTitleType;
    }

    @Nullable
    public DrivingStyleEnum getBrakeSuggestType() {
        return this.brakeSuggestType;
    }

    @Nullable
    public Double getUrbanPercentage() {
        return this.urbanPercentage;
    }

    @Nullable
    public Double getHighwayPercentage() {
        return this.highwayPercentage;
    }

    @Nullable
    public Double getExtraUrbanPercentage() {
        return this.extraUrbanPercentage;
    }

    @Nullable
    public StreetScoreType getStreetScoreType() {
        return this.streetScoreType;
    }

    @Nullable
    public Double getAggDrivingScore() {
        return this.aggDrivingScore;
    }

    @Nullable
    public DrivingScoreTitleType getAggDrivingTitleType() {
        return this.aggDrivingTitleType;
    }

    @Nullable
    public DrivingScoreSubtitleType getAggDrivingSubtitleType() {
        return this.aggDrivingSubtitleType;
    }

    @Nullable
    public Double getTotalKms() {
        return this.totalKms;
    }

    @Nullable
    public Double getTripsCount() {
        return this.tripsCount;
    }

    /**
     * Returns the stored list reference itself, or null when the response had no list.
     */
    @Nullable
    public List<KmRatio> getKmRatio() {
        return this.kmRatio;
    }

    /**
     * Builds a new marshaller on each call that captures this object's fields; nothing is written
     * until its marshal method runs.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // Writes follow the index order of $responseFields; each index must pair with the
                // field the mapper reads from it.
                writer.writeString($responseFields[0], __typename);
                writer.writeString($responseFields[1], checkDate);
                writer.writeDouble($responseFields[2], drivingScore);
                // Enums are written as their rawValue strings and a null enum is passed on as
                // null, which is why index 3 is a string descriptor.
                writer.writeString($responseFields[3], drivingScoreTitleType != null ? drivingScoreTitleType.rawValue() : null);
                writer.writeString($responseFields[4], drivingScoreSubtitleType != null ? drivingScoreSubtitleType.rawValue() : null);
                writer.writeDouble($responseFields[5], accEventsPercentage);
                writer.writeString($responseFields[6], accTitleType != null ? accTitleType.rawValue() : null);
                writer.writeString($responseFields[7], accSuggestType != null ? accSuggestType.rawValue() : null);
                writer.writeDouble($responseFields[8], brakeEventsPercentage);
                writer.writeString($responseFields[9], brakeTitleType != null ? brakeTitleType.rawValue() : null);
                writer.writeString($responseFields[10], brakeSuggestType != null ? brakeSuggestType.rawValue() : null);
                writer.writeDouble($responseFields[11], urbanPercentage);
                writer.writeDouble($responseFields[12], highwayPercentage);
                writer.writeDouble($responseFields[13], extraUrbanPercentage);
                writer.writeString($responseFields[14], streetScoreType != null ? streetScoreType.rawValue() : null);
                writer.writeDouble($responseFields[15], aggDrivingScore);
                writer.writeString($responseFields[16], aggDrivingTitleType != null ? aggDrivingTitleType.rawValue() : null);
                writer.writeString($responseFields[17], aggDrivingSubtitleType != null ? aggDrivingSubtitleType.rawValue() : null);
                writer.writeDouble($responseFields[18], totalKms);
                writer.writeDouble($responseFields[19], tripsCount);
                // Each list item is written as a nested object by its own KmRatio marshaller, so
                // item fields follow KmRatio.$responseFields.
                writer.writeList($responseFields[20], kmRatio, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object item : items) {
                            // The cast relies on the items being KmRatio, which the declared type
                            // of kmRatio ensures.
                            listItemWriter.writeObject(((KmRatio) item).marshaller());
                        }
                    }
                });
            }
        };
    }

    @Override
    public String toString() {
        // Concurrent first calls may each build the string, but they produce the same text, and
        // the volatile field publishes whichever is stored.
        if ($toString == null) {
            // Null fields print as the text null through string concatenation, while enums and the
            // kmRatio list print through their own toString.
            $toString = "DailyAggDrivingData{"
                    + "__typename=" + __typename + ", "
                    + "checkDate=" + checkDate + ", "
                    + "drivingScore=" + drivingScore + ", "
                    + "drivingScoreTitleType=" + drivingScoreTitleType + ", "
                    + "drivingScoreSubtitleType=" + drivingScoreSubtitleType + ", "
                    + "accEventsPercentage=" + accEventsPercentage + ", "
                    + "accTitleType=" + accTitleType + ", "
                    + "accSuggestType=" + accSuggestType + ", "
                    + "brakeEventsPercentage=" + brakeEventsPercentage + ", "
                    + "brakeTitleType=" + brakeTitleType + ", "
                    + "brakeSuggestType=" + brakeSuggestType + ", "
                    + "urbanPercentage=" + urbanPercentage + ", "
                    + "highwayPercentage=" + highwayPercentage + ", "
                    + "extraUrbanPercentage=" + extraUrbanPercentage + ", "
                    + "streetScoreType=" + streetScoreType + ", "
                    + "aggDrivingScore=" + aggDrivingScore + ", "
                    + "aggDrivingTitleType=" + aggDrivingTitleType + ", "
                    + "aggDrivingSubtitleType=" + aggDrivingSubtitleType + ", "
                    + "totalKms=" + totalKms + ", "
                    + "tripsCount=" + tripsCount + ", "
                    + "kmRatio=" + kmRatio
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut skips the field-by-field comparison.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so a null argument falls through to return false.
        if (o instanceof DailyAggDrivingData) {
            DailyAggDrivingData that = (DailyAggDrivingData) o;
            // Compares each field null-safely: two nulls match, one null does not. Double fields
            // use Double.equals, so NaN matches NaN while 0.0 and -0.0 differ. kmRatio uses
            // List.equals, which compares items in order through KmRatio.equals, so the same
            // entries in another order are not equal.
            return this.__typename.equals(that.__typename)
            		&& ((this.checkDate == null) ? (that.checkDate == null) : this.checkDate.equals(that.checkDate))
            		&& ((this.drivingScore == null) ? (that.drivingScore == null) : this.drivingScore.equals(that.drivingScore))
            		&& ((this.drivingScoreTitleType == null) ? (that.drivingScoreTitleType == null) : this.drivingScoreTitleType.equals(that.drivingScoreTitleType))
            		&& ((this.drivingScoreSubtitleType == null) ? (that.drivingScoreSubtitleType == null) : this.drivingScoreSubtitleType.equals(that.drivingScoreSubtitleType))
            		&& ((this.accEventsPercentage == null) ? (that.accEventsPercentage == null) : this.accEventsPercentage.equals(that.accEventsPercentage))
            		&& ((this.accTitleType == null) ? (that.accTitleType == null) : this.accTitleType.equals(that.accTitleType))
            		&& ((this.accSuggestType == null) ? (that.accSuggestType == null) : this.accSuggestType.equals(that.accSuggestType))
            		&& ((this.brakeEventsPercentage == null) ? (that.brakeEventsPercentage == null) : this.brakeEventsPercentage.equals(that.brakeEventsPercentage))
            		&& ((this.brakeTitleType == null) ? (that.brakeTitleType == null) : this.brakeTitleType.equals(that.brakeTitleType))
            		&& ((this.brakeSuggestType == null) ? (that.brakeSuggestType == null) : this.brakeSuggestType.equals(that.brakeSuggestType))
            		&& ((this.urbanPercentage == null) ? (that.urbanPercentage == null) : this.urbanPercentage.equals(that.urbanPercentage))
            		&& ((this.highwayPercentage == null) ? (that.highwayPercentage == null) : this.highwayPercentage.equals(that.highwayPercentage))
            		&& ((this.extraUrbanPercentage == null) ? (that.extraUrbanPercentage == null) : this.extraUrbanPercentage.equals(that.extraUrbanPercentage))
            		&& ((this.streetScoreType == null) ? (that.streetScoreType == null) : this.streetScoreType.equals(that.streetScoreType))
            		&& ((this.aggDrivingScore == null) ? (that.aggDrivingScore == null) : this.aggDrivingScore.equals(that.aggDrivingScore))
            		&& ((this.aggDrivingTitleType == null) ? (that.aggDrivingTitleType == null) : this.aggDrivingTitleType.equals(that.aggDrivingTitleType))
            		&& ((this.aggDrivingSubtitleType == null) ? (that.aggDrivingSubtitleType == null) : this.aggDrivingSubtitleType.equals(that.aggDrivingSubtitleType))
            		&& ((this.totalKms == null) ? (that.totalKms == null) : this.totalKms.equals(that.totalKms))
            		&& ((this.tripsCount == null) ? (that.tripsCount == null) : this.tripsCount.equals(that.tripsCount))
            		&& ((this.kmRatio == null) ? (that.kmRatio == null) : this.kmRatio.equals(that.kmRatio));
        }
        // Reached for null and for any object that is not a DailyAggDrivingData.
        return false;
    }

    @Override
    public int hashCode() {
        // Computes the hash once and reuses it; the fields are final, so the value cannot change
        // afterwards.
        if (!$hashCodeMemoized) {
            // Starting from 1, each field multiplies the running value by 1000003 and then XORs in
            // that field's hash, with null giving 0, so field order matters and int overflow
            // simply wraps. With a __typename of "a" (String hash 97), the first step gives 1 *
            // 1000003 = 1000003, then 1000003 ^ 97 = 999970.
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            // A null field still goes through the multiply step, so it shifts the weight of all
            // later fields just as a non-null one does.
            h ^= (checkDate == null) ? 0 : checkDate.hashCode();
            h *= 1000003;
            h ^= (drivingScore == null) ? 0 : drivingScore.hashCode();
            h *= 1000003;
            h ^= (drivingScoreTitleType == null) ? 0 : drivingScoreTitleType.hashCode();
            h *= 1000003;
            h ^= (drivingScoreSubtitleType == null) ? 0 : drivingScoreSubtitleType.hashCode();
            h *= 1000003;
            h ^= (accEventsPercentage == null) ? 0 : accEventsPercentage.hashCode();
            h *= 1000003;
            h ^= (accTitleType == null) ? 0 : accTitleType.hashCode();
            h *= 1000003;
            h ^= (accSuggestType == null) ? 0 : accSuggestType.hashCode();
            h *= 1000003;
            h ^= (brakeEventsPercentage == null) ? 0 : brakeEventsPercentage.hashCode();
            h *= 1000003;
            h ^= (brakeTitleType == null) ? 0 : brakeTitleType.hashCode();
            h *= 1000003;
            h ^= (brakeSuggestType == null) ? 0 : brakeSuggestType.hashCode();
            h *= 1000003;
            h ^= (urbanPercentage == null) ? 0 : urbanPercentage.hashCode();
            h *= 1000003;
            h ^= (highwayPercentage == null) ? 0 : highwayPercentage.hashCode();
            h *= 1000003;
            h ^= (extraUrbanPercentage == null) ? 0 : extraUrbanPercentage.hashCode();
            h *= 1000003;
            h ^= (streetScoreType == null) ? 0 : streetScoreType.hashCode();
            h *= 1000003;
            h ^= (aggDrivingScore == null) ? 0 : aggDrivingScore.hashCode();
            h *= 1000003;
            h ^= (aggDrivingTitleType == null) ? 0 : aggDrivingTitleType.hashCode();
            h *= 1000003;
            h ^= (aggDrivingSubtitleType == null) ? 0 : aggDrivingSubtitleType.hashCode();
            h *= 1000003;
            h ^= (totalKms == null) ? 0 : totalKms.hashCode();
            h *= 1000003;
            h ^= (tripsCount == null) ? 0 : tripsCount.hashCode();
            h *= 1000003;
            // List.hashCode combines the KmRatio hashes in order, consistent with the ordered
            // comparison in equals.
            h ^= (kmRatio == null) ? 0 : kmRatio.hashCode();
            // The value is stored before the flag is set, so a thread that sees the flag also sees
            // the value.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Turns one response object into a DailyAggDrivingData by reading all 21 descriptors in index
     * order and calling the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<DailyAggDrivingData> {
        /**
         * KmRatio.Mapper keeps no state, so this one instance is reused for every list item.
         */
        final KmRatio.Mapper kmRatioFieldMapper = new KmRatio.Mapper();

        @Override
        public DailyAggDrivingData map(ResponseReader reader) {
            // Read like any other string; a null here is caught afterwards by the constructor's
            // check.
            final String __typename = reader.readString($responseFields[0]);
            final String checkDate = reader.readString($responseFields[1]);
            final Double drivingScore = reader.readDouble($responseFields[2]);
            final DrivingScoreTitleType drivingScoreTitleType;
            // Enum fields arrive as raw strings; a null string stays a null enum, and only a
            // non-null one is passed to safeValueOf.
            String dSTTType = reader.readString($responseFields[3]);
            if (dSTTType != null) {
            	drivingScoreTitleType = DrivingScoreTitleType.safeValueOf(dSTTType);
            }
            else {
            	drivingScoreTitleType = null;
            }
            final DrivingScoreSubtitleType drivingScoreSubtitleType;
            String dSSTType = reader.readString($responseFields[4]);
            if (dSSTType != null) {
            	drivingScoreSubtitleType = DrivingScoreSubtitleType.safeValueOf(dSSTType);
            }
            else {
            	drivingScoreSubtitleType = null;
            }
            final Double accEventsPercentage = reader.readDouble($responseFields[5]);
            // The four DrivingStyleEnum fields, at indices 6, 7, 9 and 10, each follow this same
            // null check before conversion.
            final DrivingStyleEnum accTitleType;
            String accTT = reader.readString($responseFields[6]);
            if (accTT != null) {
            	accTitleType = DrivingStyleEnum.safeValueOf(accTT);
            }
            else {
            	accTitleType = null;
            }
            final DrivingStyleEnum accSuggestType;
            String accST = reader.readString($responseFields[7]);
            if (accST != null) {
            	accSuggestType = DrivingStyleEnum.safeValueOf(accST);
            }
            else {
            	accSuggestType = null;
            }
            final Double brakeEventsPercentage = reader.readDouble($responseFields[8]);
            final DrivingStyleEnum brakeTitleType;
            String brakeTT = reader.readString($responseFields[9]);
            if (brakeTT != null) {
            	brakeTitleType = DrivingStyleEnum.safeValueOf(brakeTT);
            }
            else {
            	brakeTitleType = null;
            }
            final DrivingStyleEnum brakeSuggestType;
            String bST = reader.readString($responseFields[10]);
            if (bST != null) {
            	brakeSuggestType = DrivingStyleEnum.safeValueOf(bST);
            }
            else {
            	brakeSuggestType = null;
            }
            // The three road-type percentages at indices 11 to 13 are plain Doubles and need no
            // conversion.
            final Double urbanPercentage = reader.readDouble($responseFields[11]);
            final Double highwayPercentage = reader.readDouble($responseFields[12]);
            final Double extraUrbanPercentage = reader.readDouble($responseFields[13]);
            final StreetScoreType streetScoreType;
            // Index 14 is converted with StreetScoreType in the same null-checked way.
            String sST = reader.readString($responseFields[14]);
            if (sST != null) {
            	streetScoreType = StreetScoreType.safeValueOf(sST);
            }
            else {
            	streetScoreType = null;
            }
            final Double aggDrivingScore = reader.readDouble($responseFields[15]);
            final DrivingScoreTitleType aggDrivingTitleType;
            // Indices 16 and 17 reuse the DrivingScoreTitleType and DrivingScoreSubtitleType
            // conversions used for indices 3 and 4.
            String aDTT = reader.readString($responseFields[16]);
            if (aDTT != null) {
            	aggDrivingTitleType = DrivingScoreTitleType.safeValueOf(aDTT);
            }
            else {
            	aggDrivingTitleType = null;
            }
            final DrivingScoreSubtitleType aggDrivingSubtitleType;
            String aDSType = reader.readString($responseFields[17]);
            if (aDSType != null) {
            	aggDrivingSubtitleType = DrivingScoreSubtitleType.safeValueOf(aDSType);
            }
            else {
            	aggDrivingSubtitleType = null;
            }
            final Double totalKms = reader.readDouble($responseFields[18]);
            // Read as a Double to match the forDouble descriptor at index 19.
            final Double tripsCount = reader.readDouble($responseFields[19]);
            // Each list element is read as a nested object and mapped by kmRatioFieldMapper,
            // giving KmRatio entries in response order.
            final List<KmRatio> kmRatio = reader.readList($responseFields[20], new ResponseReader.ListReader<KmRatio>() {
                @Override
                public KmRatio read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<KmRatio>() {
                        @Override
                        public KmRatio read(ResponseReader reader) {
                            return kmRatioFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Argument order must match the constructor's parameters; many neighbours share a
            // type, such as the runs of Doubles and DrivingStyleEnums, so a swap would still
            // compile.
            return new DailyAggDrivingData(__typename, checkDate, drivingScore, drivingScoreTitleType, drivingScoreSubtitleType, accEventsPercentage, accTitleType, accSuggestType, brakeEventsPercentage, brakeTitleType, brakeSuggestType, urbanPercentage, highwayPercentage, extraUrbanPercentage, streetScoreType, aggDrivingScore, aggDrivingTitleType, aggDrivingSubtitleType, totalKms, tripsCount, kmRatio);
        }
    }
    
    /**
     * One entry of the kmRatio list, built the same way as the outer class, with descriptors,
     * final fields, cached toString and hashCode, a Mapper and a marshaller.
     */
    public static class KmRatio {
        /**
         * Indices 0 to 3 are shared by KmRatio.Mapper and marshaller(); dateType is a string in
         * the response and an enum in memory.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("dateType", "dateType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final String date;

        /**
         * Decoded from the string at index 2 through GiorniSettimanaEnum.safeValueOf.
         */
        @Nullable
        final GiorniSettimanaEnum dateType;

        @Nullable
        final Double percentage;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the other three fields may be null.
         */
        public KmRatio(@NotNull String __typename, @Nullable String date, @Nullable GiorniSettimanaEnum dateType, @Nullable Double percentage) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.dateType = dateType;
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
        public GiorniSettimanaEnum getDateType() {
            return this.dateType;
        }

        @Nullable
        public Double getPercentage() {
            return this.percentage;
        }

        /**
         * Called by the outer marshaller for each list item; writes fields in descriptor index
         * order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], date);
                    // Sends the enum's rawValue, or null when dateType is null.
                    writer.writeString($responseFields[2], dateType != null ? dateType.rawValue() : null);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        @Override
        public String toString() {
            // Cached as in the outer class, relying on all four fields being final.
            if ($toString == null) {
                $toString = "KmRatio{"
                        + "__typename=" + __typename + ", "
                        + "date=" + date + ", "
                        + "dateType=" + dateType + ", "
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
            if (o instanceof KmRatio) {
                KmRatio that = (KmRatio) o;
                // Null-safe per field; percentage uses Double.equals, so NaN matches NaN and 0.0
                // differs from -0.0.
                return this.__typename.equals(that.__typename)
                		&& ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
                		&& ((this.dateType == null) ? (that.dateType == null) : this.dateType.equals(that.dateType))
                		&& ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-by-1000003-then-XOR scheme as the outer hashCode, over the four fields
            // in declaration order, with null giving 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (date == null) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= (dateType == null) ? 0 : dateType.hashCode();
                h *= 1000003;
                h ^= (percentage == null) ? 0 : percentage.hashCode();
                // Stored before the flag, as in the outer class, so a reader seeing the flag sees
                // this value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the four KmRatio descriptors in order and builds one entry; it holds no fields, so
         * one instance can be reused.
         */
        public static final class Mapper implements ResponseFieldMapper<KmRatio> {
            @Override
            public KmRatio map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String date = reader.readString($responseFields[1]);
                final GiorniSettimanaEnum dateType;
                String dateT = reader.readString($responseFields[2]);
                if (dateT != null) {
                	// A non-null raw string is converted; a null one leaves dateType null.
                	dateType = GiorniSettimanaEnum.safeValueOf(dateT);
                }
                else {
                	dateType = null;
                }
                final Double percentage = reader.readDouble($responseFields[3]);
                // A null __typename fails here through the constructor's check.
                return new KmRatio(__typename, date, dateType, percentage);
            }
        }
    }

}
