/*
 * Runs one GraphQL read that fetches body-shop records matching a VehicleBodyShopInput, and turns
 * the JSON reply into a tree of value objects whose fields are all final. The query object holds
 * its single input in Variables and passes itself to the Apollo composer, which builds the request
 * body. It also passes itself to the Apollo parser, which calls responseFieldMapper() to walk the
 * reply from Data down to GlobalPositionAddress. Each nested class pairs a static $responseFields
 * table with a Mapper that reads fields by index from that table and a marshaller that writes them
 * back at the same indexes. The selection set in QUERY_DOCUMENT, the tables, the constructors, and
 * the equals, hashCode and toString bodies all list the same fields, so changing a field means
 * touching each of them.
 */
package daltalor.graphql.api;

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
import daltalor.graphql.api.type.RepairClass;
import daltalor.graphql.api.type.VehicleBodyShopInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The three type arguments are the raw data type, the wrapped data type and the variables type.
 * Data fills both data slots, which is why wrapData can return its argument unchanged.
 */
public final class GetVehicleBodyShopQuery implements Query<GetVehicleBodyShopQuery.Data, GetVehicleBodyShopQuery.Data, GetVehicleBodyShopQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(). It is a constant and is not computed from
   * QUERY_DOCUMENT anywhere in this class, so editing the document text leaves it as it is.
   */
  public static final String OPERATION_ID = "b5ce287d8d98f8dcdc94bd362e8dfae00b9980a63f87df4f96c7aaa00cf4a29c";

  /**
   * Minified once, when the class loads, so the layout whitespace in the literal costs nothing per
   * request. Within each selection, the field order matches the index order of the matching
   * $responseFields table, and the mappers and marshallers rely on those indexes. __typename is
   * requested at every level because every value class requires it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getVehicleBodyShop($params: VehicleBodyShopInput!) {\n"
        + "  vehicleBodyShop(params: $params) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    capabilities {\n"
        + "      __typename\n"
        + "      ranking\n"
        + "      storeQuality\n"
        + "      substituteCar\n"
        + "      pickupAndDelivery\n"
        + "      tier1\n"
        + "      ars\n"
        + "      audatex\n"
        + "      carManufacturer\n"
        + "      rechargeAirConditioners\n"
        + "      roadRescue\n"
        + "      specialVehiclesRepairs\n"
        + "      spotRepairs\n"
        + "      smartInterventions\n"
        + "      tyreShop\n"
        + "      electronicInterventions\n"
        + "      mechanicalInterventions\n"
        + "      structureProgress\n"
        + "    }\n"
        + "    businessHours {\n"
        + "      __typename\n"
        + "      saturday {\n"
        + "        __typename\n"
        + "        open\n"
        + "        close\n"
        + "      }\n"
        + "      afternoon {\n"
        + "        __typename\n"
        + "        open\n"
        + "        close\n"
        + "      }\n"
        + "      morning {\n"
        + "        __typename\n"
        + "        open\n"
        + "        close\n"
        + "      }\n"
        + "      hours\n"
        + "    }\n"
        + "    contact {\n"
        + "      __typename\n"
        + "      telephone\n"
        + "      email\n"
        + "      fax\n"
        + "    }\n"
        + "    shopAddress {\n"
        + "      __typename\n"
        + "      globalPositionAddress {\n"
        + "        __typename\n"
        + "        longitude\n"
        + "        latitude\n"
        + "        distance\n"
        + "      }\n"
        + "      postalCode\n"
        + "      province\n"
        + "      city\n"
        + "      address\n"
        + "      region\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous singleton returned by name(). It carries the operation name that follows the query
   * keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getVehicleBodyShop";
    }
  };

  /**
   * The only input. It is set once in the constructor and never replaced, so one query instance
   * always sends the same params.
   */
  private final GetVehicleBodyShopQuery.Variables variables;

  /**
   * Direct construction path. builder() reaches this same constructor after running its own null
   * check.
   */
  public GetVehicleBodyShopQuery(@NotNull VehicleBodyShopInput params) {
    // Rejects a null input here. Without this check, the failure would come only later, when the
    // variables marshaller calls params.marshaller().
    com.apollographql.apollo.api.internal.Utils.checkNotNull(params, "params == null");
    variables = new GetVehicleBodyShopQuery.Variables(params);
  }

  /**
   * Uses the caller's scalar adapters with auto-persisting off and the full document included.
   * These are the same flags as the no-argument overload.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Core parse path that the other three parse overloads funnel into.
   * SimpleOperationResponseParser reads the JSON and calls back into responseFieldMapper() to
   * build Data.
   */
  @Override
  @NotNull
  public Response<GetVehicleBodyShopQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Gives the same body as the adapter-taking overload, but with ScalarTypeAdapters.DEFAULT, so no
   * caller-specific scalar adapters take part.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into a fresh okio Buffer, which is itself a BufferedSource, then delegates to
   * the source-based overload.
   */
  @Override
  @NotNull
  public Response<GetVehicleBodyShopQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Returns the one Variables instance held by this query, not a copy. Its map view cannot be
   * modified through valueMap().
   */
  @Override
  public GetVehicleBodyShopQuery.Variables variables() {
    return variables;
  }

  /**
   * Full-control variant. With autoPersistQueries true the composer can send OPERATION_ID, and
   * with withQueryDocument false the document text is left out of the body.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Path for a raw source with default adapters: this overload, then the two-argument source
   * overload, then the parser.
   */
  @Override
  @NotNull
  public Response<GetVehicleBodyShopQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Path for bytes: this overload, then the ByteString overload that takes adapters, which buffers
   * the bytes and continues as a source parse.
   */
  @Override
  @NotNull
  public Response<GetVehicleBodyShopQuery.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Returns a Builder with no params set. build() fails until params(...) has been given a
   * non-null value.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    // Returns the shared singleton, so every instance of this query reports the same name.
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns the constant identifier without looking at the variables, so the same id is reported
    // for any params.
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    // Returns the text minified at class load; it is the same string for every instance.
    return QUERY_DOCUMENT;
  }

  /**
   * Creates a new root mapper on each call, and that mapper builds its own nested mappers.
   * Separate calls therefore never share mapper instances.
   */
  @Override
  public ResponseFieldMapper<GetVehicleBodyShopQuery.Data> responseFieldMapper() {
    return new GetVehicleBodyShopQuery.Data.Mapper();
  }

  /**
   * Identity, because Data is both the raw and the wrapped type and nothing needs converting.
   */
  @Override
  public GetVehicleBodyShopQuery.Data wrapData(GetVehicleBodyShopQuery.Data data) {
    return data;
  }

  /**
   * Mutable helper with no synchronisation; it holds one pending input until build() is called.
   */
  public static final class Builder {
    /**
     * Starts null despite the annotation. The annotation states what build() demands, not what the
     * field holds before params(...) runs.
     */
    private @NotNull VehicleBodyShopInput params;

    Builder() {
    }

    /**
     * Accepts null without complaint, because the check is deferred to build(). If this is called
     * twice, only the last value is kept.
     */
    public Builder params(@NotNull VehicleBodyShopInput params) {
      this.params = params;
      return this;
    }

    /**
     * Checks params here, and the constructor checks it again, so both entry points fail with the
     * same message.
     */
    public GetVehicleBodyShopQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(params, "params == null");
      return new GetVehicleBodyShopQuery(params);
    }
  }

  /**
   * Wraps the one query variable in the two shapes the library needs: a map from name to value,
   * and a marshaller that writes the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so keys come out in the order of the put calls. transient keeps the map
     * out of default Java serialisation of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull VehicleBodyShopInput params;

    Variables(@NotNull VehicleBodyShopInput params) {
      this.params = params;
      // The map key must equal the $params variable name declared in QUERY_DOCUMENT.
      this.valueMap.put("params", params);
    }

    public @NotNull VehicleBodyShopInput params() {
      return params;
    }

    /**
     * Returns a fresh read-only view on each call. Callers cannot add or remove keys through it,
     * and the view still reflects the backing map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes a single params entry, whose body comes from the input's own marshaller.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // This key repeats the one used for the valueMap entry in the constructor. Both must
          // stay equal to the document's variable name.
          writer.writeObject("params", params.marshaller());
        }
      };
    }
  }

  /**
   * Root of the reply: the value of the vehicleBodyShop field, which may be null or hold any
   * number of shops.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry: a list field whose params argument is bound to the query variable named params
     * rather than to a literal value. The true flag marks the field as optional, so the mapper
     * accepts a null list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("vehicleBodyShop", "vehicleBodyShop", new UnmodifiableMapBuilder<String, Object>(1)
        .put("params", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "params")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the field is null in the reply. The list is stored as given, without a copy.
     */
    final @Nullable List<VehicleBodyShop> vehicleBodyShop;

    /**
     * Cached toString text, filled on the first call.
     */
    private volatile String $toString;

    /**
     * This field and the flag below cache the hash. Two threads may both compute it on first use,
     * but they store the same value, so the race only costs repeated work.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode. Because both fields are volatile, a thread that reads true here
     * also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Stores the list with no copy and no null check.
     */
    public Data(@Nullable List<VehicleBodyShop> vehicleBodyShop) {
      this.vehicleBodyShop = vehicleBodyShop;
    }

    public @Nullable List<VehicleBodyShop> getVehicleBodyShop() {
      return this.vehicleBodyShop;
    }

    /**
     * Writes the list back out through $responseFields[0], handing each shop to that shop's own
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], vehicleBodyShop, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast relies on the writer passing back the same list given to writeList, whose
              // items are VehicleBodyShop objects.
              for (final VehicleBodyShop $item : (List<VehicleBodyShop>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Builds the text once. The field is final, so later calls return the same text, but it
     * reflects the list contents as they were on the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "vehicleBodyShop=" + vehicleBodyShop
          + "}";
      }
      return $toString;
    }

    /**
     * True when both lists are null, or when List.equals holds, which compares size and then each
     * item in order using VehicleBodyShop.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.vehicleBodyShop == null) ? (that.vehicleBodyShop == null) : this.vehicleBodyShop.equals(that.vehicleBodyShop));
      }
      return false;
    }

    /**
     * Worked case: with a null list the hash is 1000003, because XOR with 0 changes nothing.
     * Otherwise it is 1000003 XOR the list's hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (vehicleBodyShop == null) ? 0 : vehicleBodyShop.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Root mapper that the parser reaches through responseFieldMapper(). It reuses one
     * VehicleBodyShop.Mapper for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final VehicleBodyShop.Mapper vehicleBodyShopFieldMapper = new VehicleBodyShop.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the list field, then reads each element as a nested object and maps it. A null
        // list becomes null, which the Data constructor accepts.
        final List<VehicleBodyShop> vehicleBodyShop = reader.readList($responseFields[0], new ResponseReader.ListReader<VehicleBodyShop>() {
          @Override
          public VehicleBodyShop read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VehicleBodyShop>() {
              @Override
              public VehicleBodyShop read(ResponseReader reader) {
                return vehicleBodyShopFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(vehicleBodyShop);
      }
    }
  }

  /**
   * One shop record. id, name, capabilities and shopAddress are required and checked in the
   * constructor; businessHours and contact may be null.
   */
  public static class VehicleBodyShop {
    /**
     * The index order here fixes the order used by the Mapper and the marshaller: 0 __typename, 1
     * id, 2 name, 3 capabilities, 4 businessHours, 5 contact, 6 shopAddress. The fourth argument
     * is the optional flag, which is true only for businessHours and contact.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("capabilities", "capabilities", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("businessHours", "businessHours", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("contact", "contact", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("shopAddress", "shopAddress", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required at every level. It carries the GraphQL type name of the object and is checked in
     * each constructor.
     */
    final @NotNull String __typename;

    /**
     * Declared as the ID custom type in $responseFields but held as a String.
     */
    final @NotNull String id;

    final @NotNull String name;

    final @NotNull Capabilities capabilities;

    final @Nullable BusinessHours businessHours;

    final @Nullable Contact contact;

    final @NotNull ShopAddress shopAddress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null in any required field. Checks run in parameter order, so the first null
     * among __typename, id, name, capabilities and shopAddress decides which message is thrown.
     * Nullable fields are stored as given.
     */
    public VehicleBodyShop(@NotNull String __typename, @NotNull String id, @NotNull String name,
        @NotNull Capabilities capabilities, @Nullable BusinessHours businessHours,
        @Nullable Contact contact, @NotNull ShopAddress shopAddress) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
      this.capabilities = com.apollographql.apollo.api.internal.Utils.checkNotNull(capabilities, "capabilities == null");
      this.businessHours = businessHours;
      this.contact = contact;
      this.shopAddress = com.apollographql.apollo.api.internal.Utils.checkNotNull(shopAddress, "shopAddress == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getId() {
      return this.id;
    }

    public @NotNull String getName() {
      return this.name;
    }

    public @NotNull Capabilities getCapabilities() {
      return this.capabilities;
    }

    public @Nullable BusinessHours getBusinessHours() {
      return this.businessHours;
    }

    public @Nullable Contact getContact() {
      return this.contact;
    }

    public @NotNull ShopAddress getShopAddress() {
      return this.shopAddress;
    }

    /**
     * Mirrors the Mapper by writing each field at the index it was read from. It sends null for an
     * absent businessHours or contact rather than calling a marshaller on null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the custom-type field subtype. Index 1
          // was built with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeObject($responseFields[3], capabilities.marshaller());
          writer.writeObject($responseFields[4], businessHours != null ? businessHours.marshaller() : null);
          writer.writeObject($responseFields[5], contact != null ? contact.marshaller() : null);
          writer.writeObject($responseFields[6], shopAddress.marshaller());
        }
      };
    }

    /**
     * Nested groups appear through their own toString, so the text covers this shop's whole
     * subtree.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VehicleBodyShop{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "capabilities=" + capabilities + ", "
          + "businessHours=" + businessHours + ", "
          + "contact=" + contact + ", "
          + "shopAddress=" + shopAddress
          + "}";
      }
      return $toString;
    }

    /**
     * Compares required fields directly and nullable ones with a null-safe check. Nested groups
     * compare through their own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VehicleBodyShop) {
        VehicleBodyShop that = (VehicleBodyShop) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && this.capabilities.equals(that.capabilities)
         && ((this.businessHours == null) ? (that.businessHours == null) : this.businessHours.equals(that.businessHours))
         && ((this.contact == null) ? (that.contact == null) : this.contact.equals(that.contact))
         && this.shopAddress.equals(that.shopAddress);
      }
      return false;
    }

    /**
     * Each step multiplies by 1000003 and XORs in the next field's hash, and int overflow wraps
     * without error. An absent businessHours or contact contributes 0. The same fields feed equals
     * and hashCode, so equal shops get equal hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.capabilities.hashCode();
        h *= 1000003;
        h ^= (businessHours == null) ? 0 : businessHours.hashCode();
        h *= 1000003;
        h ^= (contact == null) ? 0 : contact.hashCode();
        h *= 1000003;
        h ^= this.shopAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested group. None of them keeps state between reads, so this one
     * instance serves every shop in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<VehicleBodyShop> {
      final Capabilities.Mapper capabilitiesFieldMapper = new Capabilities.Mapper();

      final BusinessHours.Mapper businessHoursFieldMapper = new BusinessHours.Mapper();

      final Contact.Mapper contactFieldMapper = new Contact.Mapper();

      final ShopAddress.Mapper shopAddressFieldMapper = new ShopAddress.Mapper();

      /**
       * Reads fields in table order and passes them straight to the constructor, so a required
       * field that comes back null is rejected there rather than here.
       */
      @Override
      public VehicleBodyShop map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID value is read through the custom-type path and assigned to String. If the adapter
        // in use returned another type, this assignment would throw ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Capabilities capabilities = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Capabilities>() {
          @Override
          public Capabilities read(ResponseReader reader) {
            return capabilitiesFieldMapper.map(reader);
          }
        });
        // businessHours is optional in the table, so this may be null, and the constructor keeps
        // it as null.
        final BusinessHours businessHours = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<BusinessHours>() {
          @Override
          public BusinessHours read(ResponseReader reader) {
            return businessHoursFieldMapper.map(reader);
          }
        });
        final Contact contact = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Contact>() {
          @Override
          public Contact read(ResponseReader reader) {
            return contactFieldMapper.map(reader);
          }
        });
        // shopAddress is required, so a null from this read is rejected by the constructor's
        // check.
        final ShopAddress shopAddress = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<ShopAddress>() {
          @Override
          public ShopAddress read(ResponseReader reader) {
            return shopAddressFieldMapper.map(reader);
          }
        });
        return new VehicleBodyShop(__typename, id, name, capabilities, businessHours, contact, shopAddress);
      }
    }
  }

  /**
   * Flags, ranks and labels describing what the shop offers. Every field except carManufacturer
   * and specialVehiclesRepairs is required.
   */
  public static class Capabilities {
    /**
     * Eighteen entries, at indexes 0 to 17. The int and boolean fields are all non-optional, which
     * is why the class holds them as primitives.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ranking", "ranking", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("storeQuality", "storeQuality", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("substituteCar", "substituteCar", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("pickupAndDelivery", "pickupAndDelivery", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("tier1", "tier1", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("ars", "ars", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("audatex", "audatex", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("carManufacturer", "carManufacturer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("rechargeAirConditioners", "rechargeAirConditioners", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("roadRescue", "roadRescue", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("specialVehiclesRepairs", "specialVehiclesRepairs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("spotRepairs", "spotRepairs", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("smartInterventions", "smartInterventions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("tyreShop", "tyreShop", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("electronicInterventions", "electronicInterventions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("mechanicalInterventions", "mechanicalInterventions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("structureProgress", "structureProgress", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final int ranking;

    /**
     * Read from the reply as a string and converted to the RepairClass enum. The marshaller turns
     * it back into text with rawValue().
     */
    final @NotNull RepairClass storeQuality;

    final boolean substituteCar;

    final boolean pickupAndDelivery;

    final boolean tier1;

    final boolean ars;

    final boolean audatex;

    /**
     * One of the two nullable strings in this group; it sits at index 8 of the table, marked
     * optional.
     */
    final @Nullable String carManufacturer;

    final boolean rechargeAirConditioners;

    final boolean roadRescue;

    final @Nullable String specialVehiclesRepairs;

    final boolean spotRepairs;

    final boolean smartInterventions;

    final boolean tyreShop;

    final boolean electronicInterventions;

    final boolean mechanicalInterventions;

    final int structureProgress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and storeQuality get null checks, because the other parameters are
     * primitives or nullable strings.
     */
    public Capabilities(@NotNull String __typename, int ranking, @NotNull RepairClass storeQuality,
        boolean substituteCar, boolean pickupAndDelivery, boolean tier1, boolean ars,
        boolean audatex, @Nullable String carManufacturer, boolean rechargeAirConditioners,
        boolean roadRescue, @Nullable String specialVehiclesRepairs, boolean spotRepairs,
        boolean smartInterventions, boolean tyreShop, boolean electronicInterventions,
        boolean mechanicalInterventions, int structureProgress) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.ranking = ranking;
      this.storeQuality = com.apollographql.apollo.api.internal.Utils.checkNotNull(storeQuality, "storeQuality == null");
      this.substituteCar = substituteCar;
      this.pickupAndDelivery = pickupAndDelivery;
      this.tier1 = tier1;
      this.ars = ars;
      this.audatex = audatex;
      this.carManufacturer = carManufacturer;
      this.rechargeAirConditioners = rechargeAirConditioners;
      this.roadRescue = roadRescue;
      this.specialVehiclesRepairs = specialVehiclesRepairs;
      this.spotRepairs = spotRepairs;
      this.smartInterventions = smartInterventions;
      this.tyreShop = tyreShop;
      this.electronicInterventions = electronicInterventions;
      this.mechanicalInterventions = mechanicalInterventions;
      this.structureProgress = structureProgress;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public int getRanking() {
      return this.ranking;
    }

    public @NotNull RepairClass getStoreQuality() {
      return this.storeQuality;
    }

    public boolean isSubstituteCar() {
      return this.substituteCar;
    }

    public boolean isPickupAndDelivery() {
      return this.pickupAndDelivery;
    }

    public boolean isTier1() {
      return this.tier1;
    }

    public boolean isArs() {
      return this.ars;
    }

    public boolean isAudatex() {
      return this.audatex;
    }

    public @Nullable String getCarManufacturer() {
      return this.carManufacturer;
    }

    public boolean isRechargeAirConditioners() {
      return this.rechargeAirConditioners;
    }

    public boolean isRoadRescue() {
      return this.roadRescue;
    }

    public @Nullable String getSpecialVehiclesRepairs() {
      return this.specialVehiclesRepairs;
    }

    public boolean isSpotRepairs() {
      return this.spotRepairs;
    }

    public boolean isSmartInterventions() {
      return this.smartInterventions;
    }

    public boolean isTyreShop() {
      return this.tyreShop;
    }

    public boolean isElectronicInterventions() {
      return this.electronicInterventions;
    }

    public boolean isMechanicalInterventions() {
      return this.mechanicalInterventions;
    }

    public int getStructureProgress() {
      return this.structureProgress;
    }

    /**
     * Writes storeQuality as its raw string, the same form the Mapper reads, so a read followed by
     * a write gives back the same text.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], ranking);
          writer.writeString($responseFields[2], storeQuality.rawValue());
          writer.writeBoolean($responseFields[3], substituteCar);
          writer.writeBoolean($responseFields[4], pickupAndDelivery);
          writer.writeBoolean($responseFields[5], tier1);
          writer.writeBoolean($responseFields[6], ars);
          writer.writeBoolean($responseFields[7], audatex);
          writer.writeString($responseFields[8], carManufacturer);
          writer.writeBoolean($responseFields[9], rechargeAirConditioners);
          writer.writeBoolean($responseFields[10], roadRescue);
          writer.writeString($responseFields[11], specialVehiclesRepairs);
          writer.writeBoolean($responseFields[12], spotRepairs);
          writer.writeBoolean($responseFields[13], smartInterventions);
          writer.writeBoolean($responseFields[14], tyreShop);
          writer.writeBoolean($responseFields[15], electronicInterventions);
          writer.writeBoolean($responseFields[16], mechanicalInterventions);
          writer.writeInt($responseFields[17], structureProgress);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Capabilities{"
          + "__typename=" + __typename + ", "
          + "ranking=" + ranking + ", "
          + "storeQuality=" + storeQuality + ", "
          + "substituteCar=" + substituteCar + ", "
          + "pickupAndDelivery=" + pickupAndDelivery + ", "
          + "tier1=" + tier1 + ", "
          + "ars=" + ars + ", "
          + "audatex=" + audatex + ", "
          + "carManufacturer=" + carManufacturer + ", "
          + "rechargeAirConditioners=" + rechargeAirConditioners + ", "
          + "roadRescue=" + roadRescue + ", "
          + "specialVehiclesRepairs=" + specialVehiclesRepairs + ", "
          + "spotRepairs=" + spotRepairs + ", "
          + "smartInterventions=" + smartInterventions + ", "
          + "tyreShop=" + tyreShop + ", "
          + "electronicInterventions=" + electronicInterventions + ", "
          + "mechanicalInterventions=" + mechanicalInterventions + ", "
          + "structureProgress=" + structureProgress
          + "}";
      }
      return $toString;
    }

    /**
     * Primitives compare with ==, so every boolean and both ints must match exactly. The two
     * nullable strings use the null-safe pattern.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Capabilities) {
        Capabilities that = (Capabilities) o;
        return this.__typename.equals(that.__typename)
         && this.ranking == that.ranking
         && this.storeQuality.equals(that.storeQuality)
         && this.substituteCar == that.substituteCar
         && this.pickupAndDelivery == that.pickupAndDelivery
         && this.tier1 == that.tier1
         && this.ars == that.ars
         && this.audatex == that.audatex
         && ((this.carManufacturer == null) ? (that.carManufacturer == null) : this.carManufacturer.equals(that.carManufacturer))
         && this.rechargeAirConditioners == that.rechargeAirConditioners
         && this.roadRescue == that.roadRescue
         && ((this.specialVehiclesRepairs == null) ? (that.specialVehiclesRepairs == null) : this.specialVehiclesRepairs.equals(that.specialVehiclesRepairs))
         && this.spotRepairs == that.spotRepairs
         && this.smartInterventions == that.smartInterventions
         && this.tyreShop == that.tyreShop
         && this.electronicInterventions == that.electronicInterventions
         && this.mechanicalInterventions == that.mechanicalInterventions
         && this.structureProgress == that.structureProgress;
      }
      return false;
    }

    /**
     * Worked values: Boolean.hashCode is 1231 for true and 1237 for false, so each flag feeds one
     * of those two numbers into its step. Ints are XORed in as their own value, so a ranking of 0
     * leaves h unchanged at that step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.ranking;
        h *= 1000003;
        h ^= this.storeQuality.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.substituteCar).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.pickupAndDelivery).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.tier1).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.ars).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.audatex).hashCode();
        h *= 1000003;
        h ^= (carManufacturer == null) ? 0 : carManufacturer.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.rechargeAirConditioners).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.roadRescue).hashCode();
        h *= 1000003;
        h ^= (specialVehiclesRepairs == null) ? 0 : specialVehiclesRepairs.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.spotRepairs).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.smartInterventions).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.tyreShop).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.electronicInterventions).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.mechanicalInterventions).hashCode();
        h *= 1000003;
        h ^= this.structureProgress;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Needs no nested mappers, so it has no fields and can be shared freely.
     */
    public static final class Mapper implements ResponseFieldMapper<Capabilities> {
      @Override
      public Capabilities map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // ranking is non-optional in the table, so it is held as a primitive int.
        final int ranking = reader.readInt($responseFields[1]);
        // Declared before it is assigned because the enum needs a conversion step that the other
        // fields do not.
        final RepairClass storeQuality;
        final String storeQualityStr = reader.readString($responseFields[2]);
        // A null string leaves storeQuality null, which the constructor then rejects because the
        // field is required. A non-null string goes through RepairClass.safeValueOf.
        storeQuality = storeQualityStr != null ? RepairClass.safeValueOf(storeQualityStr) : null;
        final boolean substituteCar = reader.readBoolean($responseFields[3]);
        final boolean pickupAndDelivery = reader.readBoolean($responseFields[4]);
        final boolean tier1 = reader.readBoolean($responseFields[5]);
        final boolean ars = reader.readBoolean($responseFields[6]);
        final boolean audatex = reader.readBoolean($responseFields[7]);
        final String carManufacturer = reader.readString($responseFields[8]);
        final boolean rechargeAirConditioners = reader.readBoolean($responseFields[9]);
        final boolean roadRescue = reader.readBoolean($responseFields[10]);
        final String specialVehiclesRepairs = reader.readString($responseFields[11]);
        final boolean spotRepairs = reader.readBoolean($responseFields[12]);
        final boolean smartInterventions = reader.readBoolean($responseFields[13]);
        final boolean tyreShop = reader.readBoolean($responseFields[14]);
        final boolean electronicInterventions = reader.readBoolean($responseFields[15]);
        final boolean mechanicalInterventions = reader.readBoolean($responseFields[16]);
        final int structureProgress = reader.readInt($responseFields[17]);
        return new Capabilities(__typename, ranking, storeQuality, substituteCar, pickupAndDelivery, tier1, ars, audatex, carManufacturer, rechargeAirConditioners, roadRescue, specialVehiclesRepairs, spotRepairs, smartInterventions, tyreShop, electronicInterventions, mechanicalInterventions, structureProgress);
      }
    }
  }

  /**
   * Opening times for a shop: three optional time windows plus a list of hour strings. Only
   * __typename is required.
   */
  public static class BusinessHours {
    /**
     * hours at index 4 is a list of plain strings, unlike the three object entries before it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("saturday", "saturday", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("afternoon", "afternoon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("morning", "morning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("hours", "hours", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Saturday saturday;

    final @Nullable Afternoon afternoon;

    final @Nullable Morning morning;

    /**
     * Stored as given, with no copy; may be null.
     */
    final @Nullable List<String> hours;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BusinessHours(@NotNull String __typename, @Nullable Saturday saturday,
        @Nullable Afternoon afternoon, @Nullable Morning morning, @Nullable List<String> hours) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.saturday = saturday;
      this.afternoon = afternoon;
      this.morning = morning;
      this.hours = hours;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Saturday getSaturday() {
      return this.saturday;
    }

    public @Nullable Afternoon getAfternoon() {
      return this.afternoon;
    }

    public @Nullable Morning getMorning() {
      return this.morning;
    }

    public @Nullable List<String> getHours() {
      return this.hours;
    }

    /**
     * Writes the three windows as nested objects or null, then writes the hours list one string at
     * a time.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], saturday != null ? saturday.marshaller() : null);
          writer.writeObject($responseFields[2], afternoon != null ? afternoon.marshaller() : null);
          writer.writeObject($responseFields[3], morning != null ? morning.marshaller() : null);
          writer.writeList($responseFields[4], hours, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is written as a plain string, matching the string reader in the Mapper.
              for (final String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BusinessHours{"
          + "__typename=" + __typename + ", "
          + "saturday=" + saturday + ", "
          + "afternoon=" + afternoon + ", "
          + "morning=" + morning + ", "
          + "hours=" + hours
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BusinessHours) {
        BusinessHours that = (BusinessHours) o;
        return this.__typename.equals(that.__typename)
         && ((this.saturday == null) ? (that.saturday == null) : this.saturday.equals(that.saturday))
         && ((this.afternoon == null) ? (that.afternoon == null) : this.afternoon.equals(that.afternoon))
         && ((this.morning == null) ? (that.morning == null) : this.morning.equals(that.morning))
         && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours));
      }
      return false;
    }

    /**
     * Worked case: when all four nullable fields are null, each XOR adds 0. The hash is then
     * (1000003 XOR the typename's hash) multiplied by 1000003 four times, wrapping in int.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (saturday == null) ? 0 : saturday.hashCode();
        h *= 1000003;
        h ^= (afternoon == null) ? 0 : afternoon.hashCode();
        h *= 1000003;
        h ^= (morning == null) ? 0 : morning.hashCode();
        h *= 1000003;
        h ^= (hours == null) ? 0 : hours.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each time window, and reuses the same instances for every shop's hours.
     */
    public static final class Mapper implements ResponseFieldMapper<BusinessHours> {
      final Saturday.Mapper saturdayFieldMapper = new Saturday.Mapper();

      final Afternoon.Mapper afternoonFieldMapper = new Afternoon.Mapper();

      final Morning.Mapper morningFieldMapper = new Morning.Mapper();

      @Override
      public BusinessHours map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each window is optional in the table, so a missing one comes back null and is kept.
        final Saturday saturday = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Saturday>() {
          @Override
          public Saturday read(ResponseReader reader) {
            return saturdayFieldMapper.map(reader);
          }
        });
        final Afternoon afternoon = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Afternoon>() {
          @Override
          public Afternoon read(ResponseReader reader) {
            return afternoonFieldMapper.map(reader);
          }
        });
        final Morning morning = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Morning>() {
          @Override
          public Morning read(ResponseReader reader) {
            return morningFieldMapper.map(reader);
          }
        });
        // Reads the hours array element by element as strings; the list itself may be null.
        final List<String> hours = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new BusinessHours(__typename, saturday, afternoon, morning, hours);
      }
    }
  }

  /**
   * One time window with open and close values, either of which may be null. Afternoon and Morning
   * have this same shape.
   */
  public static class Saturday {
    /**
     * open and close are typed as the DATE custom type in this table, while the fields below hold
     * them as String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("open", "open", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("close", "close", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String open;

    final @Nullable String close;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so a window may have an open time without a close time, or
     * neither.
     */
    public Saturday(@NotNull String __typename, @Nullable String open, @Nullable String close) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.open = open;
      this.close = close;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getOpen() {
      return this.open;
    }

    public @Nullable String getClose() {
      return this.close;
    }

    /**
     * Writes open and close through the custom-type path, which keeps the DATE field definitions
     * attached to them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], open);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], close);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Saturday{"
          + "__typename=" + __typename + ", "
          + "open=" + open + ", "
          + "close=" + close
          + "}";
      }
      return $toString;
    }

    /**
     * Matches only Saturday instances, so a Saturday never equals an Afternoon or Morning holding
     * the same values.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Saturday) {
        Saturday that = (Saturday) o;
        return this.__typename.equals(that.__typename)
         && ((this.open == null) ? (that.open == null) : this.open.equals(that.open))
         && ((this.close == null) ? (that.close == null) : this.close.equals(that.close));
      }
      return false;
    }

    /**
     * Worked case: with open and close both null, the hash is (1000003 XOR the typename's hash)
     * multiplied twice by 1000003, wrapping in int.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (open == null) ? 0 : open.hashCode();
        h *= 1000003;
        h ^= (close == null) ? 0 : close.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads both DATE fields as String through readCustomType, matching the field types above.
     */
    public static final class Mapper implements ResponseFieldMapper<Saturday> {
      @Override
      public Saturday map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String open = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String close = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Saturday(__typename, open, close);
      }
    }
  }

  /**
   * Handled the same way as Saturday but a separate type, so the instanceof test in equals keeps
   * the two apart.
   */
  public static class Afternoon {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("open", "open", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("close", "close", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String open;

    final @Nullable String close;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; a null open or close is stored as it is.
     */
    public Afternoon(@NotNull String __typename, @Nullable String open, @Nullable String close) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.open = open;
      this.close = close;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getOpen() {
      return this.open;
    }

    public @Nullable String getClose() {
      return this.close;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], open);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], close);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Afternoon{"
          + "__typename=" + __typename + ", "
          + "open=" + open + ", "
          + "close=" + close
          + "}";
      }
      return $toString;
    }

    /**
     * Matches only other Afternoon instances and compares open and close with the null-safe
     * pattern.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Afternoon) {
        Afternoon that = (Afternoon) o;
        return this.__typename.equals(that.__typename)
         && ((this.open == null) ? (that.open == null) : this.open.equals(that.open))
         && ((this.close == null) ? (that.close == null) : this.close.equals(that.close));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (open == null) ? 0 : open.hashCode();
        h *= 1000003;
        h ^= (close == null) ? 0 : close.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no state: each call reads three fields and builds a new Afternoon.
     */
    public static final class Mapper implements ResponseFieldMapper<Afternoon> {
      @Override
      public Afternoon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String open = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String close = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Afternoon(__typename, open, close);
      }
    }
  }

  /**
   * Third time window, handled like Saturday and Afternoon. BusinessHours holds it at index 3 of
   * its table.
   */
  public static class Morning {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("open", "open", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("close", "close", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String open;

    final @Nullable String close;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws only on a null __typename; open and close may each be null.
     */
    public Morning(@NotNull String __typename, @Nullable String open, @Nullable String close) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.open = open;
      this.close = close;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getOpen() {
      return this.open;
    }

    public @Nullable String getClose() {
      return this.close;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], open);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], close);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Morning{"
          + "__typename=" + __typename + ", "
          + "open=" + open + ", "
          + "close=" + close
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Morning) {
        Morning that = (Morning) o;
        return this.__typename.equals(that.__typename)
         && ((this.open == null) ? (that.open == null) : this.open.equals(that.open))
         && ((this.close == null) ? (that.close == null) : this.close.equals(that.close));
      }
      return false;
    }

    /**
     * Two nullable values feed the hash, and each adds 0 at its step when null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (open == null) ? 0 : open.hashCode();
        h *= 1000003;
        h ^= (close == null) ? 0 : close.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and the two DATE fields in table order, then builds a new Morning.
     */
    public static final class Mapper implements ResponseFieldMapper<Morning> {
      @Override
      public Morning map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String open = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String close = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Morning(__typename, open, close);
      }
    }
  }

  /**
   * Contact channels for a shop. Every channel is an optional string, so a Contact may hold only
   * its __typename.
   */
  public static class Contact {
    /**
     * All four entries use forString, and only __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("telephone", "telephone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fax", "fax", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String telephone;

    final @Nullable String email;

    final @Nullable String fax;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts any mix of null channels and stores them without checking their format.
     */
    public Contact(@NotNull String __typename, @Nullable String telephone, @Nullable String email,
        @Nullable String fax) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.telephone = telephone;
      this.email = email;
      this.fax = fax;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getTelephone() {
      return this.telephone;
    }

    public @Nullable String getEmail() {
      return this.email;
    }

    public @Nullable String getFax() {
      return this.fax;
    }

    /**
     * Writes each channel as a plain string, including nulls.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], telephone);
          writer.writeString($responseFields[2], email);
          writer.writeString($responseFields[3], fax);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Contact{"
          + "__typename=" + __typename + ", "
          + "telephone=" + telephone + ", "
          + "email=" + email + ", "
          + "fax=" + fax
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Contact) {
        Contact that = (Contact) o;
        return this.__typename.equals(that.__typename)
         && ((this.telephone == null) ? (that.telephone == null) : this.telephone.equals(that.telephone))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.fax == null) ? (that.fax == null) : this.fax.equals(that.fax));
      }
      return false;
    }

    /**
     * Worked case: with every channel null, each XOR adds 0, and h is (1000003 XOR the typename's
     * hash) multiplied by 1000003 three times, wrapping in int.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (telephone == null) ? 0 : telephone.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (fax == null) ? 0 : fax.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads four strings in table order; nothing here checks their content.
     */
    public static final class Mapper implements ResponseFieldMapper<Contact> {
      @Override
      public Contact map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String telephone = reader.readString($responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final String fax = reader.readString($responseFields[3]);
        return new Contact(__typename, telephone, email, fax);
      }
    }
  }

  /**
   * Street location for a shop. city and address are required; the coordinates, postal code,
   * province and region may be null.
   */
  public static class ShopAddress {
    /**
     * Index 1 is the only nested object in this table, and indexes 4 and 5 are the required
     * strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("globalPositionAddress", "globalPositionAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("province", "province", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("region", "region", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable GlobalPositionAddress globalPositionAddress;

    final @Nullable String postalCode;

    final @Nullable String province;

    final @NotNull String city;

    final @NotNull String address;

    final @Nullable String region;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, city and address in that order, so the first null among them decides
     * which message is thrown.
     */
    public ShopAddress(@NotNull String __typename,
        @Nullable GlobalPositionAddress globalPositionAddress, @Nullable String postalCode,
        @Nullable String province, @NotNull String city, @NotNull String address,
        @Nullable String region) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.globalPositionAddress = globalPositionAddress;
      this.postalCode = postalCode;
      this.province = province;
      this.city = com.apollographql.apollo.api.internal.Utils.checkNotNull(city, "city == null");
      this.address = com.apollographql.apollo.api.internal.Utils.checkNotNull(address, "address == null");
      this.region = region;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable GlobalPositionAddress getGlobalPositionAddress() {
      return this.globalPositionAddress;
    }

    public @Nullable String getPostalCode() {
      return this.postalCode;
    }

    public @Nullable String getProvince() {
      return this.province;
    }

    public @NotNull String getCity() {
      return this.city;
    }

    public @NotNull String getAddress() {
      return this.address;
    }

    public @Nullable String getRegion() {
      return this.region;
    }

    /**
     * Writes the coordinates object or null, then the five strings in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], globalPositionAddress != null ? globalPositionAddress.marshaller() : null);
          writer.writeString($responseFields[2], postalCode);
          writer.writeString($responseFields[3], province);
          writer.writeString($responseFields[4], city);
          writer.writeString($responseFields[5], address);
          writer.writeString($responseFields[6], region);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShopAddress{"
          + "__typename=" + __typename + ", "
          + "globalPositionAddress=" + globalPositionAddress + ", "
          + "postalCode=" + postalCode + ", "
          + "province=" + province + ", "
          + "city=" + city + ", "
          + "address=" + address + ", "
          + "region=" + region
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopAddress) {
        ShopAddress that = (ShopAddress) o;
        return this.__typename.equals(that.__typename)
         && ((this.globalPositionAddress == null) ? (that.globalPositionAddress == null) : this.globalPositionAddress.equals(that.globalPositionAddress))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && ((this.province == null) ? (that.province == null) : this.province.equals(that.province))
         && this.city.equals(that.city)
         && this.address.equals(that.address)
         && ((this.region == null) ? (that.region == null) : this.region.equals(that.region));
      }
      return false;
    }

    /**
     * Seven fields feed the hash in table order. A null globalPositionAddress, postalCode,
     * province or region adds 0 at its step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (globalPositionAddress == null) ? 0 : globalPositionAddress.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (province == null) ? 0 : province.hashCode();
        h *= 1000003;
        h ^= this.city.hashCode();
        h *= 1000003;
        h ^= this.address.hashCode();
        h *= 1000003;
        h ^= (region == null) ? 0 : region.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the coordinates mapper and reuses it for every address this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopAddress> {
      final GlobalPositionAddress.Mapper globalPositionAddressFieldMapper = new GlobalPositionAddress.Mapper();

      @Override
      public ShopAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final GlobalPositionAddress globalPositionAddress = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GlobalPositionAddress>() {
          @Override
          public GlobalPositionAddress read(ResponseReader reader) {
            return globalPositionAddressFieldMapper.map(reader);
          }
        });
        final String postalCode = reader.readString($responseFields[2]);
        final String province = reader.readString($responseFields[3]);
        // city and address are read as strings that may be null; the constructor is where a
        // missing value is rejected.
        final String city = reader.readString($responseFields[4]);
        final String address = reader.readString($responseFields[5]);
        final String region = reader.readString($responseFields[6]);
        return new ShopAddress(__typename, globalPositionAddress, postalCode, province, city, address, region);
      }
    }
  }

  /**
   * Coordinates for an address, plus a distance value. All three numbers are nullable Double
   * objects.
   */
  public static class GlobalPositionAddress {
    /**
     * All three numbers use forDouble with the optional flag set to true.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Boxed Double, so a missing value is null rather than 0.0.
     */
    final @Nullable Double longitude;

    final @Nullable Double latitude;

    final @Nullable Double distance;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GlobalPositionAddress(@NotNull String __typename, @Nullable Double longitude,
        @Nullable Double latitude, @Nullable Double distance) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.longitude = longitude;
      this.latitude = latitude;
      this.distance = distance;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getLongitude() {
      return this.longitude;
    }

    public @Nullable Double getLatitude() {
      return this.latitude;
    }

    public @Nullable Double getDistance() {
      return this.distance;
    }

    /**
     * writeDouble receives the boxed values as they are, nulls included.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], longitude);
          writer.writeDouble($responseFields[2], latitude);
          writer.writeDouble($responseFields[3], distance);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GlobalPositionAddress{"
          + "__typename=" + __typename + ", "
          + "longitude=" + longitude + ", "
          + "latitude=" + latitude + ", "
          + "distance=" + distance
          + "}";
      }
      return $toString;
    }

    /**
     * Uses Double.equals, which treats NaN as equal to NaN and treats 0.0 as different from -0.0,
     * unlike the == operator.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GlobalPositionAddress) {
        GlobalPositionAddress that = (GlobalPositionAddress) o;
        return this.__typename.equals(that.__typename)
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude))
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance));
      }
      return false;
    }

    /**
     * Double.hashCode folds the 64-bit pattern into an int. It agrees with Double.equals, so 0.0
     * hashes to 0 while -0.0 gives a different value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (distance == null) ? 0 : distance.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the numbers as boxed Double values, so an absent coordinate stays null.
     */
    public static final class Mapper implements ResponseFieldMapper<GlobalPositionAddress> {
      @Override
      public GlobalPositionAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double longitude = reader.readDouble($responseFields[1]);
        final Double latitude = reader.readDouble($responseFields[2]);
        final Double distance = reader.readDouble($responseFields[3]);
        return new GlobalPositionAddress(__typename, longitude, latitude, distance);
      }
    }
  }
}
