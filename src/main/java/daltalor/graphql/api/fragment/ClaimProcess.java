/*
 * Models a claim process read from GraphQL: a required typename, an optional code and name, and an
 * optional list of steps. Each step carries its own __typename plus the ClaimProcessStep fragment
 * fields, which are read from the same object. ClaimProcess.Mapper reads the scalars, then hands
 * each list element to Step.Mapper, which reads __typename and passes the same reader to
 * Fragments.Mapper and then to ClaimProcessStep.Mapper. The marshallers walk the same tree back
 * out, and every object caches its toString and hashCode after first use.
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

public class ClaimProcess implements GraphqlFragment {
  /**
   * The ...ClaimProcessStep spread names a fragment whose definition is not part of this string;
   * each step's fields are read through that fragment.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ClaimProcess on ClaimProcess {\n"
      + "  __typename\n"
      + "  code\n"
      + "  name\n"
      + "  steps {\n"
      + "    __typename\n"
      + "    ...ClaimProcessStep\n"
      + "  }\n"
      + "}";

  /**
   * Only __typename is non-nullable (false). code, name and the whole steps list may each be null.
   * The Mapper and the marshaller share this index order.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("steps", "steps", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final @NotNull String __typename;

  final @Nullable String code;

  final @Nullable String name;

  /**
   * Null when the server sends no list. That differs from an empty list, and equals and hashCode
   * keep the two cases apart.
   */
  final @Nullable List<Step> steps;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ClaimProcess(@NotNull String __typename,
      @Nullable String code,
      @Nullable String name,
      @Nullable List<Step> steps) {
    // Only __typename is checked; a null steps list is stored as null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.code = code;
    this.name = name;
    this.steps = steps;
  }

  public @NotNull String get__typename() {
    return this.__typename;
  }

  public @Nullable String getCode() {
    return this.code;
  }

  public @Nullable String getName() {
    return this.name;
  }

  public @Nullable List<Step> getSteps() {
    return this.steps;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], code);
        writer.writeString($responseFields[2], name);
        // Each step is written as a nested object through its own marshaller, in list order.
        writer.writeList($responseFields[3], steps, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The ListWriter gives a raw List, so the items are cast back to List<Step>, which
            // matches the type of the steps field.
            for (Step $item : (List<Step>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ClaimProcess{"
      + "__typename=" + __typename + ", "
      + "code=" + code + ", "
      + "name=" + name + ", "
      + "steps=" + steps
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimProcess) {
      ClaimProcess that = (ClaimProcess) o;
      return this.__typename.equals(that.__typename)
       && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.steps == null) ? (that.steps == null) : this.steps.equals(that.steps));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (code == null) ? 0 : code.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      // A null list adds 0. Example: an object whose only non-null field is __typename starts at h
      // = 1000003 ^ typenameHash; each later null field then multiplies h by 1000003 and XORs in
      // 0.
      h ^= (steps == null) ? 0 : steps.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ClaimProcess> {
    /**
     * One step mapper shared across every element of the list, and across every call to this
     * mapper.
     */
    final Step.Mapper stepFieldMapper = new Step.Mapper();

    @Override
    public ClaimProcess map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String code = reader.readString($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      // Each array element is read as an object and mapped into a Step. The list keeps the order
      // in which the server sent the elements.
      final List<Step> steps = reader.readList($responseFields[3], new ResponseReader.ListReader<Step>() {
        @Override
        public Step read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Step>() {
            @Override
            public Step read(ResponseReader reader) {
              return stepFieldMapper.map(reader);
            }
          });
        }
      });

      return new ClaimProcess(__typename, code, name, steps);
    }
  }

  /**
   * One element of the steps list: its __typename plus the ClaimProcessStep fragment, read from
   * the same JSON object.
   */
  public static class Step {
    /**
     * Only __typename is declared here; the fragment's fields are declared by ClaimProcessStep.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Step(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both checks fail fast when an element lacks __typename or when its fragment could not be
      // read.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into the same writer after __typename, so each step
          // stays one flat object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Step{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Step) {
        Step that = (Step) o;
        // Two steps are equal only when both the typename and the fragment data match.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Step> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Step map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment reads from the object whose __typename was
        // just read.
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new Step(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread on a step. Here there is only ClaimProcessStep, and it is
     * required.
     */
    public static class Fragments {
      final @NotNull ClaimProcessStep claimProcessStep;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ClaimProcessStep claimProcessStep) {
        this.claimProcessStep = Utils.checkNotNull(claimProcessStep, "claimProcessStep == null");
      }

      public @NotNull ClaimProcessStep getClaimProcessStep() {
        return this.claimProcessStep;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets ClaimProcessStep write its fields straight into the step's
            // object.
            writer.writeFragment(claimProcessStep.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "claimProcessStep=" + claimProcessStep
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.claimProcessStep.equals(that.claimProcessStep);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= claimProcessStep.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with no type conditions, so mapping into
         * ClaimProcessStep is not limited to particular typenames.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for each step it reads.
         */
        final ClaimProcessStep.Mapper claimProcessStepFieldMapper = new ClaimProcessStep.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The inner reader works on the current step object, so ClaimProcessStep.Mapper sees the
          // same fields as Step.Mapper.
          final ClaimProcessStep claimProcessStep = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClaimProcessStep>() {
            @Override
            public ClaimProcessStep read(ResponseReader reader) {
              return claimProcessStepFieldMapper.map(reader);
            }
          });

          return new Fragments(claimProcessStep);
        }
      }
    }
  }
}
