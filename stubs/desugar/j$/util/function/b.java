// Stand-in for a desugar_jdk_libs predicate wrapper (j$.util.function): kind 2 negates the wrapped predicate.
package j$.util.function;

public final class b implements Predicate {
    private final int kind;
    private final Predicate predicate;

    public b(int kind, Predicate predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    @Override
    public boolean test(Object t) {
        return kind == 2 ? !predicate.test(t) : predicate.test(t);
    }
}
