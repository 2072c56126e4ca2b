/*
 * Defines the argument-free GetCategory query, whose result is a nullable list of categories, each
 * carrying __typename, id and description. The query passes Operation.EMPTY_VARIABLES and composes
 * and parses through the Apollo library. Data.Mapper builds Data from the response by reading the
 * categories list item by item through Category.Mapper. The marshaller walks the same path back
 * out, and the immutable Data and Category objects cache their toString and hashCode after first
 * use.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetCategoryQuery implements Query<GetCategoryQuery.Data, GetCategoryQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "cb249187a8b7adf07c88354a428567d67b740bc73d9a0eb2dffd174f615fe9ea";

  /**
   * No fragments here: id and description are selected directly. __typename is requested so that
   * each Category carries its type name, which the Category constructor requires.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetCategory {\n"
        + "  categories {\n"
        + "    __typename\n"
        + "    id\n"
        + "    description\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(). It matches the operation name GetCategory in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCategory";
    }
  };

  /**
   * The query declares no variables, so the shared empty variables object is used and no variable
   * values go into the request.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCategoryQuery.Data> responseFieldMapper() {
    return new GetCategoryQuery.Data.Mapper();
  }

  @Override
  public GetCategoryQuery.Data wrapData(GetCategoryQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted-query mode is off and the document is included, with the scalar adapters supplied
    // by the caller.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetCategoryQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other parse overloads lead here, either supplying the default adapters or first wrapping
    // their bytes in a Buffer.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetCategoryQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<GetCategoryQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetCategoryQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * There is nothing to collect, so each call returns a new query with the same fixed document
     * and empty variables.
     */
    public GetCategoryQuery build() {
      return new GetCategoryQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * categories is a list field with no arguments (the null map) and is optional (true), so a
     * null value in the response is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response's categories field is null.
     */
    final @Nullable List<Category> categories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Category> categories) {
      this.categories = categories;
    }

    public @Nullable List<Category> getCategories() {
      return this.categories;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each Category in list order, as an object, through the Category marshaller.
          writer.writeList($responseFields[0], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Category $item : (List<Category>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The list's own toString supplies the
      // element text.
      if ($toString == null) {
        $toString = "Data{"
        + "categories=" + categories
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
        // Null-aware. When both lists are present, List.equals compares them element by element,
        // in order, using Category.equals.
        return ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // List.hashCode folds in each element's Category.hashCode, so the cached value depends on
        // the list contents as they are at the first call. A null list gives 1 * 1000003 ^ 0 =
        // 1000003.
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Category.Mapper, shared by all list items of every response this Data.Mapper maps.
       */
      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList passes each list element to the ListReader, which reads it as a JSON object and
        // turns it into a Category.
        final List<Category> categories = reader.readList($responseFields[0], new ResponseReader.ListReader<Category>() {
          @Override
          public Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
              @Override
              public Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(categories);
      }
    }
  }

  public static class Category {
    /**
     * The order fixes the indices used by the marshaller and the Mapper. [0] is __typename
     * (required, false); [1] id and [2] description are both optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(@NotNull String __typename, @Nullable String id, @Nullable String description) {
      // __typename must be non-null, while id and description may be null, matching the optional
      // flags in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.description = description;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getId() {
      return this.id;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "description=" + description
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // __typename is compared directly because it is never null. id and description use
        // null-aware comparisons, so two categories whose ids are both null are equal on that
        // field.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Three-field form of the formula: h = ((((1 * 1000003) ^ typename) * 1000003) ^ id) *
        // 1000003 ^ description, using 0 for a null id or description.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        // Reads fields in array order by index. Any change to $responseFields must be matched here
        // and in marshaller().
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);

        return new Category(__typename, id, description);
      }
    }
  }
}
