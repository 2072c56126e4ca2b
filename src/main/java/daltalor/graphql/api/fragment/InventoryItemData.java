/*
 * Models one inventory item as the typed result of a GraphQL fragment: FRAGMENT_DEFINITION is the
 * selection text, and $responseFields describes each selected field in that order. Mapper builds
 * an instance by reading every field from a ResponseReader, and marshaller() writes the same
 * fields back through a ResponseWriter. Both use the same array indexes, and the nested Attachment
 * and Category types repeat the pattern for their own sub-selections. Instances are immutable;
 * toString and hashCode are computed on first use and cached in volatile fields, and equals
 * compares every field, treating nullable ones as equal when both are null.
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
import java.util.Iterator;
import java.util.List;

import daltalor.graphql.api.type.AttachmentMimeType;
import daltalor.graphql.api.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InventoryItemData implements GraphqlFragment {
    /**
     * GraphQL selection text for the fragment; every field named here has a matching descriptor in
     * $responseFields, and both nested selections ask for __typename, which is why each nested
     * array starts with that field.
     */
    public static final String FRAGMENT_DEFINITION = "fragment InventoryItemData on InventoryItem {\n"
            + "  __typename\n"
            + "  id\n"
            + "  policyId\n"
            + "  publicId\n"
            + "  name\n"
            + "  description\n"
            + "  itemAmount\n"
            + "  warrantyEndDate\n"
            + "  estimatedValue\n"
            + "  attachments {\n"
            + "    __typename\n"
            + "    resourceId\n"
            + "    mimeType\n"
            + "    label\n"
            + "  }\n"
            + "  category {\n"
            + "    __typename\n"
            + "    id\n"
            + "    description\n"
            + "  }\n"
            + "}";

    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false
            , Collections.<ResponseField.Condition>emptyList()), ResponseField
            .forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList
                    ()), ResponseField.forString("policyId", "policyId", null, true, Collections.<ResponseField
            .Condition>emptyList()), ResponseField.forString("publicId", "publicId", null, true, Collections
            .<ResponseField.Condition>emptyList()), ResponseField.forString("name", "name", null, false, Collections
            .<ResponseField.Condition>emptyList()), ResponseField.forString("description", "description", null, true,
            Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("itemAmount", "itemAmount", null,
            true, Collections.<ResponseField.Condition>emptyList()), ResponseField
            .forCustomType("warrantyEndDate", "warrantyEndDate", null, true, CustomType.DATE, Collections.<ResponseField
                    .Condition>emptyList()), ResponseField.forDouble("estimatedValue", "estimatedValue", null, true,
            Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("attachments", "attachments",
            null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("category",
            "category", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String policyId;

    @Nullable
    final String publicId;

    @NotNull
    final String name;

    @Nullable
    final String description;

    @Nullable
    final Integer itemAmount;

    @Nullable
    final String warrantyEndDate;

    @Nullable
    final Double estimatedValue;

    @Nullable
    final List<Attachment> attachments;

    @NotNull
    final Category category;

    /**
     * Cached result of toString(); null means not yet built.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeMemoized is true; it is kept separate from the
     * flag because 0 is a valid hash value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only the four non-optional fields (__typename, id, name, category) and throws with
     * the given message if any is null; every other argument may be null and is stored as passed.
     */
    public InventoryItemData(@NotNull String __typename, @NotNull String id, @Nullable String policyId,
                             @Nullable String publicId, @NotNull String name, @Nullable String description, @Nullable Integer itemAmount, @Nullable String warrantyEndDate, @Nullable Double estimatedValue, @Nullable List<Attachment> attachments, @NotNull Category category) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.policyId = policyId;
        this.publicId = publicId;
        this.name = Utils.checkNotNull(name, "name == null");
        this.description = description;
        this.itemAmount = itemAmount;
        this.warrantyEndDate = warrantyEndDate;
        this.estimatedValue = estimatedValue;
        this.attachments = attachments;
        this.category = Utils.checkNotNull(category, "category == null");
    }

    @NotNull
    public String get__typename() {
        return this.__typename;
    }

    @NotNull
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

    @NotNull
    public String getName() {
        return this.name;
    }

    @Nullable
    public String getDescription() {
        return this.description;
    }

    @Nullable
    public Integer getItemAmount() {
        return this.itemAmount;
    }

    @Nullable
    public String getWarrantyEndDate() {
        return this.warrantyEndDate;
    }

    @Nullable
    public Double getEstimatedValue() {
        return this.estimatedValue;
    }

    @Nullable
    public List<Attachment> getAttachments() {
        return this.attachments;
    }

    @NotNull
    public Category getCategory() {
        return this.category;
    }

    /**
     * Each call returns a fresh marshaller that reads this instance's final fields, so it can be
     * invoked repeatedly with the same output.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], __typename);
                // The cast only succeeds because index 1 was built with forCustomType; the same
                // holds for index 7 below.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                writer.writeString($responseFields[2], policyId);
                writer.writeString($responseFields[3], publicId);
                writer.writeString($responseFields[4], name);
                writer.writeString($responseFields[5], description);
                writer.writeInt($responseFields[6], itemAmount);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], warrantyEndDate);
                writer.writeDouble($responseFields[8], estimatedValue);
                // The list writer gets a raw List and casts each element to Attachment, delegating
                // each one to that attachment's own marshaller so nested objects are written with
                // Attachment.$responseFields.
                writer.writeList($responseFields[9], attachments, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Iterator it = ((List) items).iterator(); it.hasNext();) {
                            listItemWriter.writeObject(((Attachment) it.next()).marshaller());
                        }
                    }
                });
                // category is checked non-null in the constructor, so calling its marshaller here
                // cannot hit a null reference.
                writer.writeObject($responseFields[10], category.marshaller());
            }
        };
    }

    @Override
    public String toString() {
        // Building the string twice in a race is harmless: all inputs are final, so every thread
        // produces an equal string and the last write wins.
        if (this.$toString == null) {
            this.$toString =
                    "InventoryItemData{"
                            + "__typename=" + this.__typename + ", "
                            + "id=" + this.id + ", "
                            + "policyId=" + this.policyId + ", "
                            + "publicId=" + this.publicId + ", "
                            + "name=" + this.name + ", "
                            + "description=" + this.description + ", "
                            + "itemAmount=" + this.itemAmount + ", "
                            + "warrantyEndDate=" + this.warrantyEndDate + ", "
                            + "estimatedValue=" + this.estimatedValue + ", "
                            + "attachments=" + this.attachments + ", "
                            + "category=" + this.category
                            + "}";
        }
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InventoryItemData) {
            InventoryItemData that = (InventoryItemData) o;
            // Non-null fields are compared directly, and nullable ones through a null-aware
            // ternary. estimatedValue uses Double.equals, which compares bit patterns, so two NaN
            // values count as equal while 0.0 and -0.0 do not, matching Double.hashCode in
            // hashCode().
            return this.__typename.equals(that.__typename)
                    && this.id.equals(that.id)
                    && (this.policyId == null ? that.policyId == null : this.policyId.equals(that.policyId))
                    && (this.publicId == null ? that.publicId == null : this.publicId.equals(that.publicId))
                    && this.name.equals(that.name)
                    && (this.description == null ? that.description == null : this.description.equals(that
                    .description))
                    && (this.itemAmount == null ? that.itemAmount == null : this.itemAmount.equals(that.itemAmount))
                    && (this.warrantyEndDate == null ? that.warrantyEndDate == null : this.warrantyEndDate.equals
                    (that.warrantyEndDate))
                    && (this.estimatedValue == null ? that.estimatedValue == null : this.estimatedValue.equals(that
                    .estimatedValue))
                    && (this.attachments == null ? that.attachments == null : this.attachments.equals(that
                    .attachments))
                    && this.category.equals(that.category);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The flag is read first and written last, after $hashCode; because both are volatile, a
        // thread that sees the flag as true also sees the stored hash.
        if (!this.$hashCodeMemoized) {
            int h = 1;
            // Multiplying by 1000003 before each XOR makes the hash depend on field order. With h
            // = 1, the first multiply gives 1000003; if the next XOR added 0, the second multiply
            // would give 1000006000009, which wraps in int arithmetic to -721379959.
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            // A null optional field contributes 0, which keeps the hash consistent with equals
            // treating two nulls as equal.
            h ^= (this.policyId == null) ? 0 : this.policyId.hashCode();
            h *= 1000003;
            h ^= (this.publicId == null) ? 0 : this.publicId.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= (this.description == null) ? 0 : this.description.hashCode();
            h *= 1000003;
            h ^= (this.itemAmount == null) ? 0 : this.itemAmount.hashCode();
            h *= 1000003;
            h ^= (this.warrantyEndDate == null) ? 0 : this.warrantyEndDate.hashCode();
            h *= 1000003;
            h ^= (this.estimatedValue == null) ? 0 : this.estimatedValue.hashCode();
            h *= 1000003;
            h ^= (this.attachments == null) ? 0 : this.attachments.hashCode();
            h *= 1000003;
            h ^= this.category.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Converts one response object into an InventoryItemData by reading each descriptor in array
     * order and passing the values to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<InventoryItemData> {
        /**
         * Nested mappers are created once per Mapper and reused for every attachment and for the
         * category, so a single Mapper serves a whole list without extra allocation.
         */
        final Attachment.Mapper attachmentFieldMapper = new Attachment.Mapper();

        final Category.Mapper categoryFieldMapper = new Category.Mapper();

        @Override
        public InventoryItemData map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // The custom-scalar read needs the CustomTypeField cast, and its result is taken as a
            // String.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String policyId = reader.readString($responseFields[2]);
            final String publicId = reader.readString($responseFields[3]);
            final String name = reader.readString($responseFields[4]);
            final String description = reader.readString($responseFields[5]);
            final Integer itemAmount = reader.readInt($responseFields[6]);
            final String warrantyEndDate = reader.readCustomType((ResponseField.CustomTypeField)
                    $responseFields[7]);
            final Double estimatedValue = reader.readDouble($responseFields[8]);
            // Each list element is read as an object and handed to the shared attachment mapper,
            // so the resulting list holds one Attachment per element in response order.
            final List<Attachment> attachments = reader.readList($responseFields[9], new ResponseReader
                    .ListReader<Attachment>() {
                @Override
                public Attachment read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Attachment>() {
                        @Override
                        public Attachment read(ResponseReader reader) {
                            return attachmentFieldMapper.map(reader);
                        }
                    });
                }
            });
            // The category sub-object is mapped through its own descriptors; if the reader yields
            // null here, the constructor call below throws because category is required.
            final Category category = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Category>() {
                @Override
                public Category read(ResponseReader reader) {
                    return categoryFieldMapper.map(reader);
                }
            });
            // Argument order must match the constructor's parameter order exactly. Several
            // parameters share the type String, so swapping two of them would compile but store
            // values in the wrong fields.
            return new InventoryItemData(__typename, id, policyId, publicId, name, description, itemAmount,
                    warrantyEndDate, estimatedValue, attachments, category);
        }
    }

    /**
     * Immutable value for one element of the attachments selection, with its own descriptors,
     * marshaller, mapper and cached toString/hashCode following the same scheme as the outer
     * class.
     */
    public static class Attachment {
        /**
         * Indexes here are local to Attachment: 0 = __typename, 1 = resourceId (ID custom scalar),
         * 2 = mimeType, 3 = label, and all are marked non-optional.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null,
                false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("resourceId",
                "resourceId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("mimeType", "mimeType", null, false, Collections
                        .<ResponseField.Condition>emptyList()), ResponseField.forString("label", "label", null,
                false, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String resourceId;

        @NotNull
        final AttachmentMimeType mimeType;

        @NotNull
        final String label;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All four fields are required; a null for any of them throws with the named message.
         */
        public Attachment(@NotNull String __typename, @NotNull String resourceId,
                          @NotNull AttachmentMimeType mimeType, @NotNull String label) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.resourceId = Utils.checkNotNull(resourceId, "resourceId == null");
            this.mimeType = Utils.checkNotNull(mimeType, "mimeType == null");
            this.label = Utils.checkNotNull(label, "label == null");
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @NotNull
        public String getResourceId() {
            return this.resourceId;
        }

        @NotNull
        public AttachmentMimeType getMimeType() {
            return this.mimeType;
        }

        @NotNull
        public String getLabel() {
            return this.label;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], resourceId);
                    // mimeType is an enum, so it is written as its raw string value; the mapper
                    // turns that string back into an enum through AttachmentMimeType.safeValueOf.
                    writer.writeString($responseFields[2], mimeType.rawValue());
                    writer.writeString($responseFields[3], label);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString =
                        "Attachment{"
                                + "__typename=" + this.__typename + ", "
                                + "resourceId=" + this.resourceId + ", "
                                + "mimeType=" + this.mimeType + ", "
                                + "label=" + this.label
                                + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Attachment) {
                Attachment that = (Attachment) o;
                // Every field is non-null after construction, so the fields are compared without
                // null checks.
                return this.__typename.equals(that.__typename)
                        && this.resourceId.equals(that.resourceId)
                        && this.mimeType.equals(that.mimeType)
                        && this.label.equals(that.label);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same memoization and 1000003-multiply-XOR scheme as the outer hashCode, over four
            // fields in declaration order.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.resourceId.hashCode();
                h *= 1000003;
                h ^= this.mimeType.hashCode();
                h *= 1000003;
                h ^= this.label.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the four attachment fields by index and builds the Attachment.
         */
        public static final class Mapper implements ResponseFieldMapper<Attachment> {
            @Override
            public Attachment map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String resourceId = reader.readCustomType((ResponseField.CustomTypeField)
                        $responseFields[1]);
                final AttachmentMimeType mimeType;
                String mimeTypeStr = reader.readString($responseFields[2]);
                // The enum conversion is skipped when the string is absent, leaving mimeType null.
                // That null then reaches the constructor, where checkNotNull rejects it, so a
                // missing mimeType fails the mapping of this attachment.
                mimeType = mimeTypeStr != null ? AttachmentMimeType.safeValueOf(mimeTypeStr) : null;
                final String label = reader.readString($responseFields[3]);
                return new Attachment(__typename, resourceId, mimeType, label);
            }
        }
    }

    /**
     * Immutable value for the category sub-selection; unlike the outer description, its
     * description is required.
     */
    public static class Category {
        /**
         * Local indexes: 0 = __typename, 1 = id (ID custom scalar), 2 = description, all
         * non-optional.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null,
                false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null,
                false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField
                .forString("description", "description", null, false, Collections
                .<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @NotNull
        final String description;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Throws with the named message if any of the three values is null, including a
         * description missing from the response.
         */
        public Category(@NotNull String __typename, @NotNull String id, @NotNull String description) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.description = Utils.checkNotNull(description, "description == null");
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @NotNull
        public String getId() {
            return this.id;
        }

        @NotNull
        public String getDescription() {
            return this.description;
        }

        /**
         * Writes the three fields in descriptor order; the outer marshaller nests this output
         * under the category field.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], description);
                }
            };
        }

        @Override
        public String toString() {
            // Lazy cache, as in the outer toString; safe to race because the fields are final.
            if (this.$toString == null) {
                this.$toString =
                        "Category{"
                                + "__typename=" + this.__typename + ", "
                                + "id=" + this.id + ", "
                                + "description=" + this.description
                                + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Category) {
                Category that = (Category) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.description.equals(that.description);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same memoized multiply-XOR hash over three non-null fields.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.description.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless mapper; the outer Mapper keeps one instance and reuses it for every category
         * it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Category> {
            @Override
            public Category map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String description = reader.readString($responseFields[2]);
                // Reading non-null fields here has no null handling of its own; any null from the
                // reader is caught by the constructor's checks.
                return new Category(__typename, id, description);
            }
        }
    }
}
