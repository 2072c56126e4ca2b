/*
 * Holds the DataConsentPayload fragment as a tree of immutable value objects: DataConsent contains
 * an optional Validation, which contains optional Email and Mobile parts. Each Mapper builds its
 * object from a ResponseReader, and each marshaller() writes the same fields back through a
 * ResponseWriter. DataConsent.Mapper hands the nested validation object to Validation.Mapper,
 * which in turn hands email and mobile to their own mappers. In every class, map and marshal use
 * the class's static $responseFields array by position, so the array order and the index reads
 * must stay in step. Each class also caches its own hashCode and toString.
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

import daltalor.graphql.api.type.DataConsentResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value object for one DataConsentPayload selection; equality, hashing and text form cover all
 * four fields, including the nested Validation tree.
 */
public class DataConsent implements GraphqlFragment {
    /**
     * Selection text for this fragment; each field selected at the top level has a matching
     * descriptor in $responseFields, and each nested selection has one in the Validation, Email or
     * Mobile array.
     */
    public static final String FRAGMENT_DEFINITION = "fragment DataConsent on DataConsentPayload {\n"
            + "  __typename\n"
            + "  result\n"
            + "  validation {\n"
            + "    __typename\n"
            + "    email {\n"
            + "      __typename\n"
            + "      contact\n"
            + "      status\n"
            + "      statusCode\n"
            + "    }\n"
            + "    mobile {\n"
            + "      __typename\n"
            + "      contact\n"
            + "      status\n"
            + "      statusCode\n"
            + "    }\n"
            + "  }\n"
            + "  isEmptyThankyouPage\n"
            + "}";

    /**
     * Descriptor order is part of the contract: index 0 is __typename, 1 is result, 2 is
     * validation and 3 is isEmptyThankyouPage, and both Mapper.map and marshal read these indexes
     * directly. Inserting or reordering an entry shifts every index. Only __typename passes false
     * as the optional flag; the other three pass true.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("result", "result", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("validation", "validation", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isEmptyThankyouPage", "isEmptyThankyouPage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final DataConsentResult result;

    @Nullable
    final Validation validation;

    @Nullable
    final Boolean isEmptyThankyouPage;

    /**
     * These caches stay valid for the object's lifetime because every value field is final and set
     * only in the constructor; if two threads race, both compute and store the same value.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public DataConsent(@NotNull String __typename, @Nullable DataConsentResult result, @Nullable Validation validation, @Nullable Boolean isEmptyThankyouPage) {
        // Utils.checkNotNull rejects a null __typename, matching its non-optional descriptor; the
        // other three arguments may be null.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.result = result;
        this.validation = validation;
        this.isEmptyThankyouPage = isEmptyThankyouPage;
    }

    @NotNull
    public String get__typename() {
        return this.__typename;
    }

    @Nullable
    public DataConsentResult getResult() {
        return this.result;
    }

    @Nullable
    public Validation getValidation() {
        return this.validation;
    }

    @Nullable
    public Boolean getIsEmptyThankyouPage() {
        return this.isEmptyThankyouPage;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false; each nullable
        // field counts as equal only if both sides are null or equals agrees.
        if (obj instanceof DataConsent) {
            DataConsent that = (DataConsent) obj;
            return this.__typename.equals(that.__typename)
                    && (this.result == null ? that.result == null : this.result.equals(that.result))
                    && (this.validation == null ? that.validation == null : this.validation.equals(that.validation))
                    && (this.isEmptyThankyouPage == null ? that.isEmptyThankyouPage == null : this.isEmptyThankyouPage.equals(that.isEmptyThankyouPage));
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Starting from 1, each field is folded in by multiplying by 1000003 and then XOR-ing
            // its hash, with null contributing 0. With only __typename set, for example, the
            // result is (1000003 ^ t) * 1000003 * 1000003 * 1000003, where t is the type-name
            // hash. The multiplications wrap around in int arithmetic, which is harmless for
            // hashing.
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (result == null) ? 0 : result.hashCode();
            h *= 1000003;
            h ^= (validation == null) ? 0 : validation.hashCode();
            h *= 1000003;
            h ^= (isEmptyThankyouPage == null) ? 0 : isEmptyThankyouPage.hashCode();
            // The hash is stored before the flag; because both are volatile, a thread that sees
            // the flag as true also sees the stored hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as "null" and nested objects through their own
        // toString, so the cached text covers the whole tree.
        if ($toString == null) {
            $toString = "DataConsent{"
                    + "__typename=" + __typename + ", "
                    + "result=" + result + ", "
                    + "validation=" + validation + ", "
                    + "isEmptyThankyouPage=" + isEmptyThankyouPage
                    + "}";
        }
        return $toString;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        // The anonymous marshaller reads this instance's final fields, so it writes the same
        // values each time marshal runs.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], __typename);
                // The enum goes out as its raw string value; a null result is written as null.
                writer.writeString($responseFields[1], result != null ? result.rawValue() : null);
                // The nested object writes itself through its own marshaller; null is passed when
                // validation is absent.
                writer.writeObject($responseFields[2], validation != null ? validation.marshaller() : null);
                writer.writeBoolean($responseFields[3], isEmptyThankyouPage);
            }
        };
    }

    public static final class Mapper implements ResponseFieldMapper<DataConsent> {
        /**
         * One Validation.Mapper is created per Mapper and reused on every map call; it keeps only
         * its own final sub-mappers and no per-call data.
         */
        final Validation.Mapper validationFieldMapper = new Validation.Mapper();

        @Override
        public DataConsent map(ResponseReader reader) {
            // Fields are read in descriptor-index order; if __typename comes back null here, the
            // constructor call at the end rejects it.
            final String __typename = reader.readString($responseFields[0]);
            final String resultStr = reader.readString($responseFields[1]);
            // The enum conversion is left to DataConsentResult.safeValueOf and runs only for a
            // non-null string, so an absent result stays null.
            final DataConsentResult result = resultStr != null ? DataConsentResult.safeValueOf(resultStr) : null;
            // readObject passes a reader for the validation sub-object to this ObjectReader, which
            // delegates to the shared Validation.Mapper.
            final Validation validation = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Validation>() {
                @Override
                public Validation read(ResponseReader reader) {
                    return validationFieldMapper.map(reader);
                }
            });
            final Boolean isEmptyThankyouPage = reader.readBoolean($responseFields[3]);
            return new DataConsent(__typename, result, validation, isEmptyThankyouPage);
        }
    }

    /**
     * Nested selection that groups the email and mobile contact parts; it follows the same
     * value-object, mapper and marshaller pattern as DataConsent.
     */
    public static class Validation {
        /**
         * Indexes used by Validation's mapper and marshaller: 0 is __typename, 1 is email and 2 is
         * mobile; only __typename passes false as the optional flag.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final Email email;

        @Nullable
        final Mobile mobile;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Validation(@NotNull String __typename, @Nullable Email email, @Nullable Mobile mobile) {
            // As in the outer class, only __typename is required; email and mobile may each be
            // null on their own.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.email = email;
            this.mobile = mobile;
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @Nullable
        public Email getEmail() {
            return this.email;
        }

        @Nullable
        public Mobile getMobile() {
            return this.mobile;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Validation) {
                Validation that = (Validation) obj;
                return this.__typename.equals(that.__typename)
                        && (this.email == null ? that.email == null : this.email.equals(that.email))
                        && (this.mobile == null ? that.mobile == null : this.mobile.equals(that.mobile));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-and-XOR scheme as DataConsent.hashCode, over three fields; a null
            // email or mobile contributes 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                h *= 1000003;
                h ^= (mobile == null) ? 0 : mobile.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Validation{"
                        + "__typename=" + __typename + ", "
                        + "email=" + email + ", "
                        + "mobile=" + mobile
                        + "}";
            }
            return $toString;
        }

        /**
         * Nested parts write themselves through their own marshallers, in descriptor order, with
         * null passed for an absent part.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], email != null ? email.marshaller() : null);
                    writer.writeObject($responseFields[2], mobile != null ? mobile.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Validation> {
            /**
             * Both sub-mappers are created once per Validation.Mapper and reused for every object
             * it maps.
             */
            final Email.Mapper emailFieldMapper = new Email.Mapper();
            final Mobile.Mapper mobileFieldMapper = new Mobile.Mapper();

            @Override
            public Validation map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The email sub-object's reader is handed to emailFieldMapper, and the mobile
                // sub-object's reader goes to mobileFieldMapper below, so each part is decoded
                // against its own descriptor array.
                final Email email = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Email>() {
                    @Override
                    public Email read(ResponseReader reader) {
                        return emailFieldMapper.map(reader);
                    }
                });
                final Mobile mobile = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Mobile>() {
                    @Override
                    public Mobile read(ResponseReader reader) {
                        return mobileFieldMapper.map(reader);
                    }
                });
                return new Validation(__typename, email, mobile);
            }
        }
    }

    /**
     * Email and Mobile have identical fields, but because equals tests instanceof against its own
     * class, an Email never equals a Mobile that holds the same values.
     */
    public static class Email {
        /**
         * Indexes used by Email's mapper and marshaller: 0 is __typename, 1 is contact, 2 is
         * status and 3 is statusCode; all four are plain strings, and only __typename passes false
         * as the optional flag.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("contact", "contact", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("statusCode", "statusCode", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final String contact;

        @Nullable
        final String status;

        @Nullable
        final String statusCode;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Email(@NotNull String __typename, @Nullable String contact, @Nullable String status, @Nullable String statusCode) {
            // Only __typename is checked; contact, status and statusCode are stored as given,
            // including null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.contact = contact;
            this.status = status;
            this.statusCode = statusCode;
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @Nullable
        public String getContact() {
            return this.contact;
        }

        @Nullable
        public String getStatus() {
            return this.status;
        }

        @Nullable
        public String getStatusCode() {
            return this.statusCode;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Email) {
                Email that = (Email) obj;
                return this.__typename.equals(that.__typename)
                        && (this.contact == null ? that.contact == null : this.contact.equals(that.contact))
                        && (this.status == null ? that.status == null : this.status.equals(that.status))
                        && (this.statusCode == null ? that.statusCode == null : this.statusCode.equals(that.statusCode));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-and-XOR fold over four fields; for example, with all three optional
            // strings null, the result is (1000003 ^ t) times 1000003 three more times, wrapping
            // in int.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (contact == null) ? 0 : contact.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (statusCode == null) ? 0 : statusCode.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Email{"
                        + "__typename=" + __typename + ", "
                        + "contact=" + contact + ", "
                        + "status=" + status + ", "
                        + "statusCode=" + statusCode
                        + "}";
            }
            return $toString;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The strings are written unchanged in descriptor order; no conversion happens
                    // in either direction.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], contact);
                    writer.writeString($responseFields[2], status);
                    writer.writeString($responseFields[3], statusCode);
                }
            };
        }

        /**
         * Holds no state, so one instance can map any number of Email objects; it reads the four
         * strings in index order.
         */
        public static final class Mapper implements ResponseFieldMapper<Email> {
            @Override
            public Email map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String contact = reader.readString($responseFields[1]);
                final String status = reader.readString($responseFields[2]);
                final String statusCode = reader.readString($responseFields[3]);
                return new Email(__typename, contact, status, statusCode);
            }
        }
    }

    /**
     * Same shape and behaviour as Email, but a distinct type reached only through the mobile field
     * of Validation.
     */
    public static class Mobile {
        /**
         * Indexes used by Mobile's mapper and marshaller match Email's layout: 0 is __typename, 1
         * is contact, 2 is status and 3 is statusCode.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("contact", "contact", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("statusCode", "statusCode", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final String contact;

        @Nullable
        final String status;

        @Nullable
        final String statusCode;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Mobile(@NotNull String __typename, @Nullable String contact, @Nullable String status, @Nullable String statusCode) {
            // A null __typename is rejected here; the three strings may each be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.contact = contact;
            this.status = status;
            this.statusCode = statusCode;
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @Nullable
        public String getContact() {
            return this.contact;
        }

        @Nullable
        public String getStatus() {
            return this.status;
        }

        @Nullable
        public String getStatusCode() {
            return this.statusCode;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Mobile) {
                Mobile that = (Mobile) obj;
                return this.__typename.equals(that.__typename)
                        && (this.contact == null ? that.contact == null : this.contact.equals(that.contact))
                        && (this.status == null ? that.status == null : this.status.equals(that.status))
                        && (this.statusCode == null ? that.statusCode == null : this.statusCode.equals(that.statusCode));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same hash scheme as Email, so a Mobile and an Email with equal values hash alike
            // even though equals keeps them apart.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (contact == null) ? 0 : contact.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (statusCode == null) ? 0 : statusCode.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Mobile{"
                        + "__typename=" + __typename + ", "
                        + "contact=" + contact + ", "
                        + "status=" + status + ", "
                        + "statusCode=" + statusCode
                        + "}";
            }
            return $toString;
        }

        /**
         * Writes the four strings back in the same index order that Mapper.map reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], contact);
                    writer.writeString($responseFields[2], status);
                    writer.writeString($responseFields[3], statusCode);
                }
            };
        }

        /**
         * Stateless mapper for the mobile part; the constructor enforces the __typename rule on
         * whatever the reader returns.
         */
        public static final class Mapper implements ResponseFieldMapper<Mobile> {
            @Override
            public Mobile map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String contact = reader.readString($responseFields[1]);
                final String status = reader.readString($responseFields[2]);
                final String statusCode = reader.readString($responseFields[3]);
                return new Mobile(__typename, contact, status, statusCode);
            }
        }
    }
}
