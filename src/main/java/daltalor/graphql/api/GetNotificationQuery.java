/*
 * Defines a GraphQL query that fetches a page of notifications, together with the Apollo plumbing
 * that sends it and reads the reply. Callers build it through Builder with an optional page, size
 * and filters. These become a Variables object, and only its defined inputs are written into the
 * request body by composeRequestBody. A reply is parsed by handing this operation to
 * SimpleOperationResponseParser, which uses Data.Mapper and Notification.Mapper to turn each entry
 * of the notification list into an immutable Notification. The mappers and marshallers address
 * fields by position in the $responseFields arrays, so those arrays, the query text and the read
 * and write orders must change together.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import daltalor.graphql.api.type.CustomType;
import daltalor.graphql.api.type.NotificationFilters;
import daltalor.graphql.api.type.SenderType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One instance is one request: the variables are fixed at construction, and every other method
 * either returns a constant or delegates to the Apollo helpers with this operation as the
 * argument.
 */
public final class GetNotificationQuery implements Query<GetNotificationQuery.Data, GetNotificationQuery.Data, GetNotificationQuery.Variables> {
  /**
   * Opaque constant returned by operationId(). It reaches the request composer only through that
   * method.
   */
  public static final String OPERATION_ID = "02931b159d8128bdd0f75f2dfcecfb9829fd71bff389888de6580169a35e6324";

  /**
   * Minified once, when the class loads. The selection lists the same twenty fields, in the same
   * order, as Notification.$responseFields. Its three arguments match the variable references in
   * Data.$responseFields, so a field added here needs an entry in both arrays and in both mappers.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetNotification($page: Int, $size: Int, $filters: NotificationFilters) {\n"
        + "  notification(page: $page, size: $size, filters: $filters) {\n"
        + "    __typename\n"
        + "    firstName\n"
        + "    lastName\n"
        + "    codProduttore\n"
        + "    showBoxAgenziaSubagenzia\n"
        + "    showNomeCognome\n"
        + "    idNotification\n"
        + "    title\n"
        + "    subTitle\n"
        + "    senderType\n"
        + "    dateNotification\n"
        + "    description\n"
        + "    idAgency\n"
        + "    read\n"
        + "    visible\n"
        + "    action\n"
        + "    actionTitle\n"
        + "    important\n"
        + "    imageUrl\n"
        + "    informazioniAmministrative\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name must stay equal to the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNotification";
    }
  };

  /**
   * Set once in the constructor; variables() hands back this same instance on every call.
   */
  private final GetNotificationQuery.Variables variables;

  /**
   * Only the Input wrappers are checked for null. A wrapper may still be absent or carry a null
   * value, and Variables treats those two cases differently.
   */
  public GetNotificationQuery(@NotNull Input<Integer> page, @NotNull Input<Integer> size,
      @NotNull Input<NotificationFilters> filters) {
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(size, "size == null");
    Utils.checkNotNull(filters, "filters == null");
    variables = new GetNotificationQuery.Variables(page, size, filters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is needed.
   */
  @Override
  public GetNotificationQuery.Data wrapData(GetNotificationQuery.Data data) {
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The false and true fill the autoPersistQuery and withQueryDocument slots of the
    // three-argument overload below. This default therefore sends the full query text and does not
    // request automatic persisting.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same as the overload above, but it uses the default scalar adapters, so the custom DATE
    // scalar goes through whatever default handling ScalarTypeAdapters.DEFAULT provides.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example true and false to send without the document
    // text.
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetNotificationQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All the other parse overloads end here. The parser receives this operation so that it can
    // obtain Data.Mapper from responseFieldMapper() and build the typed result.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetNotificationQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetNotificationQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // An okio Buffer is a BufferedSource, so copying the bytes into one lets the ByteString path
    // reuse the stream parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetNotificationQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public GetNotificationQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<GetNotificationQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call. Each mapper holds its own Notification.Mapper, which it
    // reuses for every list item.
    return new GetNotificationQuery.Data.Mapper();
  }

  /**
   * Builder's constructor is package-private, so code in other packages obtains one here.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * All three inputs start out absent, so any setter that is never called leaves that argument
     * out of the request entirely. For example, builder().page(2).build() sends only page.
     */
    private Input<Integer> page = Input.absent();

    private Input<Integer> size = Input.absent();

    private Input<NotificationFilters> filters = Input.absent();

    Builder() {
    }

    public Builder page(@Nullable Integer page) {
      // fromNullable marks the input as defined even when the value is null, unlike the absent
      // default. Calling page(null) therefore sends an explicit null instead of leaving page out.
      this.page = Input.fromNullable(page);
      return this;
    }

    /**
     * The Input form gives the caller control of the defined flag; passing Input.absent() removes
     * a value that was set earlier.
     */
    public Builder pageInput(@NotNull Input<Integer> page) {
      this.page = Utils.checkNotNull(page, "page == null");
      return this;
    }

    public Builder size(@Nullable Integer size) {
      this.size = Input.fromNullable(size);
      return this;
    }

    public Builder sizeInput(@NotNull Input<Integer> size) {
      this.size = Utils.checkNotNull(size, "size == null");
      return this;
    }

    public Builder filters(@Nullable NotificationFilters filters) {
      this.filters = Input.fromNullable(filters);
      return this;
    }

    public Builder filtersInput(@NotNull Input<NotificationFilters> filters) {
      this.filters = Utils.checkNotNull(filters, "filters == null");
      return this;
    }

    public GetNotificationQuery build() {
      // Goes through the public constructor, so the null checks on the wrappers run again here.
      return new GetNotificationQuery(page, size, filters);
    }
  }

  /**
   * Holds the three inputs in two forms: valueMap for map-based consumers and marshaller() for
   * writing the request. Both apply the same defined-only rule, so the two forms agree.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> page;

    private final Input<Integer> size;

    private final Input<NotificationFilters> filters;

    /**
     * A LinkedHashMap, so entries keep the order page, size, filters. It is transient and filled
     * only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> page, Input<Integer> size, Input<NotificationFilters> filters) {
      this.page = page;
      this.size = size;
      this.filters = filters;
      // An absent input adds no key, while a defined input adds its value even if that value is
      // null. For page(null) with size unset, the map holds one entry, page mapped to null, and no
      // size key.
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
      if (size.defined) {
        this.valueMap.put("size", size.value);
      }
      if (filters.defined) {
        this.valueMap.put("filters", filters.value);
      }
    }

    public Input<Integer> page() {
      return this.page;
    }

    public Input<Integer> size() {
      return this.size;
    }

    public Input<NotificationFilters> filters() {
      return this.filters;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map cannot be altered after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the rules of the constructor: undefined inputs are skipped, and a defined
          // input with a null value is still written with its key.
          if (GetNotificationQuery.Variables.this.page.defined) {
            writer.writeInt("page", GetNotificationQuery.Variables.this.page.value);
          }
          if (GetNotificationQuery.Variables.this.size.defined) {
            writer.writeInt("size", GetNotificationQuery.Variables.this.size.value);
          }
          if (GetNotificationQuery.Variables.this.filters.defined) {
            // The filters object writes itself through its own marshaller. A defined null is
            // passed on as a null marshaller rather than being skipped.
            writer.writeObject("filters", GetNotificationQuery.Variables.this.filters.value != null ? GetNotificationQuery.Variables.this.filters.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * data
   */
  public static class Data implements Operation.Data {
    /**
     * A single optional list field. Its arguments are variable references by name, rather than
     * literal values, and they tie the field to the page, size and filters entries of Variables.
     * Both the marshaller and the Mapper read index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("notification", "notification", new UnmodifiableMapBuilder<String, Object>(3)
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("size", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "size")
        .build())
        .put("filters", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filters")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no notification list. That is allowed because the field is
     * declared optional above.
     */
    @Nullable
    final List<Notification> notification;

    /**
     * The three transient volatile fields cache toString and hashCode. They are safe to compute
     * lazily because every other field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Notification> notification) {
      this.notification = notification;
    }

    @Nullable
    public List<Notification> getNotification() {
      return this.notification;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list back in reply form by handing each item's own marshaller to the list
          // item writer. It is the reverse of Mapper.map.
          writer.writeList($responseFields[0], notification, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Notification items_ : (List<Notification>) items) {
                listItemWriter.writeObject(items_.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // If two threads race here, both build the same string from final fields, so whichever write
      // lands last gives the same result.
      if ($toString == null) {
        $toString = "Data{"
          + "notification=" + notification
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null-safe comparison: two Data objects with null lists are equal.
        return (this.notification == null) ? (that.notification == null) : this.notification.equals(that.notification);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1, the value is multiplied by 1000003 and then XORed with the list's hash.
        // A null list contributes 0, so it hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (notification == null) ? 0 : notification.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the volatile flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and shared across all items; map keeps no state, so reusing
       * it for every item is fine.
       */
      final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as a nested object and passed to Notification.Mapper. The
        // resulting list, or null, goes straight into Data.
        final List<Notification> notification = reader.readList($responseFields[0], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(notification);
      }
    }
  }

  /**
   * Notification object
   */
  public static class Notification {
    /**
     * Order matters: marshaller() and Mapper.map both address entries by index, 0 to 19, in this
     * order, and it matches the selection in QUERY_DOCUMENT. Only __typename and idNotification
     * are marked non-optional (false); the rest may be null in a reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("codProduttore", "codProduttore", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showBoxAgenziaSubagenzia", "showBoxAgenziaSubagenzia", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showNomeCognome", "showNomeCognome", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("idNotification", "idNotification", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subTitle", "subTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("senderType", "senderType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dateNotification", "dateNotification", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("idAgency", "idAgency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("read", "read", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("visible", "visible", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("action", "action", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("actionTitle", "actionTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("important", "important", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("informazioniAmministrative", "informazioniAmministrative", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Non-null, checked in the constructor, which lets equals and hashCode use it without a null
     * test.
     */
    @NotNull
    final String __typename;

    @Nullable
    final String firstName;

    @Nullable
    final String lastName;

    @Nullable
    final String codProduttore;

    @Nullable
    final Boolean showBoxAgenziaSubagenzia;

    @Nullable
    final Boolean showNomeCognome;

    /**
     * Non-null for the same reason as __typename; it matches the non-optional flag at index 6.
     */
    @NotNull
    final String idNotification;

    @Nullable
    final String title;

    @Nullable
    final String subTitle;

    /**
     * Kept as the SenderType type, though it travels as a plain string. The Mapper converts it on
     * read and the marshaller converts it back with rawValue().
     */
    @Nullable
    final SenderType senderType;

    /**
     * Declared as the DATE custom scalar, but stored as a String. The Mapper casts whatever the
     * DATE adapter returns, so that adapter must produce a String.
     */
    @Nullable
    final String dateNotification;

    @Nullable
    final String description;

    @Nullable
    final String idAgency;

    @Nullable
    final Boolean read;

    @Nullable
    final Boolean visible;

    @Nullable
    final String action;

    @Nullable
    final String actionTitle;

    @Nullable
    final Boolean important;

    @Nullable
    final String imageUrl;

    @Nullable
    final String informazioniAmministrative;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification(@NotNull String __typename, @Nullable String firstName,
        @Nullable String lastName, @Nullable String codProduttore,
        @Nullable Boolean showBoxAgenziaSubagenzia, @Nullable Boolean showNomeCognome,
        @NotNull String idNotification, @Nullable String title, @Nullable String subTitle,
        @Nullable SenderType senderType, @Nullable String dateNotification,
        @Nullable String description, @Nullable String idAgency, @Nullable Boolean read,
        @Nullable Boolean visible, @Nullable String action, @Nullable String actionTitle,
        @Nullable Boolean important, @Nullable String imageUrl,
        @Nullable String informazioniAmministrative) {
      // Fails with the given message if a reply or caller supplies null for the required
      // __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.codProduttore = codProduttore;
      this.showBoxAgenziaSubagenzia = showBoxAgenziaSubagenzia;
      this.showNomeCognome = showNomeCognome;
      // Same guard for the second required field; the other eighteen fields are stored as given.
      this.idNotification = Utils.checkNotNull(idNotification, "idNotification == null");
      this.title = title;
      this.subTitle = subTitle;
      this.senderType = senderType;
      this.dateNotification = dateNotification;
      this.description = description;
      this.idAgency = idAgency;
      this.read = read;
      this.visible = visible;
      this.action = action;
      this.actionTitle = actionTitle;
      this.important = important;
      this.imageUrl = imageUrl;
      this.informazioniAmministrative = informazioniAmministrative;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getFirstName() {
      return this.firstName;
    }

    @Nullable
    public String getLastName() {
      return this.lastName;
    }

    @Nullable
    public String getCodProduttore() {
      return this.codProduttore;
    }

    @Nullable
    public Boolean getShowBoxAgenziaSubagenzia() {
      return this.showBoxAgenziaSubagenzia;
    }

    @Nullable
    public Boolean getShowNomeCognome() {
      return this.showNomeCognome;
    }

    @NotNull
    public String getIdNotification() {
      return this.idNotification;
    }

    @Nullable
    public String getTitle() {
      return this.title;
    }

    @Nullable
    public String getSubTitle() {
      return this.subTitle;
    }

    @Nullable
    public SenderType getSenderType() {
      return this.senderType;
    }

    @Nullable
    public String getDateNotification() {
      return this.dateNotification;
    }

    @Nullable
    public String getDescription() {
      return this.description;
    }

    @Nullable
    public String getIdAgency() {
      return this.idAgency;
    }

    @Nullable
    public Boolean getRead() {
      return this.read;
    }

    @Nullable
    public Boolean getVisible() {
      return this.visible;
    }

    @Nullable
    public String getAction() {
      return this.action;
    }

    @Nullable
    public String getActionTitle() {
      return this.actionTitle;
    }

    @Nullable
    public Boolean getImportant() {
      return this.important;
    }

    @Nullable
    public String getImageUrl() {
      return this.imageUrl;
    }

    @Nullable
    public String getInformazioniAmministrative() {
      return this.informazioniAmministrative;
    }

    /**
     * Writes the twenty fields in the same index order the Mapper reads them, so a marshalled
     * object can be read back into an equal Notification.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          writer.writeString($responseFields[2], lastName);
          writer.writeString($responseFields[3], codProduttore);
          writer.writeBoolean($responseFields[4], showBoxAgenziaSubagenzia);
          writer.writeBoolean($responseFields[5], showNomeCognome);
          writer.writeString($responseFields[6], idNotification);
          writer.writeString($responseFields[7], title);
          writer.writeString($responseFields[8], subTitle);
          // The enum is turned back into its raw string, and a null sender type is written as
          // null.
          writer.writeString($responseFields[9], senderType != null ? senderType.rawValue() : null);
          // The cast is needed to use writeCustom; the value passes through the DATE custom type
          // field at index 10.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], dateNotification);
          writer.writeString($responseFields[11], description);
          writer.writeString($responseFields[12], idAgency);
          writer.writeBoolean($responseFields[13], read);
          writer.writeBoolean($responseFields[14], visible);
          writer.writeString($responseFields[15], action);
          writer.writeString($responseFields[16], actionTitle);
          writer.writeBoolean($responseFields[17], important);
          writer.writeString($responseFields[18], imageUrl);
          writer.writeString($responseFields[19], informazioniAmministrative);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily once. All fields are final, so caching cannot return stale text.
      if ($toString == null) {
        $toString = "Notification{"
          + "__typename=" + __typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "codProduttore=" + codProduttore + ", "
          + "showBoxAgenziaSubagenzia=" + showBoxAgenziaSubagenzia + ", "
          + "showNomeCognome=" + showNomeCognome + ", "
          + "idNotification=" + idNotification + ", "
          + "title=" + title + ", "
          + "subTitle=" + subTitle + ", "
          + "senderType=" + senderType + ", "
          + "dateNotification=" + dateNotification + ", "
          + "description=" + description + ", "
          + "idAgency=" + idAgency + ", "
          + "read=" + read + ", "
          + "visible=" + visible + ", "
          + "action=" + action + ", "
          + "actionTitle=" + actionTitle + ", "
          + "important=" + important + ", "
          + "imageUrl=" + imageUrl + ", "
          + "informazioniAmministrative=" + informazioniAmministrative
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        // __typename and idNotification are compared directly, since the constructor guarantees
        // they are non-null. Every other field uses a null-safe comparison, in which two nulls
        // count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.codProduttore == null) ? (that.codProduttore == null) : this.codProduttore.equals(that.codProduttore))
         && ((this.showBoxAgenziaSubagenzia == null) ? (that.showBoxAgenziaSubagenzia == null) : this.showBoxAgenziaSubagenzia.equals(that.showBoxAgenziaSubagenzia))
         && ((this.showNomeCognome == null) ? (that.showNomeCognome == null) : this.showNomeCognome.equals(that.showNomeCognome))
         && this.idNotification.equals(that.idNotification)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.subTitle == null) ? (that.subTitle == null) : this.subTitle.equals(that.subTitle))
         && ((this.senderType == null) ? (that.senderType == null) : this.senderType.equals(that.senderType))
         && ((this.dateNotification == null) ? (that.dateNotification == null) : this.dateNotification.equals(that.dateNotification))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.idAgency == null) ? (that.idAgency == null) : this.idAgency.equals(that.idAgency))
         && ((this.read == null) ? (that.read == null) : this.read.equals(that.read))
         && ((this.visible == null) ? (that.visible == null) : this.visible.equals(that.visible))
         && ((this.action == null) ? (that.action == null) : this.action.equals(that.action))
         && ((this.actionTitle == null) ? (that.actionTitle == null) : this.actionTitle.equals(that.actionTitle))
         && ((this.important == null) ? (that.important == null) : this.important.equals(that.important))
         && ((this.imageUrl == null) ? (that.imageUrl == null) : this.imageUrl.equals(that.imageUrl))
         && ((this.informazioniAmministrative == null) ? (that.informazioniAmministrative == null) : this.informazioniAmministrative.equals(that.informazioniAmministrative));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data.hashCode, applied to all twenty fields in declaration order:
        // multiply by 1000003, then XOR in the field's hash, with 0 for a null field. Because each
        // step multiplies first, swapping the values of two fields generally changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (codProduttore == null) ? 0 : codProduttore.hashCode();
        h *= 1000003;
        h ^= (showBoxAgenziaSubagenzia == null) ? 0 : showBoxAgenziaSubagenzia.hashCode();
        h *= 1000003;
        h ^= (showNomeCognome == null) ? 0 : showNomeCognome.hashCode();
        h *= 1000003;
        h ^= idNotification.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subTitle == null) ? 0 : subTitle.hashCode();
        h *= 1000003;
        h ^= (senderType == null) ? 0 : senderType.hashCode();
        h *= 1000003;
        h ^= (dateNotification == null) ? 0 : dateNotification.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (idAgency == null) ? 0 : idAgency.hashCode();
        h *= 1000003;
        h ^= (read == null) ? 0 : read.hashCode();
        h *= 1000003;
        h ^= (visible == null) ? 0 : visible.hashCode();
        h *= 1000003;
        h ^= (action == null) ? 0 : action.hashCode();
        h *= 1000003;
        h ^= (actionTitle == null) ? 0 : actionTitle.hashCode();
        h *= 1000003;
        h ^= (important == null) ? 0 : important.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (informazioniAmministrative == null) ? 0 : informazioniAmministrative.hashCode();
        // The hash is written before the flag, as in Data, so readers that see the volatile flag
        // as true see the finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        // The reads follow the index order of $responseFields exactly; moving a field in that
        // array without updating these indices would read the wrong field.
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        final String codProduttore = reader.readString($responseFields[3]);
        final Boolean showBoxAgenziaSubagenzia = reader.readBoolean($responseFields[4]);
        final Boolean showNomeCognome = reader.readBoolean($responseFields[5]);
        final String idNotification = reader.readString($responseFields[6]);
        final String title = reader.readString($responseFields[7]);
        final String subTitle = reader.readString($responseFields[8]);
        final String senderTypeRawValue = reader.readString($responseFields[9]);
        // The raw string is converted with SenderType.safeValueOf. A missing value stays null and
        // is not passed to that method.
        final SenderType senderType = senderTypeRawValue != null ? SenderType.safeValueOf(senderTypeRawValue) : null;
        // The cast to String holds only while the DATE adapter produces strings; any other type
        // fails here with a ClassCastException.
        final String dateNotification = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final String description = reader.readString($responseFields[11]);
        final String idAgency = reader.readString($responseFields[12]);
        final Boolean read = reader.readBoolean($responseFields[13]);
        final Boolean visible = reader.readBoolean($responseFields[14]);
        final String action = reader.readString($responseFields[15]);
        final String actionTitle = reader.readString($responseFields[16]);
        final Boolean important = reader.readBoolean($responseFields[17]);
        final String imageUrl = reader.readString($responseFields[18]);
        final String informazioniAmministrative = reader.readString($responseFields[19]);
        // Required-field violations in the reply, such as a null idNotification, surface from this
        // constructor call rather than from the reads above.
        return new Notification(__typename, firstName, lastName, codProduttore,
            showBoxAgenziaSubagenzia, showNomeCognome, idNotification, title, subTitle,
            senderType, dateNotification, description, idAgency, read, visible, action,
            actionTitle, important, imageUrl, informazioniAmministrative);
      }
    }
  }
}
