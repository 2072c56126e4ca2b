/*
 * Holds a FeaturesByTrips fragment result: a check date plus a list of nested Trip objects, each
 * carrying scores, score kinds and place data. FeaturesByTripsData.Mapper reads its own fields,
 * then hands each list item's nested reader to one shared Trip.Mapper. The outer marshaller works
 * in reverse, writing each Trip through that Trip's own marshaller. At both levels a
 * $responseFields array ties the constructor, reader calls and writer calls together by index.
 * Score kinds travel as strings in the response and are held as TripScoreEnum values, converted
 * when read and again when written.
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

import daltalor.graphql.api.type.TripScoreEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "WeakerAccess"})
public class FeaturesByTripsData implements GraphqlFragment {
    // The outer selections match the top-level $responseFields, and the nested trip block matches
    // the nine entries of Trip.$responseFields; a change here needs the matching change in both
    // arrays.
    public static final String FRAGMENT_DEFINITION = "fragment FeaturesByTripsData on FeaturesByTrips {\n"
            + "  __typename\n"
            + "  checkDate\n"
            + "  trip {\n"
            + "    __typename\n"
            + "    tripId\n"
            + "    endTripDatetime\n"
            + "    manMadeScore\n"
            + "    manMadeScoreType\n"
            + "    naturalScore\n"
            + "    naturalScoreType\n"
            + "    codIstat\n"
            + "    municipalityName\n"
            + "  }\n"
            + "}";

    // trip is declared only as a list field; the shape of its items comes from
    // Trip.$responseFields. As with the nested array, only __typename has the optional flag set to
    // false.
    final static ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("checkDate", "checkDate", null, true, Collections.emptyList()),
            ResponseField.forList("trip", "trip", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;
    @Nullable
    final String checkDate;
    @Nullable
    final List<Trip> trip;

    // A null __typename fails with the message "__typename == null"; checkDate and the trip list
    // are stored as passed, the list by reference.
    public FeaturesByTripsData(@NotNull String __typename, @Nullable String checkDate, @Nullable List<Trip> trip) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.checkDate = checkDate;
        this.trip = trip;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeaturesByTripsData) {
            FeaturesByTripsData that = (FeaturesByTripsData) o;
            // The trip comparison uses List.equals, which calls Trip.equals element by element, so
            // two results with the same trips in another order are not equal.
            return this.__typename.equals(that.__typename)
                    && ((this.checkDate == null) ? (that.checkDate == null) : this.checkDate.equals(that.checkDate))
                    && ((this.trip == null) ? (that.trip == null) : this.trip.equals(that.trip));
        }
        return false;
    }

    // Same caching as in Trip: transient keeps it out of serialized state, and volatile publishes
    // it across threads.
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // With three fields the result is ((1*1000003 ^ typename)*1000003 ^ checkDate)*1000003
            // ^ trip, wrapping on overflow; the trip list hash folds in each Trip's own cached
            // hashCode.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (checkDate == null) ? 0 : checkDate.hashCode();
            h *= 1000003;
            h ^= (trip == null) ? 0 : trip.hashCode();
            // The hash is written before the flag, so any thread that sees the flag set also sees
            // the finished value.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        // The cached text includes the trip list, whose toString calls each Trip's toString in
        // turn.
        if ($toString == null) {
            $toString = "FeaturesByTripsData{"
                    + "__typename=" + __typename + ", "
                    + "checkDate=" + checkDate + ", "
                    + "trip=" + trip
                    + "}";
        }
        return $toString;
    }

    private transient volatile String $toString;

    @Nullable
    public String getCheckDate() {
        return this.checkDate;
    }

    @Nullable
    public List<Trip> getTrip() {
        return this.trip;
    }

    @NotNull
    public String get__typename() {
        return __typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], FeaturesByTripsData.this.__typename);
                writer.writeString($responseFields[1], FeaturesByTripsData.this.checkDate);
                // Each Trip is written as a nested object through its own marshaller, so only Trip
                // defines how its fields are laid out.
                writer.writeList($responseFields[2], FeaturesByTripsData.this.trip, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Trip item : (List<Trip>) items) {
                            listItemWriter.writeObject(item.marshaller());
                        }
                    }
                });
            }
        };
    }

    // One element of the trip list, with its own descriptors, mapper and marshaller, so it can be
    // read and written independently of the outer class.
    public static class Trip {
        /**
         * Indices 0 to 8. The two scores are doubles, while both score-type entries are declared
         * as strings, because the enum values travel by their raw string form.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("tripId", "tripId", null, true, Collections.emptyList()),
                ResponseField.forString("endTripDatetime", "endTripDatetime", null, true, Collections.emptyList()),
                ResponseField.forDouble("manMadeScore", "manMadeScore", null, true, Collections.emptyList()),
                ResponseField.forString("manMadeScoreType", "manMadeScoreType", null, true, Collections.emptyList()),
                ResponseField.forDouble("naturalScore", "naturalScore", null, true, Collections.emptyList()),
                ResponseField.forString("naturalScoreType", "naturalScoreType", null, true, Collections.emptyList()),
                ResponseField.forString("codIstat", "codIstat", null, true, Collections.emptyList()),
                ResponseField.forString("municipalityName", "municipalityName", null, true, Collections.emptyList())
        };

        @NotNull
        final String __typename;
        @Nullable
        final String tripId;
        @Nullable
        final String endTripDatetime;
        @Nullable
        final Double manMadeScore;
        @Nullable
        final TripScoreEnum manMadeScoreType;
        @Nullable
        final Double naturalScore;
        @Nullable
        final TripScoreEnum naturalScoreType;
        @Nullable
        final String codIstat;
        @Nullable
        final String municipalityName;

        /**
         * Only __typename is null-checked; every other value, including the enums, is stored as
         * passed.
         */
        public Trip(@NotNull String __typename, @Nullable String tripId, @Nullable String endTripDatetime, @Nullable Double manMadeScore, @Nullable TripScoreEnum manMadeScoreType, @Nullable Double naturalScore, @Nullable TripScoreEnum naturalScoreType, @Nullable String codIstat, @Nullable String municipalityName) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.tripId = tripId;
            this.endTripDatetime = endTripDatetime;
            this.manMadeScore = manMadeScore;
            this.manMadeScoreType = manMadeScoreType;
            this.naturalScore = naturalScore;
            this.naturalScoreType = naturalScoreType;
            this.codIstat = codIstat;
            this.municipalityName = municipalityName;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Trip) {
                Trip that = (Trip) o;
                // The scores compare with Double.equals, which compares bit patterns, so NaN
                // matches NaN but 0.0 does not match -0.0.
                return this.__typename.equals(that.__typename)
                        && ((this.tripId == null) ? (that.tripId == null) : this.tripId.equals(that.tripId))
                        && ((this.endTripDatetime == null) ? (that.endTripDatetime == null) : this.endTripDatetime.equals(that.endTripDatetime))
                        && ((this.manMadeScore == null) ? (that.manMadeScore == null) : this.manMadeScore.equals(that.manMadeScore))
                        && ((this.manMadeScoreType == null) ? (that.manMadeScoreType == null) : this.manMadeScoreType.equals(that.manMadeScoreType))
                        && ((this.naturalScore == null) ? (that.naturalScore == null) : this.naturalScore.equals(that.naturalScore))
                        && ((this.naturalScoreType == null) ? (that.naturalScoreType == null) : this.naturalScoreType.equals(that.naturalScoreType))
                        && ((this.codIstat == null) ? (that.codIstat == null) : this.codIstat.equals(that.codIstat))
                        && ((this.municipalityName == null) ? (that.municipalityName == null) : this.municipalityName.equals(that.municipalityName));
            }
            return false;
        }

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Nine multiply-and-XOR steps in field order; a null field adds 0, and the Double
                // hashes are taken from their bit patterns.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (tripId == null) ? 0 : tripId.hashCode();
                h *= 1000003;
                h ^= (endTripDatetime == null) ? 0 : endTripDatetime.hashCode();
                h *= 1000003;
                h ^= (manMadeScore == null) ? 0 : manMadeScore.hashCode();
                h *= 1000003;
                h ^= (manMadeScoreType == null) ? 0 : manMadeScoreType.hashCode();
                h *= 1000003;
                h ^= (naturalScore == null) ? 0 : naturalScore.hashCode();
                h *= 1000003;
                h ^= (naturalScoreType == null) ? 0 : naturalScoreType.hashCode();
                h *= 1000003;
                h ^= (codIstat == null) ? 0 : codIstat.hashCode();
                h *= 1000003;
                h ^= (municipalityName == null) ? 0 : municipalityName.hashCode();
                // The hash is stored before the flag; racing threads may both compute it, but they
                // store the same value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built on first call and cached in $toString, so later calls return the same string.
            if ($toString == null) {
                $toString = "Trip{"
                        + "__typename=" + __typename + ", "
                        + "tripId=" + tripId + ", "
                        + "endTripDatetime=" + endTripDatetime + ", "
                        + "manMadeScore=" + manMadeScore + ", "
                        + "manMadeScoreType=" + manMadeScoreType + ", "
                        + "naturalScore=" + naturalScore + ", "
                        + "naturalScoreType=" + naturalScoreType + ", "
                        + "codIstat=" + codIstat + ", "
                        + "municipalityName=" + municipalityName
                        + "}";
            }
            return $toString;
        }

        private transient volatile String $toString;

        @Nullable
        public String getCodIstat() {
            return this.codIstat;
        }

        @Nullable
        public String getEndTripDatetime() {
            return this.endTripDatetime;
        }

        @Nullable
        public Double getManMadeScore() {
            return this.manMadeScore;
        }

        @Nullable
        public TripScoreEnum getManMadeScoreType() {
            return this.manMadeScoreType;
        }

        @Nullable
        public String getMunicipalityName() {
            return this.municipalityName;
        }

        @Nullable
        public Double getNaturalScore() {
            return this.naturalScore;
        }

        @Nullable
        public TripScoreEnum getNaturalScoreType() {
            return this.naturalScoreType;
        }

        @Nullable
        public String getTripId() {
            return this.tripId;
        }

        @NotNull
        public String get__typename() {
            return __typename;
        }

        /**
         * Trip does not implement GraphqlFragment, so this is not an override; the outer
         * marshaller calls it for each list item.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Trip.this.__typename);
                    writer.writeString($responseFields[1], Trip.this.tripId);
                    writer.writeString($responseFields[2], Trip.this.endTripDatetime);
                    writer.writeDouble($responseFields[3], Trip.this.manMadeScore);
                    // A null score type writes null; otherwise rawValue() supplies the string sent
                    // in the response, the reverse of the safeValueOf step in Mapper.
                    writer.writeString($responseFields[4], Trip.this.manMadeScoreType != null ? Trip.this.manMadeScoreType.rawValue() : null);
                    writer.writeDouble($responseFields[5], Trip.this.naturalScore);
                    writer.writeString($responseFields[6], Trip.this.naturalScoreType != null ? Trip.this.naturalScoreType.rawValue() : null);
                    writer.writeString($responseFields[7], Trip.this.codIstat);
                    writer.writeString($responseFields[8], Trip.this.municipalityName);
                }
            };
        }

        /**
         * Stateless; the outer Mapper keeps one instance and reuses it for every trip.
         */
        public static final class Mapper implements ResponseFieldMapper<Trip> {
            @Override
            public Trip map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String tripId = reader.readString($responseFields[1]);
                final String endTripDatetime = reader.readString($responseFields[2]);
                final Double manMadeScore = reader.readDouble($responseFields[3]);
                // Score types are read as raw strings and are converted to TripScoreEnum only when
                // the object is constructed below.
                final String manMadeScoreType = reader.readString($responseFields[4]);
                final Double naturalScore = reader.readDouble($responseFields[5]);
                final String naturalScoreType = reader.readString($responseFields[6]);
                final String codIstat = reader.readString($responseFields[7]);
                final String municipalityName = reader.readString($responseFields[8]);
                // safeValueOf is called only for a present string; a missing score type stays null
                // instead of being passed to the conversion.
                return new Trip(__typename, tripId, endTripDatetime, manMadeScore, manMadeScoreType != null ? TripScoreEnum.safeValueOf(manMadeScoreType) : null, naturalScore, naturalScoreType != null ? TripScoreEnum.safeValueOf(naturalScoreType) : null, codIstat, municipalityName);
            }
        }

    }

    public static final class Mapper implements ResponseFieldMapper<FeaturesByTripsData> {
        /**
         * Created once per outer Mapper and shared across every list item and every map call.
         */
        final Trip.Mapper tripFieldMapper = new Trip.Mapper();

        @Override
        public FeaturesByTripsData map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String checkDate = reader.readString($responseFields[1]);
            // For each list element, the item reader opens the nested object and delegates to
            // tripFieldMapper, so nested fields are read through Trip's own array rather than this
            // one.
            final List<Trip> trip = reader.readList($responseFields[2], new ResponseReader.ListReader<Trip>() {
                @Override
                public Trip read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Trip>() {
                        @Override
                        public Trip read(ResponseReader reader) {
                            return tripFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Arguments follow constructor order; the list holds Trip objects already built by the
            // nested mapper.
            return new FeaturesByTripsData(__typename, checkDate, trip);
        }
    }
}
