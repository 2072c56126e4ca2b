/*
 * Holds one step of a claim process, read from a GraphQL response that selects the
 * ClaimProcessStep fragment, and converts it in both directions. The nested Mapper reads the five
 * fields in $responseFields order from a ResponseReader and builds an immutable instance.
 * marshaller() writes the same fields back through a ResponseWriter. Both directions address
 * fields by array index, so $responseFields, the Mapper and the marshaller must keep the same
 * positions. toString and hashCode compute their results on first use and cache them.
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

public class ClaimProcessStep implements GraphqlFragment {
  /**
   * GraphQL fragment text whose selected fields match, in order, the five entries of
   * $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment ClaimProcessStep on ClaimProcessStep {\n" +
      "  __typename\n" +
      "  code\n" +
      "  name\n" +
      "  statusCode\n" +
      "  descriptionLines\n" +
      "}";

  /**
   * Index 0 is __typename, the only entry whose optional flag (fourth argument) is false. Indices
   * 1 to 4 may be absent or null. descriptionLines is a list of strings, read and written one item
   * at a time.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusCode", "statusCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("descriptionLines", "descriptionLines", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String __typename;

  @Nullable
  final String code;

  @Nullable
  final String name;

  @Nullable
  final String statusCode;

  @Nullable
  final List<String> descriptionLines;

  /**
   * Cached result of toString, which stays null until the first call.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag lets a computed hash of 0 be cached too, since testing $hashCode against 0
   * could not tell a real 0 from a hash not yet computed.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ClaimProcessStep(@NotNull String __typename, @Nullable String code, @Nullable String name,
      @Nullable String statusCode, @Nullable List<String> descriptionLines) {
    // Only __typename is checked here, so a null value fails construction, including when the
    // Mapper reads a response that lacks it.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.code = code;
    this.name = name;
    this.statusCode = statusCode;
    this.descriptionLines = descriptionLines;
  }

  @NotNull
  public String get__typename() {
    return this.__typename;
  }

  @Nullable
  public String getCode() {
    return this.code;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  @Nullable
  public String getStatusCode() {
    return this.statusCode;
  }

  @Nullable
  public List<String> getDescriptionLines() {
    return this.descriptionLines;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ClaimProcessStep.this.__typename);
        writer.writeString($responseFields[1], ClaimProcessStep.this.code);
        writer.writeString($responseFields[2], ClaimProcessStep.this.name);
        writer.writeString($responseFields[3], ClaimProcessStep.this.statusCode);
        // The list writer walks the items and writes each one as a string. The raw List is cast to
        // List<String>, matching how the Mapper reads the list.
        writer.writeList($responseFields[4], ClaimProcessStep.this.descriptionLines, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String item : (List<String>)items) {
              listItemWriter.writeString(item);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // The string is built on the first call only and reused after that. The list contributes its
      // own toString output.
      $toString = "ClaimProcessStep{"
        + "__typename=" + __typename + ", "
        + "code=" + code + ", "
        + "name=" + name + ", "
        + "statusCode=" + statusCode + ", "
        + "descriptionLines=" + descriptionLines
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimProcessStep) {
      ClaimProcessStep that = (ClaimProcessStep) o;
      // __typename is compared directly because the constructor never lets it be null. Each other
      // field counts two nulls as equal.
      return this.__typename.equals(that.__typename)
       && (this.code == null ? that.code == null : this.code.equals(that.code))
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.statusCode == null ? that.statusCode == null : this.statusCode.equals(that.statusCode))
       && (this.descriptionLines == null ? that.descriptionLines == null : this.descriptionLines.equals(that.descriptionLines));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash, with null
      // counting as 0, and overflow wraps silently. Example: if every optional field is null, h
      // becomes 1000003 ^ __typename.hashCode(), and is then multiplied by 1000003 four more
      // times.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (code == null) ? 0 : code.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (statusCode == null) ? 0 : statusCode.hashCode();
      h *= 1000003;
      h ^= (descriptionLines == null) ? 0 : descriptionLines.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ClaimProcessStep> {
    @Override
    public ClaimProcessStep map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String code = reader.readString($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String statusCode = reader.readString($responseFields[3]);
      // Each list item is read as a string, mirroring the marshaller's item writer.
      final List<String> descriptionLines = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // The values go straight to the constructor, which rejects a null __typename.
      return new ClaimProcessStep(__typename, code, name, statusCode, descriptionLines);
    }
  }
}
