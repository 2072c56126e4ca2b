/*
 * Holds one event of a claim as read from GraphQL: a required typename, an optional step code and
 * date, both kept as plain strings, and a required list of description lines. The Mapper reads the
 * four fields in $responseFields order, reading the list item by item; the marshaller writes them
 * back in that order. equals, hashCode and toString cover every field, and the last two are cached
 * after first use.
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

public class ClaimEvent implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment ClaimEvent on ClaimEvent {\n"
      + "  __typename\n"
      + "  stepCode\n"
      + "  date\n"
      + "  descriptionLines\n"
      + "}";

  /**
   * Only __typename and descriptionLines are non-nullable (false); stepCode and date may be null.
   * The Mapper and the marshaller both index this array.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("stepCode", "stepCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("descriptionLines", "descriptionLines", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final @NotNull String __typename;

  final @Nullable String stepCode;

  /**
   * Kept as the string the server sent; nothing here parses it or checks its format.
   */
  final @Nullable String date;

  /**
   * Required, but it may be empty. The list is stored as given, with no copy made.
   */
  final @NotNull List<String> descriptionLines;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ClaimEvent(@NotNull String __typename,
      @Nullable String stepCode,
      @Nullable String date,
      @NotNull List<String> descriptionLines) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.stepCode = stepCode;
    this.date = date;
    // A null list is rejected, so code reading this event never needs a null check on
    // descriptionLines.
    this.descriptionLines = Utils.checkNotNull(descriptionLines, "descriptionLines == null");
  }

  public @NotNull String get__typename() {
    return this.__typename;
  }

  public @Nullable String getStepCode() {
    return this.stepCode;
  }

  public @Nullable String getDate() {
    return this.date;
  }

  public @NotNull List<String> getDescriptionLines() {
    return this.descriptionLines;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], stepCode);
        writer.writeString($responseFields[2], date);
        // Each line is written as a string item, in list order.
        writer.writeList($responseFields[3], descriptionLines, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The ListWriter gives a raw List, so the items are cast back to List<String>; this
            // holds because the list field is typed List<String>.
            for (String $item : (List<String>) items) {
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
      $toString = "ClaimEvent{"
      + "__typename=" + __typename + ", "
      + "stepCode=" + stepCode + ", "
      + "date=" + date + ", "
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
    if (o instanceof ClaimEvent) {
      ClaimEvent that = (ClaimEvent) o;
      return this.__typename.equals(that.__typename)
       && ((this.stepCode == null) ? (that.stepCode == null) : this.stepCode.equals(that.stepCode))
       && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
       && this.descriptionLines.equals(that.descriptionLines);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order, each multiplied by 1000003 and then XOR-ed with its
    // hash (0 for null). The list's hash depends on its element order.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (stepCode == null) ? 0 : stepCode.hashCode();
      h *= 1000003;
      h ^= (date == null) ? 0 : date.hashCode();
      h *= 1000003;
      h ^= descriptionLines.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ClaimEvent> {
    @Override
    public ClaimEvent map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String stepCode = reader.readString($responseFields[1]);
      final String date = reader.readString($responseFields[2]);
      // Reads the array one item at a time, calling readString on each element.
      final List<String> descriptionLines = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });

      return new ClaimEvent(__typename, stepCode, date, descriptionLines);
    }
  }
}
