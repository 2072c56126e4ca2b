/*
 * Holds one Document fragment result from a GraphQL response as immutable values and converts it
 * in both directions. Mapper reads the eight fields from a ResponseReader and passes them to the
 * constructor. The marshaller writes them back to a ResponseWriter. Both sides address fields by
 * their index in $responseFields, so the array, the constructor parameters, the reader calls and
 * the writer calls must keep one field order, and FRAGMENT_DEFINITION must select the same fields.
 * equals, hashCode and toString cover every field, and the last two cache their result on the
 * instance.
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

@SuppressWarnings({"unused", "WeakerAccess"})
public class DocumentsAccountData implements GraphqlFragment {
    // Each selection in this text has a matching entry in $responseFields, so adding or removing a
    // field means changing both, plus the constructor, Mapper and marshaller.
    public static final String FRAGMENT_DEFINITION = "fragment DocumentsAccountData on Document {\n"
            + "  __typename\n"
            + "  id\n"
            + "  typeName\n"
            + "  viewedIndicator\n"
            + "  policyId\n"
            + "  publicId\n"
            + "  commercialTypeCodes\n"
            + "  type\n"
            + "}";

    // Descriptors indexed 0 to 7, used by both Mapper and marshaller; the fourth argument is the
    // optional flag, false only for __typename, which is why only that field is @NotNull.
    final static ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("id", "id", null, true, Collections.emptyList()),
            ResponseField.forString("typeName", "typeName", null, true, Collections.emptyList()),
            ResponseField.forBoolean("viewedIndicator", "viewedIndicator", null, true, Collections.emptyList()),
            ResponseField.forString("policyId", "policyId", null, true, Collections.emptyList()),
            ResponseField.forString("publicId", "publicId", null, true, Collections.emptyList()),
            ResponseField.forList("commercialTypeCodes", "commercialTypeCodes", null, true, Collections.emptyList()),
            ResponseField.forString("type", "type", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;
    @Nullable
    final String id;
    @Nullable
    final String typeName;
    @Nullable
    final Boolean viewedIndicator;
    @Nullable
    final String policyId;
    @Nullable
    final String publicId;
    @Nullable
    final List<String> commercialTypeCodes;
    @Nullable
    final String type;

    // Only __typename is checked; a null there fails with the message "__typename == null", so a
    // response lacking it cannot build an instance. The other arguments are stored as passed, the
    // list by reference.
    public DocumentsAccountData(@NotNull String __typename, @Nullable String id, @Nullable String typeName, @Nullable Boolean viewedIndicator, @Nullable String policyId, @Nullable String publicId, @Nullable List<String> commercialTypeCodes, @Nullable String type) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.typeName = typeName;
        this.viewedIndicator = viewedIndicator;
        this.policyId = policyId;
        this.publicId = publicId;
        this.commercialTypeCodes = commercialTypeCodes;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DocumentsAccountData) {
            DocumentsAccountData that = (DocumentsAccountData) o;
            // A nullable field matches when both sides are null or equals holds;
            // commercialTypeCodes uses List.equals, so the same codes in another order do not
            // match. A null or foreign-typed argument falls through to false.
            return this.__typename.equals(that.__typename)
                    && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                    && ((this.typeName == null) ? (that.typeName == null) : this.typeName.equals(that.typeName))
                    && ((this.viewedIndicator == null) ? (that.viewedIndicator == null) : this.viewedIndicator.equals(that.viewedIndicator))
                    && ((this.policyId == null) ? (that.policyId == null) : this.policyId.equals(that.policyId))
                    && ((this.publicId == null) ? (that.publicId == null) : this.publicId.equals(that.publicId))
                    && ((this.commercialTypeCodes == null) ? (that.commercialTypeCodes == null) : this.commercialTypeCodes.equals(that.commercialTypeCodes))
                    && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
        }
        return false;
    }

    // Cache for hashCode: transient keeps it out of serialized state, and volatile makes a cached
    // value visible to other threads.
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Each field step multiplies by 1000003 and XORs in that field's hash, with null
            // adding 0 and int overflow wrapping; for example h goes 1 to 1000003 on the first
            // multiply, then takes __typename's hash by XOR.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (id == null) ? 0 : id.hashCode();
            h *= 1000003;
            h ^= (typeName == null) ? 0 : typeName.hashCode();
            h *= 1000003;
            h ^= (viewedIndicator == null) ? 0 : viewedIndicator.hashCode();
            h *= 1000003;
            h ^= (policyId == null) ? 0 : policyId.hashCode();
            h *= 1000003;
            h ^= (publicId == null) ? 0 : publicId.hashCode();
            h *= 1000003;
            h ^= (commercialTypeCodes == null) ? 0 : commercialTypeCodes.hashCode();
            h *= 1000003;
            h ^= (type == null) ? 0 : type.hashCode();
            // The hash is stored before the flag is set; since both are volatile, a thread that
            // reads the flag as true also reads the finished hash. Racing threads may both compute
            // it, but they store the same value.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        // Built on first call and cached; concurrent first calls may each build the same text,
        // which is harmless.
        if ($toString == null) {
            $toString = "DocumentsAccountData{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "typeName=" + typeName + ", "
                    + "viewedIndicator=" + viewedIndicator + ", "
                    + "policyId=" + policyId + ", "
                    + "publicId=" + publicId + ", "
                    + "commercialTypeCodes=" + commercialTypeCodes + ", "
                    + "type=" + type
                    + "}";
        }
        return $toString;
    }

    private transient volatile String $toString;

    @Nullable
    public List<String> getCommercialTypeCodes() {
        return this.commercialTypeCodes;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getPolicyId() {
        return this.policyId;
    }

    @Nullable
    public String getPublicId() {
        return this.publicId;
    }

    @Nullable
    public String getType() {
        return this.type;
    }

    @Nullable
    public String getTypeName() {
        return this.typeName;
    }

    @Nullable
    public Boolean getViewedIndicator() {
        return this.viewedIndicator;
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
                writer.writeString($responseFields[0], DocumentsAccountData.this.__typename);
                writer.writeString($responseFields[1], DocumentsAccountData.this.id);
                writer.writeString($responseFields[2], DocumentsAccountData.this.typeName);
                writer.writeBoolean($responseFields[3], DocumentsAccountData.this.viewedIndicator);
                writer.writeString($responseFields[4], DocumentsAccountData.this.policyId);
                writer.writeString($responseFields[5], DocumentsAccountData.this.publicId);
                // The list writer receives a raw List and casts it to List<String>, writing each
                // code as one string item.
                writer.writeList($responseFields[6], DocumentsAccountData.this.commercialTypeCodes, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (String item : (List<String>) items) {
                            listItemWriter.writeString(item);
                        }
                    }
                });
                writer.writeString($responseFields[7], DocumentsAccountData.this.type);
            }
        };
    }

    // Stateless, so one Mapper can be reused for any number of responses.
    public static final class Mapper implements ResponseFieldMapper<DocumentsAccountData> {
        @Override
        public DocumentsAccountData map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String id = reader.readString($responseFields[1]);
            final String typeName = reader.readString($responseFields[2]);
            final Boolean viewedIndicator = reader.readBoolean($responseFields[3]);
            final String policyId = reader.readString($responseFields[4]);
            final String publicId = reader.readString($responseFields[5]);
            // Each list item is read as a plain string, giving a List<String> that is stored as
            // the field's value.
            final List<String> commercialTypeCodes = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
                @Override
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            final String type = reader.readString($responseFields[7]);
            // Arguments follow constructor order, which differs from nothing here but must be kept
            // in step if fields are reordered.
            return new DocumentsAccountData(__typename, id, typeName, viewedIndicator, policyId, publicId, commercialTypeCodes, type);
        }
    }
}
